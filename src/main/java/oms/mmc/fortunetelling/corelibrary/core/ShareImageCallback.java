/*
 * Finishes a share started by WebJsBridge.shareFromJson once the thumbnail load ends, passing
 * title, description, link, bitmap and listener to LingjiShareHelper. The type decides the path:
 * "yiqiwen" uses its own icon and platform handling, and any other value, empty included, uses the
 * default ones. type must not be null, since isEmpty is called on it; shareFromJson supplies ""
 * when the JSON has none.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;

import oms.mmc.fortunetelling.baselibrary.ui.LingjiShareHelper;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;

import com.velviria.core.share.callback.ShareCallback;

final class ShareImageCallback extends SimpleImageLoadingListener {
	final WebJsBridge owner;
	final String imageUrl;
	final String type;
	final String title;
	final String description;
	final String shareLink;
	final ShareCallback listener;
	/**
	 * -1 when the share JSON gave no platformType.
	 */
	final int platformType;

	ShareImageCallback(WebJsBridge owner, String imageUrl, String type,
			String title, String description, String shareLink,
			ShareCallback listener, int platformType) {
		this.owner=owner;
		this.imageUrl=imageUrl;
		this.type=type;
		this.title=title;
		this.description=description;
		this.shareLink=shareLink;
		this.listener=listener;
		this.platformType=platformType;
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// No bitmap is available here, so the share falls back to a bundled icon drawable.
		if (type.isEmpty() || !type.equals("yiqiwen"))
			LingjiShareHelper.shareWithBitmapAndStyle(owner.activity, title,
					description, shareLink, null, R.drawable.lingji_icon,
					platformType, listener);
		else
			LingjiShareHelper.shareDefault(owner.activity, title, description,
					shareLink, R.drawable.yiqiwen_icon, listener);
	}

	@Override
	public final void onLoadingComplete(String url, View view, Bitmap bitmap) {
		// The loaded bitmap is used only if it is non-null and came from the requested thumbnail
		// URL. For yiqiwen the platform passed is 0 rather than platformType.
		if (!StringUtils.isEmpty(imageUrl) && imageUrl.equals(url)
				&& bitmap != null) {
			if (type.isEmpty() || !type.equals("yiqiwen"))
				LingjiShareHelper.shareWithBitmap(owner.activity, title,
						description, shareLink, bitmap, platformType, listener);
			else
				LingjiShareHelper.shareToPlatform(owner.activity, title,
						description, shareLink, bitmap, 0, listener);
		} else {
			// On a URL mismatch or a null bitmap, other types still pass the bitmap as received,
			// which may be null, while yiqiwen falls back to its icon.
			if (type.isEmpty() || !type.equals("yiqiwen"))
				LingjiShareHelper.shareWithBitmap(owner.activity, title,
						description, shareLink, bitmap, platformType, listener);
			else
				LingjiShareHelper
						.shareDefault(owner.activity, title, description,
								shareLink, R.drawable.yiqiwen_icon, listener);
		}
	}
}
