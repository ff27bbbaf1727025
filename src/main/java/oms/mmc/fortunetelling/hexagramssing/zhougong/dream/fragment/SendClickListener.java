package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.view.View;

/**
 * 发送按钮：取输入框里的梦境描述去问周公。
 */
final class SendClickListener implements View.OnClickListener {
   final CommunicationFragment fragment;

   SendClickListener(CommunicationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.input = this.fragment.inputEdit.getText().toString().trim();
      this.fragment.sendDream();
   }
}
