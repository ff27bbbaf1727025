/*
 * Update listener that moves a FrameLayout child's left margin from startMargin to endMargin,
 * relayouting the view and redrawing the layout on each frame.
 */
package oms.mmc.fu.view;

import android.view.View;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.IntEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

final class LingFuMarginUpdater implements ValueAnimator.AnimatorUpdateListener {
	final LingFuAnimator owner;
	final View view;
	final int startMargin;
	final int endMargin;
	final int index;
	final int count;
	private IntEvaluator evaluator;
	
	LingFuMarginUpdater(LingFuAnimator owner, View view, int start, int end, int index, int count) {
		this.owner = owner;
		this.view = view;
		this.startMargin = start;
		this.endMargin = end;
		this.index = index;
		this.count = count;
		this.evaluator = new IntEvaluator();
	}
	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		// The animator must yield Integers on a 0–10000 scale; e.g. 2500 gives 0.25, so start 0
		// and end 400 give a left margin of 100.
		float fraction = (Integer)animation.getAnimatedValue() / 10000f;
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
		lp.leftMargin = evaluator.evaluate(fraction, startMargin, endMargin);
		// Only the last of count items gets a right margin, equal to the layout's itemLeftMargin;
		// every other item's right margin is reset to 0.
		lp.rightMargin = (index == count -1) ? owner.layout.itemLeftMargin : 0;
		view.requestLayout();
		owner.layout.invalidate();
	}
	
}
