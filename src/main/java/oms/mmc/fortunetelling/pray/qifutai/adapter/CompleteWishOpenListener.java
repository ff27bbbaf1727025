/*
 * Opens WishProgressActivity when a completed wish's row is tapped, passing the wish, user, god
 * and user-god ids plus a complete flag that this listener always sets to true.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.activity.WishProgressActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;

final class CompleteWishOpenListener implements View.OnClickListener
{
    final CompleteWishAdapter adapter;
    final CompleteWish completeWish;
    
    CompleteWishOpenListener(CompleteWishAdapter completewishadapter, CompleteWish completewish)
    {
        adapter = completewishadapter;
        completeWish = completewish;
    }
    @Override
    public final void onClick(View view)
    {
        //判断用户神灵库是否存在
        if (WishStore.getUserGod((Context) adapter.context, (long) completeWish.getUsergodid().intValue()) != null)
        {
            // Only reached when WishStore finds the user-god entry, looked up by the int value of
            // usergodid widened to long; if it returns null the tap does nothing.
            Intent localIntent = new Intent(adapter.context, WishProgressActivity.class);
            localIntent.putExtra("wishId", completeWish.getId().intValue());
            localIntent.putExtra("userId", completeWish.getUserid());
            localIntent.putExtra("godId", completeWish.getGodid());
            localIntent.putExtra("usergodId", completeWish.getUsergodid());
            localIntent.putExtra("complete", true);
            // The adapter's context is the hosting activity, as its constructor's cast requires,
            // so the launch needs no new-task flag.
            adapter.context.startActivity(localIntent);

        }
    }
}
