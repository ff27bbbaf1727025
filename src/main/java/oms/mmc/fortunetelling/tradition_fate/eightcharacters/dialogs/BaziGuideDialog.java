/*
 * Shows a guide layout in a dialog that the user closes by touching it: taps outside cancel it
 * through the dialog setting, and the touch handler below also dismisses it.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import oms.mmc.lingji.plug.R;

public final class BaziGuideDialog extends Dialog {
    public BaziGuideDialog(Context context) {
        // Uses the same dialog style as the month picker in this package.
        super(context, R.style.Eightcharacters_Bazi_Dialog);
    }

    @Override // android.app.Dialog
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eightcharacters_bazi_guide_dialog);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Any touch that ends with ACTION_UP closes the guide, not only taps outside it.
     */
    @Override // android.app.Dialog
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
