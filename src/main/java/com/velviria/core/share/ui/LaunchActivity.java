/*
 * Shows a full-screen launch image, cached under the URL in the img_url extra, for show_time
 * seconds and then closes it with a fade. Tapping the image closes the screen and hands the action
 * and actioncontent extras to a MessageDispatcher that uses the handler from ShareLaunchManager.
 */
package com.velviria.core.share.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.velviria.core.action.messagehandle.MessageDispatcher;
import com.velviria.core.launch.R;
import com.velviria.core.share.ShareLaunchManager;
import com.velviria.core.share.launch.ImageCache;

public class LaunchActivity extends Activity {
	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String imgUrl = intent.getStringExtra("img_url");
		ImageCache imageCache = new ImageCache(this);
		boolean hasImage = imageCache.hasBitmap(imgUrl);
		if(hasImage==false){
			finish();
		}
		setContentView(R.layout.mmc_launch_guide_layout);
		imageView = (ImageView) findViewById(R.id.mmc_launch_img_main);

		// The action code defaults to 0 when the extra is missing, and it is turned into a string
		// before dispatch.
		final int actionType = intent.getIntExtra("action", 0);
		final String action = intent.getStringExtra("actioncontent");
		
		imageCache = new ImageCache(this);
		imageView.setImageBitmap(imageCache.loadBitmap(imgUrl));
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

				// 点击广告，分发对应的动作
				MessageDispatcher dispatcher = new MessageDispatcher();
				// The handler has to be set on the dispatcher before dispatch is called.
				dispatcher.actionHandler = ShareLaunchManager.getInstance().getMessageHandler();
				dispatcher.dispatch(LaunchActivity.this, String.valueOf(actionType), action);

			}
		});

		// Seconds, converted to milliseconds below; with the default of 0 the page closes as soon
		// as the main thread's queue reaches the posted task.
		int showTime = intent.getIntExtra("show_time", 0);
		if (!isFinishing()) { // 判断当前Activity是否已经结束
			new Handler().postDelayed(new Runnable() {
				public void run() {
					finish();//关闭Launch页面
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);//添加动画	
				}
			}, showTime * 1000);
		}
	}

	// 屏蔽返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// Called when the user presses the back
									// button
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
}
