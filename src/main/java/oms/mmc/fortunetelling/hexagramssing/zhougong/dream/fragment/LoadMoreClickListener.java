package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.view.View;

/**
 * 列表头的“查看更多”：每次多显示 10 条以前的问答，全部显示后去掉列表头。
 */
final class LoadMoreClickListener implements View.OnClickListener {
   final CommunicationFragment fragment;
   final int messageCount;

   LoadMoreClickListener(CommunicationFragment fragment, int messageCount) {
      this.fragment = fragment;
      this.messageCount = messageCount;
   }

   @Override
   public final void onClick(View view) {
      int before = this.fragment.messageAdapter.getCount();
      this.fragment.messageAdapter.limit += 10;
      this.fragment.messageAdapter.setMessages(this.fragment.messages);
      if (this.fragment.messageAdapter.limit >= this.messageCount) {
         this.fragment.messageList.removeHeaderView(this.fragment.headerView);
      }
      this.fragment.messageAdapter.notifyDataSetChanged();
      // Keeps the row that was on top before the older ones were added in view.
      this.fragment.messageList.setSelection(this.fragment.messageAdapter.getCount() - before);
   }
}
