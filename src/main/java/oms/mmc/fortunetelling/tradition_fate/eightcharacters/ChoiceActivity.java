/*
 * Main menu screen. getContentView inflates the layout, wires the menu and card buttons to
 * onClick, and builds a highlight overlay around the change-user button until the guide key is
 * stored; onViewChanged shows that overlay. Each onResume runs onBaziChanged, which fills the
 * bottom person card or, with no default person, shows an add button and a one-time add-person
 * dialog. onClick maps a view id to a target activity, sends the user to MainActivity when no
 * person exists, and forwards any PrizeTrans extra. onCreate can also jump straight to a page
 * whose index is stored under bazi_pushtype.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.push.core.PushManager;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.highlight.HighLightCallback;
import oms.mmc.fortunetelling.baselibrary.highlight.HighLightHolder;
import oms.mmc.fortunetelling.baselibrary.stats.PageTracker;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.BaziMingyunActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.CaiYunFenXiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.HunLianJianYiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.JiankangYangshengActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.JinriYunchengActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.LiuyueYunchengActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.ShiNianDayunActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.ShiyeFenxiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.XiantianMingPanActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.XingGeTeZhengActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.YunchengNextActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.BaseDrawerActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.PersonListMainFragment;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.EightCharFormatter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.UmengCacheCleaner;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.lingji.plug.R;
import oms.mmc.push.RemindReceiver;
import oms.mmc.security.SignatureVerifier;
import oms.mmc.user.PersonMap;


public class ChoiceActivity extends BaseDrawerActivity implements View.OnClickListener, HighLightCallback {
	
	/**
	 * Bottom-card views, bound in getContentView and refreshed by onBaziChanged each time the
	 * screen resumes.
	 */
	private TextView nameText;
	private ImageView genderIcon;
	private TextView gongliText;
	private TextView exampleText;
	private CardView personInfoLayout;
	private ImageButton addPersonButton;
	/**
	 * Parcelable read from the launching intent's LINGJI_ACTIVITY_GO_EXTRA in onBaziChanged. It is
	 * null when the extra is absent and is forwarded under the same key whenever it is set.
	 */
	private PrizeTrans prizeTrans;
	/**
	 * Times this page: started at the end of onCreate and ended in onDestroy with the same key.
	 */
	private PageTracker statsTracker;
	private Button changeUserButton;

	/**
	 * Sends one analytics event under the menu event id, with the given value as its label, so
	 * every menu entry shares one event.
	 */
	private void trackEvent(String eventId) {
		MobclickAgent.onEvent(this, AnalyticsEventKeys.eventBaziMenu, eventId);
	}

	/**
	 * True when the stored default person id is null or empty. It is reread on each call rather
	 * than cached, so a person stored on another screen counts at once.
	 */
	private Boolean hasNoPerson() {
		String personId = PrefsHelper.getDefaultPersonId(this);
		return TextUtils.isEmpty(personId);
	}

	@Override
	public final View getContentView() {
		// Every menu button shares this activity as its listener, and onClick tells them apart by
		// view id.
		View view = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_main_activity_layout, null);
		Button xingge = (Button) view.findViewById(R.id.xingge_tezheng_layout_main);
		xingge.setOnClickListener(this);
		Button hunlian = (Button) view.findViewById(R.id.hunlian_jianyi_layout_main);
		hunlian.setOnClickListener(this);
		Button shiye = (Button) view.findViewById(R.id.shiye_fenxi_layout_main);
		shiye.setOnClickListener(this);
		Button jiankang = (Button) view.findViewById(R.id.jiankang_yangsheng_layout_main);
		jiankang.setOnClickListener(this);
		Button caiyun = (Button) view.findViewById(R.id.caiyun_fenxi_layout_main);
		caiyun.setOnClickListener(this);
		Button xiantian = (Button) view.findViewById(R.id.xiantian_mingpan_layout_main);
		xiantian.setOnClickListener(this);
		Button bazi_mingyun = (Button) view.findViewById(R.id.bazi_mingyun_layout_main);
		bazi_mingyun.setOnClickListener(this);
		Button meriyunshi = (Button) view.findViewById(R.id.meiri_yuncheng_layout_main);
		meriyunshi.setOnClickListener(this);
		Button benyueyunshi = (Button) view.findViewById(R.id.benyue_yuncheng_layout_main);
		benyueyunshi.setOnClickListener(this);
		Button meiniandayun = (Button) view.findViewById(R.id.meinian_yunshi_layout_main);
		meiniandayun.setOnClickListener(this);
		Button shinianyunshi = (Button) view.findViewById(R.id.dayun_liunian_layout_main);
		shinianyunshi.setOnClickListener(this);
		
		
		exampleText = (TextView) view.findViewById(R.id.main_bottom_example_text);
		nameText = (TextView) view.findViewById(R.id.main_bottom_name_text);
		genderIcon = (ImageView) view.findViewById(R.id.main_bottom_gender_icon_img);
		gongliText = (TextView) view.findViewById(R.id.main_bottom__gongli_text);
		changeUserButton = (Button) view.findViewById(R.id.main_bottom_change_user_btn);
		changeUserButton.setOnClickListener(this);

		personInfoLayout = (CardView) view.findViewById(R.id.person_info_layout);
		addPersonButton = (ImageButton) view.findViewById(R.id.guide_to_add_person_imgbtn);
		addPersonButton.setOnClickListener(this);

		// The guide is built only while Key_bazipaipan_user_guide is false or missing.
		// UserGuideDismissListener writes true when the overlay is dismissed, so the guide is
		// built on every content build until then.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		if(!sp.getBoolean("Key_bazipaipan_user_guide", false)) {
			LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lingji_bazi_guide,
					null);
			// Both specs are UNSPECIFIED, so each view measures to its natural size. The views are
			// not laid out yet, so their normal widths would still be 0.
			int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			layout.measure(w, h);
			changeUserButton.measure(w, h);
			// How far the tip layout is wider than the button, in pixels; a 300 px tip over a 120
			// px button gives 180.
			int margin = layout.getMeasuredWidth() - changeUserButton.getMeasuredWidth();
			HighLightView highLightView = new HighLightView(this);
			highLightView.targetView = changeUserButton;
			highLightView.interceptTouch = true;
			highLightView =highLightView.setTipView(layout);
			highLightView.locationType = HighLightView.LOCATIONTYPE.TOP;
			highLightView.maskType = HighLightView.MASK_TYPE.CIRCLE;
			// The offset is the overhang (already in pixels) negated, plus 20; an overhang of 30
			// becomes -30 + 20.
			highLightView = highLightView.setOffset(-margin + 20).prepare();
			// Dismissing stores the guide key. Tapping the tip itself dismisses the overlay
			// through HighLightClickListener.
			highLightView.dismissListener = new UserGuideDismissListener(this, sp);
			layout.setOnClickListener(new HighLightClickListener(this, highLightView));
			// The holder is given this activity, which implements HighLightCallback; the overlay
			// is shown from onViewChanged, not here.
			new HighLightHolder(this).setView(highLightView);
		}
		return view;
	}

	/**
	 * Refreshes the card on every resume, so changes made on other screens appear when the user
	 * comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		onBaziChanged();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * Rereads prizeTrans from the intent, then rebuilds the bottom card. With no default person
	 * the card is hidden and the add button shown; otherwise the name, gender icon, date text and
	 * a status label are filled from the current person.
	 */
	@Override
	public final void onBaziChanged() {
		prizeTrans = (PrizeTrans) getIntent().getParcelableExtra("LINGJI_ACTIVITY_GO_EXTRA");

		if (hasNoPerson()) {
			personInfoLayout.setVisibility(View.GONE);
			addPersonButton.setVisibility(View.VISIBLE);
		} else {
			personInfoLayout.setVisibility(View.VISIBLE);
			addPersonButton.setVisibility(View.GONE);
			PersonMap map = CurrentUser.getPersonMap(this);
			String name = map.getName();
			int gender = map.getGender();
			long dateTime = map.getDateTime();
			// Label precedence: an example person always gets the example label. Otherwise
			// ChartBuilder decides between the buy and not-buy strings and colours for this year.
			boolean example = map.getBoolean("key_person_is_example", false);
			if (example) {
				exampleText.setText(R.string.eightcharacters_text_example);
				exampleText.setBackgroundResource(R.color.eightcharacters_color_example);
			} else {
				if (ChartBuilder.buildPurchase(map).needsPurchaseThisYear()) {
					exampleText.setText(R.string.eightcharacters_text_buy);
					exampleText.setBackgroundResource(R.color.eightcharacters_color_buy);
				} else {
					exampleText.setText(R.string.eightcharacters_text_not_buy);
					exampleText.setBackgroundResource(R.color.eightcharacters_color_notbuy);
				}
			}
			nameText.setText(name);
			// Gender 1 picks the male icon and 0 the female; -1 or any other value leaves whatever
			// icon was set before.
			if (gender != -1) {
				if (gender == 1) {
					genderIcon.setImageResource(R.drawable.lingji_vip_male);

				} else if (gender == 0) {
					genderIcon.setImageResource(R.drawable.lingji_vip_female);
				}
			}
			// The date text also depends on the person's isUnknownTime flag, which is false when
			// missing.
			gongliText.setText(EightCharFormatter.formatDateText(this, dateTime, map.getBoolean("isUnknownTime", false)));
		}
		// Checked again after the card update. The static flag on BaseApplication stops the dialog
		// in every instance for as long as it stays true.
		if (hasNoPerson()) {
			if (!BaseApplication.ishowDialog) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.eightcharacters_addinfo_tishi);
				builder.setMessage(R.string.eightcharacters_addinfo_tishi_msg);
				builder.setNegativeButton(R.string.eightcharacters_addinfo_quxiao, new CancelDialogListener(this));
				builder.setPositiveButton(R.string.eightcharacters_addinfo_qianwang, new GoToAddPersonListener(this));
				builder.create().show();
				// Set right after show(), whichever button is pressed later, so cancelling does
				// not bring the dialog back on the next resume.
				BaseApplication.ishowDialog = true;
			}
		}
	}

	/**
	 * With no default person, any click, including a menu button, shows a toast and opens
	 * MainActivity with the switch-person flag set instead of a reading page. Otherwise the
	 * clicked id picks the target; the add-person and change-user ids also set that flag first.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		Intent intent = new Intent();
		
		if (hasNoPerson()) {
			MobclickAgent.onEvent(ChoiceActivity.this, AnalyticsEventKeys.eventAddPerson, AnalyticsEventKeys.labelAddPerson);
			Toast.makeText(this, "请先添加个人信息!", Toast.LENGTH_SHORT).show();
			PrefsHelper.putPreference(this, PersonListMainFragment.SWITCH_PERSON_KEY, true);
			intent.setClass(this, MainActivity.class);
		} else if (id == R.id.guide_to_add_person_imgbtn) {
			MobclickAgent.onEvent(ChoiceActivity.this, AnalyticsEventKeys.eventAddPerson, AnalyticsEventKeys.labelAddPerson);
			PrefsHelper.putPreference(this, PersonListMainFragment.SWITCH_PERSON_KEY, true);
			intent.setClass(this, MainActivity.class);
		} else if (id == R.id.xingge_tezheng_layout_main) {
			trackEvent(AnalyticsEventKeys.labelXingGeTeZheng);
			intent.setClass(this, XingGeTeZhengActivity.class);
		} else if (id == R.id.hunlian_jianyi_layout_main) {
			trackEvent(AnalyticsEventKeys.labelHunLianJianYi);
			intent.setClass(this, HunLianJianYiActivity.class);
		} else if (id == R.id.shiye_fenxi_layout_main) {
			trackEvent(AnalyticsEventKeys.labelShiyeFenxi);
			intent.setClass(this, ShiyeFenxiActivity.class);
		} else if (id == R.id.jiankang_yangsheng_layout_main) {
			trackEvent(AnalyticsEventKeys.labelJiankangYangsheng);
			intent.setClass(this, JiankangYangshengActivity.class);
		} else if (id == R.id.caiyun_fenxi_layout_main) {
			trackEvent(AnalyticsEventKeys.labelCaiYunFenXi);
			intent.setClass(this, CaiYunFenXiActivity.class);
		} else if (id == R.id.xiantian_mingpan_layout_main) {
			trackEvent(AnalyticsEventKeys.labelXiantianMingPan);
			intent.setClass(this, XiantianMingPanActivity.class);
		} else if (id == R.id.bazi_mingyun_layout_main) {
			trackEvent(AnalyticsEventKeys.labelBaziMingyun);
			intent.setClass(this, BaziMingyunActivity.class);
		} else if (id == R.id.meiri_yuncheng_layout_main) {
			trackEvent(AnalyticsEventKeys.labelJinriYuncheng);
			intent.setClass(this, JinriYunchengActivity.class);
		} else if (id == R.id.meinian_yunshi_layout_main) {
			trackEvent(AnalyticsEventKeys.labelYunchengNext);
			// YunchengNextActivity is the only target started with FLAG_ACTIVITY_NEW_TASK, both
			// here and in onCreate's case 8.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(this, YunchengNextActivity.class);

		} else if (id == R.id.benyue_yuncheng_layout_main) {
			trackEvent(AnalyticsEventKeys.labelLiuyueYuncheng);
			intent.setClass(this, LiuyueYunchengActivity.class);
		} else if (id == R.id.dayun_liunian_layout_main) {
			trackEvent(AnalyticsEventKeys.labelShiNianDayun);
			intent.setClass(this, ShiNianDayunActivity.class);
		} else if (id == R.id.main_bottom_change_user_btn) {
			trackEvent(AnalyticsEventKeys.labelChangeUser);
			PrefsHelper.putPreference(this, PersonListMainFragment.SWITCH_PERSON_KEY, true);
			intent.setClass(this, MainActivity.class);
		}
		// prizeTrans holds whatever onBaziChanged last read, so an incoming extra is passed on to
		// whichever page opens.
		if (prizeTrans != null) {
			intent.putExtra("LINGJI_ACTIVITY_GO_EXTRA", prizeTrans);
		}
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RemindReceiver.remind(this, new Intent());
		// A static flag on AppState records that this activity has been created.
		AppState.choiceActivityStarted = true;
		SignatureVerifier.startCheckThread(this);
		// The cache cleaner runs on a new thread so onCreate does not wait for it.
		new Thread(new UmengCacheCleaner(this)).start();
		PushManager.getInstance();
		PushManager.enablePush(getApplicationContext());
		// a page index stored by a push notification opens that page directly
		int type = (Integer) PrefsHelper.getPreference(this, "bazi_pushtype", Integer.valueOf(-1));
		// The stored value must be an Integer, as MainActivity writes it. Only 0 through 8
		// navigate, and the default -1 skips the jump. Each index is fixed to one page; for
		// example, 2 opens ShiyeFenxiActivity with the same label onClick uses.
		if (type >= 0 && 8 >= type) {
			Intent intent = new Intent();
			switch (type) {
			case 0:
				trackEvent(AnalyticsEventKeys.labelXingGeTeZheng);
				intent.setClass(this, XingGeTeZhengActivity.class);
				break;
			case 1:
				trackEvent(AnalyticsEventKeys.labelHunLianJianYi);
				intent.setClass(this, HunLianJianYiActivity.class);
				break;
			case 2:
				trackEvent(AnalyticsEventKeys.labelShiyeFenxi);
				intent.setClass(this, ShiyeFenxiActivity.class);
				break;
			case 3:
				trackEvent(AnalyticsEventKeys.labelJiankangYangsheng);
				intent.setClass(this, JiankangYangshengActivity.class);
				break;
			case 4:
				trackEvent(AnalyticsEventKeys.labelCaiYunFenXi);
				intent.setClass(this, CaiYunFenXiActivity.class);
				break;
			case 5:
				trackEvent(AnalyticsEventKeys.labelXiantianMingPan);
				intent.setClass(this, XiantianMingPanActivity.class);
				break;
			case 6:
				trackEvent(AnalyticsEventKeys.labelBaziMingyun);
				intent.setClass(this, BaziMingyunActivity.class);
				break;
			case 7:
				trackEvent(AnalyticsEventKeys.labelShiNianDayun);
				intent.setClass(this, ShiNianDayunActivity.class);
				break;
			case 8:
				trackEvent(AnalyticsEventKeys.labelYunchengNext);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(this, YunchengNextActivity.class);

				break;
			}
			if (prizeTrans != null) {
				intent.putExtra("LINGJI_ACTIVITY_GO_EXTRA", prizeTrans);
			}
			// Only this stored-index path adds bazi_newyear_type=true, which lets the target tell
			// it apart from a menu click.
			intent.putExtra("bazi_newyear_type", true);
			startActivity(intent);
			// Reset to -1 after starting, so a stored index triggers the jump once rather than on
			// every later onCreate.
			PrefsHelper.putPreference(this, "bazi_pushtype", Integer.valueOf(-1));
		}
		statsTracker = new PageTracker(this);
		statsTracker.startPage(AnalyticsEventKeys.lingjiBaziTimeLength);
	}

	/**
	 * Closes the timing begun in onCreate under the same key.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		statsTracker.endPage(AnalyticsEventKeys.lingjiBaziTimeLength);
	}

	/**
	 * HighLightCallback hook that displays the overlay view the holder hands back.
	 */
	@Override
	public final void onViewChanged(HighLightView view) {
		view.show();
	}
}
