/*
 * Builds a three-item list page for the current user from the month Zhi index of their lunar date.
 * loadData reads four fields stored under that index in an XML data file and turns them into title
 * and content items, taking titles from the file or from string resources. createContentView
 * inflates a list, adds an intro header and binds the items through an adapter. The intro string
 * and the item list are fields set by loadData and read by createContentView, so the load must
 * come first. The fragment stays registered with the default EventBus from onCreate until
 * onDestroy.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.InfoItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;

import org.simple.eventbus.EventBus;

/**
 * 真实的你
 */
public class XingGeZhenShiDeNiuFragment extends BaseFragment {
	private TextView yindaoText;
	private ListView listView;

	private List<InfoItem> items;

	private String yindao;

	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup parent) {
		View contentView = inflater.inflate(R.layout.eightcharacters_bazi_fragment_common_list, parent, false);

		//设置引导 & 尾文件
		View header = getActivity().getLayoutInflater().inflate(R.layout
				.eightcharacters_bazi_fragment_common_yindao_or_end_tv, null);
		yindaoText = header.findViewById(R.id.yindao_or_end_text);

		listView = contentView.findViewById(R.id.lv_fragment_content_list);
		// The header is added before setAdapter because older Android versions throw
		// IllegalStateException when addHeaderView is called after an adapter has been set.
		listView.addHeaderView(header);
		// The inherited contentView is the list itself, not the inflated root.
		this.contentView = listView;

		PrefsHelper.incrementWatchPageCount(getActivity());

		//设置引导 / 加入adapter
		yindaoText.setText(yindao);
		listView.setAdapter(new XingGeZhenShiDeNiuAdapter(this, getActivity(), items,
				R.layout.eightcharacters_bazi_fragment_common_item));

		return contentView;
	}

	@Override
	protected final LoadResult loadData() {
		yindao = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_zhenshidenin_yindao);

		Lunar lunar = CurrentUser.getLunar(getActivity());

		int monthZhiIndex = GanZhiIndex.getMonthZhiIndex(lunar);

		String valuesFileName = "paipan_data_xg_zhenshidenin.xml"; // 数据文件
		// The code relies on the returned array holding the four requested fields in request
		// order, read below as indices 0 to 3.
		String[] values = XmlDataReader.loadValues(getActivity(), valuesFileName, monthZhiIndex + "",
				"biaoti", "fenxi", "biaoxian", "jianyi");

		// Capacity 3 matches the three items added below: the first uses the file's own title, and
		// the other two take their titles from string resources.
		items = new ArrayList<>(3);
		InfoItem infoItem = new InfoItem(values[0], values[1]);
		items.add(infoItem);

		InfoItem infoItem2 = new InfoItem(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_biaoxian), values[2]);
		items.add(infoItem2);

		InfoItem infoItem3 = new InfoItem(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_jianyi), values[3]);
		items.add(infoItem3);

		return toLoadResult(items);
	}

	@Override
	protected final int getPageType() {
		return 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
