package com.velviria.core.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Log lines carry the "mmc" tag and subtag; when disabled only warnings and errors are printed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggerTest {

    @After
    public void enable() {
        Logger.enabled = true;
    }

    @Test
    public void subtagAndLevels() {
        ShadowLog.clear();
        Logger.log("Lingji", "插件数据有更新");
        Logger.enabled = false;
        Logger.log("Lingji", "hidden");
        Logger.warn("Lingji", "shown");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals(2, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("[mmc][Lingji]插件数据有更新"));
        assertEquals(Log.WARN, logs.get(1).type);
        assertTrue(logs.get(1).msg.startsWith("[mmc][Lingji]shown"));
    }
}
