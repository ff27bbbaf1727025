/*
 * Shows a personality analysis text for the current user, built from the element index that
 * GanZhiIndex.getYearGanElement returns and from the lunar animal value. loadData fills two
 * fields: an intro message that combines the formatted lunar date and time with the element name
 * and the animal name, and an analysis text read from an XML data file under a key made from the
 * same two values. createContentView only copies those fields into the inflated layout, so
 * loadData has to run first or both text views receive null.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.EightCharFormatter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;

import org.simple.eventbus.EventBus;

/**
 * 性格分析
 */
public class XingGeXingGeFenXiFragment extends BaseFragment {
	private TextView yindaoText;
	private TextView titleText;
	private TextView contentText;

	/**
	 * Set only by loadData and read only by createContentView.
	 */
	private String message;
	private String analysis;

	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.eightcharacters_bazi_xinggefenxi, parent, false);

		yindaoText = view.findViewById(R.id.yindao_or_end_text);
		titleText = view.findViewById(R.id.item_title_text);
		contentText = view.findViewById(R.id.item_content_text);
		// Points the inherited contentView at the detail_share_view child rather than at the
		// returned root view.
		contentView = view.findViewById(R.id.detail_share_view);

		// Runs each time the content view is created, not when data is loaded.
		PrefsHelper.incrementWatchPageCount(getActivity());

		yindaoText.setText(message);
		titleText.setVisibility(View.GONE);
		contentText.setText(analysis);

		return view;
	}

	@Override
	protected final LoadResult loadData() {
		Lunar lunar = CurrentUser.getLunar(getActivity());
		Context context = getActivity();
		int wuXingIndex = GanZhiIndex.getYearGanElement(lunar);
		// The element index is used directly as a position in the oms_mmc_wuxing array, so it must
		// lie within that array's bounds.
		String wuXingName = context.getResources().getStringArray(R.array.oms_mmc_wuxing)[wuXingIndex];
		String zhiAnimal = Lunar.getAnimal(context, lunar.getAnimal());
		message = String.format(context.getString(R.string
				.eightcharacters_xingge_fenxi_message),
				EightCharFormatter.formatLunarDateTime(context, lunar,
						lunar.getSolarHour()),
				wuXingName + zhiAnimal);

		// The key joins the two numbers as text, e.g. element index 2 and animal value 5 give
		// "25".
		String key = GanZhiIndex.getYearGanElement(lunar) + "" + lunar.getAnimal();
		String fileName = "paipan_data_xg_xinggefenxi.xml";
		analysis = XmlDataReader.loadAnalysis(getActivity(), fileName, key);
		return toLoadResult(analysis);
	}

	@Override
	protected final int getPageType() {
		return 0;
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
