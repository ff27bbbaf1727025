package oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter;

import android.support.v4.app.ae;
import android.support.v4.app.at;

public abstract class TitledFragmentPagerAdapter extends at {

	private String[] names;

	public TitledFragmentPagerAdapter(ae fragmentManager, String[] names) {
		super(fragmentManager);
		this.names = names;
	}

	@Override
	public final int c() {
		return names.length;
	}

	@Override
	public final int d() {
		// Returning -2 marks every page's position as changed, so the pager rebuilds its pages
		// whenever the data set is notified.
		return -2;
	}

	@Override
	public final CharSequence d(int position) {
		// The titles array sets the page count, so positions always fall inside it.
		return names[position];
	}
}
