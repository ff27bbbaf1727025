/*
 * Fragment base that keeps the parent's creation step and supplies an empty onDone, so subclasses
 * can implement Callback without writing it.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.os.Bundle;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.callback.Callback;

public abstract class BaseLingjiFragment extends BaseFragment implements Callback {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDone() {
	}
}
