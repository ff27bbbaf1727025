/*
 * Shows the wealth part of a person's birth-chart reading. initData loads the person named by the
 * activity's "personid" extra, draws any reading already held in BaziStorage, then asks the server
 * for a new one. BaZiCaiYunCallback writes the reply into the same storage and calls
 * showCachedData again, so every redraw reads from the cache, never from the reply directly. The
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
import oms.mmc.vippackage.model.bazi.VipBaziWealthDataEntity;
import oms.mmc.vippackage.storage.BaziStorage;

public class BaZiCaiYunFragment extends LoadFragment {

    /**
     * Built together with the fragment so it can be passed to ServerApi in initData. It reads
     * dataCache and person back from this fragment, which their package-private access allows.
     */
    public ResultCallback<ApiResult> resultCallback = new BaZiCaiYunCallback(this);

    private TextView fangweiTitleView;
    private TextView xiantianTitleView;
    private TextView liunianTitleView;
    private TextView zhuyiTitleView;

    private TextView fangweiTextView;
    private TextView xiantianTextView;
    private TextView liunianTextView;
    private TextView zhuyiTextView;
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
        return inflater.inflate(R.layout.lingji_vip_bazi_caiyun_fragment_layout, container, false);
    }

    @Override
    protected final void initView(View mRootView) {
        fangweiTitleView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_caiyun_fangweiTitle);
        fangweiTextView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_caiyun_fangweiText);
        xiantianTitleView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_caiyun_xiantianTitle);
        xiantianTextView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_caiyun_xiantianText);
        liunianTitleView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_caiyun_liunianTitle);
        liunianTextView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_caiyun_liunianText);
        zhuyiTitleView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_caiyun_zhuyiTitle);
        zhuyiTextView = (TextView) mRootView.findViewById(R.id.lingji_vip_bazi_caiyun_zhuyiText);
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
     * Reads the wealth JSON stored under this person's ID and fills the four title and text pairs
     * from it. A missing or empty entry does nothing and leaves the loading layout showing. This
     * needs initView to have bound the views already. Otherwise they are null, and the resulting
     * exception is swallowed by the catch below.
     */
    final void showCachedData() {

        String vipBaziWealthDataEntitystr = dataCache.store.getString("vip_bazi_wealth_data" + person.getID());
        if (!StringUtils.isEmpty((CharSequence) vipBaziWealthDataEntitystr)) {

            try {
                // The Gson instance is made on first use and kept for later redraws, such as the
                // one the callback triggers.
                if (gson == null) {
                    gson = new Gson();
                }
                VipBaziWealthDataEntity VipBaziWealthDataEntity = gson.fromJson(vipBaziWealthDataEntitystr, VipBaziWealthDataEntity.class);
                fangweiTitleView.setText(R.string.lingji_vip_bazi_caiyun_title1);
                fangweiTextView.setText(VipBaziWealthDataEntity.getTvCaiyunFangwei());

                xiantianTitleView.setText(R.string.lingji_vip_bazi_caiyun_title2);
                xiantianTextView.setText(VipBaziWealthDataEntity.getTvCaiyunXiantian());

                liunianTitleView.setText(R.string.lingji_vip_bazi_caiyun_title3);
                liunianTextView.setText(VipBaziWealthDataEntity.getTvCaiyunliuNian());

                zhuyiTitleView.setText(R.string.lingji_vip_bazi_caiyun_title4);
                zhuyiTextView.setText(VipBaziWealthDataEntity.getTvCaiyunZhuYi());
                findView(R.id.lingji_vip_scollview).setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
