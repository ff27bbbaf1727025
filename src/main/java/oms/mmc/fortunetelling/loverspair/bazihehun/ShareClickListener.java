/*
 * Shares the result page as an image. It draws the fragment's current view into a bitmap the size
 * of that view. The message names both people and the total score, followed by the default share
 * link, and goes with the bitmap to ChannelUtils.shareBitmap.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import oms.mmc.lingji.plug.R;
import oms.mmc.util.ChannelUtils;

final class ShareClickListener implements View.OnClickListener {
    final BazihehunResultFragment owner;

    ShareClickListener(BazihehunResultFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        BazihehunResultFragment f = owner;

        View root = f.getView();
        root.setDrawingCacheEnabled(true);

        String subject = f.getString(R.string.bazihehun_app_name);
        String text = f.getString(R.string.bazihehun_shared_msg, f.malePerson.getName(), f.femalePerson.getName(), f.totalScore);
        text = text + f.getString(R.string.lingji_share_default_load_url);

        FragmentActivity context = f.getActivity();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        Bitmap.Config config = Bitmap.Config.RGB_565;
        // The bitmap uses RGB_565, so no alpha channel and 2 bytes per pixel. The view must
        // already be laid out, because zero width or height makes createBitmap throw.
        Bitmap share = Bitmap.createBitmap(root.getWidth(), root.getHeight(), config);
        root.draw(new Canvas(share));
        ChannelUtils.shareBitmap(context, share, format, text, subject, text);
        share.recycle();
    }
}
