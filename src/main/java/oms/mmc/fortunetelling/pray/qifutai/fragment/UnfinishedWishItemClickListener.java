/*
 * Routes a tap on an unfinished-wish row. A wish with id 0 opens the make-wish screen for its god
 * and user-god ids, and any other id opens the wish progress screen.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import oms.mmc.lingji.plug.R;

final class UnfinishedWishItemClickListener implements AdapterView.OnItemClickListener {
    final WishUnfinishedFragment fragment;

    UnfinishedWishItemClickListener(WishUnfinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When no wishes are loaded, the tap only shows a toast. The position indexes directly
        // into wishes.
        if (fragment.wishes != null && fragment.wishes.size() > 0)
        {
            //许愿页
            if (fragment.wishes.get(position).getId() ==0) {
                fragment.openMakeWish(fragment.wishes.get(position).getGodid(), fragment.wishes.get(position).getUsergodid());
            }else{
                fragment.openWishProgress(fragment.wishes.get(position).getId(),fragment.wishes.get(position).getUserid(),fragment.wishes.get(position).getGodid());
            }
        }else{
            Toast.makeText(fragment.context, R.string.qifu_qingxian_must, Toast.LENGTH_LONG).show();
        }
    }
}
