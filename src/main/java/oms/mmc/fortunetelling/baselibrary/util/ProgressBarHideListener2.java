package oms.mmc.fortunetelling.baselibrary.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Same behaviour as ProgressBarHideListener, used for thumbnails; a null bar is ignored.
 */
final class ProgressBarHideListener2 implements com.nostra13.universalimageloader.core.d.a {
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

    ProgressBarHideListener2(ImageLoaderUtil loader, ProgressBar processBar) {
        owner = loader;
        progressBar = processBar;
    }
}
