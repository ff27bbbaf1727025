/*
 * Posted by LingFuSpellListener for 3000 ms after the spell set starts; it rebinds the current
 * item into the centre view, and does nothing if the layout is null.
 */
package oms.mmc.fu.view;

/**
 * 延迟校验类
 *
 */
final class LingFuDelayedRunnable implements Runnable {
	final LingFuSpellListener owner;
	LingFuDelayedRunnable(LingFuSpellListener owner) {
		this.owner = owner;
	}
	
	public final void run() {
		if (null == owner.owner.layout) {
			return;
		}
		// Step 0 binds with mode 0 and every other step with mode 3.
		LingFuLayout.adapterOf(owner.owner.layout).bindItem(owner.owner.layout.getCurrentPostion(), LingFuLayout.centreOf(owner.owner.layout), owner.owner.layout.bottomBar, owner.step == 0 ? 0 : 3, true);
	}
}
