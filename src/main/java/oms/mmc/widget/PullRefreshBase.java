package oms.mmc.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.R;

/**
 * 下拉（或上拉）刷新的容器：内容视图到顶（到底）后继续拖动，露出提示头，松手超过提示头高度时刷新，
 * 刷新完成后由 onRefreshComplete 收回。
 */
public abstract class PullRefreshBase extends LinearLayout {

	public static final int MODE_PULL_DOWN_TO_REFRESH = 0x1;
	public static final int MODE_PULL_UP_TO_REFRESH = 0x2;
	public static final int MODE_BOTH = 0x3;

	static final int STATE_PULL_TO_REFRESH = 0;
	static final int STATE_RELEASE_TO_REFRESH = 1;
	static final int STATE_REFRESHING = 2;

	private static final float FRICTION = 2.0f;

	public View refreshableView;

	protected final int mode;
	int currentMode;
	int state = STATE_PULL_TO_REFRESH;

	private TextView headerView;
	private TextView footerView;
	private int headerHeight;
	private final int touchSlop;
	private float initialY;
	private float lastY;
	private boolean isBeingDragged;
	private boolean disableScrollingWhileRefreshing = true;

	private RefreshListener onRefreshListener;
	private final Handler handler = new Handler();
	private HeaderScrollAnimator scrollAnimator;

	public PullRefreshBase(Context context) {
		this(context, MODE_PULL_DOWN_TO_REFRESH);
	}

	public PullRefreshBase(Context context, int mode) {
		super(context);
		this.mode = mode;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		init(context, null);
	}

	public PullRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mode = MODE_PULL_DOWN_TO_REFRESH;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
		headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
		headerView = createLoadingView(context);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		footerView = createLoadingView(context);
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
		if ((mode & MODE_PULL_DOWN_TO_REFRESH) == 0) {
			headerView.setVisibility(View.GONE);
		}
		if ((mode & MODE_PULL_UP_TO_REFRESH) == 0) {
			footerView.setVisibility(View.GONE);
		}
		currentMode = (mode & MODE_PULL_DOWN_TO_REFRESH) != 0 ? MODE_PULL_DOWN_TO_REFRESH : MODE_PULL_UP_TO_REFRESH;
		// 提示头藏在内容上方，在 onLayout 后生效
		setPadding(0, (mode & MODE_PULL_DOWN_TO_REFRESH) != 0 ? -headerHeight : 0, 0,
				(mode & MODE_PULL_UP_TO_REFRESH) != 0 ? -headerHeight : 0);
	}

	private TextView createLoadingView(Context context) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setText(R.string.oms_mmc_pull_refresh_pull);
		return view;
	}

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullDown();

	protected abstract boolean isReadyForPullUp();

	public final View getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(RefreshListener listener) {
		onRefreshListener = listener;
	}

	public final void setDisableScrollingWhileRefreshing(boolean disable) {
		disableScrollingWhileRefreshing = disable;
	}

	public final boolean isRefreshing() {
		return state == STATE_REFRESHING;
	}

	/** 刷新（或加载）完成，收回提示头 */
	public final void onRefreshComplete() {
		if (state != STATE_PULL_TO_REFRESH) {
			state = STATE_PULL_TO_REFRESH;
			headerView.setText(R.string.oms_mmc_pull_refresh_pull);
			footerView.setText(R.string.oms_mmc_pull_refresh_pull);
			smoothScrollTo(0);
		}
	}

	/** 手动进入刷新状态（不回调监听） */
	public final void setRefreshing() {
		setRefreshingInternal(MODE_PULL_DOWN_TO_REFRESH);
	}

	private void setRefreshingInternal(int refreshMode) {
		state = STATE_REFRESHING;
		currentMode = refreshMode;
		TextView view = refreshMode == MODE_PULL_DOWN_TO_REFRESH ? headerView : footerView;
		view.setText(R.string.oms_mmc_pull_refresh_refreshing);
		smoothScrollTo(refreshMode == MODE_PULL_DOWN_TO_REFRESH ? -headerHeight : headerHeight);
	}

	/** 提示头的位置（负值为下拉） */
	final void setHeaderScroll(int y) {
		scrollTo(0, y);
	}

	final void smoothScrollTo(int y) {
		if (scrollAnimator != null) {
			scrollAnimator.running = false;
			handler.removeCallbacks(scrollAnimator);
		}
		if (getScrollY() != y) {
			scrollAnimator = new HeaderScrollAnimator(this, handler, getScrollY(), y);
			handler.post(scrollAnimator);
		}
	}

	private boolean isReadyForPull() {
		switch (mode) {
			case MODE_PULL_DOWN_TO_REFRESH:
				return isReadyForPullDown();
			case MODE_PULL_UP_TO_REFRESH:
				return isReadyForPullUp();
			default:
				return isReadyForPullDown() || isReadyForPullUp();
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (isRefreshing() && disableScrollingWhileRefreshing) {
			return true;
		}
		int action = event.getAction();
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			isBeingDragged = false;
			return false;
		}
		if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
			return true;
		}
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				if (isReadyForPull()) {
					initialY = lastY = event.getY();
					isBeingDragged = false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (isReadyForPull()) {
					float dy = event.getY() - lastY;
					if (Math.abs(dy) > touchSlop) {
						if ((mode & MODE_PULL_DOWN_TO_REFRESH) != 0 && dy >= 0 && isReadyForPullDown()) {
							lastY = event.getY();
							isBeingDragged = true;
							currentMode = MODE_PULL_DOWN_TO_REFRESH;
						} else if ((mode & MODE_PULL_UP_TO_REFRESH) != 0 && dy <= 0 && isReadyForPullUp()) {
							lastY = event.getY();
							isBeingDragged = true;
							currentMode = MODE_PULL_UP_TO_REFRESH;
						}
					}
				}
				break;
			default:
				break;
		}
		return isBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (isRefreshing() && disableScrollingWhileRefreshing) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (isReadyForPull()) {
					initialY = lastY = event.getY();
					return true;
				}
				return false;
			case MotionEvent.ACTION_MOVE:
				if (isBeingDragged) {
					lastY = event.getY();
					pullEvent();
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (isBeingDragged) {
					isBeingDragged = false;
					if (state == STATE_RELEASE_TO_REFRESH) {
						setRefreshingInternal(currentMode);
						if (onRefreshListener != null) {
							onRefreshListener.onRefresh();
						}
					} else {
						smoothScrollTo(0);
					}
					return true;
				}
				break;
			default:
				break;
		}
		return false;
	}

	private void pullEvent() {
		int scroll;
		if (currentMode == MODE_PULL_UP_TO_REFRESH) {
			scroll = Math.round(Math.max(initialY - lastY, 0) / FRICTION);
		} else {
			scroll = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
		}
		setHeaderScroll(scroll);
		TextView view = currentMode == MODE_PULL_UP_TO_REFRESH ? footerView : headerView;
		if (state == STATE_PULL_TO_REFRESH && Math.abs(scroll) >= headerHeight) {
			state = STATE_RELEASE_TO_REFRESH;
			view.setText(R.string.oms_mmc_pull_refresh_release);
		} else if (state == STATE_RELEASE_TO_REFRESH && Math.abs(scroll) < headerHeight) {
			state = STATE_PULL_TO_REFRESH;
			view.setText(R.string.oms_mmc_pull_refresh_pull);
		}
	}
}
