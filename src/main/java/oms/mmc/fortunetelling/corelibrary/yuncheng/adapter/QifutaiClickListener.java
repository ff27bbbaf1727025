/*
 * Opens the Qifutai MainActivity when the card row is tapped. It first refreshes the launch time,
 * then reads the selected index with 1 as its argument, and logs the fortunetelling_analyse event.
 * A negative index also logs a second event and sets the intent's action to qingxian. After
 * starting the activity, it broadcasts action_qifutai_go through BroadcastHelper.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.modul.UserManager;

/**
 * 祈福提点击
 *
 */
final class QifutaiClickListener implements View.OnClickListener {
	final QifutaiAdapter adapter;

	QifutaiClickListener(QifutaiAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		UserManager userManager = new UserManager(adapter.activity);
        userManager.updateLaunchTime();
        int nowIndex = userManager.getSelectDaXianIndex(1);
		MobclickAgent.onEvent(adapter.activity, "fortunetelling_analyse", "祈福历程");
		Intent intent = new Intent(adapter.activity, MainActivity.class);
        // Only a negative index adds the extra event and the action; zero or above opens the
        // screen with a plain intent.
        if (nowIndex < 0) {
        	MobclickAgent.onEvent(adapter.activity, "fortunetelling_qingxian_no");
            intent.setAction("qingxian");
        }
        adapter.activity.startActivity(intent);
        
    	// The broadcast goes out after startActivity has been called, whichever intent was used.
    	BroadcastHelper.sendBroadcast(adapter.activity, "action_qifutai_go");
	}
}
