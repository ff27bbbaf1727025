package oms.mmc.fortunetelling.measuringtools.phone;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.lingji.plug.R;

/** the number without its first two digits, mod 80, picks one "ending|title" verdict. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneIndexTest {
    @Test
    public void indexPicksOneOfEightyVerdicts() {
        assertEquals(78, PhoneIndex.toIndex("13812345678"));
        assertEquals(0, PhoneIndex.toIndex("0900000080"));
        String[] results = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.phone_result);
        assertEquals(80, results.length);
        assertEquals(2, results[78].split("\\|").length);
    }
}
