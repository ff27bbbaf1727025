/*
 * Implements MessageSender on PushAgent. init configures the agent with an optional resource
 * package, the channel from AppInfo, the sound setting and the message and click handlers, starts
 * device registration, and then runs listTags. listTags requests the device's tags through
 * TagListCallback, which may register the device with the app's push server. updateTags passes new
 * tags to the tag manager and reports through TagUpdateCallback.
 */
package com.velviria.push.core.registration;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.push.core.umeng.message.handler.CustomMessageHandler;
import com.velviria.push.core.umeng.message.handler.NotificationClickHandler;
import com.velviria.push.core.util.AppInfo;
import com.velviria.push.core.util.TagCallback;
import com.umeng.message.PushAgent;

/**
 * 基于友盟推送的消息发送器实现
 */
public final class DefaultMessageSender implements MessageSender {
	@Override
	public final void init(Context context, String resourcePackageName) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		if (!TextUtils.isEmpty(resourcePackageName)) {
			pushAgent.setResourcePackageName(resourcePackageName);
		}

		pushAgent.setDebugMode(false);
		String channel = AppInfo.getChannel(context);
		pushAgent.setMessageChannel(channel);
		pushAgent.setNotificationPlaySound(0);
		// 消息数据回调
		pushAgent.setMessageHandler(new CustomMessageHandler());
		// 点击消息回调
		pushAgent.setNotificationClickHandler(new NotificationClickHandler());
		// 注册设备号
		pushAgent.register(new RegisterCallback(this));
		// 设备还没有标签时向自己的推送服务器注册设备(TagListCallback)
		listTags(context, false);
	}

	@Override
	public final void listTags(Context context, boolean isAll) {
		// With an empty registration id nothing is requested and no callback runs.
		String registrationId = PushAgent.getInstance(context).getRegistrationId();
		if (!TextUtils.isEmpty(registrationId)) {
			// 获取标签
			PushAgent.getInstance(context).getTagManager().list(new com.velviria.push.core.util.TagListCallback(new TagListCallback(this, isAll, context)));
		}
	}

	@Override
	public final void updateTags(Context context, String[] tagChannel) {
		// 可以添加多个标签
		PushAgent.getInstance(context).getTagManager().update(new TagCallback(new TagUpdateCallback(this)), tagChannel);
	}
}
