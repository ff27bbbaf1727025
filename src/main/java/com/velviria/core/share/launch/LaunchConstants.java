package com.velviria.core.share.launch;

/**
 * 启动图的常量：数据库、表、偏好设置的键和服务器上的地址
 */
public final class LaunchConstants {

	public static final String DB_NAME = "mmc_launch.db";
	public static final String TABLE = "launch_main_data";
	/** 上次加载的时间（秒），键后接启动图类型 */
	public static final String PREF_LOAD_TIME = "Mmc_Launch_Current_Time";
	/** 服务器上启动图数据的路径，参数 type：1 广告，2 活动 */
	public static final String DATA_PATH = "/launch/data";
}
