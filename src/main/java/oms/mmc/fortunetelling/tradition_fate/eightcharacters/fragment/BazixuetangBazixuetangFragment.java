/*
 * Fragment page listing the names from a string-array resource in a ListView. Each name is wrapped
 * as a BookItem with its position as index, and clicks are handled by
 * BazixuetangItemClickListener. No data is loaded, so loadData reports success at once and the
 * list is built entirely in createContentView.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.BookItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;

/**
 * 八字学堂
 */
public class BazixuetangBazixuetangFragment extends BaseFragment {
	
	private ListView listView;
	
	@Override
	protected final int getPageType() {
		// BaZiMingYunShishenJieshuo also returns page type 0; this class does not register with
		// EventBus in its own code.
		return 0;
	}
	
	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
		// inflate the layout
		View view = inflater.inflate(R.layout.eightcharacters_bazi_fragment_common_list, container, false);
		// bind the layout to the field that was defined earlier
		listView = (ListView) view.findViewById(R.id.lv_fragment_content_list);
		
		// create the list items for the Adapter
		String[] mBookNames = getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_books);
		List<BookItem> mBooks = new ArrayList<BookItem>();
		for (int i = 0; i < mBookNames.length; i++) {
			BookItem item = new BookItem();
			item.name = mBookNames[i];
			// The index is the item's position in the resource array, starting at 0, which keeps
			// each name linked to its array slot.
			item.index = i;
			mBooks.add(item);
		}
		
		listView.setAdapter(new BazixuetangAdapter(
				BazixuetangBazixuetangFragment.this, getActivity(), 
				mBooks, R.layout.eightcharacters_bazi_xuetang_listview_item));
		listView.setOnItemClickListener(new BazixuetangItemClickListener(
				BazixuetangBazixuetangFragment.this));
		return view;
	}

	@Override
	protected final LoadResult loadData() {
		// Nothing is fetched here; the list comes only from resources read in createContentView.
		return LoadResult.SUCCEED;
	}

}
