/*
 * Click handler that opens MingPanAnalysisDetailActivity for the menu fragment's current person.
 * It packs the fragment's menu size and person id into the activity's extras.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;

final class AnalysisDetailClickListener
  implements View.OnClickListener
{
  final MenuFragment menuFragment;

  AnalysisDetailClickListener(MenuFragment paramMenuFragment)
  {
    this.menuFragment = paramMenuFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The extras come from MingPanAnalysisDetailActivity.newArguments, so their keys match what
    // that activity reads. person is dereferenced here, so it must be non-null when the click
    // arrives.
    Bundle localBundle = MingPanAnalysisDetailActivity.newArguments(this.menuFragment.menuSize, this.menuFragment.person.id);
    Intent localIntent = new Intent(this.menuFragment.getActivity(), MingPanAnalysisDetailActivity.class);
    localIntent.putExtras(localBundle);
    this.menuFragment.startActivity(localIntent);
  }
}
