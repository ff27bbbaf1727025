package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import oms.mmc.os.AsyncTask;

/**
 * 异步图片加载：先查内存缓存，没有则由 BitmapLoadTask 在后台读磁盘缓存或 processBitmap 取图；
 * 一个 ImageView 同时只有一个任务（换了数据的旧任务被取消）
 */
public abstract class ImageLoader {

    ImageCache imageCache;
    Bitmap loadingBitmap;
    boolean fadeIn = true;
    boolean exitTasksEarly = false;
    boolean pauseWork = false;
    final Object pauseWorkLock = new Object();
    protected Resources resources;

    protected ImageLoader(Context context) {
        resources = context.getResources();
    }

    public void loadImage(Object data, ImageView imageView) {
        if (data == null) {
            return;
        }
        BitmapDrawable value = imageCache == null ? null : imageCache.getBitmapFromMemCache(String.valueOf(data));
        if (value != null) {
            imageView.setImageDrawable(value);
        } else if (cancelPotentialWork(data, imageView)) {
            BitmapLoadTask task = new BitmapLoadTask(this, imageView);
            imageView.setImageDrawable(new AsyncDrawable(resources, loadingBitmap, task));
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
        }
    }

    public void setLoadingImage(int resId) {
        loadingBitmap = BitmapFactory.decodeResource(resources, resId);
    }

    public void addImageCache(FragmentManager fragmentManager, ImageCacheParams cacheParams) {
        imageCache = new ImageCache(cacheParams);
    }

    public void setImageFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    public void setExitTasksEarly(boolean exitTasksEarly) {
        this.exitTasksEarly = exitTasksEarly;
        setPauseWork(false);
    }

    /** Paused tasks wait in BitmapLoadTask until work is resumed or they are cancelled. */
    public void setPauseWork(boolean pauseWork) {
        synchronized (pauseWorkLock) {
            this.pauseWork = pauseWork;
            if (!pauseWork) {
                pauseWorkLock.notifyAll();
            }
        }
    }

    /** Loads the bitmap for the data (an URL for ImageFetcher); runs on a background thread. */
    protected abstract Bitmap processBitmap(Object data);

    public void clearCache() {
        if (imageCache != null) {
            imageCache.clearCache();
        }
    }

    public void clearDiskCache() {
        if (imageCache != null) {
            imageCache.clearDiskCache();
        }
    }

    public void flushCache() {
        if (imageCache != null) {
            imageCache.flush();
        }
    }

    public void closeCache() {
        if (imageCache != null) {
            imageCache.close();
            imageCache = null;
        }
    }

    static BitmapLoadTask getBitmapLoadTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                return ((AsyncDrawable) drawable).taskRef.get();
            }
        }
        return null;
    }

    /** Cancels the view's task when it loads other data; false when it already loads this data. */
    static boolean cancelPotentialWork(Object data, ImageView imageView) {
        BitmapLoadTask task = getBitmapLoadTask(imageView);
        if (task != null) {
            if (task.key == null || !task.key.equals(data)) {
                task.cancel(true);
            } else {
                return false;
            }
        }
        return true;
    }

    /** The placeholder shown while a task runs; it ties the view to its task. */
    static final class AsyncDrawable extends BitmapDrawable {
        final WeakReference<BitmapLoadTask> taskRef;

        AsyncDrawable(Resources res, Bitmap bitmap, BitmapLoadTask task) {
            super(res, bitmap);
            taskRef = new WeakReference<BitmapLoadTask>(task);
        }
    }
}
