/*
 * Customises the base PlayFragment with this set's background, title and page name. After the base
 * setup has run, it stores this set's name string and the index 100 through the base save methods.
 * It also points the next screen at this package's ResultFragment.
 */
package oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.hdxlq.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

public class PlayFragment extends oms.mmc.lingqian.fragment.PlayFragment {
    @Override
    protected final void openFragment(Bundle bundle) {
        // Names this package's ResultFragment under "fragment_name" before the bundle reaches the
        // base method, so the key is already set when that method runs.
        bundle.putString("fragment_name", ResultFragment.class.getName());
        super.openFragment(bundle);
    }

    @Override
    protected final void bindTouchListener(View view) {
        super.bindTouchListener(view);
        view.setBackgroundResource(R.drawable.hdxlq_main_bg);
    }

    @Override
    protected final void onTitleReady(TextView title) {
        title.setText(R.string.hdxlq_app_name);
    }

    @Override
    public final String getPageName() {
        return "HuangDaXianLingQian_Play";
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        saveQianName(getString(R.string.hdxlq_huangdaxian));
        saveQianIndex(100);
    }
}
