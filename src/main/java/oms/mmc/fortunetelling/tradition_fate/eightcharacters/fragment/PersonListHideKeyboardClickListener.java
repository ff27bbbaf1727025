/*
 * Closes the soft keyboard and then opens the fragment's date picker at the bottom of the activity
 * window.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class PersonListHideKeyboardClickListener implements View.OnClickListener {
    PersonListHideKeyboardClickListener(final PersonListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                fragment.birthdayText.getWindowToken(), 0);
        // The keyboard is hidden first, using the birthday field's window token. The picker is
        // then anchored to the decor view with no vertical offset.
        fragment.datePicker.showAt(fragment.getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0);
    }

    private final PersonListMainFragment fragment;
}
