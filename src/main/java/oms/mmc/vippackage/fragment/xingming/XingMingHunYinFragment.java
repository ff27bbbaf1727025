/*
 * Shows a person's marriage reading. initData looks up the person from the activity's "personid"
 * extra and draws any cached reading through loadCachedData. It then sends a request with name,
 * gender and a yyyy-MM-dd birth date, and XingMingHunYinCallback stores the reply and calls
 * loadCachedData again.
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
 * <p>Description: 婚恋
 */

public class XingMingHunYinFragment extends LoadFragment {

    private TextView titleView;
    private TextView textView;
    PersonMap person;
    private LinearLayout loadingView3;
    public ResultCallback<ApiResult> resultCallback = new XingMingHunYinCallback(this);

    XingmingStorage dataCache;

    /**
     * Parses the text stored under "vip_xingming_marriage_data" plus the person's ID. It needs
     * person and dataCache set, so it must run after initData has assigned them.
     */
    final void loadCachedData() {
        String data = dataCache.store.getString("vip_xingming_marriage_data" + person.getID());
        if (!StringUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // Only the first element of the "result" array is shown; an empty array or a
                // non-object element throws and lands in the catch.
                JSONObject item = (JSONObject) ((JSONArray) json.get("result")).get(0);

                titleView.setText(R.string.lingji_vip_xingming_hunyin_title1);
                textView.setText(item.optString("content"));

                // The content becomes visible only after a successful parse, so a failure leaves
                // the loading view showing.
                findView(R.id.lingji_vip_scollview).setVisibility(View.VISIBLE);
                loadingView3.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.lingji_vip_xingming_hunyin_fragment_layout,container, false);
        return view;
    }

    @Override
    protected final void initView(View mBaseView) {
        titleView = (TextView) mBaseView.findViewById(R.id.lingji_vip_xingming_hunyinTitle);
        textView = (TextView) mBaseView.findViewById(R.id.lingji_vip_xingming_hunyinText);
        loadingView3 = (LinearLayout) mBaseView.findViewById(R.id.loading);
    }

    @Override
    protected final void initData() {
        UserSession userService = ((BaseLingJiApplication) getActivity().getApplication()).getUserService();
        String personID = getActivity().getIntent().getStringExtra("personid");
        // The person is looked up by the "personid" intent extra, and the lines below use it
        // without a null check, so the activity must supply an ID that resolves.
        person = UserDataManager.getPerson(BaseLingJiApplication.getContext(), personID);

        dataCache = new XingmingStorage(userService);

        loadCachedData();

        Date date = new Date();
        date.setTime(person.getDateTime());
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The default time zone decides the calendar day of person.getDateTime(), so the same
        // stored instant may be sent as different dates in different zones.
        String birthDay = s.format(date);

        ServerApi.requestBabyName(resultCallback,
                person.getName(),
                "" + person.getGender(),
                birthDay);
    }
}
