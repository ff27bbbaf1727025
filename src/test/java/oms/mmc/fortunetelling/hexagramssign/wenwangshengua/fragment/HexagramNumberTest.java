package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.lingqian.SignedPackage;
import oms.mmc.lingqian.stick.QianStickReader;

/** PL-6: subject + lucky number → code (remainder·100 + outer·10 + inner), and the poem file holds that code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HexagramNumberTest {
    @Test
    public void codeFromSubjectAndNumberIsInThePoemFile() throws Exception {
        ResultFragment fragment = new ResultFragment();
        fragment.selectPosition = 0;
        fragment.divineNumber = 3;
        assertEquals(377, fragment.computeHexagramNumber());
        fragment.divineNumber = 16;
        // A remainder of 0 counts as 8.
        assertEquals(800 + fragment.computeHexagramNumber() % 100, fragment.computeHexagramNumber());

        Application app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        QianStickReader reader = new QianStickReader(app, "csv/hexagramssign/wenwangqian.csv");
        boolean found = false;
        while (reader.readNext()) {
            if ("377".equals(reader.getLineAt(1))) {
                found = reader.getLineAt(2).split(" ").length >= 4;
                break;
            }
        }
        reader.close();
        assertTrue(found);
    }
}
