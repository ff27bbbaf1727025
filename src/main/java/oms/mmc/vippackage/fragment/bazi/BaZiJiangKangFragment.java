/*
 * Shows the health part of a person's birth-chart reading in a single title and text pair.
 * initData loads the person named by the activity's "personid" extra, draws any reading already
 * held in BaziStorage, then asks the server for a new one. BaZiJiangKangCallback writes the reply
 * into the same storage and calls showCachedData again, so every redraw reads from the cache. The
 * loading layout stays visible until the first successful draw.
 */
package oms.mmc.vippackage.fragment.bazi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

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
import oms.mmc.vippackage.model.bazi.VipBaziHealthDataEntity;
import oms.mmc.vippackage.storage.BaziStorage;

/**
 * 八字测命-健康
 */
public class BaZiJiangKangFragment extends LoadFragment {

    /**
     * Built together with the fragment so it can be passed to ServerApi in initData. It reads
     * dataCache and person back from this fragment, which their package-private access allows.
     */
    public ResultCallback<ApiResult> resultCallback = new BaZiJiangKangCallback(this);

    private TextView jiankangTitleView;


    private TextView jiankangTextView;

    private LinearLayout loadingLayout;
    private Gson gson;
    /**
     * Both fields are null until initData sets them. showCachedData and the callback both
     * dereference them, so neither may run earlier.
     */
    BaziStorage dataCache;
    PersonMap person;


    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.lingji_vip_bazi_jiangkang_fragment_layout, container, false);
    }

    @Override
    protected final void initView(View mRootView) {
        jiankangTitleView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_jiankangTitle);
        jiankangTextView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_jiankangText);
        loadingLayout = (LinearLayout) mRootView.findViewById(R.id.loading);
    }

    @Override
    protected final void initData() {
        UserSession userSession = ((BaseLingJiApplication) getActivity().getApplication()).getUserService();
        String personId = getActivity().getIntent().getStringExtra("personid");
        person = UserDataManager.getPerson(BaseLingJiApplication.getContext(), personId);
        dataCache = new BaziStorage(userSession);
        // Drawing from the cache before sending the request lets a reading saved on an earlier
        // visit appear at once.
        showCachedData();

        // The birth time in milliseconds is sent as a date in the device's default time zone.
        // Locale.US keeps the digits fixed; for example, 0 ms in a UTC zone becomes "1970-01-01".
        Date date = new Date();
        date.setTime(person.getDateTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String dateStr = simpleDateFormat.format(date);
        ServerApi.requestBzjp(resultCallback, person.getName(), person.getGender() + "", dateStr);
    }


    /**
     * Reads the health JSON stored under this person's ID and fills the one title and text pair. A
     * missing or empty entry does nothing and leaves the loading layout showing. If initView has
     * not bound the views yet, the exception is swallowed by the catch below.
     */
    final void showCachedData() {

        String vipBaziHealthDataEntityStr = dataCache.store.getString("vip_bazi_health_data" + person.getID());
        if (!StringUtils.isEmpty((CharSequence) vipBaziHealthDataEntityStr)) {

            try {
                if (gson == null) {
                    gson = new Gson();
                }
                VipBaziHealthDataEntity VipBaziHealthDataEntity = gson.fromJson(vipBaziHealthDataEntityStr, VipBaziHealthDataEntity.class);
                jiankangTitleView.setText(R.string.lingji_vip_bazi_jiangkang_title1);
                jiankangTextView.setText(VipBaziHealthDataEntity.getContent());

                findView(R.id.lingji_vip_scollview).setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
