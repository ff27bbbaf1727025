/*
 * Builds a marriage and relationship reading from the current user's birth chart and shows it
 * either in full or behind a paywall. loadData looks up text passages in bundled XML files, keyed
 * by chart indices and gender, and stores them in three fields. createContentView binds the views
 * and calls updateContent. updateContent reads the purchase state and shows either the locked
 * panel or the detail panel filled from those fields. The fragment subscribes to a pay-success
 * event between onCreate and onDestroy; the event re-runs updateContent so the panel can unlock.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.HunLianJianYiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.BaziRelations;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.FlyingStar;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.ShiShenTable;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.WuXingStrength;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.callback.AppSelectCallback;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HunLianGanQingHunYinFragment extends BaseFragment {

    /**
     * Filled by loadData and read by updateContent; content is the full multi-section feelings
     * text.
     */
    private String content, personalityContent, heightContent;

    private TextView feelingText, personalityText, heightText, marriageText;

    private ScrollView lockedScroll, detailScroll;
    private ChartBuilder fortuneData;
    private Button unlockButton;

    private LinearLayout lockedShareView, detailShareView;
    private View lockedText;
    AppSelectCallback controller;
    /**
     * Created with the fragment, so the unlock button and the locked text share one listener
     * instance.
     */
    private View.OnClickListener clickListener = new GanQingHunYinPayClickListener(this);

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.eightcharacters_bazi_ganqingfenyin,container, false);
        feelingText = (TextView) root.findViewById(R.id.ganqing_hunyin_mingzhong_ganqing);
        personalityText = (TextView) root.findViewById(R.id.ganqing_hunyin_xingge_tezheng);
        heightText = (TextView) root.findViewById(R.id.ganqing_hunyin_shengao_tezheng);
        marriageText = (TextView) root.findViewById(R.id.ganqing_hunyin_bazi_hehun);
        detailScroll = (ScrollView) root.findViewById(R.id.detail_content_layout);
        lockedScroll = (ScrollView) root.findViewById(R.id.fufei_layout);
        unlockButton = (Button) root.findViewById(R.id.fufei_lock_btn);
        detailShareView = (LinearLayout) root.findViewById(R.id.detail_share_view);
        lockedShareView = (LinearLayout) root.findViewById(R.id.fufei_share_view);
        lockedText = root.findViewById(R.id.fufei_wenan);
        updateContent();
        return root;
    }

    private void updateContent() {
        PersonMap person = CurrentUser.getPersonMap(this.getActivity());
        PurchaseStatus helper = BaziPayHelper.buildPurchase(this.getActivity(), person);
        this.getActivity();
        PurchaseCart fortuneData = ChartBuilder.buildPurchase(person);
        unlockButton.setOnClickListener(clickListener);
        lockedText.setOnClickListener(clickListener);
        boolean exampleDetail = fortuneData.person.getBoolean("key_person_is_example", false);
        // Stays locked only when the user lacks the group-C purchase, lacks the marriage-advice
        // purchase and is not the example person. Any one of these shows the detail panel.
        if (!helper.hasGroupC() && !fortuneData.hasHunpeiJianyi() && !exampleDetail) {
            detailScroll.setVisibility(View.GONE);
            lockedScroll.setVisibility(View.VISIBLE);
            // contentView takes the share view of whichever panel is visible.
            contentView = lockedShareView;
        } else {
            detailScroll.setVisibility(View.VISIBLE);
            lockedScroll.setVisibility(View.GONE);
            contentView = detailShareView;
            // Counted on every unlocked render, including re-renders after a pay event.
            PrefsHelper.incrementWatchPageCount(this.getActivity());

            feelingText.setText(content);
            personalityText.setText(personalityContent);
            heightText.setText(heightContent);

            // 末尾七个字设为可点击的蓝色下划线链接
            int marriageStringResId = R.string.eeightcharacters_hunlian_ganqinghunyin_jieshu;
            String marriageHunyinString = BaseLingJiApplication.getApp().getResources().getString(marriageStringResId);
            SpannableString spanString = new SpannableString(marriageHunyinString + "  ");
            // The span covers the last seven characters of the resource string. For a 20-character
            // string that is offsets 13 to 20. The string must have at least seven characters, or
            // setSpan gets a negative start. The two appended spaces stay outside the link.
            spanString.setSpan(new UnderlineSpan(), marriageHunyinString.length() - 7, marriageHunyinString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new GanQingHunYinSpan(this), marriageHunyinString.length() - 7, marriageHunyinString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.BLUE), marriageHunyinString.length() - 7, marriageHunyinString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the clickable span would not receive taps.
            marriageText.setMovementMethod(new LinkMovementMethod());
            marriageText.setText(spanString);
        }
    }

    @Override
    protected final LoadResult loadData() {
        Lunar lunar = CurrentUser.getLunar(this.getActivity());
        int rigan = GanZhiIndex.getDayGanIndex(lunar);
        int rizhi = GanZhiIndex.getDayZhiIndex(lunar);
        // shi is combined with sex by plain string concatenation, with no padding. For example,
        // shi 3 and sex 1 give key "31", and shi 12 and sex 0 give "120".
        int shi = ShiShenTable.getMonthIndex(rigan, rizhi);
        int sex = CurrentUser.getGender(this.getActivity());
        StringBuilder sp = new StringBuilder();

        StringBuilder sb = new StringBuilder();
        String content = XmlDataReader.loadAnalysis(this.getActivity(), "paipan_data_hl_ganqinghunyinfenxi.xml", shi + "" + sex);
        sb.append(content);
        // Keyed by day branch index followed by month branch index, such as "511" for 5 and 11.
        // This passage is added only when it is non-empty.
        content = XmlDataReader.loadAnalysis(this.getActivity(), "paipan_data_hl_ganqinghunyinfenxi2.xml", rizhi + "" + GanZhiIndex.getMonthZhiIndex(lunar));
        if (!TextUtils.isEmpty(content)) {
            sb.append("\n");
            sb.append(content);
        }
        // summary holds only the first two passages and is what loadData returns. The later
        // sections go only into this.content.
        String summary = sb.toString();
        sp.append(summary);

        sb = new StringBuilder();
        // Each later section starts with a newline only when its lookup returns text, so missing
        // entries leave no blank lines.
        content = XmlDataReader.loadAnalysis(this.getActivity(), "paipan_data_hl_ganqinghunyinfenxi3.xml", BaziRelations.getTaohuaCode(lunar, sex));
        if (!TextUtils.isEmpty(content)) {
            sb.append("\n");
            sb.append(content);
        }
        sp.append(sb.toString());

        sb = new StringBuilder();
        int leixing = BaziRelations.getMatchLevel(lunar, sex);
        // Match levels 0 and 2 use key "30", and 1 and 3 use "31". Any other level adds nothing.
        switch (leixing) {
            case 0:
            case 2:
                content = XmlDataReader.loadAnalysis(this.getActivity(), "paipan_data_hl_ganqinghunyinfenxi4.xml", "30");
                if (!TextUtils.isEmpty(content)) {
                    sb.append("\n");
                    sb.append(content);
                }
                break;
            case 1:
            case 3:
                content = XmlDataReader.loadAnalysis(this.getActivity(), "paipan_data_hl_ganqinghunyinfenxi4.xml", "31");
                if (!TextUtils.isEmpty(content)) {
                    sb.append("\n");
                    sb.append(content);
                }
                break;
        }
        sp.append(sb.toString());

        sb = new StringBuilder();
        int personGod = new WuXingStrength(lunar, this.getActivity()).favorableElement;
        int husbandGod = FlyingStar.getFavorGod(personGod);
        // The key stays "12345" when the day branch element matches neither god. Otherwise the
        // first digit is 0 for the favorable element and 1 for the husband god, and the second is
        // 1 when sex is 1. For example, a match with the husband god and sex 1 gives "11". If both
        // gods are equal, the favorable-element branch wins.
        String star = "12345";
        int wStar = GanZhiIndex.getDayZhiElement(lunar);
        if (wStar == personGod) {
            if (sex == 1) {
                star = "01";
            } else {
                star = "00";
            }
        } else if (wStar == husbandGod) {
            if (sex == 1) {
                star = "11";
            } else {
                star = "10";
            }
        }
        content = XmlDataReader.loadAnalysis(this.getActivity(), "paipan_data_hl_ganqinghunyinfenxi4.xml",
                star);
        if (!TextUtils.isEmpty(content)) {
            sb.append("\n");
            sb.append(content);
        }
        sp.append(sb.toString());

        sb = new StringBuilder();
        // A break between the day branch and either the month branch or the time branch adds the
        // passage under key "22" once.
        boolean yuezhi = BaziRelations.isBreak(GanZhiIndex.getMonthZhiIndex(lunar),
                GanZhiIndex.getDayZhiIndex(lunar));
        boolean shizhi = BaziRelations.isBreak(GanZhiIndex.getTimeZhiIndex(lunar),
                GanZhiIndex.getDayZhiIndex(lunar));
        if (yuezhi || shizhi) {
            content = XmlDataReader.loadAnalysis(this.getActivity(), "paipan_data_hl_ganqinghunyinfenxi4.xml",
                    "22");
            if (!TextUtils.isEmpty(content)) {
                sb.append("\n");
                sb.append(content);
            }
        }
        sp.append(sb.toString());

        this.content = sp.toString();

        // Personality is keyed by the day branch alone, and height reuses the shi-plus-sex key
        // from the first lookup.
        this.personalityContent = XmlDataReader.loadAnalysis(this.getActivity(), "paipan_data_hl_xinggetezheng.xml", String.valueOf(rizhi));
        this.heightContent = XmlDataReader.loadAnalysis(this.getActivity(), "paipan_data_hl_shengaotixing.xml", shi + "" + sex);

        return toLoadResult(summary);
    }

    @Override
    protected final int getPageType() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The cast needs the hosting activity to be a HunLianJianYiActivity, or it throws
        // ClassCastException.
        HunLianJianYiActivity activity = (HunLianJianYiActivity) this.getActivity();
        fortuneData = activity.chartBuilder;
        controller = createLoader(this.getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus that onCreate registered with, so no pay events reach this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread for the matching tag. updateContent rereads the purchase state
     * and refills the detail views from the text that loadData already stored, with no new
     * lookups.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "hunlian_activity_to_fragment_pay_succeed")
    public void onPayBtnClick(PayEvent event) {
        updateContent();
    }

}
