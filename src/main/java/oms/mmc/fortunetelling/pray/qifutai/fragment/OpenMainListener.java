/*
 * Starts the main pray activity from the lamp fragment's activity on each click, with no extras
 * and no result expected.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity;

final class OpenMainListener implements View.OnClickListener {
    final QifuMingDengZuoFragment fragment;

    OpenMainListener(QifuMingDengZuoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), QiFuMainActivity.class);
        // Launched through the fragment so the start is tied to the fragment's host activity.
        fragment.startActivity(intent);
    }
}
