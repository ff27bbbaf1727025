/*
 * Lists the user's lamps as a grid of three per row, with an extra entry at the end that opens
 * QiFuMainActivity. initViews sets activity and listView, and initData then uses them to build
 * lampGrid from WishStore.getRecentUserLamps and feed its rows to the adapter. A refresh task is
 * posted 100 ms after the activity is created and is removed with the view. Tapping a lamp with
 * fewer than 10 days left, or with no end time, opens an expiry dialog; otherwise the wish dialog
 * opens. onActivityResult updates a lamp after renewal or editing, and selectLamp saves a lamp to
 * show and closes the activity.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.widget.Toast;
import android.preference.PreferenceManager;
import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingjiFragment;
import oms.mmc.fortunetelling.baselibrary.widget.OutDateDialog;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.pray.qifutai.activity.QiFuMingDengActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.UserLampAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.dialog.LampWishDialog;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity;
import oms.mmc.fortunetelling.qifumingdeng.database.PayModel;
import oms.mmc.fortunetelling.qifumingdeng.database.PayRepository;
import oms.mmc.lingji.plug.R;

public class QifuMyMingDengFragment extends BaseLingjiFragment
        implements View.OnClickListener {
	QiFuMingDengActivity activity;
	private Handler handler = new Handler();
	ListView listView;
	UserLampAdapter adapter;
	OutDateDialog outDateDialog;
	UserSession userService;
	long userId;
	LampWishDialog lampDialog;    //点击灯盏出来的对话框
	static int myWishChangeRequestCode = 101; //修改灯盏信息
	static int myWishEditRequestCode = 201;//编辑灯盏信息
	/**
	 * Rows of three lamps with the add entry placed last; unused cells in the final row stay null.
	 */
	UserLamp[][] lampGrid;
	UserLamp wishLamp;
	/** 明灯菜单（供到祈福台、许愿、续灯） */
	Dialog lampMenuDialog;
	/** 快过期时的确认框 */
	Dialog lampConfirmDialog;
	UserLamp selectedLamp;
	/**
	 * The request codes above are static but not final; REQUEST_CODE_WISH (201) and PAY_TYPE (101)
	 * copy them at class load, so results sent with these land in the matching branches of
	 * onActivityResult.
	 */
	static final int REQUEST_CODE_WISH = myWishEditRequestCode;
	static final int PAY_TYPE = myWishChangeRequestCode;

	/** 找到视图 */
	final void updateLampState() {
		// Must run before refreshLampList, because initData reads the activity and listView that
		// are set here.
		initViews(this);
	}

	/** 重新读我的灯盏 */
	final void refreshLampList() {
		initData(this);
	}

	/** 把这盏灯供到祈福台上，回到祈福台 */
	final void selectLamp(UserLamp lamp) {
		selectedLamp = lamp;
		// The list id is stored under show_lamp_list_id with apply(), which updates the in-memory
		// preferences at once, before the broadcast and the finish below.
		PreferenceManager.getDefaultSharedPreferences(getActivity())
				.edit().putString("show_lamp_list_id", lamp.getList_id()).apply();
		BroadcastHelper.sendBroadcast(getActivity(), "action_qifutai_mingdeng_god_bind");
		Toast.makeText(getActivity(), R.string.qifu_mingdeng_bind_done, Toast.LENGTH_SHORT).show();
		getActivity().finish();
	}

	/**
	 * 显示灯盏信息
	 *
	 * @param lamp
	 */
	final void showLampDialog(final UserLamp lamp) {
		// The dialog is created once and reused; each call rebinds it to the given lamp with fresh
		// listeners.
		if (lampDialog == null) {
			lampDialog = new LampWishDialog(getActivity(),
					R.style.qifu_deng_dialog);
		}
		lampDialog.bindLamp(lamp);
		lampDialog.setCloseListener(new MyLampCloseListener(this));

		lampDialog.setBlessListener(new MyLampBlessListener(this, lamp));
		LampWishDialog dialog = lampDialog;
		// The click listener is kept on the dialog and attached directly to its lampView,
		// replacing any listener left from an earlier lamp.
		dialog.lampClickListener = new MyLampViewClickListener(this, lamp);
		dialog.lampView.setOnClickListener(dialog.lampClickListener);
		lampDialog.setProgressListener(new MyLampProgressListener(this, lamp));
		lampDialog.show();
	}

	static void initViews(QifuMyMingDengFragment fragment) {
		fragment.activity = (QiFuMingDengActivity) fragment.getActivity();
		fragment.listView = (ListView) fragment.findView(R.id.lingji_my_qifutai_listview);
	}

	static void initData(QifuMyMingDengFragment fragment) {
		fragment.userService = ((BaseLingJiApplication) fragment.activity.getApplication()).getUserService();
		if (fragment.userService.getUserInfo() != null) {
			fragment.userId = fragment.userService.getUserInfo().getId();
		}
		fragment.adapter = new UserLampAdapter(fragment.activity, R.layout.lingji_qifutai_mingdeng_my_listview_item);
		fragment.adapter.clickListener = fragment;
		// Current time in milliseconds, passed to the store as the reference time.
		long timeInMillis = Calendar.getInstance().getTimeInMillis();
		List<UserLamp> lamps = WishStore.getRecentUserLamps(fragment.getActivity(), timeInMillis);
		// an entry with lamp id "-1" opens QiFuMainActivity when clicked
		UserLamp addLamp = new UserLamp();
		// The add entry carries only lamp id "-1", which onClick checks to start QiFuMainActivity
		// instead of opening a dialog.
		addLamp.setLamp_id("-1");
		lamps.add(addLamp);
		int rows = lamps.size() / 3;
		// Rows are the count divided by three, rounded up, and the add entry makes the count at
		// least 1. For example, 5 lamps plus the entry give 6, which is exactly 2 rows; 6 lamps
		// plus the entry give 7, which is 3 rows.
		fragment.lampGrid = new UserLamp[lamps.size() % 3 > 0 ? rows + 1 : rows][3];
		// lay the lamps out three to a row
		int column = 0;
		int row = 0;
		for (UserLamp lamp : lamps) {
			fragment.lampGrid[row][column] = lamp;
			column++;
			if (column == 3) {
				row++;
				column = 0;
			}
		}
		// Each row array of lampGrid becomes one adapter item.
		List rowList = Arrays.asList(fragment.lampGrid);
		fragment.adapter.replaceItems(rowList);
		fragment.listView.setAdapter(fragment.adapter);
	}

	@Override public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.qifu_mingdeng_my_fragment, null);
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		handler.postDelayed(new MingDengRefreshTask(this), 100);

		BaseLingJiApplication application =
				BaseLingJiApplication.getApp();
		float magnification = application.getResources().getDisplayMetrics().density;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// 视图没了（翻页重建或页面关闭，如供灯后），还没跑的刷新就不再跑
		handler.removeCallbacksAndMessages(null);
	}

	@Override public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == myWishChangeRequestCode) {
			if (data != null) {
				String lampListId = data.getStringExtra("list_id");
				String orderId = lampListId;
				PayModel P = PayRepository.getPayByOrderId(orderId);
				// Without a payment record for this order id, nothing is updated, broadcast or
				// shown.
				if (P != null) {
					long end_time = P.endTime;
					// The paid end time in milliseconds is stored as seconds, e.g. 90000 becomes
					// 90, the unit onClick multiplies back by 1000.
					long end_utime = end_time / 1000;
					UserLamp mingdeng_mine =
							WishStore.getUserLampByListId(getActivity(),
									lampListId);
					if (mingdeng_mine != null) {
						mingdeng_mine.setEnd_time(String.valueOf(end_utime));
						WishStore.updateUserLamp(getActivity(), mingdeng_mine);
					}
					BroadcastHelper.sendBroadcast(activity,
							"action_qifutai_mingdeng_wish_change");
					showLampDialog(mingdeng_mine);
				}
			}
		} else if (requestCode == myWishEditRequestCode) {
			// Edits apply only on RESULT_OK with a lamp chosen for editing; the wish fields are
			// set on that object, and its dialog is reopened.
			if (data != null && resultCode == Activity.RESULT_OK &&
					wishLamp != null) {
				String wishName = data.getStringExtra("wish_name");
				String wishBless = data.getStringExtra("wish_bless");
				String wishContent = data.getStringExtra("wish_content");
				wishLamp.setWish_name(wishName);
				wishLamp.setWish_bless(wishBless);
				wishLamp.setWish_content(wishContent);
				showLampDialog(wishLamp);
			}
		}
	}

	@Override public void onClick(View v) {
		UserLamp lamp = null;
		// The view's tag is unboxed as the row index, and the view id selects column 0, 1 or 2 of
		// lampGrid.
		int row = (int) v.getTag();
		if (v.getId() == R.id.lingji_mingdeng_iv1) {
			lamp = lampGrid[row][0];
		}
		if (v.getId() == R.id.lingji_mingdeng_iv2) {
			lamp = lampGrid[row][1];
		}



		if (v.getId() == R.id.lingji_mingdeng_iv3) {
			lamp = lampGrid[row][2];
		}
		if (lamp != null && lamp.getLamp_id().equals("-1")) {
			ActivityOptionsCompat options =
					ActivityOptionsCompat.makeCustomAnimation(activity,
							R.anim.lingji_slide_bottom_up,
							R.anim.lingji_slide_bottom_down);
			Intent intent =
					new Intent(getActivity(), QiFuMainActivity.class);
			// With CLEAR_TOP, if QiFuMainActivity is already in the task, the activities above it
			// are finished and it comes to the front.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ActivityCompat.startActivity(activity, intent,
					options.toBundle());
		} else {
			// A padding cell of the last row, or an unmatched view id, leaves lamp null, and
			// nothing happens.
			if (lamp == null || lamp == null) {
				return;
			}
			// Defaults to 0, so a lamp with no end time counts as under 10 days and gets the
			// expiry dialog.
			int remainingTime = 0;
			long endTime;
			if (!StringUtils.isEmpty(lamp.getEnd_time())) {
				long m = Long.parseLong(lamp.getEnd_time()) * 1000;
				endTime = m;
				long currentTime = Calendar.getInstance().getTimeInMillis();
				// Whole days left, truncated: an end 2.5 days away gives 2. A past end is forced
				// to 0 below rather than going negative.
				remainingTime =
						(int) ((endTime - currentTime) / (1000.0 * 60 * 60 * 24));
				if (currentTime > endTime) {
					remainingTime = 0;
				}
			}

//				剩余时间小于10天显示过期对话框
			if (remainingTime < 10) {
				if (outDateDialog == null) {
					outDateDialog = new OutDateDialog(getActivity(),
							R.style.qifu_deng_dialog);
				}
				Context mContext = getActivity();
				String str = getString(R.string.qifu_mingdeng_out_date,
						String.valueOf(remainingTime));
				// The red span ends just after the first 天 in the formatted message.
				int index = str.indexOf("天") + 1;
				SpannableString msp = new SpannableString(str);
				msp.setSpan(new ForegroundColorSpan(
								mContext.getResources().getColor(
										R.color.oms_mmc_red)), 8, index,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The content view is set and initWindow run before the findViewById calls, which
				// need the inflated layout.
				outDateDialog.setContentView(R.layout.qifu_mingdeng_outdate_dialog);

				outDateDialog.initWindow();
				TextView textView = (TextView) outDateDialog.findViewById(R.id.qifu_mingdeng_out_date_text);
				Button button1 = (Button) outDateDialog.findViewById(R.id.qifu_mingdeng_out_date_confirm);
				Button button2 = (Button) outDateDialog.findViewById(R.id.qifu_mingdeng_out_date_ignore);
				textView.setText(msp);

				// Both buttons get listeners bound to the tapped lamp.
				button1.setOnClickListener(new OutDateConfirmClickListener(this, lamp));
				button2.setOnClickListener(new OutDateIgnoreClickListener(this, lamp));

				outDateDialog.show();

			} else {
				// With 10 or more days left, the wish dialog opens directly.
				showLampDialog(lamp);
			}
		}
	}
}
