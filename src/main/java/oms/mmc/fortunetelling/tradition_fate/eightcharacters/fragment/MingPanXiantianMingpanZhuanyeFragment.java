/*
 * Builds a chart screen for the person CurrentUser returns. createContentView inflates the layout,
 * binds every TextView into fields, reads birth time, gender and name from the person map,
 * computes a Bazi through BaziChartBuilder and copies its strings and spans into the views. All
 * chart work happens while the view is created, so loadData has nothing left to do and reports
 * success. Each creation of the view also raises the watch-page count in PrefsHelper. The fragment
 * registers with the default EventBus in onCreate and unregisters in onDestroy, and the switch
 * button hands clicks to MingPanZhuanyeClickListener along with this fragment.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.bazi.BaziChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.Bazi;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;

/**
 * 八字命盘（先天命盘）
 *
 */
public class MingPanXiantianMingpanZhuanyeFragment extends BaseFragment {

    /**
     * Clicks on this button are handled by MingPanZhuanyeClickListener, which is built with this
     * fragment.
     */
    private Button changeViewButton;
    /**
     * Header fields filled from the Bazi getters of matching names, except qianzaoKunzaoText,
     * which is set from the raw gender before the Bazi is built.
     */
    private TextView nameText;
    private TextView sexText;
    private TextView gongliText;
    private TextView nongliText;
    private TextView zodiacText;
    private TextView qianzaoKunzaoText;

    /**
     * Four-column rows: the suffix 1 to 4 of each view maps to index 0 to 3 of the matching Bazi
     * array, so column order is whatever order the Bazi getters return.
     */
    private TextView shishen1;
    private TextView shishen2;
    private TextView shishen3;
    private TextView shishen4;
    private TextView bazi1;
    private TextView bazi2;
    private TextView bazi3;
    private TextView bazi4;
    private TextView zanggan1;
    private TextView zanggan2;
    private TextView zanggan3;
    private TextView zanggan4;

    /**
     * Second block of four-column rows, filled from getZhishens, getNayins and getDishis with the
     * same suffix-to-index mapping.
     */
    private TextView zhishen1;
    private TextView zhishen2;
    private TextView zhishen3;
    private TextView zhishen4;
    private TextView nayin1;
    private TextView nayin2;
    private TextView nayin3;
    private TextView nayin4;
    private TextView dishi1;
    private TextView dishi2;
    private TextView dishi3;
    private TextView dishi4;

    /**
     * Single-value fields come first, then eight age cells and eight dayun cells; ageN and dayunN
     * are paired by N and filled from index N-1 of getDayunAges and getDayunCyclicaYears.
     */
    private TextView wangxiangXiuQiusi;
    private TextView xiyongShen;
    private TextView taiyuan;
    private TextView rikong;
    private TextView qiDayun;
    private TextView age1;
    private TextView age2;
    private TextView age3;
    private TextView age4;
    private TextView age5;
    private TextView age6;
    private TextView age7;
    private TextView age8;
    private TextView dayun1;
    private TextView dayun2;
    private TextView dayun3;
    private TextView dayun4;
    private TextView dayun5;
    private TextView dayun6;
    private TextView dayun7;
    private TextView dayun8;

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        // With a null root, the XML root's layout parameters are not resolved against a parent
        // here; the view is only returned to the caller, not attached.
        View rootView = inflater.inflate(R.layout.eightcharacters_bazi_xiantian_mingpan_professional_fragment_layout,
                null);


        changeViewButton = (Button) rootView
                .findViewById(R.id.change_view_button_xiantian_mingpan_professional);

        nameText = (TextView) rootView.findViewById(R.id.name_textView_xiantian_mingpan_professional);
        sexText = (TextView) rootView.findViewById(R.id.sex_textView_xiantian_mingpan_professional);
        gongliText = (TextView) rootView.findViewById(R.id.gongli_textView_xiantian_mingpan_professional);
        nongliText = (TextView) rootView.findViewById(R.id.nongli_textView_xiantian_mingpan_professional);
        zodiacText = (TextView) rootView.findViewById(R.id.zodiac_textView_xiantian_mingpan_professional);
        qianzaoKunzaoText = (TextView) rootView.findViewById(R.id.qianzao_kunzao_textView_xiantian_mingpan_professional);

        shishen1 = (TextView) rootView.findViewById(R.id.shishen_1_textView_xiantian_mingpan_professional);
        shishen2 = (TextView) rootView.findViewById(R.id.shishen_2_textView_xiantian_mingpan_professional);
        shishen3 = (TextView) rootView.findViewById(R.id.shishen_3_textView_xiantian_mingpan_professional);
        shishen4 = (TextView) rootView.findViewById(R.id.shishen_4_textView_xiantian_mingpan_professional);
        bazi1 = (TextView) rootView.findViewById(R.id.bazi_1_textView_xiantian_mingpan_professional);
        bazi2 = (TextView) rootView.findViewById(R.id.bazi_2_textView_xiantian_mingpan_professional);
        bazi3 = (TextView) rootView.findViewById(R.id.bazi_3_textView_xiantian_mingpan_professional);
        bazi4 = (TextView) rootView.findViewById(R.id.bazi_4_textView_xiantian_mingpan_professional);
        zanggan1 = (TextView) rootView.findViewById(R.id.zanggan_1_textView_xiantian_mingpan_professional);
        zanggan2 = (TextView) rootView.findViewById(R.id.zanggan_2_textView_xiantian_mingpan_professional);
        zanggan3 = (TextView) rootView.findViewById(R.id.zanggan_3_textView_xiantian_mingpan_professional);
        zanggan4 = (TextView) rootView.findViewById(R.id.zanggan_4_textView_xiantian_mingpan_professional);

        zhishen1 = (TextView) rootView.findViewById(R.id.zhishen_1_textView_xiantian_mingpan_professional);
        zhishen2 = (TextView) rootView.findViewById(R.id.zhishen_2_textView_xiantian_mingpan_professional);
        zhishen3 = (TextView) rootView.findViewById(R.id.zhishen_3_textView_xiantian_mingpan_professional);
        zhishen4 = (TextView) rootView.findViewById(R.id.zhishen_4_textView_xiantian_mingpan_professional);
        nayin1 = (TextView) rootView.findViewById(R.id.nayin_1_textView_xiantian_mingpan_professional);
        nayin2 = (TextView) rootView.findViewById(R.id.nayin_2_textView_xiantian_mingpan_professional);
        nayin3 = (TextView) rootView.findViewById(R.id.nayin_3_textView_xiantian_mingpan_professional);
        nayin4 = (TextView) rootView.findViewById(R.id.nayin_4_textView_xiantian_mingpan_professional);
        dishi1 = (TextView) rootView.findViewById(R.id.dishi_1_textView_xiantian_mingpan_professional);
        dishi2 = (TextView) rootView.findViewById(R.id.dishi_2_textView_xiantian_mingpan_professional);
        dishi3 = (TextView) rootView.findViewById(R.id.dishi_3_textView_xiantian_mingpan_professional);
        dishi4 = (TextView) rootView.findViewById(R.id.dishi_4_textView_xiantian_mingpan_professional);

        wangxiangXiuQiusi = (TextView) rootView.findViewById(R.id.wangxiang_xiu_qiusi_textView_xiantian_mingpan_professional);
        xiyongShen = (TextView) rootView.findViewById(R.id.xiyong_shen_textView_xiantian_mingpan_professional);
        taiyuan = (TextView) rootView.findViewById(R.id.taiyuan_textView_xiantian_mingpan_professional);
        rikong = (TextView) rootView.findViewById(R.id.rikong_textView_xiantian_mingpan_professional);
        qiDayun = (TextView) rootView.findViewById(R.id.qi_dayun_textView_xiantian_mingpan_professional);
        age1 = (TextView) rootView.findViewById(R.id.age_1_textView_xingtian_mingpan_professional);
        age2 = (TextView) rootView.findViewById(R.id.age_2_textView_xingtian_mingpan_professional);
        age3 = (TextView) rootView.findViewById(R.id.age_3_textView_xingtian_mingpan_professional);
        age4 = (TextView) rootView.findViewById(R.id.age_4_textView_xingtian_mingpan_professional);
        age5 = (TextView) rootView.findViewById(R.id.age_5_textView_xingtian_mingpan_professional);
        age6 = (TextView) rootView.findViewById(R.id.age_6_textView_xingtian_mingpan_professional);
        age7 = (TextView) rootView.findViewById(R.id.age_7_textView_xingtian_mingpan_professional);
        age8 = (TextView) rootView.findViewById(R.id.age_8_textView_xingtian_mingpan_professional);
        dayun1 = (TextView) rootView.findViewById(R.id.dayun_1_textView_xingtian_mingpan_professional);
        dayun2 = (TextView) rootView.findViewById(R.id.dayun_2_textView_xingtian_mingpan_professional);
        dayun3 = (TextView) rootView.findViewById(R.id.dayun_3_textView_xingtian_mingpan_professional);
        dayun4 = (TextView) rootView.findViewById(R.id.dayun_4_textView_xingtian_mingpan_professional);
        dayun5 = (TextView) rootView.findViewById(R.id.dayun_5_textView_xingtian_mingpan_professional);
        dayun6 = (TextView) rootView.findViewById(R.id.dayun_6_textView_xingtian_mingpan_professional);
        dayun7 = (TextView) rootView.findViewById(R.id.dayun_7_textView_xingtian_mingpan_professional);
        dayun8 = (TextView) rootView.findViewById(R.id.dayun_8_textView_xingtian_mingpan_professional);

        // The inherited contentView field is pointed at the chart container, not at the whole root
        // view.
        contentView = rootView.findViewById(R.id.mingpan_content);


        // Runs on every content view creation, so each rebuild of this view counts as one more
        // view of the page.
        PrefsHelper.incrementWatchPageCount(getActivity());

        // The chart reflects whichever person CurrentUser returns at creation time; nothing in
        // this fragment reads it again later.
        PersonMap personMap = CurrentUser.getPersonMap(getActivity());
        long dateTime = personMap.getDateTime();
        int sex = personMap.getGender();
        String name = personMap.getName();

        // Gender 1 selects the qianzao string and 0 the kunzao string; any other value leaves the
        // label with the text it was inflated with.
        if (sex == 1) {
            qianzaoKunzaoText.setText(R.string.eightcharacters_qianzao);
        } else if (sex == 0) {
            qianzaoKunzaoText.setText(R.string.eightcharacters_kunzao);
        }

        // The fourth argument is always false, and the isUnknownTime entry of the person map is
        // passed on, with false when the entry is absent.
        Bazi bazi = BaziChartBuilder.createBazi(getActivity(), name, sex, dateTime, false, personMap.getBoolean("isUnknownTime", false));

        nameText.setText(bazi.getName());
        sexText.setText(bazi.getSex());
        gongliText.setText(bazi.getGongli());
        nongliText.setText(bazi.getNongli());
        zodiacText.setText(bazi.getZodiac());

        // Each of these arrays must hold at least four elements; a shorter one throws
        // ArrayIndexOutOfBoundsException before the remaining views are filled.
        String[] bz = bazi.getShishens();
        shishen1.setText(bz[0]);
        shishen2.setText(bz[1]);
        shishen3.setText(bz[2]);
        shishen4.setText(bz[3]);

        // SpannableStringBuilder values go straight to setText, so any spans Bazi attached are
        // kept in the views.
        SpannableStringBuilder[] qkz = bazi.getQianzaoKunzaos();
        bazi1.setText(qkz[0]);
        bazi2.setText(qkz[1]);
        bazi3.setText(qkz[2]);
        bazi4.setText(qkz[3]);

        SpannableStringBuilder[] zgs = bazi.getZanggans();
        zanggan1.setText(zgs[0]);
        zanggan2.setText(zgs[1]);
        zanggan3.setText(zgs[2]);
        zanggan4.setText(zgs[3]);

        String[] zss = bazi.getZhishens();
        zhishen1.setText(zss[0]);
        zhishen2.setText(zss[1]);
        zhishen3.setText(zss[2]);
        zhishen4.setText(zss[3]);

        String[] ny = bazi.getNayins();
        nayin1.setText(ny[0]);
        nayin2.setText(ny[1]);
        nayin3.setText(ny[2]);
        nayin4.setText(ny[3]);

        String[] dss = bazi.getDishis();
        dishi1.setText(dss[0]);
        dishi2.setText(dss[1]);
        dishi3.setText(dss[2]);
        dishi4.setText(dss[3]);

        wangxiangXiuQiusi.setText(bazi.getWangxiangxiuqiusi());
        xiyongShen.setText(bazi.getXiyongShen());
        taiyuan.setText(bazi.getTaiyuan());
        rikong.setText(bazi.getRikong());
        qiDayun.setText(bazi.getQidayun());

        // Ages are turned into strings with + "" because TextView.setText(int) would read a bare
        // int as a string resource id; an age of 8 becomes the text "8" instead of a lookup of
        // resource 8.
        int[] dayunAges = bazi.getDayunAges();
        age1.setText(dayunAges[0] + "");
        age2.setText(dayunAges[1] + "");
        age3.setText(dayunAges[2] + "");
        age4.setText(dayunAges[3] + "");
        age5.setText(dayunAges[4] + "");
        age6.setText(dayunAges[5] + "");
        age7.setText(dayunAges[6] + "");
        age8.setText(dayunAges[7] + "");

        // Both dayun arrays need at least eight entries, one per cell pair.
        SpannableStringBuilder[] dycs = bazi.getDayunCyclicaYears();
        dayun1.setText(dycs[0]);
        dayun2.setText(dycs[1]);
        dayun3.setText(dycs[2]);
        dayun4.setText(dycs[3]);
        dayun5.setText(dycs[4]);
        dayun6.setText(dycs[5]);
        dayun7.setText(dycs[6]);
        dayun8.setText(dycs[7]);


        // 切换视图按钮点击
        changeViewButton.setOnClickListener(new MingPanZhuanyeClickListener(this));

        return rootView;
    }

    @Override
    protected final CommonPager.LoadResult loadData() {
        // Nothing is loaded separately, because all chart data is computed in createContentView,
        // so success is returned unconditionally.
        return CommonPager.LoadResult.SUCCEED;
    }

    @Override
    protected final int getPageType() {
        // The page type is a fixed 1, while the two other fragments here return 2 and 3.
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the fragment stays on the default bus for its
        // whole lifetime, including times when its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
