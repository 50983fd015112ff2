// Test host aid, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class
// in its signatures, so on SDK 35 WallpaperManager cannot load without a class of this name.
package android.app.wallpaper;

public final class WallpaperDescription {
    private WallpaperDescription() {}
}
