/*
 * Shows a dialog listing the yao recorded so far in the play fragment, newest first, each with its
 * text and a drawn bar. run inflates zyyc_yao_dialog, sizes its panel and wires the button and
 * listeners. The button only cancels, and the cancel listener chosen here decides what follows:
 * the result screen once six or more yao exist, otherwise ACTION_START. Each row reuses a subtree
 * of a fresh copy of the same layout, and YaoLineView draws its bar.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

final class YaoDialogRunnable implements Runnable {
    final PlayFragment fragment;

    YaoDialogRunnable(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final Dialog dialog = new Dialog(this.fragment.getActivity());
        final LinearLayout linerLayout = (LinearLayout) this.fragment.getActivity().getLayoutInflater()
                .inflate(R.layout.zyyc_yao_dialog, null);
        final LinearLayout lineLayout = (LinearLayout) linerLayout.getChildAt(0);
        final DisplayMetrics metrics = this.fragment.getApplication().getResources().getDisplayMetrics();
        // The panel gets half the screen height and eight tenths of the width in integer steps, so
        // a width of 1080 px gives 1080/10*8 = 864.
        lineLayout.getLayoutParams().height = metrics.heightPixels / 2;
        lineLayout.getLayoutParams().width = metrics.widthPixels / 10 * 8;
        linerLayout.updateViewLayout(lineLayout, lineLayout.getLayoutParams());
        ((Button) lineLayout.getChildAt(1)).setOnClickListener(new DialogCancelClickListener(this, dialog));
        // Six or more yao change the button label to go-to-result and make cancelling navigate
        // there; fewer make cancelling send ACTION_START.
        if (this.fragment.yaoInfos.size() >= 6) {
            ((Button) lineLayout.getChildAt(1)).setText(R.string.zyyc_go_to_result);
            dialog.setOnCancelListener(new ResultNavigationCancelListener(this));
        } else {
            dialog.setOnCancelListener(new StartActionCancelListener(this));
        }
        dialog.setOnKeyListener(new DialogKeyListener(this, dialog));
        final LinearLayout scrollLayout = (LinearLayout) lineLayout.getChildAt(0);
        scrollLayout.removeAllViews();
        // Counts down from the last yao, so the newest yao becomes the top row.
        for (int index = fragment.yaoInfos.size() - 1; index >= 0; index--) {
            LinearLayout yaoView = (LinearLayout) ((LinearLayout) fragment.getActivity().getLayoutInflater()
                    .inflate(R.layout.zyyc_yao_dialog, null)).getChildAt(0);
            // Digs three levels into a freshly inflated copy of the layout; the row is then
            // detached from its parent, because Android refuses to add a view that still has a
            // parent.
            yaoView = (LinearLayout) yaoView.getChildAt(0);
            yaoView = (LinearLayout) yaoView.getChildAt(0);
            ((ViewGroup) yaoView.getParent()).removeAllViews();
            String textString = fragment.getString(R.string.zyyc_yao_info);
            final int[] yao = fragment.yaoInfos.get(index);
            // yao[0] 1 uses yao2 with sign1 and 3 uses yao4 with sign3; otherwise yao[1] 1 uses
            // yao1 with sign1, else yao3 with sign2, the same signs ResultTextTask picks.
            if (yao[0] == 1 || yao[0] == 3) {
                if (yao[0] == 1) {
                    textString = textString.replace("A2", fragment.getString(R.string.zyyc_yao2));
                    textString = fragment.getString(R.string.zyyc_yao_sign1) + textString;
                } else {
                    textString = textString.replace("A2", fragment.getString(R.string.zyyc_yao4));
                    textString = fragment.getString(R.string.zyyc_yao_sign3) + textString;
                }
            } else {
                if (yao[1] == 1) {
                    textString = textString.replace("A2", fragment.getString(R.string.zyyc_yao1));
                    textString = fragment.getString(R.string.zyyc_yao_sign1) + textString;
                } else {
                    textString = textString.replace("A2", fragment.getString(R.string.zyyc_yao3));
                    textString = fragment.getString(R.string.zyyc_yao_sign2) + textString;
                }
            }
            // A1 becomes the 1-based position, so index 0 shows 1.
            textString = textString.replace("A1", (index + 1) + "");
            final SpannableStringBuilder style = new SpannableStringBuilder(textString);
            // Only the first character, the prepended sign, is forced black, so it stays black
            // even on the blue newest row.
            style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ((TextView) yaoView.getChildAt(1)).setText(style);
            // The last recorded yao, which is shown first, is highlighted blue.
            if (index == fragment.yaoInfos.size() - 1) {
                ((TextView) yaoView.getChildAt(1)).setTextColor(Color.BLUE);
            }
            ((FrameLayout) yaoView.getChildAt(0)).addView(new YaoLineView(this, fragment.getActivity(), yao));
            scrollLayout.addView(yaoView);
        }
        // The feature is requested before show and setContentView, since Android rejects feature
        // requests once content exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.oms_mmc_transparent);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.alpha = 1.0F;
        // A dim amount of 0 means the FLAG_DIM_BEHIND added below darkens nothing behind the
        // dialog.
        layoutParams.dimAmount = 0.0F;
        dialog.setContentView(linerLayout, layoutParams);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Draws one yao bar that fills its view: a split bar for yao[0] 1 or 3, the values
     * ResultTextTask maps to digit 0, and one solid bar otherwise.
     */
    static class YaoLineView extends View
    {
        final YaoDialogRunnable owner;
        final int[] yao;
        /**
         * Paint and RectF are reused on every draw instead of being created in onDraw.
         */
        Paint paint = new Paint();
        RectF rect = new RectF();

        YaoLineView(YaoDialogRunnable runnable, Context context, int[] yao)
        {
            super(context);
            this.owner = runnable;
            this.yao = yao;
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            if ((this.yao[0] == 1) || (this.yao[0] == 3))
            {
                this.paint.setColor(Color.BLACK);
                // The split bar leaves a 10 px gap around the centre, so a width of 200 gives
                // rectangles 0–95 and 105–200.
                this.rect.set(0.0F, 0.0F, (getWidth() / 2 - 5), getHeight());
                canvas.drawRect(this.rect, this.paint);
                this.rect.set(getWidth() / 2 + 5, 0.0F, getWidth(), getHeight());
                canvas.drawRect(this.rect, this.paint);
            }
            else
            {
                this.paint.setColor(Color.BLACK);
                this.rect.set(0.0F, 0.0F, getWidth(), getHeight());
                canvas.drawRect(this.rect, this.paint);
            }
        }
    }
}
