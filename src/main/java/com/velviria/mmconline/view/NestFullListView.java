/*
 * Stacks one inflated row per adapter item in front of any footer views. refreshViews, which
 * setAdapter also runs, drops surplus rows and holders and reuses holders by index. It inflates
 * new rows when there are more items than holders, binds each item, and sets per-position
 * listeners that report clicks to onItemClickListener.
 */
package com.velviria.mmconline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * LinearLayout that inflates and binds one child view per adapter item.
 */
public class NestFullListView extends LinearLayout {

	/**
	 * Package-private so that NestFullListItemClickListener can read it at click time.
	 */
	OnItemClickListener onItemClickListener;
	/**
	 * Also read by the click listener, which does nothing while this is null.
	 */
	NestFullListAdapter adapter;

	private List<View> footerViews;
	private LayoutInflater inflater;
	/**
	 * Holders in row order: entry i holds the view showing item i and is reused on later
	 * refreshes.
	 */
	private List<ViewHolder> holders;

	public NestFullListView(Context context) {
		this(context, null);
	}

	public NestFullListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NestFullListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflater = LayoutInflater.from(context);

		holders = new ArrayList<ViewHolder>();

	}

	public final void refreshViews() {
		if (adapter != null && adapter.items != null && !adapter.items.isEmpty()) {

			// With more items than rows nothing is removed here, and the loop below inflates the
			// missing rows.
			if (adapter.items.size() > getChildCount() - getFooterCount()) {
				
			}
			else if (adapter.items.size() < getChildCount() - getFooterCount()) {
				// Removes the surplus rows just before the footers. With 5 rows, 3 items and no
				// footers it drops children 3 and 4, then trims the holders to 3.
				removeViews(adapter.items.size(), getChildCount() - adapter.items.size()-getFooterCount());
				while (holders.size()>adapter.items.size()) {
					holders.remove(holders.size()-1);
				}
			}

			for (int i = 0; i < adapter.items.size(); i++) {
				// reuse an existing holder or inflate a new one
				ViewHolder holder = null;
				// True when i < holders.size(), so an existing holder is reused for this index.
				if( holders.size()-1 >= i ) {
					holder= holders.get(i);
				} else {
					// Inflated without attaching, so the view has no parent and is added below.
					holder = new ViewHolder(getContext(), inflater.inflate(adapter.layoutId, this, false));
					holders.add(holder);
				}

				adapter.bindView(adapter.items.get(i), holder);
				// A new view, or one detached by an earlier removeViews while its holder was kept,
				// is inserted just before the footers. Views that are still attached are only
				// rebound.
				if (holder.itemView.getParent() == null) {
					addView(holder.itemView, getChildCount()-getFooterCount());
				}
				// Listeners are replaced on every refresh so that each row reports its current
				// index.
				holder.itemView.setOnClickListener(new NestFullListItemClickListener(this, i));
				holder.itemView.setOnLongClickListener(new NestFullListItemLongClickListener(this, i));
			}
			
		} else {
			// A null adapter, a null list or an empty list clears every row but leaves the footers
			// and the holder list in place.
			removeViews(0, getChildCount()-getFooterCount());
		}
		
		
	}

	/**
	 * 获取底部view的个数...
	 */
	public int getFooterCount() {
		// Returns 0 while no footer list has been set.
		return footerViews != null ? footerViews.size() : 0;
	}
	
	/**
	 * Refreshes the rows at once from the new adapter's current items.
	 */
	public void setAdapter(NestFullListAdapter adapter) {
		this.adapter = adapter;

		// 刷新...
		refreshViews();

	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
