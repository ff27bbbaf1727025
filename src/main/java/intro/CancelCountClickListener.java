/*
 * Handles every click in the cancel-count survey dialog. The close view dismisses the dialog and
 * logs a close event. The OK view dismisses it and logs one event for the first checked reason
 * view. A click on a reason view unchecks every other reason view. Each event name and description
 * embeds countIndex as formatted by FuAnalytics.toChineseNumeral, so events from different
 * showings of the survey stay apart. The checkable list is shared with CancelCountDialog, which
 * fills it after constructing this listener.
 */
package intro;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import java.util.Iterator;
import java.util.List;

import oms.mmc.fu.launch.FuAnalytics;
import oms.mmc.lingji.plug.R;

final class CancelCountClickListener implements View.OnClickListener {
	final Context context;
	final int countIndex;
	final CancelCountDialog dialog;
	/**
	 * Reason views in the order the dialog adds them. Each element is cast to both View and
	 * Checkable, so every entry must be both.
	 */
	final List checkableViews;
	
    CancelCountClickListener(CancelCountDialog cancelCountDialog, Context context, int countIndex, List checkableViews) {
        dialog = cancelCountDialog;
        this.context = context;
        this.countIndex = countIndex;
        this.checkableViews = checkableViews;
    }

    public final void onClick(View view) {
        // The close path logs only the close event and reads no reason view.
        if (view.getId() == R.id.fy_fu_dialog_count_cancel) {
            dialog.dismiss();
            Context context = this.context;
            int countIndex = this.countIndex;
            FuAnalytics.trackEvent(context, String.format("%s关闭", new Object[] {FuAnalytics.toChineseNumeral(countIndex)}), String.format("第%s次弹出调查弹框时用户点击关闭按键", new Object[] {FuAnalytics.toChineseNumeral(countIndex)}));
        } else {
            if (view.getId() == R.id.fy_fu_dialog_count_ok) {
                dialog.dismiss();
                Iterator iterator = checkableViews.iterator();
                // Only the first checked view in list order is reported, because the return ends
                // the loop after it. If no view is checked, OK logs nothing.
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    view = (View) iterator.next();
                    if (((Checkable) view).isChecked()) {
                        if (view.getId() == R.id.fy_fu_dialog_count_price) {
                            Context context = this.context;
                            int countIndex = this.countIndex;
                            FuAnalytics.trackEvent(context, String.format("%s价格原因", new Object[] {FuAnalytics.toChineseNumeral(countIndex)}), String.format("第%s次弹出调查弹框时用户点击价格原因按键", new Object[] {FuAnalytics.toChineseNumeral(countIndex)}));
                        } else if (view.getId() == R.id.fy_fu_dialog_count_soft) {
                            Context context = this.context;
                            int countIndex = this.countIndex;
                            FuAnalytics.trackEvent(context, String.format("%s没有手机支付软件", new Object[] {FuAnalytics.toChineseNumeral(countIndex)}), String.format("第%s次弹出调查弹框时用户点击没有手机支付软件按键", new Object[] {FuAnalytics.toChineseNumeral(countIndex)}));
                        } else if (view.getId() == R.id.fy_fu_dialog_count_mistake) {
                            Context context = this.context;
                            int countIndex = this.countIndex;
                            FuAnalytics.trackEvent(context, String.format("%s误操作", new Object[] {FuAnalytics.toChineseNumeral(countIndex)}), String.format("第%s次弹出调查弹框时用户点击误操作按键", new Object[] {FuAnalytics.toChineseNumeral(countIndex)}));
                        } else if (view.getId() == R.id.fy_fu_dialog_count_other) {
                            Context context = this.context;
                            int countIndex = this.countIndex;
                            FuAnalytics.trackEvent(context, String.format("%s其他", new Object[] {FuAnalytics.toChineseNumeral(countIndex)}), String.format("第%s次弹出调查弹框时用户点击其他按键", new Object[] {FuAnalytics.toChineseNumeral(countIndex)}));
                        }
                        return;
                    }
                } while (true);
            } else {
                // Any other click comes from a reason view. Every other view in the list is
                // unchecked, and the clicked view itself is not changed here.
                Iterator iterator1 = checkableViews.iterator();
                do {
                    if (!iterator1.hasNext()) {
                        break;
                    }
                    View view1 = (View) iterator1.next();
                    if (view1 != view) {
                        ((Checkable) view1).setChecked(false);
                    }
                } while (true);
                return;
            }
        }
    }
}
