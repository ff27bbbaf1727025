/*
 * Confirms the choice made in a dialog's radio group for one message. The share option shares a
 * bitmap of contentView together with titles and text built by MessageAdapter.createShareContent;
 * the delete option removes the message and broadcasts the update action. The dialog is dismissed
 * in every case, including when neither option is checked.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.model.DreamMessage;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.provider.DreamMessageDao;
import com.velviria.core.share.capture.ShareImageUtils;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.ChannelUtils;

final class ModeSelectClickListener implements View.OnClickListener {
   final RadioGroup radioGroup;
   final View contentView;
   final DreamMessage message;
   final AlertDialog dialog;
   final MessageAdapter adapter;

   ModeSelectClickListener(MessageAdapter adapter, RadioGroup radioGroup, View contentView, DreamMessage message, AlertDialog dialog) {
      this.adapter = adapter;
      this.radioGroup = radioGroup;
      this.contentView = contentView;
      this.message = message;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The checked id is read at click time; with nothing checked getCheckedRadioButtonId returns
      // -1, which matches neither branch.
      if(this.radioGroup.getCheckedRadioButtonId() == R.id.share_result_radioButton_mode_select) {
         ChannelUtils.share(this.adapter.context, ShareImageUtils.getViewBitmap(this.contentView), this.adapter.context.getString(R.string.dream_app_name), this.adapter.context.getString(R.string.dream_share_title), MessageAdapter.createShareContent(this.adapter, this.message));
      } else if(this.radioGroup.getCheckedRadioButtonId() == R.id.delete_record_radioButton_mode_select) {
         DreamMessageDao.deleteMessage(this.message);
         // Same action CommunicationFragment registers a receiver for, so the list there hears of
         // the deletion.
         this.adapter.context.sendBroadcast(new Intent("oms.mmc.app.dream.message.update.action"));
      }

      this.dialog.dismiss();
   }
}
