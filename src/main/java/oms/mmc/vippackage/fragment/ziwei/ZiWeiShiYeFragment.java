/*
 * Shows a cached career analysis for one person and asks the server for a fresh one. initView
 * binds the title and body views and the loading view. initData takes the person from the intent's
 * personid extra, draws any cache, and passes the birth data to ServerApi.requestZwds with
 * ShiYeFragmentCallback. The callback saves the reply into dataStore and calls showCachedData,
 * which is the only method that fills the views. initView has to run before initData, because the
 * cached draw writes into those views.
 */
package oms.mmc.vippackage.fragment.ziwei;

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
import oms.mmc.vippackage.model.ziwei.VipZiweiCareerDataEntity;
import oms.mmc.vippackage.storage.ZiweiStorage;

public class ZiWeiShiYeFragment extends LoadFragment {
    /**
     * Package-visible so the callback can store the reply; it is set in initData.
     */
    ZiweiStorage dataStore;
    /**
     * The person whose ID keys the career cache entry.
     */
    PersonMap person;
    /**
     * Created lazily on the first cache parse.
     */
    private Gson gson;
    /**
     * Created during field initialization with this fragment; the server request in initData
     * reports back to it.
     */
    public ResultCallback<ApiResult> resultCallback = new ShiYeFragmentCallback(this);
    private TextView conditionTitle, auxiliaryTitle, analysisTitle
            , conditionText, auxiliaryText, analysisText;
    private LinearLayout loadingView;

    /**
     * Inflate this fragment's layout
     *
     * @param inflater  layout inflater.
     * @param container parent view of the layout.
     * @return the inflated view.
     */
    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.lingji_vip_ziwei_shiye_fragment_layout, container, false);
    }

    /**
     * Initialize the view of this fragment
     *
     * @param root the inflated layout
     */
    @Override
    protected final void initView(View root) {
        conditionTitle = (TextView) root.findViewById(R.id.lingji_vip_ziwei_shiye_zhuangkuangTitle);
        auxiliaryTitle = (TextView) root.findViewById(R.id.lingji_vip_ziwei_shiye_fuxingTitle);
        analysisTitle = (TextView) root.findViewById(R.id.lingji_vip_ziwei_shiye_fenxiTitle);

        conditionText = (TextView) root.findViewById(R.id.lingji_vip_ziwei_shiye_zhuangkuangText);
        auxiliaryText = (TextView) root.findViewById(R.id.lingji_vip_ziwei_shiye_fuxingText);
        analysisText = (TextView) root.findViewById(R.id.lingji_vip_ziwei_shiye_fenxiText);
        loadingView = (LinearLayout) root.findViewById(R.id.loading);
    }

    /**
     * Show cached data for the person from the intent, then request fresh data from the server
     */
    @Override
    protected final void initData() {
        UserSession session = ((BaseLingJiApplication) getActivity().getApplication()).getUserService();
        String personID = getActivity().getIntent().getStringExtra("personid");
        person = UserDataManager.getPerson(BaseLingJiApplication.getContext(), personID);

        dataStore = new ZiweiStorage(session);
        // Cached data is shown first, so the screen fills before the network reply arrives.
        showCachedData();

        Date date = new Date();
        // Treated as epoch milliseconds; the day and getHours both use the default time zone, so
        // 23:10 local sends hour "23".
        date.setTime(person.getDateTime());
        // Locale.US fixes ASCII digits in the yyyy-MM-dd string.
        String d = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        int hour = date.getHours();
        // Numbers are sent as text, converted by concatenation with an empty string.
        ServerApi.requestZwds(resultCallback,
                person.getName(), person.getGender() + "", d, hour + "", person.getType() + "");
    }


    /**
     * Show the cached career analysis, if there is one
     */
    final void showCachedData() {
        // The key is the prefix plus the person's ID, e.g. vip_ziwei_career_data7.
        String data = dataStore.cache.getString("vip_ziwei_career_data" + person.getID());
        // Empty or absent cache leaves the loader visible and the views unchanged.
        if (!StringUtils.isEmpty(data)) {
            try {
                if (gson == null)
                    gson = new Gson();
                // Parse errors, or null nested objects reached by the getters below, drop into the
                // catch.
                VipZiweiCareerDataEntity vipZiWeiCareerDataModel = gson.fromJson(data, VipZiweiCareerDataEntity.class);
                conditionTitle.setText(R.string.lingji_vip_ziwei_shiye_title1);
                conditionText.setText(vipZiWeiCareerDataModel.getDo_message_caiyun().getAnalysis_info_data_zhuxing_txt());
                auxiliaryTitle.setText(R.string.lingji_vip_ziwei_caiyun_title2);
                auxiliaryText.setText(vipZiWeiCareerDataModel.getDo_message_yingxiang().getYingxiang_content());
                analysisTitle.setText(R.string.lingji_vip_ziwei_caiyun_title3);
                analysisText.setText(vipZiWeiCareerDataModel.getShiYeZhuangKuang().getContent());
                // The scroll content is shown and the loader hidden only after all six views are
                // set, so a failure leaves the loading view in place.
                findView(R.id.lingji_vip_scollview).setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
