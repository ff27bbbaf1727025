/*
 * Opens the birth date picker. It first hides the soft keyboard using birthdayView's window token,
 * so the keyboard doesn't sit over the picker. It then shows datePicker anchored to the activity's
 * decor view at the bottom.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowPickerClickListener implements View.OnClickListener {

    ShowPickerClickListener(perfectionUserInfoActivity context) {
        activity = context;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.birthdayView.getWindowToken(), 0);
        activity.datePicker.showAt(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0);
    }

    final perfectionUserInfoActivity activity;
}
