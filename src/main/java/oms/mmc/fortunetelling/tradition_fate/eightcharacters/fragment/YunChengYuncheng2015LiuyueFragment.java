/*
 * Shows the 2015 monthly fortune for the current user as a list of titled items, one per month
 * key, or the fee panel instead when the stored person record is flagged as an example. loadData
 * reads one XML record keyed by the user's zodiac animal into dataList, and refreshContent binds
 * whatever dataList holds to a new adapter and picks the visible panel. refreshContent runs on
 * view creation and again on every pay-success event carrying the 2015 tag. The fragment is on the
 * event bus from onCreate to onDestroy and expects a Yuncheng2015Activity host, whose payHelper it
 * reads.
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
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.Yuncheng2015Activity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.constants.BaziConstants;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.InfoItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.HtmlText;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlResult;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * [1]运程-》2015流月 2015年流月运势
 */
public class YunChengYuncheng2015LiuyueFragment extends BaseFragment {

    /**
     * Fee panel, shown only when the detail layout is hidden.
     */
    private View feeLayout;
    private LinearLayout detailLayout;//详细内容布局
    private Button lockButton;
    private View wenanView;//文案

    private LinearLayout shareView;//截屏内容布局
    private BaziPayHelper paipanManager;

    private ListView listView;
    /**
     * Stays null until loadData has run at least once.
     */
    private List<InfoItem> dataList;

    /**
     * Shared click handler for the lock button and copy text, built with a reference back to this
     * fragment.
     */
    private View.OnClickListener clickListener = new YunCheng2015LiuyueClickListener(this);

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.eightcharacters_bazi_bennian_yunshi, container, false);
        listView = (ListView)view.findViewById(R.id.lv_fragment_content_list);

        detailLayout = (LinearLayout) view.findViewById(R.id.detail_content_layout);
        feeLayout = view.findViewById(R.id.fufei_layout);
        lockButton = (Button) view.findViewById(R.id.fufei_lock_btn);
        shareView = (LinearLayout) view.findViewById(R.id.fufei_share_view);
        wenanView = view.findViewById(R.id.fufei_wenan);

        // Called here so the first frame already shows the correct panel.
        refreshContent();
        return view;
    }


    /**
     * Recomputes everything from the current user on each call, so a repeat call after payment
     * needs no cleanup first.
     */
    private void refreshContent() {
        PersonMap person = CurrentUser.getPersonMap(getActivity());
        PurchaseStatus purchaseStatus = BaziPayHelper.buildPurchase(getActivity(), person);

        lockButton.setOnClickListener(clickListener);
        wenanView.setOnClickListener(clickListener);

        // Defaults to false when the person record lacks the flag.
        boolean isExample = purchaseStatus.person.getBoolean("key_person_is_example", false);
        if (isExample) {

            detailLayout.setVisibility(View.GONE);
            feeLayout.setVisibility(View.VISIBLE);
            // contentView tracks the visible panel: shareView here, listView in the else branch.
            contentView =shareView;
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            feeLayout.setVisibility(View.GONE);

            contentView =listView;

            // The adapter is recreated on every call and receives the current dataList.
            YunCheng2015LiuyueAdapter adapter = new YunCheng2015LiuyueAdapter(this,getActivity(),dataList, R.layout.eightcharacters_bazi_fragment_common_item);
            listView.setAdapter(adapter);
        }

    }

    @Override
    protected final int getPageType() {
        // 1 marks the monthly page, against 0 for the yearly one.
        return 1;
    }

    @Override
    protected final LoadResult loadData() {
        Lunar solar = CurrentUser.getLunar(getActivity());
        // The zodiac animal number is the record key in the monthly data file; animal 7 reads
        // record "7".
        int niansheng = solar.getAnimal();
        List<XmlResult> list = XmlDataReader.loadResults(getActivity(), "paipan_data_2015_yunshi_liuyue.xml", niansheng + "");
        if(list !=null && list.size()>0){
            //标题
            int[] res = {R.array.eightcharacters_2015_yuncheng_liuyue_title};
            String[] titles = BaseLingJiApplication.getApp().getResources().getStringArray(res[0]);

            // Only the first returned record is used.
            XmlResult result = list.get(0);
            dataList = new ArrayList<InfoItem>();
            // One item per title; titles[i] is paired with getMonthName(i), e.g. i = 0 reads the
            // value under the month name for index 0.
            for(int i=0;i<titles.length;i++){
                InfoItem item = new InfoItem();
                item.title = titles[i];
                String key = BaziConstants.getMonthName(i);
                // Where no month name exists for an index, the item keeps its title but has no
                // content.
                if (!TextUtils.isEmpty(key)){
                    CharSequence content = result.getValue(key);
                    item.content = HtmlText.htmlToText(content.toString());
                }

                dataList.add(item);
            }
        }

        return toLoadResult(dataList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Balanced by unregister in onDestroy so events stop once the fragment is gone.
        EventBus.getDefault().register(this);
        // Requires a Yuncheng2015Activity host; any other host makes the cast throw.
        paipanManager = ((Yuncheng2015Activity) getActivity()).payHelper;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaziPayHelper.doNothing();
    }

    /**
     * Same tag as the 2015 yearly fragment, so a single pay-success post refreshes both; MAIN mode
     * keeps the view changes on the UI thread.
     */
    @Subscriber(tag = "yunshi2015_activity_to_fragment_pay_succeed", mode = ThreadMode.MAIN)
    public void onPayBtnClick(PayEvent events) {
        refreshContent();
    }
}
