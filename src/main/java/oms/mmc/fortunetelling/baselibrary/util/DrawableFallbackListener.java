/*
 * Load callback for ImageLoaderUtil.displayModelImage. It shows the loaded bitmap only while the
 * ImageView's tag still equals the loaded URI. Otherwise it falls back to a drawable, and failing
 * that to a resource id. The tag check keeps a reused view from showing an image requested for an
 * earlier item.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class DrawableFallbackListener extends SimpleImageLoadingListener {

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Reads the tag from the stored imageView rather than from the view argument. The tag must
        // be a String.
        String tag = (String) imageView.getTag();
        if (!StringUtils.isEmpty(tag) && tag.equals(imageUri) && loadedImage != null) {
            imageView.setImageBitmap(loadedImage);
        } else {
            // Fallback order is the placeholder drawable first, then resId when it is non-zero.
            // With neither, the view keeps what it already shows.
            if (placeholder != null) {
                imageView.setImageDrawable(placeholder);
            } else if (resId != 0) {
                imageView.setImageResource(resId);
            }
        }
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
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
