// Stand-in for Google Mobile Ads (no served version has these calls): every full-screen load is
// filled on the main thread; a shown ad reports shown, then rewarded (rewarded kinds), then
// dismissed. Views are plain Views; native loads deliver nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
