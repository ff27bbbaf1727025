package oms.mmc.fortunetelling.baselibrary.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Hides the given progress bar once an image finishes loading; a null bar is ignored.
 */
final class ProgressBarHideListener implements com.nostra13.universalimageloader.core.d.a {
    @Override
    public final void a(String imageUri, Bitmap loadedImage) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void a() {

    }

    final ImageLoaderUtil owner;

    final ProgressBar progressBar;

    ProgressBarHideListener(ImageLoaderUtil loader, ProgressBar processBar) {
        owner = loader;
        progressBar = processBar;
    }
}
