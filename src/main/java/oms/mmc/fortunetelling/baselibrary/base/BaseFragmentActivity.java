package oms.mmc.fortunetelling.baselibrary.base;

import android.os.Bundle;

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
}
