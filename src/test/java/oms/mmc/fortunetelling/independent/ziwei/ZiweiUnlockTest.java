package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

import oms.mmc.fortunetelling.independent.ziwei.provider.PayItemResolver;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;

/** Which readings a recorded order unlocks; everything else stays locked. */
public class ZiweiUnlockTest {

    @Test
    public void ordersUnlockOnlyTheirOwnReadings() {
        // a two-topic bundle unlocks both topics and nothing more
        String[] bundle = PayItemResolver.getPayItems("hunyinganqingqingshiyefazhan");
        Arrays.sort(bundle);
        assertArrayEquals(new String[]{"hunyin_ganqing", "shiye_fazhan"}, bundle);
        // the two-year bundle unlocks each year
        assertArrayEquals(new String[]{"liunianyuncheng_2014", "liunianyuncheng_2015"},
                PayItemResolver.getPayItems("liunianyuncheng2014_2015"));
        // an unknown order unlocks nothing
        assertEquals(0, PayItemResolver.getPayItems("not-a-product").length);

        PersonInfo person = new PersonInfo("1", "fp", false, "n", 1, 0, 631152000000L);
        assertFalse(person.hasPaid("hunyin_ganqing"));
        for (String code : bundle) {
            person.addPaidCode(code);
        }
        assertTrue(person.hasPaid("hunyin_ganqing"));
        assertFalse(person.hasPaid("caiyun_zhuangkuang"));
        // the built-in example person shows every reading
        assertTrue(new PersonInfo("0", "fp", true, "n", 1, 0, 631152000000L).hasPaid("caiyun_zhuangkuang"));
    }
}
