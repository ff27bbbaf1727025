package oms.mmc.fu.module.manager;

import java.util.List;

import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.LingFuWrapper;

/**
 * 灵符数据的监听：FuManager 读完灵符网格（每类一行组，每组三个）后在主线程回调。
 */
public interface FuStateListener {

	void onLingFuListLoaded(List<List<LingFuWrapper>> lingFuLists);
}
