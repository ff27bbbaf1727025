package oms.mmc.fortunetelling.baselibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.a_2;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.e_2;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;

/**
 * 图片加载的工具
 */
public final class ImageLoaderUtil {

    /**
     * The configured loader; initialised once in the constructor, so every display call on this
     * instance shares one cache and thread pool.
     */
    public com.nostra13.universalimageloader.core.f imageLoader;

	/**
	 * Configures the loader with three threads, LIFO queueing, an 8 MB memory cache, a 100 MB disk
	 * cache and a 30 s download timeout, then fills any unset defaults.
	 */
	private ImageLoaderUtil() {
		imageLoader = com.nostra13.universalimageloader.core.f.a();
		com.nostra13.universalimageloader.core.i builder = new com.nostra13.universalimageloader.core.i(BaseLingJiApplication
                .getApp());
        if (builder.c != null || builder.d != null) {
            com.nostra13.universalimageloader.b.e.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.g = 3;
        if (builder.c != null || builder.d != null) {
            com.nostra13.universalimageloader.b.e.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.h = 3;
        builder.i = true;
        com.nostra13.universalimageloader.a.b.a.c memoryCache = new com.nostra13.universalimageloader.a.b.a.c();
        if (builder.k != 0) {
            com.nostra13.universalimageloader.b.e.c("memoryCache() and memoryCacheSize() calls overlap each other");
        }
        builder.n = memoryCache;
        if (builder.n != null) {
            com.nostra13.universalimageloader.b.e.c("memoryCache() and memoryCacheSize() calls overlap each other");
        }
        // 8 * 1024 * 1024 = 8388608 bytes; set after the memory cache object, so that object is
        // what gets used and this size only matters if it is cleared.
        builder.k = 8 * 1024 * 1024;
        if (builder.o != null) {
            com.nostra13.universalimageloader.b.e.c("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        builder.l = 100 * 1024 * 1024;
        if (builder.c != null || builder.d != null) {
            com.nostra13.universalimageloader.b.e.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // LIFO makes the most recently requested image load first, so views scrolled into sight
        // are served before older requests.
        builder.j = QueueProcessingType.LIFO;
        builder.s = d_2.b();
        // The second argument is the timeout in milliseconds: 30 * 1000 = 30000.
        builder.q = new com.nostra13.universalimageloader.core.download.a(BaseLingJiApplication.getApp(), 30 * 1000);

        // 补全未设置的默认项
        if (builder.c == null) {
            builder.c = a_2.a(builder.g, builder.h, builder.j);
        } else {
            builder.e = true;
        }
        if (builder.d == null) {
            builder.d = a_2.a(builder.g, builder.h, builder.j);
        } else {
            builder.f = true;
        }
        if (builder.o == null) {
            if (builder.p == null) {
                builder.p = new com.nostra13.universalimageloader.a.a.b.b();
            }
            builder.o = a_2.a(builder.b, builder.p, builder.l, builder.m);
        }
        if (builder.n == null) {
            Context context = builder.b;
            int memoryCacheSize = builder.k;
            if (memoryCacheSize == 0) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                int memoryClass = activityManager.getMemoryClass();
                // 开启了 largeHeap 时使用更大的内存级别
                if (Build.VERSION.SDK_INT >= 11 && (context.getApplicationInfo().flags & 0x100000) != 0) {
                    memoryClass = activityManager.getLargeMemoryClass();
                }
                // One eighth of the heap class in bytes, e.g. a 64 MB class gives 64 * 1048576 / 8
                // = 8388608.
                memoryCacheSize = memoryClass * 1048576 / 8;
            }
            builder.n = new com.nostra13.universalimageloader.a.b.a.b(memoryCacheSize);
        }
        // Wraps the cache in a decorator; builder.i was set to true above, so this wrapping always
        // happens here.
        if (builder.i) {
            builder.n = new com.nostra13.universalimageloader.a.b.a.a(builder.n, new com.nostra13.universalimageloader.b.g());
        }
        if (builder.q == null) {
            builder.q = new com.nostra13.universalimageloader.core.download.a(builder.b);
        }
        if (builder.r == null) {
            builder.r = new com.nostra13.universalimageloader.core.a.a(builder.t);
        }
        if (builder.s == null) {
            builder.s = d_2.b();
        }

        // 一次性构建完成
        com.nostra13.universalimageloader.core.g config = new com.nostra13.universalimageloader.core.g(builder, (byte) 0);
        // Must run after every builder field is filled, since the config is built from the
        // builder's current state.
        imageLoader.a(config);
	}

    /**
     * Package-visible entry so that ImageLoaderHolder can create the single instance while the
     * no-argument constructor stays private.
     */
    ImageLoaderUtil(byte unused) {
        this();
    }

	/**
	 * Uses RGB_565 (2 bytes per pixel) with no placeholders, halving memory against ARGB_8888.
	 */
	public static d_2 buildDisplayOptions() {
		e_2 builder = new e_2();
		builder.a(Bitmap.Config.RGB_565);
        builder.h = true;
        builder.i = true;
        return builder.a();
	}

	/**
	 * The same resource serves as the loading, empty-URI and failure image; ARGB_8888 keeps
	 * transparency at 4 bytes per pixel.
	 */
	public static d_2 buildDisplayOptions(int loaderImage) {
		e_2 builder = new e_2();
		builder.a = loaderImage;
		builder.b = loaderImage;
		builder.c = loaderImage;
        builder.h = true;
        builder.i = true;
        builder.a(Bitmap.Config.ARGB_8888);
        return builder.a();
	}

    /**
     * 显示图片
     */
    public final void displayImage(String uri, ImageView iv) {
        imageLoader.a(uri, iv, buildDisplayOptions());
    }

    /**
     * 显示图片
     */
    public final void displayImage(String uri, ImageView iv, int loaderImage) {
        imageLoader.a(uri, iv, buildDisplayOptions(loaderImage));
    }

	public final void displayThumbnail(String uri, ImageView iv, int loaderImage) {
        imageLoader.a(uri, iv, buildDisplayOptions(loaderImage));
    }

    /**
     * 显示带进度条的图片
     */
    public final void displayImageWithProgress(String uri, ImageView iv, int loaderImage, ProgressBar processBar) {
        // The bar is hidden before loading starts and hidden again by the listener; a null bar is
        // passed on and ignored there.
        ProgressBarHideListener listener = null;
        if (processBar != null) {
            processBar.setVisibility(View.GONE);
        }
        listener = new ProgressBarHideListener(this, processBar);
        imageLoader.a(uri, iv, buildDisplayOptions(loaderImage), listener);
    }

    /**
     * 显示带进度条的缩略图
     */
    public final void displayThumbnailWithProgress(String uri, ImageView iv, int loaderImage, ProgressBar processBar) {
        ProgressBarHideListener2 listener = null;
        if (processBar != null) {
            processBar.setVisibility(View.GONE);
        }
        listener = new ProgressBarHideListener2(this, processBar);
        imageLoader.a(uri, iv, buildDisplayOptions(loaderImage), listener);
    }

    /**
     * 显示带占位图的Drawable图片
     */
    public final void displayModelImage(PlugAppInfo info, ImageView iv, int loaderImage) {
        String uri = info.iconUrl;
        iv.setTag(uri);
        iv.setImageResource(loaderImage);
        Drawable loadingDrawable = BaseLingJiApplication.getApp().getPluginService().loadDrawable(info);
        com.nostra13.universalimageloader.core.d.c listener = new DrawableFallbackListener(this, loadingDrawable, iv,
                loaderImage);
        // No ImageView is passed, so the image is never set by the loader itself; the listener
        // decides what the view shows.
        imageLoader.a(uri, buildDisplayOptions(), listener);
    }
}
