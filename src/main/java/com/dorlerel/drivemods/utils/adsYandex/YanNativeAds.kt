/*
 * Requests a batch of Yandex native ads and hands them to a NativeListener through
 * onYandexResponse. Each start call builds a request from the native ad unit string, creates a new
 * bulk loader and asks for Constants.NUMBER_OF_ADS ads. A failed load is reported as an empty
 * list, so callers handle success and failure through the same callback.
 */
package com.dorlerel.drivemods.utils.adsYandex

import android.content.Context
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.utils.adsListeners.NativeListener
import com.dorlerel.drivemods.utils.Constants
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoader

class YanNativeAds(private val context: Context) {
    private val res = context.resources

    fun start(listener: NativeListener) {
        val adId = res.getString(R.string.yan_native)
        val adRequestConfiguration: NativeAdRequestConfiguration =
            NativeAdRequestConfiguration.Builder(
                adId
            ).build()

        // A new loader is made for each call, and none is reused.
        val nativeBulkAdLoader = NativeBulkAdLoader(context)

        nativeBulkAdLoader.loadAds(adRequestConfiguration, Constants.NUMBER_OF_ADS)

        nativeBulkAdLoader.setNativeBulkAdLoadListener(object : NativeBulkAdLoadListener {
            override fun onAdsLoaded(nativeAds: List<NativeAd>) {
                listener.onYandexResponse(nativeAds)
            }

            override fun onAdsFailedToLoad(adRequestError: AdRequestError) {
                // An empty list stands for failure, and the error details are dropped.
                listener.onYandexResponse(ArrayList())
            }
        })

    }

}
