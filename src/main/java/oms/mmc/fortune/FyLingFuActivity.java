package oms.mmc.fortune;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.view.ViewHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.guide.listener.OnHighLightClickListener;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.util.RatingPrefs;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.CommentGuideDialog;
import oms.mmc.fu.launch.FuAnalytics;
import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.fu.launch.LingFuPrefs;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.fu.module.manager.FuManager;
import oms.mmc.fu.module.manager.FuStateListener;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.LingFuWrapper;
import intro.DatePickerDialog;
import intro.IntroductionDialog;
import effect.DotParticle;
import effect.SweepParticle;
import oms.mmc.fu.view.EditBySpaceLayout;
import oms.mmc.fu.view.FiveFuView;
import oms.mmc.fu.view.FlowItem;
import oms.mmc.fu.view.FuView;
import oms.mmc.fu.view.JiachiEndListener;
import oms.mmc.fu.view.KaiguangEndListener;
import oms.mmc.fu.view.LingFuAnimHelper;
import oms.mmc.fu.view.LingFuCallback;
import oms.mmc.fu.view.LingFuLayout;
import oms.mmc.fu.view.MaskHideListener;
import oms.mmc.fu.view.NestHorizontalScrollView;
import oms.mmc.fu.view.ShapeFlowView;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.ViewFinder;
import oms.mmc.widget.MMCAlertDialog;

public class FyLingFuActivity extends FuPaymentActivity implements OnHighLightClickListener, FuStateListener, LingFuCallback, View.OnClickListener {
	LingFuLayout layout = null;
	LingFu lingFu = null;
	LingFu paidFu = null;
	int pendingIndex = -1;
	FuManager fuManager = null;

	int type = 0;
	int fuId = 0;
	int cmd = 0;
	private boolean refreshAfterQing = false;

	ImageView imageView = null;
	TextView titleView = null;
	TextView commentView = null;

	private ContentObserver observer = null;
	Bitmap bitmap = null;

	boolean paid = false;

	MMCAlertDialog qianMingDialog = null;

	private MMCAlertDialog gongxiaoDialog = null;

	private MMCAlertDialog tuijianDialog = null;

	DialogInterface.OnClickListener confirmListener = null;

	private boolean needsLoad = false;

	int houNianCount = 0;

	boolean pendingRefresh = false;

	boolean jiachiPrompted = false;

	boolean huafuLayoutOne = false;

	boolean pendingHuafu = false;

	boolean resetRequested = false;

	final AlertDialog createDialog(int title, int message, int positive, int negative, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(this).setMessage(message).setTitle(title).setNegativeButton(negative, listener).setPositiveButton(positive, listener).create();
	}

	/**
	 * Builds the text from the cyclical (干支) year, month, day and hour of the lunar date, each
	 * followed by its unit string.
	 */
	private String formatLunarDate(Calendar date) {
		Lunar cdate = CalendarUtil.solarToLunar(date);
		int year = cdate.getCyclicalYear();
		int month = cdate.getCyclicalMonth();
		int day = cdate.getCyclicalDay();
		int hour = cdate.getCyclicalTime();

		String nyear = Lunar.getCyclicalString(this, year);
		String nmonth = Lunar.getCyclicalString(this, month);
		String nday = Lunar.getCyclicalString(this, day);
		String nhour = Lunar.getCyclicalString(this, hour);

		return nyear + getString(R.string.fy_year) + nmonth + getString(R.string.fy_month) + nday + getString(R.string.fy_day) + nhour + getString(R.string.fy_hour);
	}

	/**
	 * 画FU框、FU箱、背景边角等
	 */
	private void initLingFuLayout(ViewGroup parent) {

		layout = new LingFuLayout(this);
		// Type 7 with id 3 disables tapping. It also gets no flying item view later on.
		if (type == 7 && fuId == 3) {
			layout.tapDisabled = true;
		}
		layout.setAdapter(new FuListAdapter(this));
		parent.addView(layout);

		Context context = layout.getContext();
		layout.touchEnabled = false;
		FrameLayout.LayoutParams backgroundParams = LingFuLayout.newLayoutParams();
		layout.backgroundView = layout.adapter.getBackgroundView();
		backgroundParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
		layout.addView(layout.backgroundView, backgroundParams);

		layout.boxView = new ImageView(context);
		layout.boxView.setImageResource(R.drawable.fy_lingfu_box);
		FrameLayout.LayoutParams boxParams = LingFuLayout.newLayoutParams();
		layout.addView(layout.boxView, boxParams);

		layout.edgeView = new ImageView(context);
		layout.edgeView.setImageResource(R.drawable.fy_lingfu_edge);
		FrameLayout.LayoutParams edgeParams = LingFuLayout.newLayoutParams();
		edgeParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		layout.addView(layout.edgeView, edgeParams);

		layout.operationView = layout.adapter.getOperationView();
		FrameLayout.LayoutParams operationParams = LingFuLayout.newLayoutParams();
		layout.addView(layout.operationView, operationParams);

		layout.scrollView = (NestHorizontalScrollView) HorizontalScrollView.inflate(context, R.layout.fy_layout_fu_container, null);
		layout.fuContainer = (FrameLayout) layout.scrollView.findViewById(R.id.fy_fu_container_ll);
		FrameLayout.LayoutParams scrollParams = LingFuLayout.newLayoutParams();
		scrollParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
		scrollParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
		layout.addView(layout.scrollView, scrollParams);

		// 失效提示
		layout.expiredImageView = new ImageView(context);
		layout.expiredImageView.setImageResource(R.drawable.fy_flxt);
		FrameLayout.LayoutParams expiredImageParams = LingFuLayout.newLayoutParams();
		layout.expiredImageView.setVisibility(View.INVISIBLE);
		layout.addView(layout.expiredImageView, expiredImageParams);

		layout.expiredTipView = new TextView(context);
		layout.expiredTipView.setTextColor(0xFFFFF646);
		layout.expiredTipView.setText(R.string.shiXiaoTip);
		FrameLayout.LayoutParams expiredTipParams = LingFuLayout.newLayoutParams();
		layout.expiredTipView.setVisibility(View.INVISIBLE);
		layout.addView(layout.expiredTipView, expiredTipParams);

		layout.lightOpenView = new ImageView(context);
		layout.lightOpenView.setImageResource(R.drawable.fy_lingfu_light_open);
		FrameLayout.LayoutParams lightOpenParams = LingFuLayout.newLayoutParams();
		layout.addView(layout.lightOpenView, lightOpenParams);
		ViewHelper.a(layout.lightOpenView, 0.0F);

		layout.coverView = new ImageView(context);
		layout.coverView.setImageResource(R.drawable.fy_lingfu_cover);
		FrameLayout.LayoutParams coverParams = LingFuLayout.newLayoutParams();
		layout.addView(layout.coverView, coverParams);

		layout.tipTextView = new TextView(context);
		layout.tipTextView.setTextColor(0xFFFED82A);
		layout.tipTextView.setTextSize(16.0F);
		FrameLayout.LayoutParams tipParams = LingFuLayout.newLayoutParams();
		layout.tipTextView.setVisibility(View.INVISIBLE);
		layout.addView(layout.tipTextView, tipParams);

		layout.bottomView = layout.adapter.getBottomView();
		FrameLayout.LayoutParams bottomParams = LingFuLayout.newLayoutParams();
		bottomParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		layout.addView(layout.bottomView, bottomParams);

		// With an empty adapter, item 0 is still added so the container is never empty. It is left
		// unbound.
		int itemCount = layout.adapter.getCount();
		if (itemCount != 0) {
			for (int i = 0; i < itemCount; i++) {
				FrameLayout.LayoutParams itemParams = LingFuLayout.newLayoutParams();
				View itemView = layout.adapter.getItemView(i);
				layout.fuContainer.addView(itemView, itemParams);
				layout.adapter.bindItem(i, itemView, layout.operationView, 0, false);
			}
		} else {
			FrameLayout.LayoutParams itemParams = LingFuLayout.newLayoutParams();
			layout.fuContainer.addView(layout.adapter.getItemView(0), itemParams);
		}

		layout.maskView = new ImageView(context);
		layout.maskView.setBackgroundResource(R.color.oms_mmc_black_75_transparent);
		FrameLayout.LayoutParams maskParams = LingFuLayout.newLayoutParams();
		maskParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
		maskParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
		layout.addView(layout.maskView, maskParams);
		ViewHelper.a(layout.maskView, 0.0F);

		layout.spellKaiView = new ImageView(context);
		layout.spellKaiView.setBackgroundResource(R.drawable.fy_lingfu_spell_kai);
		FrameLayout.LayoutParams spellKaiParams = LingFuLayout.newLayoutParams();
		layout.addView(layout.spellKaiView, spellKaiParams);
		ViewHelper.a(layout.spellKaiView, 0.0F);

		layout.spellLightView = new ImageView(context);
		layout.spellLightView.setBackgroundResource(R.drawable.fy_lingfu_light);
		FrameLayout.LayoutParams spellLightParams = LingFuLayout.newLayoutParams();
		layout.addView(layout.spellLightView, spellLightParams);
		ViewHelper.a(layout.spellLightView, 0.0F);

		layout.highlightView = new ImageView(context);
		layout.highlightView.setBackgroundResource(R.drawable.fy_lingfu_highlight);
		FrameLayout.LayoutParams highlightParams = LingFuLayout.newLayoutParams();
		layout.addView(layout.highlightView, highlightParams);
		ViewHelper.a(layout.highlightView, 0.0F);

		layout.flowView = new ShapeFlowView(context);
		FrameLayout.LayoutParams flowParams = LingFuLayout.newLayoutParams();
		flowParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
		flowParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
		layout.addView(layout.flowView, flowParams);

		// 飞入粒子，三种图片轮流使用
		Bitmap flewIn1 = layout.decodeBitmap(R.drawable.fy_lingfu_flewin_1);
		Bitmap flewIn2 = layout.decodeBitmap(R.drawable.fy_lingfu_flewin_2);
		Bitmap flewIn3 = layout.decodeBitmap(R.drawable.fy_lingfu_flewin_3);
		List<FlowItem> particles = new ArrayList<>();
		// 20 groups of 4 particles, one per index 0 to 3, give 80 particles. The bitmap cycles 1,
		// 2, 3 with i % 3, so the default case is never reached.
		for (int i = 0; i < 20; i++) {
			switch (i % 3) {
				case 0:
					particles.add(new SweepParticle(layout, 0, flewIn1, i));
					particles.add(new SweepParticle(layout, 1, flewIn1, i));
					particles.add(new SweepParticle(layout, 2, flewIn1, i));
					particles.add(new SweepParticle(layout, 3, flewIn1, i));
					break;
				case 1:
					particles.add(new SweepParticle(layout, 0, flewIn2, i));
					particles.add(new SweepParticle(layout, 1, flewIn2, i));
					particles.add(new SweepParticle(layout, 2, flewIn2, i));
					particles.add(new SweepParticle(layout, 3, flewIn2, i));
					break;
				case 2:
					particles.add(new SweepParticle(layout, 0, flewIn3, i));
					particles.add(new SweepParticle(layout, 1, flewIn3, i));
					particles.add(new SweepParticle(layout, 2, flewIn3, i));
					particles.add(new SweepParticle(layout, 3, flewIn3, i));
					break;
				default:
					break;
			}
		}
		layout.flowView.setShapeEntity(particles);

		if (!layout.tapDisabled) {
			FrameLayout.LayoutParams flyItemParams = LingFuLayout.newLayoutParams();
			layout.flyItemView = layout.adapter.getItemView(0);
			layout.addView(layout.flyItemView, flyItemParams);
			ViewHelper.a(layout.flyItemView, 0.0F);
		}
		FrameLayout.LayoutParams topParams = LingFuLayout.newLayoutParams();
		layout.topView = layout.adapter.getTopView();
		layout.addView(layout.topView, topParams);
		ViewHelper.a(layout.topView, 0.0F);

		layout.setOnLingFuListener(this);
		layout.setMaskState(true, true);
		titleView.setText(lingFu.fuName);// FU名称
		layout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));

		if (type == 7 && fuId == 3) {
			// Index 3 of the 太岁 description array is the tip for id 3; id 4 uses index 4 plus the
			// extra tip text.
			layout.setTeShuFuTipText(getResources().getStringArray(R.array.fy_lingfu_taisui_desc_items)[3]);
		} else if (type == 7 && fuId == 4) {
			layout.setTeShuFuTipText(getResources().getStringArray(R.array.fy_lingfu_taisui_desc_items)[4] + getString(R.string.teShuFuTip));
		}
	}

	private static void pulse(Object view) {
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f, 1f), PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f, 1f), });
		animator.b();
		animator.setDuration(3 * 400);
		animator.g = -1;
		animator.a();
	}

	/**
	 * Does nothing before onCreate has created the handler. A delay of 0 or less posts at once.
	 */
	private void postToHandler(Runnable runnable, int delayMillis) {
		if (handler != null) {
			if (delayMillis > 0) {
				handler.postDelayed(runnable, delayMillis);
			} else {
				handler.post(runnable);
			}
		}
	}

	private Handler handler;

	/**
	 * 提交签名对话框中填写的信息
	 */
	private void submitQianMing(int mode) {
		FrameLayout customLayout = qianMingDialog.contentLayout;
		EditText nameEdit = (EditText) ViewFinder.findView(customLayout, R.id.fy_fu_qianming_edit_name);
		TextView timeText = (TextView) ViewFinder.findView(customLayout, R.id.fy_fu_qianming_text_time);
		EditText addrEdit = (EditText) ViewFinder.findView(customLayout, R.id.fy_fu_qianming_edit_addr);
		String name = nameEdit.getText().toString();
		String time = timeText.getText().toString();
		String addr = addrEdit.getText().toString();
		UserLabel label = (UserLabel) qianMingDialog.extraData;
		// The name is required only when the schedule has a name label, because the name field is
		// hidden otherwise. The time is always required.
		if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(label.labelName) || TextUtils.isEmpty(time)) {
			createDialog(R.string.fy_fu_qianming_tips_1, R.string.fy_fu_qianming_notice_4, R.string.fy_fu_qianming_btn_later, R.string.fy_fu_qianming_btn_now, confirmListener).show();
		} else if (name.length() > 4) {
			Toast.makeText(this, R.string.fy_lingfu_qianming_notice_name, Toast.LENGTH_SHORT).show();
		} else if (addr.length() > 16) {
			Toast.makeText(this, R.string.fy_lingfu_qianming_notice_addr, Toast.LENGTH_SHORT).show();
		} else {
			if (type == 7 && fuId == 4) {
				label.jiaRen = ((EditBySpaceLayout) ViewFinder.findView(customLayout, R.id.jiaren)).toString();
			}
			label.name = name;
			label.time = time;
			label.addr = addr;
			// With a follow-up action, the entry is saved as the default and the action runs once
			// the dialog is gone. Without one, the user is asked to confirm first.
			if (label.next != null) {
				Calendar date = (Calendar) timeText.getTag();
				// Calendar.MONTH is stored as the 0-based value. It is read back with minus one in
				// showQianMingDialog, so the reloaded month is one lower each round trip.
				LingFuPrefs.saveUserMessage(this, name, "" + date.get(Calendar.YEAR), "" + date.get(Calendar.MONTH), "" + date.get(Calendar.DAY_OF_MONTH), "" + date.get(Calendar.HOUR_OF_DAY), addr);
				qianMingDialog.dismiss();
				postToHandler(label.next, 1);
			} else {
				QianMingConfirmListener listener = new QianMingConfirmListener(this, mode, timeText, name, addr);
				createDialog(R.string.fy_base_tips, R.string.fy_fu_qianming_notice_3, R.string.fy_base_ok, R.string.fy_base_cancel, listener).show();
			}
		}
	}

	/**
	 * 显示FU详情对话框，按请符、开光、加持状态及经过的时间设置背景和动画
	 */
	private void showFuDetailDialog(int index, LingFu fu, View view, int fiveFuIndex) {
		Dialog dialog = new Dialog(this, R.style.OMSMMCDialog);
		View contentView = LayoutInflater.from(this).inflate(R.layout.fy_layout_fu_item3, null);
		contentView.setOnClickListener(new FuDetailClickListener(this, dialog));
		dialog.setContentView(contentView);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		contentView.findViewById(R.id.fy_fu_item_preoption).setOnClickListener(this);
		// The dialog spans the screen minus 29 dp in each direction.
		lp.width = display.getWidth() - ChannelUtils.dipToPx(this, 29.0f);
		lp.height = display.getHeight() - ChannelUtils.dipToPx(this, 29.0f);
		dialog.getWindow().setAttributes(lp);
		LingFu current = ((FuListAdapter) layout.getAdapter()).getLingFu(index);
		FuView fuView = (FuView) ViewFinder.findView(contentView, R.id.fy_fu_item_fuview);
		ImageView fuBg = (ImageView) ViewFinder.findView(contentView, R.id.fu_bg);
		fuView.setFontSize(2.0f);
		ImageView backLight = (ImageView) ViewFinder.findView(contentView, R.id.fy_fu_item_bcklight);
		ShapeFlowView flowView = (ShapeFlowView) ViewFinder.findView(contentView, R.id.fy_fu_item_flow);
		fu.fiveFuIndex = fiveFuIndex;
		// Assumes view is a FiveFuView; any other view throws ClassCastException.
		fuView.setImageBitmap(LingFuDataUtils.toFuBitmap(BitmapFactory.decodeResource(getResources(), ((FiveFuView) view).fuResId)));
		if (current.userLabel != null) {
			if (TextUtils.isEmpty(current.userLabel.name) && TextUtils.isEmpty(current.userLabel.time) && TextUtils.isEmpty(current.userLabel.addr)) {
				fuView.setUserLabel(null);
			} else {
				fuView.setUserLabel(current.userLabel);
			}
		} else {
			fuView.setUserLabel(null);
		}
		long now = System.currentTimeMillis();
		long lastTime = current.lastTime;
		long firstJiachiTime = current.firstJiachiTime;
		// 5184000000L 为60天，3888000000L 为45天，1296000000L 为15天，31536000000L 为365天
		if (current.isJiachi()) {
			fuBg.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
			// Red blinking only when both hold: the 60-day-per-加持 window from the first 加持 has run
			// out (jiachiNumber 3 gives 180 days), and the last action is more than 60 days old.
			if (now - firstJiachiTime > 5184000000L * current.jiachiNumber && now - lastTime > 5184000000L) {
				// The blinking animator is cached in the view's tag so repeated calls reuse one
				// animator. It is stored only when it is first started.
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator == null) {
					animator = ObjectAnimator.ofFloat(fuView, "alpha", 0.65F, 1.0F, 0.65F).setDuration(2000L);
					animator.h = 2;
					animator.g = -1;
				}
				if (!animator.g()) {
					animator.a();
					fuView.setTag(animator);
				}
				fuView.setBackgroundResource(R.drawable.fy_flxt_bg_red);
			} else {
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator != null) {
					animator.b();
					fuView.setAlpha(1.0F);
				}
				fuBg.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
				fuView.setBackgroundResource(0);
			}
			// The glow and particles stop once the last action is over a year plus 60 days per 加持
			// old. For jiachiNumber 1 that is 365 + 60 = 425 days. The second test is implied by
			// the first whenever jiachiNumber is not negative.
			if (now - lastTime > 31536000000L + current.jiachiNumber * 1000L * 60L * 60L * 24L * 60L && now - lastTime > 31536000000L) {
				backLight.setVisibility(View.INVISIBLE);
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator != null) {
					animator.b();
					fuView.setAlpha(1.0F);
				}
				flowView.stopFlow();
				flowView.setVisibility(View.INVISIBLE);
			} else {
				flowView.setVisibility(View.VISIBLE);
				if (!flowView.isFlowing()) {
					List<FlowItem> dots = new ArrayList<>();
					for (int i = 0; i < 30; i++) {
						dots.add(new DotParticle(Math.random() * 40.0, contentView));
					}
					flowView.setShapeEntity(dots);
				}
				flowView.startFlow(null);
				backLight.setVisibility(View.VISIBLE);
				ObjectAnimator lightAnimator = (ObjectAnimator) backLight.getTag();
				if (lightAnimator == null) {
					lightAnimator = ObjectAnimator.ofFloat(backLight, "alpha", 0.0F, 1.0F, 0.0F).setDuration(6000L);
					lightAnimator.h = 2;
					lightAnimator.g = -1;
					backLight.setTag(lightAnimator);
				}
				lightAnimator.a();
			}
		} else if (current.isKaiguang()) {
			fuBg.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
			// A 开光 FU turns to the default background and blinks yellow after 45 days without
			// action.
			if (now - lastTime > 3888000000L) {
				fuBg.setBackgroundResource(R.drawable.fy_lingfu_default);
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator == null) {
					animator = ObjectAnimator.ofFloat(fuView, "alpha", 0.65F, 1.0F, 0.65F).setDuration(2000L);
					animator.h = 2;
					animator.g = -1;
				}
				if (!animator.g()) {
					animator.a();
					fuView.setTag(animator);
				}
				fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
			} else {
				fuBg.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
				fuView.setBackgroundResource(0);
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator != null) {
					animator.b();
					fuView.setAlpha(1.0F);
				}
			}
			// The back light stays on for up to 365 days after the last action.
			if (now - lastTime <= 31536000000L) {
				backLight.setVisibility(View.VISIBLE);
				ObjectAnimator lightAnimator = (ObjectAnimator) backLight.getTag();
				if (lightAnimator == null) {
					lightAnimator = ObjectAnimator.ofFloat(backLight, "alpha", 0.0F, 1.0F, 0.0F).setDuration(6000L);
					lightAnimator.h = 2;
					lightAnimator.g = -1;
					backLight.setTag(lightAnimator);
				}
				lightAnimator.a();
			} else {
				backLight.setVisibility(View.INVISIBLE);
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator != null) {
					animator.b();
					fuView.setAlpha(1.0F);
				}
			}
		} else if (current.isQingfu()) {
			// A FU that has only been 请 blinks yellow after 15 days without action.
			if (now - lastTime > 1296000000L) {
				fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator == null) {
					animator = ObjectAnimator.ofFloat(fuView, "alpha", 0.65F, 1.0F, 0.65F).setDuration(2000L);
					animator.h = 2;
					animator.g = -1;
				}
				if (!animator.g()) {
					animator.a();
					fuView.setTag(animator);
				}
			} else {
				fuView.setBackgroundResource(0);
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator != null) {
					animator.b();
					fuView.setAlpha(1.0F);
				}
			}
			if (now - lastTime <= 31536000000L) {
				layout.refreshStatus();
				huafuLayoutOne = false;
			} else {
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator != null) {
					animator.b();
					fuView.setAlpha(1.0F);
				}
			}
		}
		dialog.show();
	}

	private void showQianMingDialog(UserLabel schedule) {
		showQianMingDialog(schedule, 0);
	}

	/**
	 * 显示回填信息的对话框
	 */
	private void showQianMingDialog(UserLabel schedule, int mode) {
		if (qianMingDialog != null && qianMingDialog.isShowing()) {
			qianMingDialog.dismiss();
		}

		qianMingDialog = new MMCAlertDialog(this, R.style.FyQianMingDialog);
		qianMingDialog.setButtons(R.string.fy_base_ok, R.string.fy_base_cancel, new FuConfirmListener(this, mode));
		// 太岁第4个FU使用带家人输入的布局
 		if (type == 7 && fuId == 4) {
			qianMingDialog.setCustomView(R.layout.fy_layout_fu_dialog_qianming2);
		} else {
			qianMingDialog.setCustomView(R.layout.fy_layout_fu_dialog_qianming);
		}
		qianMingDialog.extraData = schedule;

		FrameLayout customLayout = qianMingDialog.contentLayout;

		TextView nameLabel = (TextView) ViewFinder.findView(customLayout, R.id.fy_fu_qianming_label_name);
		TextView timeLabel = (TextView) ViewFinder.findView(customLayout, R.id.fy_fu_qianming_label_time);
		TextView addrLabel = (TextView) ViewFinder.findView(customLayout, R.id.fy_fu_qianming_label_addr);

		EditText nameEdit = (EditText) ViewFinder.findView(customLayout, R.id.fy_fu_qianming_edit_name);
		TextView timeText = (TextView) ViewFinder.findView(customLayout, R.id.fy_fu_qianming_text_time);
		EditText addrEdit = (EditText) ViewFinder.findView(customLayout, R.id.fy_fu_qianming_edit_addr);

		if (!TextUtils.isEmpty(schedule.labelName)) {
			nameLabel.setText(schedule.labelName);
		} else {
			nameLabel.setVisibility(View.GONE);
			nameEdit.setVisibility(View.GONE);
		}
		timeLabel.setText(schedule.labelTime);
		addrLabel.setText(schedule.labelAddr);

		nameEdit.setText("");
		timeText.setText("");
		addrEdit.setText("");

		// Saved fields are comma-separated in the order name, year, month, day, hour, and
		// optionally address. Fewer than five fields, or non-numeric ones, throw here.
		if (mode == 0 && LingFuPrefs.getUserMessage(this) != null) {
			String ss = LingFuPrefs.getUserMessage(this);
			String[] arr = ss.split(",");
			if (arr != null) {
				Calendar c = Calendar.getInstance();
				c.set(Calendar.YEAR, Integer.parseInt(arr[1]));
				c.set(Calendar.MONTH, Integer.parseInt(arr[2]) - 1);
				c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(arr[3]));
				c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[4]));
				timeText.setText(formatLunarDate(c));
				nameEdit.setText(arr[0]);
				if (arr.length > 5) {
					addrEdit.setText(arr[5]);
				}
				// The Calendar is kept in the tag because the visible text is the lunar cyclical
				// form, which submitQianMing cannot parse back.
				timeText.setTag(c);

			}
		}

		DatePickerDialog d = new DatePickerDialog(this, new LunarDateCallback(this, timeText));
		timeText.setOnClickListener(new ShowDialogClickListener(this, d));

		qianMingDialog.show();
	}

	private void showFreeNotice(int mode) {
		// Mode 0 is a free 开光 and mode 1 a free 加持. Notice 0/2 is for a FU not yet 请, 1/3 for one
		// already 请 but not 开光. With no lingFu, nothing is shown.
		if (lingFu != null && !lingFu.isQingfu()) {
			if (mode == 0) {
				showNoticeDialog(0);
			} else {
				showNoticeDialog(2);
			}

		} else if (lingFu != null && !lingFu.isKaiguang()) {
			if (mode == 0) {
				showNoticeDialog(1);
			} else {
				showNoticeDialog(3);
			}

		}
	}

	/**
	 * FU详情页面普通初始化显示Fu
	 */
	private void onFuListLoaded(List<List<LingFuWrapper>> fuWrapperList) {
		lingFu = LingFuDataUtils.findFuById(fuWrapperList, type - 1, fuId);
		initLingFuLayout((FrameLayout) ViewFinder.findView(FyLingFuActivity.this, R.id.fy_fu_operation));
		confirmListener = new ConfirmCancelListener(this);
		updateCommentVisibility();
	}

	private void handleFreeLaunch() {
		if (shouldFree) {
			if (freePayType == PaymentParams.PayType.KAIGUANG.getValue()) {
				showFreeNotice(0);
			} else if (freePayType == PaymentParams.PayType.JIACHI.getValue()) {
				showFreeNotice(1);
			}
		}
	}

	private void showNoticeDialog(int mode) {
		MMCAlertDialog dialog = new MMCAlertDialog(this, R.style.FyNotiDialog);
		dialog.setButtons(R.string.fy_base_ok, R.string.fy_fu_pay_notice_cancel, new FuDialogClickListener(this, dialog, mode));
		dialog.setCancelable(false);

		// Any mode outside 0 to 3 falls back to the generic 请符 tip.
		int messageId = R.string.fy_fu_noti_qingfu_tip;
		if (mode == 0) {
			messageId = R.string.lingji_kg_free_no_qing;
		} else if (mode == 1) {
			messageId = R.string.lingji_kg_free_al_qing;
		} else if (mode == 2) {
			messageId = R.string.lingji_jc_free_no_qing;
		} else if (mode == 3) {
			messageId = R.string.lingji_jc_free_al_qing;
		}

		String ss = getResources().getString(messageId, lingFu.fuName);
		// The message is written into the default content views, so a replaced content view is
		// rejected before use.
		if (!dialog.showDefaultContent) {
			throw new RuntimeException("You have been changed the default ContentView.");
		}
		dialog.messageText.setText(ss);
		dialog.rightButton.setBackgroundResource(R.drawable.fy_lingfu_btn_pay);
		dialog.leftButton.setBackgroundResource(R.drawable.fy_lingfu_btn_cancel);
		dialog.show();
	}

	private void keepScreenOn() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void showIntroductionDialog() {
		IntroductionDialog dialog = new IntroductionDialog(this, 3);
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		dialog.getWindow().setAttributes(lp);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	private void postTask() {
		postToHandler(new PostedTask(this), 0);
	}

	private void clearKeepScreenOn() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected final PaymentParams preparePayment(PaymentParams paramsInput) {
		LingFu fu = null;

		// With nothing paid yet, a reset copy of the shown FU is sent, so payment starts from a
		// clean state. Otherwise a copy of the paid FU carries its 开光/加持 state. Either way the
		// field itself is never handed out.
		if (paidFu == null) {
			fu = lingFu.clone();
			fu.reset();
		} else {
			fu = paidFu.clone();
		}

		paramsInput.fu = fu;
		return paramsInput;
	}

	@Override
	public final void setCurrentIndex(int index) {
		runOnUiThread(new SelectFuRunnable(this, index));
	}

	@Override
	protected final void onPaySuccess(String input) {
		super.onPaySuccess(input);

		paid = true;
		fuManager.requestLingFu();

		// input is the numeric pay type as a string. A non-numeric value throws
		// NumberFormatException here, after paid is set and data reload has been started.
		switch (PaymentParams.PayType.valueOf(Integer.valueOf(input).intValue())) {
			case QING:
				// The layout refresh for 请 waits until onLingFuListLoaded delivers the reloaded list.
				refreshAfterQing = true;
				break;
			case KAIGUANG:
				paidFu.setKaiguang();
				paidFu.lastTime = System.currentTimeMillis();
				layout.animHelper.createSpellAnimator(new KaiguangEndListener(layout), 0).a();
				keepScreenOn();
				break;

			case JIACHI:
				paidFu.setJiachi();
				paidFu.lastTime = System.currentTimeMillis();

				if (paidFu.jiachiNumber != 0) {
					// Each 加持 extends the window by 60 days, so with jiachiNumber 2 the window is
					// 120 days from firstJiachiTime. Once it has passed, the count restarts at 1
					// from now; otherwise the count grows by one.
					if (System.currentTimeMillis() - paidFu.firstJiachiTime > 1000L * 60 * 60 * 24 * 60 * paidFu.jiachiNumber) {
						paidFu.firstJiachiTime = System.currentTimeMillis();
						paidFu.jiachiNumber = 1;
					} else {
						paidFu.jiachiNumber++;
					}
				} else {
					paidFu.firstJiachiTime = System.currentTimeMillis();
					paidFu.jiachiNumber++;
				}
				layout.animHelper.createSpellAnimator(new JiachiEndListener(layout), 1).a();
				keepScreenOn();
				break;
		}
	}

	@Override
	public final void onLingFuListLoaded(List<List<LingFuWrapper>> wrappers) {
		// Each flag is cleared before it is acted on, so one data load triggers each deferred
		// action only once.
		if (refreshAfterQing) {
			refreshAfterQing = false;
			lingFu = LingFuDataUtils.findFuById(wrappers, type - 1, fuId);
			// In INIT_HALF the slide view goes from half height up to 0, then down to 95% of its
			// height. For a height of 400 px that is 200, then 0, then 380.
			if (layout.status == LingFuLayout.Status.INIT_HALF) {
				LingFuAnimHelper animHelper = layout.animHelper;
				animHelper.layout.setTeShuFuTipStatus(false);
				AnimatorSet animatorSet = new AnimatorSet();
				float endY = LingFuLayout.getSlideView(animHelper.layout).getHeight() * 0.95F;
				float startY = LingFuLayout.getSlideView(animHelper.layout).getHeight() * 0.5F;
				animatorSet.b(ObjectAnimator.ofFloat(LingFuLayout.getSlideView(animHelper.layout), "translationY", startY, 0.0F, 0.0F).setDuration(1000L),
						ObjectAnimator.ofFloat(LingFuLayout.getSlideView(animHelper.layout), "translationY", 0.0F, endY, endY).setDuration(1000L));
				animatorSet.a(new MaskHideListener(animHelper));
				animatorSet.a();
			} else {
				// The current child is moved to the last slot's layout, and a fresh item view is
				// inserted at the current position. This rebuilds the item in place with its new
				// state.
				View childAt = layout.fuContainer.getChildAt(layout.getCurrentPostion());
				int childCount = layout.fuContainer.getChildCount();
				FrameLayout.LayoutParams params = layout.applyItemLayout(childCount, LingFuLayout.newLayoutParams());
				params.rightMargin = layout.itemMargin;
				childAt.setLayoutParams(params);
				View itemView = layout.adapter.getItemView(layout.getCurrentPostion());
				int currentPosition = layout.getCurrentPostion();
				FrameLayout.LayoutParams itemParams = layout.applyItemLayout(currentPosition, LingFuLayout.newLayoutParams());
				layout.fuContainer.addView(itemView, layout.getCurrentPostion(), itemParams);
				layout.updateItems();
				layout.updateOperationState();
				layout.scrollToItem(layout.getCurrentPostion());
				layout.adapter.bindItem(layout.getCurrentPostion(), layout.getCurrentCentre(), layout.operationView, 1, true);
			}
		}

		if (pendingRefresh) {
			layout.refreshFlag = true;

			pendingRefresh = false;
			lingFu = LingFuDataUtils.findFuById(wrappers, type - 1, fuId);
		}
		// The layout is built only after the first load when onCreate found no cached list.
		if (needsLoad) {
			needsLoad = false;
			onFuListLoaded(wrappers);
		}

	}

	@Override
	public final void onHighLightClick(HighLightView viewHighLightView) {
		viewHighLightView.remove();
	}

	@Override
	public final void setAnimating(boolean flag) {
		runOnUiThread(new ToggleStateRunnable(this, flag));
	}

	@Override
	public final void notifyFlip(boolean flag) {
		if (flag) {

			final Dialog dialog = new Dialog(this, R.style.OMSMMCDialog);
			dialog.setContentView(R.layout.fy_layout_fu_dialog_huafu_finish);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			Display display = getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			int w = ChannelUtils.dipToPx(FyLingFuActivity.this, 29.0f);
			lp.width = display.getWidth() - w;
			dialog.getWindow().setAttributes(lp);
			dialog.findViewById(R.id.huafu_ok).setOnClickListener(new RemoveOperationViewListener(this, dialog));
			dialog.show();
		} else {
			Toast.makeText(this, R.string.failToHuafu, Toast.LENGTH_SHORT).show();
		}

	}

	public final void updateCommentVisibility() {
		if (commentView != null) {
			commentView.setVisibility(View.GONE);

			// The comment entry stays hidden when the user has already rated, the channel is
			// excluded, the app is a GM build, the online "comment" switch is not "true", or for
			// 太岁 ids 3 to 5.
			if (RatingPrefs.hasChannel(FyLingFuActivity.this) || RatingPrefs.isRated(FyLingFuActivity.this)) {
				return;
			}
			if (app.isGm()) {
				return;
			}

			MobclickAgent.updateOnlineConfig(this);
			boolean showComment = "true".equals(MobclickAgent.getConfigParams(this, "comment")) ? true : false;
			if (!showComment) {
				return;
			}

			if (type == 7 && (fuId == 3 || fuId == 4 || fuId == 5)) {
				return;
			}

			if (lingFu != null && !lingFu.isQingfu()){
				titleView.setVisibility(View.VISIBLE);
				commentView.setVisibility(View.VISIBLE);
				pulse(commentView);
			} else if (paidFu == null) {
				layout.setMaskState(false, true);
				titleView.setVisibility(View.VISIBLE);
				commentView.setVisibility(View.VISIBLE);
				pulse(commentView);
			}
		}
	}

	public final void scheduleFreeTrial() {
		// 延时一秒
		if (lingFu != null) {
			// A free trial is scheduled when the FU has neither 开光 nor 加持, or when nothing has
			// been paid in this screen.
			if ((!lingFu.isKaiguang() && !lingFu.isJiachi()) || paidFu == null) {
				layout.postDelayed(new FreeTrialRunnable(this), 1000);
			}
		}

	}

	@Override
	public final void onShowStart() {
		int delay = 200;
		// A 太岁 id-3 FU with a single entry waits 2 s before the label step instead of 200 ms.
		if (type == 7 && fuId == 3 && lingFu.list.size() == 1) {
			delay = 2000;
		}
		runOnUiThread(new RefreshRunnable(this));
		postToHandler(new UserLabelRunnable(this), delay);
	}

	@Override
	public final void onPrevAnimStart() {
		runOnUiThread(new RefreshAllRunnable(this));
	}

	@Override
	public final void onNextAnimStart() {
		runOnUiThread(new ReloadRunnable(this));
	}

	@Override
	public final void onClickReset() {
		// Touch is ignored while the layout is animating. Without a paid FU, nothing happens.
		if (layout.touchEnabled && paidFu != null) {
			if (paidFu.isQingfu() && !paidFu.isKaiguang()) {
				// 未开光，弹开光对话框
				showPayDialog(PaymentParams.PayType.KAIGUANG);
			} else if (paidFu.isKaiguang() && !paidFu.isJiachi()) {
				// 开光未加持，弹加持对话框
				showPayDialog(PaymentParams.PayType.JIACHI);
			} else if (paidFu.isJiachi()) {
				// 已加持，弹加持对话框
				showPayDialog(PaymentParams.PayType.JIACHI);
			}
		}

	}

	@Override
	public final void onAnimationReset() {
		if (paid) {
			fuManager.requestLingFu();
		}
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// When MainActivity is the task root, it gets result code 50 with the paid flag and type.
		// Otherwise the home screen is started before finishing.
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
		if (tasks != null) {
			String cmpName = tasks.get(0).baseActivity.getClassName();
			if ("oms.mmc.fortune.HomeActivity".equalsIgnoreCase(cmpName)) {
				Intent intent = new Intent();
				intent.putExtra("ext_flag", paid);
				intent.putExtra("ext_data", type);
				setResult(50, intent);
			} else {
				LingFuLauncher.startHomeActivity(this);
			}
		} else {
			LingFuLauncher.startHomeActivity(this);
		}
		finish();
	}

	private BaseLingJiApplication app;
	private UserSession userSession;

	public final boolean showHouNianIfNeeded() {
		boolean mHasHouNian = false;
		String channel = ChannelUtils.getManifestMetaData(this, ApiConfig.lingjiChannel);
		// Only the GM channel's 大德福运 FU (type 7, id 2) checks the 后念 count. A missing or
		// non-numeric value counts as having none.
		if (channel.equals("lingjimiaosuan_gm")) {
			if (type == 7 && fuId == 2) {
				userSession = ((BaseLingJiApplication) getApplication()).getUserService();
				try {
					String hounian = userSession.getProperty("lingji_gm_ddfy_hounian");
					if (StringUtils.isEmpty(hounian)) {
						return mHasHouNian;
					}
					houNianCount = Integer.parseInt(hounian);
				} catch (NumberFormatException e) {
					houNianCount = 0;
					e.printStackTrace();
					return mHasHouNian;
				}
				if (houNianCount > 0) {
					layout.postDelayed(new FreeLingFuRunnable(this), 1000);
					mHasHouNian = true;
				}
			}
		}
		return mHasHouNian;
	}

	@Override
	public void onBackPressed() {
		if (layout != null) {
			layout.scrollNext();
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.fy_fu_operation_item_bottom_status_image) {


			if (layout.touchEnabled) {
				if (paidFu != null) {
					if (paidFu.isQingfu() && !paidFu.isKaiguang()) {
						showPayDialog(PaymentParams.PayType.KAIGUANG);
					} else if (paidFu.isKaiguang() && !paidFu.isJiachi()) {
						showPayDialog(PaymentParams.PayType.JIACHI);
					} else if (paidFu.isJiachi()) {
						// The upgrade prompt appears only while neither flag is set. After that,
						// the 加持 payment opens directly.
						if (jiachiPrompted || huafuLayoutOne) {
							showPayDialog(PaymentParams.PayType.JIACHI);
						} else {
							Dialog upgradeDialog = new Dialog(FyLingFuActivity.this, R.style.OMSMMCDialog);
							upgradeDialog.setContentView(R.layout.fy_layout_fu_dialog_jiachi);
							upgradeDialog.setCancelable(true);
							upgradeDialog.setCanceledOnTouchOutside(true);
							Display display = getWindowManager().getDefaultDisplay();
							WindowManager.LayoutParams lp = upgradeDialog.getWindow().getAttributes();
							int w = ChannelUtils.dipToPx(FyLingFuActivity.this, 29.0f);
							lp.width = display.getWidth() - w;
							upgradeDialog.getWindow().setAttributes(lp);
							upgradeDialog.findViewById(R.id.huafu_yes).setOnClickListener(new ConfirmDismissListener(this, upgradeDialog));
							upgradeDialog.findViewById(R.id.huafu_no).setOnClickListener(new DismissListener(this, upgradeDialog));
							upgradeDialog.show();
						}

					}
				} else if (!showHouNianIfNeeded()) {
					showPayDialog(PaymentParams.PayType.QING);
				}


			}
		} else if (v.getId() == R.id.huafu) {

			if (layout.touchEnabled) {
				if (paidFu != null) {
					if (paidFu.userLabel == null) {
						Toast.makeText(FyLingFuActivity.this, R.string.noUserLabel, Toast.LENGTH_LONG).show();
					} else {
						Dialog upgradeDialog = new Dialog(FyLingFuActivity.this, R.style.OMSMMCDialog);
						if (huafuLayoutOne) {
							upgradeDialog.setContentView(R.layout.fy_layout_fu_dialog_huafu);
						} else {
							upgradeDialog.setContentView(R.layout.fy_layout_fu_dialog_huafu2);
						}
						upgradeDialog.setCancelable(false);
						upgradeDialog.setCanceledOnTouchOutside(false);
						Display display = getWindowManager().getDefaultDisplay();
						WindowManager.LayoutParams lp = upgradeDialog.getWindow().getAttributes();
						int w = ChannelUtils.dipToPx(FyLingFuActivity.this, 29.0f);
						lp.width = display.getWidth() - w;
						upgradeDialog.getWindow().setAttributes(lp);
						upgradeDialog.findViewById(R.id.huafu_ok).setOnClickListener(new PayConfirmListener(this, upgradeDialog));
						upgradeDialog.findViewById(R.id.huafu_cancle).setOnClickListener(new DismissDialogListener(this, upgradeDialog));
						upgradeDialog.show();
					}
				} else {
					Toast.makeText(FyLingFuActivity.this, R.string.xianQingFu, Toast.LENGTH_SHORT).show();
				}
			}

		} else if (v.getId() == R.id.fy_fu_item_top_image) {
			if (layout.touchEnabled) {
				showQianMingDialog(lingFu.userLabel, 0);
			}
		} else if (v.getId() == R.id.fy_top_back_image) {
			layout.scrollNext();
		} else if (v.getId() == R.id.fy_top_menu_image) {
			if (gongxiaoDialog == null) {
				gongxiaoDialog = new MMCAlertDialog(FyLingFuActivity.this, R.style.FyGongXiaoDialog);
				gongxiaoDialog.setCustomView(R.layout.fy_layout_fu_dialog_gongxiao);
				gongxiaoDialog.setCanceledOnTouchOutside(true);
			}
			// Type is 1-based for the array index, and the id indexes directly into the type's 功效
			// strings.
			String[] gongxiaoArr = getResources().getStringArray(LingFuResourceIds.gongxiaoIds[lingFu.getType() - 1]);
			String message = gongxiaoArr[lingFu.getId()];
			TextView messageView = (TextView) ViewFinder.findView(gongxiaoDialog.contentLayout, R.id.fy_dialog_gongxiao_message);
			messageView.setText(message);
			gongxiaoDialog.show();
		} else if (v.getId() == R.id.fy_dialog_tuijian_cancel) {
			tuijianDialog.dismiss();
		} else if (v.getId() == R.id.fy_dialog_tuijian_link) {
			tuijianDialog.dismiss();
			String url = (String) v.getTag();
			if (!TextUtils.isEmpty(url)) {
				WebBrowserActivity.launch(this, url);
			}
			FuAnalytics.trackEvent(this, "在线测算", "在线测算");
			if (getString(R.string.fy_tuijian_link_jingpi).equals(url)) {
				FuAnalytics.trackEvent(this, "八字精批", "精品推荐中点击八字精批次数");
			} else if (getString(R.string.fy_tuijian_link_hehun).equals(url)) {
				FuAnalytics.trackEvent(this, "八字合婚", "精品推荐中点击八字合婚次数");
			} else if (getString(R.string.fy_tuijian_link_doushu).equals(url)) {
				FuAnalytics.trackEvent(this, "紫微斗数", "精品推荐中点击紫微斗数次数");
			}
		} else if (v.getId() == R.id.fy_dialog_tuijian_qing1 || v.getId() == R.id.fy_dialog_tuijian_qing2) {
			tuijianDialog.dismiss();
			if (v.getTag() != null) {
				int rid = ((Integer) v.getTag()).intValue();
				int t = LingFu.getType(rid);
				int i = LingFu.getId(rid);
				LingFuLauncher.startLingFuActivity(this, t, i, 1);
			}
		} else if (v.getId() == R.id.fy_fu_item_preoption) {
			// Assumes a FU has been paid. Its flags, id and five-FU index are saved for the live
			// wallpaper to read.
			int flag = paidFu.getFlags();
			String pid = paidFu.getFuId();
			int index = paidFu.fiveFuIndex;
			getSharedPreferences("wp_setting", Context.MODE_PRIVATE).edit()
					.putInt("wp_f_flag", flag)
					.putString("wp_f_pid", pid)
					.putInt("wp_f_index", index).commit();
			Intent intent = new Intent("android.intent.action.SET_WALLPAPER");
			intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
			startActivity(intent);
			Toast.makeText(this, getString(R.string.fy_wallpager_choice, getString(R.string.lingji_app_name)), Toast.LENGTH_LONG).show();
		} else if (v.getId() == R.id.fy_fu_operation_item_bottom_comment_text) {
			RatingPrefs.onFirstLaunch(this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fy_activity_fu);

		handler = new Handler(Looper.getMainLooper());
		fuManager = FuManager.getInstance(getApplicationContext());
		fuManager.addListener(this);

		type = getIntent().getIntExtra("ext_data", 1);
		fuId = getIntent().getIntExtra("ext_data_1", 0);
		cmd = getIntent().getIntExtra("ext_flag", 0);
		freePayType = getIntent().getIntExtra("ext_data_6", 0);
		launchAction = getIntent().getStringExtra("ext_data_7");
		launchExtraLong = getIntent().getLongExtra("ext_data_8", 0);
		adv_id = getIntent().getStringExtra("ext_data_9");
		// Only the "launch_free_fu" action enables the free flow.
		if (!StringUtils.isEmpty(launchAction) && launchAction.equals("launch_free_fu"))
			shouldFree = true;


		int tag = getIntent().getIntExtra("ext_tag", 0);
		app = (BaseLingJiApplication) appProvider.getApplication();

		if (tag == 1) {
			FuAnalytics.trackMorningReminder(FyLingFuActivity.this);
		} else if (tag == 2) {
			FuAnalytics.trackEveningReminder(FyLingFuActivity.this);
		}

		List<List<LingFuWrapper>> fuWrapperList = fuManager.getLingFuList();

		observer = new LingFuObserver(this, new Handler());

		// No cached list: needsLoad makes onLingFuListLoaded build the layout once the load finishes.
		if (fuWrapperList == null) {// 启动线程读取FU列表
			needsLoad = true;
			fuManager.requestLingFu();
		} else {// 显示FU详情页面
			onFuListLoaded(fuWrapperList);
		}

		postToHandler(new UpdateViewRunnable(this), 2000);
		MobclickAgent.onEvent(this, "highincome_dadefuyun_analyse", "灵符操作");
	}

	@Override
	public void onDestroy() {
		// The bitmap is recycled before super.onDestroy, and the field is cleared so it is not
		// reused.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		super.onDestroy();
		RatingPrefs.setMarketingEnabled(this, false);
	}

	@Override
	protected void onPause() {
		// The observer and listener are dropped while paused and added again in onResume, so
		// changes arriving in between are not delivered.
		getContentResolver().unregisterContentObserver(observer);
		if (fuManager != null) {
			fuManager.removeListener(this);
		}

		if (layout != null) {
			layout.flowView.stopFlow();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		getContentResolver().registerContentObserver(OrderStore.CONTENT_URI, true, observer);
		fuManager.addListener(this);
		super.onResume();
		if (!RatingPrefs.isRated(this) && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("key_go_markeying", false)) {
			RatingPrefs.setEndTime(this);
			CommentGuideDialog ddlg = new CommentGuideDialog(this);
			boolean canRating = RatingPrefs.checkRatingEligible(this);//判断是否满足可以展示评论引导的规则;
			if (canRating) {
				ddlg.setContent(getString(R.string.fy_fu_qianming_comment_success_content));
				ddlg.setButtonText(getString(R.string.fy_fu_qianming_comment_btn_text));
				ddlg.setOnConfirmListener(new FuDialogOkListener(this, ddlg));
				ddlg.setOnCancelListener(new FuDialogRetryListener(this, ddlg));
			} else {
				ddlg.setContent(getString(R.string.fy_fu_qianming_comment_fail_tip));
				ddlg.setButtonText(getString(R.string.oms_mmc_confirm));
				ddlg.setOnConfirmListener(new FuDialogDismissListener(this, ddlg));
				ddlg.setOnCancelListener(new FuDialogCloseListener(this, ddlg));
			}
			try {
				ddlg.show();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
}
