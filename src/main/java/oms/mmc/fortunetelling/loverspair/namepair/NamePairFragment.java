/*
 * Input screen for name pairing that reads two trimmed names, checks them and opens the result
 * fragment. onContentReady looks up the views and sends submit clicks back to onClick. onClick
 * shows a toast for the first check that fails. When all checks pass, it puts both names in a
 * Bundle and replaces the base layout, keeping this screen on the back stack.
 */
package oms.mmc.fortunetelling.loverspair.namepair;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.StringUtils;

public class NamePairFragment extends BaseLingJiMMCFragment implements
		OnClickListener {
	private EditText maleEdit, famaleEdit;
	private Button submitButton;

	@Override
	public final View createContentView(LayoutInflater inflater,
			ViewGroup parent, Bundle saved) {
		View view = inflater
				.inflate(R.layout.namepair_main_fragment, null);
		return view;
	}

	@Override
	public final void bindBackButton(Button backButton) {
		super.bindBackButton(backButton);
	}

	@Override
	protected final void onTitleReady(TextView title) {
		title.setText(R.string.namepair_app_name);
	}

	@Override
	public final String getPageName() {
		return "namepair_main";
	}

	@Override
	public final void onContentReady() {
		// The lookups happen here, after the content view exists; onClick relies on these fields
		// being set.
		submitButton = (Button) findView(R.id.btn_namepair_sumbit);
		maleEdit = (EditText) findView(R.id.edit_male);
		famaleEdit = (EditText) findView(R.id.edit_famale);

		submitButton.setOnClickListener(this);
	}

	// 从相应组件获取用户输入内容
	@Override
	public void onClick(View view) {
		if (view == submitButton) {
			String fwName = maleEdit.getText().toString().trim();
			String mName = famaleEdit.getText().toString().trim();

			if (StringUtils.isEmpty(fwName)) {
				showToast(R.string.namepair_male_null);
			} else if (StringUtils.isEmpty(mName)) {
				showToast(R.string.namepair_famale_null);
			} else {
				int fwlenth = fwName.length();
				int mlenth = mName.length();
				// Both names must have 2 to 8 characters after trimming; for example, lengths 1
				// and 3 fail on the first name and show the length tip.
				if (!(fwlenth < 2 || fwlenth > 8 || mlenth < 2 || mlenth > 8)) {
					// Identical names are rejected here; on the result screen they would give a
					// character-sum difference of zero.
					if (fwName.equals(mName)) {
						showToast(R.string.namepair_diff_male_famle);
					} else {
						Bundle bundle = new Bundle();
						// The keys "male" and "famle" must match what the result fragment reads,
						// spelling included.
						bundle.putString("male", fwName);
						bundle.putString("famle", mName);
						NamePairRelutFragment resultNamepair = new NamePairRelutFragment();
						resultNamepair.setArguments(bundle);

						FragmentTransaction ft = getFragmentManager().beginTransaction();
						ft.replace(R.id.oms_mmc_base_layout, resultNamepair);
						ft.addToBackStack(null);
						ft.commit();
					}
				} else {
					showToast(R.string.namepair_lenght_tips);
				}
			}
		}
	}

	private void showToast(int resId) {
		Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
	}

	public boolean enabled = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
