package oms.mmc.lingqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment.PlayFragment;
import oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment.ResultFragment;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.engine.DrawManager;
import oms.mmc.widget.graphics.engine.MatrixSprite;

/** enter the Guanyin lot, shake the tube with the auto-shake button until a stick flies out, tap it, read its lot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class LotShakeTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Fragment shown(MainActivity entry) {
        return entry.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    // the tube is a SimpleAnimView scene (DrawManager, sprites); the flown stick is a MatrixSprite that takes the tap
    @Test
    public void shakeUntilAStickFliesAndOpenIt() throws Exception {
        SignedPackage.sign(RuntimeEnvironment.getApplication());
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        entry.findViewById(R.id.lingqian_enter_measure).performClick();
        await(() -> shown(entry) instanceof PlayFragment && shown(entry).getView() != null);
        View play = shown(entry).getView();

        SimpleAnimView anim = (SimpleAnimView) play.findViewById(R.id.lingqian_play_anim);
        DrawManager scene = anim.getDrawManager();
        await(() -> {
            try {
                return scene.findElementByTag("flyQianSprite") == null && scene.elements.size() > 20;
            } catch (java.util.ConcurrentModificationException building) {
                return false; // the scene's own thread is still adding its sprites
            }
        });
        // the opening prompt fades out after 4 s and its end hides the prompt view, so shake after that
        View prompt = play.findViewById(R.id.lingqian_play_prompt);
        await(() -> prompt.getVisibility() == View.GONE);
        play.findViewById(R.id.lingqian_auto_shake_qian).performClick();
        // the prompt to tap the stick shows when the flown stick has come to rest
        await(() -> prompt.getVisibility() == View.VISIBLE
                && getString(entry, R.string.lingqian_analysis_qian_prompt).equals(String.valueOf(((android.widget.TextView) prompt).getText())));

        // the view draws the scene's sprites
        final int[] drawn = new int[1];
        anim.draw(new android.graphics.Canvas() {
            @Override
            public void drawBitmap(android.graphics.Bitmap bitmap, android.graphics.Matrix matrix, android.graphics.Paint paint) {
                drawn[0]++;
            }
        });
        assertTrue(drawn[0] > 0);

        int index = scene.<Integer>getAttribute("qian_index");
        assertTrue(index >= 1 && index <= 100);
        float[] at = ((MatrixSprite) scene.findElementByTag("flyQianSprite")).getPosition();
        long t = SystemClock.uptimeMillis();
        anim.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        anim.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        await(() -> shown(entry) instanceof ResultFragment);
        assertEquals(index, shown(entry).getArguments().getInt("qian_index"));
    }

    private static String getString(MainActivity a, int id) {
        return a.getString(id);
    }
}
