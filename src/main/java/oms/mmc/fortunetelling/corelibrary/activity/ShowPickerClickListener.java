package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowPickerClickListener implements View.OnClickListener {

    ShowPickerClickListener(perfectionUserInfoActivity context) {
        activity = context;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.birthdayView.getWindowToken(), 0);
        activity.datePicker.showAt(activity.getWindow().getDecorView(), 80, 0);
    }

    final perfectionUserInfoActivity activity;
}
