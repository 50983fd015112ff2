/*
 * Shows a non-cancelable full-screen dialog with a download progress bar. onCreate styles the bar
 * with the download foreground color, white text and a visible progress label, and callers then
 * push values through setProgress.
 */
package com.dorlerel.drivemods.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.databinding.ProgressDownloadDialogBinding

class ProgressDownloadDialog(context: Context) :
    Dialog(context, R.style.FullScreenDialogTheme) {

    private val res: Resources = context.resources
    private var binding: ProgressDownloadDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressDownloadDialogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setCancelable(false)
        // Colors come from the resources captured at construction. setCancelable(false) above
        // keeps back presses from closing the dialog mid-download.
        binding!!.progressBar.setProgressColor(res.getColor(R.color.fg_download_progress))
        binding!!.progressBar.setTextColor(res.getColor(R.color.white))
        binding!!.progressBar.showProgressText(true)
    }

    /**
     * Sets the bar's progress value. Valid only after show(), since binding is created in
     * onCreate.
     */
    fun setProgress(progress: Int) {
        binding!!.progressBar.progress = progress
    }

}
