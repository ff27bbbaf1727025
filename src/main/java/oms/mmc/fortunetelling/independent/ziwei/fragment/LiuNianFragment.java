/*
 * Shows the natal chart with a yearly overlay that the user steps through one year at a time, and
 * opens the paid yearly-fortune pages. onCreate loads the person's pay info and natal chart from
 * the argument id. onViewCreated builds the chart drawer and buttons, then calls refreshYear; each
 * later year change calls it again to set the arrow and fortune-button visibility and rebuild the
 * yearly component for the drawer. openYearPage sends 2015 to 2017 through openYearDetail to
 * LiuNianDetailActivityYear and other years to LiuNianDetailActivity. Both paths show
 * LiunianPayManager's purchase dialog when canBuyLiunian is false.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiMMCFragment;
import oms.mmc.fortunetelling.independent.ziwei.LiuNianDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.LiuNianDetailActivityYear;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.provider.LiunianPayManager;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.fortunetelling.independent.ziwei.view2.GongSelectListener;
import oms.mmc.fortunetelling.independent.ziwei.view2.MingPanLiuNianDrawer;
import oms.mmc.lingji.plug.R;
import oms.mmc.pay.PayOperations;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.widget.NewController;

public class LiuNianFragment extends BaseZiWeiMMCFragment implements android.view.View.OnClickListener {
    private Button yunchengYearBtn;
    private MingPanLiuNianDrawer adapter;
    View buttonLayout;
    private int birthYear;
    private boolean newYearType;
    private View goFenxiButton;
    private View liuNianContainer;
    private LiunianPayManager provider;
    private MingPan mingPan;
    private View nextYearBtn;
    private View preYearBtn;
    PersonInfo personInfo;
    MingPanView mingPanView;
    /**
     * Years that have yearly-fortune pages; currentYear starts at the third entry, so the array
     * needs at least three.
     */
    private static final int[] yearList = LiunianPayManager.YEARS;

    int currentYear = yearList[2];

    private PayOperations payListener = new LiuNianPayCallback(this);

    private GongSelectListener adapterListener = new LiuNianVisibilityListener(this);

    /**
     * Stores the person id under the key onCreate reads; the new-year flag uses a separate key not
     * set here.
     */
    public static Bundle newArguments(String personId) {
        Bundle bundle = new Bundle();
        bundle.putString("person_id_key", personId);
        return bundle;
    }

    /**
     * The previous arrow hides only when rangeLength(birthYear, currentYear) is at most 1 and
     * currentYear is not after the first listed year. The next arrow hides from 2048 on, since
     * 2048 + 1 >= 2049. Buttons follow currentYear while the chart uses year; every caller here
     * passes currentYear.
     */
    void refreshYear(int year) {
        if ((MingGongFactory.rangeLength(this.birthYear, this.currentYear) <= 1)
                && (this.currentYear <= yearList[0])) {
            this.preYearBtn.setVisibility(View.INVISIBLE);
        } else {
            this.preYearBtn.setVisibility(View.VISIBLE);
        }
        if (this.currentYear + 1 >= 2049) {
            this.nextYearBtn.setVisibility(View.INVISIBLE);
        } else {
            this.nextYearBtn.setVisibility(View.VISIBLE);
        }
        boolean found = false;
        for (int idx = 0; idx < yearList.length; idx++) {
            if (currentYear == yearList[idx]) {
                found = true;
                break;
            }
        }
        // Visibility 8 is GONE and 0 is VISIBLE. The buttons hide for unlisted years and for 2015
        // or 2016 without their purchase key; other listed years show them, and openYearPage
        // checks canBuyLiunian later.
        if ((!found) || ((this.currentYear == 2015) && (!this.personInfo.hasPaid("liunianyuncheng_2015")))) {
            this.yunchengYearBtn.setVisibility(8);
            this.goFenxiButton.setVisibility(8);
        } else if ((found) && ((this.currentYear == 2016) && (!this.personInfo.hasPaid("liunianyuncheng_2016")))) {
            this.yunchengYearBtn.setVisibility(8);
            this.goFenxiButton.setVisibility(8);
        } else {
            this.yunchengYearBtn.setVisibility(0);
            this.yunchengYearBtn.setText(getString(R.string.ziwei_plug_liunian_year_yuncheng, new Object[]{Integer.valueOf(this.currentYear)}));
            this.goFenxiButton.setVisibility(0);
            // In new-year mode, the first refresh that reaches a listed year opens its page right
            // away, once.
            if (newYearType) {
                newYearType = false;
                openYearPage(currentYear);
            }
        }
        // A new yearly component is built from the natal chart on every refresh and handed to the
        // drawer.
        MingPanLiuNianComponent component = MingGongFactory.getInstance(getActivity()).createLiuNianPan(mingPan, year);
        adapter.setComponent(component);
    }

    /**
     * Opens the year-specific detail page or the purchase dialog. Either way it dismisses the
     * "new" marker for 2015, 2016 or 2017.
     */
    private void openYearDetail(int year) {
        if (LiunianPayManager.canBuyLiunian(getActivity(), this.personInfo, year)) {
            Bundle bundle = LiuNianDetailActivityYear.buildArguments(this.personInfo.id, year);
            Intent intent = new Intent(getActivity(), LiuNianDetailActivityYear.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            this.provider.showLiunianDialog(getActivity(), this.personInfo);
        }
        if (year == 2015) {
            NewController.markDismissed(getActivity(), "2015_liunian");
        } else if (year == 2016) {
            NewController.markDismissed(getActivity(), "2016_liunian");
        } else if (year == 2017) {
            NewController.markDismissed(getActivity(), "2017_liunian");
        }
    }

    /**
     * 2015 to 2017 go through openYearDetail; any other year opens LiuNianDetailActivity when it
     * can be bought, or otherwise the purchase dialog.
     */
    final void openYearPage(int year) {
        if (year == 2015) {
            openYearDetail(year);
        } else if (year == 2016) {
            openYearDetail(year);
        } else if (year == 2017) {
            openYearDetail(year);
        } else if (LiunianPayManager.canBuyLiunian(getActivity(), this.personInfo, year)) {
            Bundle bundle = LiuNianDetailActivity.buildArguments(this.personInfo.id, year);
            Intent intent = new Intent(getActivity(), LiuNianDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            this.provider.showLiunianDialog(getActivity(), this.personInfo);
        }
    }

    // Shows the top bar when it is hidden and hides it when it is shown
    static void toggleTopBar(LiuNianFragment fragment) {
        fragment.setTopBarVisible(fragment.pageLayout.topBar.getVisibility() != View.VISIBLE);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ziwei_plug_liunian_layout, null);
    }

    @Override
    protected final void onTitleReady(TextView titleView) {
        titleView.setText(R.string.ziwei_plug_liunian_title);
    }

    @Override
    protected final void onTopBarReady(MMCTopBarView topBarView) {
        // refreshYear reads goFenxiButton, so this must run before onViewCreated's first refresh.
        this.goFenxiButton = LayoutInflater.from(getActivity()).inflate(R.layout.ziwei_plug_liunian_gofenxi_button, null);
        this.goFenxiButton.setOnClickListener(new LiuNianClickListener(this));
        topBarView.getRightLayout().removeAllViews();
        topBarView.getRightLayout().addView(this.goFenxiButton, 0);
    }

    @Override
    public final String getPageName() {
        return "ziwei_liunian";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the purchase flow started by the provider completes.
        this.provider.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The arrows move one year with no bounds check here; the limits come from the arrow
        // visibility set in refreshYear.
        int i = view.getId();
        if (i == R.id.pre_year_btn)
        {
            currentYear -= 1;
            refreshYear(this.currentYear);
        }
        else if (i == R.id.next_year_btn)
        {
            currentYear += 1;
            refreshYear(this.currentYear);
        }
        else if (i == R.id.yuncheng_year_btn) {
            // A listed year opens its page; any other year jumps to the second listed year and
            // refreshes.
            for (int j = 0; j < yearList.length; j++) {
                if (yearList[j] == this.currentYear) {
                    openYearPage(this.currentYear);
                    return;
                }
            }
            this.currentYear = yearList[1];
            refreshYear(this.currentYear);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        hideAd();
        setFloatTop(true);
        // The top bar starts hidden; toggleTopBar flips it later.
        setTopBarVisible(false);
        super.onCreate(bundle);

        getActivity().getWindow().getAttributes().flags = 1280;

        Bundle arguments = getArguments();
        String personId = arguments.getString("person_id_key");
        // When "ziwei_newyear_type" is absent the flag is false; refreshYear clears it after its
        // one automatic open.
        newYearType = arguments.getBoolean("ziwei_newyear_type", false);
        this.personInfo = LiunianPayManager.loadPayInfo(getActivity(), personId);
        this.provider = new LiunianPayManager(getActivity(), payListener);

        // Calendar field 1 is YEAR; refreshYear uses this birth year to limit the previous arrow.
        birthYear = personInfo.calendar.get(1);
        GuideFragment.show(getActivity(), getFragmentManager(), GuideFragment.ITEMS_FOUR, GuideFragment.isSkippable());

        MingGongFactory factory = MingGongFactory.getInstance(getActivity());
        getActivity();
        mingPan = factory.createMingPan(this.personInfo.lunarDate, this.personInfo.gender);

        MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.highincomeZiweiAnalyse, AnalyticsEventKeys.ziweiLiuNianLabel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears LiunianPayManager's static state when the fragment is destroyed.
        LiunianPayManager.reset();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        this.buttonLayout = view.findViewById(R.id.liunian_button_layout);
        this.liuNianContainer = view.findViewById(R.id.liunian_container_layout);
        this.mingPanView = ((MingPanView)view.findViewById(R.id.liunian_view));
        // The drawer gets the natal chart and person info; its yearly component is set by each
        // refreshYear call.
        this.adapter = new MingPanLiuNianDrawer(getActivity(), this.mingPanView, this.mingPan, this.personInfo);
        this.adapter.listener = this.adapterListener;
        Resources resources = getResources();
        this.adapter.setCenterImage(resources.getDrawable(R.drawable.ziwei_plug_mingpan_center_bg));
        this.adapter.bottomImage = resources.getDrawable(R.drawable.ziwei_plug_lingji_share_logo);
        this.adapter.defaultCenterImage = resources.getDrawable(R.drawable.ziwei_plug_watermark_logo);
        this.adapter.setColorSecondary(resources.getColor(R.color.ziwei_plug_gong_name_bg_color));
        this.adapter.setColorHighlight(resources.getColor(R.color.ziwei_plug_gong_line_color));
        this.adapter.setColorShadow(resources.getColor(R.color.ziwei_plug_san_fang_si_zheng_line_color));
        this.adapter.setColorTranslucent(resources.getColor(R.color.ziwei_plug_gong_bgfocus_color));
        this.adapter.setColorLabel(getResources().getColor(R.color.ziwei_plug_gong_name_bg_color));
        this.mingPanView.setMingAdapter(this.adapter);
        this.mingPanView.getViewTreeObserver().addOnPreDrawListener(new LiuNianPreDrawListener(this, view));
        this.preYearBtn = view.findViewById(R.id.pre_year_btn);
        this.preYearBtn.setOnClickListener(this);
        this.nextYearBtn = view.findViewById(R.id.next_year_btn);
        this.nextYearBtn.setOnClickListener(this);
        this.yunchengYearBtn = ((Button)view.findViewById(R.id.yuncheng_year_btn));
        this.yunchengYearBtn.setOnClickListener(this);
        // The first refresh comes last because refreshYear uses the adapter and all three buttons
        // bound above.
        int i = this.currentYear;
        refreshYear(i);
    }
}
