package android.app.wallpaper;

/**
 * An Android 16 class that Robolectric 4.18.1's ShadowWallpaperManager names in a method's
 * parameters; android-all 15 lacks it, so WallpaperManager can't load without this placeholder.
 */
public final class WallpaperDescription {
}
