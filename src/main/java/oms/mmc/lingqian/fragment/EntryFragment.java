/*
 * Entry page. It inflates the entry layout, lets a press on the touch area toggle the top bar, and
 * wires the enter-measure button. onActivityCreated runs after the views exist and then calls
 * three empty hooks. Through those hooks subclasses supply the introduction text, the button style
 * and the action taken on entering.
 */
package oms.mmc.lingqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.StringUtils;

public abstract class EntryFragment extends BaseLingJiMMCFragment implements View.OnClickListener {
   @Override
   public final View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.lingqian_fragment_entry, (ViewGroup)null);
      this.bindTouchListener(view.findViewById(R.id.lingqian_touch));
      return view;
   }

   /**
    * Protected so a subclass can replace the touch handling; the default toggles the top bar on
    * each press.
    */
   protected void bindTouchListener(View touch) {
      touch.setOnTouchListener(new EntryTouchListener(this));
   }

   protected void bindIntroduce(TextView introduce) {
   }

   protected void styleEnterButton(Button enterButton) {
   }

   protected void onEnterMeasure() {
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Button enterButton = (Button)this.findView(R.id.lingqian_enter_measure);
      enterButton.setOnClickListener(this);
      // An alpha of 200 out of 255 makes the introduction panel background partly see-through
      // while its text stays opaque.
      this.findView(R.id.lingqian_group_introduce).getBackground().setAlpha(200);
      TextView introduce = (TextView)this.findView(R.id.lingqian_introduce);
      this.bindIntroduce(introduce);
      this.styleEnterButton(enterButton);
   }

   @Override
   public void onClick(View v) {
      if(v.getId() == R.id.lingqian_enter_measure) {
         StringUtils.preventDoubleClick(v);
         // The hook runs only for the enter-measure button, so a subclass does not need to check
         // the view id again.
         this.onEnterMeasure();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setFloatTop(true);
   }
}
