/*
 * Delivers loaded native ads, with one callback for each network's own NativeAd type.
 */
package com.dorlerel.drivemods.utils.adsListeners

import com.google.android.gms.ads.nativead.NativeAd

interface NativeListener {
    fun onGoogleResponse(nativeAdList: List<NativeAd>)
    fun onYandexResponse(nativeAdList: List<com.yandex.mobile.ads.nativeads.NativeAd>)
}
