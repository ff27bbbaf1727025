/*
 * Routes a tap on a wish row to the owning fragment. A wish whose id is 0, which WishAdapter
 * labels with qifu_wish_go, opens the make-wish screen for its god and user god. Any other id
 * opens that wish's progress screen with its id, user and god.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;

final class WishActionListener implements View.OnClickListener
{
    final WishAdapter adapter;
    final Wish wish;

    WishActionListener(WishAdapter wishadapter, Wish wish)
    {
        adapter = wishadapter;
        this.wish = wish;
    }

    @Override
    public final void onClick(View view)
    {
        if (wish.getId().intValue() == 0)
        {
            adapter.fragment.openMakeWish(wish.getGodid().intValue(), wish.getUsergodid().longValue());
            return;
        } else
        {
            adapter.fragment.openWishProgress(wish.getId().intValue(), wish.getUserid(), wish.getGodid().intValue());
            return;
        }
    }
}
