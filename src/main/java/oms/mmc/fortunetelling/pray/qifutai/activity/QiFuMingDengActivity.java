/*
 * Shows the lamp screen for one god with its own top bar. onCreate hides the base title bar, logs
 * an analytics event, registers a receiver for the "action_qifutai_mingdeng_wish_change" broadcast
 * and a bind receiver through BroadcastHelper, then builds the pager with a single
 * QifuMyMingDengFragment tab. The rest of the setup runs in MingDengInitTask, posted 100 ms later,
 * which receives the activity; the static helpers startShapeFlow and showDeclarationDialog take
 * the activity in the same way. onActivityResult forwards every result to all fragments in the
 * manager. onDestroy unregisters both receivers and stops the shape flow.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.TabPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.widget.ConfirmDialog;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.fragment.QifuMyMingDengFragment;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.pray.qifutai.widget.LampShapeEntity;
import oms.mmc.fu.view.FlowItem;
import oms.mmc.fu.view.ShapeFlowView;
import oms.mmc.lingji.plug.R;

public class QiFuMingDengActivity extends FragmentHostActivity {
	ShapeFlowView flowView;
	private WishUpdateReceiver wishChangeReceiver;
	private GodUpdateReceiver mingDengListener;
	/**
	 * Filled in onCreate: index 0 with a formatted string holding the god's name, index 1 with a
	 * fixed label.
	 */
	public String[] tabTitles = new String[2];
	public int godId;
	/** 灯座页按大仙筛选灯盏（UserLamp.god） */
	public int lampType;
	ConfirmDialog declarationDialog;

	/**
	 * Static, so it is shared by every instance. The onActivityResult parameter of the same name
	 * shadows it inside that method.
	 */
	public static int requestCode = 100;

	public ViewPager viewPager;
	SlidingTabLayout tabLayout;
	private TextView introText;
	private ImageView backImage;
	TabPagerAdapter pagerAdapter;

	private UserSession userService;

	private long userId;
	private God god;
	FrameLayout rootView;

	static void startShapeFlow(QiFuMingDengActivity activity) {
		activity.flowView = ( ShapeFlowView ) activity.findViewById(R.id.fy_fu_item_flow);
		activity.flowView.setVisibility(View.VISIBLE);
		// 首次显示时生成45个飘动的图形
		if (!activity.flowView.hasShapes()) {
			List<FlowItem> shapes = new ArrayList<>();
			for (int i = 0; i < 45; i++) {
				shapes.add(new LampShapeEntity(Math.random() * 70.0, 0.4f, activity.rootView));
			}
			activity.flowView.setShapeEntity(shapes);
		}
		// The flow started here is stopped in onDestroy when flowView has been set.
		activity.flowView.startFlow(null);
	}

	static void showDeclarationDialog(QiFuMingDengActivity activity) {
		// The dialog is created once and cached, so later calls only show it again. Back can
		// cancel it, but touching outside cannot.
		if (activity.declarationDialog == null) {
			activity.declarationDialog = new ConfirmDialog(activity, R.style.qifu_xian_dialog);
			activity.declarationDialog.setContentView(R.layout.qifu_mingdeng_dialog_declaration);
			activity.declarationDialog.setupWindow();
			activity.declarationDialog.setCancelable(true);
			activity.declarationDialog.setCanceledOnTouchOutside(false);
		}
		activity.declarationDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every fragment the manager holds receives every result, whichever fragment started the
		// request.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();

		for (Fragment fragment : fragments) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Main-thread handler used to post MingDengInitTask.
	 */
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideTopBar();

		MobclickAgent.onEvent(QiFuMingDengActivity.this, "qifutai_mingdeng", "祈福台的祈福明灯打开次数");


		wishChangeReceiver = new WishUpdateReceiver(this, (byte) 0);
		mingDengListener = new GodUpdateReceiver(this, (byte) 0);
		// The receiver is registered before setContentView. onDestroy unregisters it inside a try,
		// so an unregister failure is only logged.
		registerReceiver(wishChangeReceiver, new IntentFilter("action_qifutai_mingdeng_wish_change"));// 注册广播
		BroadcastHelper.registerBindReceiver(QiFuMingDengActivity.this, mingDengListener);

		setContentView(R.layout.qifu_mingdeng_layout);
		godId = getIntent().getIntExtra("godId", 0);
		// lampType starts equal to godId, so the lamp-stand page filters lamps by this god.
		lampType = godId;
		// A god record must exist for this id, because its name is read at once for the first tab
		// title.
		god = WishStore.getGod(this, godId);
		tabTitles[0] = getString(R.string.qifu_mingdeng_xianname, god.getName());
		tabTitles[1] = getString(R.string.qifu_mingdeng_my);

		viewPager = ( ViewPager ) findViewById(R.id.lingji_tab_common_viewpager);
		rootView = ( FrameLayout ) findViewById(R.id.lingji_root_view);
		tabLayout = ( SlidingTabLayout ) findViewById(R.id.lingji_common_tablayout);
		backImage = ( ImageView ) findViewById(R.id.qifu_mingdeng_topbar_back);
		introText = ( TextView ) findViewById(R.id.qifu_mingdeng_topbar_intro);
		introText.setOnClickListener(new MingDengActionClickListener(this));
		backImage.setOnClickListener(new FinishClickListener(this));

		userService = (( BaseLingJiApplication ) getApplication()).getUserService();

		// userId stays 0 when the session has no UserInfo.
		if (userService.getUserInfo() != null) {
			userId = userService.getUserInfo().getId();
		}

		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
		Bundle bundle1 = new Bundle();
		bundle1.putInt("type", 1);
		pagerAdapter.addTab(pageTag(viewPager.getId(), 1), QifuMyMingDengFragment.class, bundle1);
		viewPager.setAdapter(pagerAdapter);

		// The remaining setup is deferred 100 ms to MingDengInitTask, which receives this
		// activity. tabLayout is not bound to the pager within onCreate.
		handler.postDelayed(new MingDengInitTask(this), 100);
	}

	@Override
	public void onDestroy() {
		// Each cleanup step is guarded by a null check, so onDestroy only touches objects that
		// were actually created.
		super.onDestroy();
		if (wishChangeReceiver != null) {
			try {
				unregisterReceiver(wishChangeReceiver);// 注销broadcast receiver
			} catch (Exception e) {
				e.printStackTrace();
				Logger.log("你还没注册广播...");
			}
		}
		if (mingDengListener != null) {
			BroadcastHelper.unregisterBindReceiver(QiFuMingDengActivity.this, mingDengListener);
		}
		if (flowView != null) {
			flowView.stopFlow();
		}
	}

	/** 顶栏"说明"：明灯的说明 */
	final void addGiftQiFuMingDeng() {
		// Only shows the cached declaration dialog, through the static helper.
		showDeclarationDialog(this);
	}

	/** 去"大仙的灯座"页 */
	final void goToYuangongMingdeng() {
		// The null check covers calls made before onCreate assigns viewPager. Otherwise it
		// smooth-scrolls to tab 0.
		if (viewPager != null) {
			viewPager.setCurrentItem(0, true);
		}
	}

	/**
	 * Uses the same tag format as FragmentPagerAdapter; for example, view id 42 and index 1 give
	 * "android:switcher:42:1".
	 */
	static String pageTag(int viewId, long index) {
		return "android:switcher:" + viewId + ":" + index;
	}

}
