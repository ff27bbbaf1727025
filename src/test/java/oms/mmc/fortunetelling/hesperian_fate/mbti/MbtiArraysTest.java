package oms.mmc.fortunetelling.hesperian_fate.mbti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.hesperian_fate.mbti.data.ResultArrays;
import oms.mmc.fortunetelling.hesperian_fate.mbti.data.SubjectArrays;

/** every question of both tests resolves by name to question, two options and E..P scores; every type has a text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MbtiArraysTest {
    @Test
    public void everyQuestionAndTypeResolves() {
        Application app = RuntimeEnvironment.getApplication();
        int[] counts = {28, 93};
        for (int count : counts) {
            for (int n = 1; n <= count; n++) {
                String[] q = SubjectArrays.getSubjectArray(app, n, count);
                assertEquals(4, q.length);
                assertTrue(q[3].matches("[0-9]{8}#[0-9]{8}"));
            }
        }
        String letters = "EISNTFJP";
        for (int t = 0; t < 16; t++) {
            String type = "" + letters.charAt(t & 1) + letters.charAt(2 + (t >> 1 & 1)) + letters.charAt(4 + (t >> 2 & 1)) + letters.charAt(6 + (t >> 3 & 1));
            assertTrue(type, ResultArrays.getResultArray(app, type)[1].contains(type));
        }
    }
}
