/*
 * Shows one charm, picked by the type and fuId intent extras, in a layered LingFuLayout, and
 * drives it through request (qing), consecration (kaiguang) and empowerment (jiachi) payments
 * handled by the FuPaymentActivity base. On create the layout is built at once from FuManager's
 * cached list, or needsLoad is set and the build waits for onLingFuListLoaded. Later reloads
 * arrive through that same callback and are steered by the refreshAfterQing, pendingRefresh and
 * needsLoad flags. lingFu is the charm as listed and paidFu the selected owned copy, null when
 * none; together they decide which pay dialog a tap opens, and preparePayment hands a clone of one
 * of them to the payment flow. Signing dialogs fill chained UserLabel objects, and many small
 * Runnable and listener classes call back into the package-private methods here.
 */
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
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.guide.listener.OnHighLightClickListener;
import com.umeng.onlineconfig.OnlineConfigAgent;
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
import oms.mmc.fu.view.LingFuCallback;
import oms.mmc.fu.view.LingFuAnimator;
import oms.mmc.fu.view.LingFuLayout;
import oms.mmc.fu.view.ScrollAnimatorListener;
import oms.mmc.fu.view.ToggleListener;
import oms.mmc.fu.view.NestHorizontalScrollView;
import oms.mmc.fu.view.ShapeFlowView;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.ViewFinder;
import oms.mmc.widget.MMCAlertDialog;

/**
 * freeType, shouldFree, userId, prizeId and showPayDialog are not declared in this class, so they
 * come from FuPaymentActivity. The four interfaces let the layout, FuManager and the highlight
 * guide report events back here; several of those events arrive through runOnUiThread so that the
 * views are touched on the UI thread.
 */
public class FyLingFuActivity extends FuPaymentActivity implements OnHighLightClickListener, FuStateListener, LingFuCallback, View.OnClickListener {
	/**
	 * Stays null until initLingFuLayout runs. isBusy treats null as busy, and onBackPressed and
	 * onPause check for null, but most other handlers dereference it directly.
	 */
	LingFuLayout layout = null;
	LingFu lingFu = null;
	/**
	 * Null means the selected item has not been requested; refreshView then shows the request
	 * button. handleDeleteSuccess and rebuildOperationView set it back to null.
	 */
	LingFu paidFu = null;
	/**
	 * -1 means no pending selection; rebuildOperationView resets it to that value.
	 */
	int pendingIndex = -1;
	FuManager fuManager = null;

	/**
	 * type is 1-based, because every lookup passes type - 1 to findFuById and the intent default
	 * is 1. The pair type 7 with fuId 2, 3, 4 or 5 switches on special layouts, texts and rules
	 * throughout this class.
	 */
	int type = 0;
	int fuId = 0;
	int cmd = 0;
	/**
	 * Set only by a successful QING payment and cleared by the next onLingFuListLoaded, which then
	 * animates or inserts the new item.
	 */
	private boolean refreshAfterQing = false;

	ImageView imageView = null;
	TextView titleView = null;
	TextView commentView = null;

	/**
	 * Created in onCreate, registered for OrderStore.CONTENT_URI in onResume and unregistered in
	 * onPause.
	 */
	private ContentObserver observer = null;
	Bitmap bitmap = null;

	/**
	 * Becomes true after any successful payment. onAnimationReset uses it to decide on a reload
	 * and returns it to the caller as "ext_flag".
	 */
	boolean paid = false;

	/**
	 * A new instance is made on every showQianMingDialog call. Its extraData holds the UserLabel
	 * being filled, and submitQianMing reads that label back.
	 */
	MMCAlertDialog qianMingDialog = null;

	/**
	 * Built lazily on the first menu tap and then reused; only its message text changes between
	 * showings.
	 */
	private MMCAlertDialog gongxiaoDialog = null;

	private MMCAlertDialog tuijianDialog = null;

	/**
	 * Created in onFuListLoaded, so it is null until the first list load finishes. submitQianMing
	 * passes it to the dialog asking for missing input.
	 */
	DialogInterface.OnClickListener confirmListener = null;

	/**
	 * Set by onCreate when FuManager has no cached list; onLingFuListLoaded clears it and builds
	 * the layout a single time.
	 */
	private boolean needsLoad = false;

	/**
	 * Parsed from a user session property in showHouNianIfNeeded; set to 0 when that value is not
	 * a number.
	 */
	int houNianCount = 0;

	/**
	 * Set by onDataChanged; the next onLingFuListLoaded clears it, sets layout.refreshFlag and
	 * re-reads lingFu.
	 */
	boolean pendingRefresh = false;

	/**
	 * Once true, tapping the status button of an empowered charm skips the confirmation dialog and
	 * goes straight to the JIACHI payment.
	 */
	boolean jiachiPrompted = false;

	/**
	 * Chooses between the two huafu dialog layouts and also skips the empowerment prompt.
	 * showFuDetailDialog clears it for a requested charm that is still inside its 365-day window.
	 */
	boolean huafuLayoutOne = false;

	boolean pendingHuafu = false;

	boolean resetRequested = false;

	/**
	 * Both buttons share one listener, so the listener must tell them apart by the which argument
	 * it receives.
	 */
	final AlertDialog createDialog(int title, int message, int positive, int negative, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(this).setMessage(message).setTitle(title).setNegativeButton(negative, listener).setPositiveButton(positive, listener).create();
	}

	static String formatLunarDate(FyLingFuActivity activity, Calendar date) {
		// Each cyclical index from the lunar conversion is turned into text by
		// Lunar.getCyclicalString. The four parts are joined in year, month, day, hour order, each
		// followed by its unit string.
		Lunar cdate = CalendarUtil.solarToLunar(date);
		int year = cdate.getCyclicalYear();
		int month = cdate.getCyclicalMonth();
		int day = cdate.getCyclicalDay();
		int hour = cdate.getCyclicalTime();

		String nyear = Lunar.getCyclicalString(activity, year);
		String nmonth = Lunar.getCyclicalString(activity, month);
		String nday = Lunar.getCyclicalString(activity, day);
		String nhour = Lunar.getCyclicalString(activity, hour);

		return nyear + activity.getString(R.string.fy_year) + nmonth + activity.getString(R.string.fy_month) + nday + activity.getString(R.string.fy_day) + nhour + activity.getString(R.string.fy_hour);
	}

	/**
	 * 画FU框、FU箱、背景边角等
	 */
	private void initLingFuLayout(ViewGroup parent) {

		// Every call makes a fresh layout and adds it to parent, and rebuildOperationView calls
		// this again. Children added later draw above earlier ones, so the order of the addView
		// calls below sets the stacking: background, box, edge, bottom bar, the scrolling items,
		// expired hints, light, cover, tip, footer, mask, spell overlays, particles, preview and
		// header.
		layout = new LingFuLayout(this);
		// Blocking taps here also keeps previewView from being created further down, so that field
		// stays unset for this charm.
		if (type == 7 && fuId == 3) {
			layout.tapBlocked = true;
		}
		layout.setAdapter(new FuListAdapter(this));
		parent.addView(layout);

		Context context = layout.getContext();
		// Touch stays off until the opening animation turns it on; isBusy and every click handler
		// check this flag.
		layout.touchEnabled = false;
		FrameLayout.LayoutParams backgroundParams = LingFuLayout.createItemLayoutParams();
		layout.backgroundImage = layout.adapter.getLeftView();
		backgroundParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
		layout.addView(layout.backgroundImage, backgroundParams);

		layout.topImage = new ImageView(context);
		layout.topImage.setImageResource(R.drawable.fy_lingfu_box);
		FrameLayout.LayoutParams boxParams = LingFuLayout.createItemLayoutParams();
		layout.addView(layout.topImage, boxParams);

		layout.arrowImage = new ImageView(context);
		layout.arrowImage.setImageResource(R.drawable.fy_lingfu_edge);
		FrameLayout.LayoutParams edgeParams = LingFuLayout.createItemLayoutParams();
		edgeParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		layout.addView(layout.arrowImage, edgeParams);

		layout.bottomBar = layout.adapter.getRightView();
		FrameLayout.LayoutParams operationParams = LingFuLayout.createItemLayoutParams();
		layout.addView(layout.bottomBar, operationParams);

		// The items do not go straight into the layout; they go into the FrameLayout inside this
		// inflated scroll view.
		layout.scrollView = (NestHorizontalScrollView) HorizontalScrollView.inflate(context, R.layout.fy_layout_fu_container, null);
		layout.itemContainer = (FrameLayout) layout.scrollView.findViewById(R.id.fy_fu_container_ll);
		FrameLayout.LayoutParams scrollParams = LingFuLayout.createItemLayoutParams();
		scrollParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
		scrollParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
		layout.addView(layout.scrollView, scrollParams);

		// 失效提示
		layout.nextButton = new ImageView(context);
		// This expired marker and the hint text below it start INVISIBLE and are shown only for an
		// expired charm.
		layout.nextButton.setImageResource(R.drawable.fy_flxt);
		FrameLayout.LayoutParams expiredImageParams = LingFuLayout.createItemLayoutParams();
		layout.nextButton.setVisibility(View.INVISIBLE);
		layout.addView(layout.nextButton, expiredImageParams);

		layout.hintText = new TextView(context);
		layout.hintText.setTextColor(0xFFFFF646);
		layout.hintText.setText(R.string.shiXiaoTip);
		FrameLayout.LayoutParams expiredTipParams = LingFuLayout.createItemLayoutParams();
		layout.hintText.setVisibility(View.INVISIBLE);
		layout.addView(layout.hintText, expiredTipParams);

		layout.thumbImage = new ImageView(context);
		layout.thumbImage.setImageResource(R.drawable.fy_lingfu_light_open);
		FrameLayout.LayoutParams lightOpenParams = LingFuLayout.createItemLayoutParams();
		layout.addView(layout.thumbImage, lightOpenParams);
		// Overlays that start at alpha 0 stay in the tree so that animations can fade them in
		// without any layout change.
		ViewHelper.setAlpha(layout.thumbImage, 0.0F);

		layout.panelImage = new ImageView(context);
		layout.panelImage.setImageResource(R.drawable.fy_lingfu_cover);
		FrameLayout.LayoutParams coverParams = LingFuLayout.createItemLayoutParams();
		layout.addView(layout.panelImage, coverParams);

		layout.tipText = new TextView(context);
		layout.tipText.setTextColor(0xFFFED82A);
		layout.tipText.setTextSize(16.0F);
		FrameLayout.LayoutParams tipParams = LingFuLayout.createItemLayoutParams();
		layout.tipText.setVisibility(View.INVISIBLE);
		layout.addView(layout.tipText, tipParams);

		layout.footerView = layout.adapter.getFooterView();
		FrameLayout.LayoutParams bottomParams = LingFuLayout.createItemLayoutParams();
		bottomParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		layout.addView(layout.footerView, bottomParams);

		int itemCount = layout.adapter.getCount();
		// Each adapter position gets its own view, bound with mode 0 and false. With a count of
		// zero, one unbound view for position 0 is added so the container is never empty.
		if (itemCount != 0) {
			for (int i = 0; i < itemCount; i++) {
				FrameLayout.LayoutParams itemParams = LingFuLayout.createItemLayoutParams();
				View itemView = layout.adapter.getItemView(i);
				layout.itemContainer.addView(itemView, itemParams);
				layout.adapter.bindItem(i, itemView, layout.bottomBar, 0, false);
			}
		} else {
			FrameLayout.LayoutParams itemParams = LingFuLayout.createItemLayoutParams();
			layout.itemContainer.addView(layout.adapter.getItemView(0), itemParams);
		}

		layout.maskView = new ImageView(context);
		layout.maskView.setBackgroundResource(R.color.oms_mmc_black_75_transparent);
		FrameLayout.LayoutParams maskParams = LingFuLayout.createItemLayoutParams();
		maskParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
		maskParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
		layout.addView(layout.maskView, maskParams);
		ViewHelper.setAlpha(layout.maskView, 0.0F);

		layout.highlightImage = new ImageView(context);
		layout.highlightImage.setBackgroundResource(R.drawable.fy_lingfu_spell_kai);
		FrameLayout.LayoutParams spellKaiParams = LingFuLayout.createItemLayoutParams();
		layout.addView(layout.highlightImage, spellKaiParams);
		ViewHelper.setAlpha(layout.highlightImage, 0.0F);

		layout.shadowImage = new ImageView(context);
		layout.shadowImage.setBackgroundResource(R.drawable.fy_lingfu_light);
		FrameLayout.LayoutParams spellLightParams = LingFuLayout.createItemLayoutParams();
		layout.addView(layout.shadowImage, spellLightParams);
		ViewHelper.setAlpha(layout.shadowImage, 0.0F);

		layout.previewImage = new ImageView(context);
		layout.previewImage.setBackgroundResource(R.drawable.fy_lingfu_highlight);
		FrameLayout.LayoutParams highlightParams = LingFuLayout.createItemLayoutParams();
		layout.addView(layout.previewImage, highlightParams);
		ViewHelper.setAlpha(layout.previewImage, 0.0F);

		layout.flowView = new ShapeFlowView(context);
		FrameLayout.LayoutParams flowParams = LingFuLayout.createItemLayoutParams();
		flowParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
		flowParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
		layout.addView(layout.flowView, flowParams);

		// 飞入粒子，三种图片轮流使用
		Bitmap flewIn1 = layout.decodeBitmap(R.drawable.fy_lingfu_flewin_1);
		// 20 rounds of 4 particles make 80 in total. i % 3 picks the bitmap: rounds 0,3,…,18 (7
		// rounds) use the first image, 1,4,…,19 (7) the second and 2,5,…,17 (6) the third, so the
		// default branch is never reached.
		Bitmap flewIn2 = layout.decodeBitmap(R.drawable.fy_lingfu_flewin_2);
		Bitmap flewIn3 = layout.decodeBitmap(R.drawable.fy_lingfu_flewin_3);
		List<FlowItem> particles = new ArrayList<>();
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

		// The fly-in preview copy of item 0 starts invisible and exists only when taps are not
		// blocked.
		if (!layout.tapBlocked) {
			FrameLayout.LayoutParams flyItemParams = LingFuLayout.createItemLayoutParams();
			layout.previewView = layout.adapter.getItemView(0);
			layout.addView(layout.previewView, flyItemParams);
			ViewHelper.setAlpha(layout.previewView, 0.0F);
		}
		FrameLayout.LayoutParams topParams = LingFuLayout.createItemLayoutParams();
		layout.headerView = layout.adapter.getEmptyView();
		layout.addView(layout.headerView, topParams);
		ViewHelper.setAlpha(layout.headerView, 0.0F);

		layout.setOnLingFuListener(this);
		// The layout starts masked; updateCommentVisibility may clear the mask with
		// setMaskState(false, true).
		layout.setMaskState(true, true);
		// Both titleView and lingFu are dereferenced here, so both must be set before this method
		// runs.
		titleView.setText(lingFu.fuName);// FU名称
		// LayoutReadyListener runs after a layout pass of the tree, when the children have their
		// sizes.
		layout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));

		// Index 3 of the description array is used alone for fuId 3; for fuId 4, index 4 gets an
		// extra tip string appended.
		if (type == 7 && fuId == 3) {
			layout.setTeShuFuTipText(getResources().getStringArray(R.array.fy_lingfu_taisui_desc_items)[3]);
		} else if (type == 7 && fuId == 4) {
			layout.setTeShuFuTipText(getResources().getStringArray(R.array.fy_lingfu_taisui_desc_items)[4] + getString(R.string.teShuFuTip));
		}
	}

	private static void pulse(Object view) {
		// The target is passed as an Object because the nineoldandroids animator accepts any
		// property target. The view scales 1 → 0.9 → 1 in each 1200 ms cycle, repeating without
		// end.
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f, 1f), PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f, 1f), });
		animator.cancel();
		animator.setDuration(3 * 400);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.start();
	}

	private void postToHandler(Runnable runnable, int delayMillis) {
		// Runnables are dropped without notice while handler is null, which is the case until
		// onCreate creates it. A delay of 0 or less posts to run next; submitQianMing's delay of 1
		// goes through postDelayed.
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
	void submitQianMing(int mode) {
		// Checks run in this order: missing required input opens a reminder dialog, a name over 4
		// characters or an address over 16 characters shows a toast, and only input that passes
		// all checks is stored in the label.
		FrameLayout customLayout = qianMingDialog.contentLayout;
		EditText nameEdit = (EditText) ViewFinder.findView(customLayout, R.id.fy_fu_qianming_edit_name);
		TextView timeText = (TextView) ViewFinder.findView(customLayout, R.id.fy_fu_qianming_text_time);
		EditText addrEdit = (EditText) ViewFinder.findView(customLayout, R.id.fy_fu_qianming_edit_addr);
		String name = nameEdit.getText().toString();
		String time = timeText.getText().toString();
		String addr = addrEdit.getText().toString();
		UserLabel label = (UserLabel) qianMingDialog.extraData;
		// && binds tighter than ||, so this reads (name empty AND the label asks for a name) OR
		// time empty. For example, with an empty labelName, an empty name and a chosen time, the
		// check passes.
		if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(label.labelName) || TextUtils.isEmpty(time)) {
			createDialog(R.string.fy_fu_qianming_tips_1, R.string.fy_fu_qianming_notice_4, R.string.fy_fu_qianming_btn_later, R.string.fy_fu_qianming_btn_now, confirmListener).show();
		} else if (name.length() > 4) {
			Toast.makeText(this, R.string.fy_lingfu_qianming_notice_name, Toast.LENGTH_SHORT).show();
		} else if (addr.length() > 16) {
			Toast.makeText(this, R.string.fy_lingfu_qianming_notice_addr, Toast.LENGTH_SHORT).show();
		} else {
			if (type == 7 && fuId == 4) {
				// Only type 7 with fuId 4 uses the layout that has the family-member view, so only
				// that case reads it.
				label.jiaRen = ((EditBySpaceLayout) ViewFinder.findView(customLayout, R.id.jiaren)).toString();
			}
			label.name = name;
			label.time = time;
			label.addr = addr;
			// Labels form a chain through next. Each label that has a successor saves the entered
			// details to preferences, dismisses this dialog and opens the next one with the same
			// mode. Posting defers that until the current call has returned.
			if (label.next != null) {
				// This expects the Calendar stored as the tag of timeText. The saved order, name,
				// year, month, day, hour, addr, matches indices 0 to 5 that showQianMingDialog
				// reads back.
				Calendar date = (Calendar) timeText.getTag();
				// Calendar.MONTH is stored as the 0-based value, as showQianMingDialog reads it back.
				LingFuPrefs.saveUserMessage(this, name, "" + date.get(Calendar.YEAR), "" + date.get(Calendar.MONTH), "" + date.get(Calendar.DAY_OF_MONTH), "" + date.get(Calendar.HOUR_OF_DAY), addr);
				qianMingDialog.dismiss();
				final UserLabel nextLabel = label.next;
				final int nextMode = mode;
				postToHandler(new Runnable() {
					@Override
					public void run() {
						showQianMingDialog(nextLabel, nextMode);
					}
				}, 1);
			} else {
				// The last label in the chain ends with a confirmation dialog;
				// QianMingConfirmListener receives the mode and the entered values.
				QianMingConfirmListener listener = new QianMingConfirmListener(this, mode, timeText, name, addr);
				createDialog(R.string.fy_base_tips, R.string.fy_fu_qianming_notice_3, R.string.fy_base_ok, R.string.fy_base_cancel, listener).show();
			}
		}
	}

	/**
	 * 显示FU详情对话框，按请符、开光、加持状态及经过的时间设置背景和动画
	 */
	void showFuDetailDialog(int index, LingFu fu, View view, int fiveFuIndex) {
		// The dialog is sized to the screen minus 29 dp in both directions, and a tap anywhere on
		// the content dismisses it. The styling below depends on the adapter item at index; the fu
		// argument only receives fiveFuIndex.
		Dialog dialog = new Dialog(this, R.style.OMSMMCDialog);
		View contentView = LayoutInflater.from(this).inflate(R.layout.fy_layout_fu_item3, null);
		contentView.setOnClickListener(new DismissListener(this, dialog));
		dialog.setContentView(contentView);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		contentView.findViewById(R.id.fy_fu_item_preoption).setOnClickListener(this);
		lp.width = display.getWidth() - ChannelUtils.dipToPx(this, 29.0f);
		lp.height = display.getHeight() - ChannelUtils.dipToPx(this, 29.0f);
		dialog.getWindow().setAttributes(lp);
		LingFu current = ((FuListAdapter) layout.getAdapter()).getItem(index);
		FuView fuView = (FuView) ViewFinder.findView(contentView, R.id.fy_fu_item_fuview);
		ImageView fuBg = (ImageView) ViewFinder.findView(contentView, R.id.fu_bg);
		fuView.setFontSize(2.0f);
		ImageView backLight = (ImageView) ViewFinder.findView(contentView, R.id.fy_fu_item_bcklight);
		ShapeFlowView flowView = (ShapeFlowView) ViewFinder.findView(contentView, R.id.fy_fu_item_flow);
		fu.fiveFuIndex = fiveFuIndex;
		// view must be a FiveFuView, because its fuImageRes is decoded and passed through
		// removeLightBackground before display.
		fuView.setImageBitmap(LingFuDataUtils.removeLightBackground(BitmapFactory.decodeResource(getResources(), ((FiveFuView) view).fuImageRes)));
		// The label is drawn only when at least one of name, time or addr is non-empty.
		if (current.userLabel != null) {
			if (TextUtils.isEmpty(current.userLabel.name) && TextUtils.isEmpty(current.userLabel.time) && TextUtils.isEmpty(current.userLabel.addr)) {
				fuView.setUserLabel(null);
			} else {
				fuView.setUserLabel(current.userLabel);
			}
		} else {
			fuView.setUserLabel(null);
		}
		// The branches test isJiachi, then isKaiguang, then isQingfu, so only the first true state
		// is styled.
		long now = System.currentTimeMillis();
		long lastTime = current.lastTime;
		long firstJiachiTime = current.firstJiachiTime;
		// 5184000000L 为60天，3888000000L 为45天，1296000000L 为15天，31536000000L 为365天
		if (current.isJiachi()) {
			fuBg.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
			// The warning needs both conditions. For example, with jiachiNumber 2, the first
			// empowerment must be more than 120 days old and the last action more than 60 days
			// old; then the view gets the red background and an alpha pulse between 0.65 and 1
			// every 2 s.
			if (now - firstJiachiTime > 5184000000L * current.jiachiNumber && now - lastTime > 5184000000L) {
				// The pulse animator is cached in the view's tag, but the tag is written only when
				// the animator is started.
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator == null) {
					animator = ObjectAnimator.ofFloat(fuView, "alpha", 0.65F, 1.0F, 0.65F).setDuration(2000L);
					animator.setRepeatMode(ValueAnimator.REVERSE);
					animator.setRepeatCount(ValueAnimator.INFINITE);
				}
				if (!animator.isRunning()) {
					animator.start();
					fuView.setTag(animator);
				}
				fuView.setBackgroundResource(R.drawable.fy_flxt_bg_red);
			} else {
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator != null) {
					animator.cancel();
					fuView.setAlpha(1.0F);
				}
				fuBg.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
				fuView.setBackgroundResource(0);
			}
			// Glow and particles are turned off once now - lastTime exceeds 365 days plus
			// jiachiNumber × 60 days; with jiachiNumber 1 that is 425 days. For a non-negative
			// jiachiNumber the second test is always implied by the first.
			if (now - lastTime > 31536000000L + current.jiachiNumber * 1000L * 60L * 60L * 24L * 60L && now - lastTime > 31536000000L) {
				backLight.setVisibility(View.INVISIBLE);
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator != null) {
					animator.cancel();
					fuView.setAlpha(1.0F);
				}
				flowView.stopFlow();
				flowView.setVisibility(View.INVISIBLE);
			} else {
				flowView.setVisibility(View.VISIBLE);
				if (!flowView.isFlowing()) {
					List<FlowItem> dots = new ArrayList<>();
					// 30 dot particles, each with a random value in [0, 40), are created only when
					// no flow is already running.
					for (int i = 0; i < 30; i++) {
						dots.add(new DotParticle(Math.random() * 40.0, contentView));
					}
					flowView.setShapeEntity(dots);
				}
				flowView.startFlow(null);
				backLight.setVisibility(View.VISIBLE);
				ObjectAnimator lightAnimator = (ObjectAnimator) backLight.getTag();
				if (lightAnimator == null) {
					// The back light fades 0 → 1 → 0 over 6 s, reverses and repeats without end;
					// the animator is cached in backLight's tag.
					lightAnimator = ObjectAnimator.ofFloat(backLight, "alpha", 0.0F, 1.0F, 0.0F).setDuration(6000L);
					lightAnimator.setRepeatMode(ValueAnimator.REVERSE);
					lightAnimator.setRepeatCount(ValueAnimator.INFINITE);
					backLight.setTag(lightAnimator);
				}
				lightAnimator.start();
			}
		} else if (current.isKaiguang()) {
			fuBg.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
			// A consecrated charm whose last action is more than 45 days old gets the default
			// background and a yellow warning pulse.
			if (now - lastTime > 3888000000L) {
				fuBg.setBackgroundResource(R.drawable.fy_lingfu_default);
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator == null) {
					animator = ObjectAnimator.ofFloat(fuView, "alpha", 0.65F, 1.0F, 0.65F).setDuration(2000L);
					animator.setRepeatMode(ValueAnimator.REVERSE);
					animator.setRepeatCount(ValueAnimator.INFINITE);
				}
				if (!animator.isRunning()) {
					animator.start();
					fuView.setTag(animator);
				}
				fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
			} else {
				fuBg.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
				fuView.setBackgroundResource(0);
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator != null) {
					animator.cancel();
					fuView.setAlpha(1.0F);
				}
			}
			// The back light runs for 365 days after the last action; after that it is hidden and
			// the pulse is stopped.
			if (now - lastTime <= 31536000000L) {
				backLight.setVisibility(View.VISIBLE);
				ObjectAnimator lightAnimator = (ObjectAnimator) backLight.getTag();
				if (lightAnimator == null) {
					lightAnimator = ObjectAnimator.ofFloat(backLight, "alpha", 0.0F, 1.0F, 0.0F).setDuration(6000L);
					lightAnimator.setRepeatMode(ValueAnimator.REVERSE);
					lightAnimator.setRepeatCount(ValueAnimator.INFINITE);
					backLight.setTag(lightAnimator);
				}
				lightAnimator.start();
			} else {
				backLight.setVisibility(View.INVISIBLE);
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator != null) {
					animator.cancel();
					fuView.setAlpha(1.0F);
				}
			}
		} else if (current.isQingfu()) {
			// A charm that is only requested shows the yellow pulse after 15 days without action.
			if (now - lastTime > 1296000000L) {
				fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator == null) {
					animator = ObjectAnimator.ofFloat(fuView, "alpha", 0.65F, 1.0F, 0.65F).setDuration(2000L);
					animator.setRepeatMode(ValueAnimator.REVERSE);
					animator.setRepeatCount(ValueAnimator.INFINITE);
				}
				if (!animator.isRunning()) {
					animator.start();
					fuView.setTag(animator);
				}
			} else {
				fuView.setBackgroundResource(0);
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator != null) {
					animator.cancel();
					fuView.setAlpha(1.0F);
				}
			}
			// Within 365 days the layout's current item is rebound and huafuLayoutOne is cleared,
			// which picks the second huafu dialog layout and brings back the empowerment prompt.
			if (now - lastTime <= 31536000000L) {
				layout.refreshStatus();
				huafuLayoutOne = false;
			} else {
				ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
				if (animator != null) {
					animator.cancel();
					fuView.setAlpha(1.0F);
				}
			}
		}
		dialog.show();
	}

	void showQianMingDialog(UserLabel schedule) {
		// Mode 0 is the mode that pre-fills the fields from the saved user details.
		showQianMingDialog(schedule, 0);
	}

	/**
	 * 显示回填信息的对话框
	 */
	private void showQianMingDialog(UserLabel schedule, int mode) {
		// A dialog that is still showing is closed first, because the field is replaced by a new
		// instance.
		if (qianMingDialog != null && qianMingDialog.isShowing()) {
			qianMingDialog.dismiss();
		}

		qianMingDialog = new MMCAlertDialog(this, R.style.FyQianMingDialog);
		// FuConfirmListener keeps the mode so that the confirm button can pass it on.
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

		// With no labelName, the name row is hidden; submitQianMing then requires a name only when
		// labelName is set.
		if (!TextUtils.isEmpty(schedule.labelName)) {
			nameLabel.setText(schedule.labelName);
		} else {
			nameLabel.setVisibility(View.GONE);
			nameEdit.setVisibility(View.GONE);
		}
		timeLabel.setText(schedule.labelTime);
		addrLabel.setText(schedule.labelAddr);

		// All three fields are cleared first, so a dialog opened with a non-zero mode always
		// starts empty.
		nameEdit.setText("");
		timeText.setText("");
		addrEdit.setText("");

		// The stored value is comma separated: 0 name, 1 year, 2 zero-based month, 3 day, 4 hour,
		// and 5 address when present. Fields of the Calendar that are not set, such as the minute,
		// keep the current time's values.
		if (mode == 0 && LingFuPrefs.getUserMessage(this) != null) {
			String ss = LingFuPrefs.getUserMessage(this);
			String[] arr = ss.split(",");
			if (arr != null) {
				Calendar c = Calendar.getInstance();
				c.set(Calendar.YEAR, Integer.parseInt(arr[1]));
				c.set(Calendar.MONTH, Integer.parseInt(arr[2]));
				c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(arr[3]));
				c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[4]));
				timeText.setText(formatLunarDate(this, c));
				nameEdit.setText(arr[0]);
				if (arr.length > 5) {
					addrEdit.setText(arr[5]);
				}
				// The Calendar kept in the tag is what submitQianMing saves, not the lunar text
				// that is shown.
				timeText.setTag(c);

			}
		}

		// Tapping the time text opens the date picker, and LunarDateCallback is given timeText to
		// receive the chosen date.
		DatePickerDialog d = new DatePickerDialog(this, new LunarDateCallback(this, timeText));
		timeText.setOnClickListener(new ShowDialogClickListener(this, d));

		qianMingDialog.show();
	}

	private void showFreeNotice(int mode) {
		// Mode 0 comes from a free consecration and mode 1 from a free empowerment. A charm not
		// yet requested gets notice 0 or 2, a requested but unconsecrated one gets 1 or 3, and
		// nothing is shown when lingFu is null or already consecrated.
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
		// lingFu has to be found before initLingFuLayout, which reads lingFu.fuName;
		// confirmListener is created only after the layout exists.
		lingFu = LingFuDataUtils.findFuById(fuWrapperList, type - 1, fuId);
		initLingFuLayout((FrameLayout) ViewFinder.findView(FyLingFuActivity.this, R.id.fy_fu_operation));
		confirmListener = new ConfirmCancelListener(this);
		updateCommentVisibility();
	}

	private void handleFreeLaunch() {
		// This acts only when the launch action was "launch_free_fu". A freeType that matches
		// neither KAIGUANG nor JIACHI does nothing.
		if (shouldFree) {
			if (freeType == PaymentParams.PayType.KAIGUANG.getValue()) {
				showFreeNotice(0);
			} else if (freeType == PaymentParams.PayType.JIACHI.getValue()) {
				showFreeNotice(1);
			}
		}
	}

	private void showNoticeDialog(int mode) {
		// The dialog cannot be cancelled, so only its buttons close it; FuDialogClickListener
		// receives the dialog and the mode.
		MMCAlertDialog dialog = new MMCAlertDialog(this, R.style.FyNotiDialog);
		dialog.setButtons(R.string.fy_base_ok, R.string.fy_fu_pay_notice_cancel, new FuDialogClickListener(this, dialog, mode));
		dialog.setCancelable(false);

		// Modes 0 to 3 choose the message; any other mode keeps the default request tip. The
		// message is formatted with fuName.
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
		// messageText belongs to the default content view, so the method stops with an exception
		// if that view has been replaced.
		if (!dialog.showDefaultContent) {
			throw new RuntimeException("You have been changed the default ContentView.");
		}
		dialog.messageText.setText(ss);
		dialog.rightButton.setBackgroundResource(R.drawable.fy_lingfu_btn_pay);
		dialog.leftButton.setBackgroundResource(R.drawable.fy_lingfu_btn_cancel);
		dialog.show();
	}

	private void keepScreenOn() {
		// Set after a paid spell animation starts; refreshOperation clears the flag again through
		// clearKeepScreenOn.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void showIntroductionDialog() {
		// The dialog spans the full screen width and can be closed neither by back nor by an
		// outside touch.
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
		// A delay of 0 makes postToHandler use post, so RefreshLingFuRunnable runs on the next
		// pass of the main loop.
		postToHandler(new RefreshLingFuRunnable(this), 0);
	}

	private void clearKeepScreenOn() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected final PaymentParams preparePayment(PaymentParams paramsInput) {
		LingFu fu = null;

		// Without an owned copy, the listed charm is cloned and reset before payment; otherwise
		// the owned copy is cloned. Either way the payment gets a clone rather than the field
		// itself.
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
		// The index may be reported from any thread; SelectFuRunnable applies it on the UI thread.
		runOnUiThread(new SelectFuRunnable(this, index));
	}

	@Override
	protected final void onPaySuccess(String input) {
		// input carries the pay type as a decimal number, and Integer.valueOf throws on any other
		// text. Every successful payment sets paid and starts a reload; pay types not listed in
		// the switch do nothing more.
		super.onPaySuccess(input);

		paid = true;
		fuManager.requestLingFu();

		switch (PaymentParams.PayType.valueOf(Integer.valueOf(input).intValue())) {
			case QING:
				// The layout refresh for 请 waits until onLingFuListLoaded delivers the reloaded list.
				refreshAfterQing = true;
				break;
			case KAIGUANG:
				// KAIGUANG and JIACHI update paidFu, so paidFu must be non-null on those paths.
				// Animation mode 0 is the consecration spell.
				paidFu.setKaiguang();
				paidFu.lastTime = System.currentTimeMillis();
				layout.controller.startSpellAnimation(new ToggleListener(layout), 0).start();
				keepScreenOn();
				break;

			case JIACHI:
				paidFu.setJiachi();
				paidFu.lastTime = System.currentTimeMillis();

				// The count grows within a window of 60 days × jiachiNumber that begins at
				// firstJiachiTime. Example: with count 2 and a first empowerment 100 days ago, 100
				// < 120 so the count becomes 3; at 130 days ago the window restarts with a count
				// of 1.
				if (paidFu.jiachiNumber != 0) {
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
				// Animation mode 1 is the empowerment spell; ToggleListener wraps the same layout.
				layout.controller.startSpellAnimation(new ToggleListener(layout), 1).start();
				keepScreenOn();
				break;
		}
	}

	@Override
	public final void onLingFuListLoaded(List<List<LingFuWrapper>> wrappers) {
		// The three flags are handled in order: a finished request, then a data refresh, then the
		// first build. More than one can apply to a single delivery.
		if (refreshAfterQing) {
			refreshAfterQing = false;
			lingFu = LingFuDataUtils.findFuById(wrappers, type - 1, fuId);
			// At INIT_HALF the panel slides from 50% of its height up to 0, then down to 95%, each
			// step lasting 1 s; ScrollAnimatorListener takes over when the slides end.
			if (layout.status == LingFuLayout.Status.INIT_HALF) {
				LingFuAnimator animHelper = layout.controller;
				animHelper.layout.setTeShuFuTipStatus(false);
				AnimatorSet animatorSet = new AnimatorSet();
				float endY = LingFuLayout.panelImageOf(animHelper.layout).getHeight() * 0.95F;
				float startY = LingFuLayout.panelImageOf(animHelper.layout).getHeight() * 0.5F;
				animatorSet.playSequentially(ObjectAnimator.ofFloat(LingFuLayout.panelImageOf(animHelper.layout), "translationY", startY, 0.0F, 0.0F).setDuration(1000L),
						ObjectAnimator.ofFloat(LingFuLayout.panelImageOf(animHelper.layout), "translationY", 0.0F, endY, endY).setDuration(1000L));
				animatorSet.addListener(new ScrollAnimatorListener(animHelper));
				animatorSet.start();
			} else {
				// Otherwise the current child is laid out for slot childCount, one past the last,
				// and a new item view is inserted at the current position. The container gains one
				// item, and the width, state, scroll and binding (mode 1, true) are updated to
				// match.
				View childAt = layout.itemContainer.getChildAt(layout.getCurrentPostion());
				int childCount = layout.itemContainer.getChildCount();
				FrameLayout.LayoutParams params = layout.layoutItem(childCount, LingFuLayout.createItemLayoutParams());
				params.rightMargin = layout.itemLeftMargin;
				childAt.setLayoutParams(params);
				View itemView = layout.adapter.getItemView(layout.getCurrentPostion());
				int currentPosition = layout.getCurrentPostion();
				FrameLayout.LayoutParams itemParams = layout.layoutItem(currentPosition, LingFuLayout.createItemLayoutParams());
				layout.itemContainer.addView(itemView, layout.getCurrentPostion(), itemParams);
				layout.updateMinWidth();
				layout.updateOperationState();
				layout.scrollToItem(layout.getCurrentPostion());
				layout.adapter.bindItem(layout.getCurrentPostion(), layout.getCurrentCentre(), layout.bottomBar, 1, true);
			}
		}

		if (pendingRefresh) {
			// refreshFlag tells the layout to refresh, and lingFu is replaced by the entry from
			// the reloaded list.
			layout.refreshFlag = true;

			pendingRefresh = false;
			lingFu = LingFuDataUtils.findFuById(wrappers, type - 1, fuId);
		}
		// This is the first-load path; onFuListLoaded builds the layout here.
		if (needsLoad) {
			needsLoad = false;
			onFuListLoaded(wrappers);
		}

	}

	@Override
	public final void onHighLightClick(HighLightView viewHighLightView) {
		// A tap on the guide highlight removes it, and nothing else happens.
		viewHighLightView.remove();
	}

	@Override
	public final void setAnimating(boolean flag) {
		// ToggleStateRunnable applies the flag on the UI thread.
		runOnUiThread(new ToggleStateRunnable(this, flag));
	}

	@Override
	public final void notifyFlip(boolean flag) {
		// On success a finish dialog about 29 dp narrower than the screen is shown; it cannot be
		// cancelled, so only its OK button closes it, through RemoveOperationViewListener. On
		// failure only a toast appears.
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
		// The entry is hidden first and shown again only when every gate passes: no channel flag
		// and not yet rated, not the gm app, an online "comment" value exactly equal to "true",
		// and not type 7 with fuId 3, 4 or 5.
		if (commentView != null) {
			commentView.setVisibility(View.GONE);

			if (RatingPrefs.hasChannel(FyLingFuActivity.this) || RatingPrefs.isRated(FyLingFuActivity.this)) {
				return;
			}
			if (app.isGm()) {
				return;
			}

			OnlineConfigAgent.getInstance().updateOnlineConfig(this);
			boolean showComment = "true".equals(OnlineConfigAgent.getInstance().getConfigParams(this, "comment")) ? true : false;
			if (!showComment) {
				return;
			}

			if (type == 7 && (fuId == 3 || fuId == 4 || fuId == 5)) {
				return;
			}

			// The entry shows for a charm not yet requested, or when nothing is owned. The second
			// case also clears the layout mask with setMaskState(false, true).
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
			// FreeTrialRunnable is posted on the layout's own queue after 1000 ms, and only when
			// lingFu is loaded.
			if ((!lingFu.isKaiguang() && !lingFu.isJiachi()) || paidFu == null) {
				layout.postDelayed(new FreeTrialRunnable(this), 1000);
			}
		}

	}

	@Override
	public final void onShowStart() {
		// Type 7 with fuId 3 and a list of one entry waits 2000 ms instead of 200 ms before
		// UserLabelRunnable runs; RefreshRunnable runs at once on the UI thread.
		int delay = 200;
		if (type == 7 && fuId == 3 && lingFu.list.size() == 1) {
			delay = 2000;
		}
		runOnUiThread(new RefreshRunnable(this));
		postToHandler(new UserLabelRunnable(this), delay);
	}

	@Override
	public final void onPrevAnimStart() {
		// Both the previous and next animation starts only hand work to the UI thread:
		// RefreshAllRunnable here, ReloadRunnable for the next one.
		runOnUiThread(new RefreshAllRunnable(this));
	}

	@Override
	public final void onNextAnimStart() {
		runOnUiThread(new ReloadRunnable(this));
	}

	@Override
	public final void onClickReset() {
		// This makes the same choice as the status button but has no empowerment prompt. Nothing
		// happens while touch is off, without an owned copy, or when that copy is not requested.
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
		// The reload is requested only if something was paid while this screen was open.
		if (paid) {
			fuManager.requestLingFu();
		}
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// At most one task is asked for. When its base activity is HomeActivity, the result (code
		// 50, with paid and type) goes back to it; otherwise the home activity is started. The
		// activity finishes in both cases.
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

	/** 当前的符需要重新开光/加持（显示刷新按钮） */
	boolean needRefresh = false;
	/** 当前的符已失效（显示失效提示） */
	boolean expired = false;
	/** 遮罩显示中、可以操作：由 setAnimating 切换 */
	boolean maskVisible = true;
	boolean operable = false;
	/** 引导高亮框比锚点多出的边距 */
	int highlightPadding = 0;

	/** 动画进行中（不接受触摸）时为忙 */
	final boolean isBusy() {
		// A layout that is not built yet counts as busy, so callers may use this before the list
		// has loaded.
		return layout == null || !layout.touchEnabled;
	}

	/** 末尾“再请一符”：有后年符时免费请，否则弹请符支付框 */
	static void startLingFu(FyLingFuActivity activity) {
		// showHouNianIfNeeded returns true only after it has scheduled a free request, so the paid
		// request dialog opens only otherwise.
		if (!activity.showHouNianIfNeeded()) {
			activity.showPayDialog(PaymentParams.PayType.QING);
		}
	}

	/** 按选中的符刷新底部状态按钮：未请为请符，已请为开光，已开光/加持为加持 */
	final void refreshView() {
		// Returning early while imageView is null also skips the title and comment refresh.
		if (imageView == null) {
			return;
		}
		if (paidFu == null) {
			imageView.setImageResource(R.drawable.fy_lingfu_qing);
		} else if (paidFu.isJiachi() || paidFu.isKaiguang()) {
			imageView.setImageResource(R.drawable.fy_lingfu_jia);
		} else {
			imageView.setImageResource(R.drawable.fy_lingfu_kai);
		}
		refreshViews();
	}

	/** 刷新名称和评论入口 */
	final void refreshViews() {
		// The title is updated only when both the view and the charm exist; the comment gates run
		// in every case.
		if (titleView != null && lingFu != null) {
			titleView.setText(lingFu.fuName);
		}
		updateCommentVisibility();
	}

	/** 重新绑定中间一项，结束常亮 */
	final void refreshOperation() {
		// Clears the keep-screen-on flag that onPaySuccess set when a spell animation started.
		layout.refreshStatus();
		clearKeepScreenOn();
	}

	/** 启动 2 秒后：处理限免/奖品带来的免费开光、加持 */
	final void updateView() {
		handleFreeLaunch();
	}

	/** 免费请符之后刷新当前项 */
	final void refreshFuView() {
		layout.refreshStatus();
	}

	/** 订单库变化：重新读取灵符数据，读完后更新当前的符 */
	final void onDataChanged() {
		// The reload result is picked up in onLingFuListLoaded through pendingRefresh.
		pendingRefresh = true;
		fuManager.requestLingFu();
	}

	/** 化符的订单已删除：让火焰动画结束并提示完成 */
	final void handleDeleteSuccess() {
		// With paidFu null, the status button and onClickReset treat the charm as not requested.
		paidFu = null;
		layout.animating = true;
	}

	/** 签名后的引导被点：接着开光 */
	final void onQuestDlgConfirmListener() {
		showPayDialog(PaymentParams.PayType.KAIGUANG);
	}

	/** 已加持时的提示框选“是”：不再提示，直接加持 */
	final void confirmOperation() {
		// Setting the flag first makes later status taps skip the prompt dialog.
		jiachiPrompted = true;
		showPayDialog(PaymentParams.PayType.JIACHI);
	}

	/** 评论引导结束后：按评论状态刷新评论入口 */
	final void continueFlow() {
		updateCommentVisibility();
	}

	/** 免费提示框：符还没请时先请符 */
	static void requestFreeQing(FyLingFuActivity activity) {
		activity.showPayDialog(PaymentParams.PayType.QING);
	}

	/** 免费提示框：符已请，按免费的类型开光或加持 */
	static void requestFreeOperation(FyLingFuActivity activity) {
		if (activity.freeType == PaymentParams.PayType.KAIGUANG.getValue()) {
			activity.showPayDialog(PaymentParams.PayType.KAIGUANG);
		} else {
			activity.showPayDialog(PaymentParams.PayType.JIACHI);
		}
	}

	/** 化符完成：去掉旧的灵符层，按重新读取的数据再建一层 */
	final void rebuildOperationView(FrameLayout parent) {
		// If FuManager has no cached list, lingFu keeps its previous value; the new layout then
		// reads lingFu.fuName.
		paidFu = null;
		pendingIndex = -1;
		List<List<LingFuWrapper>> wrappers = fuManager.getLingFuList();
		if (wrappers != null) {
			lingFu = LingFuDataUtils.findFuById(wrappers, type - 1, fuId);
		}
		initLingFuLayout(parent);
	}

	private BaseLingJiApplication app;
	private UserSession userSession;

	/**
	 * Only the "lingjimiaosuan_gm" channel with type 7 and fuId 2 can return true. An empty
	 * property returns false and leaves houNianCount as it was; a value that is not a number sets
	 * it to 0. A positive count posts FreeLingFuRunnable after 1 s.
	 */
	public final boolean showHouNianIfNeeded() {
		boolean mHasHouNian = false;
		String channel = ChannelUtils.getManifestMetaData(this, ApiConfig.lingjiChannel);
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

	/**
	 * Back does not finish the activity here; it scrolls the layout, and it does nothing before
	 * the layout exists.
	 */
	@Override
	public void onBackPressed() {
		if (layout != null) {
			layout.scrollNext();
		}
	}

	/**
	 * Dispatches on the id of the clicked view. Most branches do nothing while the layout's touch
	 * is off.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.fy_fu_operation_item_bottom_status_image) {


			if (layout.touchEnabled) {
				// Requested only → consecration, consecrated → empowerment, empowered → a
				// confirmation dialog first, unless jiachiPrompted or huafuLayoutOne is set.
				// Without an owned copy, a free next-year request is tried before the paid
				// request.
				if (paidFu != null) {
					if (paidFu.isQingfu() && !paidFu.isKaiguang()) {
						showPayDialog(PaymentParams.PayType.KAIGUANG);
					} else if (paidFu.isKaiguang() && !paidFu.isJiachi()) {
						showPayDialog(PaymentParams.PayType.JIACHI);
					} else if (paidFu.isJiachi()) {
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
				// The huafu dialog needs an owned copy that has a user label; it cannot be
				// cancelled, so only its OK or cancel button closes it.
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
						upgradeDialog.findViewById(R.id.huafu_ok).setOnClickListener(new HuaFuConfirmListener(this, upgradeDialog));
						upgradeDialog.findViewById(R.id.huafu_cancle).setOnClickListener(new DismissDialogListener(this, upgradeDialog));
						upgradeDialog.show();
					}
				} else {
					Toast.makeText(FyLingFuActivity.this, R.string.xianQingFu, Toast.LENGTH_SHORT).show();
				}
			}

		} else if (v.getId() == R.id.fy_fu_item_top_image) {
			if (layout.touchEnabled) {
				// Opens the signing dialog in mode 0, which pre-fills the saved details.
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
			// The effect text is picked by the charm's 1-based type for the resource array and by
			// its id as the index into that array.
			String[] gongxiaoArr = getResources().getStringArray(LingFuResourceIds.gongxiaoIds[lingFu.getType() - 1]);
			String message = gongxiaoArr[lingFu.getId()];
			TextView messageView = (TextView) ViewFinder.findView(gongxiaoDialog.contentLayout, R.id.fy_dialog_gongxiao_message);
			messageView.setText(message);
			gongxiaoDialog.show();
		} else if (v.getId() == R.id.fy_dialog_tuijian_cancel) {
			tuijianDialog.dismiss();
		} else if (v.getId() == R.id.fy_dialog_tuijian_link) {
			tuijianDialog.dismiss();
			// The URL comes from the view's tag. The general analytics event is always sent, and
			// one more event is sent when the URL equals one of the three known link strings.
			String url = (String) v.getTag();
			if (!TextUtils.isEmpty(url)) {
				WebBrowserActivity.openUrl(this, url);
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
				// The tag holds a resource id, from which LingFu derives the type and id of the
				// recommended charm to open.
				int rid = ((Integer) v.getTag()).intValue();
				int t = LingFu.getType(rid);
				int i = LingFu.getId(rid);
				LingFuLauncher.startLingFuActivity(this, t, i, 1);
			}
		} else if (v.getId() == R.id.fy_fu_item_preoption) {
			// paidFu must be non-null here. Its flags, id and fiveFuIndex are written to
			// "wp_setting" with commit, which writes synchronously, before the chooser opens.
			// setAction replaces the constructor's action, so the intent opens the live wallpaper
			// chooser.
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
		// handler must exist before any postToHandler call; calls made earlier would be dropped.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fy_activity_fu);

		handler = new Handler(Looper.getMainLooper());
		fuManager = FuManager.getInstance(getApplicationContext());
		fuManager.addListener(this);

		// Extras: "ext_data" type (default 1), "ext_data_1" fuId, "ext_flag" cmd, "ext_data_6"
		// freeType, "ext_data_7" launch action, "ext_data_8" userId, "ext_data_9" prizeId.
		type = getIntent().getIntExtra("ext_data", 1);
		fuId = getIntent().getIntExtra("ext_data_1", 0);
		cmd = getIntent().getIntExtra("ext_flag", 0);
		freeType = getIntent().getIntExtra("ext_data_6", 0);
		String launchAction = getIntent().getStringExtra("ext_data_7");
		userId = getIntent().getLongExtra("ext_data_8", 0);
		prizeId = getIntent().getStringExtra("ext_data_9");
		if (!StringUtils.isEmpty(launchAction) && launchAction.equals("launch_free_fu"))
			shouldFree = true;


		int tag = getIntent().getIntExtra("ext_tag", 0);
		app = (BaseLingJiApplication) getApplication();

		// Tag 1 and tag 2 each record a reminder analytics event; any other tag records nothing.
		if (tag == 1) {
			FuAnalytics.trackMorningReminder(FyLingFuActivity.this);
		} else if (tag == 2) {
			FuAnalytics.trackEveningReminder(FyLingFuActivity.this);
		}

		List<List<LingFuWrapper>> fuWrapperList = fuManager.getLingFuList();

		// The observer is only created here; onResume registers it.
		observer = new LingFuObserver(this, new Handler());

		// No cached list: needsLoad makes onLingFuListLoaded build the layout once the load finishes.
		if (fuWrapperList == null) {// 启动线程读取FU列表
			// needsLoad makes the first onLingFuListLoaded build the layout.
			needsLoad = true;
			fuManager.requestLingFu();
		} else {// 显示FU详情页面
			onFuListLoaded(fuWrapperList);
		}

		// updateView runs 2 s after creation and handles a free launch then.
		postToHandler(new UpdateViewRunnable(this), 2000);
		MobclickAgent.onEvent(this, "highincome_dadefuyun_analyse", "灵符操作");
	}

	@Override
	public void onDestroy() {
		// The bitmap is recycled and the field cleared before the superclass teardown.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		super.onDestroy();
		RatingPrefs.setMarketingEnabled(this, false);
	}

	@Override
	protected void onPause() {
		// The observer and the FuManager listener are removed while paused, so no reload callbacks
		// arrive; onResume adds both back. The particle flow is stopped if the layout exists.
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
		// Registration covers descendants of OrderStore.CONTENT_URI because notifyForDescendants
		// is true.
		getContentResolver().registerContentObserver(OrderStore.CONTENT_URI, true, observer);
		fuManager.addListener(this);
		super.onResume();
		// The comment guide appears only when the app is not rated and the "key_go_markeying"
		// preference is true. setEndTime runs first, and eligibility picks the success or failure
		// text and listeners.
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
			// A failure while showing the guide is only logged, and the resume continues.
			try {
				ddlg.show();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
}
