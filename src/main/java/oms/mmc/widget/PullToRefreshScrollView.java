package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可下拉的 ScrollView；默认下拉后立即收回（没有要加载的内容），可另设监听。
 */
public class PullToRefreshScrollView extends PullRefreshBase {

	public PullToRefreshScrollView(Context context) {
		super(context);
		setOnRefreshListener(new ScrollViewRefreshListener(this));
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnRefreshListener(new ScrollViewRefreshListener(this));
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new ScrollView(context, attrs);
	}

	@Override
	protected boolean isReadyForPullDown() {
		return refreshableView.getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullUp() {
		return false;
	}
}
