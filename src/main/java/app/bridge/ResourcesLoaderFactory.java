package app.bridge;

import android.content.res.loader.ResourcesLoader;

/**
 * Returns a new ResourcesLoader on every call, with no providers added.
 */
public abstract class ResourcesLoaderFactory {
    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }
}
