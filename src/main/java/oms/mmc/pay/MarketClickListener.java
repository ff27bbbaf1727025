/*
 * Opens the app-store details page for a fixed package when a dialog's neutral button is pressed;
 * other buttons do nothing.
 */
package oms.mmc.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MarketClickListener implements DialogInterface.OnClickListener {
    
    final InlandPay pay;
    
    MarketClickListener(InlandPay pay) {
        super();
        this.pay = pay;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -3 is DialogInterface.BUTTON_NEUTRAL, the only button handled here.
            case -3:
                String packageName = "com.tencent.mm";
                // The Activity held by the InlandPay object is the context that starts the view
                // intent.
                Context context = pay.activity;
                String marketUrl = "market://details?id=" + packageName;
                Uri uri = Uri.parse(marketUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    // 没有可打开市场链接的应用时忽略
                }
                break;
        }
    }
}
