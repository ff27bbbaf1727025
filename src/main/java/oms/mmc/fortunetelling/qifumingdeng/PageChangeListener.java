/*
 * Keeps the main activity's two tab RadioButtons in step with the ViewPager. When a page is
 * selected, it checks the matching button and swaps the selected and plain backgrounds between the
 * two. Position 0 maps to the qingDeng tab, and every other position maps to the qianDeng tab. The
 * scroll callbacks do nothing.
 */
package oms.mmc.fortunetelling.qifumingdeng;

import android.support.v4.view.ViewPager;

import oms.mmc.lingji.plug.R;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Held to reach the activity's package-private tab fields, which onCreate assigns before the
     * pager can select a page.
     */
    final QiFuMainActivity activity;

    PageChangeListener(QiFuMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {

        if (position == 0) {
            activity.qingDengTab.setChecked(true);
            activity.qingDengTab.setBackgroundResource(R.drawable.qifumingdeng_qifu_main_tab_btn_sel);
            activity.qianDengTab.setBackgroundResource(R.drawable.qifumingdeng_qifu_main_tab_btn_bg);
        } else {
            activity.qianDengTab.setChecked(true);
            activity.qingDengTab.setBackgroundResource(R.drawable.qifumingdeng_qifu_main_tab_btn_bg);
            activity.qianDengTab.setBackgroundResource(R.drawable.qifumingdeng_qifu_main_tab_btn_sel);
        }

    }
}
