/*
 * A title-bar LinearLayout that inflates a default layout into itself and finds its title, left
 * and right layouts and buttons by id on each call. Its children can be replaced wholesale, after
 * which those lookups search only the new children. When popups are enabled, clicking the right
 * button shows a PopupWindow. That window is built lazily from a default layout and kept in two
 * fields shared with PopupClickListener, which calls ensurePopupWindow before showing it.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.feedback;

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

import oms.mmc.lingji.plug.R;

public class MMCTopBarView extends LinearLayout {

	private ViewGroup popupView;
	/**
	 * Package-private so PopupClickListener can read it directly; it stays null until
	 * ensurePopupWindow runs.
	 */
	PopupWindow popupWindow;
	private boolean popupEnabled = false;
	
    public MMCTopBarView(Context context, AttributeSet attr) {
        super(context, attr);
        // The default layout is attached as children of this view, and those children are what the
        // id getters below search.
        inflate(context, R.layout.oms_mmc_top_view, this);
    }
    
    /**
     * 设置顶部标题布局。
     */
    public void setLayout(int layout) {
    	// Clearing first keeps the old bar from staying beside the new one; the getters then find
    	// only ids present in the new layout.
    	removeAllViews();
    	inflate(getContext(), layout, this);
    }
    
    /**
     * 替换顶部标题栏的布局
     */
    public void setLayout(View layout) {
    	removeAllViews();
    	addView(layout);
    }
    
    /**
     * @return 顶部标题TextView
     */
    public TextView getTopTextView() {
    	// Returns null when the current children lack this id, for example after setLayout with a
    	// layout that omits it.
    	return (TextView)findViewById(R.id.oms_mmc_top_title_text);
    }
    
    /**
     * @return 顶部标题布局
     */
    public LinearLayout getTopTitleLayout() {
    	return (LinearLayout)findViewById(R.id.oms_mmc_top_title_layout);
    }

    /**
     * 设置是否啟動彈出窗口。
     * @param enabled 为true时点击右侧按钮弹出窗口
     */
    public void setEnablePopupWindows(boolean enabled) {
    	popupEnabled = enabled;
    	// The current layout must contain the right-button id, because findViewById returns null
    	// otherwise.
    	View v = findViewById(R.id.oms_mmc_top_right_btn);
    	if (popupEnabled) {
        	v.setOnClickListener(new PopupClickListener(this));
    	} else {
    		v.setOnClickListener(null);
    	}
    }
    
    /**
     * 获取popupwindow，尚未创建时由默认布局生成。
     */
    public PopupWindow getPopupWindow() {
    	// Creating the default window here lets callers adjust it before the first click shows it.
    	ensurePopupWindow();
    	return popupWindow;
    }
    
	final void ensurePopupWindow() {
		// 生成默认的popupwindow
		if (popupView == null || popupWindow == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			popupView = (ViewGroup) inflater.inflate(R.layout.oms_mmc_top_popup_layout, null);
			popupWindow = new PopupWindow(popupView,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			// Colour 0 is fully transparent, so the popup layout's own drawing is what shows.
			popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		}
	}
	
    public LinearLayout getLeftLayout() {
    	return (LinearLayout)findViewById(R.id.oms_mmc_top_left_layout);
    }
    
    public LinearLayout getRightLayout() {
    	return (LinearLayout)findViewById(R.id.oms_mmc_top_right_layout);
    }
    
    public Button getLeftButton() {
    	return (Button)findViewById(R.id.oms_mmc_top_left_btn);
    }
    
    public Button getRightButton() {
    	return (Button)findViewById(R.id.oms_mmc_top_right_btn);
    }
}
