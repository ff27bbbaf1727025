package oms.mmc.fortunetelling.baselibrary.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片下载完成后，同一张图也显示到另一个 ImageView 上。
 */
public final class ImageLoadListener extends SimpleImageLoadingListener {
    final ImageLoaderUtil loader;
    final ImageView target;

    public ImageLoadListener(ImageLoaderUtil loader, ImageView target) {
        this.loader = loader;
        this.target = target;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null && target != null) {
            target.setImageBitmap(loadedImage);
        }
    }
}
