package oms.mmc.fortunetelling.pray.qifutai.fragment;

/**
 * 稍后重画本页（供奉、用户变化之后），页面已离开时不做。
 */
final class DelayedRefreshRunnable implements Runnable {
	final MainQifuFragment fragment;

	DelayedRefreshRunnable(MainQifuFragment F) {
		fragment = F;
	}

	@Override
	public final void run() {
		if (fragment.getActivity() != null && fragment.userGod != null) {
			fragment.refreshAll();
		}
	}
}
