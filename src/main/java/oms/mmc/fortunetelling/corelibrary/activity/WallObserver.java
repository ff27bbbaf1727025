/*
 * Content observer that, on each change notification, logs an update when logging is enabled and
 * refreshes MingLiWallActivity's adapter if one is set; callbacks are delivered through the
 * handler passed in.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.database.ContentObserver;
import android.os.Handler;

import com.velviria.core.log.Logger;

final class WallObserver extends ContentObserver {
  WallObserver(MingLiWallActivity activity, Handler handler) {
    super(handler);
    this.activity = activity;
  }

  @Override
  public final void onChange(boolean selfChange) {
    super.onChange(selfChange);
    if (Logger.enabled) {
      Logger.log("AppLog", "插件数据有更新");
    }
    if (this.activity.adapter != null) {
      this.activity.adapter.notifyDataSetChanged();
    }
  }

  final MingLiWallActivity activity;
}
