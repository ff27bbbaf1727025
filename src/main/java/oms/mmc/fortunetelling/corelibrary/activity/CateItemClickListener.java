/*
 * Handles a tap on a category list row. It opens the tapped plugin and sends a MobclickAgent event
 * whose id is the category name and whose label is the plugin name plus a fixed suffix. It then
 * records the plugin as opened in the activity's preferences and hides the row's new badge.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.corelibrary.R;

final class CateItemClickListener implements AdapterView.OnItemClickListener {
    final CateListActivity activity;

    CateItemClickListener(CateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlugAppInfo info = (PlugAppInfo) parent.getAdapter().getItem(position);
        activity.openPlugin(info);

        MobclickAgent.onEvent(activity, activity.categoryName,
                info.name + "\u5206\u7c7b\u70b9\u51fb\u60c5\u51b5");
        // The key is the plugin id as a string; CateListAdapter reads the same key, so the badge
        // stays hidden when the row is bound again later.
        activity.prefs.edit().putBoolean(info.id + "", true).commit();
        TextView badge = (TextView) view.findViewById(R.id.tv_cesuan_sub_item_new);
        if (badge != null) {
            badge.setVisibility(View.INVISIBLE);
        }
    }
}
