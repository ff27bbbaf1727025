/*
 * Feeds GuideDialog's prebuilt page views to the ViewPager. instantiateItem attaches the stored
 * view for a position and returns it as the key, and destroyItem detaches that same view.
 * isViewFromObject compares by identity because the key and the view are one object.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class GuidePagerAdapter extends PagerAdapter {
	final GuideDialog guide;

	public GuidePagerAdapter(GuideDialog guidedialog) {
		super();
		guide = guidedialog;
	}

	@Override
	public final Object instantiateItem(ViewGroup viewgroup, int i) {
		View view = (guide.pages.get(i));
		viewgroup.addView(view);
		return view;
	}

	@Override
	public final void destroyItem(ViewGroup viewgroup, int i, Object obj) {
		viewgroup.removeView(guide.pages.get(i));
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public final int getCount() {
		// The count comes from imageIds while the views come from pages; if the two lengths
		// differ, pages.get fails for the higher positions.
		return guide.imageIds.length;
	}
}
