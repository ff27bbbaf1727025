/*
 * A pull-to-refresh container whose refreshable view is a ListView. Each constructor leaves
 * scrolling enabled during a refresh. The inner list passes context-menu info and empty-view calls
 * between itself and the container.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

public class PullListView extends PullRefreshAdapterViewBase {

	public PullListView(Context context) {
		super(context);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullListView(Context context, int mode) {
		super(context, mode);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDisableScrollingWhileRefreshing(false);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Reads the inner list's context menu info, which InternalListView exposes as public.
		return ((InternalListView) getRefreshableView()).getContextMenuInfo();
	}

	@Override
	protected final View createRefreshableView(Context context, AttributeSet attrs) {
		InternalListView lv = new InternalListView(this, context, attrs);
		// Given android.R.id.list so code that looks up the standard list id finds it.
		lv.setId(android.R.id.list);
		return lv;
	}

	static class InternalListView extends ListView implements EmptyViewMethodAccessor{

		public InternalListView(PullListView owner, Context context, AttributeSet attrs) {
			super(context, attrs);
			this.owner = owner;
		}

		@Override
		public ContextMenu.ContextMenuInfo getContextMenuInfo() {
			return super.getContextMenuInfo();
		}

		// Empty view handling is delegated to the owning pull-to-refresh container
		@Override
		public void setEmptyView(View emptyView) {
			// Routes the empty view to the container; setEmptyViewInternal reaches ListView's own
			// empty-view handling.
			owner.setEmptyView(emptyView);
		}

		@Override
		public final void setEmptyViewInternal(View view) {
			super.setEmptyView(view);
		}

		final PullListView owner;
	}
}
