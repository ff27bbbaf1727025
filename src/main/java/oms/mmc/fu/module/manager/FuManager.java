package oms.mmc.fu.module.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.LingFuWrapper;

/**
 * 灵符数据管理：在后台线程按订单组装灵符网格（LingFuDataUtils.buildFuGrid），缓存结果，
 * 读完后在主线程通知所有监听者。
 */
public final class FuManager {

	private static FuManager instance = null;

	private final Context context;
	private final List<FuStateListener> listeners = new ArrayList<FuStateListener>();
	private List<List<LingFuWrapper>> lingFuList = null;

	private FuManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized FuManager getInstance(Context context) {
		// one manager per application (a new application starts with no cached list)
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new FuManager(context);
		}
		return instance;
	}

	/** 已读取的灵符网格，未读取时为 null */
	public List<List<LingFuWrapper>> getLingFuList() {
		return lingFuList;
	}

	/** 重新读取灵符数据（订单有变化时调用），读完后通知监听者 */
	public void requestLingFu() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<List<LingFuWrapper>> list = LingFuDataUtils.buildFuGrid(context);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						lingFuList = list;
						for (FuStateListener listener : new ArrayList<FuStateListener>(listeners)) {
							listener.onLingFuListLoaded(list);
						}
					}
				});
			}
		}, "FuManager").start();
	}

	public void addListener(FuStateListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(FuStateListener listener) {
		listeners.remove(listener);
	}
}
