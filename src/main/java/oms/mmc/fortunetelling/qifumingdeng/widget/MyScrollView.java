/*
 * ScrollView that reports when scrolling has come to rest. It holds the last sampled offset, a 100
 * ms sampling delay and one ScrollStopChecker that polls them. ScrollTouchListener starts the
 * polling on touch up. Only the XML-inflation constructor exists.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动停止的ScrollView，在点灯详情dialog里用来在滚动停止后隐藏滚动条
 */
public class MyScrollView extends ScrollView {
	OnScrollStoppedListener scrollStoppedListener;
	Runnable scrollStopChecker;
	int lastScrollY;
	/**
	 * Milliseconds between position samples, used by both ScrollTouchListener and
	 * ScrollStopChecker.
	 */
	int checkDelay = 100;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// One checker per view, reused for every poll, so reposting never creates new objects.
		scrollStopChecker = new ScrollStopChecker(this);
	}

	public void setOnScrollStoppedListener(OnScrollStoppedListener scrollStoppedListener) {
		this.scrollStoppedListener = scrollStoppedListener;
	}

}
