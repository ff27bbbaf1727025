/*
 * Full-screen dialog with an animated sun and light spots that closes itself four seconds after
 * each show. onCreate starts both animations, and show schedules a DismissTask on a new Timer.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

import oms.mmc.lingji.plug.R;

/**
 * 祈愿成功对话框
 */
public final class WishSuccessDialog extends FullScreenDialog {
	/** 上下文 */
	private Context context;

	/** 太阳图片 */
	private ImageView sunImage;

	/** 光点图片 */
	private ImageView lightSpotImage;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 */
	public WishSuccessDialog(Context context) {
		super(context, R.style.qifu_xian_dialog);
		this.context = context;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.qifu_xuyuan_success_dialog);

		// 初始化太阳图片
		sunImage = (ImageView) findViewById(R.id.qifu_sun);

		lightSpotImage = (ImageView) findViewById(R.id.qi_light_spot_iv);

		// 给ImageView加载动画
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.qifu_sun_anim);
		Animation animation2 = AnimationUtils.loadAnimation(context,
				R.anim.qifu_light_spots);

		sunImage.startAnimation(animation);// 给太阳设置动画
		lightSpotImage.startAnimation(animation2);
	}

	@Override
	public final void show() {
		super.show();// 调用父类中的方法
		// 启动定时器消失
		final Timer timer = new Timer();
		final DismissTask task = new DismissTask(this);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// This runs on the Timer thread; Dialog.dismiss may be called from any thread.
				task.run();
				timer.cancel();
			}
		}, 4000);
	}

}
