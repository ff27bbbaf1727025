/*
 * Handles a tap on a row of the completed-wish list by opening WishCompletedActivity for that
 * wish, with the wish id and owner's user id as extras. When no wishes are loaded, it shows a
 * toast instead.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import oms.mmc.fortunetelling.pray.qifutai.activity.WishCompletedActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;
import oms.mmc.lingji.plug.R;

final class CompletedWishItemClickListener implements AdapterView.OnItemClickListener {
    final WishCompletedFragment fragment;

    CompletedWishItemClickListener(WishCompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int itemIndex, long itemId) {
        // The row position is used directly as an index into completeWishes, so rows must line up
        // with that list. A null or empty list goes to the toast branch.
        if (fragment.completeWishes != null && fragment.completeWishes.size() > 0)
        {
            Intent intent = new Intent(fragment.context, WishCompletedActivity.class);
            // getId() is narrowed with intValue(), so the activity receives wishId as an int
            // extra.
            intent.putExtra("wishId", ((CompleteWish) fragment.completeWishes.get(itemIndex)).getId().intValue());
            intent.putExtra("userId", ((CompleteWish) fragment.completeWishes.get(itemIndex)).getUserid());
            fragment.context.startActivity(intent);
        }else{
            Toast.makeText(fragment.context, R.string.qifu_qingxian_must, Toast.LENGTH_LONG).show();
        }
    }


}
