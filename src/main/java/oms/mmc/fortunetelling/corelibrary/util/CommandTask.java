/*
 * Runs cache maintenance for an ImageLoader off the calling thread, choosing the operation by an
 * Integer command code in params[0].
 */
package oms.mmc.fortunetelling.corelibrary.util;

import oms.mmc.os.AsyncTask;

/**
 * キャッシュ操作タスク
 * ＊メモリキャッシュ、ディスクキャッシュに対して各オペレーションを実行する
 */
public final class CommandTask extends AsyncTask<Object, Void, Void> {

    final ImageLoader owner;

    protected CommandTask(ImageLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected final Void doInBackground(Object... params) {
        // 0 clears the cache, 1 clears the disk cache, 2 flushes and 3 closes; any other number
        // does nothing, and a non-Integer first parameter throws ClassCastException.
        switch ((Integer) params[0]) {
            case 0:
                owner.clearCache();
                break;
            case 1:
                owner.clearDiskCache();
                break;
            case 2:
                owner.flushCache();
                break;
            case 3:
                owner.closeCache();
                break;
            default:
                break;
        }

        return null;
    }
}
