package oms.mmc.fortunetelling.corelibrary.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Calendar;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.LingJiBaoKuDetailActivity.LingJiBaoKuDetailFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the plugin detail screen from the API response.
 */
final class BaoKuDetailLoadCallback implements ResultCallback {

    final LingJiBaoKuDetailFragment fragment;

    BaoKuDetailLoadCallback(LingJiBaoKuDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object object) {
        final ApiResult result = (ApiResult) object;

        new StringBuilder("应用详细信息:").append(result.toString());

        // The fragment may already be detached when the response arrives; then nothing is touched,
        // not even the dialog.
        if (fragment.isAdded()) {
            fragment.progressDialog.dialog.dismiss();
            // 获取失败
            if (result.getStatus() != 1) {
                Toast.makeText(fragment.getActivity(), R.string.lingji_baoku_load_error,
                        Toast.LENGTH_LONG).show();
                return;
            }

            try {
                JSONObject content = new JSONObject(result.getContent());
                String appName = content.getString("name");
                String desc = content.getString("detail");

                String iconUrl = content.getString("iconUrl");
                String fileSize = content.getString("size");
                String pointsStr = content.getString("jifen");
                String freeStr = content.getString("xianmian");
                String fileSizeText = LingJiBaoKuDetailFragment.formatSize(fileSize);
                String version = content.getString("vn");
                String versionCode = content.getString("vc");
                // count, ut and categoryId are parsed without a guard, so a non-numeric value
                // throws NumberFormatException, which the JSONException handler does not catch.
                int downloadCount = Integer.parseInt(content.getString("count"));
                long _upadteTime = Long.parseLong(content.getString("ut"));
                int categoryId = Integer.parseInt(content.getString("categoryId"));
                JSONArray images = content.getJSONArray("imgs");

                Calendar updateTime = Calendar.getInstance();
                // ut is in seconds, e.g. 1000 becomes 1000000 ms.
                updateTime.setTimeInMillis(_upadteTime * 1000L);

                String[] categories =
                        fragment.getResources().getStringArray(R.array.LingJi_plugin_category);
                String category = "";
                try {
                    // An out-of-range category id leaves the category empty instead of failing.
                    category = categories[categoryId];
                } catch (Exception e) {
                }

                fragment.infoText.setText("");
                fragment.appendLine(fragment.infoText,
                        R.string.lingji_baoku_category, category, true);
                fragment.appendLine(fragment.infoText,
                        R.string.lingji_baoku_download_count,
                        LingJiBaoKuDetailFragment.formatDownloadCount(downloadCount), true);
                fragment.appendLine(fragment.infoText,
                        R.string.lingji_baoku_size, fileSizeText, true);
                fragment.appendLine(fragment.infoText,
                        R.string.lingji_baoku_version, version, false);
                fragment.infoText.append("    ");
                fragment.appendLine(fragment.infoText,
                        R.string.lingji_baoku_time, LingJiBaoKuDetailFragment.formatDate(updateTime,
                                fragment.timeFormat), false);

                // Unparsable points, free flag or version code fall back to 0, or leave the
                // previous version code.
                int pointsValue = 0;
                int freeValue = 0;
                try {
                    pointsValue = Integer.parseInt(pointsStr);
                } catch (Exception e) {
                }
                try {
                    freeValue = Integer.parseInt(freeStr);
                } catch (Exception e) {
                }
                try {
                    fragment.appInfo.versionCode = Integer.parseInt(versionCode);
                } catch (Exception e) {
                }

                fragment.appInfo.versionName = version;
                // Only a xianmian value of 2 marks the app as limited free.
                fragment.appInfo.limitedFree = freeValue == 2;
                fragment.appInfo.points = pointsValue;
                fragment.appInfo.name = appName;
                fragment.appInfo.describe = desc;

                // A limited-free app that still has a points price gets price type 2.
                if (fragment.appInfo.limitedFree && fragment.appInfo.points != 0) {
                    fragment.appInfo.priceType = 2;
                }
                fragment.bindAppInfo();

                // Each screenshot carries its URL as tag and uses the fragment as click listener;
                // views are appended, so a second response adds duplicates.
                for (int i = 0; i < images.length(); i++) {
                    JSONObject imageInfo = images.getJSONObject(i);
                    String imageUrl = imageInfo.getString("img");
                    ImageView image = new ImageView(fragment.getActivity());
                    image.setTag(imageUrl);
                    image.setOnClickListener(fragment);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ImageLoaderHolder.getInstance().displayImage(imageUrl, image);
                    fragment.shotContainer.addView(image, params);
                }

                fragment.loadIcon(iconUrl);
            } catch (JSONException e) {
                DebugConfig.logError(e.getMessage(), e);
            }
        }
    }


}
