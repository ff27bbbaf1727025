/*
 * Full-screen dialog where a signed-in user writes a short feeling and posts it. onCreate sizes
 * the window to the display, sets the soft-input mode and wires the submit button. onClick
 * validates the text: empty or whitespace-only text and text over 140 characters are refused with
 * toasts. Otherwise the text is sent with the stored user id and password, and the reply goes to
 * feelingCallback.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.StringUtils;

public final class WriteFeelingDialog extends Dialog implements View.OnClickListener {
    public String password;
    public String userId;
    public Context context;
    public Button submitButton;
    public EditText contentEdit;
    /**
     * Created with the dialog and reused for every submit. It receives this dialog so the reply
     * can reach the dialog's views and context.
     */
    public ResultCallback<ApiResult> feelingCallback = new WriteFeelingCallback(this);

    public WriteFeelingDialog(Context context, int i, String str, String str2) {
        super(context, i);
        this.context = context;
        this.userId = str;
        this.password = str2;
    }

    @Override
    public final void onClick(View view) {
        if (view == this.submitButton) {
            String content = this.contentEdit.getText().toString().trim();
            // The text is trimmed first, so input of only spaces counts as empty.
            if (StringUtils.isEmpty(content)) {
                Toast.makeText(this.context, R.string.lingji_write_content_null, Toast.LENGTH_SHORT).show();
            } else if (content.length() > 140) {
                Toast.makeText(this.context, R.string.lingji_write_content_lenght, Toast.LENGTH_SHORT).show();
            } else {
                // The localized title string is sent together with the content as the action's
                // title.
                String title = this.context.getString(R.string.lingji_write_feeling);
                // Shows progress and disables submit to block double posting; only the success
                // path closes the dialog, a failure enables submit again.
                findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
                this.submitButton.setEnabled(false);
                ServerApi.upOldAction(this.userId, "oms.mmc.fortunetelling.sns.writingFeeling", title, content, this.password, this.feelingCallback);
            }
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lingji_activity_write_feeling);
        Window window = getWindow();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Setting the window to the display's full pixel width and height makes the dialog cover
        // the screen.
        attributes.height = displayMetrics.heightPixels;
        attributes.width = displayMetrics.widthPixels;
        window.setAttributes(attributes);
        // ADJUST_RESIZE resizes the window to fit above the keyboard. STATE_HIDDEN keeps the
        // keyboard closed when the dialog first appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // submitButton and contentEdit stay null until onCreate runs, so onClick depends on the
        // dialog having been shown.
        this.submitButton = (Button) findViewById(R.id.write_btn_sumbit);
        this.submitButton.setOnClickListener(this);
        this.contentEdit = (EditText) findViewById(R.id.write_edit_content);
    }
}
