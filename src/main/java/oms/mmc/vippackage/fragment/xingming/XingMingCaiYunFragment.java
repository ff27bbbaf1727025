/*
 * Shows a person's wealth reading: a status section, and a risk section built from two further
 * parts. initData finds the person, draws whatever is cached and then sends a request.
 * XingMingCaiYunCallback saves the reply and calls loadCachedData again, so the screen is drawn
 * from the store both times.
 */
package oms.mmc.vippackage.fragment.xingming;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;
import oms.mmc.vippackage.storage.XingmingStorage;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p> Description : 财运
 */
public class XingMingCaiYunFragment extends LoadFragment {

    private TextView statusTitle;
    private TextView riskTitle;
    private TextView statusText;
    private TextView riskText;
    private LinearLayout loadingView2;
    PersonMap person;
    /**
     * Built together with the fragment, but it uses person and dataCache, which are set only in
     * initData.
     */
    public ResultCallback<ApiResult> resultCallback = new XingMingCaiYunCallback(this);

    XingmingStorage dataCache;

    /**
     * Reads the text stored under "vip_xingming_wealth_data" plus the person's ID and fills the
     * views. It needs person and dataCache from initData and the views from initView. An empty
     * store changes nothing.
     */
    final void loadCachedData() {
        String data = dataCache.store.getString("vip_xingming_wealth_data" + person.getID());
        if (!StringUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // Each of the three keys holds a JSON object as text with a "result" array, and
                // only its first element is used. A missing key yields empty text, which fails to
                // parse and jumps to the catch.
                JSONObject result = new JSONObject(json.optString("ChoiPlacePassword"));
                JSONObject item = (JSONObject) ((JSONArray) result.get("result")).get(0);
                statusTitle.setText(item.optString("title"));
                statusText.setText(item.optString("content"));

                result = new JSONObject(json.optString("GasMoneyAndAmbitiontoMakeMoney"));
                JSONObject item1 = (JSONObject) ((JSONArray) result.get("result")).get(0);

                result = new JSONObject(json.optString("Treasury"));
                JSONObject item2 = (JSONObject) ((JSONArray) result.get("result")).get(0);

                riskTitle.setText(R.string.lingji_vip_xingming_caiyun_title1);
                // Contents "A" and "B" give "A\nB".
                riskText.setText(item1.optString("content") + "\n" + item2.optString("content"));

                // Shown only once all three parts parse; a failure at a later part leaves the
                // status text set but the scroll view hidden.
                findView(R.id.lingji_vip_scollview).setVisibility(View.VISIBLE);
                loadingView2.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.lingji_vip_xingming_caiyun_fragment_layout, container, false);
        return view;
    }

    @Override
    protected final void initView(View mBaseView) {
        statusTitle = (TextView) mBaseView.findViewById(R.id.lingji_vip_xingming_caiyun_zhuangkuangTitle);
        riskTitle = (TextView) mBaseView.findViewById(R.id.lingji_vip_xingming_caiyun_fengxiTitle);
        statusText = (TextView) mBaseView.findViewById(R.id.lingji_vip_xingming_caiyun_zhuangkuangText);
        riskText = (TextView) mBaseView.findViewById(R.id.lingji_vip_xingming_caiyun_fengxiText);
        loadingView2 = (LinearLayout) mBaseView.findViewById(R.id.loading);
    }

    @Override
    protected final void initData() {
        UserSession userService = ((BaseLingJiApplication) getActivity().getApplication()).getUserService();
        String personID = getActivity().getIntent().getStringExtra("personid");
        person = UserDataManager.getPerson(getActivity().getApplicationContext(), personID);

        dataCache = new XingmingStorage(userService);

        loadCachedData();

        Date date = new Date();
        date.setTime(person.getDateTime());
        // Locale.US keeps the digits ASCII. The default time zone picks the day, so the same
        // instant can format to different dates in different zones.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String birthDay = s.format(date);

        // Sent even when cached text was drawn, so the reply refreshes the store each time the
        // fragment loads.
        ServerApi.requestBabyName(resultCallback,
                person.getName(),
                "" + person.getGender(),
                birthDay);
    }
}
