/*
 * Declares what a host offers its fragments: showing the banner and progress, and storing
 * preferences such as a count, a nullable UtilsData and string lists by key. It also shows
 * app-open, rewarded, interstitial and rewarded-interstitial ads, exposes the isPurchased and
 * isGoogleAds flags, and starts a subscription through BillingManager.
 */
package com.dorlerel.drivemods.ui.contract

import com.dorlerel.drivemods.data.cars.UtilsData
import com.dorlerel.drivemods.utils.adsListeners.RewardedListener
import com.dorlerel.drivemods.utils.billing.BillingManager

import java.util.ArrayList

interface MainListener {
    fun showBanner(show: Boolean)
    fun showProgress(show: Boolean)
    fun getPreferenceCount(): Int
    fun setPreferenceCount(count: Int)
    fun getPreferenceUtils(): UtilsData?
    fun setPreferenceUtils(data: UtilsData?)
    fun showAppOpen()
    fun setAppOpenPurchase(purchased: Boolean)
    fun setClosedRewardedInterstitial(isClosed: Boolean)
    val isPurchased: Boolean
    val isGoogleAds: Boolean
    fun showRewarded(listener: RewardedListener)
    fun showInterstitial(nextAction: () -> Unit)
    fun showRewardedInterstitial(rewardedListener: RewardedListener)
    fun getPreferenceStringList(key: String?): ArrayList<String>
    fun setPreferenceStringList(iconSet: ArrayList<String>?, key: String?)
    fun subscribe(subscribe: BillingManager.SubscribeListener)
}
