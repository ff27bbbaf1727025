/*
 * Handles a pull-to-refresh on the score charge list. It re-reads the user from LingJiUserManager,
 * rewrites the fragment's score label and closes the refresh header in the same call. It reads and
 * writes the fragment's package-private fields directly.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.score;

import android.view.View;

import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

final class ScoreChargePtrHandler implements PtrHandler {

    final ScoreChargeFragment fragment;

    ScoreChargePtrHandler(ScoreChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        // All refresh work here runs synchronously, so refreshComplete at the end closes the
        // header straight away.
        fragment.taskAdapter.notifyDataSetChanged();
        LingJiUserManager.getInstance().refresh();
        fragment.userInfo = fragment.userManager.getUserInfo();
        if (fragment.userInfo != null)
            fragment.scoreText.setText(fragment.getString(R.string.lingji_user_score) + fragment.userInfo.getSocre());
        fragment.refreshLayout.refreshComplete();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View header) {
        // A refresh can start only when the list is scrolled to its top.
        return !PtrDefaultHandler.canChildScrollUp(view);
    }
}
