/*
 * A horizontally scrolling tab strip whose tabs sit in a two-row RecyclerView grid, kept in step
 * with a ViewPager. setBaokuInfo fills tabTitles in tab-position order, and TabAdapter reads that
 * list for its item count and labels. setViewPager registers this view as the pager's page
 * listener. Page changes and tab clicks both clear the adapter's checkedStates map and mark one
 * entry, translating between page index and tab position with mapTabIndex and toPageIndex, which
 * undo each other for 0 through 15. The scrolled page position is kept in currentTab and saved and
 * restored with the instance state.
 */
package oms.mmc.fortunetelling.corelibrary.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.model.TextCount;
import oms.mmc.fortunetelling.corelibrary.R;

/** 
 * 自定义TabLayout 上方选项卡,双行自定义tab
 */
public class DoubleSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	private Context context;
	private View tabContainer;
	private RecyclerView tabRecycler;

	private TabAdapter tabAdapter;
	ViewPager viewPager;
	
	List<String> tabTitles;
	private static final String KEY_INSTANCE_STATE = "instanceState";
	private static final String KEY_CURRENT_TAB = "mCurrentTab";

	private int currentTab;


	public DoubleSlidingTabLayout(Context context) {
		this(context, null);
	}

	public DoubleSlidingTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DoubleSlidingTabLayout(Context context, AttributeSet attrs, 
			int defStyle) {
		super(context, attrs, defStyle);
		// Fill viewport stretches the inflated container to at least this scroll view's width when
		// the tabs are narrower than it.
		setFillViewport(true);
		setWillNotDraw(false);
		setClipChildren(false);
		setClipToPadding(false);
		
		this.context = context;
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// The layout is inflated with attachToRoot false and added later with addView, because a
		// HorizontalScrollView may hold only one direct child.
		tabContainer = layoutInflater.inflate(R.layout.lingji_mingliwall_linearlayout, this, false);
		tabRecycler = (RecyclerView) tabContainer.findViewById(R.id.double_tab_rclv);
		// TabAdapter's constructor reads this view's context, so the layout must be created with
		// an Activity context.
		tabAdapter = new TabAdapter(this);
		
		// two rows, laid out horizontally
		tabRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, 0));
		tabRecycler.setAdapter(tabAdapter);
		addView(tabContainer);
		
		
		final float density = this.context.getResources().getDisplayMetrics().density;

		final float scaledDensity = this.context.getResources().getDisplayMetrics().scaledDensity;
		
	}


	@Override
	public final void onPageScrollStateChanged(int state) {
		
	} 
	
	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Only this callback and onRestoreInstanceState assign currentTab.
		currentTab = position;
	}

	@Override
	public final void onPageSelected(int position) {
		// The pager reports a page index, but checkedStates is keyed by tab position as a string,
		// so the index is translated first; for example page 4 marks tab "1".
		int tabIndex = mapTabIndex(position);
		for (String key : tabAdapter.checkedStates.keySet()) {
			tabAdapter.checkedStates.put(key, false);
		}
		tabAdapter.checkedStates.put(String.valueOf(tabIndex), true);
		tabAdapter.notifyDataSetChanged();
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		// The superclass state is nested under its own key so that onRestoreInstanceState can
		// unwrap it and hand it back to the superclass.
		bundle.putParcelable(KEY_INSTANCE_STATE, super.onSaveInstanceState());
		bundle.putInt(KEY_CURRENT_TAB, currentTab);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			currentTab = bundle.getInt(KEY_CURRENT_TAB);
			// Replacing state with the nested superclass state gives the superclass the same
			// object it saved; a state that is not a Bundle is passed through unchanged.
			state = bundle.getParcelable(KEY_INSTANCE_STATE);
		}
		super.onRestoreInstanceState(state);
	}

	// ViewPager page index -> tab position
	private static int mapTabIndex(int oldTabIndex) {
		switch (oldTabIndex) {
		case 1:
			return 2;
		case 2:
			return 4;
		case 3:
			return 6;
		case 4:
			return 1;
		case 5:
			return 3;
		case 6:
			return 5;
		case 9:
			return 10;
		case 10:
			return 12;
		case 11:
			return 14;
		case 12:
			return 9;
		case 13:
			return 11;
		case 14:
			return 13;
		case 0:
		case 7:
		case 8:
		case 15:
			return oldTabIndex;
		default:
			return 0;
		}
	}

	// tab position -> ViewPager page index
	static int toPageIndex(int tabIndex) {
		switch (tabIndex) {
		case 1:
			return 4;
		case 2:
			return 1;
		case 3:
			return 5;
		case 4:
			return 2;
		case 5:
			return 6;
		case 6:
			return 3;
		case 9:
			return 12;
		case 10:
			return 9;
		case 11:
			return 13;
		case 12:
			return 10;
		case 13:
			return 14;
		case 14:
			return 11;
		case 0:
		case 7:
		case 8:
		case 15:
			return tabIndex;
		default:
			return 0;
		}
	}
	
	/**
	 * Each category's count is treated as a page index, and its text is stored under the matching
	 * tab position; titles are then appended for positions 0 up to the map's size, in position
	 * order. For counts 0, 1 and 4 with texts a, b, c, the map is {0:a, 2:b, 1:c} and the list
	 * becomes a, c, b. A duplicate position keeps the last text. Titles are added after any
	 * earlier ones, and this must run before the adapter is asked for its item count.
	 */
	public void setBaokuInfo(List<TextCount> categories) {
		HashMap<Integer, String> indexMap = new HashMap<Integer, String>();
		for (TextCount category : categories) {
			indexMap.put(mapTabIndex(category.count), category.text);
		}
		if (tabTitles == null) {
			tabTitles = new ArrayList<String>();
		}
		for (int i = 0; i < indexMap.size(); i++) {
			tabTitles.add(indexMap.get(i));
		}
	}
	
	

	/**
	 * A missing pager or adapter is rejected up front. Removing before adding keeps repeated calls
	 * from registering this listener twice. Tab clicks use the stored pager, so this must be
	 * called before any tab is clicked.
	 */
	public void setViewPager(ViewPager pager) {
		if (pager == null || pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
		}
		this.viewPager = pager;
		this.viewPager.removeOnPageChangeListener(this);
		this.viewPager.addOnPageChangeListener(this);
	}


}
