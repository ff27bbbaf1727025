/*
 * Alert dialog built from a fixed layout with a title, a message, a replaceable content area and
 * up to three buttons. Button clicks and dialog cancellation are routed to one
 * DialogActionListener, which setButtons installs together with the button labels. The dialog is
 * itself the click and cancel listener for its own views, so replacing those hooks on the buttons
 * would cut them off from the action listener.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import oms.mmc.R;

public class MMCAlertDialog extends Dialog implements DialogInterface.OnCancelListener, View.OnClickListener {
	
    private DialogActionListener actionListener = null;
    public FrameLayout contentLayout = null;
    private TextView titleText = null;
    public TextView messageText = null;
    public Button leftButton = null;
    private Button neutralButton = null;
    public Button rightButton = null;
    /**
     * Starts as true; setCustomView sets it to false once the content has been replaced.
     */
    public boolean showDefaultContent = true;
    public Object extraData = null;
    
    public MMCAlertDialog(Context context) {
        this(context, R.style.OMSMMCDialog);
    }
    
    public MMCAlertDialog(Context context, int style) {
        super(context, style);
        setContentView(R.layout.oms_mmc_dialog_alert);
        // Views are looked up once here; the layout must contain all six ids, or the listener
        // calls below throw NullPointerException.
        this.contentLayout = (FrameLayout) this.findViewById(R.id.g_alertdialog_content_layout);
        this.titleText = (TextView) this.findViewById(R.id.g_alertdialog_title_text);
        this.messageText = (TextView) this.findViewById(R.id.g_alertdialog_message_text);
        this.leftButton = (Button) this.findViewById(R.id.g_alertdialog_left_btn);
        this.neutralButton = (Button) this.findViewById(R.id.g_alertdialog_neutral_btn);
        this.rightButton = (Button) this.findViewById(R.id.g_alertdialog_right_btn);
        this.leftButton.setOnClickListener(this);
        this.neutralButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        // Cancelling the dialog, for example with the back key, reaches onCancel below.
        this.setOnCancelListener(this);
    }
    
    public final void setCustomView(int layoutId) {
        // Inflated without a parent, so the layout params on the custom layout's root are dropped;
        // any previous content, including the default message, is removed.
        View view = this.getLayoutInflater().inflate(layoutId, null);
        this.contentLayout.removeAllViews();
        this.contentLayout.addView(view);
        this.showDefaultContent = false;
    }
    
    public final void setButtons(int rightButtonTextId, int leftButtonTextId, DialogActionListener listener) {
        Resources res = this.getContext().getResources();
        // A resource id of 0 produces an empty label, which hides that button below.
        String rightBtn = rightButtonTextId != 0 ? res.getString(rightButtonTextId) : "";
        String leftBtn = leftButtonTextId != 0 ? res.getString(leftButtonTextId) : "";
        this.actionListener = listener;
        // The neutral label is fixed as empty, so this method always hides the neutral button.
        String neutralBtn = "";
        
        if (TextUtils.isEmpty(neutralBtn)) {
            this.neutralButton.setVisibility(View.GONE);
        } else {
            this.neutralButton.setVisibility(View.VISIBLE);
            this.neutralButton.setText(neutralBtn);
        }
        
        if (TextUtils.isEmpty(leftBtn)) {
            this.leftButton.setVisibility(View.GONE);
        } else {
            this.leftButton.setVisibility(View.VISIBLE);
            this.leftButton.setText(leftBtn);
        }
        if (TextUtils.isEmpty(rightBtn)) {
            this.rightButton.setVisibility(View.GONE);
        } else {
            this.rightButton.setVisibility(View.VISIBLE);
            this.rightButton.setText(rightBtn);
        }
    }
    
    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.actionListener != null) {
            // A dialog cancel passes a null view, whereas a left-button click also calls onCancel
            // but passes the button.
            this.actionListener.onCancel(null);
        }
    }
    
    @Override
    public final void onClick(View v) {
        if (this.actionListener != null) {
            // The left button maps to onCancel and the right to onConfirm; with no listener set,
            // clicks do nothing and the dialog stays open.
            if (v.getId() == R.id.g_alertdialog_left_btn) {
                this.actionListener.onCancel(v);
            } else if (v.getId() == R.id.g_alertdialog_neutral_btn) {
                this.actionListener.onNeutral(v);
            } else if (v.getId() == R.id.g_alertdialog_right_btn) {
                this.actionListener.onConfirm(v);
            }
        }
    }
    
    @Override
    public void show() {
        CharSequence titleStr = this.titleText.getText();
        // An empty title is hidden at show time, and nothing in this class makes it visible again.
        if (TextUtils.isEmpty(titleStr)) {
            this.titleText.setVisibility(View.GONE);
        }
        super.show();
    }
}
