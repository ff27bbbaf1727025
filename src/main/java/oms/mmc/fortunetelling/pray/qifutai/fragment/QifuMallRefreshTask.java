/*
 * Runnable that rebuilds QifuMallFragment by calling initViews and then initData.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

final class QifuMallRefreshTask implements Runnable {
	final QifuMallFragment fragment;
	QifuMallRefreshTask(QifuMallFragment F){
		fragment = F;
	}
	@Override
	public final void run() {
		fragment.initViews();
		fragment.initData();
	}
}
