package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.view.View;

/**
 * 对话页的梦境分类图标：收起键盘并打开分类。
 */
final class CommunicationClickListener implements View.OnClickListener {
   final CommunicationFragment fragment;

   CommunicationClickListener(CommunicationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      CommunicationFragment.hideInputAndShowDreamTypes(this.fragment);
   }
}
