package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * 列表类（ListView、GridView）的下拉刷新：第一项完全露出时可下拉，最后一项完全露出时可上拉。
 */
public abstract class PullRefreshAdapterViewBase extends PullRefreshBase {

	private View emptyView;

	public PullRefreshAdapterViewBase(Context context) {
		super(context);
	}

	public PullRefreshAdapterViewBase(Context context, int mode) {
		super(context, mode);
	}

	public PullRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 列表为空时显示的视图，放在列表的位置上 */
	public final void setEmptyView(View newEmptyView) {
		if (emptyView != null && emptyView.getParent() == this) {
			removeView(emptyView);
		}
		emptyView = newEmptyView;
		if (newEmptyView != null) {
			ViewGroup parent = (ViewGroup) newEmptyView.getParent();
			if (parent != null && parent != this) {
				parent.removeView(newEmptyView);
			}
			if (newEmptyView.getParent() == null) {
				addView(newEmptyView, indexOfChild(refreshableView), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
			}
		}
		if (refreshableView instanceof EmptyViewMethodAccessor) {
			((EmptyViewMethodAccessor) refreshableView).setEmptyViewInternal(newEmptyView);
		} else {
			((AbsListView) refreshableView).setEmptyView(newEmptyView);
		}
	}

	/** 点击后回到第一项 */
	public final View.OnClickListener newScrollToTopListener() {
		return new ScrollToTopClickListener(this);
	}

	@Override
	protected boolean isReadyForPullDown() {
		AbsListView list = (AbsListView) refreshableView;
		if (list.getCount() == 0) {
			return true;
		}
		if (list.getFirstVisiblePosition() == 0) {
			View first = list.getChildAt(0);
			return first != null && first.getTop() >= 0;
		}
		return false;
	}

	@Override
	protected boolean isReadyForPullUp() {
		AbsListView list = (AbsListView) refreshableView;
		int count = list.getCount();
		if (count == 0) {
			return true;
		}
		int last = list.getLastVisiblePosition();
		if (last == count - 1) {
			View lastChild = list.getChildAt(last - list.getFirstVisiblePosition());
			return lastChild != null && lastChild.getBottom() <= list.getHeight();
		}
		return false;
	}
}
