/*
 * Handles taps on ResultFragment's recommended-app list. The tapped entry's title is logged as an
 * analytics event, and its action type and target are handed to the application's plugin service.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;

final class AppItemClickListener implements AdapterView.OnItemClickListener {
    final ResultFragment fragment;
    /**
     * A raw list read by adapter position. Every element must be an
     * AppTuiJianEntity.DataBean.AppData, or the cast in onItemClick fails.
     */
    final List apps;

	AppItemClickListener(ResultFragment fragment, List apps) {
		this.fragment = fragment;
		this.apps = apps;
	}

	@Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		AppTuiJianEntity.DataBean.AppData app = (AppTuiJianEntity.DataBean.AppData) this.apps.get(position);
		MobclickAgent.onEvent(this.fragment.getActivity(), AnalyticsEventKeys.ACTION_CAMERA_CONTENT, app.getTitle());
		int actionType = app.getActiont_ype();
		String target = app.getTarget();
		// The activity's Application must be a BaseLingJiApplication. When it has no plugin
		// service, the tap is still logged but nothing else runs.
		ResultListener pluginService = ((BaseLingJiApplication) this.fragment.getActivity().getApplication()).getPluginService();
		if (pluginService != null) {
			pluginService.onError(actionType, target);
		}
	}
}
