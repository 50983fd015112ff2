// Stand-in for Yandex Mobile Ads (not served): every full-screen load is filled on the main thread;
// a shown ad reports shown, then rewarded (rewarded ads), then dismissed. Views are plain Views;
// native loads deliver nothing.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends View {
    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerAdSize size) {
    }

    public void loadAd(AdRequest request) {
    }
}
