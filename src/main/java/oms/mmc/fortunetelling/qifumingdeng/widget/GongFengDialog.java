/*
 * Non-cancelable full-screen dialog whose two buttons share one GongFengClickListener, which reads
 * the buttons and the public listener field from this instance. Assign listener before showing,
 * because until it is set the buttons do nothing.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.content.Context;
import android.widget.Button;

import oms.mmc.lingji.plug.R;

public final class GongFengDialog extends FullScreenDialog {
    Button yesButton;
    Button noButton;
    public GongFengCallback listener;
    /**
     * Created during field initialisation, before the constructor body runs, so it is ready to
     * attach to both buttons as soon as they are found.
     */
    private android.view.View.OnClickListener clickListener = new GongFengClickListener(this);

    public GongFengDialog(Context context) {
        super(context);
        setContentView(R.layout.qifumingdeng_layout_gongfeng);
        setFullScreen();
        // The back key and outside touches are both disabled, so the two buttons are the only way
        // to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        noButton = (Button) findViewById(R.id.qingdeng_wish_go_gongfeng_no);
        yesButton = (Button) findViewById(R.id.qingdeng_wish_go_gongfeng);
        noButton.setOnClickListener(clickListener);
        yesButton.setOnClickListener(clickListener);
    }
}
