/*
 * Hosts a tabbed wall of MingLiMallFragment pages, one per category parsed from the stored
 * "main_baoku_title" config. Each page gets its category index as the "type" argument, and the tab
 * layout is bound to the pager only when that config is non-empty. A content observer on the
 * plugin store URI is registered in onCreate and unregistered in onDestroy.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.velviria.core.log.Logger;
import oms.mmc.fortunetelling.baselibrary.adapter.TabPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.model.TextCount;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.main.MingLiMallFragment;
import oms.mmc.fortunetelling.corelibrary.store.AppPlugStore;
import oms.mmc.fortunetelling.corelibrary.util.BaokuJsonParser;
import oms.mmc.fortunetelling.corelibrary.widget.DoubleSlidingTabLayout;

/**
 * 命理墙
 */

public class MingLiWallActivity extends FragmentHostActivity implements View.OnClickListener {

    private DoubleSlidingTabLayout tabLayout;
    private ViewPager viewPager;

    TabPagerAdapter adapter;

    /**
     * Created when the activity is constructed, so it is ready for registration at the start of
     * onCreate.
     */
    private ContentObserver contentObserver = new WallObserver(this,new Handler());

    @Override
    protected final void onTitleReady(TextView title) {
        super.onTitleReady(title);
        title.setText("灵机妙算");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(contentObserver != null){
            // Passing true also reports changes to URIs below plugUri.
            getContentResolver().registerContentObserver(AppPlugStore.plugUri,
                    true, contentObserver);
        }

        setContentView(R.layout.lingji_activity_mingliwall_layout);

        // A missing shadow view makes this throw; the error is logged and the screen carries on.
        try {
            View shadowView = findViewById(R.id.oms_mmc_top_shadowview);
            shadowView.setVisibility(View.GONE);
        }catch (Exception e){
            Logger.error(e.getMessage());
        }


        viewPager = (ViewPager) findViewById(R.id.lingji_tab_double_viewpager);
        tabLayout = (DoubleSlidingTabLayout) findViewById(R.id.lingji_double_tablayout);

        String info = LocalDataStore.getConfig("main_baoku_title");

        adapter =  new TabPagerAdapter(getSupportFragmentManager(),this);

        // With no stored config no tabs are added and the pager gets no adapter.
        if(!StringUtils.isEmpty(info)){
            List<TextCount> list = BaokuJsonParser.parseCategories(info);
            tabLayout.setBaokuInfo(list);
            for (int i = 0; i < list.size(); i++) {
                Bundle bd = new Bundle();
                bd.putInt("type", i);
                // The tag follows the "android:switcher:<viewId>:<position>" naming that
                // FragmentPagerAdapter uses, so it lines up with the pager's own fragment tags.
                adapter.addTab("android:switcher:" + viewPager.getId() + ":" + i, MingLiMallFragment.class, bd);
            }

            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
            int count = adapter.fragments.size();
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getContentResolver().unregisterContentObserver(contentObserver);
    }

    @Override
    public void onClick(View v) {

    }


}
