/*
 * A bottom bar that holds buttons in equal-weight cells and spills extra items into a popup once
 * it holds maxItems cells. init inflates the bar layout and a separate, unattached more layout.
 * addItem fills the bar, then swaps its last cell for a more button whose listener gets this view,
 * and from then on adds cells to the more layout. getMorePopupWindows wraps that layout in a
 * lazily built popup. setEnableShowMoreItem(false) turns off the spill, so every item goes on the
 * bar.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import oms.mmc.R;

public class MMCBottomBarView extends LinearLayout {
    public MMCBottomBarView(Context context) {
        super(context);
        init(context);
    }

    public MMCBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.oms_mmc_bottom_bar_view, this);
        barLayout = (LinearLayout) this.findViewById(R.id.oms_mmc_bottom_banner_layout);

        LayoutInflater mInflater = LayoutInflater.from(context);
        moreLayout = (LinearLayout) mInflater.inflate(R.layout.oms_mmc_bottom_more_layout, null);

    }

    /**
     * Replaces all children, including the inflated bar, with the given layout; barLayout and
     * moreLayout still refer to the views made in init.
     */
    public void setBottomLayout(int resid) {
        this.removeAllViews();

        LayoutInflater mInflater = LayoutInflater.from(this.getContext());
        mInflater.inflate(resid, this);
    }

    public void setBottomLayout(View view) {
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

        this.removeAllViews();
        this.addView(view, barParams);
    }

    public int getBottomBarHeight() {
        return barLayout.getHeight();
    }

    public int getBottomBarWidth() {
        return barLayout.getWidth();
    }

    public ViewGroup getBottomBarLayout() {
        return barLayout;
    }

    public ViewGroup getMoreBarLayout() {
        return moreLayout;
    }

    public Button getInflaterBottomBarItem() {
        LayoutInflater mInflater = LayoutInflater.from(this.getContext());
        return (Button) mInflater.inflate(R.layout.oms_mmc_bottom_item_button, null);
    }

    boolean enableShowMoreItem = true;

    public void setEnableShowMoreItem(boolean enable) {
        enableShowMoreItem = enable;
    }

    /**
     * Bar capacity; changing it after items were added does not move existing ones.
     */
    int maxItems = 4;

    public void setMaxBottomBarItem(int maxItemCount) {
        maxItems = maxItemCount;
    }

    public int getMaxBottomBarItem() {
        return maxItems;
    }

    /**
     * After the bar has spilled, slot maxItems - 1 holds the more button's cell; returns null if
     * that slot is empty.
     */
    public Button getBottomMoreItemButton() {
        View v = barLayout.getChildAt(maxItems - 1);
        if (v == null) {
            return null;
        }
        return (Button) v.findViewById(R.id.mm_ad_modul_bottom_item_button);
    }

    /**
     * Built once around moreLayout, focusable, with a transparent background; later calls return
     * the same window.
     */
    public PopupWindow getMorePopupWindows() {
        if (morePopupWindow == null) {
            morePopupWindow = new PopupWindow(moreLayout,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            morePopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        return morePopupWindow;
    }

    LinearLayout barLayout;
    LinearLayout moreLayout;
    PopupWindow morePopupWindow;

    private boolean moreItemAdded = false;

    /**
     * Each button is wrapped in its own cell first. With maxItems 4, items one to four go on the
     * bar. The fifth finds four cells, so the fourth cell moves to the more layout followed by the
     * fifth, and a more button takes the last bar slot. Later items go straight to the more
     * layout.
     */
    public final void addItem(Button button) {
        LinearLayout layout = getBottomItemLinearLayout();
        layout.addView(button);

        if (enableShowMoreItem) {

            // Bar is full: move the last item into the "more" popup and show the more button instead
            if (!moreItemAdded && barLayout.getChildCount() == maxItems) {

                View view = barLayout.getChildAt(maxItems - 1);
                barLayout.removeView(view);

                View moreBtn = getMoreItemButtonView();
                barLayout.addView(moreBtn);

                moreLayout.addView(view);
                moreLayout.addView(layout);
                moreItemAdded = true;

                return;
            }

            if (barLayout.getChildCount() >= maxItems) {
                moreLayout.addView(layout);
                return;
            }

        }

        barLayout.addView(layout, -1);
    }

    private View getMoreItemButtonView() {
        LayoutInflater mInflater = LayoutInflater.from(this.getContext());
        Button button = (Button) mInflater.inflate(R.layout.oms_mmc_bottom_item_more_button, null);
        LinearLayout layout = getBottomItemLinearLayout();
        layout.addView(button);

        button.setOnClickListener(new MoreButtonClickListener(MMCBottomBarView.this));
        return layout;
    }

    /**
     * Cell that shares the bar width equally through weight 1 and centres its child.
     */
    private LinearLayout getBottomItemLinearLayout() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        LinearLayout layout = new LinearLayout(getContext());
        params.weight = 1.0F;
        params.gravity = Gravity.CENTER;
        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);

        return layout;
    }
}
