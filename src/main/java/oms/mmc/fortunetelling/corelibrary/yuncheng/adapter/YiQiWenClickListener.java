/*
 * Opens WebActivity for the YiQiWen page after logging an analytics event. The url goes in
 * web_url_yiqiwen with web_isyiqiwen set to true, and the title comes from an application string
 * resource.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;

final class YiQiWenClickListener implements View.OnClickListener {
    final YiQiWenAdapter adapter;
    final String url;

    YiQiWenClickListener(YiQiWenAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.activity, "fortunetelling_analyse", "易起问");
        // The title is resolved from the application's resources, not the activity's.
        String title = BaseLingJiApplication.getApp().getResources().getString(R.string.lingji_yiqiwen_title);
        Intent intent = new Intent(adapter.activity, WebActivity.class);
        intent.putExtra("web_isyiqiwen", true);
        intent.putExtra("web_url_yiqiwen", url);
        intent.putExtra("web_title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 1 is what the adapter's activity will see in onActivityResult for this
        // launch.
        adapter.activity.startActivityForResult(intent, 1);
    }
}
