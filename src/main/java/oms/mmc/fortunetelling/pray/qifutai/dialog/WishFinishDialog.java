/*
 * Full-screen dialog showing a god's picture, an animated sun and continue and not-continue
 * buttons. onCreate, which Android runs on the first show or create, loads the god by the id given
 * to the constructor and finds both buttons, so setContinueListener and setNotContinueListener
 * only work after that.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

public final class WishFinishDialog extends FullScreenDialog {
	// 上下文环境
	private Context context;

	private Button continueButton, notContinueButton;

	private ImageView sunImage, godImage;

	private int godId;

	public WishFinishDialog(Context context, int godId) {
		super(context, R.style.qifu_xian_dialog);
		this.context = context;
		this.godId = godId;
	}

	public final void setContinueListener(View.OnClickListener listener) {
		continueButton.setOnClickListener(listener);
	}

	public final void setNotContinueListener(View.OnClickListener listener) {
		notContinueButton.setOnClickListener(listener);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);// 调用父类的方法

		setContentView(R.layout.qifu_wish_finish_dialog);// 加载xml布局

		sunImage = (ImageView) findViewById(R.id.qifu_sun);
		godImage = (ImageView) findViewById(R.id.qifu_god);

		// godId must match a stored god, since its URL is read straight from the lookup result;
		// qifu_qingxian is passed as the default image.
		God god = WishStore.getGod(context, godId);
		ImageLoaderHolder.getInstance().displayImage(god.getUrl(), godImage,
				R.drawable.qifu_qingxian);

		// 给ImageView加载动画
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.qifu_sun_anim);
		sunImage.startAnimation(animation);// 给太阳设置动画

		continueButton = (Button) findViewById(R.id.qufu_wish_continue);
		notContinueButton = (Button) findViewById(R.id.qifu_wish_not_continue);
	}
}
