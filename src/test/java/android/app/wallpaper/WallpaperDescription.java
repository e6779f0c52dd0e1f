// For the host: Robolectric 4.18.1's ShadowWallpaperManager names this class of Android 16 in its
// signatures, which android-all of SDK 35 lacks; without it, setting a wallpaper fails to load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
