package oms.mmc.fortunetelling.baselibrary.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import oms.mmc.app.fragment.BaseActivity;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.R;

/**
 * An activity that shows one page fragment in its container (R.id.oms_mmc_base_layout). The page is
 * the subclass's getContentFragment(), else what createFragment() makes; a subclass may set its
 * own layout after super.onCreate as long as it holds the same container.
 */
public class BaseFragmentActivity extends BaseActivity {

    private BaseFragment contentFragment;

    /**
     * Runs first in a subclass's onCreate, before the page is built.
     */
    protected void initBeforeCreate() {
    }

    /**
     * Makes the page; none by default.
     */
    public BaseFragment createFragment() {
        return null;
    }

    public BaseFragment getContentFragment() {
        return contentFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_plug_container_layout);
        if (savedInstanceState != null) {
            return;
        }
        BaseFragment fragment = getContentFragment();
        if (fragment == null) {
            fragment = createFragment();
        }
        contentFragment = fragment;
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.oms_mmc_base_layout, fragment).commit();
        }
    }

    /**
     * A request the activity itself started (the pay page is started with the activity, e.g. 1022/1023)
     * is handed to the page fragment, whose onActivityResult handles it; requests the fragments started
     * are dispatched by FragmentActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) == 0) {
            Fragment page = getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout);
            if (page != null) {
                page.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
