package oms.mmc.fortunetelling.hesperian_fate.mbti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.hesperian_fate.mbti.data.ResultArrays;
import oms.mmc.fortunetelling.hesperian_fate.mbti.data.SubjectArrays;
import oms.mmc.fortunetelling.hesperian_fate.mbti.fragment.QuestionFragment;
import oms.mmc.lingji.plug.R;

/** from the first page, 28 answers (one changed after going back) give the type whose letters score higher, ties to I/N/F/P, and its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class MbtiQuestionnaireTest {
    @Test
    public void answersGiveTheHigherScoringType() {
        // from the plug-in's first page: start, then the 28-question test
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        page.findViewById(R.id.kaishi_ceshi_button_index).performClick();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.ceshi_28_questions_button_select).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof QuestionFragment);
        ViewFlipper flipper = (ViewFlipper) page.findViewById(R.id.question_viewFlipper_question);
        for (int n = 1; n <= 28; n++) {
            // tapped as the user does: the answer buttons (ids 0 and 1) sit in the question's group
            flipper.getCurrentView().findViewById(0).performClick();
            if (n == 5) {
                page.findViewById(R.id.pre_question_button_question).performClick();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                flipper.getCurrentView().findViewById(1).performClick();
            }
        }
        int[] sum = new int[8];
        for (int n = 1; n <= 28; n++) {
            String digits = SubjectArrays.getSubjectArray(page, n, 28)[3].split("#")[n == 5 ? 1 : 0];
            for (int k = 0; k < 8; k++) sum[k] += digits.charAt(k) - '0';
        }
        String type = (sum[1] >= sum[0] ? "I" : "E") + (sum[3] >= sum[2] ? "N" : "S") + (sum[5] >= sum[4] ? "F" : "T") + (sum[7] >= sum[6] ? "P" : "J");
        assertEquals(type, ((TextView) page.findViewById(R.id.type_of_question_textView_result)).getText().toString());
        assertEquals(ResultArrays.getResultArray(page, type)[1], ((TextView) page.findViewById(R.id.result_of_question_textView_result)).getText().toString());
    }
}
