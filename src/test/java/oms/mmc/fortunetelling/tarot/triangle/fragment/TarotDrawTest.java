package oms.mmc.fortunetelling.tarot.triangle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.tarot.triangle.MainActivity;
import oms.mmc.lingji.plug.R;

/** PL-35 / PL-36: from the tarot entry the reading starts; the (auto) draw picks three different cards of 22, each upright or reversed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class TarotDrawTest {
    @Test
    public void entryStartsTheReadingAndDrawsThreeDifferentCards() {
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        entry.findViewById(R.id.triangle_enter_measure).performClick();
        ShadowLooper.idleMainLooper();
        PlayFragment play = (PlayFragment) entry.getSupportFragmentManager().findFragmentById(R.id.main_container);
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
