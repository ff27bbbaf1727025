/*
 * Handles a click on a recommended-app grid cell in the today fragment. It looks up the AppData at
 * the clicked position and records an analytics event with its title. It then forwards the item's
 * action type and target to the application's plugin service.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;

final class TodayAppItemClickListener implements AdapterView.OnItemClickListener {
    final XingZuoTodayFragment fragment;
    final List apps;

    TodayAppItemClickListener(XingZuoTodayFragment fragment, List list) {
        this.fragment = fragment;
        this.apps = list;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppTuiJianEntity.DataBean.AppData datas = (AppTuiJianEntity.DataBean.AppData) apps.get(position);
        MobclickAgent.onEvent(fragment.getActivity(), AnalyticsEventKeys.lingjiRecommend, datas.getTitle());
        int acttype = datas.getActiont_ype();//这里获取跳转类型
        String target = datas.getTarget();//这里获取目标

        // The cast requires a BaseLingJiApplication. Without a plugin service, nothing happens
        // beyond the analytics event.
        ResultListener resultListener = ((BaseLingJiApplication) fragment.getActivity().getApplication()).getPluginService();
        if (resultListener != null) {
            resultListener.onError(acttype, target);
        }
    }
}
