/*
 * Share button handler for the main screen: it reads the current title and home URL from
 * LingHitFragment's static getters and passes them, with the app icon decoded from resources, to
 * LingjiShareHelper.shareWithView.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.graphics.BitmapFactory;
import android.view.View;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.ui.LingjiShareHelper;
import oms.mmc.fortunetelling.corelibrary.fragment.main.LingHitFragment;

final class MainShareClickListener implements View.OnClickListener {
  MainShareClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    String title = LingHitFragment.getTitleText();
    String url = LingHitFragment.getHomeUrl();
    LingjiShareHelper.shareWithView(activity, "", title, url,
        BitmapFactory.decodeResource(activity.getResources(), R.drawable.lingji_icon), null, 0, null);
  }

  final MainActivity activity;
}
