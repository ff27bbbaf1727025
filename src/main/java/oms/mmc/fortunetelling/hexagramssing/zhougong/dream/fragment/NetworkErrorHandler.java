/*
 * Handler owned by CommunicationFragment that shows a long network error toast when it receives a
 * message whose what is 0; every other message does nothing.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import oms.mmc.lingji.plug.R;

final class NetworkErrorHandler extends Handler {
   final CommunicationFragment fragment;

   NetworkErrorHandler(CommunicationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void handleMessage(Message message) {
      super.handleMessage(message);
      if(message.what == 0) {
         Toast.makeText(this.fragment.getActivity(), R.string.oms_mmc_network_error, Toast.LENGTH_LONG).show();
      }

   }
}
