/*
 * Shows the 2015 yearly fortune for the current user as a list of titled text items, or the fee
 * panel instead when the stored person record is flagged as an example. loadData reads one XML
 * record keyed by the user's zodiac animal and fills dataList; refreshContent hands whatever
 * dataList holds to a new adapter. refreshContent runs when the view is created and again whenever
 * a pay-success event with the 2015 tag arrives on the bus. Bus registration spans onCreate to
 * onDestroy, and the host must be a Yuncheng2015Activity because onCreate casts it to read its
 * payHelper.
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
 * [1]运程-》2015流年 2015年流年运势
 */
public class YunChengYuncheng2015LiunianFragment extends BaseFragment {

    /**
     * Fee panel shown in place of the detail list; refreshContent keeps exactly one of the two
     * visible.
     */
    private View feeLayout;
    private LinearLayout detailLayout;//详细内容布局
    private Button lockButton;
    private View wenanView;//文案

    private LinearLayout shareView;//截屏内容布局
    private BaziPayHelper paipanManager;

    private ListView listView;
    /**
     * Null until loadData runs; each new adapter built in refreshContent is given the list as it
     * stands at that call.
     */
    private List<InfoItem> dataList;

    /**
     * One listener instance serves both the lock button and the copy text view, and it is
     * constructed with this fragment.
     */
    private View.OnClickListener clickListener = new YunCheng2015LiunianClickListener(this);

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.eightcharacters_bazi_bennian_yunshi, container, false);
        listView = (ListView)view.findViewById(R.id.lv_fragment_content_list);

        detailLayout = (LinearLayout) view.findViewById(R.id.detail_content_layout);
        feeLayout = view.findViewById(R.id.fufei_layout);
        lockButton = (Button) view.findViewById(R.id.fufei_lock_btn);
        shareView = (LinearLayout) view.findViewById(R.id.fufei_share_view);
        wenanView = view.findViewById(R.id.fufei_wenan);

        // Runs before the view is returned, so the panel shown first already matches the stored
        // person flag.
        refreshContent();
        return view;
    }


    /**
     * Each call rebuilds the purchase status from the current user and reassigns listeners,
     * visibility and adapter from scratch, which is why the pay-success subscriber can simply call
     * it again.
     */
    private void refreshContent() {
        PersonMap person = CurrentUser.getPersonMap(getActivity());
        PurchaseStatus purchaseStatus = BaziPayHelper.buildPurchase(getActivity(), person);

        lockButton.setOnClickListener(clickListener);
        wenanView.setOnClickListener(clickListener);

        // A missing flag reads as false, so records without it get the detail list.
        boolean isExample = purchaseStatus.person.getBoolean("key_person_is_example", false);
        if (isExample) {

            detailLayout.setVisibility(View.GONE);
            feeLayout.setVisibility(View.VISIBLE);
            // contentView is set to shareView here and to listView in the other branch, so it
            // follows whichever panel is visible.
            contentView =shareView;
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            feeLayout.setVisibility(View.GONE);

            contentView =listView;

            // A fresh adapter per call picks up the current dataList rather than one captured
            // earlier.
            YunCheng2015LiunianAdapter adapter = new YunCheng2015LiunianAdapter(this,getActivity(),dataList, R.layout.eightcharacters_bazi_fragment_common_item);
            listView.setAdapter(adapter);
        }

    }

    @Override
    protected final int getPageType() {
        // 0 marks the yearly page; the monthly 2015 fragment returns 1.
        return 0;
    }

    @Override
    protected final LoadResult loadData() {
        Lunar solar = CurrentUser.getLunar(getActivity());
        // The animal number, turned into a string, is the record key; animal 5 looks up the record
        // "5".
        int niansheng = solar.getAnimal();
        List<XmlResult> list = XmlDataReader.loadResults(getActivity(), "paipan_data_2015_yunshi_liunian.xml", niansheng + "");
        if(list !=null && list.size()>0){
            //标题
            int[] res = {R.array.eightcharacters_2015_yuncheng_liunian_title};
            String[] titles = BaseLingJiApplication.getApp().getResources().getStringArray(res[0]);

            // Only the first matching record is used even if several come back.
            XmlResult result = list.get(0);
            dataList = new ArrayList<InfoItem>();
            // The title array alone decides the item count; index i pairs titles[i] with the key
            // for the same index, e.g. i = 2 uses getYunshiType(2).
            for(int i=0;i<titles.length;i++){
                InfoItem item = new InfoItem();
                item.title = titles[i];
                String key = BaziConstants.getYunshiType(i);
                // An empty key leaves the item with a title and no content.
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
        // Paired with the unregister in onDestroy, so the subscriber below receives events only
        // while the fragment exists.
        EventBus.getDefault().register(this);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        paipanManager = ((Yuncheng2015Activity) getActivity()).payHelper;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaziPayHelper.doNothing();
    }

    /**
     * MAIN mode delivers on the UI thread, which refreshContent needs because it changes views;
     * both 2015 fragments subscribe to this same tag, so one post refreshes both.
     */
    @Subscriber(tag = "yunshi2015_activity_to_fragment_pay_succeed", mode = ThreadMode.MAIN)
    public void onPayBtnClick(PayEvent events) {
        refreshContent();
    }
}
