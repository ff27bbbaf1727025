/*
 * Shows the career part of a person's birth-chart reading. initData loads the person named by the
 * activity's "personid" extra, draws any reading already held in BaziStorage, then asks the server
 * for a new one. BaZiShiYeCallback writes the reply into the same storage and calls showCachedData
 * again, so every redraw reads from the cache, never from the reply directly. The loading layout
 * stays visible until the first successful draw.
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
import oms.mmc.vippackage.model.bazi.VipBaziCareerDataEntity;
import oms.mmc.vippackage.storage.BaziStorage;

public class BaZiShiYeFragment extends LoadFragment {

    /**
     * Built together with the fragment so it can be passed to ServerApi in initData. It reads
     * dataCache and person back from this fragment, which their package-private access allows.
     */
    public ResultCallback<ApiResult> resultCallback = new BaZiShiYeCallback(this);

    private TextView xiyongshenTitleView;
    private TextView wuxingTitleView;
    private TextView fangxiangTitleView;
    private TextView yunshiTitleView;

    private TextView xiyongshenTextView;
    private TextView wuxingTextView;
    private TextView fangxiangTextView;
    private TextView yunshiTextView;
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
        return inflater.inflate(R.layout.lingji_vip_bazi_career_fragment_layout, container, false);
    }

    @Override
    protected final void initView(View mRootView) {
        xiyongshenTitleView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_career_xiyongshenTitle);
        xiyongshenTextView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_career_xiyongshenText);
        wuxingTitleView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_career_wuxingTitle);
        wuxingTextView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_career_wuxingText);
        fangxiangTitleView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_career_fangxiangTitle);
        fangxiangTextView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_career_fangxiangText);
        yunshiTitleView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_career_yunshiTitle);
        yunshiTextView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_career_yunshiText);
        loadingLayout = (LinearLayout) mRootView.findViewById(R.id.loading);
    }

    @Override
    protected final void initData() {
        UserSession userSession = ((BaseLingJiApplication) getActivity().getApplication()).getUserService();
        String personId = getActivity().getIntent().getStringExtra("personid");
        person = UserDataManager.getPerson(BaseLingJiApplication.getContext(), personId);
        dataCache = new BaziStorage(userSession);
        // Drawing from the cache before sending the request lets a reading saved on an earlier
        // visit appear at once. The network reply then only refreshes it.
        showCachedData();

        // The birth time is taken as milliseconds since the epoch and sent as a calendar date in
        // the device's default time zone. For example, 0 ms in a UTC zone becomes "1970-01-01".
        Date date = new Date();
        date.setTime(person.getDateTime());
        // Locale.US keeps the digits and pattern output fixed whatever language the device uses.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String dateStr = simpleDateFormat.format(date);
        // Gender is sent as the string form of whatever getGender returns; a value of 1 becomes
        // "1".
        ServerApi.requestBzjp(resultCallback, person.getName(), person.getGender() + "", dateStr);
    }


    /**
     * Reads the career JSON stored under this person's ID and fills the four title and text pairs
     * from it. A missing or empty entry does nothing and leaves the loading layout showing. This
     * needs initView to have bound the views already. Otherwise they are null, and the resulting
     * exception is swallowed by the catch below.
     */
    final void showCachedData() {

        String vipBaziCareerDataEntityStr = dataCache.store.getString("vip_bazi_career_data" + person.getID());

        if (!StringUtils.isEmpty((CharSequence) vipBaziCareerDataEntityStr)) {
            try {
                // The Gson instance is made on first use and kept for later redraws, such as the
                // one the callback triggers.
                if (gson == null) {
                    gson = new Gson();
                }
                VipBaziCareerDataEntity vipBaziCareerDataEntity = gson.fromJson(vipBaziCareerDataEntityStr, VipBaziCareerDataEntity.class);
                xiyongshenTitleView.setText(R.string.lingji_vip_bazi_career_title1);
                xiyongshenTextView.setText(vipBaziCareerDataEntity.getmShiyeFazhanMessageTv());

                // Unlike the other three titles, this one comes from the stored data rather than
                // from a string resource, so it changes with each reading.
                wuxingTitleView.setText(vipBaziCareerDataEntity.getmWuxingHangyeTv());
                wuxingTextView.setText(vipBaziCareerDataEntity.getmWuxingHangyeMessageTv());

                fangxiangTitleView.setText(R.string.lingji_vip_bazi_career_title2);
                fangxiangTextView.setText(vipBaziCareerDataEntity.getmShiyeFangxiangTv());

                yunshiTitleView.setText(R.string.lingji_vip_bazi_career_title3);
                yunshiTextView.setText(vipBaziCareerDataEntity.getmShiyeYunshiTv());
                findView(R.id.lingji_vip_scollview).setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
