/*
 * Runnable that closes the completed-wish fragment's pull-to-refresh header and then clears that
 * fragment's needRefresh flag.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

/**
 * 刷新.
 */
final class CompletedRefreshDoneTask implements Runnable {
	final WishCompletedFragment fragment;

	CompletedRefreshDoneTask(WishCompletedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.ptrFrame.refreshComplete();
		fragment.needRefresh = false;
	}
}
