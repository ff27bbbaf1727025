package oms.mmc.fortunetelling.independent.ziwei.view;

import android.view.View;

/**
 * Callback for size-dependent setup once the slide menu has its layout sizes.
 */
public interface SlideMenuLayoutListener {
	/**
	 * View Layout完毕后的回调
	 * @param v main view
	 * @param menuView menu
	 * @param width 大View的大小
	 * @param height View的大小
	 */
	public abstract void onLayout(View v,View menuView,int width,int height) ;
}
