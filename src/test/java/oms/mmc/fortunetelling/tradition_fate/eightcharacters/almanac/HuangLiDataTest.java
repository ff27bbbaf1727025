package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.huangli.core.HuangLiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;

import oms.mmc.fortunetelling.independent.ziwei.SignedPackage;

/** The HuangLi model as the daily fortune builds it, over the module's own almanac data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuangLiDataTest {

    // a day's yi/ji is the data line of its 建除 star; a 岁破 day advises nothing
    @Test
    public void yiJiComeFromTheLineOfTheDaysStar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        HuangLiDataProvider data = new HuangLiDataProvider(app);
        String first = new BufferedReader(new InputStreamReader(data.openStream("yiji.txt"), "UTF-8")).readLine().trim();
        Calendar c = Calendar.getInstance();
        c.clear();
        // 2024-01-01 甲子日 in 子月: 建
        c.set(2024, Calendar.JANUARY, 1, 10, 0);
        HuangLi day = HuangLiFactory.createWithDataSource(0, data).getHuangLi(c);
        assertEquals(0, day.jianchu);
        assertEquals(first, day.yidata + "|" + day.jidata);
        // 2024-01-10 癸酉日 in the 癸卯 year (立春 not passed): 岁破
        c.set(2024, Calendar.JANUARY, 10, 10, 0);
        assertEquals(HuangLiFactory.YIJI.SUIPO, HuangLiFactory.createWithDataSource(0, data).getHuangLi(c).yidata);
    }
}
