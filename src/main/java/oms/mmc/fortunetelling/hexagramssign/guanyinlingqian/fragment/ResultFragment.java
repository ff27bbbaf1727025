/*
 * Result page for this set: it supplies the title, the page name and a GuanYinResultAdapter as the
 * data source, and it shows recentlyUsedView once the result has loaded. On activity creation it
 * binds the prize view first. It then checks the drawn index from the arguments against
 * GuanYinIndex and updates the rating preferences on a match.
 */
package oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.RatingPrefs;
import oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment.index.GuanYinIndex;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.fragment.ResultDataSource;

public class ResultFragment extends oms.mmc.lingqian.fragment.ResultFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindPrizeView();
        Bundle b = getArguments();
        // getInt returns 0 when the key is absent, and 0 is not in the list, so a missing index
        // changes nothing.
        int index = b.getInt("qian_index");
        String[] strings = GuanYinIndex.indices;
        for (int i = 0; i < strings.length; i++) {
            String idx = strings[i];
            // The index is compared as decimal text: index 42 matches "42" and triggers the rating
            // updates, while index 2 matches nothing. The break stops after the first match.
            if (idx.equals(String.valueOf(index))) {
                RatingPrefs.markLooked(getActivity());
                if (RatingPrefs.isRatingClosed(getActivity())){
                    RatingPrefs.incrementUseCount(getActivity());
                }
                break;
            }
        }
        new StringBuilder("").append(index).append("");
    }

    @Override
    protected final void onTitleReady(TextView title) {
        title.setText(R.string.gylq_app_name);
    }

    @Override
    public final String getPageName() {
        return "GuanYinLingQian_Result";
    }

    @Override
    protected final String getPageTitle() {
        return "35";
    }

    @Override
    protected final ResultDataSource getTopBar() {
        return new GuanYinResultAdapter(this);
    }

    @Override
    public final void onResultLoaded() {
        recentlyUsedView.setVisibility(View.VISIBLE);
    }
}
