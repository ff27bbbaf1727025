/*
 * Start page with one button whose clicks go to an OpenCommunicationClickListener given this
 * fragment.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;

public class IndexFragment extends BaseLingJiMMCFragment {
   private View rootView;
   private Button divineButton;
   private LinearLayout indexLayout;

   @Override
   public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with no parent, so no container supplies layout params for the root element.
      this.rootView = inflater.inflate(R.layout.dream_index_fragment_layout, (ViewGroup)null);
      this.divineButton = (Button)this.rootView.findViewById(R.id.cesuan_button_main);
      this.divineButton.setOnClickListener(new OpenCommunicationClickListener(this));
      this.indexLayout = (LinearLayout)this.rootView.findViewById(R.id.index_layout_main);
      // An alpha of 200 out of 255 leaves the background about 78% opaque; the layout must have a
      // background, since getBackground is used directly.
      this.indexLayout.getBackground().setAlpha(200);
      return this.rootView;
   }

   @Override
   protected final void onTitleReady(TextView titleView) {
      super.onTitleReady(titleView);
      titleView.setText(this.getActivity().getResources().getString(R.string.dream_app_name));
      titleView.setVisibility(View.VISIBLE);
   }

   @Override
   public final String getPageName() {
      return "TheDukeofZhou_Index";
   }
}
