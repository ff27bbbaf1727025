/*
 * Validates an edited wish and, if it passes, opens a confirmation dialog whose buttons get the
 * confirm and cancel listeners. The checks run in order: no request pending, network up, text not
 * empty, text different from the stored wish. Text that passes is copied into activity.wishText,
 * which the request callback reads back later.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.lingji.plug.R;
import oms.mmc.util.NetworkUtil;

        final class EditWishClickListener
                implements View.OnClickListener
        {
    final EditWishActivity activity;

    EditWishClickListener(EditWishActivity activity)
    {
      this.activity = activity;
    }

    @Override
	public final void onClick(View v)
    {
      //上一次提交的请求结束后才处理点击
      if (activity.hasSubmitted)
      {
        //判断网络是否通畅
        if (!NetworkUtil.isNetworkAvailable(activity))
        {
          //提示网络不可用的界面
          Toast.makeText(activity, activity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
        }else {
          //网络通畅   获取输入界面的内容
          String wishText = activity.contentEdit.getText().toString();
          // An empty field clears activity.wishText and only shows a tip, so no dialog opens.
          if ("".equals(wishText))
          {
            //提示没有输入内容
            activity.wishText = "";     //-- 为空
            Toast.makeText(activity, R.string.qifu_xuyuan_tip2, Toast.LENGTH_LONG).show();
          }else if ((activity.wish != null) && (wishText.equals(activity.wish.getContent()))){
            //提示没有修改内容
            Toast.makeText(activity, R.string.qifu_xuyuan_tip5, Toast.LENGTH_LONG).show();
          }else{
            // Stored on the activity because EditWishRequestCallback puts it in the result intent
            // and saves it into the cached wish.
            activity.wishText = wishText;

            oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog = new oms.mmc.fortunetelling.baselibrary.widget.CustomDialog(activity);
            dialog.setContentView(R.layout.qifu_xuyuan_dialog);
            TextView titleText = (TextView)dialog.findViewById(R.id.xuyuan_text);
            Button confirm = (Button)dialog.findViewById(R.id.xuyuan_confirm_button);
            Button cancel = (Button)dialog.findViewById(R.id.xuyuan_cancel_button);

            titleText.setText(R.string.qifu_wish_text18);
            confirm.setText(R.string.qifu_wish_text20);
            cancel.setText(R.string.qifu_wish_text19);

            // The text is also handed to the confirm listener, which sends it. Both listeners get
            // the dialog so each can dismiss it.
            confirm.setOnClickListener(new EditWishConfirmListener(this, wishText, dialog));
            cancel.setOnClickListener(new EditWishCancelListener(this, dialog));
            dialog.show();
          }
        }
      }
    }
  }
