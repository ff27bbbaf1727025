package oms.mmc.fortunetelling.corelibrary.fragment.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;

/** Set-up the main screen's tab tests share: the main screen opened on one tab, the tab's fragment found. */
public final class MainTabs {

    private MainTabs() {
    }

    /** Opens the main screen past the first-run guide and turns to the tab at page. */
    public static MainActivity open(int page) {
        GenericPrefs.putPreference(RuntimeEnvironment.getApplication(), "lingji_show_first_guide", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) main.findViewById(R.id.view_pager_lingji_mian)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The main screen's fragment of the given type (null if none). */
    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        T found = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
        }
        return found;
    }

    /** Drops the activities started so far (what the main screen opened on its own). */
    public static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the main screen opened on its own
        }
    }
}
