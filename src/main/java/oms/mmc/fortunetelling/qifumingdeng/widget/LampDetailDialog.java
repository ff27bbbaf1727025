/*
 * Non-cancelable full-screen dialog whose icon and two text views are public, so the caller fills
 * them after construction. The close button dismisses the dialog. The qifu button forwards to
 * qifuListener through LampDetailQifuListener and leaves the dialog open.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

/**
 * 灯的详情dialog，带关闭和祈福按钮
 */
public final class LampDetailDialog extends FullScreenDialog {
    /**
     * Optional; while it is null, the qifu button does nothing.
     */
    public QifuCallback qifuListener;
    public ImageView iconView;
    public TextView textView;
    public TextView nameView;

    public LampDetailDialog(Context context) {
        super(context);
        setContentView(R.layout.qifumingdeng_layout_qingdeng_detail);
        setFullScreen();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        iconView = (ImageView) findViewById(R.id.qingdeng_detail_icon);
        textView = (TextView) findViewById(R.id.qingdeng_detail_text);
        nameView = (TextView) findViewById(R.id.qingdeng_detail_name);
        findViewById(R.id.qingdeng_detail_close).setOnClickListener(new LampDetailCloseListener(this));
        findViewById(R.id.qingdeng_detail_qifu_button).setOnClickListener(new LampDetailQifuListener(this));
    }
}
