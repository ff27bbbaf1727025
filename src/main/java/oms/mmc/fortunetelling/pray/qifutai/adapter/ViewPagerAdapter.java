/*
 * Serves a growing list of prebuilt Views as ViewPager pages and uses each View itself as the page
 * key. addView appends a View and refreshes the pager. Because getItemPosition reports
 * POSITION_NONE, each refresh makes the pager drop and re-add every current page.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {
    private List<View> views = new ArrayList<View>();
    private Context context;

    public ViewPagerAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // The View stays in the list after destroyItem removes it from the container, so the same
        // instance can be attached again later.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A plain identity check works because instantiateItem returns the View itself as the key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so it destroys and
        // re-instantiates all of them after notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    public void addView(View view) {
        views.add(view);
        notifyDataSetChanged();
    }
}
