/*
 * Shows one text chip with a small delete icon overlapping its right edge, laid out as a
 * horizontal LinearLayout; tapping the icon goes to a RemoveClickListener built around this view.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

public class EditBySpaceTextView extends LinearLayout {
    ImageView deleteIcon;
    TextView textView;
    OnTextRemovedListener textRemovedListener;
    Context context;

    public EditBySpaceTextView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditBySpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EditBySpaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 16 dp at density 2 gives 32, and 8 dp at density 1.5 gives
        // 12.5 + 0.5 = 13.
        return (int) (dp * scale + 0.5f);
    }

    private void init() {
        textView = new TextView(context);
        textView.setText("输入空格截断");
        textView.setBackgroundResource(R.drawable.fy_edit_by_space_textview_bg);
        textView.setTextSize(14.0f);
        textView.setTextColor(Color.BLACK);
        // The right padding adds half the icon width so the text is not hidden under the
        // overlapping icon; the other paddings are raw pixels.
        textView.setPadding(6, 4, dpToPx(context, 16f / 2) + 6, 4);
        textView.setGravity(Gravity.CENTER);
        LayoutParams textViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.topMargin = 8;
        // Weight 1 lets the text take the row's spare width, leaving the icon its fixed 16 dp.
        textViewParams.weight = 1;

        deleteIcon = new ImageView(context);
        deleteIcon.setOnClickListener(new RemoveClickListener(this));
        deleteIcon.setImageResource(R.drawable.fy_edit_delete);
        LayoutParams deleteIVParams = new LayoutParams(dpToPx(context, 16f), dpToPx(context, 16f));
        // The negative half-icon margin pulls the icon over the text's right edge; because the
        // icon is added after the text, it draws on top.
        deleteIVParams.leftMargin = -dpToPx(context, 16f / 2);
        addView(textView, textViewParams);
        addView(deleteIcon, deleteIVParams);
    }

    public String getText() {
        return textView.getText().toString();
    }

    /**
     * Overloads View.setOnClickListener by parameter type, so it stores the removal listener
     * without touching the view's own click handling.
     */
    public void setOnClickListener(OnTextRemovedListener textRemovedListener) {
        this.textRemovedListener = textRemovedListener;
    }

    public void setText(String text) {
        textView.setText(text);
    }


}
