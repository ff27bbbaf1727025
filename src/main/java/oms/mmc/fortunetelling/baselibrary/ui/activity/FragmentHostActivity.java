package oms.mmc.fortunetelling.baselibrary.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import oms.mmc.app.fragment.TopBarActivity;

public class FragmentHostActivity extends TopBarActivity {

	protected FragmentManager fragmentManager;

	/**
	 * Replaces the fragment in the container without putting it on the back stack. fragmentManager
	 * must already be set in onCreate.
	 */
	public final void replaceFragment(int containerViewId, Fragment fragment, String tag) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(containerViewId, fragment, tag);
		fragmentTransaction.commit();
	}
	
	public final void showToast(int msgId) {
	    Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned after super.onCreate. Calling replaceFragment before this point would throw a
		// NullPointerException.
		fragmentManager = getSupportFragmentManager();
	}
}
