/*
 * Play page built around a SimpleAnimView. Its DrawManager runs a QianScene, and an ActionManager
 * over that manager carries actions both ways. The auto-shake button and the sound switch dispatch
 * actions into the scene. onAction handles the actions that come back: it sets up the sound
 * switch, opens the next page on a touch, and shows the analysis prompt once ACTION_FLYQIAN_END
 * arrives. saveQianIndex and saveQianName write DrawManager attributes, so they need
 * onActivityCreated to have run first. The back stack listener pauses or resumes the page as other
 * fragments cover or uncover it, which also switches the keep-screen-on flag.
 */
package oms.mmc.lingqian.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.LingjiShareHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.sticks.ActionListener;
import oms.mmc.lingqian.sticks.ActionManager;
import oms.mmc.lingqian.sticks.QianScene;
import oms.mmc.util.RandomHelper;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.engine.DrawManager;

public abstract class PlayFragment extends BaseFragment implements FragmentManager.OnBackStackChangedListener, View.OnClickListener, ActionListener {
   /**
    * Private preferences file holding the sound_switch flag; package-private so the sound helper
    * classes can reach it.
    */
   SharedPreferences preferences;
   /**
    * Sends actions into the scene and reports actions back to onAction; it exists only after
    * onActivityCreated.
    */
   ActionManager qianController;
   private DrawManager drawManager;
   SimpleAnimView animView;
   private Button autoShakeButton;
   TextView promptView;
   CheckBox soundSwitch;
   /**
    * One-based value set by saveQianIndex and sent on touch as qian_index; stays 0 if
    * saveQianIndex never ran.
    */
   private int qianIndex;
   private View rootView;

   private void showFragment(Fragment fragment) {
      LingjiShareHelper.replaceFragment(this.getActivity(), fragment, null);
   }

   @Override
   public final View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.lingqian_fragment_play, (ViewGroup)null);
      this.bindTouchListener(this.rootView.findViewById(R.id.lingqian_main_bg));
      return this.rootView;
   }

   @Override
   public final void onBackStackChanged() {
      if(this.getFragmentManager() != null) {
         // Compares the fragment now shown in this container with this one. When another fragment
         // has replaced it, the page reports lost window focus and runs onPause by hand. When this
         // page is on top again, it regains focus and runs onResume.
         if(this != this.getFragmentManager().findFragmentById(this.getId())) {
            this.rootView.dispatchWindowFocusChanged(false);
            this.onPause();
         } else {
            this.rootView.dispatchWindowFocusChanged(true);
            this.onResume();
         }
      }

   }

   public final void saveQianIndex(int qianIndex) {
      // The argument only bounds RandomHelper.randomInt; what is kept is that random value plus
      // one, and the same value is published to the scene as the qian_index attribute.
      this.qianIndex = RandomHelper.randomInt(qianIndex) + 1;
      this.drawManager.putAttribute("qian_index", Integer.valueOf(this.qianIndex));
   }

   protected void openFragment(Bundle bundle) {
      // Pops the current entry and puts a fresh instance of this same class back. It then shows
      // the fragment named by fragment_name with the bundle as its arguments. The bundle must
      // therefore carry a fragment_name class name.
      this.getFragmentManager().popBackStack();
      this.showFragment(Fragment.instantiate(this.getActivity(), this.getClass().getName()));
      Fragment fragment = Fragment.instantiate(this.getActivity(), bundle.getString("fragment_name"));
      fragment.setArguments(bundle);
      this.showFragment(fragment);
   }

   protected void bindTouchListener(View touch) {
      touch.setOnTouchListener(new PlayTouchListener(this));
   }

   public final void saveQianName(String name) {
      this.drawManager.putAttribute("qian_name", name);
   }

   @Override
   public final void onAction(String action, Bundle extra) {
      // Action names must match these strings exactly; any other action is ignored.
      if(action.equals("ACTION_ONCREATE_DRAWGUIDE")) {
         // The checked listener is attached before the saved state is restored. If the restored
         // value differs from the switch's current state, the listener fires and passes that state
         // on to the scene.
         this.soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));
         // View changes are posted with runOnUiThread so they run on the UI thread, whichever
         // thread dispatched the action.
         this.getActivity().runOnUiThread(new SoundRestoreRunnable(this));
      } else if(action.equals("ACTION_ONTOUCH")) {
         Bundle bundle = new Bundle();
         bundle.putInt("qian_index", this.qianIndex);
         this.openFragment(bundle);
      } else if(action.equals("ACTION_FLYQIAN_END")) {
         this.getActivity().runOnUiThread(new PromptRunnable(this));
      }

   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.preferences = this.getActivity().getSharedPreferences("hdxlq", Context.MODE_PRIVATE);
      this.animView = (SimpleAnimView)this.findView(R.id.lingqian_play_anim);
      this.drawManager = this.animView.getDrawManager();
      this.drawManager.addElementAsync(new QianScene());
      // The controller wraps the DrawManager that already holds the scene, and it must exist
      // before the button and sound listeners can dispatch through it.
      this.qianController = new ActionManager(this.drawManager);
      this.qianController.addListener(this);
      this.autoShakeButton = (Button)this.findView(R.id.lingqian_auto_shake_qian);
      this.autoShakeButton.setOnClickListener(this);
      this.promptView = (TextView)this.findView(R.id.lingqian_play_prompt);
      // The prompt stays fully visible for 2000 ms and then fades from alpha 1 to 0 over another
      // 2000 ms. PlayAnimationListener hides it at the end, and PromptRunnable can show it again
      // later with new text.
      AlphaAnimation promptAnimation = new AlphaAnimation(1.0F, 0.0F);
      promptAnimation.setStartOffset(2000L);
      promptAnimation.setDuration(2000L);
      promptAnimation.setAnimationListener(new PlayAnimationListener(this));
      this.promptView.startAnimation(promptAnimation);
      this.soundSwitch = (CheckBox)this.findView(R.id.lingqian_sound_switch);
      // Registered last, once rootView and the views exist; onDestroy removes it again.
      this.getFragmentManager().addOnBackStackChangedListener(this);
   }

   @Override
   public void onClick(View v) {
      if(v.getId() == R.id.lingqian_auto_shake_qian) {
         this.qianController.dispatch("ACTION_AUTO_SHAKE_QIAN", (Bundle)null);
         // The button works once: it stops taking clicks and its background dims to alpha 100 of
         // 255, and nothing in this class turns it back on.
         v.setClickable(false);
         v.getBackground().setAlpha(100);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setFloatTop(true);
   }

   @Override
   public void onDestroy() {
      this.getFragmentManager().removeOnBackStackChangedListener(this);
      super.onDestroy();
   }

   @Override
   public void onPause() {
      // The screen stays lit only while this page is resumed.
      this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      super.onPause();
   }

   @Override
   public void onResume() {
      // onBackStackChanged also reaches this when the page returns to the top of its container.
      this.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      super.onResume();
   }
}
