package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选中一类梦境：打开这一类的梦境条目。
 */
final class DreamTypeItemClickListener implements AdapterView.OnItemClickListener {
   final DreamTypeFragment fragment;

   DreamTypeItemClickListener(DreamTypeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.fragment.resolutionFragment.typeIndex = position;
      this.fragment.resolutionFragment.callback = this.fragment.callback;
      this.fragment.showFragment(this.fragment.resolutionFragment, null);
   }
}
