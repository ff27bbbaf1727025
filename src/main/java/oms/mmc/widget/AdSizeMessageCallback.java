/*
 * Handler callback that lets messages posted to a Handler change the visibility of an
 * MMCAdSizeView or of its inner ad view.
 */
package oms.mmc.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AdSizeMessageCallback implements Handler.Callback {
    final MMCAdSizeView adSizeView;

    AdSizeMessageCallback(MMCAdSizeView adsize) {
        adSizeView = adsize;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Any non-null message counts as handled, even one with an unknown code; only a null
        // message returns false, leaving the Handler to fall back to its own handleMessage.
        if (message != null) {
            switch (message.what) {
                case 75078:
                    adSizeView.adView.setVisibility(View.VISIBLE);
                    return true;
                case 75080:
                    adSizeView.setVisibility(View.GONE);
                    return true;
            }
            return true;
        }
        return false;
    }

}
