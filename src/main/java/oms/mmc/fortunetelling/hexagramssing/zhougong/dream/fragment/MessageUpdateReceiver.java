package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.provider.DreamMessageDao;

/**
 * 收到“消息已更新”广播时重新读出对话并滚到最新一条。
 */
final class MessageUpdateReceiver extends BroadcastReceiver {
   final CommunicationFragment fragment;

   private MessageUpdateReceiver(CommunicationFragment fragment) {
      this.fragment = fragment;
   }

   MessageUpdateReceiver(CommunicationFragment fragment, byte b) {
      this(fragment);
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      this.fragment.messages = DreamMessageDao.loadMessages(context);
      this.fragment.messageAdapter.setMessages(this.fragment.messages);
      this.fragment.messageAdapter.notifyDataSetChanged();
      this.fragment.messageList.setSelection(this.fragment.messageAdapter.getCount() - 1);
   }
}
