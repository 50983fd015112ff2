/*
 * Requests a batch of Constants.NUMBER_OF_ADS native ads and reports the results to a
 * NativeListener. count tallies finished requests, both loaded and failed, and adsList gathers the
 * loaded ads. start resets both, so each call begins a new batch.
 */
package com.dorlerel.drivemods.utils.adsGoogle

import android.content.Context
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.utils.adsListeners.NativeListener
import com.dorlerel.drivemods.utils.Constants
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.ArrayList

class NativeManager(private val context: Context) {
    private var adsList: ArrayList<NativeAd>? = null
    private var count = 0

    fun start(listener: NativeListener) {
        count = 0
        adsList = ArrayList()
        val builder = AdLoader.Builder(context, context.getString(R.string.key_ad_mob_native))

        // Each loaded ad is appended, and the listener receives this same list object.
        val adLoader = builder.forNativeAd { nativeAd ->
            adsList!!.add(nativeAd)
            count++
            // The fifth finished request of the batch hands the collected ads to the listener.
            if (count == Constants.NUMBER_OF_ADS) listener.onGoogleResponse(adsList!!)
        }.withAdListener(object : AdListener() {
            // Each failure advances count and at once reports a new empty list, so the listener
            // can be called more than once per batch. A failure that brings count to the batch
            // size leaves the loaded-ad check unmet.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                count++
                listener.onGoogleResponse(ArrayList())
            }

            override fun onAdClicked() {
                super.onAdClicked()
            }
        }).withNativeAdOptions(
            NativeAdOptions.Builder().setReturnUrlsForImageAssets(true).setMediaAspectRatio(
                4
            ).build()
        ).build()

        val request: AdManagerAdRequest = AdManagerAdRequest.Builder().build()

        adLoader.loadAds(request, Constants.NUMBER_OF_ADS)
    }
}
