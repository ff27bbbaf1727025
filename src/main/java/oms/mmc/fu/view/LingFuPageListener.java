/*
 * Runs when a paging animation ends: it moves the current position by one and rebinds the item now
 * at that position.
 */
package oms.mmc.fu.view;

import android.view.View;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class LingFuPageListener extends SimpleAnimatorListener {
	final LingFuAnimator owner;
	final int direction;
	
	LingFuPageListener(LingFuAnimator owner, int direction) {
		this.owner = owner;
		this.direction = direction;
	}
	
	@Override
	public final void onAnimationEnd(Animator animation) {
		int cur = owner.layout.getCurrentPostion();
		// A negative direction advances one item, and any other value goes back one; e.g. position
		// 2 with direction −1 becomes 3. A result outside the child range is dropped, and the
		// position stays as it was.
		cur = (direction < 0) ? cur + 1 : cur - 1;
		if (cur < owner.layout.itemContainer.getChildCount() 
				&& cur >= 0) {
			owner.layout.setCurrentPostion(cur);
		}
		// The last child is never rebound here.
		if (owner.layout.getCurrentPostion() != owner.layout.itemContainer.getChildCount()-1) {
			View anchor = owner.layout.itemContainer.getChildAt(owner.layout.getCurrentPostion());
			LingFuLayout.adapterOf(owner.layout).bindItem(owner.layout.getCurrentPostion(), anchor, owner.layout.bottomBar, 0, true);
		}
	}
}
