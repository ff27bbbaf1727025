/*
 * Drives pull-to-refresh for ScoreStateFragment. A pull may start only when the content view
 * cannot scroll further up. A refresh redraws the task list, asks the user manager to refresh,
 * re-reads the user info into the fragment, and closes the header before it returns.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.score;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

final class ScoreRefreshHandler implements PtrHandler {
    final ScoreStateFragment fragment;

    ScoreRefreshHandler(ScoreStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        fragment.taskAdapter.notifyDataSetChanged();
        LingJiUserManager.getInstance().refresh();
        fragment.userInfo = fragment.userManager.getUserInfo();
        fragment.refreshLayout.refreshComplete();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View header) {
        return !PtrDefaultHandler.canChildScrollUp(view);
    }
}
