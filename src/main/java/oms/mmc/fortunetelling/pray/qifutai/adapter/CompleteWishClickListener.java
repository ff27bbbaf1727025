/*
 * Handles a tap on a completed wish's god image: the wish's god id goes into a result Intent under
 * "userGodId", result code 100 is set on the adapter's hosting activity, and that activity
 * finishes, so whatever started it receives the god id.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;

final class CompleteWishClickListener implements View.OnClickListener
{
    final CompleteWishAdapter adapter;
    final CompleteWish completeWish;

    CompleteWishClickListener(CompleteWishAdapter completewishadapter, CompleteWish completewish)
    {
        adapter = completewishadapter;
        completeWish = completewish;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.putExtra("userGodId", completeWish.getGodid());
        adapter.activity.setResult(100, intent);
        adapter.activity.finish();
    }
}
