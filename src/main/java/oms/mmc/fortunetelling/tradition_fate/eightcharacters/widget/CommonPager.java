/*
 * Frame layout that shows one of three overlaid views by load state: a loading view, an error view
 * with a retry button, and a content view built by the subclass. retry() runs load() on an
 * executor thread through PagerLoadTask. PagerResultTask then writes that result into state on the
 * main thread and calls refreshViews(). The content view is created lazily on the first success.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.ExecutorHolder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.ViewUtils;
import oms.mmc.lingji.plug.R;

public abstract class CommonPager extends FrameLayout {

	// 页面显示的状态，LoadResult 的值与后两个一致
	private static final int STATE_UNKNOWN = 100;
	private static final int STATE_LOADING = 101;
	private static final int STATE_ERROR = 102; // 加载失败
	private static final int STATE_SUCCESS = 103; // 加载成功

	/**
	 * Package-private so PagerResultTask can store a LoadResult value here directly; it starts as
	 * STATE_UNKNOWN.
	 */
	int state; // 当前状态
	private View contentView;
	private View loadingView;
	private View errorView;

	public CommonPager(Context context) {
		super(context);
		init();
	}

	public CommonPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CommonPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		int backgroudColor = R.color.eightcharacters_color_backgroud;
		int color = getContext().getResources().getColor(backgroudColor);
		setBackgroundColor(color);
		state = STATE_UNKNOWN;
		// 初始化loading
		loadingView = ViewUtils.inflateView(R.layout.characters_bazi_loading_page_loading);
		// 初始化error
		View errorView = ViewUtils.inflateView(R.layout.characters_bazi_loading_page_error);
		View retry = errorView.findViewById(R.id.page_bt);
		// The retry button calls retry(), which is the method that submits a load.
		retry.setOnClickListener(new PagerRetryListener(this));
		this.errorView = errorView;

		if (loadingView != null) {
			addView(loadingView, new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		if (errorView != null) {
			addView(errorView, new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}
		// Only posts a view refresh; with the state still UNKNOWN, this shows the loading view.
		startLoad();
	}

    private void startLoad() {
		ViewUtils.runOnMainThread(new PagerRefreshTask(this));
	}

	/**
	 * 加载数据，这个方法是在线程中执行
	 * 
	 * @return 加载的结果
	 */
	public abstract LoadResult load();

	/**
	 * 创建加载成功后需要被显示的view
	 */
	public abstract View createContentView();

	/**
	 * 加载结果的枚举
	 */
	public static enum LoadResult {
        ERROR(STATE_ERROR),
        SUCCEED(STATE_SUCCESS);

		int value;

		private LoadResult(int value) {
			this.value = value;
		}

		public final int getValue() {
			return value;
		}
	}

	protected final void refreshViews() {
		if (loadingView != null) {
			loadingView.setVisibility(state == STATE_UNKNOWN || state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		}
		if (errorView != null) {
			errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.INVISIBLE);
		}

		// createContentView() is called at most once per pager; later successes only toggle the
		// existing view's visibility.
		if (state == STATE_SUCCESS && contentView == null) {
			contentView = createContentView();
			addView(contentView, new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		}

		if (contentView != null) {
			contentView.setVisibility(state == STATE_SUCCESS ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * 重新载入流程：在当前状态为Error的前提下，设置状态为loading，并开始执行loading流程
	 */
	public final synchronized void retry() {
        // ERROR moves through UNKNOWN to LOADING and a load is submitted; when the state is
        // already LOADING or SUCCESS, no second task starts and only the refresh below runs.
        boolean isError = state == STATE_ERROR;
		if (isError) {
            state = STATE_UNKNOWN;
		}
        if (state == STATE_UNKNOWN) {
            state = STATE_LOADING;
			PagerLoadTask loadTask = new PagerLoadTask(this);
			ExecutorHolder.getInstance().execute(loadTask);
		}
		startLoad();
	}

}
