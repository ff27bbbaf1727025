package oms.mmc.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** aapt's resource table keeps the first commit's numbers and Robolectric loads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {

    @Test
    public void firstCommitIdsResolveInTheLoadedTable() {
        assertEquals(0x7f0e07b0, oms.mmc.R.id.action0);
        assertEquals(0x7f070d90, com.velviria.mmconline.R.string.app_name);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("app_name", app.getResources().getResourceEntryName(0x7f070d90));
        View v = LayoutInflater.from(app).inflate(oms.mmc.fortunetelling.corelibrary.R.layout.lingji_activity_welcome, null);
        assertNotNull(v);
    }
}
