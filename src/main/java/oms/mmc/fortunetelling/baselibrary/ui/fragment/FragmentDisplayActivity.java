/*
 * Activity that hosts one BaseFragment chosen by the launching intent. The static helpers put a
 * fragment class, an argument bundle, and window-flag and theme extras into the intent. onCreate
 * calls loadFragment, which instantiates the class, applies the flags and arguments, and stores
 * the fragment that createFragment returns. Without a class extra, subclasses supply the page
 * through initFragment or createFragment.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.base.BaseFragmentActivity;
import oms.mmc.util.DebugConfig;

public class FragmentDisplayActivity extends BaseFragmentActivity {

    private BaseFragment fragment = null;

    /**
     * Builds the intent without starting it and without a theme extra, so the theme lookup in
     * onCreate gets its default of -1.
     */
    public static Intent createIntent(Context context, Class<?> clazz, Bundle data) {
        final Intent startIntent = new Intent(context, FragmentDisplayActivity.class);
        startIntent.putExtra("display_fragment_data", data);
        startIntent.putExtra("display_fragment_clazz", clazz);
        startIntent.putExtra("display_fragment_window_flag", -1);
        return startIntent;
    }

    public static void startFragmentActivity(Context context, Class<?> clazz, Bundle data) {
        final Intent startIntent = new Intent(context, FragmentDisplayActivity.class);
        startIntent.putExtra("display_fragment_data", data);
        startIntent.putExtra("display_fragment_clazz", clazz);
        startIntent.putExtra("display_fragment_window_flag", -1);
        startIntent.putExtra("display_fragment_theme", -1);
        context.startActivity(startIntent);
    }

    /**
     * Returns true when a fragment is held afterwards; a fragment that is already set is kept, and
     * the intent is not read again.
     */
    private boolean loadFragment() {
        BaseFragment baseFragment = fragment;
        if (baseFragment == null) {
            final Intent intent = getIntent();

            final int flag = intent.getIntExtra("display_fragment_window_flag", -1);
            // -1 means no flags; any other value is ORed into the window's existing flags.
            if (flag != -1) {
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.flags |= flag;
            }

            final Class<?> clazz = (Class<?>) intent.getSerializableExtra("display_fragment_clazz");
            if (clazz == null) {
                // Opened by class name (a module's entry activity): its own initFragment() or
                // createFragment() hook supplies the page.
                BaseFragment hook = initFragment();
                fragment = hook != null ? hook : createFragment();
                return fragment != null;
            }

            // newInstance needs an accessible no-argument constructor. A class that is not a
            // BaseFragment returns false, and any exception is logged and returns false.
            try {
                final Object instance = clazz.newInstance();
                if (instance == null || !(instance instanceof BaseFragment)) {
                    return false;
                }
                baseFragment = (BaseFragment) instance;
            } catch (Exception e) {
                DebugConfig.logError(e.getMessage(), e);
                return false;
            }

            final Bundle bundle = intent.getBundleExtra("display_fragment_data");
            // Arguments are set only when the intent carries a bundle, and before the fragment is
            // stored.
            if (bundle != null) {
                baseFragment.setArguments(bundle);
            }
        }
        fragment = baseFragment;
        return true;
    }

    @Override
    public BaseFragment createFragment() {
        return fragment;
    }

    /**
     * A module's entry activity may give its page here instead of createFragment().
     */
    public BaseFragment initFragment() {
        return null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // On recreation the intent is not parsed again, so fragment stays null here. When there is
        // no saved state and no usable fragment class, the activity finishes right after calling
        // super.onCreate.
        if (savedInstanceState != null || loadFragment()) {
            // The theme is set before super.onCreate so it applies to the views the base creates;
            // -1 leaves the theme unchanged.
            final int themeRes = getIntent().getIntExtra("display_fragment_theme", -1);
            if (themeRes != -1) {
                setTheme(themeRes);
            }
            super.onCreate(savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
            finish();
        }
    }
}
