/*
 * Handles the server reply to a wish-wall bless request sent by WishAddClickListener. On code 1 it
 * increments the model's vote count and records the wish id as blessed in the fragment's
 * preferences, so later taps are refused. Then, if the fragment is still added, it either animates
 * the matching visible row or refreshes the whole list. Any other code changes nothing.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.WishModel;
import oms.mmc.util.DebugConfig;

final class WishAddCallback implements ResultCallback {
    final WishAddClickListener parent;
    final WishModel model;
    /**
     * Adapter position of the blessed wish; it is matched against each visible row button's
     * Integer tag.
     */
    final int position;

    WishAddCallback(WishAddClickListener wishAddClickListener, WishModel wishModel, int i) {
        this.parent = wishAddClickListener;
        this.model = wishModel;
        this.position = i;
    }

    @Override
    public final void onResult(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (DebugConfig.DEBUG) {
            new StringBuilder("wish onAdd :").append(apiResult.toString());
        }
        if (apiResult.getCode() == 1) {
            // The vote count is kept as a string, so "7" becomes 8. That value is stored back in
            // the model and handed to the animation listener for display.
            int votes = Integer.parseInt(this.model.getVote()) + 1;
            this.model.setVote(String.valueOf(votes));
            // SharedPreferences.commit writes synchronously, so the blessed flag is saved before
            // any view work starts.
            this.parent.adapter.fragment.prefs.edit().putBoolean(this.model.getId(), true).commit();
            if (this.parent.adapter.fragment.isAdded()) {
                // 在可见的列表项中查找对应位置，找到则播放加持动画，否则刷新整个列表
                int i = 0;
                // Only rows currently attached to the ListView are scanned. Each child's tag is
                // the WishViewHolder set in WishWallAdapter.getView.
                while (i < this.parent.adapter.fragment.listView.getChildCount()) {
                    WishViewHolder wishViewHolder = (WishViewHolder) this.parent.adapter.fragment.listView.getChildAt(i).getTag();
                    if (this.position == ((Integer) wishViewHolder.addButton.getTag()).intValue()) {
                        View view = wishViewHolder.addVoteView;
                        Button button = wishViewHolder.addButton;
                        view.setVisibility(View.VISIBLE);
                        Animation loadAnimation = AnimationUtils.loadAnimation(this.parent.adapter.fragment.context, R.anim.lingji_vote_animal);
                        loadAnimation.setAnimationListener(new WishAddAnimationListener(this, button, votes, view));
                        view.startAnimation(loadAnimation);
                        // Returning here skips notifyDataSetChanged. A rebind would run getView,
                        // which hides addVoteView and would cut the animation short.
                        return;
                    }
                    i++;
                }
                // No visible row shows this wish, so a full rebind lets the new count appear once
                // the row is bound again.
                this.parent.adapter.notifyDataSetChanged();
            }
        }
    }
}
