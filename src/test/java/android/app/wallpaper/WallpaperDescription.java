// Test host only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
// method signatures, so on SDK 35 (which has no such class) android.app.WallpaperManager cannot even
// load. An empty class with its name lets the shadow load; nothing uses it on SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
