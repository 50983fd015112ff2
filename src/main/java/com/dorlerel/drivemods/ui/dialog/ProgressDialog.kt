/*
 * Shows a non-cancelable full-screen dialog whose progress bar uses a SpinKit Circle as its
 * indeterminate drawable. The bar reference is captured in onCreate, so callers show the dialog
 * before they update it.
 */
package com.dorlerel.drivemods.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.databinding.ProgressDialogBinding
import com.github.ybq.android.spinkit.style.Circle

class ProgressDialog(context: Context) : Dialog(context, R.style.FullScreenDialogTheme) {

    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ProgressDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)

        progressBar = binding.progressCircular
        val circle = Circle()
        progressBar!!.indeterminateDrawable = circle
    }

    /**
     * Call only after show(), because progressBar stays null until onCreate runs.
     */
    fun setProgress(progress: Int) {
        progressBar!!.progress = progress
    }

}
