// Stand-in for Yandex Mobile Ads (not served): every full-screen load is filled on the main thread;
// a shown ad reports shown, then rewarded (rewarded ads), then dismissed. Views are plain Views;
// native loads deliver nothing.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    private BannerAdSize() {}

    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize();
    }
}
