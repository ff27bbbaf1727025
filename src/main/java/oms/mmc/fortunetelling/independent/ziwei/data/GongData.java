/*
 * Holds one palace of a chart layer: its index, label, four sihua star slots, its star list and
 * score fields; the pan classes add stars through addStar.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import java.util.ArrayList;
import java.util.List;

public class GongData {
    int index;
    public int gongIndex;
    public String label;
    public Star huaLu;
    public Star huaQuan;
    public Star huaKe;
    public Star huaJi;
    public List<Star> stars;
    public int[] starIndexes;
    public int score;
    public int[] sihuaScores;
    public int majorIndex = -1;

    public GongData(int gongIdx) {
        // Starts as an empty list, so a new palace can be iterated or extended at once.
        this.stars = new ArrayList<>();
        this.gongIndex = gongIdx;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void addStar(Star star) {
        this.stars.add(star);
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getGongIndex() {
        return this.gongIndex;
    }

    /**
     * Returns the live list, so a caller's changes show in the palace.
     */
    public final List<Star> getStars() {
        return this.stars;
    }
}
