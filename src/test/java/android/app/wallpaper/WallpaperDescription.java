package android.app.wallpaper;

/**
 * Test class path only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its
 * methods, so WallpaperManager can't load on SDK 35 without it (Gradle builds get it from the
 * compile SDK; robolectric/robolectric#11520). Never instantiated on SDK 35.
 */
public final class WallpaperDescription {
}
