package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

/**
 * 滑动对话列表时收起键盘。
 */
final class InputHideScrollListener implements AbsListView.OnScrollListener {
   final CommunicationFragment fragment;

   InputHideScrollListener(CommunicationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      if (scrollState != SCROLL_STATE_IDLE && this.fragment.getActivity() != null) {
         ((InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
               .hideSoftInputFromWindow(this.fragment.inputEdit.getWindowToken(), 0);
      }
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }
}
