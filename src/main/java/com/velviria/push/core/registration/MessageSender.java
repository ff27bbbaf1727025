package com.velviria.push.core.registration;

import android.content.Context;

/**
 * 消息发送器，具体实现不同的推送平台的消息发送
 */
public interface MessageSender {
	/**
	 * 初始化,注册消息推送
	 *
	 * @param context context
	 * @param resourcePackageName 资源包名, 为空时不设置
	 */
	void init(Context context, String resourcePackageName);

	/**
	 * 查询设备标签, 需要时注册设备并从服务器同步标签
	 *
	 * @param context context
	 * @param isAll   true: 总是注册设备并同步标签, false: 设备已经存在标签时不再同步
	 */
	void listTags(Context context, boolean isAll);

	/**
	 * 更新标签
	 *
	 * @param context context
	 * @param tagChannel 要设置的标签
	 */
	void updateTags(Context context, String[] tagChannel);
}
