package oms.mmc.fortunetelling.pray.qifutai.activity;

/**
 * 请仙列表稍后的初始化：找到视图，建好两个分类页。
 */
final class GodListInitTask implements Runnable {
	final GodListActivity activity;

	GodListInitTask(GodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.isFinishing()) {
			return;
		}
		GodListActivity.initViews(activity);
		GodListActivity.initPages(activity);
	}
}
