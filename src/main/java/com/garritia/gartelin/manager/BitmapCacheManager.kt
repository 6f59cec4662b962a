/*
 * Holds bitmaps by string key in an in-memory map and owns their lifetime. Replacing, removing or
 * clearing an entry recycles the old bitmap unless it is already recycled, so callers must stop
 * using a bitmap once it leaves the cache. Every method locks the same object, so threads see one
 * consistent map.
 */
package com.garritia.gartelin.manager

import android.graphics.Bitmap

class BitmapCacheManager {
    private val bitmapCache = mutableMapOf<String, Bitmap>()
    private val lock = Any()

    fun put(key: String, bitmap: Bitmap) {
        synchronized(lock) {
            // Only a different bitmap under the key is recycled; putting the same instance again
            // keeps it usable.
            bitmapCache[key]?.let { oldBitmap ->
                if (oldBitmap !== bitmap && !oldBitmap.isRecycled) {
                    oldBitmap.recycle()
                }
            }
            bitmapCache[key] = bitmap
        }
    }

    /**
     * A bitmap recycled outside the cache is dropped on lookup and reported as null, so this
     * method never hands out a recycled bitmap.
     */
    fun get(key: String): Bitmap? {
        synchronized(lock) {
            val bitmap = bitmapCache[key]
            if (bitmap?.isRecycled == true) {
                bitmapCache.remove(key)
                return null
            }
            return bitmap
        }
    }

    fun remove(key: String) {
        synchronized(lock) {
            bitmapCache[key]?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                bitmapCache.remove(key)
            }
        }
    }

    fun clear() {
        synchronized(lock) {
            bitmapCache.values.forEach { bitmap ->
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
            bitmapCache.clear()
        }
    }

    fun size(): Int {
        synchronized(lock) {
            return bitmapCache.size
        }
    }
}
