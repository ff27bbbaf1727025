/*
 * Shows a prompt with a continue button and an optional checkbox, and neither an outside touch nor
 * the back key can dismiss it. Callers set the text with setPromptText and attach their own
 * listener to the public continueButton. They call getAutoSwitch only when they want the checkbox,
 * since that is the only code here that makes it visible. Nothing in this class closes the dialog,
 * so the continue listener must cancel it itself.
 */
package oms.mmc.fortunetelling.tarot.triangle.d;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

/**
 * 问卜提示对话框
 */
@SuppressWarnings("WeakerAccess")
public final class DivinePromptDialog extends Dialog implements DialogInterface.OnKeyListener {
    public Button continueButton;
    private TextView promptText;
    private CheckBox autoSwitch;

    @SuppressLint("InflateParams")
    public DivinePromptDialog(Activity context) {
        super(context, R.style.LingJiSubjectDialog);
        View view = context.getLayoutInflater()
                           .inflate(R.layout.triangle_divine_prompt_dialog, null);
        promptText = (TextView) view.findViewById(R.id.triangle_divine_prompt);
        continueButton = (Button) view.findViewById(R.id.triangle_continue);
        autoSwitch = (CheckBox) view.findViewById(R.id.triangle_auto_switch);

        setContentView(view);

        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    /**
     * 显示并返回自动操作开关
     */
    public CheckBox getAutoSwitch() {
        // Showing the checkbox is a side effect of this getter, so calling it once is enough to
        // add the option to the prompt.
        autoSwitch.setVisibility(View.VISIBLE);
        return autoSwitch;
    }

    public void setPromptText(String text) {
        promptText.setText(text);
    }

    /**
     * 屏蔽返回键
     *
     * @return 是否为返回键
     */
    @Override
    public boolean onKey(DialogInterface arg0, int KeyValue, KeyEvent keyevent) {
        // Both the down and up events of back are consumed. Every other key returns false, so the
        // dialog handles it as usual.
        if (keyevent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
