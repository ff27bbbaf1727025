package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * a category's list holds that category's plug-ins from the catalogue (assets/plugins.json:
 * three horoscope plug-ins in category 1, the second), and a row opens its plug-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CateListTest {

    @Test
    public void categoryListsItsPluginsAndOpensOne() throws Exception {
        Intent intent = new Intent().putExtra("category_name", "星座趣测").putExtra("category", "1");
        CateListActivity list = Robolectric.buildActivity(CateListActivity.class, intent).setup().get();
        ListView view = list.findViewById(R.id.lingji_list_view);
        for (int i = 0; i < 100 && view.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(3, view.getAdapter().getCount());

        view.performItemClick(view.getAdapter().getView(0, null, view), 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        List<String> entries = Arrays.asList("oms.mmc.fortunetelling.hesperian_fate.mbti.MainActivity",
                "oms.mmc.fortunetelling.constellation.yuncheng.MainActivity",
                "oms.mmc.fortunetelling.tarot.triangle.MainActivity");
        assertTrue(entries.contains(next.getComponent().getClassName()));
    }
}
