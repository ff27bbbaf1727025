/*
 * Click handler on an answer row's share button. It builds a text summary of the dream and hands
 * it, with a snapshot image of the whole row, to ChannelUtils.shareImageFile. Unlike the other
 * share listeners here, it names no target activity and has no fallback path.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui;

import android.view.View;

import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.model.DreamMessage;
import com.velviria.core.share.capture.ShareImageUtils;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.ChannelUtils;

final class GeneralShareListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final DreamMessage message;

    GeneralShareListener(MessageAdapter adapter, DreamMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // MessageAdapter tags each share button with its whole row view, so this is the view that
        // gets captured as the image.
        View viewContainer = (View) view.getTag();

        String pre = adapter.context.getString(R.string.dream_mengjian);
        String keyword = message.keyword;
        String jie = adapter.context.getString(R.string.dream_yiji);
        String jiexi = message.yiji;
        // Keeps at most 50 characters of yiji, and the dots below are added even when nothing was
        // cut.
        String endJiexi = jiexi.length() > 50 ? jiexi.substring(0, 50) : jiexi;
        String end = "......";
        String format = adapter.context.getString(R.string.dream_share_text);
        String shareContent = String.format(format, pre + keyword + jie + endJiexi + end);

        ChannelUtils.shareImageFile(adapter.context, ShareImageUtils.saveBitmapToShareFile(adapter.context, ShareImageUtils.getViewBitmap(viewContainer)), adapter.context.getString(R.string.dream_app_name), adapter.context.getString(R.string.dream_share_title), shareContent);

    }
}
