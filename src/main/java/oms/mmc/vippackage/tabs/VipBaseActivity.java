package oms.mmc.vippackage.tabs;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import oms.mmc.app.fragment.TopBarActivity;

/**
 * Base for the VIP tab activities; it keeps the support fragment manager once creation has run.
 */
public class VipBaseActivity extends TopBarActivity {

    protected FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
    }
}
