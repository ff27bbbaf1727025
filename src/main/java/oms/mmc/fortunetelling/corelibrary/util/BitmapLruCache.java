/*
 * Memory cache from string keys to BitmapDrawables, sized in kilobytes, that hands bitmaps back to
 * the owning ImageCache when entries leave. Recyclable drawables are marked recyclable and no
 * longer in use. On Honeycomb and later, other bitmaps are added to imageCache.reusableBitmaps
 * through soft references.
 */
package oms.mmc.fortunetelling.corelibrary.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

import oms.mmc.util.StringUtils;

final class BitmapLruCache extends android.support.v4.util.LruCache<String, BitmapDrawable> {
    final ImageCache imageCache;

    BitmapLruCache(ImageCache imageCache, int maxSize) {
        super(maxSize);
        this.imageCache = imageCache;
    }

    // Entry size in kilobytes, at least 1
    @Override
    protected final int sizeOf(String key, BitmapDrawable obj) {
        // Integer division rounds down, so 3000 bytes counts as 2 and anything under 1024 bytes
        // would count as 0, hence the floor of 1; maxSize must be given in the same kilobyte
        // units.
        int size = ImageCache.getBitmapSize((BitmapDrawable) obj) / 1024;
        if (size == 0) size = 1;
        return size;
    }

    // Called when an entry leaves the cache
    @Override
    protected final void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
        Class<?> clazz = RecyclableBitmapDrawable.class;
        
        BitmapDrawable oldBitmapDrawable = (BitmapDrawable) oldValue;
        if (clazz.isInstance(oldBitmapDrawable)) {
            RecyclableBitmapDrawable recyclableBitmapDrawable = (RecyclableBitmapDrawable) oldBitmapDrawable;
            recyclableBitmapDrawable.setRecyclable(true);
            recyclableBitmapDrawable.setInUse(false);
        } else if (StringUtils.hasHoneycomb()) {
            imageCache.reusableBitmaps.add(new SoftReference<Bitmap>(oldBitmapDrawable.getBitmap()));
        }
    }
}
