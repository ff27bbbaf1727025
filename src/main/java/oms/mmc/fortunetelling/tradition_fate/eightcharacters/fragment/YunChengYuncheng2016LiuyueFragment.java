/*
 * Fragment page that lists one text block per month title for the current user's zodiac animal,
 * read from an XML data file. It switches between that list and a pay layout depending on the
 * person record. loadData fills dataList; createContentView looks up the views and calls
 * bindContent, which picks the visible layout and the adapter. A pay-succeed event on the EventBus
 * reruns bindContent, so the fragment stays registered from onCreate until onDestroy.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.YunchengLiuNianActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.constants.BaziConstants;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.InfoItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.HtmlText;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlResult;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class YunChengYuncheng2016LiuyueFragment extends BaseFragment {
    private ListView listView;
    private LinearLayout contentLayout;
    private View fufeiLayout;
    private Button lockButton;
    private LinearLayout shareView;
    private View wenanView;
    private BaziPayHelper paymentHelper;

    private List<InfoItem> dataList;

    private final View.OnClickListener clickListener = new YunCheng2016LiuyueClickListener(this);

    /**
     * Reads the person's key_person_is_example flag, false when absent, from the purchase status.
     * It sets contentView to the view that ends up shown: the list for a regular person, or the
     * share view for an example person.
     */
    private void bindContent() {
        PersonMap person = CurrentUser.getPersonMap(getActivity());
        final PurchaseStatus info = BaziPayHelper.buildPurchase(getActivity(), person);
        lockButton.setOnClickListener(clickListener);
        wenanView.setOnClickListener(clickListener);
        boolean isExample = info.person.getBoolean("key_person_is_example", false);
        contentLayout.setVisibility(View.VISIBLE);
        fufeiLayout.setVisibility(View.GONE);
        contentView = listView;
        listView.setAdapter(new YunCheng2016LiuyueAdapterCopy(this, getActivity(), dataList, R.layout.eightcharacters_bazi_fragment_common_item));
        if (!isExample) {
            contentLayout.setVisibility(View.VISIBLE);
            fufeiLayout.setVisibility(View.GONE);
            contentView = listView;

            listView.setAdapter(new YunCheng2016LiuyueAdapter(this, getActivity(), dataList, R.layout.eightcharacters_bazi_fragment_common_item));
        } else {
            contentLayout.setVisibility(View.GONE);
            fufeiLayout.setVisibility(View.VISIBLE);
            contentView = shareView;
        }
    }

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootLayout = inflater.inflate(R.layout.eightcharacters_bazi_bennian_yunshi, container, false);

        listView = (ListView) rootLayout.findViewById(R.id.lv_fragment_content_list);
        contentLayout = (LinearLayout) rootLayout.findViewById(R.id.detail_content_layout);
        fufeiLayout = rootLayout.findViewById(R.id.fufei_layout);
        lockButton = (Button) rootLayout.findViewById(R.id.fufei_lock_btn);
        shareView = (LinearLayout) rootLayout.findViewById(R.id.fufei_share_view);
        wenanView = rootLayout.findViewById(R.id.fufei_wenan);

        bindContent();

        return rootLayout;
    }

    @Override
    protected final CommonPager.LoadResult loadData() {
        // The zodiac animal number, as a string, is the lookup key into the monthly data file, and
        // only the first matching result is read.
        int animal = CurrentUser.getLunar(getActivity()).getAnimal();

        List<XmlResult> results = XmlDataReader.loadResults(getActivity(), "paipan_data_2016_yunshi_liuyue.xml", String.valueOf(animal));
        // With no results, dataList keeps its previous value, null on the first load, and that is
        // what toLoadResult receives.
        if (results != null && results.size() > 0) {
            String[] titles = BaseLingJiApplication.getApp().getResources().getStringArray(R.array.eightcharacters_2016_yuncheng_liuyue_title);
            XmlResult yearResult = results.get(0);

            dataList = new ArrayList<>();
            // Titles set the row count: row i gets title i and the text stored under month name i.
            // When getMonthName(i) is empty, the row keeps a null content.
            for (int i = 0; i < titles.length; i++) {
                InfoItem infoItem = new InfoItem();
                infoItem.title = titles[i];
                String month = BaziConstants.getMonthName(i);
                if (!TextUtils.isEmpty(month)) {
                    infoItem.content = HtmlText.htmlToText(yearResult.getValue(month));
                }
                dataList.add(infoItem);
            }
        }
        return toLoadResult(dataList);
    }

    @Override
    protected final int getPageType() {
        // Reports page type 1 to BaseFragment; the 2017 yearly page reports 0.
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so pay events reach only
        // fragments that are still alive.
        EventBus.getDefault().register(this);
        // The hosting activity must be a YunchengLiuNianActivity, or this cast throws
        // ClassCastException; its payHelper is kept here.
        paymentHelper = ((YunchengLiuNianActivity) getActivity()).payHelper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaziPayHelper.doNothing();
    }

    /**
     * Runs on the main thread when the pay-succeed event is posted. It re-reads the person's
     * purchase status and redoes the layout choice without reloading dataList.
     */
    @Subscriber(tag = "yunshi2016_activity_to_fragment_pay_succeed", mode = ThreadMode.MAIN)
    public void onPayBtnClick(PayEvent event) {
        bindContent();
    }
}
