/*
 * Base for drawer-layout screens: onCreate sets the shared drawer layout, registers a
 * BaziChangeReceiver for the bazi-change action and adds the subclass's getContentView() to the
 * frame container at full size. onDestroy unregisters that receiver. Both the broadcast and a pay
 * result lead to onBaziChanged, which is empty here and which subclasses may override.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import oms.mmc.callback.MonthChangeListener;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.lingji.plug.R;

public abstract class BaseDrawerActivity extends FragmentHostActivity implements MonthChangeListener {
	private BaziChangeReceiver changeReceiver;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eightcharacters_bazi_drawer_layout);
        // app is set before getContentView is called, so a subclass can already use it while
        // building its view.
        this.app = (BaseLingJiApplication) getApplication();
        changeReceiver = new BaziChangeReceiver(this);
        // Registered in onCreate and unregistered in onDestroy; these two calls must stay paired,
        // because unregistering a receiver that was never registered throws.
        registerReceiver(changeReceiver, new IntentFilter("oms.mmc.fortunetelling.fate.baziyunshi.action.change.bazi"));
        ((FrameLayout) findViewById(R.id.frame_container)).addView(getContentView(), -1, -1);
    }

    protected BaseLingJiApplication app;

    public abstract View getContentView();

    public void onBaziChanged() {

    }

	@Override
	public final void onPayResult(String data) {
		onBaziChanged();
	}

	@Override
	public final void onPayCancel() {
		
	}

	@Override
	public final void onPayFinish() {
		
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(changeReceiver);
    }
}
