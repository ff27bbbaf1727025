package oms.mmc.fortunetelling.corelibrary.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: starts the app under Robolectric the way Android starts an installed APK.
 * <p>
 * Robolectric creates the manifest's Application; this then launches the manifest's launcher
 * activity (or {@code -Dstart.activity=<class>} with {@code -Dstart.action}, {@code -Dstart.data=<uri>} and
 * {@code -Dstart.extras="key=value;n:int=1;flag:boolean=true"}), runs the main looper and follows
 * every activity the app starts until the screen settles, taps through the first-run guide as a user
 * would ({@code -Dstart.tap=<id>,...}), then (with {@code -Dstart.plugin=<name>})
 * opens a plug-in by name through {@code PluginAppController.openPluginByName} and follows again.
 * It prints the visible texts of the top window and writes a PNG ({@code -Dstart.png}, default
 * {@code target/start.png}).
 * <p>
 * The host's part only: as Android does for an installed package, the package gets a signing
 * certificate ({@code src/test/resources/start/host-cert.der}, a debug certificate); the device
 * locale is zh-CN; server calls go to the local server replacement when the build has it.
 * <pre>mvn -B -q -o test -Dtest=StartApp [-Dstart.activity=...] [-Dstart.plugin=...]</pre>
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class StartApp {

    /** Idle rounds of 100 ms without a new activity after which the screen counts as settled. */
    private static final int SETTLE_ROUNDS = 30;
    private static final int MAX_ROUNDS = 600;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        giveSigningCertificate(app);
        startLocalServer();
        // Robolectric's vsync moves the clock on by a frame; with nineoldandroids' 10 ms frame delay an endless
        // animation (the talisman page's rating-entry pulse) posts each next frame at "now" and the looper never idles
        com.nineoldandroids.animation.ValueAnimator.setFrameDelay(20);

        Intent intent = firstIntent(app);
        launch(intent);
        settle();
        tapThrough(app);

        String plugin = System.getProperty("start.plugin", "");
        if (!plugin.isEmpty()) {
            Class<?> controller = Class.forName("oms.mmc.fortunetelling.corelibrary.core.PluginAppController");
            Object opened = controller.getMethod("openPluginByName", android.content.Context.class, String.class)
                    .invoke(null, top(), plugin);
            System.out.println("[start] openPluginByName(" + plugin + ") = " + opened);
            settle();
            tapThrough(app);
        }

        Activity top = top();
        System.out.println("[start] screen: " + top.getClass().getName());
        View root = top.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[start] dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        writePng(root, new File(System.getProperty("start.png", "target/start.png")));
    }

    /** The host's part: an installed package carries the certificate it was signed with. */
    private static void giveSigningCertificate(Application app) throws Exception {
        byte[] cert;
        try (InputStream in = StartApp.class.getResourceAsStream("/start/host-cert.der")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            cert = out.toByteArray();
        }
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(cert)};
    }

    /**
     * The app's server calls go to the local server replacement (stubs/server), when it is built:
     * started on a free port and handed to the app's base-URL setting.
     */
    private static void startLocalServer() throws Exception {
        Class<?> server;
        try {
            server = Class.forName("server.LocalServer");
        } catch (ClassNotFoundException e) {
            System.out.println("[start] no local server in this build: server calls go to the default base URL");
            return;
        }
        Object running = server.getMethod("start", int.class).invoke(null, 0);
        String base = (String) server.getMethod("baseUrl").invoke(running);
        System.setProperty("lingji.api.base", base);
        Class.forName("oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig").getMethod("setBaseUrl", String.class).invoke(null, base);
        System.out.println("[start] local server: " + base);
    }

    private static Intent firstIntent(Application app) {
        String cls = System.getProperty("start.activity", "");
        Intent intent;
        if (cls.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                throw new IllegalStateException("the manifest declares no MAIN/LAUNCHER activity");
            }
        } else {
            intent = new Intent();
            intent.setClassName(app.getPackageName(), cls);
        }
        String action = System.getProperty("start.action", "");
        if (!action.isEmpty()) {
            intent.setAction(action);
        }
        String data = System.getProperty("start.data", "");
        if (!data.isEmpty()) {
            intent.setData(android.net.Uri.parse(data));
        }
        String extras = System.getProperty("start.extras", "");
        for (String pair : extras.split(";")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1);
            String type = "";
            int colon = key.indexOf(':');
            if (colon > 0) {
                type = key.substring(colon + 1);
                key = key.substring(0, colon);
            }
            if ("int".equals(type)) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if ("long".equals(type)) {
                intent.putExtra(key, Long.parseLong(value));
            } else if ("boolean".equals(type)) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (ri == null || ri.activityInfo == null || !app.getPackageName().equals(ri.activityInfo.packageName)) {
                System.out.println("[start] no activity of this app handles " + intent);
                return;
            }
            component = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            intent.setComponent(component);
        }
        System.out.println("[start] launch: " + component.getClassName()
                + (intent.getAction() != null ? " action=" + intent.getAction() : "")
                + (intent.getExtras() != null ? " extras=" + intent.getExtras() : ""));
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> prev = stack.get(stack.size() - 1);
            if (!prev.get().isFinishing()) {
                prev.pause().stop();
            }
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        controller.setup();
    }

    /**
     * Goes on as a user would: taps each view named in {@code -Dstart.tap} (ids, comma-separated;
     * by default the first-run guide's start button) while the top screen or its dialog shows it; again
     * after {@code -Dstart.plugin} has opened the module.
     */
    private void tapThrough(Application app) throws Exception {
        for (String name : System.getProperty("start.tap", "lingji_guide_start").split(",")) {
            int id = app.getResources().getIdentifier(name.trim(), "id", app.getPackageName());
            View view = id == 0 ? null : top().findViewById(id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if ((view == null || !view.isShown()) && id != 0 && dialog != null && dialog.isShowing()) {
                view = dialog.findViewById(id);
            }
            if (view != null && view.isShown()) {
                System.out.println("[start] tap: " + name.trim());
                view.performClick();
                settle();
            }
        }
    }

    /** Runs the main looper and follows started activities until nothing new happens. */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int quiet = 0;
        for (int round = 0; round < MAX_ROUNDS && quiet < SETTLE_ROUNDS; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50); // real time for the pages' background loads
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                quiet = 0;
                launch(next);
                continue;
            }
            dropFinished();
            quiet++;
        }
    }

    private void dropFinished() {
        for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                stack.remove(i);
                if (i == stack.size() && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + file.getPath() + " (" + w + "x" + h + ")");
    }
}
