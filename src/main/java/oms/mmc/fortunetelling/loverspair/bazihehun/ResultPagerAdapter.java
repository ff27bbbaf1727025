/*
 * Supplies the ten pages of a match result to a ViewPager. It asks the owning
 * BazihehunResultFragment for each page's content: two personal pages for the male and female,
 * then eight topic pages. Each page's data is wrapped into a new BazihehunResultItemFragment.
 * Pages 4 to 9 are locked unless enable is true. Because getItemPosition always returns
 * POSITION_NONE, a notifyDataSetChanged call rebuilds every page, so a change to enable is
 * reflected on the next refresh.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.lingji.plug.R;

final class ResultPagerAdapter extends FragmentStatePagerAdapter {
    private List<ResultPageData> items;
    private String[] titles;
    final BazihehunResultFragment fragment;

    boolean enable;

    public ResultPagerAdapter(BazihehunResultFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
        enable = false;
        // The topic titles for pages 2 to 9 are read from index position - 2. The array therefore
        // needs at least eight entries.
        titles = fragment.getResources().getStringArray(R.array.minggong);
        items = new ArrayList<ResultPageData>();
        // Ten null slots. An empty slot makes getItem(int) build that page's data.
        for (int i = 0; i < 10; i++) {
            items.add(null);
        }
    }

    @Override
    public final int getCount() {
        // Fixed at ten, matching the ten slots and the ten switch cases.
        return 10;
    }

    @Override
    public final Fragment getItem(int position) {
        // For a null slot the page data is built from the owning fragment. This reads its
        // malePerson, femalePerson and recordMap, so those must be set before the pager asks for
        // pages.
        ResultPageData pageData = items.get(position);
        if (pageData == null) {
            switch (position) {
                case 0:
                    pageData = fragment.createMinggeItem(fragment.malePerson);
                    pageData.title = fragment.getString(R.string.bazihehun_mingge_title, fragment.malePerson.getName());
                    break;

                case 1:
                    pageData = fragment.createMinggeItem(fragment.femalePerson);
                    pageData.title = fragment.getString(R.string.bazihehun_mingge_title, fragment.femalePerson.getName());
                    break;

                case 2:
                    pageData = fragment.createJiajuItem();
                    break;

                case 3:
                    pageData = fragment.createToutaiItem();
                    break;

                case 4:
                    pageData = fragment.createYueHeLingItem();
                    break;

                case 5:
                    pageData = fragment.createNayinItem();
                    break;

                case 6:
                    pageData = fragment.createTianganItem();
                    break;

                case 7:
                    pageData = fragment.createShengxiaoItem();
                    break;

                case 8:
                    pageData = fragment.createRiGanZhiItem();
                    break;

                case 9:
                    pageData = fragment.createDashiItem();
                    break;
            }

            // Pages 0 and 1 already have a title naming the person. Every other page takes a topic
            // title, so page 5 uses titles[3].
            if (position != 0 && position != 1) {
                pageData.title = titles[position - 2];
            }

            pageData.recordId = fragment.recordMap.getRecordId();
        }
        // The lock is recomputed on every call, even for data already present. Pages 0 to 3 are
        // always open, and pages 4 to 9 follow enable.
        if (position >= 4) {
            pageData.locked = !enable;
        } else {
            pageData.locked = false;
        }

        return BazihehunResultItemFragment.newInstance(pageData);
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate every page on notifyDataSetChanged
        // instead of keeping existing fragments.
        return POSITION_NONE;
    }
}
