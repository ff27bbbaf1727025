package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.lingji.plug.R;

/**
 * Ten fixed pages. Pages 0 and 1 are per person, and pages 2 to 9 come from the fragment's
 * builders. Pages from 4 on stay locked until enable is set.
 */
final class ResultPagerAdapter extends FragmentStatePagerAdapter {
    private List<ResultPageData> items;
    private String[] titles;
    final BazihehunResultFragment fragment;

    boolean enable;

    public ResultPagerAdapter(BazihehunResultFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
        // All gated pages start locked.
        enable = false;
        // Supplies the titles for pages 2 to 9, so the array needs at least eight entries.
        titles = fragment.getResources().getStringArray(R.array.minggong);
        items = new ArrayList<ResultPageData>();
        // Ten null slots. An empty slot makes c(int) build that page's data.
        for (int i = 0; i < 10; i++) {
            items.add(null);
        }
    }

    @Override
    public final int getCount() {
        return 10;
    }

    @Override
    public final Fragment getItem(int position) {
        ResultPageData pageData = items.get(position);
        if (pageData == null) {
            switch (position) {
                case 0:
                    pageData = BazihehunResultFragment.access$1400(fragment, fragment.malePerson);
                    pageData.title = fragment.getString(R.string.bazihehun_mingge_title, fragment.malePerson.getName());
                    break;

                case 1:
                    pageData = BazihehunResultFragment.access$1400(fragment, fragment.femalePerson);
                    pageData.title = fragment.getString(R.string.bazihehun_mingge_title, fragment.femalePerson.getName());
                    break;

                case 2:
                    pageData = BazihehunResultFragment.access$1900(fragment);
                    break;

                case 3:
                    pageData = BazihehunResultFragment.access$2000(fragment);
                    break;

                case 4:
                    pageData = BazihehunResultFragment.access$2100(fragment);
                    break;

                case 5:
                    pageData = BazihehunResultFragment.access$2200(fragment);
                    break;

                case 6:
                    pageData = BazihehunResultFragment.access$2300(fragment);
                    break;

                case 7:
                    pageData = BazihehunResultFragment.access$2400(fragment);
                    break;

                case 8:
                    pageData = BazihehunResultFragment.access$2500(fragment);
                    break;

                case 9:
                    pageData = BazihehunResultFragment.access$2600(fragment);
                    break;
            }

            // Pages 0 and 1 keep their person-named titles. Page 2 takes titles[0] and page 9
            // takes titles[7].
            if (position != 0 && position != 1) {
                pageData.title = titles[position - 2];
            }

            pageData.recordId = fragment.recordMap.getRecordId();
        }
        // The lock is recomputed on every call. With enable false, position 4 is locked and
        // position 3 is not.
        if (position >= 4) {
            pageData.locked = !enable;
        } else {
            pageData.locked = false;
        }

        BazihehunResultItemFragment itemF = BazihehunResultItemFragment.newInstance(pageData);
        return itemF;
    }

    @Override
    public final int d() {
        return -2;
    }
}
