/*
 * Scans the files under the app's umeng directory, deletes every file not named for today, and
 * reports each deleted file's stored count as an analytics event.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;

import oms.mmc.util.DebugConfig;

/**
 * 友盟缓存清除器
 */

public final class UmengCacheCleaner implements Runnable {

    final Context context;

    public UmengCacheCleaner(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        File storageFile = new File(context.getFilesDir(), "umeng");
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1. The name is year-month-day without zero
        // padding, so a file must use that exact form to survive.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        final String today = String.format("%d-%d-%d", year, month, day);
        File[] files = storageFile.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        if (DebugConfig.DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("文件数:").append(files.length);
        }
        for (File file : files) {
            final String name = file.getName();
            if (!name.equals(today)) {
                // The count is read before the delete because it cannot be read afterwards; a read
                // failure gives 0 and sends no event.
                int count = ObjectFileReader.readCount(file);
                boolean systemOut = DebugConfig.DEBUG;
                file.delete();
                if (count != 0) {
                    MobclickAgent.onEvent(context, "record_daily_add", count + "_" + context.getPackageName());
                }
            }
        }
    }
}
