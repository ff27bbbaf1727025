package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选中一个梦境条目：回到对话页并拿它去问周公。
 */
final class DreamResultItemClickListener implements AdapterView.OnItemClickListener {
   final DreamTypeResolutionFragment fragment;

   DreamResultItemClickListener(DreamTypeResolutionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      String keyword = (String) parent.getItemAtPosition(position);
      // Back to the chat page: pops the resolution and the type pages.
      this.fragment.getFragmentManager().popBackStack();
      this.fragment.getFragmentManager().popBackStack();
      if (this.fragment.callback != null) {
         this.fragment.callback.onDreamInput(keyword);
      }
   }
}
