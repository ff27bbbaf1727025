/*
 * Pages a list of ready-made Views in a ViewPager. instantiateItem adds the view at the position
 * to the container and returns that view as the page key. destroyItem removes it, and
 * isViewFromObject compares by identity. Callers fill the public views list, and its size is the
 * page count.
 */
package oms.mmc.fortunetelling.qifumingdeng.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class PagerViewAdapter extends PagerAdapter {

    public List<View> views = new ArrayList<>();
    private Context context;

    public PagerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public final int getCount() {
        return views.size();
    }

}
