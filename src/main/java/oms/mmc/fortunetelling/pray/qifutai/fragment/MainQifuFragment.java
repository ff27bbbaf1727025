/*
 * Runs one page of an offering table. It shows a god, or a group of three gods, with the offerings
 * placed before it and layered halo and sparkle effects. From the page the user opens dialogs and
 * screens to change offerings, wishes and lamps. onActivityCreated finds the views and picks this
 * page's UserGod from MainActivity.userGods, or builds a placeholder for the empty trailing page;
 * it then registers receivers and calls refreshAll. refreshAll first runs refreshTimeStates, which
 * clears offerings not dated today and sets xiangLit, flowerToday, xiangToday and daysSince, then
 * draws each slot, the streak-based halo and the sparkle effect. Taps go through onClick, which
 * either builds an id grid with buildGongPingGrid for showGongPingDialog or launches wish, lamp
 * and gift screens, while static package-level helpers expose private steps such as showBlingGlow
 * and buildGongPingGrid to other classes.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import oms.mmc.fu.view.FlowItem;
import oms.mmc.fu.view.ShapeFlowView;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingjiFragment;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoadListener;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderUtil;
import oms.mmc.fortunetelling.baselibrary.widget.CommonDialog;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.QiFuMingDengActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuMallGiftActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.ReWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.WishProgressActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.GongPingAdapter;
import oms.mmc.fortunetelling.pray.qifutai.effect.scene.EffectScene;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.Lamp;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.dialog.FullScreenDialog;
import oms.mmc.fortunetelling.pray.qifutai.dialog.OfferingDialog;
import oms.mmc.fortunetelling.pray.qifutai.dialog.OfferingRefreshRunnable;
import oms.mmc.fortunetelling.pray.qifutai.dialog.PrayGodDialog;
import oms.mmc.fortunetelling.pray.qifutai.resources.BitmapUtils;
import oms.mmc.fortunetelling.pray.qifutai.resources.QifutaiResources;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.pray.qifutai.widget.FloatingDot;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.engine.DrawManager;
import oms.mmc.widget.graphics.engine.RemoveElementTask;

public class MainQifuFragment extends BaseLingjiFragment implements
		View.OnClickListener {

	/**
	 * Matches the offering type that onClick passes to buildGongPingGrid and showGongPingDialog
	 * for the incense burner. It is public, static and not final, so any code can reassign it.
	 */
	public static int TYPE_XIANG = 3;

	/**
	 * Offering slot views, looked up in onActivityCreated. playSlotAnimation numbers them 0 vases,
	 * 1 plate, 2 incense burner, 3 lamp, 4 cup and 5 belt.
	 */
	private ImageView wallImage;
	private ImageView deskImage;
	private ImageView cupImage;
	private ImageView xiangImage;
	private ImageView vaseImage1;
	private ImageView vaseImage2;
	private ImageView plateImage;

	/**
	 * Only the middle figure is shown unless the god id is 7, 23 or 25. In that case the three
	 * figures load gods 23, 25 and 7 in that order.
	 */
	private ImageView firstGodImage;
	private ImageView secondGodImage;
	private ImageView thirdGodImage;

	/**
	 * Each bar is passed to displayImageWithProgress together with the god image at the same
	 * position.
	 */
	private ProgressBar firstGodProgress;
	private ProgressBar secondGodProgress;
	private ProgressBar thirdGodProgress;

	private View lampView;
	private ImageView beltImage;

	/**
	 * mingdengRoot is the parent given to each FloatingDot in showMingdengFlow, and mingdengImage
	 * receives the lamp icon in showLampImage.
	 */
	FrameLayout mingdengRoot;
	ImageView mingdengImage;

	/**
	 * Looked up in showMingdengFlow rather than in onActivityCreated. onDestroy stops it and sets
	 * it back to null.
	 */
	ShapeFlowView flowView;

	/**
	 * New-year effect views. refreshTimeStates shows them when today's incense id is 155, and
	 * hideNewYearAnim hides them in every other case.
	 */
	private ImageView bottomGlowImage;
	private ImageView starImage;
	private ImageView guangquanTableImage;
	private ImageView guangquanXianImage;
	private ImageView newYearEntry;

	/**
	 * Created once and then reused. showXianDialog resets its content view each time it opens.
	 */
	CommonDialog xianDialog;
	private PrayGodDialog gongPingDialog;
	private OfferingDialog xiangDialog;

	CommonDialog gongfengDialog;

	/**
	 * Reloaded on every showBlingGlow(true) call. blingAnimC is loaded only on lunar days 1 and
	 * 15.
	 */
	Animation blingAnimA;
	Animation blingAnimB;
	private Animation blingAnimC;

	/**
	 * The record this page draws. refreshTimeStates writes -1 into its flower, fruit and incense
	 * ids when they are stale, so later drawing in refreshAll sees them as empty.
	 */
	UserGod userGod;

	private DrawManager drawManager;
	/**
	 * Both start true and are rewritten by each refreshTimeStates call: flowerToday from the
	 * flower date, xiangToday from the fruit date. playSlotAnimation checks flowerToday for slot 1
	 * and xiangToday for slot 2. onClick uses them to choose between the offering list and the
	 * gongfeng dialog.
	 */
	boolean flowerToday = true;
	private boolean xiangToday = true;

	/**
	 * True for the page one past the last real god, or when the god list is null. Such a page gets
	 * a placeholder UserGod, and when gods exist only its belt and middle figure respond to taps.
	 */
	private boolean isEmptySlot;// 是否是空位的时候
	SimpleAnimView prayAnimView;

	EffectScene blessingListener;

	/**
	 * Index into mainActivity.userGods, read from the "position" argument with default 0.
	 */
	int position;// 当前的大仙的位置

	MainActivity mainActivity;// 主的Activity
	/**
	 * xiangLit is 1 when incense counts as lit and 0 otherwise. dengLit is 1 whenever dengId is
	 * not -1. refreshAll copies both into PointPositionTask at its end.
	 */
	int xiangLit = 0;
	private int dengLit = 0;
	/**
	 * Set by refreshTimeStates from DateUtils.daysBetween on today and update_time. A value above
	 * 1 triggers streak handling; above 3, refreshAll marks the god stopped.
	 */
	private int daysSince;
	/**
	 * Registered in onActivityCreated only for a real god, and unregistered in onDestroy when not
	 * null.
	 */
	private RefreshReceiver userChangeListener;
	private BiggiftReceiver biggiftReceiver;
	private UserSession userService;
	/**
	 * Stays 0 when the session has no user info. The streak preferences in refreshTimeStates are
	 * keyed by mainActivity.userId instead.
	 */
	private long userId;

	/**
	 * Halo spots, null until refreshAll assigns them. Spots 0 to 6 come from glowFrame0, 7 to 13
	 * from glowFrame1 and 14 to 20 from glowFrame2. At level 5 and above each trio uses
	 * guangquan1, 2 and 3, then guangquan4 to 6 plus one of 7 to 9.
	 */
	ImageView glowSpot0;
	ImageView glowSpot1;
	ImageView glowSpot2;
	ImageView glowSpot3;
	ImageView glowSpot4;
	ImageView glowSpot5;
	ImageView glowSpot6;
	ImageView glowSpot7;
	ImageView glowSpot8;
	ImageView glowSpot9;
	ImageView glowSpot10;
	ImageView glowSpot11;
	ImageView glowSpot12;
	ImageView glowSpot13;
	ImageView glowSpot14;
	ImageView glowSpot15;
	ImageView glowSpot16;
	ImageView glowSpot17;
	ImageView glowSpot18;
	ImageView glowSpot19;
	ImageView glowSpot20;

	/**
	 * glowFrame0 and glowFrame2 sit at the sides and are made visible only for god ids 7, 23 and
	 * 25. glowFrame1 holds the centre rings.
	 */
	private FrameLayout glowFrame0;
	private FrameLayout glowFrame1;
	private FrameLayout glowFrame2;

	/**
	 * Sparkle frames toggled by showBlingGlow. Each one contains views with the ids qifutai_bling1
	 * to qifutai_bling3.
	 */
	private FrameLayout blingFrame0;
	private FrameLayout blingFrame1;
	private FrameLayout blingFrame2;

	/**
	 * Pedestals whose background is qifu_shentai_1 or qifu_shentai_2, chosen by the god's faction.
	 * The two side pedestals are gone unless the page shows the three-god group.
	 */
	private View bodyView0;
	private View bodyView1;
	private View bodyView2;

	/**
	 * Switches one slot between its waiting look and its filled look by swapping the background.
	 * For slots 0 to 4, remove true starts the slot's animation-list background, the state
	 * refreshTimeStates uses for expired offerings. Remove false stops that animation; vases,
	 * plate and burner also turn their background transparent while attached, so the offering
	 * image shows. Slot 5 works the other way round: true sets the still wish-belt picture and
	 * false starts the animated belt. Each cast assumes the resource is an animation-list,
	 * otherwise ClassCastException is thrown.
	 */
	private void playSlotAnimation(int slot, boolean remove) {
		// On the empty page only slot 5 reacts, and only while the QIFUTAI_FIRST_BELT_LIGHT
		// preference is still true; an unset preference counts as true.
		if (isEmptySlot) {
			if ((Boolean) (GenericPrefs.getPreference(
					BaseLingJiApplication.getContext(),
					"QIFUTAI_FIRST_BELT_LIGHT", true))) {
				if (slot == 5) {
					if (remove) {
						beltImage
								.setBackgroundResource(R.drawable.qifu_wish_belt);
					} else {
						beltImage.setBackgroundResource(R.drawable.qifu_belt);
						AnimationDrawable animDrawable = (AnimationDrawable) beltImage
								.getBackground();
						animDrawable.start();
					}
				}
			}
		} else {
			switch (slot) {
			case 0:
				vaseImage1.setBackgroundResource(R.drawable.qifu_vase);
				AnimationDrawable animDrawable1 = (AnimationDrawable) vaseImage1
						.getBackground();
				vaseImage2.setBackgroundResource(R.drawable.qifu_vase);
				AnimationDrawable animDrawable2 = (AnimationDrawable) vaseImage2
						.getBackground();
				if (remove) {
					animDrawable1.start();
					animDrawable2.start();
				} else {
					animDrawable1.stop();
					animDrawable2.stop();
					// isAdded guards getResources, which needs the fragment to be attached to an
					// activity.
					if (isAdded()) {
						vaseImage1.setBackgroundColor(getResources().getColor(
								R.color.oms_mmc_transparent));
						vaseImage2.setBackgroundColor(getResources().getColor(
								R.color.oms_mmc_transparent));
					}
				}
				break;
			case 1:
				// Slot 1 changes only while flowerToday is true; otherwise the plate keeps
				// whatever background it already has.
				if (flowerToday) {
					plateImage.setBackgroundResource(R.drawable.qifu_plate);
					AnimationDrawable animDrawable = (AnimationDrawable) plateImage
							.getBackground();
					if (remove) {
						animDrawable.start();
					} else {
						animDrawable.stop();
						if (isAdded()) {
							plateImage.setBackgroundColor(getResources()
									.getColor(R.color.oms_mmc_transparent));
						}
					}
				}
				break;
			case 2:
				// Slot 2 changes only while xiangToday is true.
				if (xiangToday) {
					xiangImage.setBackgroundResource(R.drawable.qifu_xiang);
					AnimationDrawable xiangAnimDrawable = (AnimationDrawable) xiangImage
							.getBackground();
					if (remove) {
						xiangAnimDrawable.start();
					} else {
						xiangAnimDrawable.stop();
						if (isAdded()) {
							xiangImage.setBackgroundColor(getResources()
									.getColor(R.color.oms_mmc_transparent));
						}
					}
				}
				break;
			case 3:
				lampView.setBackgroundResource(R.drawable.qifu_deng);
				AnimationDrawable animDrawable3 = (AnimationDrawable) lampView
						.getBackground();
				if (remove) {
					animDrawable3.start();
				} else {
					animDrawable3.stop();
				}
				break;
			case 4:
				cupImage.setBackgroundResource(R.drawable.qifu_cup);
				AnimationDrawable animDrawable31 = (AnimationDrawable) cupImage
						.getBackground();
				if (remove) {
					animDrawable31.start();
				} else {
					animDrawable31.stop();
				}
				break;
			// Same belt switch as in the empty-page branch, but without the preference check.
			case 5:
				if (remove) {
					beltImage.setBackgroundResource(R.drawable.qifu_wish_belt);
				} else {
					beltImage.setBackgroundResource(R.drawable.qifu_belt);
					AnimationDrawable animDrawable4 = (AnimationDrawable) beltImage
							.getBackground();
					animDrawable4.start();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Stops any running animation, then removes the view from layout. A null view is skipped, as
	 * every glowSpot is before refreshAll first assigns it.
	 */
	private static void hideView(View g) {
		if (g != null) {
			g.clearAnimation();
			g.setVisibility(View.GONE);
		}
	}

	// 加载明灯图片
	static void showLampImage(MainQifuFragment fragment, String lampId) {
		// Does nothing when lampId is null or WishStore has no lamp for it. Otherwise it loads the
		// lamp's image into mingdengImage, with the small icon picked by lamp name as placeholder.
		if (lampId != null) {
			Lamp lamp = WishStore.getLampById(fragment.getActivity(), lampId);
			if (lamp != null) {
				ImageLoaderUtil imageLoader = ImageLoaderHolder.getInstance();
				String image = lamp.getImage();
				ImageView view = fragment.mingdengImage;
				imageLoader.displayImage(image, view,
						QifutaiResources.getLampSmallIconId(lamp.getName()));
			}
		}
	}

	/**
	 * Package-level bridge to the private showBlingGlow for classes that hold a fragment
	 * reference.
	 */
	static void setBlingGlow(MainQifuFragment fragment, boolean show) {
		fragment.showBlingGlow(show);
	}

	/** 一键供奉同时换了几样供品时，OfferingListener 收到的种类 */
	public static final int allOfferingsKind = 3;

	/** 大仙被送走：停掉本页的光效 */
	static void refreshAfterDelete(MainQifuFragment fragment) {
		fragment.showBlingGlow(false);
		// drawManager is set only in onActivityCreated, so the null check covers calls made before
		// that.
		if (fragment.drawManager != null) {
			fragment.drawManager.clearElements();
		}
	}

	/**
	 * Bridge to the private showGongPingDialog. item is an id grid such as the one
	 * buildGongPingGrid returns.
	 */
	static void openGongPingDialog(MainQifuFragment fragment,
			Integer[][] item, int type) {
		fragment.showGongPingDialog(item, type);
	}

	/**
	 * Shows or hides the sparkle frames over the god figures and reads userGod, so
	 * onActivityCreated must have set it. With show true, the side frames appear only for god ids
	 * 7, 23 and 25, while the centre frame always appears. The side frames' blings are handed to
	 * the two listeners but are not started here.
	 */
	private void showBlingGlow(boolean show) {
		if (show) {
			if (userGod.getGodid() == 7 || userGod.getGodid() == 23
					|| userGod.getGodid() == 25) {
				blingFrame0.setVisibility(View.VISIBLE);
				blingFrame1.setVisibility(View.VISIBLE);
				blingFrame2.setVisibility(View.VISIBLE);
			} else {
				blingFrame0.setVisibility(View.INVISIBLE);
				blingFrame1.setVisibility(View.VISIBLE);
				blingFrame2.setVisibility(View.INVISIBLE);
			}
			ImageView mBling1 = (ImageView) blingFrame1
					.findViewById(R.id.qifutai_bling1);
			ImageView mBling2 = (ImageView) blingFrame1
					.findViewById(R.id.qifutai_bling2);
			ImageView mBling3 = (ImageView) blingFrame1
					.findViewById(R.id.qifutai_bling3);
			ImageView lBling1 = (ImageView) blingFrame0
					.findViewById(R.id.qifutai_bling1);
			ImageView lBling2 = (ImageView) blingFrame0
					.findViewById(R.id.qifutai_bling2);
			ImageView nBling1 = (ImageView) blingFrame2
					.findViewById(R.id.qifutai_bling1);
			ImageView nBling2 = (ImageView) blingFrame2
					.findViewById(R.id.qifutai_bling2);
			// 1或15
			int day = Lunar.getInstance().getLunarDay();
			// The third centre sparkle runs qifu_bling_fade_3 only on lunar day 1 or 15, and is
			// made invisible on other days.
			if (day == 1 || day == 15) {
				mBling3.setVisibility(View.VISIBLE);
				blingAnimC = AnimationUtils.loadAnimation(getActivity(),
						R.anim.qifu_bling_fade_3);
				mBling3.startAnimation(blingAnimC);
			} else {
				mBling3.setVisibility(View.INVISIBLE);
			}
			
			// A and B load the same fade resource as separate instances, so each can carry its own
			// listener. Only A is started, on the centre's first sparkle; B is reachable only
			// through the blingAnimB field.
			blingAnimA = AnimationUtils.loadAnimation(getActivity(),
					R.anim.qifu_bling_fade);
			blingAnimB = AnimationUtils.loadAnimation(getActivity(),
					R.anim.qifu_bling_fade);
			blingAnimA.setAnimationListener(new FirstLampAnimationListener(this, mBling2, lBling2, nBling2));
			blingAnimB.setAnimationListener(new SecondLampAnimationListener(this, mBling1, lBling1, nBling1));
			mBling1.startAnimation(blingAnimA);
		} else {
			blingFrame0.setVisibility(View.INVISIBLE);
			blingFrame1.setVisibility(View.INVISIBLE);
			blingFrame2.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Builds a new PrayGodDialog for one offering type and shows it. gongPingIds, dayType and
	 * userGod are set before setContentView. Titles map types 1, 2, 4, 3, 5, 6 and 7 to text1
	 * through text7 in that order, so type 3 shows text4 and type 4 shows text3. Each call
	 * replaces gongPingDialog, so that field refers to the latest dialog only.
	 */
	private void showGongPingDialog(Integer[][] item, int type) {
		gongPingDialog = new PrayGodDialog(getActivity(), R.style.qifu_xian_dialog);
		PrayGodDialog dialog = gongPingDialog;
		dialog.gongPingIds = item;
		dialog.dayType = type;
		dialog.userGod = userGod;
		dialog.setContentView(R.layout.lingji_qifutai_gongping_dialog);
		dialog.loadingView = new LoadingDialog(dialog.activity);
		TextView titleText = (TextView) dialog
				.findViewById(R.id.lingji_qifutai_gongping_text);
		if (dialog.dayType == 1) {
			titleText.setText(R.string.qifu_gongping_text1);
		} else if (dialog.dayType == 2) {
			titleText.setText(R.string.qifu_gongping_text2);
		} else if (dialog.dayType == 4) {
			titleText.setText(R.string.qifu_gongping_text3);
		} else if (dialog.dayType == 3) {
			titleText.setText(R.string.qifu_gongping_text4);
		} else if (dialog.dayType == 5) {
			titleText.setText(R.string.qifu_gongping_text5);
		} else if (dialog.dayType == 6) {
			titleText.setText(R.string.qifu_gongping_text6);
		} else if (dialog.dayType == 7) {
			titleText.setText(R.string.qifu_gongping_text7);
		}
		dialog.listView = (ListView) dialog
				.findViewById(R.id.lingji_qifutai_gongping_listview);
		// Only the vase list, type 1, gets a header row. It is built around the first type 8
		// offering.
		if (dialog.dayType == 1) {
			dialog.gongPingAdapter = new GongPingAdapter(dialog.activity,
					R.layout.lingji_qifutai_gongping_listview_item_1, dialog.dayType);
			// newYearGift is the first type 8 offering, or null when that type is empty.
			List<GongPing> newYearGifts = WishStore.getGongPingsByType(dialog.activity, 8);
			GongPing newYearGift;
			if (newYearGifts.size() > 0) {
				newYearGift = newYearGifts.get(0);
				// The built string is not stored or used.
				new StringBuilder().append(newYearGift.getName()).append(
						newYearGift.getType());
			} else {
				newYearGift = null;
			}
			dialog.newYearGift = newYearGift;
			View headView = LayoutInflater.from(dialog.activity).inflate(
					R.layout.lingji_qifutai_gongping_listview_item_1_head, null);
			// The header is added unless the online parameter is exactly "false", so a missing or
			// empty value still shows it. The new-year entry in onActivityCreated needs exactly
			// "true" instead.
			String newYearSwitch = OnlineConfigAgent.getInstance().getConfigParams(
					dialog.activity, "mmc_qifutai_newyear_switch");
			if (!TextUtils.isEmpty(newYearSwitch)
					&& "false".equals(newYearSwitch)) {
				headView.setVisibility(View.GONE);
			} else {
				headView.setVisibility(View.VISIBLE);
				dialog.listView.addHeaderView(headView);
				dialog.newYearHeadRoot = (FrameLayout) headView
						.findViewById(R.id.lingji_qifutai_newyear_head_root);
				dialog.newYearHeadName = (TextView) headView
						.findViewById(R.id.lingji_qifutai_newyear_head_name);
				dialog.newYearHeadEntry = (ImageView) headView
						.findViewById(R.id.lingji_qifutai_newyear_head_entry);
				dialog.newYearHeadImage = (ImageView) headView
						.findViewById(R.id.lingji_qifutai_newyear_head_iv);
				dialog.newYearHeadOneKey = (ImageView) headView
						.findViewById(R.id.lingji_qifutai_newyear_head_onekey);
				dialog.newYearHeadRoot.setOnClickListener(dialog.actionClickListener);
				dialog.newYearHeadImage.setOnClickListener(dialog.actionClickListener);
				dialog.newYearHeadEntry.setOnClickListener(dialog.actionClickListener);
				// 用户拥有的新年大礼包数量
				UserGongPing userGift = WishStore.getUserGongPingByOfferId(dialog.activity, 155);
				int giftCount;
				// A missing user offering counts as zero held.
				if (userGift == null) {
					giftCount = 0;
				} else {
					giftCount = userGift.getNums();
				}
				// The gift row shows only when a type 8 offering exists and the user holds at
				// least one of offering 155. OfferingRefreshRunnable is then posted 100 ms later
				// on a Handler for the calling thread.
				if (dialog.newYearGift != null && giftCount != 0) {
					dialog.newYearHeadRoot.setVisibility(View.VISIBLE);
					dialog.newYearHeadName.setText(dialog.activity.getString(
							R.string.qifu_mall_newyear_gift,
							String.valueOf(giftCount)));
					new Handler().postDelayed(new OfferingRefreshRunnable(dialog), 100L);
					Animation oneKeyAnim = AnimationUtils.loadAnimation(
							dialog.activity, R.anim.qifu_biggift_anim2);
					dialog.newYearHeadOneKey.startAnimation(oneKeyAnim);
				} else {
					dialog.newYearHeadRoot.setVisibility(View.GONE);
				}
			}
		} else if (dialog.dayType == 3) {
			dialog.gongPingAdapter = new GongPingAdapter(dialog.activity,
					R.layout.lingji_qifutai_gongping_listview_item_3, dialog.dayType);
		} else if (dialog.dayType == 4) {
			dialog.gongPingAdapter = new GongPingAdapter(dialog.activity,
					R.layout.lingji_qifutai_gongping_listview_item_4, dialog.dayType);
		} else if (dialog.dayType == 5) {
			dialog.gongPingAdapter = new GongPingAdapter(dialog.activity,
					R.layout.lingji_qifutai_gongping_listview_item_5, dialog.dayType);
		} else if (dialog.dayType == 6) {
			dialog.gongPingAdapter = new GongPingAdapter(dialog.activity,
					R.layout.lingji_qifutai_gongping_listview_item_6, dialog.dayType);
		} else if (dialog.dayType == 7) {
			dialog.gongPingAdapter = new GongPingAdapter(dialog.activity,
					R.layout.lingji_qifutai_gongping_listview_item_7, dialog.dayType);
		} else {
			// Any type without its own layout, including 2, uses the item_2 row layout.
			dialog.gongPingAdapter = new GongPingAdapter(dialog.activity,
					R.layout.lingji_qifutai_gongping_listview_item_2, dialog.dayType);
		}
		// The dialog receives the adapter's item clicks. Arrays.asList wraps the grid so each list
		// row is one Integer[] of ids, with null cells in a short last row.
		dialog.gongPingAdapter.clickListener = dialog;
		List rows = Arrays.asList(dialog.gongPingIds);
		dialog.gongPingAdapter.replaceItems(rows);
		dialog.listView.setAdapter(dialog.gongPingAdapter);
		// A RefreshCallback built on this fragment becomes the dialog's dataLoader before the
		// dialog is shown.
		gongPingDialog.dataLoader = new RefreshCallback(this);
		gongPingDialog.show();
	}

	/**
	 * Turns every offering of one type into an id grid for showGongPingDialog. Offerings keep
	 * their store order inside two groups: score 0 or more first, negative after. Types 6 and 7
	 * give one id per row. Other types fill rows of three from left to right, so 7 offerings give
	 * two full rows and a third holding one id and two nulls. The list from WishStore is cleared
	 * and refilled in place, so it must be mutable.
	 */
	private Integer[][] buildGongPingGrid(int giftType) {
		Integer[][] giftGridId = null;
		List<GongPing> gongPings = WishStore.getGongPingsByType(
				getActivity(), giftType);
		// 桌布和墙纸每行只放一个
		if (giftType == 6 || giftType == 7) {
			// score大于等于0的在前,小于0的在后
			ArrayList<GongPing> postives1 = new ArrayList<GongPing>();
			ArrayList<GongPing> negtives1 = new ArrayList<GongPing>();
			for (GongPing g : gongPings) {
				if (g.getScore() < 0) {
					negtives1.add(g);
				} else {
					postives1.add(g);
				}
			}
			gongPings.clear();
			gongPings.addAll(postives1);
			gongPings.addAll(negtives1);
			// 创建数组
			giftGridId = new Integer[gongPings.size()][1];
			int index = 0;
			for (GongPing g : gongPings) {
				giftGridId[index++][0] = g.getId();
			}
		} else {
			// score大于等于0的在前,小于0的在后
			ArrayList<GongPing> postives = new ArrayList<GongPing>();
			ArrayList<GongPing> negtives = new ArrayList<GongPing>();
			for (GongPing g : gongPings) {
				if (g.getScore() < 0) {
					negtives.add(g);
				} else {
					postives.add(g);
				}
			}
			gongPings.clear();
			gongPings.addAll(postives);
			gongPings.addAll(negtives);
			// 创建数组
			int i1 = gongPings.size() / 3;
			// Rounds the row count up: 6 items give 2 rows, 7 give 3, 0 give 0.
			int i2 = gongPings.size() % 3 > 0 ? i1 + 1 : i1;
			giftGridId = new Integer[i2][3];
			int index1 = 0;
			int index2 = 0;
			for (GongPing g : gongPings) {
				Integer[] objects = giftGridId[index1];
				objects[index2++] = g.getId();
				// After the third column the cursor moves to column 0 of the next row.
				if (index2 == 3) {
					index1++;
					index2 = 0;
				}
			}
		}
		return giftGridId;
	}

	/**
	 * Package-level bridge to the private buildGongPingGrid.
	 */
	static Integer[][] getGongPingGrid(MainQifuFragment fragment, int giftType) {
		return fragment.buildGongPingGrid(giftType);
	}

	// 显示明灯上飘动的光点
	static void showMingdengFlow(MainQifuFragment fragment) {
		// Looks the flow view up on every call and stores it in the field, so onDestroy can stop
		// it. The ten FloatingDot items are created only when the view has none yet, so later
		// calls restart the same dots instead of adding more. Each dot gets a random value in the
		// range 0 to 70 and 0.3.
		fragment.flowView = (ShapeFlowView) fragment
				.findView(R.id.qifu_mingdeng_item_flow);
		if (fragment.flowView != null) {
			fragment.flowView.setVisibility(View.VISIBLE);
			if (!fragment.flowView.hasShapeEntity()) {
				List<FlowItem> items = new ArrayList<>();
				for (int i = 0; i < 10; i++) {
					items.add(new FloatingDot(Math.random() * 70.0, 0.3F,
							fragment.mingdengRoot));
				}
				fragment.flowView.setShapeEntity(items);
			}
			fragment.flowView.startFlow(null);
		}
	}

	/**
	 * Redraws the whole table from userGod. refreshTimeStates runs first so expired offerings
	 * already read -1 when each slot is drawn. The slots are drawn in turn (wall, desk, flower,
	 * plate, incense, cup and belt), then the halo, then the sparkle and PointPositionTask. Each
	 * isAdded early return skips everything after it, including the halo and effects.
	 */
	final void refreshAll() {
		refreshTimeStates();
		// 墙纸
		if (userGod.getWallId() <= 0) {
			wallImage.setImageBitmap(null);
		} else {
			GongPing gongPing2 = WishStore
					.getGongPing(getActivity(), userGod.getWallId());
			ImageLoaderHolder.getInstance().displayImage(gongPing2.getUrl(),
					wallImage,
					QifutaiResources.getGpIdentifier(getActivity(), gongPing2.getId()));
		}
		// 桌布
		if (userGod.getDeskId() <= 0) {
			// With no desk chosen, the bundled picture for offering id 143 is shown.
			deskImage.setImageResource(QifutaiResources.getGpIdentifier(getActivity(), 143));
		} else {
			if (!isAdded()) {
				return;
			}
			deskImage.setBackgroundColor(getResources().getColor(
					R.color.oms_mmc_transparent));
			GongPing gongPing3 = WishStore
					.getGongPing(getActivity(), userGod.getDeskId());
			ImageLoaderHolder.getInstance().displayImage(gongPing3.getUrl(),
					deskImage,
					QifutaiResources.getGpIdentifier(getActivity(), gongPing3.getId()));
		}
		// 花
		if (userGod.getFlowerId() == -1) {
			// No flower: the vase waiting backgrounds are set but not started here;
			// refreshTimeStates already started them when the flower expired.
			vaseImage1.setBackgroundResource(R.drawable.qifu_vase);
			vaseImage2.setBackgroundResource(R.drawable.qifu_vase);
			vaseImage1.setImageBitmap(null);
			vaseImage2.setImageBitmap(null);
		} else if (userGod.getFlowerId() == 155) {
			playSlotAnimation(0, false);
			if (!isAdded()) {
				return;
			}
			Resources resources = getResources();
			Bitmap originBitmap = BitmapFactory.decodeResource(resources,
					R.drawable.gp_155_flower);
			Bitmap bitmap = BitmapUtils.toCircleBitmap(originBitmap);
			BitmapDrawable bmpDraw = new BitmapDrawable(resources, bitmap);
			vaseImage2.setImageDrawable(bmpDraw);
			vaseImage1.setImageResource(R.drawable.gp_155_flower);
		} else {
			playSlotAnimation(0, false);
			GongPing gongPing4 = WishStore
					.getGongPing(getActivity(), userGod.getFlowerId());
			if (!isAdded()) {
				return;
			}
			Resources resources = getResources();
			// Decodes the bundled picture for this offering and puts a circular copy in
			// vaseImage2. vaseImage1 then loads the URL with the same bundled id as default, and
			// the ImageLoadListener is given vaseImage2. When nothing decodes, both vases fall
			// back to the empty look although a flower id is set.
			Bitmap niceBmp = BitmapFactory.decodeResource(resources,
					QifutaiResources.getGpIdentifier(getActivity(), gongPing4.getId()));
			if (niceBmp != null) {
				Bitmap bitmap2 = BitmapUtils.toCircleBitmap(niceBmp);
				BitmapDrawable bmpDraw = new BitmapDrawable(resources, bitmap2);

				vaseImage2.setImageDrawable(bmpDraw);
				ImageLoaderUtil imageLoader = ImageLoaderHolder.getInstance();
				imageLoader.imageLoader.displayImage(
						gongPing4.getUrl(),
						vaseImage1,
						ImageLoaderUtil.buildDisplayOptions(QifutaiResources.getGpIdentifier(getActivity(), gongPing4.getId())),
						new ImageLoadListener(imageLoader, vaseImage2));
			} else {
				vaseImage1.setBackgroundResource(R.drawable.qifu_vase);
				vaseImage2.setBackgroundResource(R.drawable.qifu_vase);
				vaseImage1.setImageBitmap(null);
				vaseImage2.setImageBitmap(null);
			}
		}
		// 点心
		if (userGod.getFriutId() == -1) {
			// The plate follows the same -1, 155 and other-id pattern as the vases, without a
			// circle crop.
			plateImage.setBackgroundResource(R.drawable.qifu_plate);
			plateImage.setImageBitmap(null);
		} else if (userGod.getFriutId() == 155) {
			playSlotAnimation(1, false);
			plateImage.setImageResource(R.drawable.gp_155_fruit);
		} else {
			playSlotAnimation(1, false);
			GongPing gongPing5 = WishStore
					.getGongPing(getActivity(), userGod.getFriutId());
			ImageLoaderHolder.getInstance().displayImage(gongPing5.getUrl(),
					plateImage,
					QifutaiResources.getGpIdentifier(getActivity(), gongPing5.getId()));
		}
		// 香
		if (userGod.getXiangId() == -1) {
			// No incense shows lingji_qifutai_xiang0. Offering 155 uses its bundled gp_155_xiang
			// background, and other ids load by URL.
			xiangImage.setBackgroundResource(R.drawable.lingji_qifutai_xiang0);
			xiangImage.setImageBitmap(null);
		} else if (userGod.getXiangId() == 155) {
			playSlotAnimation(2, false);
			xiangImage.setBackgroundResource(R.drawable.gp_155_xiang);
		} else {
			GongPing gongPing6 = WishStore
					.getGongPing(getActivity(), userGod.getXiangId());
			playSlotAnimation(2, false);
			ImageLoaderHolder.getInstance().displayImage(gongPing6.getUrl(),
					xiangImage,
					QifutaiResources.getGpIdentifier(getActivity(), gongPing6.getId()));
		}
		// 茶
		if (userGod.getCupId() == -1) {
			// The cup has no 155 case. Any id other than -1 loads by URL with the default cup as
			// placeholder.
			cupImage.setImageResource(R.drawable.lingji_qifutai_watercup1);
		} else {
			if (!isAdded()) {
				return;
			}
			cupImage.setBackgroundColor(getResources().getColor(
					R.color.oms_mmc_transparent));
			GongPing gongPing7 = WishStore
					.getGongPing(getActivity(), userGod.getCupId());
			ImageLoaderHolder.getInstance().displayImage(
					gongPing7.getUrl(),
					cupImage,
					R.drawable.lingji_qifutai_watercup1);
		}

		// 愿望
		if (userGod.getWishid() == 0) {
			// Without a wish the belt animates; with a wish it shows the still wish-belt picture.
			playSlotAnimation(5, false);
		} else {
			playSlotAnimation(5, true);
		}

		// Schedules LampRefreshTask 300 ms later (the lamp and its floating dots, once laid out).
		startDelayedEffect();

		// 春节活动动画执行
		Animation newYearEntryAnim = AnimationUtils.loadAnimation(mainActivity,
				R.anim.qifu_biggift_anim4);
		newYearEntry.startAnimation(newYearEntryAnim);

		int godId = userGod.getGodid().intValue();
		// Runs the time checks again, so the halo block below reads freshly computed daysSince and
		// xiangLit.
		refreshTimeStates();
		// 光圈
		if (userGod.getTotal_days() > 0) {
			// One level per seven total days: 30 days give level 4, 35 give 5, 48 give 6, and 49
			// or more reach the branch that uses guangquan9.
			int level = userGod.getTotal_days() / 7;
			// 功德停功
			boolean isStop = (Boolean) GenericPrefs.getPreference(
					BaseLingJiApplication.getContext(),
					"QIFUTAI_GONGFENG_IS_STOP"
							+ userGod.getId(), false);
			// More than three days since the last offering sets the per-god stop flag, and no halo
			// is drawn. Otherwise the halo is drawn when the god is not stopped, or once
			// continue_days reaches 3, which also clears the flag. A stopped god with fewer
			// continuous days gets no halo.
			if (userGod.getTotal_days() > 0 && daysSince > 3) {
				// 超过三天未供奉,标记停供
				GenericPrefs.putPreference(
						BaseLingJiApplication.getContext(),
						"QIFUTAI_GONGFENG_IS_STOP"
								+ userGod.getId(), true);
			} else if (!isStop || userGod.getContinue_days() >= 3) {
				GenericPrefs.putPreference(
						BaseLingJiApplication.getContext(),
						"QIFUTAI_GONGFENG_IS_STOP"
								+ userGod.getId(), false);
				if (godId == 7 || godId == 25 || godId == 23) {
					glowFrame0.setVisibility(View.VISIBLE);
					glowFrame2.setVisibility(View.VISIBLE);
				} else {
					glowFrame0.setVisibility(View.INVISIBLE);
					glowFrame2.setVisibility(View.INVISIBLE);
				}

				// All 21 spots are hidden first, so a level change leaves no ring from the
				// previous refresh.
				hideView(glowSpot0);
				hideView(glowSpot1);
				hideView(glowSpot2);
				hideView(glowSpot3);
				hideView(glowSpot4);
				hideView(glowSpot5);
				hideView(glowSpot6);
				hideView(glowSpot7);
				hideView(glowSpot8);
				hideView(glowSpot9);
				hideView(glowSpot10);
				hideView(glowSpot11);
				hideView(glowSpot12);
				hideView(glowSpot13);
				hideView(glowSpot14);
				hideView(glowSpot15);
				hideView(glowSpot16);
				hideView(glowSpot17);
				hideView(glowSpot18);
				hideView(glowSpot19);
				hideView(glowSpot20);

				// Level 5 and up shows four centre rings: guangquan4 to 6 plus a fourth picked by
				// level, alternating two animations. The side frames repeat them for the three-god
				// group.
				if (level >= 5) {
					Animation guangquan1 = AnimationUtils.loadAnimation(
							getActivity(), R.anim.qifu_guangquan_anim1);
					Animation guangquan2 = AnimationUtils.loadAnimation(
							getActivity(), R.anim.qifu_guangquan_anim2);
					glowSpot10 = (ImageView) glowFrame1
							.findViewById(R.id.qifutai_guangquan4);
					glowSpot11 = (ImageView) glowFrame1
							.findViewById(R.id.qifutai_guangquan5);
					glowSpot12 = (ImageView) glowFrame1
							.findViewById(R.id.qifutai_guangquan6);
					if (level == 5) {
						glowSpot13 = (ImageView) glowFrame1
								.findViewById(R.id.qifutai_guangquan7);
					} else if (level == 6) {
						glowSpot13 = (ImageView) glowFrame1
								.findViewById(R.id.qifutai_guangquan8);
					} else {
						glowSpot13 = (ImageView) glowFrame1
								.findViewById(R.id.qifutai_guangquan9);
					}
					God godData = WishStore.getGod(mainActivity,
							userGod.getGodid());
					// Faction 2 gods use the _1 variant of the fifth ring image. A god record with
					// id 0 gets the default image.
					if (godData.getId() == 0 || godData.getFaction() != 2) {
						glowSpot12
								.setImageResource(R.drawable.lingji_qifu_guangquan5);
					} else {
						glowSpot12
								.setImageResource(R.drawable.lingji_qifu_guangquan5_1);
					}
					glowSpot10.setVisibility(View.VISIBLE);
					glowSpot11.setVisibility(View.VISIBLE);
					glowSpot12.setVisibility(View.VISIBLE);
					glowSpot13.setVisibility(View.VISIBLE);

					glowSpot10.startAnimation(guangquan2);
					glowSpot11.startAnimation(guangquan1);
					glowSpot12.startAnimation(guangquan2);
					glowSpot13.startAnimation(guangquan1);

					if (godId == 7 || godId == 25 || godId == 23) {
						glowSpot3 = (ImageView) glowFrame0
								.findViewById(R.id.qifutai_guangquan4);
						glowSpot4 = (ImageView) glowFrame0
								.findViewById(R.id.qifutai_guangquan5);
						glowSpot5 = (ImageView) glowFrame0
								.findViewById(R.id.qifutai_guangquan6);
						if (level == 5) {
							glowSpot6 = (ImageView) glowFrame0
									.findViewById(R.id.qifutai_guangquan7);
						} else if (level == 6) {
							glowSpot6 = (ImageView) glowFrame0
									.findViewById(R.id.qifutai_guangquan8);
						} else {
							glowSpot6 = (ImageView) glowFrame0
									.findViewById(R.id.qifutai_guangquan9);
						}

						glowSpot17 = (ImageView) glowFrame2
								.findViewById(R.id.qifutai_guangquan4);
						glowSpot18 = (ImageView) glowFrame2
								.findViewById(R.id.qifutai_guangquan5);
						glowSpot19 = (ImageView) glowFrame2
								.findViewById(R.id.qifutai_guangquan6);
						if (level == 5) {
							glowSpot20 = (ImageView) glowFrame2
									.findViewById(R.id.qifutai_guangquan7);
						} else if (level == 6) {
							glowSpot20 = (ImageView) glowFrame2
									.findViewById(R.id.qifutai_guangquan8);
						} else {
							glowSpot20 = (ImageView) glowFrame2
									.findViewById(R.id.qifutai_guangquan9);
						}
						glowSpot3.setVisibility(View.VISIBLE);
						glowSpot4.setVisibility(View.VISIBLE);
						glowSpot5.setVisibility(View.VISIBLE);
						glowSpot6.setVisibility(View.VISIBLE);
						glowSpot17.setVisibility(View.VISIBLE);
						glowSpot18.setVisibility(View.VISIBLE);
						glowSpot19.setVisibility(View.VISIBLE);
						glowSpot20.setVisibility(View.VISIBLE);

						glowSpot3.startAnimation(guangquan2);
						glowSpot4.startAnimation(guangquan1);
						glowSpot5.startAnimation(guangquan2);
						glowSpot6.startAnimation(guangquan1);
						glowSpot17.startAnimation(guangquan2);
						glowSpot18.startAnimation(guangquan1);
						glowSpot19.startAnimation(guangquan2);
						glowSpot20.startAnimation(guangquan1);
					}

				} else if (level == 4) {
					// Level 4 makes two centre rings visible and animates them. The side frames
					// each show three rings for the group gods.
					Animation guangquan1 = AnimationUtils.loadAnimation(
							getActivity(), R.anim.qifu_guangquan_anim1);
					Animation guangquan2 = AnimationUtils.loadAnimation(
							getActivity(), R.anim.qifu_guangquan_anim2);
					glowSpot10 = (ImageView) glowFrame1
							.findViewById(R.id.qifutai_guangquan4);
					glowSpot11 = (ImageView) glowFrame1
							.findViewById(R.id.qifutai_guangquan6);
					glowSpot12 = (ImageView) glowFrame1
							.findViewById(R.id.qifutai_guangquan6);

					God godData = WishStore.getGod(mainActivity,
							userGod.getGodid());

					if (godData.getId() == 0 || godData.getFaction() != 2) {
						glowSpot12
								.setImageResource(R.drawable.lingji_qifu_guangquan5);
					} else {
						glowSpot12
								.setImageResource(R.drawable.lingji_qifu_guangquan5_1);
					}

					glowSpot10.setVisibility(View.VISIBLE);
					glowSpot11.setVisibility(View.VISIBLE);

					glowSpot10.startAnimation(guangquan2);
					glowSpot11.startAnimation(guangquan1);

					if (godId == 7 || godId == 25 || godId == 23) {
						glowSpot3 = (ImageView) glowFrame0
								.findViewById(R.id.qifutai_guangquan4);
						glowSpot4 = (ImageView) glowFrame0
								.findViewById(R.id.qifutai_guangquan5);
						glowSpot5 = (ImageView) glowFrame0
								.findViewById(R.id.qifutai_guangquan6);
						glowSpot17 = (ImageView) glowFrame2
								.findViewById(R.id.qifutai_guangquan4);
						glowSpot18 = (ImageView) glowFrame2
								.findViewById(R.id.qifutai_guangquan5);
						glowSpot19 = (ImageView) glowFrame2
								.findViewById(R.id.qifutai_guangquan6);

						glowSpot3.setVisibility(View.VISIBLE);
						glowSpot4.setVisibility(View.VISIBLE);
						glowSpot5.setVisibility(View.VISIBLE);
						glowSpot17.setVisibility(View.VISIBLE);
						glowSpot18.setVisibility(View.VISIBLE);
						glowSpot19.setVisibility(View.VISIBLE);
						glowSpot3.startAnimation(guangquan2);
						glowSpot4.startAnimation(guangquan1);
						glowSpot5.startAnimation(guangquan2);
						glowSpot17.startAnimation(guangquan2);
						glowSpot18.startAnimation(guangquan1);
						glowSpot19.startAnimation(guangquan2);
					}
				} else if (level == -2) {
					glowSpot7 = (ImageView) glowFrame1
							.findViewById(R.id.qifutai_guangquan1);
					glowSpot7.setVisibility(View.VISIBLE);
					Animation guangquan1 = AnimationUtils.loadAnimation(
							getActivity(), R.anim.qifu_guangquan_anim0);
					glowSpot7.startAnimation(guangquan1);
					if (godId == 7 || godId == 25 || godId == 23) {
						glowSpot0 = (ImageView) glowFrame0
								.findViewById(R.id.qifutai_guangquan1);
						glowSpot14 = (ImageView) glowFrame2
								.findViewById(R.id.qifutai_guangquan1);
						glowSpot0.setVisibility(View.VISIBLE);
						glowSpot14.setVisibility(View.VISIBLE);
						glowSpot0.startAnimation(guangquan1);
						glowSpot14.startAnimation(guangquan1);
					}
				} else if (level == -1) {
					glowSpot8 = (ImageView) glowFrame1
							.findViewById(R.id.qifutai_guangquan2);
					glowSpot8.setVisibility(View.VISIBLE);
					Animation guangquan3 = AnimationUtils.loadAnimation(
							getActivity(), R.anim.qifu_guangquan_anim3);
					glowSpot8.startAnimation(guangquan3);
					if (godId == 7 || godId == 25 || godId == 23) {
						glowSpot1 = (ImageView) glowFrame0
								.findViewById(R.id.qifutai_guangquan2);
						glowSpot15 = (ImageView) glowFrame2
								.findViewById(R.id.qifutai_guangquan2);
						glowSpot1.setVisibility(View.VISIBLE);
						glowSpot15.setVisibility(View.VISIBLE);
						glowSpot1.startAnimation(guangquan3);
						glowSpot15.startAnimation(guangquan3);
					}
				} else if (level >= 0 && level < 4) {
					// Levels 0 to 3 use ring 3 for levels 0, 1 and 3 (anim0 at level 0, anim3 at
					// levels 1 and 3), and rings 4 and 5 for levels 2 and 3. For example, level 3
					// shows rings 3, 4 and 5 together.
					if (level == 3 || level == 0 || level == 1) {
						glowSpot9 = (ImageView) glowFrame1
								.findViewById(R.id.qifutai_guangquan3);
						glowSpot9.setVisibility(View.VISIBLE);
						Animation guangquan1 = AnimationUtils.loadAnimation(
								getActivity(), R.anim.qifu_guangquan_anim0);
						Animation guangquan2 = AnimationUtils.loadAnimation(
								getActivity(), R.anim.qifu_guangquan_anim3);
						if (level == 0) {
							glowSpot9.startAnimation(guangquan1);
						}

						if (level == 3 || level == 1) {
							glowSpot9.startAnimation(guangquan2);
						}

						if (godId == 7 || godId == 25 || godId == 23) {
							glowSpot2 = (ImageView) glowFrame0
									.findViewById(R.id.qifutai_guangquan3);
							glowSpot16 = (ImageView) glowFrame2
									.findViewById(R.id.qifutai_guangquan3);
							glowSpot2.setVisibility(View.VISIBLE);
							glowSpot16.setVisibility(View.VISIBLE);
							if (level == 0) {
								glowSpot2.startAnimation(guangquan1);
								glowSpot16.startAnimation(guangquan1);
							}

							if (level == 3 || level == 1) {
								glowSpot2.startAnimation(guangquan2);
								glowSpot16.startAnimation(guangquan2);
							}
						}
					}

					if (level == 3 || level == 2) {
						Animation guangquan1 = AnimationUtils.loadAnimation(
								getActivity(), R.anim.qifu_guangquan_anim1);
						Animation guangquan2 = AnimationUtils.loadAnimation(
								getActivity(), R.anim.qifu_guangquan_anim2);
						glowSpot10 = (ImageView) glowFrame1
								.findViewById(R.id.qifutai_guangquan4);
						glowSpot11 = (ImageView) glowFrame1
								.findViewById(R.id.qifutai_guangquan5);
						glowSpot10.setVisibility(View.VISIBLE);
						glowSpot11.setVisibility(View.VISIBLE);
						glowSpot10.startAnimation(guangquan1);
						glowSpot11.startAnimation(guangquan2);
						if (godId == 7 || godId == 25 || godId == 23) {
							glowSpot3 = (ImageView) glowFrame0
									.findViewById(R.id.qifutai_guangquan4);
							glowSpot4 = (ImageView) glowFrame0
									.findViewById(R.id.qifutai_guangquan5);
							glowSpot17 = (ImageView) glowFrame2
									.findViewById(R.id.qifutai_guangquan4);
							glowSpot18 = (ImageView) glowFrame2
									.findViewById(R.id.qifutai_guangquan5);
							glowSpot3.setVisibility(View.VISIBLE);
							glowSpot4.setVisibility(View.VISIBLE);
							glowSpot17.setVisibility(View.VISIBLE);
							glowSpot18.setVisibility(View.VISIBLE);
							glowSpot3.startAnimation(guangquan1);
							glowSpot4.startAnimation(guangquan2);
							glowSpot17.startAnimation(guangquan1);
							glowSpot18.startAnimation(guangquan2);
						}
					}
				}
			}
		}

		// 空位时不点香
		if (isEmptySlot) {
			xiangLit = 0;
		}

		// 为盏处理祝福框
		if (userGod.getDengId() == -1) {
			dengLit = 0;
		} else {
			dengLit = 1;
		}
		// 为香处理祝福框
		if (xiangLit == 1) {
			showBlingGlow(true);
		} else {
			showBlingGlow(false);
		}

		// 在闪动效果中处理祝福框
		blessingListener = new PointPositionTask(this);
		blessingListener.incenseOn = xiangLit;
		blessingListener.lampOn = dengLit;
		
		drawManager.clearElements();
		drawManager.postDelayed(new RemoveElementTask(drawManager,
				blessingListener), 0L);
	}

	/**
	 * Schedules LampRefreshTask on a Handler for the calling thread's looper, so the caller needs
	 * a looper thread. Nothing is scheduled without a userGod.
	 */
	final void startDelayedEffect() {
		if (userGod != null) {
			new Handler().postDelayed(new LampRefreshTask(this), 300L);
		}
	}

	/**
	 * Compares the stored offering times with today's date and clears what is stale. A flower or
	 * fruit not dated today gets id -1 and its slot's waiting animation. Incense counts as lit
	 * only when dated today and either it is offering 155 or it was lit under two hours ago. It
	 * also works out daysSince and, after a gap, resets streak preferences and sets stop_days.
	 */
	private void refreshTimeStates() {
		long flowerTime = userGod.getFlowerTime();
		long fruitTime = userGod.getFriutTime();
		long xiangTime = userGod.getXiangTime();
		long updateTime = userGod.getUpdate_time();
		// Stored times are seconds, so they are scaled to milliseconds for Date, and the current
		// time is scaled down to seconds for the two-hour test.
		Date flowerDate = new Date(flowerTime * 1000);
		Date fruitDate = new Date(fruitTime * 1000);
		Date xiangDate = new Date(xiangTime * 1000);
		Date updateDate = new Date(updateTime * 1000);
		long curr = System.currentTimeMillis() / 1000;
		String cDateStr = DateUtils.getToday();
		// 花
		if (cDateStr.equals(DateUtils.formatDateOnly(flowerDate))) {
			flowerToday = true;
		} else {
			flowerToday = false;
			userGod.setFlowerId(-1);
			playSlotAnimation(0, true);
		}
		// 果子
		if (cDateStr.equals(DateUtils.formatDateOnly(fruitDate))) {
			xiangToday = true;
		} else {
			// 清空
			xiangToday = false;
			userGod.setFriutId(-1);
			playSlotAnimation(1, true);
		}
		// 香
		if (cDateStr.equals(DateUtils.formatDateOnly(xiangDate))) {
			if (userGod.getXiangId() == 155) { // 新年大礼包
				starImage.setVisibility(View.VISIBLE);
				guangquanTableImage.setVisibility(View.VISIBLE);
				guangquanXianImage.setVisibility(View.VISIBLE);
				bottomGlowImage.setVisibility(View.VISIBLE);

				Animation starAnim = AnimationUtils.loadAnimation(
						getActivity(), R.anim.qifu_biggift_anim1);
				Animation guangquanAnim = AnimationUtils.loadAnimation(
						getActivity(), R.anim.qifu_biggift_anim0);
				Animation guangquanXianAnim = AnimationUtils.loadAnimation(
						getActivity(), R.anim.qifu_biggift_anim3);

				starImage.startAnimation(starAnim);
				guangquanTableImage.startAnimation(guangquanXianAnim);
				guangquanXianImage.startAnimation(guangquanXianAnim);
				bottomGlowImage.startAnimation(guangquanAnim);
				xiangLit = 1;
			} else {
				hideNewYearAnim();
				// 两小时内点过香
				if (curr - xiangTime < 3600 * 2
						&& userGod.getXiangId() != -1) {
					xiangLit = 1;
				} else {
					// 重置香炉
					xiangImage
							.setBackgroundResource(R.drawable.lingji_qifutai_xiang0);
					xiangImage.setImageBitmap(null);
					userGod.setXiangId(-1);
					xiangLit = 0;
				}
			}
		} else {
			// 清空
			hideNewYearAnim();
			xiangImage.setBackgroundResource(R.drawable.lingji_qifutai_xiang0);
			userGod.setXiangId(-1);
			xiangLit = 0;
			playSlotAnimation(2, true);
		}

		// 距上次供奉的天数
		daysSince = Integer.valueOf(DateUtils
				.daysBetween(cDateStr, DateUtils.formatDateOnly(updateDate)));
		// 中断供奉
		if (daysSince > 1) {
			// Streak preferences are keyed by mainActivity.userId. The stored index defaults to 1
			// and is compared with the god id, so only the god recorded there has its streak
			// reset.
			int lastDaxianIndex = (Integer) GenericPrefs.getPreference(
					BaseLingJiApplication.getContext(),
					"qifutai_last_daxian_index"
							+ mainActivity.userId, 1);
			// Under 81 continuous days, any gap above one day resets the streak to 0. Above 81
			// days the gap must exceed 5. Exactly 81 matches neither test, so that streak is kept.
			if (userGod != null && userGod.getContinue_days() < 81) {
				if (userGod != null && lastDaxianIndex == userGod.getGodid()) {
					// 小于81天中断,重置
					GenericPrefs.putPreference(
							BaseLingJiApplication.getContext(),
							"qifutai_last_daxian_continue_day"
									+ mainActivity.userId, 0);
				}
			}
			if (daysSince > 2 && userGod != null
					&& userGod.getContinue_days() > 81) {
				if (daysSince > 5
						&& lastDaxianIndex == userGod.getGodid()) {
					// 超过81天且中断超过5天,重置
					GenericPrefs.putPreference(
							BaseLingJiApplication.getContext(),
							"qifutai_last_daxian_continue_day"
									+ mainActivity.userId, 0);
				}
			}

			// For example, a gap of 3 days stores stop_days 2.
			userGod.setStop_days(daysSince - 1);
		}
	}

	/**
	 * Opens the god detail dialog with image, farewell link, continuous-day count and
	 * introduction. The same CommonDialog is kept, but setContentView re-inflates the layout, so
	 * listeners are attached to the new views on every call. The image, introduction, detail
	 * button and farewell text all route to onClick.
	 */
	private void showXianDialog() {
		if (xianDialog == null) {
			xianDialog = new CommonDialog(getActivity(),
					R.style.qifu_xian_dialog);
		}
		xianDialog.setContentView(R.layout.lingji_qifu_xian_dialog);
		// 见仙图
		ImageView xiangView = (ImageView) xianDialog
				.findViewById(R.id.lingji_qifutai_xiang);
		// 告别仙人
		TextView byeText = (TextView) xianDialog
				.findViewById(R.id.lingji_qifutai_xian_bye);
		// 供奉天数
		TextView continueText = (TextView) xianDialog
				.findViewById(R.id.lignji_qifutai_continue_textview);
		// 详细介绍
		TextView introduceText = (TextView) xianDialog
				.findViewById(R.id.lingji_qifutai_xian_introduce);
		// 详细介绍button
		Button detailText = (Button) xianDialog
				.findViewById(R.id.lingji_qifutai_xian_detail);

		byeText.setOnClickListener(this);
		// 下划线
		byeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		God gd = WishStore.getGod(
				getActivity(), userGod.getGodid());
		ImageLoaderHolder.getInstance().displayImage(gd.getUrl(), xiangView, R.drawable.qifu_qingxian);
		String str = getString(R.string.qifu_qingxian_dialog_text1, userGod.getContinue_days());
		continueText.setText(str);
		introduceText.setText(gd.getIntroduce());
		xiangView.setOnClickListener(this);
		introduceText.setOnClickListener(this);
		detailText.setOnClickListener(this);

		xianDialog.show();
	}

	private void showGongfengDialog() {
		if (gongfengDialog == null) {
			gongfengDialog = new CommonDialog(getActivity(),
					R.style.qifu_xian_dialog);
		}
		gongfengDialog.setContentView(R.layout.lingji_qifu_gongfeng_dialog);
		Button gongfengBtn = (Button) gongfengDialog
				.findViewById(R.id.qifu_gongfeng_dailog_btn);
		// The button text reflects flowerToday at the moment the dialog opens. The button's
		// listener is a SelectLampClickListener built on this fragment.
		if (!flowerToday) {
			gongfengBtn.setText(R.string.qifu_gongping_guidedialog_text5);
		} else {
			gongfengBtn.setText(R.string.qifu_gongping_guidedialog_text6);
		}
		gongfengBtn.setOnClickListener(new SelectLampClickListener(this));
		gongfengDialog.show();
	}

	/**
	 * Delegates to MainActivity with a null view. Used by the empty page's middle figure and belt.
	 */
	final void openGreatImmortal() {
		mainActivity.onGreatImmortalClick(null);
	}

	/**
	 * Returns quietly before the views are looked up. All four views have their animations
	 * cleared and are hidden.
	 */
	private void hideNewYearAnim() {
		if (starImage == null || guangquanTableImage == null
				|| guangquanXianImage == null || bottomGlowImage == null) {
			return;
		}
		starImage.clearAnimation();
		guangquanTableImage.clearAnimation();
		guangquanXianImage.clearAnimation();
		bottomGlowImage.clearAnimation();
		starImage.setVisibility(View.GONE);
		guangquanTableImage.setVisibility(View.GONE);
		guangquanXianImage.setVisibility(View.GONE);
		bottomGlowImage.setVisibility(View.GONE);
	}

	/**
	 * Resets xiangLit and returns 0, so a caller can reset the flag and use the value in one
	 * expression.
	 */
	static int clearXiangLit(MainQifuFragment fragment) {
		fragment.xiangLit = 0;
		return 0;
	}

	/**
	 * Sets up the page once the activity exists. It expects an argument bundle and a MainActivity
	 * host. Steps in order: find views, decide whether this is the empty page, wire click
	 * listeners, read the online switch and user, take or build the UserGod, register receivers,
	 * apply faction art and god figures, then call refreshAll.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mainActivity = (MainActivity) getActivity();
		// 当前的信息
		Bundle data = getArguments();
		position = data.getInt("position", 0);
		// A position equal to the list size is the page past the last god. With two gods,
		// positions 0 and 1 are real and 2 is empty.
		if (mainActivity.userGods == null || position == mainActivity.userGods.size()) {
			isEmptySlot = true;
		} else {
			isEmptySlot = false;
		}

		// 身体
		bodyView0 = findView(R.id.qifu_shentai0);
		bodyView1 = findView(R.id.qifu_shentai1);
		bodyView2 = findView(R.id.qifu_shentai2);

		wallImage = (ImageView) findView(R.id.qifu_wallpaper);
		deskImage = (ImageView) findView(R.id.qifu_desk);

		// 这些东西的icon是可以改变的
		firstGodImage = (ImageView) findView(R.id.qifu_daxian0);
		secondGodImage = (ImageView) findView(R.id.qifu_daxian1);
		thirdGodImage = (ImageView) findView(R.id.qifu_daxian2);
		starImage = (ImageView) findView(R.id.lingji_qifu_newyear_anim_star);
		guangquanTableImage = (ImageView) findView(R.id.lingji_qifu_newyear_anim_guangquan_table);
		guangquanXianImage = (ImageView) findView(R.id.lingji_qifu_newyear_anim_guangquan_xian);
		bottomGlowImage = (ImageView) findView(R.id.lingji_qifu_newyear_anim_bottom);

		firstGodProgress = (ProgressBar) findView(R.id.qifu_daxian0_pb);
		secondGodProgress = (ProgressBar) findView(R.id.qifu_daxian1_pb);
		thirdGodProgress = (ProgressBar) findView(R.id.qifu_daxian2_pb);

		glowFrame0 = (FrameLayout) findView(R.id.lingji_qifutai_guangquan0);
		glowFrame1 = (FrameLayout) findView(R.id.lingji_qifutai_guangquan1);
		glowFrame2 = (FrameLayout) findView(R.id.lingji_qifutai_guangquan2);

		blingFrame0 = (FrameLayout) findView(R.id.lingji_qifutai_bling0);
		blingFrame1 = (FrameLayout) findView(R.id.lingji_qifutai_bling1);
		blingFrame2 = (FrameLayout) findView(R.id.lingji_qifutai_bling2);

		// 香炉
		xiangImage = (ImageView) findView(R.id.qifu_xianglu);
		vaseImage1 = (ImageView) findView(R.id.qifu_vase1);
		vaseImage2 = (ImageView) findView(R.id.qifu_vase2);
		plateImage = (ImageView) findView(R.id.qifu_plate);
		cupImage = (ImageView) findView(R.id.qifu_cup);
		beltImage = (ImageView) findView(R.id.qifu_belt);
		lampView = findView(R.id.qifu_deng);
		mingdengImage = (ImageView) findView(R.id.qifu_mingdeng);
		mingdengRoot = (FrameLayout) findView(R.id.qifu_mingdeng_root);
		prayAnimView = (SimpleAnimView) findView(R.id.qifu_pray_anim);
		newYearEntry = (ImageView) findView(R.id.qifu_newyear_entry);

		// drawManager comes from the pray animation view and is used at the end of refreshAll.
		drawManager = prayAnimView.getDrawManager();

		secondGodImage.setOnClickListener(this);

		// 还没有供奉任何大仙
		if (mainActivity.userGods.size() == 0) {
			// With no gods at all, every slot goes to QingxianClickListener and the wall and desk
			// get no listener. When gods exist, real pages wire every slot to onClick and the
			// empty page wires only the belt.
			QingxianClickListener clickDispatcher = new QingxianClickListener(this, (byte) 0);
			xiangImage.setOnClickListener(clickDispatcher);
			vaseImage1.setOnClickListener(clickDispatcher);
			vaseImage2.setOnClickListener(clickDispatcher);
			plateImage.setOnClickListener(clickDispatcher);
			cupImage.setOnClickListener(clickDispatcher);
			lampView.setOnClickListener(clickDispatcher);
			beltImage.setOnClickListener(clickDispatcher);
			mingdengImage.setOnClickListener(clickDispatcher);
			newYearEntry.setOnClickListener(clickDispatcher);
			// Plays the animated belt while the QIFUTAI_FIRST_BELT_LIGHT preference is still true,
			// its default when unset.
			boolean isFirst = (Boolean) GenericPrefs.getPreference(
					BaseLingJiApplication.getContext(),
					"QIFUTAI_FIRST_BELT_LIGHT", true);
			if (isFirst) {
				playSlotAnimation(5, false);
			}
		} else if (!isEmptySlot) {
			xiangImage.setOnClickListener(this);
			vaseImage1.setOnClickListener(this);
			vaseImage2.setOnClickListener(this);
			plateImage.setOnClickListener(this);
			cupImage.setOnClickListener(this);
			lampView.setOnClickListener(this);
			beltImage.setOnClickListener(this);
			wallImage.setOnClickListener(this);
			deskImage.setOnClickListener(this);
			mingdengImage.setOnClickListener(this);
			newYearEntry.setOnClickListener(this);
		} else {
			beltImage.setOnClickListener(this);
		}

		// 新年礼包入口
		String multiSwitch = OnlineConfigAgent.getInstance().getConfigParams(getActivity(),
				"mmc_qifutai_newyear_switch");
		// Shown only when the online parameter is exactly "true" and this is a real page.
		if (!TextUtils.isEmpty(multiSwitch)
				&& "true".equals(multiSwitch)
				&& !isEmptySlot) {
			newYearEntry.setVisibility(View.VISIBLE);
		} else {
			newYearEntry.setVisibility(View.GONE);
		}

		// 用户登陆信息
		userService = BaseLingJiApplication.getApp().getUserService();
		// userId is left at 0 when the session has no user info.
		if (userService.getUserInfo() != null) {
			userId = userService.getUserInfo().getId();
		}

		// The empty page gets a placeholder UserGod and no receivers. A real page whose record is
		// null returns here, skipping receivers, art and refreshAll.
		if (isEmptySlot) {
			userGod = new UserGod(0L, -1, 0, 0L, 0, 0, 0, 0, -1, 0L, -1, 0L,
					-1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, 0);
		} else {
			userGod = mainActivity.userGods.get(position);
			if (userGod == null) {
				return;
			}
			userChangeListener = new RefreshReceiver(this, (byte) 0);
			BroadcastHelper.registerBindReceiver(getActivity(),
					userChangeListener);
			biggiftReceiver = new BiggiftReceiver(this, (byte) 0);
			Context activity = getActivity();
			IntentFilter filter = new IntentFilter();
			filter.addAction("action_qifutai_biggift_success");
			// Registered with the activity for action_qifutai_biggift_success; onDestroy
			// unregisters it.
			activity.registerReceiver(biggiftReceiver, filter);
		}

		int godId = userGod.getGodid();
		God g = WishStore.getGod(mainActivity,
				userGod.getGodid());
		// Faction 2 gods get the gp_151 wall and shentai_2 pedestals. Others, and a god record
		// with id 0, get gp_149 and shentai_1.
		if (g.getId() == 0 || g.getFaction() != 2) {
			wallImage.setBackgroundResource(R.drawable.gp_149);
			bodyView0.setBackgroundResource(R.drawable.qifu_shentai_1);
			bodyView1.setBackgroundResource(R.drawable.qifu_shentai_1);
			bodyView2.setBackgroundResource(R.drawable.qifu_shentai_1);
		} else {
			wallImage.setBackgroundResource(R.drawable.gp_151);
			bodyView0.setBackgroundResource(R.drawable.qifu_shentai_2);
			bodyView1.setBackgroundResource(R.drawable.qifu_shentai_2);
			bodyView2.setBackgroundResource(R.drawable.qifu_shentai_2);
		}

		// Group ids 7, 23 and 25 draw all three figures in the fixed order 23, 25, 7 and make the
		// side figures tappable.
		if (godId == 7 || godId == 25 || godId == 23) {
			God gd1 = WishStore.getGod(getActivity(), 23);
			ImageLoaderHolder.getInstance().displayImageWithProgress(gd1.getUrl(), firstGodImage, QifutaiResources.getGodDrawableId(getActivity(), 23), firstGodProgress);
			God gd2 = WishStore.getGod(getActivity(), 25);
			ImageLoaderHolder.getInstance().displayImageWithProgress(gd2.getUrl(), secondGodImage, QifutaiResources.getGodDrawableId(getActivity(), 25), secondGodProgress);
			God gd3 = WishStore.getGod(getActivity(), 7);
			ImageLoaderHolder.getInstance().displayImageWithProgress(gd3.getUrl(), thirdGodImage, QifutaiResources.getGodDrawableId(getActivity(), 7), thirdGodProgress);
			firstGodImage.setOnClickListener(this);
			thirdGodImage.setOnClickListener(this);

			firstGodImage.setVisibility(View.VISIBLE);
			secondGodImage.setVisibility(View.VISIBLE);
			thirdGodImage.setVisibility(View.VISIBLE);
			bodyView0.setVisibility(View.VISIBLE);
			bodyView1.setVisibility(View.VISIBLE);
			bodyView2.setVisibility(View.VISIBLE);
		} else {
			// Id -1 shows the qifu_qingxian drawable in the middle figure.
			if (godId == -1) {
				secondGodImage.setImageResource(R.drawable.qifu_qingxian);
			} else {
				God gd2 = WishStore.getGod(getActivity(), godId);
				ImageLoaderHolder.getInstance().displayImageWithProgress(gd2.getUrl(), secondGodImage, QifutaiResources.getGodDrawableId(getActivity(), godId), secondGodProgress);
			}
			firstGodImage.setVisibility(View.GONE);
			secondGodImage.setVisibility(View.VISIBLE);
			thirdGodImage.setVisibility(View.GONE);
			bodyView0.setVisibility(View.GONE);
			bodyView1.setVisibility(View.VISIBLE);
			bodyView2.setVisibility(View.GONE);
		}
		refreshAll();
	}

	/**
	 * Dispatches taps by view id, first storing beltImage as mainActivity.heartIcon on every tap.
	 * Offering slots open the matching list: 1 vases, 2 plate, 3 burner, 4 lamp, 5 cup, 6 desk, 7
	 * wall. The burner and plate fall back to the gongfeng dialog when their day flag is false.
	 * Ids from the god detail dialog and the belt lead to further dialogs and activities.
	 */
	@Override
	public void onClick(View v) {
		mainActivity.heartIcon = beltImage;
		// Every god figure opens the detail dialog, except that on the empty page the middle one
		// opens the god picker instead.
		if (v.getId() == R.id.qifu_daxian0) {
			showXianDialog();
		} else if (v.getId() == R.id.qifu_daxian1) {
			if (isEmptySlot) {
				openGreatImmortal();
			} else {
				int godId = userGod.getGodid();
				if (godId == 7 || godId == 23 || godId == 25) {
					showXianDialog();
				} else {
					int userGodId = userGod.getGodid();
					showXianDialog();
				}
			}
		} else if (v.getId() == R.id.qifu_daxian2) {
			showXianDialog();
		} else if (v.getId() == R.id.qifu_xianglu) {
			if (xiangToday) {
				showGongPingDialog(buildGongPingGrid(3), 3);
			} else {
				showGongfengDialog();
			}
		} else if (v.getId() == R.id.qifu_vase1 || v.getId() == R.id.qifu_vase2) {
			// 未许愿时首次点击花瓶先提示许愿
			boolean showWishTips;
			// The tip shows once: QIFUTAI_WISH_NOTICE_SIGN flips to false on the first vase tap
			// without a wish. Taps made after a wish exists do not read it.
			if (userGod.getWishid() == 0) {
				showWishTips = (Boolean) GenericPrefs.getPreference(
						BaseLingJiApplication.getContext(),
						"QIFUTAI_WISH_NOTICE_SIGN", true);
				if (showWishTips) {
					GenericPrefs.putPreference(
							BaseLingJiApplication.getContext(),
							"QIFUTAI_WISH_NOTICE_SIGN", false);
				}
			} else {
				showWishTips = false;
			}
			if (showWishTips) {
				MobclickAgent.onEvent(getActivity(),
						AnalyticsEventKeys.wishTipsEvent,
						AnalyticsEventKeys.wishTipsLabel);
				FullScreenDialog wishTipsDialog = new FullScreenDialog(mainActivity,
						R.style.qifu_xian_dialog);
				wishTipsDialog.setContentView(R.layout.qifu_wish_tips_dialog);
				Button cancelBtn = (Button) wishTipsDialog
						.findViewById(R.id.qifu_xuyuan_cancel);
				Button wishBtn = (Button) wishTipsDialog
						.findViewById(R.id.qufu_xuyuan_btn);
				// Both listeners are given the tip dialog.
				cancelBtn.setOnClickListener(new CancelClickListener(this, wishTipsDialog));
				wishBtn.setOnClickListener(new WishTipsConfirmListener(this, wishTipsDialog));
				wishTipsDialog.show();
			} else {
				// 展示供土对象
				showGongPingDialog(buildGongPingGrid(1), 1);
			}
		} else if (v.getId() == R.id.qifu_plate) {
			if (flowerToday) {
				// 展示供土对象
				showGongPingDialog(buildGongPingGrid(2), 2);
			} else {
				showGongfengDialog();
			}
		} else if (v.getId() == R.id.qifu_cup) {
			// 展示供土对象
			showGongPingDialog(buildGongPingGrid(5), 5);
		} else if (v.getId() == R.id.qifu_deng) {
			// 展示供土对象
			showGongPingDialog(buildGongPingGrid(4), 4);
		} else if (v.getId() == R.id.qifu_wallpaper) {
			showGongPingDialog(buildGongPingGrid(7), 7);
			// 墙纸
		} else if (v.getId() == R.id.qifu_desk) {
			showGongPingDialog(buildGongPingGrid(6), 6);
			// 桌布窗帘
		} else if (v.getId() == R.id.lingji_qifutai_xiang) {
			// 供奉香的dialog
			if (xiangDialog == null) {
				// Created on first use and reused on later taps.
				xiangDialog = new OfferingDialog(getActivity(),
						R.style.qifu_xian_dialog);
			}
			xiangDialog.show();
		} else if (v.getId() == R.id.lingji_qifutai_xian_bye) {
			CommonDialog comDialog = new CommonDialog(getActivity(),
					R.style.qifu_xian_dialog);
			comDialog.setContentView(R.layout.lingji_qifu_tip_dialog);
			TextView tipText = (TextView) comDialog
					.findViewById(R.id.qifu_tip_text);
			// The view with id qifu_tip_button2 gets the delete action, and qifu_tip_button1
			// cancels.
			Button btn1 = (Button) comDialog
					.findViewById(R.id.qifu_tip_button2);
			Button btn2 = (Button) comDialog
					.findViewById(R.id.qifu_tip_button1);

			God g = WishStore.getGod(
					getActivity(), userGod.getGodid());
			String name = g.getName();

			tipText.setText(getString(R.string.qifu_back_text1, name));
			btn2.setText(R.string.qifu_back_text2);
			btn1.setText(R.string.qifu_back_text3);
			btn1.setOnClickListener(new DeleteGodClickListener(this, comDialog));
			btn2.setOnClickListener(new CancelClickListener(this, comDialog));
			comDialog.show();
		} else if (v.getId() == R.id.lingji_qifutai_xian_detail) {
			// 详细介绍
			xianDialog.dismiss();
		} else if (v.getId() == R.id.qifu_belt) {
			// 皮带
			// 祈福
			if (isEmptySlot) {
				openGreatImmortal();
			} else {
				// With no wish, MainActivity starts the wish flow. A completed wish opens
				// ReWishActivity through mainActivity with request code 150, so the result goes to
				// that activity. Any other wish opens WishProgressActivity.
				if (userGod.getWishid() == 0) {
					// 初次许愿
					mainActivity.startMakeWish(userGod.getGodid(), userGod
							.getId().intValue());
				} else if (userGod.getIs_complete() == 1) {
					// 愿望已完成
					Intent intent = new Intent(mainActivity,
							ReWishActivity.class);
					intent.putExtra("godId", userGod.getGodid());
					intent.putExtra("usergodId", userGod.getId());
					intent.putExtra("wishId", userGod.getWishid());
					mainActivity.startActivityForResult(intent, 150);
				} else {
					// 许愿进度
					Intent intent = new Intent(getActivity(),
							WishProgressActivity.class);
					intent.putExtra("wishId", userGod.getWishid());
					intent.putExtra("godId", userGod.getGodid());
					intent.putExtra("usergodId", userGod.getId().intValue());
					startActivity(intent);
				}
			}
		} else if (v.getId() == R.id.qifu_mingdeng) {
			// Logs the analytics event, then opens the lamp screen with the god id and the
			// activity's user id.
			MobclickAgent.onEvent(mainActivity,
					AnalyticsEventKeys.qifumingdeng,
					AnalyticsEventKeys.qifumingdengLabel);

			Intent intent = new Intent(getActivity(),
					QiFuMingDengActivity.class);
			intent.putExtra("godId", userGod.getGodid());
			intent.putExtra("userId", mainActivity.userId);
			startActivity(intent);
		} else if (v.getId() == R.id.qifu_newyear_entry) {
			Intent intent = new Intent(mainActivity, QifuMallGiftActivity.class);
			mainActivity.startActivity(intent);
			mainActivity.overridePendingTransition(R.anim.lingji_right_in, R.anim.lingji_left_out);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout params from the XML are not applied.
		return inflater.inflate(R.layout.new_qifu_activity_main, null);
	}

	@Override
	public void onDestroy() {
		// Both receivers exist only on real pages. The gift receiver is removed through
		// Context.unregisterReceiver; the IllegalArgumentException it throws for an unknown
		// receiver is caught and logged.
		if (userChangeListener != null) {
			BroadcastHelper.unregisterBindReceiver(getActivity(),
					userChangeListener);
		}

		if (biggiftReceiver != null) {
			Context activity = getActivity();
			try {
				activity.unregisterReceiver(biggiftReceiver);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.log("你还没注册广播...");
			}
		}
		if (newYearEntry != null) {
			newYearEntry.clearAnimation();
		}

		// Stops the floating dots and drops the reference.
		if (flowView != null) {
			flowView.stopFlow();
			flowView = null;
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// 更新愿望
		if (userGod.getWishid() == 0) {
			playSlotAnimation(5, false);
		} else {
			playSlotAnimation(5, true);
		}
	}
}
