package oms.mmc.fortunetelling.tarot.triangle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.widget.ListPickerDialog;
import oms.mmc.fortunetelling.tarot.triangle.c.CardResultTable;
import oms.mmc.fortunetelling.tarot.triangle.d.CardResultDialog;
import oms.mmc.fortunetelling.tarot.triangle.d.DivinePromptDialog;
import oms.mmc.fortunetelling.tarot.triangle.MainActivity;
import oms.mmc.lingji.plug.R;

/** from the tarot entry the reading starts on a picked topic; the auto draw picks three different cards of 22, each upright or reversed, and a turned card shows its reading. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class TarotDrawTest {
    @Test
    public void entryStartsTheReadingAndDrawsThreeDifferentCards() {
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the start button leaves the entry's introduction room on the page
        assertTrue(entry.findViewById(R.id.triangle_group_introduce).getHeight() > 0);
        assertEquals("开始占卜", ((android.widget.TextView) entry.findViewById(R.id.triangle_enter_measure)).getText().toString());
        entry.findViewById(R.id.triangle_enter_measure).performClick();
        ShadowLooper.idleMainLooper();
        PlayFragment play = (PlayFragment) entry.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // the topic picker: "health" (row 1)
        ListPickerDialog topics = (ListPickerDialog) ShadowDialog.getLatestDialog();
        topics.onItemClick(null, null, 1, 1);
        assertEquals(1, play.sortIndex);
        // the scene's first guide asks; with "auto" ticked the app shuffles, cuts and picks
        Bundle guide = new Bundle();
        guide.putString("name", "MainPlayGuide");
        play.onAction("action_guide_onCreate", guide);
        ShadowLooper.idleMainLooper();
        DivinePromptDialog ask = (DivinePromptDialog) ShadowDialog.getLatestDialog();
        ask.getAutoSwitch().setChecked(true);
        ask.continueButton.performClick();
        assertTrue(play.preferences.getBoolean("is_auto_shuffle", false));
        int[][] picked = play.animView.getDrawManager().getAttribute("pick_card_index");
        // turning the second card shows its name, position and the topic's reading of it
        Bundle turned = new Bundle();
        turned.putInt("turn_card_position", 1);
        play.onAction("action_turn_card", turned);
        ShadowLooper.idleMainLooper();
        CardResultDialog result = (CardResultDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertTrue(result.subjectText.getText().toString().contains(entry.getResources().getStringArray(R.array.triangle_card_name)[picked[1][0]]));
        assertEquals(entry.getResources().getStringArray(CardResultTable.resultTable[1][picked[1][1]])[picked[1][0]], result.contentText.getText().toString());
        for (int round = 0; round < 20; round++) {
            play.pickRandomCards();
            int[][] picks = play.animView.getDrawManager().getAttribute("pick_card_index");
            assertEquals(3, picks.length);
            Set<Integer> cards = new HashSet<Integer>();
            for (int[] pick : picks) {
                assertTrue(pick[0] >= 0 && pick[0] < 22);
                assertTrue(pick[1] == 0 || pick[1] == 1);
                cards.add(pick[0]);
            }
            assertEquals(3, cards.size());
        }
    }
}
