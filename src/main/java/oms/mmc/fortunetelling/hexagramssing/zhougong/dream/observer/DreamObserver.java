/*
 * Content observer created with no handler; its change callback only defers to the base
 * implementation.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.observer;

import android.database.ContentObserver;
import android.os.Handler;

public final class DreamObserver extends ContentObserver {
   public DreamObserver() {
      super((Handler)null);
   }

   @Override
   public final void onChange(boolean selfChange) {
      super.onChange(selfChange);
   }
}
