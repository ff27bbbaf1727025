package oms.mmc.fu.view;

import com.nineoldandroids.a.a;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class LayoutRefreshListener extends SimpleAnimatorListener {
	final LingFuLayout layout;

	LayoutRefreshListener(LingFuLayout lingfulayout) {
		super();
		layout = lingfulayout;
	}

	@Override
	public final void b(a animation) {
		super.b(animation);
		// Adds the extra item after the animation ends.
		layout.addExtraItem();
	}
}
