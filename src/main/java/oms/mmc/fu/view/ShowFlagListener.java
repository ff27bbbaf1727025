package oms.mmc.fu.view;

import com.nineoldandroids.a.a;

public final class ShowFlagListener extends com.nineoldandroids.a.c {

	@Override
	public final void b(a animation) {
		super.b(animation);
		// Lets the flicker loop stop on its next tick.
		layout.pendingFlag = true;

	}

	public ShowFlagListener(LingFuLayout lingfulayout) {
		super();
		layout = lingfulayout;
	}

	final LingFuLayout layout;
}
