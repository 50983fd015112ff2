/*
 * Loads a rewarded interstitial ad on demand and shows it as soon as it loads, reporting through a
 * RewardedListener. show resets isConsumed, the reward listener sets it, and the dismiss callback
 * reads it to decide whether the viewer earned the reward. Each call starts a new load; nothing is
 * preloaded.
 */
package com.dorlerel.drivemods.utils.adsGoogle

import android.app.Activity
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.utils.adsListeners.RewardedListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class RewardInterstitialManager(private val activity: Activity) {

    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * True once the reward callback fires for the current show, and read at dismissal.
     */
    var isConsumed = false
    var isClosed = false

    fun show(callback: RewardedListener) {

        isConsumed = false
        val adRequest = AdRequest.Builder().build()
        RewardedInterstitialAd.load(
            activity,
            activity.getString(R.string.key_ad_mob_rewarded_interstitial),
            adRequest,
            object : RewardedInterstitialAdLoadCallback() {
                // A failed load reports onError and leaves no ad to show.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardedInterstitialAd = null
                    callback.onError()
                }

                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    rewardedInterstitialAd = ad

                    rewardedInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                                // A failed show clears the reference and reports onError, so the
                                // caller gets one outcome for this attempt.
                                rewardedInterstitialAd = null
                                callback.onError()
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when ad showed the full screen content.
                            }

                            override fun onAdDismissedFullScreenContent() {
                                rewardedInterstitialAd = null
                                // onSuccess runs only when a reward was earned. Dismissing early
                                // reports neither success nor error.
                                if (isConsumed) {
                                    callback.onSuccess()
                                }
                            }

                            override fun onAdClicked() {
                                // Called when a click is recorded for an ad.
                            }

                            override fun onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }
                        }
                    // Shown straight from the load callback, so the ad appears as soon as it is
                    // ready. The reward counts only while the reference is still set, and
                    // dismissal clears it.
                    rewardedInterstitialAd?.show(activity, OnUserEarnedRewardListener {
                        if (rewardedInterstitialAd != null) {
                            isConsumed = true
                        }
                    })
                }
            })
    }
}
