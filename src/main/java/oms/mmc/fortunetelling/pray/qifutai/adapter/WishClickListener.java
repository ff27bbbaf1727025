/*
 * Handles a tap on a wish's god image: the wish's god id goes into a result Intent under
 * "userGodId", result code 100 is set on the adapter's hosting activity, and that activity
 * finishes.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;

final class WishClickListener implements View.OnClickListener
{
    final WishAdapter adapter;
    final Wish wish;

    WishClickListener(WishAdapter wishadapter, Wish wish1)
    {
        adapter = wishadapter;
        wish = wish1;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.putExtra("userGodId", wish.getGodid());
        adapter.activity.setResult(100, intent);
        adapter.activity.finish();
    }
}
