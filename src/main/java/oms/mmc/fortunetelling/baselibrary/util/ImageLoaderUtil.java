/*
 * Configures the shared Universal Image Loader once with the application context and wraps its
 * display calls with preset options. ImageLoaderHolder reaches the private constructor through the
 * byte overload; that constructor sets threads, caches, queue order and timeouts, then calls init.
 * Each display method builds fresh DisplayImageOptions. The progress and model-image methods also
 * attach a listener from this package. Calls that pass a placeholder resource use ARGB_8888
 * bitmaps, and the plain form uses RGB_565.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;

/**
 * 图片加载的工具
 */
public final class ImageLoaderUtil {

    /**
     * The library's singleton loader, shared by all display methods.
     */
    public ImageLoader imageLoader;

	private ImageLoaderUtil() {
		imageLoader = ImageLoader.getInstance();
		// Uses 3 loader threads at priority 3 and keeps one cached size per image in memory. The
		// disk cache is capped at 100 * 1024 * 1024 = 104857600 bytes. LIFO order loads the most
		// recently requested image first. The connect timeout is 30 seconds, with the library's
		// default read timeout.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(BaseLingJiApplication.getApp())
				.threadPoolSize(3)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				// 8 * 1024 * 1024 = 8388608 bytes; the memory cache object above is what gets used.
				.memoryCacheSize(8 * 1024 * 1024)
				.diskCacheSize(100 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(new BaseImageDownloader(BaseLingJiApplication.getApp(), 30 * 1000, BaseImageDownloader.DEFAULT_HTTP_READ_TIMEOUT))
				// 补全未设置的默认项，一次性构建完成
				.build();
		imageLoader.init(config);
	}

    /**
     * The byte argument is ignored. This overload only gives ImageLoaderHolder, in the same
     * package, access to the private constructor.
     */
    ImageLoaderUtil(byte unused) {
        this();
    }

	/**
	 * RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888 and drops alpha. No placeholder is
	 * shown.
	 */
	public static DisplayImageOptions buildDisplayOptions() {
		return new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}

	/**
	 * The same resource is shown while loading, for an empty URI and on failure. ARGB_8888 keeps
	 * transparency.
	 */
	public static DisplayImageOptions buildDisplayOptions(int loaderImage) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(loaderImage)
				.showImageForEmptyUri(loaderImage)
				.showImageOnFail(loaderImage)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
	}

    /**
     * 显示图片
     */
    public final void displayImage(String uri, ImageView iv) {
        imageLoader.displayImage(uri, iv, buildDisplayOptions());
    }

    /**
     * 显示图片
     */
    public final void displayImage(String uri, ImageView iv, int loaderImage) {
        imageLoader.displayImage(uri, iv, buildDisplayOptions(loaderImage));
    }

	/**
	 * Same options and call as displayImage with a resource.
	 */
	public final void displayThumbnail(String uri, ImageView iv, int loaderImage) {
        imageLoader.displayImage(uri, iv, buildDisplayOptions(loaderImage));
    }

    /**
     * 显示带进度条的图片
     */
    public final void displayImageWithProgress(String uri, ImageView iv, int loaderImage, ProgressBar processBar) {
        // The bar is hidden before loading starts and hidden again by the listener on completion;
        // nothing here makes it visible. The listener is built even for a null bar and checks for
        // null itself.
        ProgressBarHideListener listener = null;
        if (processBar != null) {
            processBar.setVisibility(View.GONE);
        }
        listener = new ProgressBarHideListener(this, processBar);
        imageLoader.displayImage(uri, iv, buildDisplayOptions(loaderImage), listener);
    }

    /**
     * 显示带进度条的缩略图
     */
    public final void displayThumbnailWithProgress(String uri, ImageView iv, int loaderImage, ProgressBar processBar) {
        ThumbnailProgressBarHideListener listener = null;
        if (processBar != null) {
            processBar.setVisibility(View.GONE);
        }
        listener = new ThumbnailProgressBarHideListener(this, processBar);
        imageLoader.displayImage(uri, iv, buildDisplayOptions(loaderImage), listener);
    }

    /**
     * 显示带占位图的Drawable图片
     */
    public final void displayModelImage(PlugAppInfo info, ImageView iv, int loaderImage) {
        // Setting the tag before loading lets DrawableFallbackListener tell whether the view still
        // wants this URI. The resource shows at once, and the plugin drawable is fetched now as
        // the fallback. loadImage, unlike displayImage, leaves setting the view entirely to the
        // listener.
        String uri = info.iconUrl;
        iv.setTag(uri);
        iv.setImageResource(loaderImage);
        Drawable loadingDrawable = BaseLingJiApplication.getApp().getPluginService().loadDrawable(info);
        SimpleImageLoadingListener listener = new DrawableFallbackListener(this, loadingDrawable, iv,
                loaderImage);
        imageLoader.loadImage(uri, buildDisplayOptions(), listener);
    }
}
