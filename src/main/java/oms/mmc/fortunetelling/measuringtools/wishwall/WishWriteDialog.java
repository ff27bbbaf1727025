/*
 * Full-screen dialog where a user writes a wish, giving their own name, another name and the wish
 * text, then submits it. onCreate builds the layout and binds the submit button and the three edit
 * fields. onClick checks the fields, and when they pass it sends them with the owner id and name
 * to ServerApi.addWish. The response goes to the WishWriteCallback created in the constructor,
 * which is given this dialog.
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

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.corelibrary.R;

public final class WishWriteDialog extends Dialog implements View.OnClickListener {

    public WishWriteDialog(Context arg4, int arg5, String arg6, String arg7,
                           WishStateListener arg8) {
        // The owner id and name are only stored here and sent with each wish. The callback is
        // created once and reused for every submit.
        super(arg4, arg5);
        this.resultCallback = new WishWriteCallback(this);
        this.context = arg4;
        this.ownerId = arg6;
        this.ownerName = arg7;
        this.listener = arg8;
    }

    public final void onClick(View arg5) {
        // Only the submit button is handled; any other view using this listener is ignored.
        if(arg5 != this.submitButton) {
            return;
        }

        // Fields are trimmed, so input made only of spaces counts as empty.
        String nameStr = this.nameEdit.getText().toString().trim();
        String herNameStr = this.herNameEdit.getText().toString().trim();
        String contentStr = this.contentEdit.getText().toString().trim();
        // The checks run in the order name, other name, content, and only the first failure is
        // reported. Both name checks share one message.
        if(StringUtils.isEmpty(nameStr)) {
            Toast.makeText(this.context, R.string.lingji_wish_write_isnull, Toast.LENGTH_SHORT).show();
        }
        else if(StringUtils.isEmpty(herNameStr)) {
            Toast.makeText(this.context, R.string.lingji_wish_write_isnull, Toast.LENGTH_SHORT).show();
        }
        else if(StringUtils.isEmpty(contentStr)) {
            Toast.makeText(this.context, R.string.lingji_write_content_null, Toast.LENGTH_SHORT).show();
        }
        else {
            // Length is counted after trimming: 140 characters pass and 141 are rejected.
            if(contentStr.length() > 140) {
                Toast.makeText(this.context, R.string.lingji_write_content_lenght, Toast.LENGTH_SHORT).show();
                return;
            }

            // Progress is shown and the button disabled before the request, so a second tap cannot
            // send the same wish twice.
            this.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
            this.submitButton.setEnabled(false);
            ServerApi.addWish(nameStr, herNameStr, contentStr, this.ownerId, this.ownerName,
                    this.resultCallback);
            return;
        }
    }

    protected final void onCreate(Bundle arg5) {
        super.onCreate(arg5);
        // The layout must be set before the findViewById calls below, or they would find nothing.
        this.setContentView(R.layout.lingji_activity_write_wish);
        Window v2 = this.getWindow();
        // The keyboard starts hidden, and the window resizes when the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        DisplayMetrics v1_1 = this.getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams v0 = this.getWindow().getAttributes();
        // Setting the width and height to the display's pixel size makes the dialog fill the
        // screen.
        v0.height = v1_1.heightPixels;
        v0.width = v1_1.widthPixels;
        v2.setAttributes(v0);
        this.submitButton = (Button)this.findViewById(R.id.write_btn_sumbit);
        this.submitButton.setOnClickListener(this);
        this.contentEdit = (EditText)this.findViewById(R.id.write_edit_content);
        this.nameEdit = (EditText)this.findViewById(R.id.wish_edit_myname);
        this.herNameEdit = (EditText)this.findViewById(R.id.wish_edit_hername);
    }

    public Context context;
    public EditText contentEdit;
    public EditText herNameEdit;
    public WishStateListener listener;
    public EditText nameEdit;
    public String ownerId;
    public String ownerName;
    /**
     * One callback instance, built in the constructor, handles the response of every submit from
     * this dialog.
     */
    public ResultCallback<ApiResult> resultCallback;
    public Button submitButton;
}
