package oms.mmc.fortunetelling.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 灵机通用对话框(样式由主题决定, 内容由调用者setContentView)
 */
public class LingjiDialog extends Dialog {

    public LingjiDialog(Context context) {
        super(context);
    }

    public LingjiDialog(Context context, int theme) {
        super(context, theme);
    }
}
