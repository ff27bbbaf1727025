package oms.mmc.fortunetelling.baselibrary.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Puts the loaded bitmap into the view only while its tag still matches the URI; otherwise shows
 * the drawable, or failing that the resource id.
 */
final class DrawableFallbackListener extends com.nostra13.universalimageloader.core.d.c {

    @Override
    public final void a(String imageUri, Bitmap loadedImage) {
        String tag = (String) imageView.getTag();
        // A tag that no longer matches means the view was reused for another item, so the stale
        // bitmap must not be shown.
        if (!StringUtils.isEmpty(tag) && tag.equals(imageUri) && loadedImage != null) {
            imageView.setImageBitmap(loadedImage);
        } else {
            if (placeholder != null) {
                imageView.setImageDrawable(placeholder);
            } else if (resId != 0) {
                imageView.setImageResource(resId);
            }
        }
    }

    @Override
    public final void a() {
        if (placeholder != null) {
            imageView.setImageDrawable(placeholder);
        } else if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }

    final ImageLoaderUtil owner;

    final Drawable placeholder;
    final ImageView imageView;
    final int resId;

    DrawableFallbackListener(ImageLoaderUtil loader, Drawable loadingDrawable, ImageView iv, int loadRes) {
        super();
        owner = loader;
        placeholder = loadingDrawable;
        imageView = iv;
        resId = loadRes;
    }
}
