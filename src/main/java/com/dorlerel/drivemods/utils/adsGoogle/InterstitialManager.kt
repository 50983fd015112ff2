/*
 * Preloads one interstitial ad for an activity and shows it through show, which ends by running
 * the caller's callback. That callback runs either at once or from the full-screen callbacks.
 * preLoad must run first: until its load succeeds, mInterstitialAd stays null and show only runs
 * the callback. The time kept in lastTime spaces out displays by Constants.SHOW_TIME.
 */
package com.dorlerel.drivemods.utils.adsGoogle

import android.app.Activity
import android.util.Log
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.utils.Constants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialManager(private val context: Activity) {
    var mInterstitialAd: InterstitialAd? = null
    private val TAG = "Activity"
    /**
     * Set by show and read by the full-screen callbacks, so each dismissal runs the callback of
     * the latest show call.
     */
    var listener: (() -> Unit)? = null
    var lastTime = 0L
    fun preLoad() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            context.getString(R.string.key_ad_mob_interstitial),
            adRequest,
            object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd
                    // Callbacks are attached to each loaded ad. Dismissal keeps the reference,
                    // while a failed show drops it so that later show calls fall through to the
                    // callback.
                    mInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                listener?.invoke()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                mInterstitialAd = null
                                listener?.invoke()
                            }

                            override fun onAdShowedFullScreenContent() {
                                lastTime = System.currentTimeMillis()
                            }

                        }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                    // A failed load is only logged and sets the reference to null; no retry is
                    // made here.
                    Log.i(TAG, loadAdError.message)
                    mInterstitialAd = null
                }
            })
    }


    /**
     * The listener is replaced on every call. The callback runs at once when no ad is loaded or
     * one was shown within the last 60,000 ms. Otherwise it runs when the ad is dismissed or fails
     * to show.
     */
    fun show(callback: () -> Unit) {
        listener = callback
        if (mInterstitialAd != null) {
            if (System.currentTimeMillis() - lastTime > Constants.SHOW_TIME) {
                mInterstitialAd?.show(context)
            } else {
                callback.invoke()
            }
        } else {
            callback.invoke()
        }

    }

}
