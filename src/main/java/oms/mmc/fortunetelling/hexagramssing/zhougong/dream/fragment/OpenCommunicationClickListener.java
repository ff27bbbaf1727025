package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.view.View;

/**
 * 首页的“开始解梦”按钮：进入与周公对话的页面。
 */
final class OpenCommunicationClickListener implements View.OnClickListener {
   final IndexFragment fragment;

   OpenCommunicationClickListener(IndexFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.showFragment(new CommunicationFragment(), null);
   }
}
