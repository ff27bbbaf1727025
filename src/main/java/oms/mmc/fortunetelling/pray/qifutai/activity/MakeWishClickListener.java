/*
 * Validates a new wish and asks for confirmation in a dialog built from the qifu_xuyuan_dialog
 * layout. Taps are ignored unless hasSubmitted is true, and with no network only a toast is shown.
 * Empty text is accepted only when wishType is 3, through a separate dialog whose confirm button
 * sends an empty wish; in every other case empty text is rejected with a tip.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.lingji.plug.R;
import oms.mmc.util.NetworkUtil;

        final class MakeWishClickListener
                implements View.OnClickListener
        {
    final MakeWishActivity activity;

    MakeWishClickListener(MakeWishActivity activity)
    {
      this.activity = activity;
    }

    @Override
	public final void onClick(View v)
    {
      if (activity.hasSubmitted)
      {
        if (!NetworkUtil.isNetworkAvailable(activity))
        {
          Toast.makeText(activity, activity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
        }else{
          String wishText = activity.contentEdit.getText().toString();
          if ("".equals(wishText))
          {
            // The empty text is both stored on the activity and passed to the empty-wish confirm
            // listener.
            activity.wishText = "";
            if (activity.wishType == 3){
              oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog2 = new oms.mmc.fortunetelling.baselibrary.widget.CustomDialog(activity);

              dialog2.setContentView(R.layout.qifu_xuyuan_dialog);
              TextView titleText = (TextView)dialog2.findViewById(R.id.xuyuan_text);
              Button confirm = (Button)dialog2.findViewById(R.id.xuyuan_confirm_button);
              Button cancel = (Button)dialog2.findViewById(R.id.xuyuan_cancel_button);

              titleText.setText(R.string.qifu_wish_text25);
              confirm.setText(R.string.qifu_wish_text26);
              cancel.setText(R.string.qifu_wish_text19);

              // The empty-wish dialog has its own title and confirm label but uses the same cancel
              // label as the normal dialog below.
              confirm.setOnClickListener(new MakeWishEmptyConfirmListener(this, dialog2, wishText));
              cancel.setOnClickListener(new MakeWishEmptyCancelListener(this, dialog2));
              dialog2.show();
            }else {
              Toast.makeText(activity, R.string.qifu_xuyuan_tip2, Toast.LENGTH_LONG).show();
            }
          }else{
            // Non-empty text is saved on the activity before the dialog opens, so it is already
            // set when the confirm listener runs.
            activity.wishText = wishText;

            oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog1 = new oms.mmc.fortunetelling.baselibrary.widget.CustomDialog(activity);
            dialog1.setContentView(R.layout.qifu_xuyuan_dialog);
            TextView titleText = (TextView)dialog1.findViewById(R.id.xuyuan_text);
            Button confirm = (Button)dialog1.findViewById(R.id.xuyuan_confirm_button);
            Button cancel = (Button)dialog1.findViewById(R.id.xuyuan_cancel_button);

            titleText.setText(R.string.qifu_wish_text18);
            confirm.setText(R.string.qifu_wish_text20);
            cancel.setText(R.string.qifu_wish_text19);

            confirm.setOnClickListener(new ConfirmWishClickListener(this, dialog1, wishText));
            cancel.setOnClickListener(new DismissDialogClickListener(this, dialog1));
            dialog1.show();
          }
        }
      }
    }
  }
