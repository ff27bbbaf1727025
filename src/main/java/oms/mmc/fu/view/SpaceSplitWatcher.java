/*
 * Splits typed text into separate text views. Whenever the edited text ends in a space, the text
 * before it becomes a new EditBySpaceTextView in the layout and the input is cleared.
 */
package oms.mmc.fu.view;

import android.text.Editable;
import android.text.TextWatcher;

final class SpaceSplitWatcher implements TextWatcher {
	final EditBySpaceLayout layout;

	SpaceSplitWatcher(EditBySpaceLayout editbyspacelayout) {
		super();
		layout = editbyspacelayout;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		System.out.println(editable.toString());
		String s = editable.toString();
		// Only the last character is checked. Typing "abc " gives a view "abc", pasting "foo bar "
		// gives one view "foo bar", and a lone space gives a view with empty text.
		if (s.length() > 0 && s.charAt(s.length() - 1) == ' ') {
			System.out.println((new StringBuilder("输入空格    宽度：")).append(
					layout.getMeasuredWidth()).append("  高度：").append(
					layout.getMeasuredHeight()).toString());
			s = s.substring(0, s.length() - 1);
			EditBySpaceLayout editbyspacelayout = layout;
			EditBySpaceTextView editbyspacetextview = new EditBySpaceTextView(
					editbyspacelayout.context);
			editbyspacetextview.setText(s);
			// The layout's textRemovedListener is used as the click handler, so taps on the new
			// view go through it.
			editbyspacetextview.setOnClickListener(editbyspacelayout.textRemovedListener);
			android.view.ViewGroup.MarginLayoutParams marginlayoutparams = new android.view.ViewGroup.MarginLayoutParams(
					-2, -2);
			marginlayoutparams.leftMargin = 4;
			marginlayoutparams.topMargin = 6;
			// The new view is inserted just before the last entry of views, which stays last.
			// views must be non-empty, or the index -1 throws IndexOutOfBoundsException.
			editbyspacelayout.views.add(editbyspacelayout.views.size() - 1,
					editbyspacetextview);
			editbyspacelayout.addView(editbyspacetextview, marginlayoutparams);
			// Clearing calls afterTextChanged again with empty text, which fails the length check
			// and does nothing.
			editable.clear();
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
