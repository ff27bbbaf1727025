/*
 * Builds the auspicious-day query screen, where the user picks a start date in a lunar date popup,
 * a period in ZhouqiDialog and a yi or ji item in ShixiangDialog, then searches and taps a result
 * for details. The choices live in package-private fields that the separate listener classes in
 * this package read and write, so the listeners and this fragment share one state. The start date,
 * period and item buttons start without text, and SearchClickListener treats empty text as not
 * chosen, so the setText calls in the callbacks here are what let a search run. The search fills
 * the list through the adapter, and tapping a row opens an AnalysisDialog.
 */
package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.tools.zeri.adapter.TimeAdapter;
import oms.mmc.fortunetelling.tools.zeri.dialog.AnalysisDialog;
import oms.mmc.fortunetelling.tools.zeri.dialog.ShixiangDialog;
import oms.mmc.fortunetelling.tools.zeri.dialog.ShixiangSelectListener;
import oms.mmc.fortunetelling.tools.zeri.dialog.ZhouqiDialog;
import oms.mmc.fortunetelling.tools.zeri.dialog.ZhouqiSelectListener;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.LunarDatePopup;

/**
 * 吉日查询页面
 * 
 */
public class JiriChaxunFragment extends BaseLingJiMMCFragment implements ShixiangSelectListener, ZhouqiSelectListener {
	private View rootView;
	Button startDateButton;
	Button zhouqiButton;
	Button shixiangButton;
	private Button searchButton;
	private ListView resultListView;
	TimeAdapter adapter;
	/**
	 * Replaced by each search with the list returned by findMatchingDates. The adapter is
	 * refreshed through its own timestamps list, not through this field.
	 */
	List<Long> resultDates;

	LunarDatePopup datePopup;

	/**
	 * Stays null until StartDateSetListener receives a date from the popup.
	 */
	Calendar startDate;

	ZhouqiDialog zhouqiPicker;
	ShixiangDialog shixiangPicker;
	AnalysisDialog detailDialog;

	boolean isYi;
	String shixiang;
	/**
	 * Index chosen in the period picker. findMatchingDates uses it to look up the number of days
	 * in AlmanacUtil.zhouqiDays.
	 */
	int zhouqiIndex;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.zeri_chaxun_fragment_layout, null);

		zhouqiPicker = new ZhouqiDialog(getActivity());
		// Both pickers report their choices back through this fragment's onSelected overloads.
		zhouqiPicker.listener = this;
		shixiangPicker = new ShixiangDialog(getActivity());
		shixiangPicker.listener = this;

		startDateButton = (Button) rootView.findViewById(R.id.zeri_kaishi_riqi_button_zeri);
		zhouqiButton = (Button) rootView.findViewById(R.id.zeri_chaxun_zhouqi_button_zeri);

		shixiangButton = (Button) rootView.findViewById(R.id.zeri_chaxun_shixiang_button_zeri);
		searchButton = (Button) rootView.findViewById(R.id.zeri_kaishi_chaxun_button_zeri);

		resultListView = (ListView) rootView.findViewById(R.id.zeri_yiji_time_result_listView_zeri);
		resultDates = new ArrayList<Long>();
		// The adapter is created once, so later searches must change its contents in place and
		// call notifyDataSetChanged.
		adapter = new TimeAdapter(getActivity(), resultDates);
		resultListView.setAdapter(adapter);
		
		// 选择日期的弹出框
		datePopup = new LunarDatePopup(getActivity(), new StartDateSetListener(this));

		startDateButton.setOnClickListener(new PopupClickListener(this));

		zhouqiButton.setOnClickListener(new ZhouqiClickListener(this));

		shixiangButton.setOnClickListener(new ShixiangClickListener(this));

		searchButton.setOnClickListener(new SearchClickListener(this));

		resultListView.setOnItemClickListener(new ResultItemClickListener(this));

		return rootView;
	}

	@Override
	public void onSelected(int zhouqi) {
		// The label is taken from the zeri_chaxun_zhouqi array at the same index that is stored
		// for the search.
		zhouqiButton.setText(getActivity().getResources().getStringArray(R.array.zeri_chaxun_zhouqi)[zhouqi]);
		zhouqiIndex = zhouqi;
		zhouqiPicker.dismiss();
	}

	@Override
	protected void onTitleReady(TextView title) {
		super.onTitleReady(title);

		title.setText(getActivity().getResources().getString(R.string.zeri_jiri_chaxun));
		title.setVisibility(View.VISIBLE);
	}


	@Override
	public void onSelected(boolean isYi, String shixiang) {
		String yiStr = isYi ? getActivity().getResources().getString(R.string.zeri_yi): getActivity().getResources().getString(R.string.zeri_ji);
		// The label shows the yi or ji word and the item joined by an underscore, while isYi and
		// shixiang are stored separately for the search.
		yiStr += "_" + shixiang;
		this.isYi = isYi;
		this.shixiang = shixiang;
		shixiangButton.setText(yiStr);
		shixiangPicker.dismiss();
	}

	@Override
	public String getPageName() {
		return "ZeRi_JiriChaxun";
	}

}
