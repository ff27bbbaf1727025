/*
 * Shows the lamps of one lamp type that have not yet expired as a grid of three per row, and opens
 * a wish dialog for a tapped lamp. A refresh task is posted 100 ms after the activity is created
 * and is dropped if the view goes away first. initViews must fill the activity and view fields
 * before initData reads them. initData filters stored lamps by type and end time, builds the
 * parallel lampIds and lampGrid arrays, and hands the rows to the adapter. onClick maps a tapped
 * cell back to lampGrid, and onActivityResult updates a lamp after renewal or editing and reopens
 * its dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingjiFragment;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.pray.qifutai.activity.QiFuMingDengActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.LampNameAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLampDao;
import oms.mmc.fortunetelling.pray.qifutai.dialog.LampWishDialog;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.qifumingdeng.database.PayModel;
import oms.mmc.fortunetelling.qifumingdeng.database.PayRepository;
import oms.mmc.lingji.plug.R;

public class QifuMingDengZuoFragment extends BaseLingjiFragment
        implements View.OnClickListener {

	QiFuMingDengActivity activity;
	private Handler handler = new Handler();
	ListView listView;
	LampNameAdapter adapter;
	TextView emptyView;
	Button clearButton;

	//三色灯盏id
	int lampType;
	/**
	 * Lamp ids laid out exactly like lampGrid, in rows of three; refreshStatus treats null or zero
	 * rows as having no lamps.
	 */
	String[][] lampIds;
	UserSession userService;
	long userId;
	LampWishDialog lampDialog;	//点击灯盏出来的对话框
	static int wishChangeRequestCode = 102;	//修改灯盏信息
	static int wishEditRequestCode = 202;	//编辑灯盏信息
	/**
	 * Lamp objects per cell, with the same shape as lampIds; cells past the last lamp in the final
	 * row stay null.
	 */
	UserLamp[][] lampGrid;
	/**
	 * Lamp being edited; onActivityResult applies edit results only when this is set.
	 */
	UserLamp wishLamp;
	/** 灯盏菜单 */
	Dialog popupDialog;
	UserLamp selectedLamp;
	/**
	 * These alias the two codes above, copied at class load: a result sent under payRequestCode
	 * (102) lands in the wishChangeRequestCode branch of onActivityResult, and one under
	 * wishRequestCode (202) lands in the edit branch.
	 */
	static final int payRequestCode = wishChangeRequestCode;
	static final int wishRequestCode = wishEditRequestCode;

	/** 重新读本大仙的灯盏 */
	final void refreshLamps() {
		// initData reads activity, listView and emptyView, which initViews sets, so this order is
		// required.
		initViews(this);
		initData(this);
	}

	/** 没有灯时显示"去点灯"，有灯时显示"清灯" */
	final void refreshStatus() {
		boolean empty = lampIds == null || lampIds.length == 0;
		emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
	}

	/**
	 * 显示灯盏信息
	 *
	 * @param lamp
	 */
	final void showLampDialog(final UserLamp lamp) {
		// The dialog is created once and reused; each call rebinds it to the given lamp.
		if (lampDialog == null) {
			lampDialog = new LampWishDialog(getActivity(),
					R.style.qifu_deng_dialog);
		}
		lampDialog.bindLamp(lamp);
		// New listeners are made on every show so they capture the lamp bound now, not one from an
		// earlier show.
		lampDialog.setCloseListener(new ZuoLampCloseListener(this));
		lampDialog.setBlessListener(new ZuoLampBlessListener(this, lamp));
		lampDialog.setProgressListener(new ZuoLampProgressListener(this, lamp));
		lampDialog.show();
	}

	static void initViews(QifuMingDengZuoFragment fragment) {
		fragment.activity = (QiFuMingDengActivity) fragment.getActivity();
		fragment.listView = (ListView) fragment.findView(R.id.lingji_qifutai_dengzuo_listview);
		fragment.emptyView = (TextView) fragment.findView(R.id.lingji_qifutai_dengzuo_null);
		fragment.clearButton = (Button) fragment.findView(R.id.lingji_qifutai_dengzuo_qingdeng);
		fragment.emptyView.setOnClickListener(new LampTabListener(fragment));
		fragment.clearButton.setOnClickListener(new OpenMainListener(fragment));
	}

	static void initData(QifuMingDengZuoFragment fragment) {
		// When no user is logged in, userId keeps its previous value, which is 0 on the first run.
		fragment.userService = ((BaseLingJiApplication) fragment.activity.getApplication()).getUserService();
		if (fragment.userService.getUserInfo() != null) {
			fragment.userId = fragment.userService.getUserInfo().getId();
		}
		fragment.lampType = fragment.activity.lampType;
		fragment.adapter = new LampNameAdapter(fragment.activity, R.layout.lingji_qifutai_mingdengzuo_listview_item);
		fragment.adapter.clickListener = fragment;
		fragment.listView.setAdapter(fragment.adapter);
		int lampType = fragment.lampType;
		// Current time in milliseconds, used as the expiry cutoff below.
		long timeInMillis = Calendar.getInstance().getTimeInMillis();
		FragmentActivity context = fragment.getActivity();
		String god = String.valueOf(lampType);
		WishStore.initContext(context);
		QueryBuilder<UserLamp> queryBuilder = WishStore.getSession().getUserLampDao().queryBuilder();
		// The God column is matched as text, so the int lamp type is converted with String.valueOf
		// first.
		queryBuilder.where(UserLampDao.Properties.God.eq(god));
		List<UserLamp> lamps = queryBuilder.list();
		// only lamps of this type that have not expired yet
		List validLamps = new ArrayList<>();
		for (UserLamp lamp : lamps) {
			if (!StringUtils.isEmpty(lamp.getEnd_time())
					&& Long.parseLong(lamp.getEnd_time()) * 1000L > timeInMillis) {
				validLamps.add(lamp);
			}
		}
		// Rows are the count divided by three, rounded up: 7 lamps give 2 rows plus 1 for the
		// remainder, so 3 rows, the last holding one lamp and two nulls; 0 lamps give 0 rows.
		int rows = validLamps.size() / 3;
		if (validLamps.size() % 3 > 0) {
			rows++;
		}
		String[][] ids = new String[rows][3];
		fragment.lampGrid = new UserLamp[rows][3];
		// lay the lamps out three to a row
		int column = 0;
		int row = 0;
		// Fills the grid row by row, left to right, and moves to the next row after the third
		// column.
		for (UserLamp lamp : (List<UserLamp>) validLamps) {
			ids[row][column] = lamp.getLamp_id();
			fragment.lampGrid[row][column] = lamp;
			column++;
			if (column == 3) {
				row++;
				column = 0;
			}
		}
		fragment.lampIds = ids;
		// Each row array becomes one list item.
		List rowList = Arrays.asList(fragment.lampIds);
		fragment.adapter.replaceItems(rowList);
		fragment.listView.setAdapter(fragment.adapter);
		// Only the empty view is toggled here; refreshStatus also toggles clearButton.
		if (fragment.lampIds.length == 0) {
			fragment.emptyView.setVisibility(View.VISIBLE);
		} else {
			fragment.emptyView.setVisibility(View.GONE);
		}
	}

	@Override public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.qifu_mingdeng_zuo_fragment, null);
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Delayed by 100 ms; onDestroyView removes it if the view is gone before it runs.
		handler.postDelayed(new RefreshMingDengRunnable(this), 100);
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// 视图没了（翻页重建或页面关闭，如供灯后），还没跑的刷新就不再跑
		handler.removeCallbacksAndMessages(null);
	}

	@Override public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Renewal result: the order id is the lamp's list id, and the paid end time in
		// milliseconds is saved on the lamp as seconds (90000 ms becomes 90), the unit initData
		// reads.
		if (requestCode == wishChangeRequestCode) {
			if (data != null) {
				String lampListId = data.getStringExtra("list_id");
				String orderId = lampListId;
				PayModel P = PayRepository.getPayByOrderId(orderId);
				long end_time = P.endTime;
				long end_utime = end_time / 1000;
				UserLamp mingdengZuo =
						WishStore.getUserLampByListId(getActivity(),
								lampListId);
				if (mingdengZuo != null) {
					mingdengZuo.setEnd_time(String.valueOf(end_utime));
					WishStore.updateUserLamp(getActivity(), mingdengZuo);
				}
				showLampDialog(mingdengZuo);
				BroadcastHelper.sendBroadcast(activity,
						"action_qifutai_mingdeng_wish_change");
			}
		} else if (requestCode == wishEditRequestCode) {
			// Edits apply only on RESULT_OK with a lamp chosen for editing; the three wish fields
			// are set on that object, and the dialog is reopened to show them.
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
		// The view's tag is unboxed as the row index into lampGrid, and the view id picks column
		// 0, 1 or 2.
		int row = (int) v.getTag();
		if (v.getId() == R.id.lingji_mingdeng_iv1) {
			showLampDialog(lampGrid[row][0]);
		}
		if (v.getId() == R.id.lingji_mingdeng_iv2) {
			showLampDialog(lampGrid[row][1]);
		}



		if (v.getId() == R.id.lingji_mingdeng_iv3) {
			showLampDialog(lampGrid[row][2]);
		}
	}

}
