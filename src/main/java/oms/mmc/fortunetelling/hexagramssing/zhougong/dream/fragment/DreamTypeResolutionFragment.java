/*
 * Lists the resolution entries of one dream type and titles the page with that type's name.
 * typeIndex selects the same position in two parallel string arrays, the type names and the
 * '#'-joined resolution lists, so the two arrays must keep the same order and length. typeIndex
 * has to be set before the view or the title is built, and an index outside the arrays throws.
 * Item clicks go to a DreamResultItemClickListener that holds this fragment.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.DreamCallback;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui.ResolutionAdapter;
import oms.mmc.lingji.plug.R;

public class DreamTypeResolutionFragment extends BaseLingJiMMCFragment {
   DreamCallback callback;
   private ListView resolutionList;
   private ResolutionAdapter resolutionAdapter;
   private List<String> resolutionItems;
   int typeIndex;
   private View rootView;

   @Override
   public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.dream_type_resolution_fragment_layout, (ViewGroup)null);
      this.resolutionList = (ListView)this.rootView.findViewById(R.id.type_resolution_of_dream_listView_type_resolution);
      String[] resolutions = this.getActivity().getResources().getStringArray(R.array.dream_type_resolution_zhougong_jiemeng);
      // Each entry holds the items of one dream type, separated by '#'.
      String[] items = resolutions[this.typeIndex].split("#");
      this.resolutionItems = new ArrayList();

      // Example: the entry "a#b#c" yields three rows a, b and c in order, an entry without '#'
      // yields one row, and "a#b#" yields two because split drops trailing empty strings.
      for(int index = 0; index < items.length; ++index) {
         this.resolutionItems.add(items[index]);
      }

      this.resolutionAdapter = new ResolutionAdapter(this.getActivity(), this.resolutionItems);
      this.resolutionList.setAdapter(this.resolutionAdapter);
      this.resolutionList.setOnItemClickListener(new DreamResultItemClickListener(this));
      return this.rootView;
   }

   @Override
   protected final void onTitleReady(TextView titleView) {
      super.onTitleReady(titleView);
      // The title is the type name at the same index followed by the dream_pian string.
      titleView.setText(this.getActivity().getResources().getStringArray(R.array.dream_type_zhougong_jiemeng)[this.typeIndex] + this.getActivity().getResources().getString(R.string.dream_pian));
      titleView.setVisibility(View.VISIBLE);
   }

   @Override
   public final String getPageName() {
      return "TheDukeofZhou_DreamTypeResolution";
   }
}
