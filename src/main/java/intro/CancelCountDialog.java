/*
 * Builds a non-cancelable survey dialog from a custom layout and wires its close, OK and four
 * reason views to one shared CancelCountClickListener. The reason views returned by
 * ViewFinder.findViewWithClick are added to the list the listener already holds, so the listener
 * sees them even though it was created first. countIndex is passed on only for the listener's
 * event labels.
 */
package intro;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.ViewFinder;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.MMCAlertDialog;

@SuppressWarnings({ "deprecation", "unused" })
public final class CancelCountDialog extends MMCAlertDialog {

    public CancelCountDialog(Context context, int countIndex) {
        super(context, R.style.FyCountDialog);

        setCustomView(R.layout.fy_layout_fu_dialog_cancelcount);

        FrameLayout frameLayout = contentLayout;
        @SuppressWarnings("rawtypes")
        List checkableViews = new ArrayList();
        CancelCountClickListener clickListener = new CancelCountClickListener(this, context, countIndex, checkableViews);
        ViewFinder.findViewWithClick(frameLayout, R.id.fy_fu_dialog_count_cancel, clickListener);
        ViewFinder.findViewWithClick(frameLayout, R.id.fy_fu_dialog_count_ok, clickListener);
        checkableViews.add(ViewFinder.findViewWithClick(frameLayout, R.id.fy_fu_dialog_count_price, clickListener));
        checkableViews.add(ViewFinder.findViewWithClick(frameLayout, R.id.fy_fu_dialog_count_soft, clickListener));
        checkableViews.add(ViewFinder.findViewWithClick(frameLayout, R.id.fy_fu_dialog_count_mistake, clickListener));
        checkableViews.add(ViewFinder.findViewWithClick(frameLayout, R.id.fy_fu_dialog_count_other, clickListener));
        // With cancelable off, the back key and outside taps do not dismiss the dialog; only the
        // close and OK views do.
        setCancelable(false);
    }
}
