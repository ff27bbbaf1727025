/*
 * Grid of dream categories read from a string array resource. createContentView builds a fresh
 * DreamTypeResolutionFragment and copies into it whatever callback was assigned before the view
 * was created, so callback must be set first; a later change does not reach it. Item clicks go to
 * a DreamTypeItemClickListener that holds this fragment.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.DreamCallback;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui.TypeGridAdapter;
import oms.mmc.lingji.plug.R;

public class DreamTypeFragment extends BaseLingJiMMCFragment {
   DreamTypeResolutionFragment resolutionFragment;
   DreamCallback callback;
   private GridView typeGrid;
   private TypeGridAdapter typeAdapter;
   private View rootView;
   private List<String> typeNames;

   @Override
   public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.dream_type_fragment_layout, (ViewGroup)null);
      this.resolutionFragment = new DreamTypeResolutionFragment();
      // Copied once at view creation; CommunicationFragment assigns callback right after
      // constructing this fragment, before any view exists.
      this.resolutionFragment.callback = this.callback;
      this.typeGrid = (GridView)this.rootView.findViewById(R.id.type_of_dream_gridView_type);
      String[] types = this.getActivity().getResources().getStringArray(R.array.dream_type_zhougong_jiemeng);
      this.typeNames = new ArrayList();

      // Copies the array into a list in resource order, so grid position i matches array index i,
      // the same index the resolution fragment uses.
      for(int index = 0; index < types.length; ++index) {
         this.typeNames.add(types[index]);
      }

      this.typeAdapter = new TypeGridAdapter(this.getActivity(), this.typeNames);
      this.typeGrid.setAdapter(this.typeAdapter);
      this.typeGrid.setOnItemClickListener(new DreamTypeItemClickListener(this));
      return this.rootView;
   }

   @Override
   protected final void onTitleReady(TextView titleView) {
      super.onTitleReady(titleView);
      titleView.setText(this.getActivity().getResources().getString(R.string.dream_type_of_dream_zhougong_jiemeng));
      titleView.setVisibility(View.VISIBLE);
   }

   @Override
   public final String getPageName() {
      return "TheDukeofZhou_DreamType";
   }
}
