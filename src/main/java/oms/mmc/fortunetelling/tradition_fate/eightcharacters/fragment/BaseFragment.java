/*
 * Base class for the page fragments. It wraps each subclass page in a CommonPager whose load step
 * calls loadData and whose content step calls the subclass's two-argument createContentView, and
 * it keeps one pager per fragment instance across view recreation. toLoadResult turns a loaded
 * String or List into SUCCEED or ERROR. It also hides the top and bottom bars and ads. For
 * ShareEvents matching getPageType, it shares the subclass's contentView as a JPEG, or text when
 * that view is unset.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.callback.AppSelectCallback;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.ShareEvent;
import com.velviria.core.share.capture.ShareImageUtils;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.util.ChannelUtils;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.Subscriber;

/**
 * @see CommonPager
 */
public abstract class BaseFragment extends BaseMMCFragment {

	/**
	 * Created on the first createContentView call and reused after that, so loadData and the
	 * subclass view stay tied to this one pager.
	 */
	private CommonPager pager;
	protected View contentView;

	/**
	 * 解析返回结果状态
	 * @param result
	 * 带回响应的数据（String或者List），null、空字符串或空列表视为失败。
	 */
	protected static CommonPager.LoadResult toLoadResult(Object result) {
		// Examples: null, "" or an empty list give ERROR; "x" or a one-item list give SUCCEED, and
		// so does any other non-null object.
		if (result == null) {
			return CommonPager.LoadResult.ERROR;
		}
		if ((result instanceof String && TextUtils.isEmpty((String) result))) {
			return CommonPager.LoadResult.ERROR;
		}
		if (result instanceof List<?> && ((List<?>) result).size() <= 0) {
			return CommonPager.LoadResult.ERROR;
		}
		return CommonPager.LoadResult.SUCCEED;
	}
	
	@Override
	public final View createContentView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle bundle) {
		if (pager == null) {
			// The anonymous pager captures the inflater and container from the first call, and
			// later content creation reuses them.
			pager = new CommonPager(BaseLingJiApplication.getApp()) {
				@Override
				public CommonPager.LoadResult load() {
					return loadData();
				}

				@Override
				public View createContentView() {
					return BaseFragment.this.createContentView(inflater, container);
				}
			};
		} else {
			if (pager != null) {
				// A reused pager may still be attached to the previous container, and a view that
				// has a parent cannot be added to another, so it is detached before being
				// returned.
				ViewParent parent = pager.getParent();
				if (parent != null && parent instanceof ViewGroup) {
					((ViewGroup)parent).removeView(pager);
				}
			}
		}
		return pager;
	}
	
	public final AppSelectCallback createLoader(final Context context) {
		return new AppLaunchCallback(BaseFragment.this, context);
	}

	/**
	 * 加载数据。
	 * @return
	 * 返回加载结果
	 */
	protected abstract CommonPager.LoadResult loadData();
	
	/**
	 * @return
	 * return:<br>0&nbsp;&nbsp;八字命运详解<br>
	 * 1&nbsp;&nbsp;地支秘密<br>
	 * 2&nbsp;&nbsp;命宫象解
	 */
	protected abstract int getPageType();
	
	protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);
	
	/**
	 * 刷新
	 */
	public final void refresh() {
		// Before the first createContentView call there is no pager, and refresh does nothing.
		if (pager != null) {
			pager.retry();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTopBarVisible(false);
		setBottomBarVisible(false);
		super.onCreate(savedInstanceState);
		hideAd();
	}
	
	@Subscriber
	public void onShareBtnClick(ShareEvent event) {
		// Every registered page receives each ShareEvent, so only pages whose getPageType equals
		// the event's pageType share; pages that return the same number all respond.
		if (event.pageType == getPageType()) {
			String name = getString(R.string.eightcharacters_app_name);
			String title = getString(R.string.eightcharacters_share_title);
			String content = getString(R.string.eightcharacters_share_message_2);
			// Subclasses set contentView in createContentView; while it is still null, text is
			// shared instead of a JPEG of the view.
			if (contentView != null) {
				Bitmap bitmap = ShareImageUtils.getViewBitmap(contentView);
				ChannelUtils.shareBitmap(getActivity(), bitmap, Bitmap.CompressFormat.JPEG, name, title, content);
			} else {
				ChannelUtils.shareText(getActivity(), name, title, content);
			}
		}
	}

}
