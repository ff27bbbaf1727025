package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;

/**
 * 自定义内容的对话框，内容由调用方 setContentView 给出。
 */
public class CustomDialog extends BaseDialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
}
