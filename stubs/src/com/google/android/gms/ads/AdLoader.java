// Stand-in for Google Mobile Ads (no served version has these calls): every full-screen load is
// filled on the main thread; a shown ad reports shown, then rewarded (rewarded kinds), then
// dismissed. Views are plain Views; native loads deliver nothing.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private AdLoader() {}

    /** Native ads are shown by no job here, so a load delivers nothing. */
    public void loadAds(AdRequest request, int count) {
    }

    public static class Builder {
        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
