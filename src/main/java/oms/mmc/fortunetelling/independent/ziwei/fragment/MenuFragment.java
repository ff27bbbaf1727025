/*
 * Shows a twelve-cell grid of chart-analysis topics for one person, plus a separate button, and
 * opens the analysis detail page for a chosen topic. The person id comes from the arguments set by
 * newInstance and is loaded in onCreate. The menu names, tab names and icons are filled in
 * onViewCreated, so the adapter, the click listeners and findTabIndex depend on that step having
 * run.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.lingji.plug.R;

public class MenuFragment extends BaseMMCFragment
{
    private Button dashiButton;
    GridView gridView;
    /**
     * Twelve icon ids in the order assigned in onViewCreated, the same count as menuSize.
     */
    int[] menuIcons;
    String[] menuNames;
    PersonInfo person;
    int menuSize = 12;
    private String[] tabNames;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View localView = inflater.inflate(R.layout.ziwei_plug_mingpan_menu, null);
        return localView;
    }

    @Override
    protected final void onTitleReady(TextView titleView)
    {
        super.onTitleReady(titleView);
        titleView.setText(R.string.ziwei_plug_analysis_title);
    }

    public static MenuFragment newInstance(String personId)
    {
        MenuFragment menuFragment = new MenuFragment();
        Bundle localBundle = new Bundle();
        // Stored under the key that onCreate reads to load the person.
        localBundle.putString("person_id_key", personId);
        menuFragment.setArguments(localBundle);
        return menuFragment;
    }

    // 打开所选项的命盘分析页
    static void openAnalysisDetail(MenuFragment fragment, int index)
    {
        // Needs the person loaded in onCreate. The index is passed to the detail page's arguments
        // together with the person id.
        Bundle bundle = MingPanAnalysisDetailActivity.newArguments(index, fragment.person.id);
        Intent intent = new Intent(fragment.getActivity(), MingPanAnalysisDetailActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

  /*
   * 找出正确的Tabhost
   */

    public final int findTabIndex(int i)
    {
        // Finds the tab whose name equals menu entry i by string comparison, returning the first
        // matching position or -1 when none match. i must be a valid menuNames index. Example: if
        // menu entry 3 has the same text as tab 1, the result is 1.
        for (int j = 0; j < this.tabNames.length; j++)
            if (this.tabNames[j].toString().equals(this.menuNames[i].toString()))
                return j;

        return -1;
    }

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        hideAd();
        setFloatTop(false);
        setTopBarVisible(true);
        Bundle localBundle = getArguments();
        // Without arguments or a person id, person stays null and no event is logged.
        if (localBundle != null)
        {
            String personId = localBundle.getString("person_id_key");
            if (personId != null)
            {
                person = PersonStore.loadPerson(getActivity(), personId);
                // 记录到友盟
                MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.highincomeZiweiAnalyse, AnalyticsEventKeys.labelMenu);
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Both arrays are read here rather than in onCreate, so they stay null until the view
        // exists.
        this.menuNames = getResources().getStringArray(R.array.ziwei_plug_mingpan_menu);
        this.tabNames = getResources().getStringArray(R.array.ziwei_plug_mingpan_menu_fragment_tab);

        this.menuIcons = new int[]{R.drawable.ziwei_plug_menu_00, R.drawable.ziwei_plug_menu_10, R.drawable.ziwei_plug_menu_02,
                R.drawable.ziwei_plug_menu_03, R.drawable.ziwei_plug_menu_11, R.drawable.ziwei_plug_menu_09, R.drawable.ziwei_plug_menu_01,
                R.drawable.ziwei_plug_menu_08, R.drawable.ziwei_plug_menu_04, R.drawable.ziwei_plug_menu_07, R.drawable.ziwei_plug_menu_05,
                R.drawable.ziwei_plug_menu_06};
        gridView = (GridView) this.findView(R.id.ziwei_plug_gridview);
        gridView.setAdapter(new MenuGridAdapter(this, (byte) 0));
        gridView.setOnItemClickListener(new MenuItemClickListener(this));
        dashiButton = (Button) this.findView(R.id.ziwei_plug_menu_dashi_btn);
        dashiButton.setOnClickListener(new AnalysisDetailClickListener(this));
    }

}
