/*
 * Click handler on an answer row's share button. It sends a snapshot of the row and a text summary
 * to one fixed activity named by an explicit ComponentName, with the default category added. If
 * building or starting that intent throws, it captures the row again and falls back to
 * ChannelUtils.shareImageFile with the same title and text.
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

final class TencentShareListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final DreamMessage message;

    TencentShareListener(MessageAdapter adapter, DreamMessage message) {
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
        // Keeps at most 50 characters of yiji. The dots are added even when nothing was cut, so an
        // 80-character yiji shares its first 50 characters plus the dots.
        String endJiexi = jiexi.length() > 50 ? jiexi.substring(0, 50) : jiexi;
        String end = "......";
        String format = adapter.context.getString(R.string.dream_share_text);
        String shareText = String.format(format, pre + keyword + jie + endJiexi + end);

        try {
            ComponentName componentName = new ComponentName("com.tencent.WBLog", "com.tencent.WBlog.intentproxy.TencentWeiboIntent");
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            // Saves a fresh snapshot of the row to a file and shares it as a file URI.
            Uri uri = Uri.fromFile(ShareImageUtils.saveBitmapToShareFile(adapter.context, ShareImageUtils.getViewBitmap(viewContainer)));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setComponent(componentName);
            // CATEGORY_DEFAULT is added, so the intent only resolves to an activity that declares
            // the default category.
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback captures and saves the row again, since the failure may have come
            // before the first file was written.
            ChannelUtils.shareImageFile(adapter.context, ShareImageUtils.saveBitmapToShareFile(adapter.context, ShareImageUtils.getViewBitmap(viewContainer)), appName, title, shareText);
        }
    }
}
