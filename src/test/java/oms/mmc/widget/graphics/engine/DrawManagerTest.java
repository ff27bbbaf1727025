package oms.mmc.widget.graphics.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Message;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sprite engine starts its scene tree once it has a size and drives every node through each frame. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawManagerTest {

    static final class RecordingNode extends DrawNode {
        final StringBuilder calls = new StringBuilder();

        @Override
        protected void onStart() {
            calls.append("start ");
        }

        @Override
        protected void clearAll() {
            calls.append("frame ");
        }

        @Override
        protected void release() {
            calls.append("done ");
        }

        @Override
        protected boolean onTouch(MotionEvent event) {
            calls.append("touch ");
            return true;
        }
    }

    private static Message message(int what) {
        Message m = new Message();
        m.what = what;
        return m;
    }

    @Test
    public void nodesStartOnceSizedAndRunEachFrame() {
        DrawManager manager = new DrawManager();
        SpriteGroup group = new SpriteGroup();
        RecordingNode node = new RecordingNode();
        manager.root.addChild(group);

        // no size yet: nothing starts
        manager.handleMessage(message(1002));
        assertEquals(null, group.drawManager);

        manager.setWidth(320);
        manager.setHeight(480);
        manager.handleMessage(message(1002));
        manager.handleMessage(message(1002));
        assertSame(manager, group.drawManager);
        // a node added to a running group is attached and started at once
        group.addChild(node);
        assertSame(manager, node.drawManager);
        assertSame(group, node.parent);

        manager.handleMessage(message(1003));
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertEquals(true, manager.onTouch(down));
        assertEquals("start frame done touch ", node.calls.toString());
        manager.release();
    }

    @Test
    public void nodesAddedAsyncJoinTheScene() throws Exception {
        DrawManager manager = new DrawManager();
        RecordingNode first = new RecordingNode(), second = new RecordingNode();
        manager.addElementAsync(first);
        manager.addElementAsync(second);
        // sized as its view does it, the manager starts and runs the queued adds
        manager.setWidth(320);
        manager.setHeight(480);
        manager.requestRedraw();
        for (int i = 0; i < 100 && manager.root.children.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(java.util.Arrays.asList(first, second), manager.root.children);
        assertEquals("start ", second.calls.toString());
        manager.release();
    }
}
