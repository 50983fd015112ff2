// Stand-in for Yandex Mobile Ads (not served): every full-screen load is filled on the main thread;
// a shown ad reports shown, then rewarded (rewarded ads), then dismissed. Views are plain Views;
// native loads deliver nothing.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

public class NativeBulkAdLoader {
    public NativeBulkAdLoader(Context context) {}

    /** Native ads are shown by no job here, so a load delivers nothing. */
    public void loadAds(NativeAdRequestConfiguration configuration, int count) {
    }

    public void setNativeBulkAdLoadListener(NativeBulkAdLoadListener listener) {
    }
}
