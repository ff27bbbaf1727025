/*
 * Click handler for the fortune summary row: it logs an analytics event, then opens
 * UserYunShiActivity from the adapter's activity with a slide-up enter and slide-down exit
 * animation.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.UserYunShiActivity;

final class BaZiClickListener implements View.OnClickListener {
    final YunShiAdapter adapter;

    BaZiClickListener(YunShiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.activity, "fortunetelling_analyse", "八字运程");

        // makeCustomAnimation turns the two anim resources into options, and
        // ActivityCompat.startActivity applies them where the platform supports them and otherwise
        // starts the activity without them.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(adapter.activity,
                R.anim.lingji_slide_bottom_up, R.anim.lingji_slide_bottom_down);
        Intent intent = new Intent(adapter.activity, UserYunShiActivity.class);
        ActivityCompat.startActivity(adapter.activity, intent, options.toBundle());
    }
}
