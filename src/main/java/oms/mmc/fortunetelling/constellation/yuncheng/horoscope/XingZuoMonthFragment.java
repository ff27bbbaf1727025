package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.lingji.plug.R;

/**
 * The month tab: the week page with the month layout, the month cache key ("yuncheng_moth") and
 * request type 2; the month callbacks fill {@link #fortune}.
 */
public class XingZuoMonthFragment extends XingZuoWeekFragment {

    oms.mmc.fortunetelling.baselibrary.model.FortuneData fortune;

    ConstellationDialog constellationDialog;

    public XingZuoMonthFragment() {
        constellationListener = new MonthSelectListener(this);
    }

    @Override
    protected View createView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup) {
        return paramLayoutInflater.inflate(R.layout.horoscope_month, paramViewGroup, false);
    }

    @Override
    protected void initView(View paramView) {
        super.initView(paramView);
        paramView.findViewById(R.id.xingzuo_change_btn).setOnClickListener(new MonthDialogClickListener(this));
    }

    @Override
    protected void initData() {
        // show the cached month fortune first, then refresh it from the server
        String str = this.cache.store.getProperty("yuncheng_moth" + this.constellation);
        if (!StringUtils.isEmpty(str)) {
            oms.mmc.fortunetelling.baselibrary.data.ApiResult successResult = new oms.mmc.fortunetelling.baselibrary.data.ApiResult();
            successResult.setContent(str);
            successResult.setCode(1);
            this.fortune = oms.mmc.fortunetelling.baselibrary.api.data.FortuneDataParser.parse(successResult).data;
            updateViews();
        }
        ApiRequests.requestStarFortune(2, this.constellation, new MonthLoadCallback(this));
    }

    @Override
    public void updateViews() {
        this.fd = this.fortune;
        super.updateViews();
    }
}
