/*
 * Shows a person's career reading. initData resolves the person from the "personid" extra, creates
 * the store and calls loadCachedData, then sends a request with name, gender and birth date.
 * XingMingShiYeCallback saves the reply and calls loadCachedData again. Unlike the other two
 * reading screens, loadCachedData here also sends the request itself when nothing is stored.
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
 * <p>Description: 事业
 */

public class XingMingShiYeFragment extends LoadFragment {

    private TextView titleView;
    private TextView textView;
    PersonMap person;
    /**
     * Created together with the fragment; its use of person and dataCache is valid only after
     * initData.
     */
    public ResultCallback<ApiResult> resultCallback = new XingMingShiYeCallback(this);
    private LinearLayout loadingView4;
    XingmingStorage dataCache;

    /**
     * Reads the text stored under "vip_xingming_career_data" plus the person's ID. Empty text
     * triggers a request and returns; otherwise the text is parsed and shown.
     */
    final void loadCachedData() {
        String data = dataCache.store.getString("vip_xingming_career_data" + person.getID());
        if (StringUtils.isEmpty(data)) {
            // nothing cached yet: request the data from the server
            Date date = new Date();
            date.setTime(person.getDateTime());
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String birthDay = s.format(date);

            ServerApi.requestBabyName(resultCallback,
                    person.getName(),
                    "" + person.getGender(),
                    birthDay);
            // Returns so that the parse below is not tried on empty text.
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            // Only the first entry of "result" is used; an empty array throws into the catch.
            JSONObject item = (JSONObject) ((JSONArray) json.get("result")).get(0);

            titleView.setText(R.string.lingji_vip_ziwei_shiye_title1);
            // Two fields of one entry are joined with a newline, e.g. "P" and "W" give "P\nW"; a
            // missing field contributes empty text.
            textView.setText(item.optString("personalqualities") + "\n" + item.optString("forwork"));

            // Reached only after parsing succeeds; on failure the scroll view stays hidden and the
            // loading view stays up.
            findView(R.id.lingji_vip_scollview).setVisibility(View.VISIBLE);
            loadingView4.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.lingji_vip_xingming_shiye_fragment_layout, container, false);
        return view;
    }

    @Override
    protected final void initView(View mBaseView) {
        titleView = (TextView) mBaseView.findViewById(R.id.lingji_vip_xingming_shiyeTitle);
        textView = (TextView) mBaseView.findViewById(R.id.lingji_vip_xingming_shiyeText);
        loadingView4 = (LinearLayout) mBaseView.findViewById(R.id.loading);
    }

    @Override
    protected final void initData() {
        UserSession userService = ((BaseLingJiApplication) getActivity().getApplication()).getUserService();
        String personID = getActivity().getIntent().getStringExtra("personid");
        person = UserDataManager.getPerson(BaseLingJiApplication.getContext(), personID);

        dataCache = new XingmingStorage(userService);

        // Draws the cached text or, when the store is empty, starts a request from inside
        // loadCachedData.
        loadCachedData();

        Date date = new Date();
        date.setTime(person.getDateTime());
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String birthDay = s.format(date);

        // Sent regardless of what loadCachedData did, so the reply overwrites the store on each
        // load.
        ServerApi.requestBabyName(resultCallback,
                person.getName(),
                "" + person.getGender(),
                birthDay);
    }
}
