/*
 * Preloads a Yandex rewarded ad and shows it on request, reporting the result to a
 * RewardedListener. loadRewardedAd creates a loader with this class as its load listener, and
 * onAdLoaded stores the ad. show stores the listener, clears isConsumed and shows the ad, or calls
 * onError if no ad is loaded. The event handler sets isConsumed when the ad is shown or rewarded.
 * On dismissal with isConsumed set, it reports success and loads the next ad; on a failure to
 * show, it reports an error and reloads.
 */
package com.dorlerel.drivemods.utils.adsYandex

import android.app.Activity
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.utils.adsListeners.RewardedListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

class YanRewardedAds(private val activity: Activity) :
    RewardedAdLoadListener {

    private val res = activity.resources
    private var rewardedAdLoader: RewardedAdLoader? = null

    private var rewardedAd: RewardedAd? = null

    /**
     * Set by onAdLoaded, onAdShown and onRewarded, and cleared by show. Because onAdShown sets it,
     * any ad that was displayed counts as consumed when it is dismissed.
     */
    private var isConsumed = false

    private var listener: RewardedListener? = null

    /**
     * With no ad loaded, nothing is shown and the listener gets onError at once.
     */
    fun show(listener: RewardedListener) {
        this.listener = listener
        // This clearing comes after the load has set the flag, so only events from this showing
        // decide the result.
        isConsumed = false
        if (rewardedAd != null) {
            rewardedAd!!.setAdEventListener(mRewardedAdEventListener)
            rewardedAd!!.show(activity)
        } else listener.onError()
    }

    /**
     * Each call replaces the loader, and the result arrives later through onAdLoaded or
     * onAdFailedToLoad.
     */
    fun loadRewardedAd() {
        rewardedAdLoader = RewardedAdLoader(activity)
        rewardedAdLoader!!.setAdLoadListener(this)
        rewardedAdLoader!!.loadAd(createAdRequestConfiguration())
    }

    private fun createAdRequestConfiguration(): AdRequestConfiguration {
        val adId = res.getString(R.string.yan_rewarded)
        return AdRequestConfiguration.Builder(adId).build()
    }

    private val mRewardedAdEventListener = RewardedAdEventHandler()

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        this.rewardedAd = rewardedAd
        isConsumed = true
    }

    private inner class RewardedAdEventHandler : RewardedAdEventListener {
        override fun onAdShown() {
            isConsumed = true
        }

        override fun onAdFailedToShow(adError: AdError) {
            destroyRewardedAd()
            listener?.onError()
            loadRewardedAd()
        }

        override fun onAdDismissed() {
            // Cleared first, so a later show cannot display the same ad again.
            rewardedAd = null
            if (isConsumed) {
                // listener is set here because show stores it before the ad is displayed.
                listener!!.onSuccess()
                destroyRewardedAd()
                loadRewardedAd()
            }
        }

        override fun onRewarded(reward: Reward) {
            isConsumed = true
        }

        override fun onAdClicked() {}

        override fun onAdImpression(impressionData: ImpressionData?) {}
    }

    /**
     * A failed load calls onError on whichever listener the last show call stored.
     */
    override fun onAdFailedToLoad(adError: AdRequestError) {
        rewardedAd = null
        // No listener yet when loading fails before the first show()
        listener?.onError()
    }


    private fun destroyRewardedAd() {
        rewardedAd?.setAdEventListener(null)
        rewardedAd = null
    }

}
