/*
 * Result screen for the phone reading. onContentReady takes the index and number from the
 * arguments, picks the matching phone_result entry and shows it with the number partly masked.
 * Each entry holds a motto and a title separated by '|'. The text is built from three resource
 * prefixes and these parts, then styled with spans whose offsets follow the exact order of the
 * appends.
 */
package oms.mmc.fortunetelling.measuringtools.phone;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;

public class PhoneResultFragment extends BaseLingJiMMCFragment {
	TextView resultText;
	String[] results;

	@Override
	public final View createContentView(LayoutInflater inflater,
			ViewGroup parent, Bundle saved) {
		View view = inflater
				.inflate(R.layout.phone_result_activity, null);
		return view;
	}

	@Override
	protected final void onTitleReady(TextView title) {
		title.setText(R.string.phone_app_name);
	}

	@Override
	public final String getPageName() {
		return "phone_result";
	}

	@Override
	public final void onContentReady() {
		resultText = (TextView) findView(R.id.phone_tv_result);
		results = getResources().getStringArray(R.array.phone_result);
		// getInt returns 0 when the key is absent. The index is used unchecked, so the array needs
		// at least 80 entries to cover PhoneIndex's range.
		int index = getArguments().getInt(PhoneMainFragment.RESULT_INDEX_KEY);

		StringBuilder sb = new StringBuilder();
		sb.append("mResult[index]===").append(index).append(results[index]);

		// Each entry needs a '|' followed by non-empty text, or title[1] is out of range; part 0
		// is the motto and part 1 the title.
		String[] title = results[index].split("\\|");
		Resources res = getResources();
		String jieyu = title[0];
		String haomaTitle = title[1];

		// Splitting on the empty pattern gives the number's characters one per element, which the
		// loop below joins back together with masking.
		String[] ar = getArguments().getString(PhoneMainFragment.PHONE_NUMBER_KEY)
				.split("");
		StringBuffer mobileStr = new StringBuffer();
		for (int i = 0; i < ar.length; i++) {
			// Every element after index 7 is replaced by '*', so the tail of the shown number is
			// hidden.
			if (i > 7)
				ar[i] = "*";
			sb = new StringBuilder("str=");
			sb.append(ar[i]);
			mobileStr.append(ar[i]);
		}

		String startString = res.getString(R.string.phone_result_nideshouji);
		String zhongjian = res.getString(R.string.phone_result_haomamiyu);
		String jieyu2 = res.getString(R.string.phone_result_jieyu);

		StringBuffer manageSb = new StringBuffer();
		manageSb.append(startString);
		manageSb.append(mobileStr);
		manageSb.append("\n");
		manageSb.append(zhongjian);
		manageSb.append(haomaTitle);
		manageSb.append("\n");

		manageSb.append(jieyu2);
		manageSb.append(jieyu);

		SpannableString ss = new SpannableString(manageSb);
		int startLength = startString.length();
		// Offsets follow the append order: the prefix is bold-italic from 0, and the number is red
		// right after it.
		ss.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, startLength,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(0xffff0000), startLength,
				startLength + mobileStr.toString().length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The +1 skips the first "\n", so this bold span covers zhongjian exactly.
		ss.setSpan(
				new StyleSpan(Typeface.BOLD_ITALIC),
				startLength + mobileStr.toString().length() + 1,
				startLength + mobileStr.toString().length()
						+ zhongjian.length() + 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The motto prefix and the red title come after the first "\n", counted by the +1.
		ss.setSpan(
				new ForegroundColorSpan(0xffff0000),
				startLength + mobileStr.toString().length()
						+ zhongjian.length() + 1,
				startLength + mobileStr.toString().length()
						+ zhongjian.length() + haomaTitle.length() + 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The final bold span's +2 (start and end) counts the two "\n" separators appended between parts.
		ss.setSpan(
				new StyleSpan(Typeface.BOLD_ITALIC),
				startLength + mobileStr.toString().length()
						+ zhongjian.length() + haomaTitle.length() + 2, startLength
						+ mobileStr.toString().length() + zhongjian.length()
						+ haomaTitle.length() + jieyu2.length() + 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		resultText.setText(ss);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBottomBarVisible(true);
	}
}
