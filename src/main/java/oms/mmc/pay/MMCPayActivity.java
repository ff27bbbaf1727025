/*
 * Hosts an MMCPayFragment built from the launch Intent and passes lifecycle events on to it. The
 * top bar shows the pay title with no right button. Results, back presses, restarts and restored
 * state are forwarded only when the fragment exists and is PageTrackable.
 */
package oms.mmc.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.R;
import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.app.tracking.PageTrackable;

public class MMCPayActivity extends TopBarActivity {
    public static final String TAG = MMCPayActivity.class.getSimpleName();
    protected MMCPayFragment fragment;

    private boolean hasPayFragment() {
        return fragment != null && fragment instanceof PageTrackable;
    }

    @Override
    public final void onRightButtonReady(Button rb) {
        rb.setVisibility(View.GONE);
    }

    @Override
    public final void onTitleReady(TextView tv) {
        tv.setText(R.string.com_velviria_pay_act_name);
    }

    @Override
    public final void bindBackButton(Button btn) {
        btn.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (hasPayFragment()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (hasPayFragment()) {
            MMCPayFragment payFragment = fragment;
            // If the fragment consumes back, the activity stays; otherwise the default back
            // handling runs.
            if (payFragment.handleBack()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.com_velviria_frame_layout);

        setAdVisible(false);
        hideBottomBar();

        // The fragment is built from the launching Intent and placed in the frame container of the
        // layout set above.
        fragment = MMCPayFragment.newInstance(getIntent());
        replaceFragment(R.id.com_velviria_frame_container, fragment);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        if (hasPayFragment()) {
            // A restart means the user came back from another activity, so the fragment is told to
            // check on its next resume.
            fragment.markCheckOnResume();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (hasPayFragment()) {
            // The fragment restores its params before the superclass restores state.
            fragment.restoreParams(savedInstanceState);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }
}
