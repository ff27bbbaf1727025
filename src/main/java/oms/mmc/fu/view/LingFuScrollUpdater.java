/*
 * Scrolls the layout's scroll view by about 1.1 item widths, frame by frame, with the animator
 * driving an Integer from 0 to 10000.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.IntEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

final class LingFuScrollUpdater implements ValueAnimator.AnimatorUpdateListener {
	final LingFuAnimator owner;
	final int direction;
	private IntEvaluator evaluator;
	private int targetScrollX;
	
	LingFuScrollUpdater(LingFuAnimator owner, int direction) {
		this.owner = owner;
		this.direction = direction;
		this.evaluator = new IntEvaluator();
		this.targetScrollX = 0;
	}
	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float fraction = (Integer)animation.getAnimatedValue() / 10000f;
		NestHorizontalScrollView sv = owner.layout.scrollView;
		int start = owner.layout.scrollView.getScrollX();
		// The target is fixed on the first frame from the scroll position at that moment; e.g.
		// itemWidth 300 and spacing 20 give an offset of 352, so scrollX 1000 with direction 1
		// targets 648.
		if (targetScrollX == 0) {
			int offset = (int) ((owner.layout.itemWidth + owner.layout.itemSpacing) * 1.1f);
			int currentScrollX = owner.layout.scrollView.getScrollX();
			targetScrollX = direction >= 0 ? currentScrollX +(-offset) : currentScrollX + offset;
		}
		int end = targetScrollX;
		// Start is re-read on every frame, so each frame covers a fraction of what remains rather
		// than of the original distance.
		int value = evaluator.evaluate(fraction, start, end);
		sv.scrollTo(value, 0);
	}
}
