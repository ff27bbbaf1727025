/*
 * Input screen: inflates the layout, keeps the EditText for InputClickListener to read and
 * attaches that listener to the submit button, which validates the text and opens ResultFragment.
 */
package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;

public class InputFragment 
	extends BaseLingJiMMCFragment 
{
	private View rootView;
	/**
	 * This field is package-private because InputClickListener reads the typed text from it. It is
	 * set only in createContentView, so the listener works only after the view exists.
	 */
	EditText inputEdit;
	private Button submitButton;
	
	@Override
	public final View createContentView(
			LayoutInflater inflater, 
			ViewGroup container,
			Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.cezi_input_fragment_layout, null);
		inputEdit = (EditText) rootView.findViewById(R.id.input_content_editText_input);
		submitButton = (Button) rootView.findViewById(R.id.input_content_button_input);
		submitButton.setOnClickListener(new InputClickListener(this));
		return rootView;
	}
	
	@Override
	protected final void onTitleReady(TextView titleView) {
		super.onTitleReady(titleView);
		titleView.setText(getActivity().getResources().getString(R.string.cezi_app_name));
	}

	@Override
	public final String getPageName() {
		return "ZhuGeCezi_Input";
	}
}
