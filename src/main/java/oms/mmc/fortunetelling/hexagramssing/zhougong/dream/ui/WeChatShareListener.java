/*
 * Click handler on an answer row's share button. It sends a snapshot of the row and a text summary
 * to one fixed activity named by an explicit ComponentName. The text goes both in EXTRA_TEXT and
 * in an extra keyed "Kdescription". If building or starting that intent throws, it captures the
 * row again and falls back to ChannelUtils.shareImageFile.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.model.DreamMessage;
import com.velviria.core.share.capture.ShareImageUtils;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.ChannelUtils;

final class WeChatShareListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final DreamMessage message;

    WeChatShareListener(MessageAdapter adapter, DreamMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // The whole row, tagged onto the button by MessageAdapter.
        View viewContainer = (View) view.getTag();

        final String appName = adapter.context.getString(R.string.dream_app_name);
        String title = adapter.context.getString(R.string.dream_share_title);
        String keyword = message.keyword;
        String pre = adapter.context.getString(R.string.dream_mengjian);
        String jie = adapter.context.getString(R.string.dream_yiji);

        String jiexi = message.yiji;
        // Keeps at most 50 characters of yiji. The dots are added even when nothing was cut, so a
        // 30-character yiji yields all 30 characters followed by them.
        String jiexiEnd = jiexi.length() > 50 ? jiexi.substring(0, 50) : jiexi;
        String end = "......";
        String format = adapter.context.getString(R.string.dream_share_text);
        String shareText = String.format(format, pre + keyword + jie + jiexiEnd + end);

        try {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");

            intent.setComponent(componentName);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            // The same share text is repeated under the extra key "Kdescription", alongside
            // EXTRA_TEXT.
            intent.putExtra("Kdescription", shareText);
            intent.setType("image/*");
            // Saves a fresh snapshot of the row to a file and shares it as a file URI.
            Uri uri = Uri.fromFile(ShareImageUtils.saveBitmapToShareFile(adapter.context, ShareImageUtils.getViewBitmap(viewContainer)));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback captures and saves the row again, since the failure may have come
            // before the first file was written.
            ChannelUtils.shareImageFile(adapter.context, ShareImageUtils.saveBitmapToShareFile(adapter.context, ShareImageUtils.getViewBitmap(viewContainer)), appName, title, shareText);
        }
    }
}
