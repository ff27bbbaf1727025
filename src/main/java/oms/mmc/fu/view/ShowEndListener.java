package oms.mmc.fu.view;

import com.nineoldandroids.a.a;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class ShowEndListener extends SimpleAnimatorListener {
	final LingFuLayout layout;

	ShowEndListener(LingFuLayout lingfulayout) {
		super();
		layout = lingfulayout;
	}

	@Override
	public final void b(a animation) {
		super.b(animation);
		// Runs the layout's post-step hook before reporting the reset.
		LingFuLayout.access$2100(layout);
		layout.listener.onAnimationReset();
	}
}
