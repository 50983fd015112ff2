/*
 * Shows a non-cancelable full-screen ad offer in which the close and OK buttons only dismiss. The
 * watch button, once wired through watchAds, dismisses and then runs the caller's action. Open it
 * with showDialog: it calls show() first so that onCreate builds the binding, then fades in the
 * dialog view and pulses the watch button.
 */
package com.dorlerel.drivemods.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.databinding.ShowDialogBinding

class ShowAdsDialog(context: Context) : Dialog(context, R.style.FullScreenDialogTheme) {

    private var binding: ShowDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowDialogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setCancelable(false)
        binding!!.apply {

            btnClose.setOnClickListener {
                dismiss()
            }

            btnOk.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Needs the binding, so call this after showDialog. A later call replaces the earlier
     * listener.
     */
    fun watchAds(click: () -> Unit) {
        binding!!.btnWatch.setOnClickListener {
            dismiss()
            click.invoke()
        }
    }


    fun showDialog() {
        show()
        setBtnAnimation()
        val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        binding!!.dialog.startAnimation(fadeInAnimation)
    }

    private fun setBtnAnimation() {
        val scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.btn_trial_scale)
        // INFINITE with REVERSE makes the scale grow and shrink back endlessly, so the button
        // keeps pulsing while the dialog is open.
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.repeatMode = Animation.REVERSE
        binding!!.btnWatch.startAnimation(scaleAnimation)
    }

}
