package oms.mmc.lingqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.lingqian.stick.QianStickReader;

/** a drawn lot N is row N+1 of the encrypted GBK lot file, read through the key asset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QianStickReaderTest {

    private static String[] lot(String file, int index, int count) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        QianStickReader reader = new QianStickReader(app, file);
        try {
            assertTrue(reader.advance(index + 1));
            String[] fields = new String[count + 1];
            for (int i = 0; i <= count; i++) fields[i] = reader.getLineAt(i);
            return fields;
        } finally {
            reader.close();
        }
    }

    @Test
    public void guanyinLotHundredHasNineFieldsAndFourPoemLines() throws Exception {
        String[] f = lot("csv/hexagramssign/guanyinqian.csv", 100, 9);
        assertEquals("100", f[0]);
        assertEquals("第一百签", f[1]);
        assertEquals(4, f[4].split(" ").length);
        assertFalse(f[9].isEmpty());
    }

    @Test
    public void mazuHasSixtyLotsAndNoSixtyFirst() throws Exception {
        assertEquals(4, lot("csv/hexagramssign/mazuqian.csv", 60, 5)[4].split("，").length);
        Application app = RuntimeEnvironment.getApplication();
        QianStickReader reader = new QianStickReader(app, "csv/hexagramssign/mazuqian.csv");
        assertFalse(reader.advance(62));
        reader.close();
    }
}
