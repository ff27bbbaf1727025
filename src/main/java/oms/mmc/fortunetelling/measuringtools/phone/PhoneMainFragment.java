/*
 * Input screen for the phone reading. onContentReady wires the submit button, and onClick checks
 * the trimmed number. A valid number is sent, with its index from PhoneIndex, to
 * PhoneResultFragment, which replaces the base layout while this screen stays on the back stack.
 * Otherwise a toast explains the problem.
 */
package oms.mmc.fortunetelling.measuringtools.phone;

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

import java.util.regex.Pattern;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.StringUtils;

public class PhoneMainFragment extends BaseLingJiMMCFragment implements OnClickListener {

	/**
	 * Bundle keys shared with PhoneResultFragment, which reads the values under these names.
	 */
	public static String RESULT_INDEX_KEY = "phone_result_index";
	public static String PHONE_NUMBER_KEY = "phone_number";

	EditText phoneEdit;
	Button submitButton;

	/** 显示toast */
	private void showToast(int resId) {
		Toast.makeText(this.getActivity(), resId, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final View createContentView(LayoutInflater inflater,
			ViewGroup parent, Bundle saved) {
		View view = inflater
				.inflate(R.layout.phone_main_activity, null);
		return view;
	}

	@Override
	protected final void onTitleReady(TextView title) {
		title.setText(R.string.phone_app_name);
		title.setTextColor(getResources().getColor(
				R.color.lingji_default_main));
	}

	@Override
	public final String getPageName() {
		return "phone_main";
	}

	@Override
	public final void onContentReady() {
		submitButton = (Button) findView(R.id.phone_btn_sumbit);
		phoneEdit = (EditText) findView(R.id.phone_edit_phonenumber);

		// 按钮事件监听
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Stays true only when the number is present and passes the format check; it gates the
		// navigation below.
		boolean finish = true;
		if (view == submitButton) {
			String phoneNumber = phoneEdit.getText().toString().trim();
			if (StringUtils.isEmpty(phoneNumber)) {
				showToast(R.string.phone_is_null);
				finish = false;
			} else {
				//token表示 按照最新手机号码规则验证手机是否符合格式
				boolean token = false;
				if (phoneNumber != null) {
					// Two forms are accepted: ten digits starting with 09, or eleven digits
					// starting with 13, 15, 17 or 18.
					if (phoneNumber.startsWith("09") && phoneNumber.length() == 10) {
										if (Pattern.compile("[0-9]{10}").matcher(phoneNumber).matches()) {
											token = true;
										} else {
											token = false;
										}
				
									} else {
										// Any other length leaves token false, so the number fails
										// the check; a twelve-digit number is one example.
										if (phoneNumber.length() == 11) {
											if (Pattern.compile("(13|15|17|18)[0-9]{9}").matcher(phoneNumber).matches()) {
												token = true;
											} else {
												token = false;
											}
										}
								}
				}
				// An empty number has already shown its own toast and never reaches this check.
				if(!token){
					showToast(R.string.phone_format_is_wrong);
					finish = false;
				}
			}
			if (finish) {
				PhoneResultFragment resultFragment = new PhoneResultFragment();
				Bundle bundle = new Bundle();
				// For 13912345678, PhoneIndex drops the leading 13 and gives 912345678 % 80 = 78.
				bundle.putInt(RESULT_INDEX_KEY, PhoneIndex.toIndex(phoneNumber));
				bundle.putString(PHONE_NUMBER_KEY, phoneNumber);
				resultFragment.setArguments(bundle);

				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.oms_mmc_base_layout, resultFragment);
				ft.addToBackStack(null);
				ft.commit();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
