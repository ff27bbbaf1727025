/*
 * A top bar inflated from oms_mmc_top_view whose getters look up the left and right buttons, title
 * text and side layouts by id on each call. Those getters therefore return null once setLayout
 * installs a layout without those ids. A popup built lazily from oms_mmc_top_popup_layout can be
 * tied to the right button through setEnablePopupWindows, which installs a
 * TopRightButtonClickListener holding this view.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import oms.mmc.R;

public class MMCTopBarView extends LinearLayout {
    public MMCTopBarView(Context context) {
        super(context);
        init(context);
    }

    public MMCTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.oms_mmc_top_view, this);
    }

    /**
     * Clears the current bar, then inflates resid straight into this view.
     */
    public void setLayout(int resid) {
        this.removeAllViews();

        LayoutInflater mInflater = LayoutInflater.from(this.getContext());
        mInflater.inflate(resid, this);
    }

    public void setLayout(View view) {
        this.removeAllViews();
        this.addView(view);
    }

    public Button getLeftButton() {
        return (Button) this.findViewById(R.id.oms_mmc_top_left_btn);
    }

    public Button getRightButton() {
        return (Button) this.findViewById(R.id.oms_mmc_top_right_btn);
    }

    public TextView getTopTextView() {
        return (TextView) this.findViewById(R.id.oms_mmc_top_title_text);
    }

    public LinearLayout getTopTitleLayout() {
        return (LinearLayout) this.findViewById(R.id.oms_mmc_top_title_layout);
    }

    public LinearLayout getLeftLayout() {
        return (LinearLayout) this.findViewById(R.id.oms_mmc_top_left_layout);
    }

    public LinearLayout getRightLayout() {
        return (LinearLayout) this.findViewById(R.id.oms_mmc_top_right_layout);
    }

    public PopupWindow getPopupWindow() {
        ensurePopupWindow();
        return popupWindow;
    }

    /**
     * Builds the popup and its layout together when either is missing, so both are replaced at
     * once; the window is focusable with a transparent background.
     */
    final void ensurePopupWindow() {
        if (popupLayout == null || popupWindow == null) {

            LayoutInflater mInflater = LayoutInflater.from(this.getContext());
            popupLayout = (ViewGroup) mInflater.inflate(R.layout.oms_mmc_top_popup_layout, null);

            popupWindow = new PopupWindow(popupLayout,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    private ViewGroup popupLayout;
    PopupWindow popupWindow;
    private boolean enablePopupWindows = false;

    /**
     * Needs the current layout to contain the right button id. Passing false removes any click
     * listener from that button, not only the popup one.
     */
    public void setEnablePopupWindows(boolean enable) {
        enablePopupWindows = enable;

        View view = this.findViewById(R.id.oms_mmc_top_right_btn);
        if (enablePopupWindows) {
            view.setOnClickListener(new TopRightButtonClickListener(MMCTopBarView.this));
        } else {
            view.setOnClickListener(null);
        }
    }
}
