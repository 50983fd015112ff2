/*
 * Keeps one Yandex interstitial ad preloaded and shows it no more often than Constants.SHOW_TIME
 * allows. preLoad creates a loader, registers this class as its load listener and starts a load,
 * and onAdLoaded stores the result. show either displays the stored ad or runs the callback at
 * once. The event handler records when an ad was shown and, on dismissal or a failure to show,
 * drops the ad, runs the callback and preloads the next one.
 */
package com.dorlerel.drivemods.utils.adsYandex

import android.app.Activity
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.utils.Constants
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

class YanInterstitialAds(private val activity: Activity) :
    InterstitialAdLoadListener {

    private var interstitialAd: InterstitialAd? = null

    private var interstitialAdLoader: InterstitialAdLoader? = null
    /**
     * Starts at 0, so the first loaded ad passes the time check. It is set only in onAdShown, not
     * when show is called.
     */
    private var lastTime: Long = 0

    /**
     * Kept so that the event handler can run it after the ad closes.
     */
    private var listener: (() -> Unit)? = null

    private val res = activity.resources

    fun preLoad() {
        interstitialAdLoader = InterstitialAdLoader(activity)
        interstitialAdLoader?.setAdLoadListener(this)
        loadInterstitialAd()
    }

    private fun loadInterstitialAd() {
        val adRequestConfiguration: AdRequestConfiguration =
            AdRequestConfiguration.Builder(res.getString(R.string.yan_interstitial)).build()
        interstitialAdLoader!!.loadAd(adRequestConfiguration)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        this.interstitialAd = interstitialAd
    }

    fun show(callback: () -> Unit) {
        listener = callback
        if (interstitialAd != null) {
            // 60,000 ms is the minimum gap between shown ads.
            if (System.currentTimeMillis() - lastTime > Constants.SHOW_TIME) {
                interstitialAd?.setAdEventListener(mInterstitialAdEventListener)
                interstitialAd?.show(activity)
            } else {
                callback.invoke()
            }
        } else {
            callback.invoke()
        }
    }

    private val mInterstitialAdEventListener = InterstitialAdEventHandler()

    private inner class InterstitialAdEventHandler : InterstitialAdEventListener {
        override fun onAdShown() {
            lastTime = System.currentTimeMillis()
        }

        override fun onAdDismissed() {
            // The ad is dropped before the callback and the reload, so a show call made from the
            // callback finds no ad and runs its callback at once.
            destroyInterstitial()
            listener?.invoke()
            preLoad()
        }

        override fun onAdClicked() {}

        override fun onAdImpression(impressionData: ImpressionData?) {}

        override fun onAdFailedToShow(adError: AdError) {
            // As on dismissal: the ad is dropped, the callback runs and the next ad loads.
            destroyInterstitial()
            listener?.invoke()
            preLoad()
        }
    }

    private fun destroyInterstitial() {
        // Detaching the listener stops late events from the old ad reaching the handler.
        interstitialAd?.setAdEventListener(null)
        interstitialAd = null
    }

    /**
     * A failed load leaves interstitialAd null, so later show calls just run their callback and no
     * new load starts.
     */
    override fun onAdFailedToLoad(adRequestError: AdRequestError) {}

}
