/*
 * Base dialog sized to the whole display with a window animation and back-key handling that can be
 * taken over. A set backListener receives the back key in place of the normal close, and without
 * one the dialog closes as usual while backEnabled is true.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.lingji.plug.R;

/**
 * 弹窗尺寸为屏幕尺寸的对话框
 */
public class FullScreenDialog extends BaseDialog {

	/**
	 * 按返回键时的监听
	 */
	public BackPressListener backListener;
	/**
	 * 默认按返回键有效
	 */
	private boolean backEnabled = true;

	public FullScreenDialog(Context context, int theme) {
		super(context, theme);
	}

	public FullScreenDialog(Context context) {
		super(context);
	}

	@Override
	public final void setupWindow() {
		// Raw pixel sizes of the display are used, so the window covers the full screen width and
		// height whatever the density.
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		int height = dm.heightPixels;
		int width = dm.widthPixels;

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.height = height;
		p.width = width;
		Window window = getWindow();
		window.setWindowAnimations(R.style.qifuDialogWindowAnim); // 添加动画
		dialogWindow.setAttributes(p);
	}

	/**
	 * 有返回键监听时交给监听处理，否则在 backEnabled 为 true 时关闭
	 */
	@Override
	public void onBackPressed() {
		// A non-null listener consumes the key: the dialog is not closed here, so the listener
		// must dismiss it itself if that is wanted.
		if (backListener != null) {
			backListener.handleBack();
			return;
		}
		if (backEnabled)
			super.onBackPressed();

	}

}
