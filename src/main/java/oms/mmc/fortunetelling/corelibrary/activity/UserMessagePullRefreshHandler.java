package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import in.srain.cube.views.ptr.b_2;
import in.srain.cube.views.ptr.f;

/**
 * A pull resets paging to page 1 and re-enables load-more before the request is sent.
 */
final class UserMessagePullRefreshHandler implements f {

    final UserMessageActivity activity;

    UserMessagePullRefreshHandler(UserMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.currentPage = 1;
        activity.loadMoreContainer.setHasMore(true);
        UserMessageActivity.access$1800(activity, activity.currentPage);
    }

    @Override
    public final boolean b(View mContentView) {
        // Whether a pull may begin is checked on the message list, not on the view that is passed
        // in.
        return b_2.a(activity.messageList);
    }
}
