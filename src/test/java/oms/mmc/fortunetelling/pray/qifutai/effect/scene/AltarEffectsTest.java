package oms.mmc.fortunetelling.pray.qifutai.effect.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.fragment.AltarLampShownTest;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.engine.DrawManager;
import oms.mmc.widget.graphics.engine.RemoveElementTask;

/** with incense and lamp lit, the altar scene adds smoke, candle and lamp flames at the measured points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AltarEffectsTest {

    @Test
    public void litIncenseAndLampAddSmokeAndFlames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DrawManager stage = new DrawManager();
        stage.setContext(app);
        stage.width = 1080;
        stage.height = 1920;
        stage.putAttribute("shangXiang_xiangLuPoint", new int[] {540, 1200});
        stage.putAttribute("shangXiang_laZhuPoint0", new int[] {300, 1250});
        stage.putAttribute("shangXiang_laZhuPoint1", new int[] {780, 1250});
        stage.putAttribute("shangXiang_dengPoint", new int[] {540, 1000});
        Message start = new Message();
        start.what = 1002;
        stage.handleMessage(start);

        EffectScene scene = new EffectScene();
        scene.incenseOn = 1;
        scene.lampOn = 1;
        new RemoveElementTask(stage, scene).run();
        for (int i = 0; i < 250 && (scene.children.size() < 3 || stage.getElementCount() < 6); i++) {
            Thread.sleep(20);
        }

        assertEquals(3, scene.children.size());
        // 3 smoke plumes, 2 candle flames, 1 lamp flame
        assertEquals(6, stage.getElementCount());
        Message frame = new Message();
        frame.what = 1000;
        stage.handleMessage(frame);
        stage.drawElements(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        stage.release();
    }

    /** On the altar page the effect view spans the altar it draws on, so its stage starts. */
    @Test
    @Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
    public void theAltarPageStartsItsEffectStage() throws Exception {
        AltarLampShownTest.altarWithGuanyin(1030, 16L);
        MainActivity altar = Robolectric.buildActivity(MainActivity.class).setup().get();
        AltarLampShownTest.dots(altar);
        SimpleAnimView effects = AltarLampShownTest.firstGodPage(altar).findViewById(R.id.qifu_pray_anim);
        // as high as the altar: from above its candles down past its incense burner
        assertEquals(((android.view.View) effects.getParent()).getHeight(), effects.getHeight());
        for (int i = 0; i < 100 && !effects.getDrawManager().running; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(effects.getDrawManager().running);
    }
}
