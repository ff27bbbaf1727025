package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;

/**
 * 四个页签（今日、明日、本周、本月），选中哪个就显示哪一页的运势。
 */
public class HoroscopeTabsFragment extends BaseLingJiMMCFragment implements RadioGroup.OnCheckedChangeListener {

	private RadioGroup tabs;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.horoscope_main, parent, false);
		tabs = (RadioGroup) view.findViewById(R.id.horoscope_tabs);
		String[] titles = getResources().getStringArray(R.array.Lingji_horoscope_tabs);
		for (int i = 0; i < titles.length; i++) {
			RadioButton button = new RadioButton(getActivity());
			button.setId(i + 1);
			button.setText(titles[i]);
			tabs.addView(button, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		tabs.setOnCheckedChangeListener(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState == null) {
			// RadioGroup.check reports the change twice (two pages, the first dropped while it loads);
			// checking the button itself reports it once.
			((RadioButton) tabs.findViewById(1)).setChecked(true);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Fragment page;
		switch (checkedId) {
			case 2:
				page = new XingZuoTomorrowFragment();
				break;
			case 3:
				page = new XingZuoWeekFragment();
				break;
			case 4:
				page = new XingZuoMonthFragment();
				break;
			default:
				page = new XingZuoTodayFragment();
				break;
		}
		// The page is shown at once, so it builds its content now rather than waiting to become visible.
		page.setUserVisibleHint(true);
		getChildFragmentManager().beginTransaction().replace(R.id.horoscope_content, page).commit();
	}

	@Override
	protected void onTitleReady(TextView title) {
		super.onTitleReady(title);
		title.setText(R.string.lingji_xingzuo_yunshi);
	}

	@Override
	public String getPageName() {
		return "horoscope_main";
	}
}
