package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;

/**
 * 普通提示对话框，内容由调用方 setContentView 给出。
 */
public class CommonDialog extends BaseDialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }
}
