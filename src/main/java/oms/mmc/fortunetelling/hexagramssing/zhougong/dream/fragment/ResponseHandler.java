/*
 * Handler owned by CommunicationFragment that turns each message's obj into a string and passes it
 * to saveDreamMessages, so storing and broadcasting run on this handler's thread.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.os.Handler;
import android.os.Message;

final class ResponseHandler extends Handler {
   final CommunicationFragment fragment;

   ResponseHandler(CommunicationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void handleMessage(Message message) {
      super.handleMessage(message);

      try {
         String response = message.obj.toString();
         CommunicationFragment.saveDreamMessages(this.fragment, response);
      } catch (Exception e) {
         // A missing or unusable response is ignored.
      }

   }
}
