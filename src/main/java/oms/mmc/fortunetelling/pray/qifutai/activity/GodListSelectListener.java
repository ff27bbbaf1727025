/*
 * Forwards the god id chosen through the add-god callback to the activity's openMakeWish, passing
 * along the activity's current godDialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import oms.mmc.fortunetelling.pray.qifutai.dialog.GodAddListener;

        final class GodListSelectListener
                implements GodAddListener
{
    final GodListActivity activity;

    GodListSelectListener(GodListActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public final void onGodAdd(int godId)
    {
      activity.openMakeWish(godId, activity.godDialog);
    }
  }
