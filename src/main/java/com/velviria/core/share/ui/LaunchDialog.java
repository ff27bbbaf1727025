/*
 * Dialog that shows the image cached for a LaunchData's imgUrl, with a close button that only
 * dismisses it. Tapping the image dismisses the dialog and forwards the data's action and
 * actionContent to a MessageDispatcher that uses ShareLaunchManager's handler.
 */
package com.velviria.core.share.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velviria.core.action.messagehandle.MessageDispatcher;
import com.velviria.core.launch.R;
import com.velviria.core.share.ShareLaunchManager;
import com.velviria.core.share.launch.ImageCache;
import com.velviria.core.share.launch.LaunchData;

public final class LaunchDialog extends Dialog {
	Context context;
	LaunchData adData;
	private ImageView closeView;
	private ImageView imageView;

	/**
	 * Keeps the context for building the ImageCache and for dispatching, and keeps the data that
	 * is read when the dialog is created.
	 */
	public LaunchDialog(Context context, LaunchData adData) {
		super(context, R.style.MMC_Launcher_Activity_Dialog);
		this.context = context;
		this.adData = adData;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mmc_launch_guide_layout_dialog);

		closeView = (ImageView) findViewById(R.id.mmc_launch_img_close);
		imageView = (ImageView) findViewById(R.id.mmc_launch_img_main);
		ImageCache imageCache = new ImageCache(context);
		imageView.setImageBitmap(imageCache.loadBitmap(adData.imgUrl));

		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 点击后取消Dialog显示
				dismiss();
				MessageDispatcher dispatcher = new MessageDispatcher();
				dispatcher.actionHandler = ShareLaunchManager.getInstance().getMessageHandler();
				// The numeric action code is passed as a string, in the same way LaunchActivity
				// dispatches it.
				dispatcher.dispatch(context, String.valueOf(adData.action), adData.actionContent);
			}
		});
	}

}
