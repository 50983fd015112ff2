// Stand-in for Yandex Mobile Ads (not served): every full-screen load is filled on the main thread;
// a shown ad reports shown, then rewarded (rewarded ads), then dismissed. Views are plain Views;
// native loads deliver nothing.
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {
    private AdRequestConfiguration() {}

    public static class Builder {
        public Builder(String adUnitId) {}

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
