package oms.mmc.fu.view;

import com.nineoldandroids.a.a;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

public final class ToggleListener extends SimpleAnimatorListener {

	public ToggleListener(LingFuLayout lingfulayout) {
		super();
		layout = lingfulayout;
	}

	@Override
	public final void b(a animation) {
		super.b(animation);
		// The return value is ignored.
		layout.getCurrentPostion();
		layout.listener
				.onPrevAnimStart();
		LingFuLayout.access$2100(layout);
	}

	final LingFuLayout layout;
}
