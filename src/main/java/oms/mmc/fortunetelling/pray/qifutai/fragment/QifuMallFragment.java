/*
 * Lists the offerings of one type from the local store and opens a detail dialog with an exchange
 * button when one is tapped. onActivityCreated posts a QifuMallRefreshTask to run 100 ms later,
 * and onDestroyView removes all pending handler callbacks, so the task cannot run once the views
 * are gone. initViews must run before initData, which uses activity, listView, titleText and type.
 * The ids grid built by loadIds is shared with onClick, which turns a tapped cell into an offering
 * id. gongPingCache is static, so every instance of this fragment shares it.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingjiFragment;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuMallActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.GongPingAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPingDao;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

public class QifuMallFragment extends BaseLingjiFragment implements OnClickListener{
	int type = 1;
	GongPingAdapter adapter;
	ListView listView;
	UserSession userService;
	long userId;
	Dialog dialog,detailDialog;
	QifuMallActivity activity;
	Integer[][] ids;
	static Integer[][][] gongPingCache ;
	boolean loaded = true;
	TextView titleText;
	private Handler handler = new Handler();

	//初始化控件，读取供品类型
	void initViews() {
		activity = (QifuMallActivity) getActivity();
		titleText = (TextView) findView(R.id.lingji_qifutai_gongping_text);
		titleText.setVisibility(View.GONE);
		listView = (ListView) findView(R.id.lingji_qifutai_gongping_listview);
		// The type argument picks both the query filter and the row layout; it defaults to 1.
		type = getArguments().getInt("type", 1);
	}

	/**
	 * Keeps only offerings of the given type with Score above 0, sorted by ascending score. Types
	 * 6 and 7 get one id per row; every other type gets three per row. For example, 5 offerings of
	 * type 1 give 2 rows, the second being [id4, id5, null], while 5 of type 6 give 5 single-id
	 * rows. An empty result gives zero rows.
	 */
	final Integer[][] loadIds(int type) {
		WishStore.initContext(getActivity());
		QueryBuilder<GongPing> qb = WishStore.getSession().getGongPingDao().queryBuilder();
		qb.where(GongPingDao.Properties.Type.eq(type),
				new WhereCondition.PropertyCondition(GongPingDao.Properties.Score, ">?", 0L));
		qb.orderAsc(GongPingDao.Properties.Score);
		List<GongPing> glist = qb.list();
		// gp stays null for types 6 and 7, and that is what makes the block below build one-column
		// rows.
		Integer[][] gp =null;
		switch (type) {
		case 6:
		case 7:
			break;
		default:
			int length = glist.size()/3;
			int more = glist.size()%3;
			gp = new Integer[more>0?(length+1):length][3];
			int i=0,j=0;
			for (GongPing g : glist) {
				gp[i][j++]= g.getId();
				if (j == 3) {
					i++;
					j = 0;
				}
			}
			break;
		}

		//类型6、7每行一个
		if (gp==null){
			int k=0;
			gp = new Integer[glist.size()][1];
			for (GongPing g : glist) {
				gp[k++][0]= g.getId();
			}
		}
		return gp;
	}

	//按类型创建适配器并加载供品数据
	void initData() {
		// If there is no user info, userId keeps its previous value, which is 0 on a new fragment.
		userService = ((BaseLingJiApplication) activity.getApplication()).getUserService();
		if (userService.getUserInfo() != null) {
			userId = userService.getUserInfo().getId();
		}
		// Any type not listed, including 2, falls through to the item_2 layout.
		if (type == 1) {
			adapter = new GongPingAdapter(activity, R.layout.lingji_qifutai_gongping_listview_item_1, type);
		} else if (type == 3) {
			adapter = new GongPingAdapter(activity, R.layout.lingji_qifutai_gongping_listview_item_3, type);
		} else if (type == 4) {
			adapter = new GongPingAdapter(activity, R.layout.lingji_qifutai_gongping_listview_item_4, type);
		} else if (type == 5) {
			adapter = new GongPingAdapter(activity, R.layout.lingji_qifutai_gongping_listview_item_5, type);
		} else if (type == 6) {
			adapter = new GongPingAdapter(activity, R.layout.lingji_qifutai_gongping_listview_item_6, type);
		} else if (type == 7) {
			adapter = new GongPingAdapter(activity, R.layout.lingji_qifutai_gongping_listview_item_7, type);
		} else {
			adapter = new GongPingAdapter(activity, R.layout.lingji_qifutai_gongping_listview_item_2, type);
		}
		adapter.clickListener = this;
		List list = new ArrayList<>();
		if (gongPingCache == null) {
			gongPingCache = new Integer[20][20][20];
			list = Arrays.asList(gongPingCache[type]);
		}
		adapter.replaceItems(list);
		listView.setAdapter(adapter);
		this.type = this.type;
		// Types 6 and 7 get no title text, and the title view stays hidden because initViews set
		// it to GONE.
		if (type == 1) {
			titleText.setText(R.string.qifu_gongping_text1);
		} else if (type == 2) {
			titleText.setText(R.string.qifu_gongping_text2);
		} else if (type == 4) {
			titleText.setText(R.string.qifu_gongping_text3);
		} else if (type == 3) {
			titleText.setText(R.string.qifu_gongping_text4);
		} else if (type == 5) {
			titleText.setText(R.string.qifu_gongping_text5);
		}
		ids = loadIds(type);
		List idList = Arrays.asList(ids);
		// This replaces whatever list was handed to the adapter earlier in this method.
		adapter.replaceItems(idList);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		handler.postDelayed(new QifuMallRefreshTask(this), 100);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.qifu_mall_fragment, null);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		// The tag must be an Integer row index into ids. id stays 0 if the view id matches none of
		// the three image views.
		int i = (Integer) v.getTag();
		int id = 0;
		if (v.getId() == R.id.lingji_qifutai_gongping_iv1) {
			id = ids[i][0];
		} else if (v.getId() == R.id.lingji_qifutai_gongping_iv2) {
			id = ids[i][1];
		} else if (v.getId() == R.id.lingji_qifutai_gongping_iv3) {
			id = ids[i][2];
		}

		GongPing gp = WishStore.getGongPing(activity, id);
		// One dialog is reused across taps, but its content view is set again on each tap, so the
		// lookups below always find freshly inflated views.
		if (detailDialog==null) {
			detailDialog = new Dialog(activity,R.style.qifu_xian_dialog);
		}
		detailDialog.setContentView(R.layout.lingji_qifutai_gongpingdetail_dialog);
		TextView tname = (TextView) detailDialog.findViewById(R.id.lingji_qifutai_gongping_nameTv);
		TextView tcontent = (TextView) detailDialog.findViewById(R.id.lingji_qifutai_gongping_contentTv);
		Button tbutton = (Button) detailDialog.findViewById(R.id.lingji_qifutai_gongping_confirmBtn);
		tname.setText(gp.getName());
		tcontent.setText(gp.getDescription());
		// The button label joins the exchange text with the offering's score and the score unit in
		// brackets.
		tbutton.setText(getString(R.string.qifu_qingxian_duihuan_text)+"("+gp.getScore()+getString(R.string.qifu_gongping_score)+")");
		// The click listener receives this fragment and the chosen offering id.
		tbutton.setOnClickListener(new QifuMallClickListener(this,id));
		detailDialog.show();
	}
}
