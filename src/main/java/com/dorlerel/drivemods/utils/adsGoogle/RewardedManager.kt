/*
 * Loads a Google rewarded ad on each show call and displays it as soon as it has loaded, reporting
 * the outcome to a RewardedListener. The isConsumed flag is cleared when show starts, set by the
 * reward callback passed to RewardedAd.show, and read when the ad is dismissed. Load or display
 * failures clear myRewardedAd and call onError.
 */
package com.dorlerel.drivemods.utils.adsGoogle

import android.app.Activity
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.utils.adsListeners.RewardedListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedManager(private val context: Activity) {
    var myRewardedAd: RewardedAd? = null
    var isConsumed = false
    private var isClosed = false

    /**
     * Each call makes a new load request, so the ad appears only after the network responds, and
     * no ad is kept between calls.
     */
    fun show(listener: RewardedListener) {
        // Cleared so that a reward from an earlier ad is not counted for this one.
        isConsumed = false
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            context,
            context.getString(R.string.key_ad_mob_rewarded_video),
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    myRewardedAd = null
                    listener.onError()
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    myRewardedAd = rewardedAd
                    myRewardedAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                myRewardedAd = null
                                listener.onError()
                            }

                            override fun onAdShowedFullScreenContent() {}
                            override fun onAdDismissedFullScreenContent() {
                                myRewardedAd = null
                                // onSuccess runs only if the reward callback ran before dismissal;
                                // a dismissal without a reward calls neither listener method.
                                if (isConsumed) listener.onSuccess()
                            }
                        }
                    // The lambda is the reward callback, and isConsumed is set only while
                    // myRewardedAd is still held, that is, before a dismissal or failure callback
                    // has cleared it.
                    myRewardedAd!!.show(context) {
                        if (myRewardedAd != null) {
                            isConsumed = true
                        }
                    }
                }
            })
    }

}
