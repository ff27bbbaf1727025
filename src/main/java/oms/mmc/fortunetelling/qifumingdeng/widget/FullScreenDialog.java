/*
 * Base class for this plugin's dialogs. Subclasses reach only the public constructor, so every
 * instance gets the same fixed style. setFullScreen sizes the window to the display's full pixel
 * width and height and centres it, and each subclass here calls it right after setContentView.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import oms.mmc.lingji.plug.R;

/**
 * 全屏的Dialog的基类
 * 
 */
public class FullScreenDialog extends Dialog {

	/**
	 * 默认构造方法, 使用默认主题
	 * @param context 上下文
	 */
	public FullScreenDialog(Context context) {
		// 设置主题为R.style.qifu_declaration_dialog
		this(context, R.style.qifu_declaration_dialog);
	}

	/**
	 * 构造方法
	 * @param context 上下文
	 * @param theme 主题
	 */
	private FullScreenDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * 设置全屏
	 */
	public final void setFullScreen() {
		// Reads the current display size, so a later rotation is not reflected until setFullScreen
		// runs again.
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		int full_width_pixels = dm.heightPixels;
		int full_height_pixels = dm.widthPixels;

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Despite the local names, the window height gets the display height and the width gets
		// the display width, e.g. a 1080x1920 display gives a 1080-wide, 1920-tall window.
		lp.height = full_width_pixels;
		lp.width = full_height_pixels;
		lp.gravity = Gravity.CENTER;
		// setAttributes is what pushes the changed params to the window.
		getWindow().setAttributes(lp);
	}
}
