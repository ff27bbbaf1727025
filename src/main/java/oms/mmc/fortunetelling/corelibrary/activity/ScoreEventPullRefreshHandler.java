package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler. onRefreshBegin starts the reload, and checkCanDoRefresh decides from the content view whether a
 * pull may begin.
 */
final class ScoreEventPullRefreshHandler implements PtrHandler {

    final ScoreEventActivity activity;

    ScoreEventPullRefreshHandler(ScoreEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        ScoreEventActivity.requestEventData(activity);
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View mContentView, View header) {
        return !PtrDefaultHandler.canChildScrollUp(mContentView);
    }
}
