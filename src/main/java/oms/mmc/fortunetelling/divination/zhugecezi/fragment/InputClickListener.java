/*
 * Validates the typed text when submit is pressed and, if it passes, opens a ResultFragment with
 * the text under the "keyword" argument, which is the key ResultFragment.onCreate reads. The soft
 * keyboard is hidden first in every case.
 */
package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import oms.mmc.lingji.plug.R;

final class InputClickListener implements View.OnClickListener {
	final InputFragment fragment;

	InputClickListener(InputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(fragment.inputEdit.getWindowToken(), 0);

		if (fragment.inputEdit.getText().toString().equals("")) {
			Toast.makeText(fragment.getActivity(), R.string.cezi_input_tishi1, Toast.LENGTH_LONG).show();
		} else {
			String input = fragment.inputEdit.getText().toString();
			// Empty text and any length other than three show the same message. Length counts
			// UTF-16 units, so a character outside the Basic Multilingual Plane counts as two.
			if (input.length() != 3) {
				Toast.makeText(fragment.getActivity(), R.string.cezi_input_tishi1, Toast.LENGTH_LONG).show();
				return;
			} else {
				// every character must be a CJK ideograph
				int i = 0;
				boolean pass = true;
				while (i < input.length()) {
					String charstr = String.valueOf(input.charAt(i));
					// The range U+4E00 to U+9FA5 excludes ASCII, punctuation and other scripts;
					// for example "ab" followed by one ideograph fails at index 0 and shows the
					// second message. ResultLoadTask relies on three passing characters when it
					// reads charAt(0) to charAt(2).
					if (!charstr.matches("[\u4E00-\u9FA5]")) {
						pass = false;
						break;
					}
					i++;
				}

				if (!pass) {
					Toast.makeText(fragment.getActivity(), R.string.cezi_input_tishi2, Toast.LENGTH_LONG).show();
					return;
				} else {
					ResultFragment resultFragment = new ResultFragment();
					Bundle args = new Bundle();
					args.putString("keyword", input);
					resultFragment.setArguments(args);
					fragment.showFragment(resultFragment, null);
					return;
				}
			}
		}
	}
}
