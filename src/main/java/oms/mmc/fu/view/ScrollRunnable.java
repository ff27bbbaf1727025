/*
 * Posted by ScrollAnimatorListener. Binds the layout's current item into the centre view and
 * bottom bar in mode 1.
 */
package oms.mmc.fu.view;

final class ScrollRunnable implements Runnable {
	final ScrollAnimatorListener owner;

	ScrollRunnable(ScrollAnimatorListener scrollanimatorlistener) {
		super();
		owner = scrollanimatorlistener;
	}

	@Override
	public final void run() {
		LingFuLayout.adapterOf(owner.owner.layout).bindItem(
				owner.owner.layout.getCurrentPostion(),
				LingFuLayout.centreOf(owner.owner.layout),
				owner.owner.layout.bottomBar, 1, true);
	}
}
