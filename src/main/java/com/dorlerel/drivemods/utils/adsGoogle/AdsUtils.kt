/*
 * Wraps two ad helpers: one shows or hides a banner view, and the other starts the Mobile Ads SDK
 * with an empty completion callback.
 */
package com.dorlerel.drivemods.utils.adsGoogle

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class AdsUtils(private val context: Context) {

    fun showBanner(bannerView: AdView, show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden banner takes no layout space.
        if (show) bannerView.visibility = View.VISIBLE else bannerView.visibility = View.GONE
    }

    companion object {
        fun initMobileAds(context: Context) {
            MobileAds.initialize(context) { }
        }
    }
}
