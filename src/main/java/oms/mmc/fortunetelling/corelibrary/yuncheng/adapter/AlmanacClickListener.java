/*
 * Click handler that logs an analytics event through MobclickAgent and then starts MainActivity
 * from the owner's activity; the only part of the AlmanacDelegate it uses is its activity field.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.almanac.activity.MainActivity;

final class AlmanacClickListener implements View.OnClickListener {
    final AlmanacDelegate owner;

    AlmanacClickListener(AlmanacDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(owner.activity, "fortunetelling_analyse","老黄历");
        Intent intent = new Intent(owner.activity, MainActivity.class);
        owner.activity.startActivity(intent);
    }
}
