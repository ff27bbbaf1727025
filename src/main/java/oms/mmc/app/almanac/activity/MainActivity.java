/*
 * Activity that sets the almanac layout and, on a fresh start, places a new AlmanacFragment in its
 * main container.
 */
package oms.mmc.app.almanac.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import oms.mmc.app.almanac.ui.AlmanacFragment;
import oms.mmc.app.fragment.BaseActivity;
import oms.mmc.lingji.plug.R;

public class MainActivity extends BaseActivity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.almanac_main_fragment_layout);
		new StringBuilder("savedInstanceState:").append(savedInstanceState == null);
		// After recreation the fragment manager restores the earlier fragment into the container,
		// so replacing it again would throw away that restored state.
		if (savedInstanceState == null) {
			AlmanacFragment huangliFragment = AlmanacFragment.newInstance();
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.main_container, huangliFragment);
			transaction.commit();
		}
	}
}
