/*
 * Receives requests from WeChat, opening this app's launch screen or showing the extra info an app
 * message carries.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

	/**
	 * 处理微信发出的向第三方应用请求app message
	 * <p>
	 * 打开本应用的启动页面
	 * </p>
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// Builds the start intent from the package manager, so it opens whatever activity is
		// declared as the launcher.
		startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
	}

	/**
	 * 处理微信向第三方应用发起的消息
	 * <p>
	 * 若消息带有WXAppExtendObject，则提示其extInfo
	 * </p>
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Any other kind of media object, or a null message, is ignored without feedback.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
