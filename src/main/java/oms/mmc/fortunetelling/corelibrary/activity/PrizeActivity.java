/*
 * Shows prizes in a ViewPager that holds one PrizeFragment page, using a shared tab-pager layout
 * with its tab strip hidden. onCreate inflates the layout and hides the top shadow if present. It
 * then fills the adapter and binds the hidden strip to the pager with titles from a string array.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.adapter.TabPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.prize.PrizeFragment;

public class PrizeActivity
        extends FragmentHostActivity
        implements View.OnClickListener
{
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected final void onTitleReady(TextView paramTextView)
    {
        super.onTitleReady(paramTextView);
        paramTextView.setText(R.string.lingji_drawer_list_jiang_ping);
    }

    @Override
    public void onClick(View paramView) {}

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.lingji_common_tab_view_pager_layout);
        // If the layout has no shadow view, findViewById returns null; the exception is logged and
        // the screen still builds.
        try
        {
            findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        }
        catch (Exception localException)
        {
            Logger.log(localException.getMessage());
        }
        this.viewPager = ((ViewPager)findViewById(R.id.lingji_tab_common_viewpager));
        this.tabLayout = ((SlidingTabLayout)findViewById(R.id.lingji_common_tablayout));
        // The strip is hidden but still bound below, since only one page exists.
        this.tabLayout.setVisibility(View.GONE);
        TabPagerAdapter localTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        // Tag in the form the pager gives its first page
        localTabPagerAdapter.addTab("android:switcher:" + this.viewPager.getId() + ":0", PrizeFragment.class, null);
        // The adapter has to be on the pager before setViewPager, which reads it from the pager.
        this.viewPager.setAdapter(localTabPagerAdapter);
        String[] arrayOfString = getResources().getStringArray(R.array.lingji_prize_title);
        // The title array length has to equal the adapter's page count, here one, or the tab
        // library rejects it.
        this.tabLayout.setViewPager(this.viewPager, arrayOfString);
        // The limit equals the adapter's fragment count, so every page stays alive instead of
        // being rebuilt when off screen.
        this.viewPager.setOffscreenPageLimit(localTabPagerAdapter.fragments.size());
    }
}
