/*
 * Picks and shows a stored launch image for a guide type, either as a full-screen activity or as a
 * dialog. It also starts a refresh of that data at most once every two hours. showLaunchPopup
 * reads the rows for the type from the local launch_main_data table, drops those outside their
 * validity window and selects one. It shows that row only if its image is already cached;
 * otherwise it starts a download so a later call can show it. loadLaunchDataIfStale checks a
 * per-type timestamp in default SharedPreferences to decide whether to run LaunchDataLoader. The
 * instance is a lazily created singleton that keeps the last MessageAction passed in.
 */
package com.velviria.core.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.velviria.core.action.messagehandle.DefaultMessageAction;
import com.velviria.core.action.messagehandle.MessageAction;
import com.velviria.core.log.Logger;
import com.velviria.core.share.launch.ImageCache;
import com.velviria.core.share.launch.ImageDownloader;
import com.velviria.core.share.launch.LaunchConstants;
import com.velviria.core.share.launch.LaunchData;
import com.velviria.core.share.launch.LaunchDataDao;
import com.velviria.core.share.launch.LaunchDataLoader;
import com.velviria.core.share.ui.LaunchActivity;
import com.velviria.core.share.ui.LaunchDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 启动图Manager
 *
 */
public final class ShareLaunchManager {

	private LaunchConstants shareHelper = new LaunchConstants();
	
	/**
	 * LaunchActivity和LaunchDialog的类型，启动图的类型等相关消息，自定义的Action需要实现MessageAction接口
	 */
	private MessageAction messageHandler;
	
	private ShareLaunchManager() {
	}
	
	private static final int[] lock = new int[0];
	
	private static ShareLaunchManager instance;
	
	/**
	 * Double-checked locking on the static lock array; all callers share one instance and its
	 * messageHandler.
	 */
	public static ShareLaunchManager getInstance(){
		if(instance == null) {
			synchronized(lock) {
				if(instance == null) {
					instance = new ShareLaunchManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 显示启动图弹窗
	 * @param activity
	 * @param type
	 * @param once			是否只弹一次
	 * @param messageHandler
	 */
	public final void showLaunchPopup(Activity activity, int type, boolean once, MessageAction messageHandler){
		// Stored before any check, so the handler is replaced even when nothing is shown.
		this.messageHandler = messageHandler;
		if (shareHelper == null) {
			shareHelper = new LaunchConstants();
		}

		LaunchData chooseData = null;
		
		LaunchDataDao launchDataDao = new LaunchDataDao(activity);
		List<LaunchData> list = new ArrayList<LaunchData>();
		String selection = "guide_type = ?";
		Cursor cursor = launchDataDao.database.query("launch_main_data", null, selection, new String[] { String.valueOf(type) }, null,
				null, null);
		LaunchData data;
		while (cursor.moveToNext()) {
			data = LaunchDataDao.readData(cursor);
			if (data != null) {
				list.add(data);
			}
		}
		cursor.close();
		if (!list.isEmpty()) {
			// mStartTime is epoch seconds, compared with validFrom and validTo; start is the time
			// of day from getMillisOfDay, compared with the daily window.
			long mStartTime = Calendar.getInstance().getTimeInMillis() / 1000;
			long start = LaunchDataDao.getMillisOfDay(Calendar.getInstance().getTimeInMillis());
			// 添加运营时间去掉
			for (int i = 0; i < list.size(); i++) {
				data = list.get(i);
				long validFrom = data.validFrom;
				long validTo = data.validTo;
				if (type == 1) {// 广告
					long dailyStart = LaunchDataDao.getMillisOfDay(data.dailyStart * 1000L);
					long dailyEnd = LaunchDataDao.getMillisOfDay(data.dailyEnd * 1000L);
					// All bounds are strict: an ad whose validFrom equals now, or whose showTime
					// is 0, is removed.
					if (!(mStartTime > validFrom && mStartTime < validTo && start > dailyStart && start < dailyEnd && data.showTime != 0)) {
						// 删除中间的数据
						list.remove(i);
						// Removing shifts later rows down one index, so i is stepped back to check
						// the row that is now at i.
						i--;
						continue;
					}
				} else if (type == 2) {// 活动
					if (!(mStartTime > validFrom && mStartTime < validTo)) {
						// 删除中间的数据
						list.remove(i);
						i--;
						continue;
					}

				}
			}
			if(!list.isEmpty()){
				// 去其中优先级
				if (type == 1) {
					chooseData = list.get(0);
				} else if (type == 2) {
					//等于1的时候
					if (list.size() == 1) {
						chooseData = list.get(0);
					} else {
						//优先级存在多个//去其中优先级
						 chooseData = list.get(0);
						 // Strict greater-than keeps the earliest row on ties; for example,
						 // priorities 3, 5, 5 pick the second row.
						 for (int i = 0; i < list.size(); i++) {
							 if(list.get(i).priority > chooseData.priority){
								 chooseData = list.get(i);
							 }
						 }
					}
					
				}
			}
		}
		launchDataDao.close();
		
		String url = null;
		ImageCache instance = new ImageCache(activity);
		boolean hasImg;
		if (chooseData != null) {
			url = chooseData.imgUrl;
			hasImg = instance.hasBitmap(url);
		} else {
			hasImg = false;
		}
		// An uncached image starts a download and hides the popup for this call.
		if (chooseData != null && !hasImg) {
			// 下载老数据的图片
			ImageDownloader downloader = new ImageDownloader(activity);
			downloader.download(new String[] { url }, null);
			chooseData = null;
			Logger.log("LoadLocalNetData", "拿到数据，但是没有获取到图片！");
		}
		if(chooseData != null){
			// 只显示一次
			if (once) {
				String key = url.replace("/", "_").replace(":", "&");
				SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(activity);
				if (pre.getBoolean(key, false)) {
					return;
				}
				pre.edit().putBoolean(key, true).commit();
			}
			
			System.out.println("启动图弹窗"+chooseData.title);
			// 启动类型（1是全屏，2是对话框）
			if (chooseData.type == 1) {// 全屏
				Intent intent = new Intent(activity, LaunchActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("action", chooseData.action);// 行为
				intent.putExtra("actioncontent", chooseData.actionContent);// 跳转地址或图片地址
				intent.putExtra("img_url", chooseData.imgUrl);// 图片地址
				intent.putExtra("show_time", chooseData.showTime);// 启动时间
				activity.startActivity(intent);
				activity.overridePendingTransition(com.velviria.core.launch.R.anim.fade_in, com.velviria.core.launch.R.anim.fade_out);
			} else if (chooseData.type == 2) {// 对话框
				LaunchDialog dlg = new LaunchDialog(activity, chooseData);
				dlg.show();
			}
		}
	}
	

	/**
	 * 加载启动图信息
	 * @param context
	 * @param launchType
	 */
	public final void loadLaunchDataIfStale(Context context, int launchType) {
		if (shareHelper == null) {
			shareHelper = new LaunchConstants();
		}
		Logger.log("LoadLocalNetData", "判断是否在两小时内");
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
		// A missing key reads as 0, so the first call for a type always loads.
		long start = pre.getLong("Mmc_Launch_Current_Time" + launchType, 0);
		long now = Calendar.getInstance().getTimeInMillis() / 1000;
		// 2 * 60 * 60 = 7200 seconds, so a stamp 7000 s old skips the load; this method reads the
		// stamp but never writes it.
		if (now - start <= 2 * 60 * 60) {// 两小时内
			Logger.log("LoadLocalNetData", "在两小时内");
		} else {
			Logger.log("LoadLocalNetData", "不在两小时内");
			LaunchDataLoader launchDataLoader = new LaunchDataLoader(context, launchType);
			launchDataLoader.execute(launchType);
		}
	}

	/**
	 * Falls back to a DefaultMessageAction that is created once and kept.
	 */
	public final MessageAction getMessageHandler() {
		if(messageHandler == null){
			messageHandler = new DefaultMessageAction();
		}
		return messageHandler;
	}
	
}
