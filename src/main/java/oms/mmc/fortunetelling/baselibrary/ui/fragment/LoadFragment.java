/*
 * Supplies the loading placeholder for BaseLoadFragment. It inflates the loading layout without
 * attaching it, since the base adds it to the root with its own layout params. It then starts the
 * default_loading animation on the layout's image, using the application context from
 * contextProvider.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import oms.mmc.fortunetelling.baselibrary.R;

public abstract class LoadFragment extends BaseLoadFragment {

	@Override
	protected final View createLoadingView(LayoutInflater inflater, ViewGroup loadingParent) {
		View contentView = inflater.inflate(R.layout.lingji_loading_layout, loadingParent, false);
		ImageView loadingIV = (ImageView) contentView.findViewById(R.id.loading_circle_iv);
		Animation loadingAnim = AnimationUtils.loadAnimation(contextProvider.getAppContext(), R.anim.default_loading);
		loadingIV.startAnimation(loadingAnim);
		return contentView;
	}
}
