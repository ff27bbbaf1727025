/*
 * Diagnostics screen with six buttons for driving TinkerPatch by hand: fetch a patch, show load
 * state, fetch dynamic config, clean the patch, show build text and kill the app. Every button
 * routes through one click handler that switches on the view id, and results land in a single
 * shared status text view. The config request is answered asynchronously through a callback that
 * writes back into that view on the UI thread. The load button may first pass through a runtime
 * permission request, finishing in the permission-result method.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tinkerpatch.sdk.TinkerPatch;

import oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.R;

public class PatchMsgActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Package-visible so the config runnables can write into it after an asynchronous reply.
     */
    TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patch);

        Button load = (Button) findViewById(R.id.load);
        Button loadInfo = (Button) findViewById(R.id.load_info);
        Button getConfig = (Button) findViewById(R.id.get_config);
        Button clean = (Button) findViewById(R.id.clean);
        Button buildInfo = (Button) findViewById(R.id.build_info);
        Button killSelf = (Button) findViewById(R.id.kill_self);
        statusView = (TextView) findViewById(R.id.status_info);
        statusView.setText("");

        load.setOnClickListener(this);
        loadInfo.setOnClickListener(this);
        getConfig.setOnClickListener(this);
        clean.setOnClickListener(this);
        buildInfo.setOnClickListener(this);
        killSelf.setOnClickListener(this);
    }

    /**
     * Tags the storage permission request so its result can be matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CODE = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load:
                // Below API 23 permissions are granted at install time, so the fetch can run
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //兼容android6.0 以上系统
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The fetch is deferred; it runs only once the user grants the permission
                        // in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
                    } else {
                        showPid();
                    }
                } else {
                    showPid();
                }
                break;

            case R.id.load_info: {
                StringBuilder loadInfo = new StringBuilder();
                Tinker tinker = Tinker.with(getApplicationContext());
                // When a patch is loaded, the id and message come from the loaded patch's package
                // config; otherwise only the id baked into the manifest is available.
                if (tinker.isTinkerLoaded()) {
                    loadInfo.append(String.format("[patch is loaded] \n"));
                    loadInfo.append(String.format("[TINKER_ID] %s \n", tinker.getTinkerLoadResultIfPresent().getPackageConfigByName("TINKER_ID")));
                    loadInfo.append(String.format("[packageConfig patchMessage] %s \n", tinker.getTinkerLoadResultIfPresent().getPackageConfigByName("patchMessage")));
                    // Rom space is printed with a trailing k, taken as the number the SDK returns.
                    loadInfo.append(String.format("[TINKER_ID Rom Space] %d k \n", tinker.getTinkerRomSpace()));
                } else {
                    loadInfo.append(String.format("[patch is not loaded] \n"));
                    loadInfo.append(String.format("[TINKER_ID] %s \n", ShareTinkerInternals.getManifestTinkerID(getApplicationContext())));
                }

                TextView view = new TextView(this);
                view.setText(loadInfo);
                // The same text goes both to the status view and to the separate text view built
                // below.
                statusView.setText(loadInfo);


                view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setTextColor(0xff000000);
                view.setTypeface(Typeface.MONOSPACE);

                final int padding = 16;
                // setPadding takes pixels, so this is 16 px, not dp, unlike the dip text size
                // above.
                view.setPadding(padding, padding, padding, padding);


                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setView(view);
                break;
            }


            case R.id.get_config: {
                // Returns at once; the result reaches the status view later through ConfigCallback
                // and one of its runnables.
                TinkerPatch.with().fetchDynamicConfig(new ConfigCallback(this), true);

                break;
            }

            case R.id.clean: {
                TinkerPatch.with().cleanPatch();
                // Clears any stale status that described the patch just removed.
                statusView.setText("");
                break;
            }

            case R.id.build_info: {
                // Fixed text; nothing here reads the real build configuration.
                statusView.setText("BuildConfig.VERSION_NAME:2.7.2\nBuildConfig.BASE_INFO:\n\u4fe1\u606f\u5df2\u6e05\u9664");
                break;
            }

            case R.id.kill_self: {
                // Other processes must be killed first, since nothing after killing this process
                // would run.
                ShareTinkerInternals.killAllOtherProcess(getApplicationContext());
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            }

        }
    }

    /**
     * 立即拉取补丁更新，并显示当前进程id
     */
    private void showPid() {
        // Forces a fetch now, ignoring the polling interval.
        TinkerPatch.with().fetchPatchUpdate(true);

        // Shows the pid so a restart after a patch can be spotted by the pid changing.
        statusView.setText(android.os.Process.myPid() + "");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // An empty result array, as when the request is interrupted, is treated the same
                // as a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                } else {
                    showPid();
                }
                break;
        }
    }
}
