package oms.mmc.fortunetelling.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import oms.mmc.lingji.plug.R;

/**
 * 请求进行中的等待框；调用方用 dialog.show() / dialog.dismiss()。
 */
public class LoadingDialog {

    public final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lingji_loading_layout);
        dialog.setCanceledOnTouchOutside(false);
    }
}
