/*
 * Builds share parameters and starts sharing through ShareSdkUtil, wires the three-button bottom
 * bar to a BottomBarActionListener, and swaps fragments into the main container. Each share method
 * first initialises the SDK and then fills the title, text and URL, using string resources or a
 * fixed address when a value is empty. It then picks a send method: shareWithBitmapAndStyle
 * dispatches on a platform code, shareWithView uses the generic share, and shareToPlatform (and
 * shareDefault through it) sends via shareToWechatMoments. Null share callbacks are replaced with
 * EmptyShareListener. The bar's click listeners forward to the action listener and log an
 * analytics event labelled with the module tag.
 */
package oms.mmc.fortunetelling.baselibrary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.velviria.core.share.ShareSdkUtil;
import com.velviria.core.share.callback.ShareCallback;
import com.velviria.core.share.launch.ShareParams;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.widget.MMCBottomBarView;

/**
 * 分享及底部导航栏相关的调用类
 * 
 */
public final class LingjiShareHelper {
	
	/**
	 * 分享
	 * 
	 * @param activity
	 * @param title
	 *            为空时使用应用名称
	 * @param content
	 *            为空时使用默认分享文案
	 * @param shareUrl
	 *            为空时使用默认下载链接
	 */
	public static void shareDefault(final Activity activity, String title, String content, String shareUrl, int shareType, ShareCallback listener) {
		// Passes no bitmap. A non-zero shareType becomes the ShareParams style, and the send
		// itself goes through shareToWechatMoments rather than a type dispatch.
		shareToPlatform(activity, title, content, shareUrl, null, shareType, listener);
	}

	/**
	 * 分享图片，同时还可以选择分享到那个平台
	 * 
	 * @param activity
	 * @param shareBitmap
	 * @param shareType
	 *            分享类型，参考 {@linkplain ShareSdkUtil}
	 * @param shareListener
	 */
	public static void shareWithBitmap(final Activity activity, String title, String content, String url, Bitmap shareBitmap, int shareType, ShareCallback shareListener) {
		// Style 0 leaves ShareParams.style unset, so only shareType chooses the platform inside
		// shareWithBitmapAndStyle.
		shareWithBitmapAndStyle(activity, title, content, url, shareBitmap, 0, shareType, shareListener);
	}

	/**
	 * Works like shareWithBitmapAndStyle but also attaches a View to the params and always sends
	 * through the generic share(). Here shareType is used only as the style, and only when it is
	 * non-zero.
	 */
	public static void shareWithView(final Activity activity, String title, String content, String url, Bitmap shareBitmap, View view, int shareType, ShareCallback shareListener) {
		// The SDK is initialised on every call, before any params are built or sent.
		ShareSdkUtil.initSDK(activity);

		ShareParams shareParams = new ShareParams();

		// When StringUtils.isEmpty reports the title empty, the app name resource is used; content
		// falls back the same way to the default share text resource.
		shareParams.title = StringUtils.isEmpty(title) ? activity.getString(R.string.lingji_app_name) : title;
		shareParams.text = StringUtils.isEmpty(content) ? activity.getString(R.string.lingji_share_default_text) : content;
		if (shareBitmap != null) {
			shareParams.bitmap = shareBitmap;
		}

		// A null view leaves the params' view field as constructed; the fragment base passes its
		// root view here.
		if (view != null) {
			shareParams.view = view;
		}

		if (!StringUtils.isEmpty(null)) {
			shareParams.imageUrl = null;
		}

		// Zero means no style, so ShareParams keeps its own default; for example, shareType 0 from
		// the fragment's share button sets nothing here.
		if (shareType != 0) {
			shareParams.style = shareType;
		}

		if (!StringUtils.isEmpty(null)) {
			shareParams.imagePath = null;
		}

		// An empty url is replaced with the app's fixed default download page address.
		shareParams.url = StringUtils.isEmpty(url) ? "http://a.app.qq.com/o/simple.jsp?pkgname=oms.mmc.fortunetelling" : url;

		// A null listener is swapped for EmptyShareListener before sending.
		if (shareListener == null) {
			ShareSdkUtil.create().share(activity, shareParams, new EmptyShareListener());
		} else {
			ShareSdkUtil.create().share(activity, shareParams, shareListener);
		}
	}

	/**
	 * 分享图片，同时还可以选择分享到那个平台
	 * 
	 * @param activity
	 * @param shareBitmap 分享的图片
	 * @param shareStyle 不为0时写入分享参数
	 * @param shareType 分享平台类型
	 * @param shareListener
	 */
	public static void shareWithBitmapAndStyle(final Activity activity, String title, String content, String url, Bitmap shareBitmap, int shareStyle, int shareType, ShareCallback shareListener) {
		ShareSdkUtil.initSDK(activity);

		ShareParams shareParams = new ShareParams();

		shareParams.title = StringUtils.isEmpty(title) ? activity.getString(R.string.lingji_app_name) : title;
		shareParams.text = StringUtils.isEmpty(content) ? activity.getString(R.string.lingji_share_default_text) : content;
		if (shareBitmap != null) {
			shareParams.bitmap = shareBitmap;
		}

		if (!StringUtils.isEmpty(null)) {
			shareParams.imageUrl = null;
		}

		// shareStyle and shareType are separate here: the style goes into the params, and the type
		// only selects the send method below.
		if (shareStyle != 0) {
			shareParams.style = shareStyle;
		}

		if (!StringUtils.isEmpty(null)) {
			shareParams.imagePath = null;
		}

		shareParams.url = StringUtils.isEmpty(url) ? "http://a.app.qq.com/o/simple.jsp?pkgname=oms.mmc.fortunetelling" : url;
		// 按平台类型选择分享方式，其余类型走通用分享
		if (shareType == 1) {
			if (shareListener == null) {
				ShareSdkUtil.create().shareToWechat(activity, shareParams, new EmptyShareListener());
			} else {
				ShareSdkUtil.create().shareToWechat(activity, shareParams, shareListener);
			}
		} else if (shareType == 2) {
			if (shareListener == null) {
				ShareSdkUtil.create().shareToWechatMoments(activity, shareParams, new EmptyShareListener());
			} else {
				ShareSdkUtil.create().shareToWechatMoments(activity, shareParams, shareListener);
			}
		} else if (shareType == 4) {
			if (shareListener == null) {
				ShareSdkUtil.create().shareToQQ(activity, shareParams, new EmptyShareListener());
			} else {
				ShareSdkUtil.create().shareToQQ(activity, shareParams, shareListener);
			}
		} else if (shareType == 5) {
			if (shareListener == null) {
				ShareSdkUtil.create().shareToQZone(activity, shareParams, new EmptyShareListener());
			} else {
				ShareSdkUtil.create().shareToQZone(activity, shareParams, shareListener);
			}
		} else if (shareType == 3) {
			if (shareListener == null) {
				ShareSdkUtil.create().shareToSinaWeibo(activity, shareParams, new EmptyShareListener());
			} else {
				ShareSdkUtil.create().shareToSinaWeibo(activity, shareParams, shareListener);
			}
		} else {
			if (shareListener == null) {
				ShareSdkUtil.create().share(activity, shareParams, new EmptyShareListener());
			} else {
				ShareSdkUtil.create().share(activity, shareParams, shareListener);
			}
		}
	}

	/**
	 * 设置默认的底部导航bar
	 * 
	 * @param context
	 * @param moduleTag
	 *            , module 的标签
	 * @param bottombarView
	 * @param isMainFragment
	 * @param actionCallback
	 * @param shareListener
	 */
	public static void setupBottomBar(final Context context, final String moduleTag,
			final MMCBottomBarView bottombarView, final boolean isMainFragment,
			final BottomBarActionListener actionCallback,
			final ShareCallback shareListener) {
		// Both checks log and return before anything is added, so a null bar or context leaves the
		// bar untouched.
		if (bottombarView == null) {
			DebugConfig.log("LingjiUicontroller setupBottomBarView is null~");
			return;
		}

		if (context == null) {
			DebugConfig.log("LingjiUicontroller context is null~");
			return;
		}

		// The bar is configured before any item is added. Three buttons are then added in this
		// order: share, then lucky or ziwei, then more info.
		bottombarView.setEnableShowMoreItem(false);
		bottombarView.setMaxBottomBarItem(5);

		// Each button comes from the bar's own inflater and gets the same text colour; only the
		// text and the top drawable differ between buttons.
		Button shareButton = bottombarView.getInflaterBottomBarItem();
		shareButton.setText(R.string.lingji_bottom_bar_share);
		Resources r = context.getResources();
		shareButton.setTextColor(r
				.getColor(R.color.lingji_bottom_text_color));
		shareButton.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.lingji_bottom_bar_share, 0, 0);
		// Without an action callback the buttons are still added but get no click listener, so in
		// this code tapping them does nothing.
		if (actionCallback != null) {
			shareButton.setOnClickListener(new ShareClickListener(actionCallback,  shareListener, context, moduleTag));
		}
		bottombarView.addItem(shareButton);

		// The main-fragment variant shows the lucky button, otherwise the ziwei button. The ziwei
		// listener is the only one created without moduleTag as its analytics label.
		if (isMainFragment) {
			Button fuyunButton = bottombarView.getInflaterBottomBarItem();
			fuyunButton.setText(R.string.lingji_bottom_bar_yunfu);
			fuyunButton.setTextColor(r
					.getColor(R.color.lingji_bottom_text_color));
			fuyunButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.lingji_bottom_bar_fuyun, 0, 0);
			if (actionCallback != null) {
				fuyunButton.setOnClickListener(new LuckyClickListener(actionCallback, context, moduleTag));
			}
			bottombarView.addItem(fuyunButton);
		} else {
			Button ziweiButton = bottombarView.getInflaterBottomBarItem();
			ziweiButton.setText(R.string.lingji_bottom_bar_ziwei);
			ziweiButton.setTextColor(r
					.getColor(R.color.lingji_bottom_text_color));
			ziweiButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.lingji_bottom_bar_ziwei, 0, 0);
			if (actionCallback != null) {
				ziweiButton.setOnClickListener(new ZiweiClickListener(actionCallback, context));
			}
			bottombarView.addItem(ziweiButton);
		}

		// The more-info button is added last on both variants.
		Button moreinfouButton = bottombarView.getInflaterBottomBarItem();
		moreinfouButton.setText(R.string.lingji_bottom_bar_infomation);
		moreinfouButton.setTextColor(r
				.getColor(R.color.lingji_bottom_text_color));
		moreinfouButton.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.lingji_bottom_bar_info, 0, 0);
		if (actionCallback != null) {
			moreinfouButton.setOnClickListener(new MoreInfoClickListener(actionCallback, context, moduleTag));
		}
		bottombarView.addItem(moreinfouButton);

	}

	/**
	 * 替换内容fragment，并添加到fragment后退堆栈
	 * 
	 * @param fragmentManager
	 * @param fragment
	 * @param tag
	 *            后退堆栈的标签
	 */
	public static void replaceFragment(FragmentActivity fragmentManager,Fragment fragment, String tag) {
		// The transaction sets the enter/exit animations, replaces main_container, adds the change
		// to the back stack under tag, and then commits.
		fragmentManager
				.getSupportFragmentManager()
				.beginTransaction()
				.setCustomAnimations(R.anim.lingji_right_in, R.anim.lingji_stay,
						R.anim.lingji_stay, R.anim.lingji_left_out)
				.replace(R.id.main_container, fragment).addToBackStack(tag).commit();
	}

	
	/**
	 * Always sends through shareToWechatMoments, whatever platform holds; platform only becomes
	 * the ShareParams style when non-zero. Example: platform 4 sets style 4 and still calls
	 * shareToWechatMoments.
	 */
	public static void shareToPlatform(final Activity activity, String title, String content, String url, Bitmap bitmap, int platform, ShareCallback shareLisnter) {
		ShareSdkUtil.initSDK(activity);

		ShareParams shareParams = new ShareParams();

		shareParams.title = StringUtils.isEmpty(title) ? activity.getString(R.string.lingji_app_name) : title;
		shareParams.text = StringUtils.isEmpty(content) ? activity.getString(R.string.lingji_share_default_text) : content;
		if (bitmap != null) {
			shareParams.bitmap = bitmap;
		}

		if (!StringUtils.isEmpty(null)) {
			shareParams.imageUrl = null;
		}

		if (platform != 0) {
			shareParams.style = platform;
		}

		if (!StringUtils.isEmpty(null)) {
			shareParams.imagePath = null;
		}

		shareParams.url = StringUtils.isEmpty(url) ? "http://a.app.qq.com/o/simple.jsp?pkgname=oms.mmc.fortunetelling" : url;

		// Same null-listener substitution as the other share methods.
		if (shareLisnter == null) {
			ShareSdkUtil.create().shareToWechatMoments(activity, shareParams, new EmptyShareListener());
		} else {
			ShareSdkUtil.create().shareToWechatMoments(activity, shareParams, shareLisnter);
		}
	}
}
