package oms.mmc.fortunetelling.independent.ziwei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts a screen as Android would and follows the screens it starts. */
public final class Screens {

    /** The app signed as the release is (the modules check it) and the person and order stores closed. */
    public static Application signedApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        closeStores();
        return app;
    }

    /** The person and order stores are process-wide singletons: each test opens its own database. */
    public static void closeStores() {
        oms.mmc.user.UserDataManager.closeInstance();
        oms.mmc.order.DatabaseUris.closeInstance();
    }

    /** Creates, starts and resumes the activity the intent names, then lets its background work finish. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        settle();
        return a;
    }

    /** The next screen the activity started, opened; fails when it started none. */
    public static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        return open(i);
    }

    /** The module's home: its entry activity opened as the host opens it, then the screen it forwards to. */
    public static Activity home(Class<? extends Activity> entry, Class<? extends Activity> home) throws Exception {
        Activity a = next(open(new Intent(RuntimeEnvironment.getApplication(), entry)));
        org.junit.Assert.assertEquals(home, a.getClass());
        return a;
    }

    /** Runs the main looper until background tasks have handed back their results. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All visible texts under the view, joined by '|'. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The text is readable on the panel colour: dark words on a light panel. */
    public static boolean readableOn(int panelColor, TextView text) {
        return Color.luminance(panelColor) - Color.luminance(text.getCurrentTextColor()) > 0.5f;
    }

    /** The context's theme (a dialog's) has a light background. */
    public static boolean lightTheme(Context context) {
        TypedValue bg = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, bg, true);
        return Color.luminance(bg.data) > 0.5f;
    }
}
