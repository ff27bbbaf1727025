/*
 * Turns a monthly chart into four percentages in scores, all filled while the constructor runs.
 * The constructor loads three string arrays, then computeScores picks four palaces around the
 * monthly index and walks four related palaces for each. For every palace, scoreStars,
 * scoreYueStars, scoreOtherStars and scoreSihua add points for matching stars. These helpers share
 * the fields weight, weightsInner, weightsOuter and bonus: computeScores sets them before each
 * palace, and bonus collects the part later taken out of the total.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import android.content.Context;

import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuYueComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.lingji.plug.R;

/**
 * Scores four palaces taken from the liu yue (monthly) palace: itself and the palaces at -2, +4 and -4.
 * Each of them is scored over itself, its opposite palace and the palaces at -4 and +4 (三方四正);
 * the result is the percentage of the total that is not counted in {@code bonus}.
 */
public final class ChartScorer {
    private Context context;
    private MingPanLiuYueComponent pan;
    private int baseGong;

    /**
     * Points added per name match: 2 while the first triad palace is scored, 1 for the other
     * three.
     */
    int weight;
    /**
     * Reset to 0 at each slot. It only grows together with an equal rise in the slot's score, so
     * it never exceeds that score.
     */
    int bonus;
    /**
     * Points per sihua type, indexed like sihuaTypes: the outer weights serve modes 2 and 3, the
     * inner weights modes 0 and 1. Both arrays hold four entries, so sihuaTypes may not be longer.
     */
    int[] weightsOuter;
    int[] weightsInner;
    String[] sihuaTypes;
    String[] otherStarNames;
    String[] yueStarNames;

    private final int slotZero = 0;
    private final int slotOne = 1;
    private final int slotTwo = 2;
    private final int slotThree = 3;

    /**
     * One value per slot in the order self, -2, +4, -4. Each lies between 0 and 100 because bonus
     * never exceeds the slot score.
     */
    public int[] scores = new int[4];

    public ChartScorer(Context context, MingPanLiuYueComponent pan) {
        this.context = context;
        this.pan = pan;
        baseGong = this.pan.getLiuYueIndex();
        sihuaTypes = this.context.getResources().getStringArray(R.array.ziwei_sihua_type);
        otherStarNames = this.context.getResources().getStringArray(R.array.ziwei_other_star_names);
        yueStarNames = this.context.getResources().getStringArray(R.array.ziwei_yue_star_names);
        // Must run after the three arrays are loaded, since every scoring helper reads them.
        computeScores();
    }

    /**
     * Adds a multiple of 12 large enough to make the value non-negative, then wraps it into 0..11;
     * for example -2 gives (-2+24)%12 = 10, and 14 gives 182%12 = 2.
     */
    private static int normalizeBranch(int branch) {
        return (branch + 12 * Math.abs(branch)) % 12;
    }

    private int scoreYueStars(List<Star> stars) {
        int score = 0;
        for (int i = 0; i < stars.size(); i++) {
            for (int j = 0; j < yueStarNames.length; j++) {
                if (!stars.get(i).name.equals(yueStarNames[j])) continue;
                score += weight;
                // Only the last two table entries also count toward bonus; with five names, j must
                // be 3 or 4.
                if (j > yueStarNames.length - 3) {
                    bonus += weight;
                }
            }
        }
        return score;
    }

    private int scoreOtherStars(Star star) {
        String starName = star.name;
        int score = 0;
        for (int i = 0; i < otherStarNames.length; i++) {
            if (!otherStarNames[i].equals(starName)) continue;
            score += weight;
            // Matches past the first two entries also go into bonus.
            if (i > 1) {
                bonus += weight;
            }
        }
        return score;
    }

    private int scoreSihua(Star star, int mode) {
        // Mode 0 takes the last character of the star's own name; scoreStars passes the linked
        // star in this mode. The other modes read the star's linkedStar, which must then be
        // non-null.
        String suffix = mode == 0 ? lastChar(star.name) : lastChar(star.linkedStar.name);
        int score = 0;
        for (int i = 0; i < sihuaTypes.length; i++) {
            if (!suffix.equals(sihuaTypes[i])) continue;
            switch (mode) {
                case 0:
                case 1:
                    score += weightsInner[i];
                    // A match on the last sihua type adds the same weight to bonus that it just
                    // added to score.
                    if (i == sihuaTypes.length - 1) {
                        bonus += weightsInner[sihuaTypes.length - 1];
                    }
                    break;
                case 2:
                case 3:
                    score += weightsOuter[i];
                    if (i == sihuaTypes.length - 1) {
                        bonus += weightsOuter[sihuaTypes.length - 1];
                    }
                    break;
            }
        }
        return score;
    }

    /**
     * The name must be non-empty, otherwise substring throws.
     */
    private static String lastChar(String name) {
        return name.substring(name.length() - 1);
    }

    private void computeScores() {
        int self = baseGong;
        // Slot palaces; for example, baseGong 1 gives 1, 11, 5 and 9.
        int[] opposite = new int[]{
                self,
                normalizeBranch(self - 2),
                normalizeBranch(self + 4),
                normalizeBranch(self - 4)
        };

        for (int slot = 0; slot < 4; slot++) {
            int[] targets = this.scores;
            int gongIdx = opposite[slot];
            // bonus belongs to one slot, so it restarts before that slot's four palaces are
            // scored.
            bonus = 0;
            // The palace, its opposite at +6 and the palaces at -4 and +4; for example, gongIdx 11
            // gives 11, 5, 7 and 3.
            int[] triad = new int[]{
                    gongIdx,
                    normalizeBranch(gongIdx + 6),
                    normalizeBranch(gongIdx - 4),
                    normalizeBranch(gongIdx + 4)
            };
            int score = 0;
            for (int k = 0; k < 4; k++) {
                new StringBuilder().append(bonus);
                // the palace itself weighs double
                if (k == 0) {
                    // The helpers called below read these fields instead of taking parameters, so
                    // the fields must be set before each palace is scored.
                    weightsOuter = new int[]{2, 4, 8, 8};
                    weightsInner = new int[]{1, 2, 4, 4};
                    weight = 2;
                } else {
                    weightsOuter = new int[]{1, 2, 4, 4};
                    weightsInner = new int[]{1, 1, 2, 2};
                    weight = 1;
                }

                int gong1 = triad[k];
                GongData gongData1 = pan.getGong(gong1);
                // The natal palace supplies the stars for the sihua and name checks. The monthly
                // palace with the same index supplies the stars matched against the monthly names.
                GongData gongData2 = pan.getLiuYueGong(gong1);
                List<Star> star1 = gongData1.stars;
                List<Star> stars2 = gongData2.stars;
                int s1 = scoreStars(star1);
                int s2 = stars2 != null ? scoreYueStars(stars2) : 0;
                s2 += s1;
                score += s2;

                new StringBuilder("aaaa_\u7b2c").append(gongIdx).append("\u5bab\uff0c").append(k).append("\u4e2a\u4e09\u65b9\u56db\u6b63\u603b\u5206");
                new StringBuilder().append(score);
            }
            new StringBuilder().append(bonus);
            new StringBuilder().append(score);
            // Integer percentage of the points that are not in bonus; for example, score 20 and
            // bonus 5 give (20-5)*100/20 = 75. A slot with no points stays 0 instead of dividing
            // by zero.
            targets[slot] = score != 0 ? (score - bonus) * 100 / score : score;
        }
    }

    private int scoreStars(List<Star> stars) {
        int sum = 0;
        // For each natal star, the decade, year and month layers are searched with the key "sihua"
        // plus its id. Each star found, and the star's own linked star, adds points through
        // scoreSihua in its own mode. The star's name is then checked by scoreOtherStars.
        for (Star star : stars) {
            String key = "sihua" + star.starId;
            Star linked = star.linkedStar;
            Star daxian = pan.findDaXianStar(key);
            Star liunian = pan.findLiuNianStar(key);
            Star liuyue = pan.findLiuYueStar(key);
            int s = 0;
            if (linked != null) s += scoreSihua(linked, 0);
            if (daxian != null) s += scoreSihua(daxian, 1);
            if (liunian != null) s += scoreSihua(liunian, 2);
            if (liuyue != null) s += scoreSihua(liuyue, 3);
            sum += s;
            sum += scoreOtherStars(star);
        }
        return sum;
    }
}
