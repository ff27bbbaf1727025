/*
 * Shows the natal chart of one person and opens the analysis detail page for the selected palace.
 * onCreate loads the person, builds the chart from the lunar birth date and gender, and reads the
 * position array. onViewCreated hands the chart and person to a MingPanCellView painter with its
 * colours and images and attaches it to the view. The hosting fragment sets menuCallback so this
 * fragment can ask whether the slide menu is open. selectedIndex is the state shared by the
 * selection listener and the analysis button.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiMMCFragment;
import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.fortunetelling.independent.ziwei.view2.GongSelectListener;
import oms.mmc.fortunetelling.independent.ziwei.view2.MingPanCellView;
import oms.mmc.lingji.plug.R;

public class MingPanMainFragment extends BaseZiWeiMMCFragment implements OnClickListener
{
    private PersonInfo person;
    MingPanView mingPanView = null;
    MingPan mingPan;
    MingPanCellView mingPanAdapter;
    /**
     * Selection callback, set on the painter in onViewCreated.
     */
    private GongSelectListener panListener = new MingPanPalaceListener(this);
    Button analysisButton;
    /**
     * Set by the hosting fragment. It may be null when this fragment is used alone.
     */
    BackPressInterceptor menuCallback;
    /**
     * Filled from an integer array resource in onCreate.
     */
    int[] positions;
    /**
     * Index passed to the analysis page. It starts at 0 as an int field default, and
     * clearSelection sets it to -1.
     */
    int selectedIndex;

    public static MingPanMainFragment newInstance(String personId)
    {
        MingPanMainFragment mainFragment = new MingPanMainFragment();
        Bundle localBundle = new Bundle();
        localBundle.putString("person_id_key", personId);
        mainFragment.setArguments(localBundle);
        return mainFragment;
    }

    // 侧滑菜单是否已打开
    static boolean isSlideMenuOpen(MingPanMainFragment fragment)
    {
        // Without a host callback, the menu counts as closed.
        return fragment.menuCallback != null ? fragment.menuCallback.consumeBackPress() : false;
    }

    final boolean isLandscape()
    {
        return getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    final void clearSelection()
    {
        selectedIndex = -1;
    }

    // 切换顶栏的显示状态
    static void toggleTopBar(MingPanMainFragment fragment)
    {
        // Flips the top bar: visible becomes hidden and any other state becomes visible.
        fragment.setTopBarVisible(fragment.pageLayout.topBar.getVisibility() != View.VISIBLE);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.ziwei_plug_mingpan_app, null);
        return rootView;
    }

    @Override
    protected final void onTitleReady(TextView titleView)
    {
        super.onTitleReady(titleView);
        titleView.setText(R.string.ziwei_plug_app_name);
    }

    @Override
    public final String getPageName()
    {
        return "ziwei_mingpan";
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.mingpan_analysis_btn)
        {
            // Passes selectedIndex as it is, including -1 after clearSelection. person must have
            // been loaded in onCreate.
            Bundle arguments = MingPanAnalysisDetailActivity.newArguments(selectedIndex, person.id);
            Intent intent = new Intent(getActivity(), MingPanAnalysisDetailActivity.class);
            intent.putExtras(arguments);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        hideAd();
        setFloatTop(true);
        setTopBarVisible(false);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        String id = bundle.getString("person_id_key");
        // The arguments must exist and hold the id. The chart below is built once here, not on
        // each view creation.
        person = PersonStore.loadPerson(getActivity(), id);
        MingGongFactory factory = MingGongFactory.getInstance(getActivity());
        getActivity();
        PersonInfo personInfo = person;
        mingPan = factory.createMingPan(personInfo.lunarDate, personInfo.gender);
        // 记录进入命盘主界面的行为
        MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.highincomeZiweiAnalyse, AnalyticsEventKeys.labelMingPan);

        positions = getResources().getIntArray(R.array.ziwei_plug_mingpan_pos);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        mingPanView = (MingPanView) view.findViewById(R.id.mingpan_view);
        analysisButton = (Button) view.findViewById(R.id.mingpan_analysis_btn);
        analysisButton.setOnClickListener(this);
        Resources res = getResources();
        // Unlike the monthly page, mingPan is already built here, so the painter starts with the
        // full natal chart.
        mingPanAdapter = new MingPanCellView(getActivity(), mingPanView, mingPan, person);
        mingPanAdapter.listener = panListener;
        mingPanAdapter.setCenterImage(res.getDrawable(R.drawable.ziwei_plug_mingpan_center_bg));
        mingPanAdapter.bottomImage = res.getDrawable(R.drawable.ziwei_plug_lingji_share_logo);
        mingPanAdapter.defaultCenterImage = res.getDrawable(R.drawable.ziwei_plug_watermark_logo);
        mingPanAdapter.setColorSecondary(res.getColor(R.color.ziwei_plug_gong_name_bg_color));
        mingPanAdapter.setColorHighlight(res.getColor(R.color.ziwei_plug_gong_line_color));
        mingPanAdapter.setColorShadow(res.getColor(R.color.ziwei_plug_san_fang_si_zheng_line_color));
        mingPanAdapter.setColorTranslucent(res.getColor(R.color.ziwei_plug_gong_bgfocus_color));
        mingPanView.setMingAdapter(mingPanAdapter);
        mingPanView.getViewTreeObserver().addOnPreDrawListener(new PreDrawCenterListener(this));
    }
}
