/*
 * A BitmapDrawable that recycles its bitmap once it is no longer in use and has been marked
 * recyclable. setInUse counts references up and down, setRecyclable sets the flag, and each call
 * then tries a recycle. Example: setInUse(true) makes the count 1, so setRecyclable(true) keeps
 * the bitmap; a later setInUse(false) drops the count to 0 and recycles it.
 */
package oms.mmc.fortunetelling.corelibrary.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * 参照数が0になったらビットマップを解放する Drawable
 */
public class RecyclableBitmapDrawable extends BitmapDrawable {
    private int refCount = 0;
    private int pendingCount = 0;
    private boolean recyclable;

    public RecyclableBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    private synchronized void tryRecycle() {
        // pendingCount must also be at most zero, and a missing or already recycled bitmap is
        // skipped, so recycle is not repeated.
        if (refCount <= 0 && pendingCount <= 0 && recyclable && isBitmapValid()) {
            getBitmap().recycle();
        }
    }

    private synchronized boolean isBitmapValid() {
        final Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * Called with true when the memory cache lets the drawable go; a recycle is attempted then.
     */
    public final void setRecyclable(boolean recyclable) {
        synchronized (this) {
            this.recyclable = recyclable;
        }

        tryRecycle();
    }

    public final void setInUse(boolean inUse) {
        synchronized (this) {
            if (inUse) {
                refCount++;
            } else {
                refCount--;
            }
        }

        tryRecycle();
    }
}
