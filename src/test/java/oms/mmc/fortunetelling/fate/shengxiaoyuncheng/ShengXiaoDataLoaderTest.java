package oms.mmc.fortunetelling.fate.shengxiaoyuncheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.modul.ShengXiaoData;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.data.ShengXiaoDataLoader;

/** a sign id (1 monkey … 9 rat … 12 rooster) picks that sign's year, 流年 and 12 流月 texts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShengXiaoDataLoaderTest {
    @Test
    public void signIdPicksItsOwnTexts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShengXiaoData rat2017 = ShengXiaoDataLoader.getShengXiaoData(app, 1, 9);
        assertEquals("鼠", rat2017.getShengxiaoName());
        assertTrue(rat2017.getZhengti().contains("2017"));
        assertTrue(ShengXiaoDataLoader.getLiuNianList(app, 4, 1).get(0).contains("属猴"));
        assertEquals(12, ShengXiaoDataLoader.getLiuYueList(app, 3, 12).size());
    }
}
