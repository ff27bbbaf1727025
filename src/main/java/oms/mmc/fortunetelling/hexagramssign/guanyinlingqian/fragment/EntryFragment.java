/*
 * Sets up the base EntryFragment's entry page with this set's background, title, introduction text
 * and button label. It opens this package's PlayFragment in two ways: from the enter action, or
 * when an activity result with the expected request code comes back. The base class decides when
 * each method is called, and these overrides only supply the content and the next page.
 */
package oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
        view.setBackgroundResource(R.drawable.gylq_main_bg);
    }

    @Override
    protected final void onTitleReady(TextView title) {
        title.setText(R.string.gylq_app_name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10089 together with RESULT_OK moves on to the PlayFragment. Any other
        // code, or a cancelled result, stops after the base handling above.
        if (requestCode == 10089 && resultCode == Activity.RESULT_OK) {
            showFragment(new PlayFragment(), null);
        }
    }

    @Override
    public final String getPageName() {
        return "GuanYinLingQian_Entry";
    }

    @Override
    protected final void bindIntroduce(TextView tv) {
        tv.setText(R.string.gylq_guanyin_intro);
    }

    @Override
    protected final void styleEnterButton(Button b) {
        b.setText(getString(R.string.gylq_enter_measure));
    }

    @Override
    protected final void onEnterMeasure() {
        showFragment(new PlayFragment(), null);
    }

}
