package oms.mmc.fortunetelling.corelibrary.activity;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.corelibrary.baoku.BaoKuAppInfo;

/**
 * 宝库应用
 */
public class LingJiBaoKuDetailActivity extends FragmentDisplayActivity {

    @Override
    public final BaseFragment initFragment() {
        BaseFragment fragment = null;

        String action = getIntent().getAction();
        // An intent carrying this action must supply a non-empty package name; any other intent
        // must carry a parcelled app info. If either is missing the activity finishes and null is
        // returned.
        if (action != null && "oms.mmc.fortunetelling.ACTION_VIEW_PACKAGENAME".equals(action)) {
            String packageName = getIntent().getStringExtra("packageName");
            if (StringUtils.isEmpty(packageName)) {
                finish();
            } else {
                // Only the package name is passed, so the fragment starts with a bare app info and
                // fills it from the server.
                fragment = LingJiBaoKuDetailActivity$LingJiBaoKuDetailFragment.newInstance(packageName, null);
            }
        } else {
            BaoKuAppInfo appInfo = getIntent().getParcelableExtra("baokuappinfo");
            if (appInfo == null) {
                finish();
            } else {
                fragment = LingJiBaoKuDetailActivity$LingJiBaoKuDetailFragment.newInstance(null, appInfo);
            }
        }
        return fragment;
    }
}
