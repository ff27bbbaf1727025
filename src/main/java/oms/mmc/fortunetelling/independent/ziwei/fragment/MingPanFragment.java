/*
 * Hosts the chart fragment and the analysis menu fragment side by side in a horizontal slide menu
 * for one person. onCreate builds both children from the person id argument and gives the chart
 * fragment this fragment as its menu callback. onViewCreated places the children in their
 * containers and sizes the panes through onLayout. The menu opens and closes by scrolling, and a
 * back key or back press closes an open menu instead of leaving the page. When the arguments flag
 * a newly added person, the analysis detail page opens at once.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiFragment;
import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.view.SlideMenuHorizontalScrollView;
import oms.mmc.fortunetelling.independent.ziwei.view.SlideMenuLayoutListener;
import oms.mmc.lingji.plug.R;

public class MingPanFragment extends BaseZiWeiFragment implements OnClickListener, BackPressInterceptor, SlideMenuLayoutListener
{
    private MingPanMainFragment mainFragment;
    private MenuFragment menuFragment;
    private SlideMenuHorizontalScrollView slideMenuView = null;

    /**
     * The arguments carry only the person id, under the key that onCreate reads.
     */
    public static Bundle createArguments(String personId)
    {
        Bundle bundle = new Bundle();
        bundle.putString("person_id_key", personId);
        return bundle;
    }

    @Override
    public final void onLayout(View mainFrame, View menuFrame, int horizontalWidth, int verticalHeight)
    {
        LayoutParams bodyParams = mainFrame.getLayoutParams();
        bodyParams.width = horizontalWidth;
        bodyParams.height = verticalHeight;
        mainFrame.setLayoutParams(bodyParams);
        // The menu pane is three quarters of the width, using integer division: a width of 1080
        // gives 1080 - 270 = 810. The main pane takes the full width.
        int menuWidth = horizontalWidth - horizontalWidth / 4;
        LayoutParams menuParams = menuFrame.getLayoutParams();
        menuParams.width = menuWidth;
        menuParams.height = verticalHeight;
        menuFrame.setLayoutParams(menuParams);
    }

    @Override
    public final boolean handleKeyDown(int keyCode, KeyEvent event)
    {
        // Back while the menu is open scrolls it shut and returns true, so the key is consumed.
        // Otherwise the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && slideMenuView.isScrolled())
        {
            slideMenuView.smoothScrollTo(0, 0);
            return true;
        } else
            return super.handleKeyDown(keyCode, event);
    }

    @Override
    public final boolean consumeBackPress()
    {
        // Reports whether the menu is open. The chart fragment queries this through its
        // menuCallback.
        return slideMenuView.isScrolled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.ziwei_plug_person_list_fragment, null);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed on to the menu fragment.
        menuFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final String getPageName()
    {
        return null;
    }

    @Override
    public void onClick(View v)
    {
        int resId = v.getId();
        if (resId == R.id.mingpan_analysis_btn)
        {
            // Toggles the menu: an open menu scrolls back to the origin, and a closed one scrolls
            // right by the menu pane's width.
            if (slideMenuView.isScrolled())
            {
                slideMenuView.smoothScrollTo(0, 0);
            } else
            {
                slideMenuView.smoothScrollBy(slideMenuView.menuView.getWidth(), 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        Bundle bundle = getArguments();
        String id = bundle.getString("person_id_key");
        mainFragment = MingPanMainFragment.newInstance(id);
        menuFragment = MenuFragment.newInstance(id);
        // Links the chart fragment back to this one so it can ask whether the menu is open.
        mainFragment.menuCallback = this;

        GuideFragment.show(getActivity(), getFragmentManager(), GuideFragment.ITEMS_ONE_TWO, GuideFragment.isSkippable());

        // 记录进入命盘主界面的行为
        MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.highincomeZiweiAnalyse, AnalyticsEventKeys.labelMingPan);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        slideMenuView = (SlideMenuHorizontalScrollView) view.findViewById(R.id.sm_scrollview);
        FragmentManager manager = getChildFragmentManager();
        // The child fragments are added through getChildFragmentManager() as two separate commits. Both
        // fragments are created again on every onCreate.
        manager.beginTransaction().replace(R.id.menu_container_main, mainFragment).commit();
        manager.beginTransaction().replace(R.id.menu_container_menu, menuFragment).commit();
        // This fragment supplies the pane sizes through onLayout.
        slideMenuView.setOnSlideMenuPreDrawListener(this);

        // 新增人员后直接打开命盘分析页
        Bundle arguments = getArguments();
        int addPersonFlag = arguments.getInt("add_person", 0);
        if (addPersonFlag == 1) {
            // The flag is reset in the arguments before launching, so a later view creation does
            // not open the detail page again. Index 0 is passed with the person id.
            arguments.putInt("add_person", 0);
            String personId = getArguments().getString("person_id_key");
            Bundle ziweiAnalysysBundle = MingPanAnalysisDetailActivity.newArguments(0, personId);
            Intent intent = new Intent(getActivity(), MingPanAnalysisDetailActivity.class);
            intent.putExtras(ziweiAnalysysBundle);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
