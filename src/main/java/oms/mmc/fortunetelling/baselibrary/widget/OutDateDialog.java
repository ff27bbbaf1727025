package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 到期提醒对话框：initWindow 让它横向铺满、居中。
 */
public class OutDateDialog extends BaseDialog {

    public OutDateDialog(Context context) {
        super(context);
    }

    public OutDateDialog(Context context, int theme) {
        super(context, theme);
    }

    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }
}
