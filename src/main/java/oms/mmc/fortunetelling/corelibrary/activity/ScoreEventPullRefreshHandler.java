package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import in.srain.cube.views.ptr.b_2;
import in.srain.cube.views.ptr.f;

/**
 * Pull-to-refresh handler. a() starts the reload, and b() decides from the content view whether a
 * pull may begin.
 */
final class ScoreEventPullRefreshHandler implements f {

    final ScoreEventActivity activity;

    ScoreEventPullRefreshHandler(ScoreEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        ScoreEventActivity.access$1500(activity);
    }

    @Override
    public final boolean b(View mContentView) {
        return b_2.a(mContentView);
    }
}
