/*
 * Shows one turned card's result in a dialog styled LingJiSubjectDialog. The constructor inflates
 * triangle_turn_card_result_dialog and exposes the subject text, content text and card image as
 * public fields, so the caller can fill them before calling show(). Clicking the close button
 * cancels the dialog.
 */
package oms.mmc.fortunetelling.tarot.triangle.d;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

/**
 * 翻牌结果对话框
 */
@SuppressWarnings("WeakerAccess")
public final class CardResultDialog extends Dialog implements View.OnClickListener {
    public TextView subjectText;
    public TextView contentText;
    public ImageView cardImage;

    private Button closeButton;

    @SuppressLint("InflateParams")
    public CardResultDialog(Activity context) {
        super(context, R.style.LingJiSubjectDialog);
        View view = context.getLayoutInflater()
                           .inflate(R.layout.triangle_turn_card_result_dialog, null);
        subjectText = (TextView) view.findViewById(R.id.triangle_card_subject);
        contentText = (TextView) view.findViewById(R.id.triangle_card_content);
        closeButton = (Button) view.findViewById(R.id.triangle_card_close);
        cardImage = (ImageView) view.findViewById(R.id.triangle_card);

        closeButton.setOnClickListener(this);
        // Touches outside the window no longer dismiss the dialog; the close button still does,
        // and so does back, because cancelable keeps the Dialog default.
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The id is checked because only the close button is given this listener in the
        // constructor.
        if (id == R.id.triangle_card_close) {
            cancel();
        }
    }
}
