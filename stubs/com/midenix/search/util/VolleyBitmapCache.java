/*
 * Stand-in for the maker's search SDK (not served here): one shared Volley image cache that keeps
 * bitmaps in memory, up to an eighth of the heap by bitmap bytes.
 */
package com.midenix.search.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class VolleyBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    private static VolleyBitmapCache sCache;

    private VolleyBitmapCache(int maxBytes) {
        super(maxBytes);
    }

    public static synchronized ImageLoader.ImageCache getCache() {
        if (sCache == null) {
            sCache = new VolleyBitmapCache((int) (Runtime.getRuntime().maxMemory() / 8));
        }
        return sCache;
    }

    @Override
    protected int sizeOf(String url, Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
