/*
 * Sets up the base entry page with this set's background, title and introduction text. It shows
 * this package's PlayFragment either from the enter action or from a matching activity result.
 * There is no styleEnterButton override here, so the button keeps whatever label the base class
 * gives it.
 */
package oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.hdxlq.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

public class EntryFragment extends oms.mmc.lingqian.fragment.EntryFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    protected final void bindTouchListener(View view) {
        super.bindTouchListener(view);
        // Applied after the base listener setup has run on the same view.
        view.setBackgroundResource(R.drawable.hdxlq_main_bg);
    }

    @Override
    protected final void onTitleReady(TextView title) {
        title.setText(R.string.hdxlq_app_name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10089 together with RESULT_OK moves on to the PlayFragment. Other
        // results stop after the base handling.
        if (requestCode == 10089 && resultCode == Activity.RESULT_OK) {
            showFragment(new PlayFragment(), null);
        }
    }

    @Override
    public final String getPageName() {
        return "HuangDaXianLingQian_Entry";
    }

    @Override
    protected final void bindIntroduce(TextView tv) {
        tv.setText(R.string.hdxlq_huangdaxian_intro);
    }

    @Override
    protected final void onEnterMeasure() {
        showFragment(new PlayFragment(), null);
    }
}
