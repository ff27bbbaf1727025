/*
 * Listener for ImageLoaderUtil.displayThumbnailWithProgress that sets the given progress bar to
 * GONE once a load completes. A failed load leaves the bar as it is.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

final class ThumbnailProgressBarHideListener extends SimpleImageLoadingListener {
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Needed because the listener is created even when the caller passed no progress bar.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);

        }
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    final ImageLoaderUtil owner;

    final ProgressBar progressBar;

    ThumbnailProgressBarHideListener(ImageLoaderUtil loader, ProgressBar processBar) {
        owner = loader;
        progressBar = processBar;
    }
}
