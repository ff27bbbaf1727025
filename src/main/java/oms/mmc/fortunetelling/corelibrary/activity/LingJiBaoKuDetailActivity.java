/*
 * Shows the detail page of one 宝库 app and lets the user download, update or open it. The activity
 * takes the fragment's input from its intent: a bare package name for the view-package action,
 * otherwise a full BaoKuAppInfo parcelable, and it finishes when that input is missing. The
 * fragment builds appInfo in onCreate, creates the BaoKuDownloader and starts a plugin-info
 * request; onViewCreated then binds the views and shows a loading dialog. The operate button acts
 * on appInfo.status, and download events and activity results feed back into the downloader and a
 * rebind of the views.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.corelibrary.baoku.BaoKuAppInfo;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.Calendar;
import com.velviria.core.log.Logger;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.pay.StorageDirs;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.baoku.BaoKuDownloader;
import oms.mmc.fortunetelling.corelibrary.baoku.DownloadCallback;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;

/**
 * 宝库应用
 */
public class LingJiBaoKuDetailActivity extends FragmentDisplayActivity {

    @Override
    public final BaseFragment initFragment() {
        // Stays null when the intent lacks its extra; in that case finish() is called and null is
        // returned.
        BaseFragment fragment = null;

        String action = getIntent().getAction();
        // An intent with this action carries only a package name; any other intent must carry a
        // BaoKuAppInfo under "baokuappinfo".
        if (action != null && "oms.mmc.fortunetelling.ACTION_VIEW_PACKAGENAME".equals(action)) {
            String packageName = getIntent().getStringExtra("packageName");
            if (StringUtils.isEmpty(packageName)) {
                finish();
            } else {
                // Exactly one of the two arguments is non-null, and onCreate reads them in that
                // order.
                fragment = LingJiBaoKuDetailFragment.newInstance(packageName, null);
            }
        } else {
            BaoKuAppInfo appInfo = getIntent().getParcelableExtra("baokuappinfo");
            if (appInfo == null) {
                finish();
            } else {
                fragment = LingJiBaoKuDetailFragment.newInstance(null, appInfo);
            }
        }
        return fragment;
    }

    /**
     * 宝库Fragment
     */
    public static class LingJiBaoKuDetailFragment extends BaseLingJiMMCFragment implements View.OnClickListener,
            DownloadCallback {

        ViewGroup shotContainer;

        private ImageView iconView;

        private TextView titleText;

        private TextView contentText;

        private TextView scoreText;

        private Button operateButton;

        TextView infoText;

        private TextView recommendText;


        /**
         * Set in onCreate; when only a package name was passed, this is a fresh BaoKuAppInfo whose
         * only assigned field is packageName.
         */
        BaoKuAppInfo appInfo;

        /**
         * Pattern read from resources in onCreate, so it is only available after that call.
         */
        String timeFormat;

        /**
         * Created in onCreate with this fragment as its DownloadCallback; its requestCode, context
         * and packageReceiver are also read directly here.
         */
        private BaoKuDownloader baokuManager;

        /**
         * Both keys are always written, one of them possibly null; onCreate uses the package name
         * whenever it is non-empty and ignores the parcelable then.
         */
        public static LingJiBaoKuDetailFragment newInstance(String packageName, Parcelable appInfo) {
            Bundle data = new Bundle();
            data.putString("packageName", packageName);
            data.putParcelable("baokuappinfo", appInfo);
            LingJiBaoKuDetailFragment fragment = new LingJiBaoKuDetailFragment();
            fragment.setArguments(data);
            return fragment;
        }

        @Override
        public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A null root means the layout's own root layout params are not resolved against the
            // container.
            return inflater.inflate(R.layout.lingji_activity_baoku_detail, null);
        }

        LoadingDialog progressDialog;

        @Override
        protected final void onTitleReady(final TextView title) {
            super.onTitleReady(title);
            // Falls back to the app's own name string when appInfo has no name, as happens when
            // only a package name was passed.
            if (!oms.mmc.fortunetelling.baselibrary.util.StringUtils.isEmpty(appInfo.name)) {
                title.setText(appInfo.name);
            } else {
                title.setText(R.string.lingji_app_name);
            }
        }

        @Override
        public final void onUrlReady(String url) {
            // Only events for this page's package refresh the status and rebind; url must be
            // non-null because equals is called on it.
            if (url.equals(appInfo.packageName)) {
                baokuManager.refreshStatus(appInfo);
                bindAppInfo();
            }
        }

        @Override
        public final String getPageName() {
            return null;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Two request codes are handled, 10086 starting a download of appInfo and the
            // downloader's own code starting requestDownload from the returned extras; results
            // that are not RESULT_OK are ignored, and versionCode defaults to 0.
            if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
                baokuManager.download(appInfo);
            } else if (requestCode == baokuManager.requestCode && resultCode == Activity.RESULT_OK) {
                baokuManager.requestDownload(
                        data.getStringExtra("pluginId"),
                        data.getStringExtra("title"),
                        data.getStringExtra("name"),
                        data.getStringExtra("packageName"),
                        data.getIntExtra("versionCode", 0)
                );
            }
        }

        @Override
        public void onClick(View v) {
            if (v == operateButton) {
                // Status values match the button labels set in bindAppInfo: 0 download, 1 update,
                // 2 limited-free and 3 open; any other value does nothing.
                switch (appInfo.status) {
                    case 0:
                    case 1:
                    case 2:
                        // Runtime permissions exist from API 23; below that the download starts
                        // directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The request is made when either permission is missing. Only when both
                            // are granted does the download go ahead.
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                // Request code 1 is the one checked in onRequestPermissionsResult.
                                requestPermissions(
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_PHONE_STATE}, 1);
                            } else {
                                // Storage directories are set up only on this path, after both
                                // permissions are confirmed and before the download starts.
                                StorageDirs.init(getActivity());
                                baokuManager.download(appInfo);
                            }
                        } else {
                            baokuManager.download(appInfo);
                        }
                        break;
                    case 3:
                        // Status 3 means the package can be opened, so it is launched by package
                        // name instead of downloaded.
                        PluginAppController.launchPackage(getActivity(), appInfo.packageName);
                        break;
                }
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Arguments always exist because instances are made through newInstance.
            Bundle data = getArguments();
            String packageName = data.getString("packageName");
            if (!StringUtils.isEmpty(packageName)) {
                appInfo = new BaoKuAppInfo();
                appInfo.packageName = packageName;
            } else {
                appInfo = data.getParcelable("baokuappinfo");
            }

            baokuManager = new BaoKuDownloader(getActivity(), this);

            timeFormat = getString(R.string.lingji_baoku_time_format);

            // The request is sent before any view exists, and it uses the listener field, which is
            // already set because field initialisers run at construction.
            ServerApi.getPluginInfo(appInfo.pluginId, appInfo.packageName, listener);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so that failure is swallowed here.
            try {
                baokuManager.context.unregisterReceiver(baokuManager.packageReceiver);
            } catch (Exception e) {
            }
        }

        /**
         * Built once per fragment and holds a reference to this fragment.
         */
        private ResultCallback<ApiResult> listener = new BaoKuDetailLoadCallback(this);

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // One denied permission shows a toast and stops; when all are granted nothing more
            // happens here, so the download waits for the next tap.
            if (requestCode == 1) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            iconView = (ImageView) view.findViewById(R.id.baoku_icon);
            titleText = (TextView) view.findViewById(R.id.baoku_title_text);
            contentText = (TextView) view.findViewById(R.id.baoku_content);
            scoreText = (TextView) view.findViewById(R.id.baoku_scroe_text);
            operateButton = (Button) view.findViewById(R.id.baoku_operate_button);
            infoText = (TextView) view.findViewById(R.id.baoku_info_text);
            recommendText = (TextView) view.findViewById(R.id.baoku_recommend);
            shotContainer = (ViewGroup) view.findViewById(R.id.baoku_shotscreen_container);

            operateButton.setOnClickListener(this);

            // Needs both the views found above and baokuManager, which exists because onCreate
            // runs before onViewCreated.
            bindAppInfo();

            progressDialog = new LoadingDialog(getActivity());
            progressDialog.dialog.show();

            // The first call has no URL; the fallback branch then passes null to the image loader
            // together with the default icon resource.
            loadIcon(null);
        }

        void loadIcon(String iconurl) {
            getActivity();
            // The lookup is keyed by package name; a registered plugin loads its icon through the
            // controller and iconurl is then unused.
            PlugAppInfo plugAppInfo = PluginAppController.getPluginById(appInfo.packageName);
            Logger.log("LingJiMiaoSuan", "icon url:" + iconurl);
            if (plugAppInfo != null) {
                PluginAppController.loadPluginIcon(getActivity(), iconView, plugAppInfo);
                Logger.log("LingJiMiaoSuan", "icon url:" + plugAppInfo.iconUrl);
            }else {
                Logger.log("LingJiMiaoSuan", "icon url:" + iconurl);
                ImageLoaderHolder.getInstance().displayImage(iconurl, iconView, R.drawable.lingji_default_icon);
            }

        }

        final void bindAppInfo() {
            baokuManager.refreshStatus(appInfo);
            titleText.setText(appInfo.name);
            contentText.setText(appInfo.describe);
            recommendText.setText(appInfo.recommend);
            // Example: limitedFree with points 30 shows "30" struck through, and points 0 shows
            // plain "0". setFlags replaces every flag, so the struck-through text also loses
            // anti-aliasing.
            if (appInfo.limitedFree && appInfo.points != 0) {
                scoreText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                scoreText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
            }
            scoreText.setText(String.valueOf(appInfo.points));

            UserInfo acc = LingJiUserManager.getInstance().getUserInfo();
            switch (appInfo.status) {
                case 0:
                    operateButton.setText(R.string.lingji_baoku_status_download);
                    operateButton.setBackgroundResource(R.drawable.lingji_baoku_download);
                    break;
                case 1:
                    operateButton.setText(R.string.lingji_baoku_status_update);
                    operateButton.setBackgroundResource(R.drawable.lingji_baoku_update);
                    break;
                case 2:
                    operateButton.setText(R.string.lingji_baoku_status_xianmian);
                    operateButton.setBackgroundResource(R.drawable.lingji_baoku_xianmian);
                    break;
                case 3:
                    operateButton.setText(R.string.lingji_baoku_status_open);
                    operateButton.setBackgroundResource(R.drawable.lingji_baoku_open);
                    break;
            }
        }

        /**
         * 将数量转换为区间文字
         */
        static String formatDownloadCount(int count) {
            if (count < 50) {
                return "<50";
            }
            if (count < 100) {
                return "50~100";
            }
            if (count < 500) {
                return "100~500";
            }
            if (count < 1000) {
                return "500~1000";
            }
            if (count < 5000) {
                return "1000~5000";
            }
            if (count < 10000) {
                return "5000~10000";
            }
            if (count < 50000) {
                return "10000~50000";
            }
            if (count < 100000) {
                return "50000~100000";
            }
            if (count < 200000) {
                return ">200000";
            }
            if (count < 500000) {
                return ">500000";
            }
            return ">1000000";
        }

        /**
         * Commas are stripped, the number is parsed as an int and divided by 1024, so "2,048"
         * gives "2.00MB". Text that fails to parse, including values beyond int range, comes back
         * with only the commas removed, and null gives "".
         */
        static String formatSize(String p) {
            if (p == null) {
                return "";
            }
            p = p.replaceAll(",", "");

            try {
                final int s = Integer.parseInt(p);
                final float size = s / (float) 1024;
                p = String.format("%.2fMB", size);
            } catch (Exception e) {
            }

            return p;
        }

        /**
         * Appends "label : value" with TextView.append, so repeated calls build up lines; the
         * caller passes false for the last line to avoid a trailing newline.
         */
        final void appendLine(TextView text, int resId, String value, boolean append) {
            String v = getString(resId) + " : " + value;
            if (append) {
                v += "\n";
            }
            text.append(v);
        }

        /**
         * s must take three integer arguments in the order year, month, day; one is added to the
         * month because Calendar.MONTH counts from 0, so January becomes 1.
         */
        public static String formatDate(Calendar sdf, String s) {
            int year = sdf.get(Calendar.YEAR);
            int month = sdf.get(Calendar.MONTH) + 1;
            int day = sdf.get(Calendar.DAY_OF_MONTH);
            return String.format(s, year, month, day);
        }
    }
}
