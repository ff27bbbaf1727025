/*
 * Customizes the shared lingqian result screen: it inflates the common result layout, sets the
 * title and supplies a HexagramResultProvider as the data source that reads and formats this
 * package's CSV rows. After the base activity setup it binds the prize view, and once a result has
 * loaded it makes recentlyUsedView visible.
 */
package oms.mmc.fortunetelling.hexagramssign.mazulingqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.fragment.ResultDataSource;

public class ResultFragment extends oms.mmc.lingqian.fragment.ResultFragment {
	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so layout params on the layout file's root are not resolved
		// against a container.
		return inflater.inflate(R.layout.lingqian_fragment_result, null);
	}
	
	@Override
	protected final void onTitleReady(TextView titleTextView) {
		titleTextView.setText(R.string.mzlq_app_name);
	}
	
	@Override
	protected final ResultDataSource getTopBar(){
		return new HexagramResultProvider(this);
	}
	
	@Override
	protected final String getPageTitle() {
		return "34";
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindPrizeView();
	}
	
	@Override
	public final String getPageName() {
		return "MaZuLingQian_Result";
	}
	
	@Override
	public final void onResultLoaded() {
		recentlyUsedView.setVisibility(View.VISIBLE);
	}
}
