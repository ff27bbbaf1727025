/*
 * Handles the confirm button of the message jump dialog: it routes by the message's action code,
 * then closes the dialog the adapter shares across rows.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.bean.UserMessageEntity;
import oms.mmc.fortunetelling.corelibrary.core.SchemeRouter;

final class ConfirmJumpClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final UserMessageEntity.ListsBean bean;

    ConfirmJumpClickListener(MessageListAdapter adapter, UserMessageEntity.ListsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        String action = this.bean.getAction();
        SchemeRouter router = new SchemeRouter();
        // An empty action does nothing and leaves the dialog open. Any non-empty action dismisses
        // it, including codes other than "102" and "110", which open nothing.
        if (!StringUtils.isEmpty(action)) {
            if ("102".equals(action)) {
                MainActivity.startAction(this.adapter.context, action, this.bean.getActioncontent());
            } else if ("110".equals(action)) {
                router.openComponent(this.adapter.context, this.bean.getActioncontent());
            }
            adapter.dialog.dismiss();
        }
    }
}
