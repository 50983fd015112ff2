// Stand-in for Google Mobile Ads (no served version has these calls): every full-screen load is
// filled on the main thread; a shown ad reports shown, then rewarded (rewarded kinds), then
// dismissed. Views are plain Views; native loads deliver nothing.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
