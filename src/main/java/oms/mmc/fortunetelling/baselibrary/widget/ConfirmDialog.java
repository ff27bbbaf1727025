package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;

/**
 * 确认/说明对话框。
 */
public class ConfirmDialog extends CustomDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

}
