/*
 * Shared base for the lingqian fragments. On creation it hides the ad and the page top bar, and it
 * keeps the Application for subclasses to use.
 */
package oms.mmc.lingqian.fragment;

import android.app.Application;
import android.os.Bundle;

import oms.mmc.app.fragment.BaseMMCFragment;

public abstract class BaseFragment extends BaseMMCFragment {
   protected Application application;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.hideAd();
      this.pageLayout.setTopBarVisible(false);
      this.application = this.getActivity().getApplication();
   }
}
