/*
 * Loads one image in the background for an ImageView on behalf of an ImageLoader and shows it when
 * done. doInBackground waits while the owner's pause flag is set, tries the owner's image cache,
 * falls back to owner.processBitmap, and then stores a fresh result in the memory and disk caches.
 * onPostExecute puts the result on the view, optionally with a fade-in. The view is held weakly
 * and is used only while ImageLoader.getBitmapLoadTask still maps it to this task, so a view
 * reused for another load does not get this image. onCancelled wakes paused tasks so that
 * cancelled ones can finish.
 */
package oms.mmc.fortunetelling.corelibrary.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import oms.mmc.os.AsyncTask;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;

/**
 * ビットマップ読み込みタスク
 */
final class BitmapLoadTask extends AsyncTask<Object, Void, BitmapDrawable> {
    final ImageLoader owner;
    Object key;
    /**
     * A weak reference, so the view can be collected while the load is still running.
     */
    private final WeakReference<ImageView> imageViewRef;

    public BitmapLoadTask(ImageLoader owner, ImageView imageView) {
        super();
        this.owner = owner;
        imageViewRef = new WeakReference<ImageView>(imageView);
    }

    /**
     * Background processing.
     */
    @Override
    protected final BitmapDrawable doInBackground(Object... params) {
        // Only params[0] is read; its String.valueOf form is the key for both the memory and disk
        // caches.
        key = params[0];
        final String dataString = String.valueOf(key);
        Bitmap bitmap = null;
        BitmapDrawable drawable = null;

        // 一時停止中かつキャンセルされていない間は待機する
        synchronized (owner.pauseWorkLock) {
            // Cancellation also ends the wait: onCancelled calls notifyAll on the same lock, so a
            // cancelled task rechecks isCancelled and leaves the loop.
            while (owner.pauseWork && !isCancelled()) {
                try {
                    // An InterruptedException is swallowed and the loop condition is checked
                    // again.
                    owner.pauseWorkLock.wait();
                } catch (InterruptedException e) {
                    // 割り込まれても待機を続ける
                }
            }
        }

        // キャッシュから取得
        if (owner.imageCache != null && !isCancelled() && getImageView() != null
                && !owner.exitTasksEarly) {
            // The cache is consulted only while the view still belongs to this task and the owner
            // has not set exitTasksEarly; the same conditions also guard the processing step
            // below.
            bitmap = owner.imageCache.getBitmap(dataString);
        }

        // キャッシュになければ、ビットマップを処理します
        if (bitmap == null && !isCancelled() && getImageView() != null
                && !owner.exitTasksEarly) {
            // processBitmap receives the raw key, not its string form.
            bitmap = owner.processBitmap(params[0]);
        }

        //判断bitmap!=null
        if (bitmap != null) {
            // Below Honeycomb a RecyclableBitmapDrawable is built, so that the memory cache can
            // mark it in use through setInUse.
            if (StringUtils.hasHoneycomb())
                drawable = new BitmapDrawable(owner.resources, bitmap);
            else
                drawable = new RecyclableBitmapDrawable(owner.resources,bitmap);

           if (owner.imageCache != null) {
               ImageCache cache = owner.imageCache;
               if (dataString != null) {
                   // メモリキャッシュに追加
                   if (cache.memoryCache != null) {
                       // Marking the drawable in use raises its reference count, so it is not
                       // recycled while the memory cache holds it.
                       if (RecyclableBitmapDrawable.class.isInstance(drawable)) {
                           ((RecyclableBitmapDrawable) drawable).setInUse(true);
                       }
                       cache.memoryCache.put(dataString, drawable);
                   }
                   // ディスクキャッシュに追加
                   synchronized (cache.diskCacheLock) {
                       // Disk writes happen under diskCacheLock, and the null check inside the
                       // lock covers a disk cache that is closed or not yet opened.
                       if (cache.diskCache != null) {
                           String diskKey = ImageCache.hashKeyForDisk(dataString);
                           OutputStream out = null;
                           try {
                               DiskCacheSnapshot snapshot = cache.diskCache.get(diskKey);
                               // An existing snapshot means the image is already on disk, so only
                               // its stream is closed. Otherwise the bitmap is compressed with the
                               // configured format and quality, and the entry is committed.
                               if (snapshot == null) {
                                   DiskCacheEditor editor = cache.diskCache.edit(diskKey);
                                   // edit may return null, in which case nothing is written.
                                   if (editor != null) {
                                       out = editor.newOutputStream();
                                       drawable.getBitmap().compress(cache.cacheParams.compressFormat,
                                               cache.cacheParams.compressQuality, out);
                                       editor.commit();
                                       out.close();
                                   }
                               } else {
                                   snapshot.inputStreams[0].close();
                               }
                           } catch (IOException e) {
                               // Any failure while writing is only logged; the decoded drawable is
                               // still returned and shown.
                               DebugConfig.log("ImageCache", "addBitmapToCache - " + e);
                           } catch (Exception e) {
                               DebugConfig.log("ImageCache", "addBitmapToCache - " + e);
                           } finally {
                               if (out != null) {
                                   try {
                                       out.close();
                                   } catch (IOException e) {
                                   }
                               }
                           }
                       }
                   }
               }
           }
        } else if (owner.loadingBitmap != null) {
            // With no bitmap, the owner's loadingBitmap is returned if it is set, so the view
            // shows the placeholder; without one the result is null and nothing is displayed.
            if (StringUtils.hasHoneycomb())
                drawable = new BitmapDrawable(owner.resources, owner.loadingBitmap);
            else
                drawable = new RecyclableBitmapDrawable(owner.resources,owner.loadingBitmap);
        }

        return drawable;
    }

    /**
     * Once the image is processed, associates it to the imageView
     */
    @Override
    protected final void onPostExecute(BitmapDrawable value) {
        // キャンセル済み、または終了中なら表示しない
        if (isCancelled() || owner.exitTasksEarly) {
            value = null;
        }

        final ImageView imageView = getImageView();
        if (value != null && imageView != null) {
            // フェードイン効果を使うかどうか
            if (owner.fadeIn) {
                // Cross-fades from transparent to the image over 200 ms.
                final TransitionDrawable td =new TransitionDrawable(new Drawable[] {
                                new ColorDrawable(Color.TRANSPARENT),
                                value
                        });
                imageView.setImageDrawable(td);
                td.startTransition(200);
            } else {
                imageView.setImageDrawable(value);
            }
        }
    }

    @Override
    protected final void onCancelled(BitmapDrawable result) {
        super.onCancelled(result);
        synchronized (owner.pauseWorkLock) {
            owner.pauseWorkLock.notifyAll();
        }
    }

    /**
     * Returns the view only if it still exists and ImageLoader.getBitmapLoadTask maps it to this
     * very task; a null tells every caller above to stop.
     */
    private ImageView getImageView() {
        final ImageView imageView = imageViewRef.get();
        final BitmapLoadTask bitmapLoadTask = ImageLoader.getBitmapLoadTask(imageView);
        return this == bitmapLoadTask ? imageView : null;
    }
}
