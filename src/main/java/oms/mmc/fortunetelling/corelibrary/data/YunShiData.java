/*
 * Holds the inputs that the scorer and pickers share: the time taken at construction, a context,
 * and birth and target values split into a stem row (0) and a branch row (1). It also holds a
 * cycle index derived from the target values. The static getters take the instance and return the
 * stored objects themselves, so callers see and can change the same state. YunShiScorer indexes
 * the score tables kept here.
 */
package oms.mmc.fortunetelling.corelibrary.data;

import android.content.Context;

import java.util.Calendar;

import oms.mmc.app.almanac.AlmanacCalculator;
import oms.mmc.app.almanac.AlmanacDetail;
import oms.mmc.numerology.Lunar;

public final class YunShiData {
  /**
   * Thresholds in descending order; buildPingYuText uses the position of the first one the overall
   * score reaches as its comment index.
   */
  static final int[] scoreLevels = new int[]{95, 90, 85, 80, 75, 70, 55, 50};
  private static final int[] monthSigns = new int[]{0, 0, 1, 1, 0, 0, 1, 0, 1, 1, 0, 1};
  private static final int[][] scoreMatrix = new int[][]{
      new int[]{85, 50, 85, 95, 85, 55, 75, 50, 95, 50},
      new int[]{85, 50, 55, 95, 50, 50, 75, 75, 85, 50},
      new int[]{85, 75, 50, 90, 80, 95, 55, 55, 90, 75},
      new int[]{90, 70, 80, 95, 95, 95, 90, 50, 95, 50},
      new int[]{95, 85, 75, 95, 95, 85, 95, 90, 95, 75},
      new int[]{85, 50, 90, 95, 90, 95, 80, 85, 95, 55},
      new int[]{95, 85, 50, 95, 95, 95, 90, 55, 95, 55},
      new int[]{85, 80, 50, 80, 95, 80, 50, 50, 95, 80},
      new int[]{90, 90, 50, 95, 55, 90, 95, 95, 85, 85},
      new int[]{85, 50, 55, 55, 98, 95, 80, 50, 80, 55}};
  private static final int[][] elementMatrix = new int[][]{
      new int[]{5, 2, 4, 4, 2, 3, 3, 2, 1, 1, 2, 5},
      new int[]{1, 3, 5, 5, 3, 4, 4, 3, 2, 2, 3, 1},
      new int[]{2, 4, 1, 1, 4, 5, 5, 4, 3, 3, 4, 2},
      new int[]{3, 5, 2, 2, 5, 1, 1, 5, 4, 4, 5, 3},
      new int[]{4, 1, 3, 3, 1, 2, 2, 1, 5, 5, 1, 4}};
  private static final int[][] pairMatrix = new int[][]{
      new int[]{1, 1, 4, 4, 5, 5, 3, 3, 2, 2},
      new int[]{3, 3, 2, 2, 1, 1, 5, 5, 4, 4}};
  private static final int[] stemIndexA = new int[]{1, 1, 2, 2, 5, 5, 4, 4, 3, 3};
  private static final int[] stemIndexB = new int[]{2, 2, 1, 1, 4, 4, 5, 5, 3, 3};
  /**
   * Two rows of ten, indexed first by the clamped daily index and then by a ShiShenTable index.
   */
  private static final int[][] scoreMatrix2 = new int[][]{
      new int[]{55, 50, 80, 85, 95, 90, 75, 70, 65, 60},
      new int[]{75, 70, 60, 65, 55, 50, 95, 90, 85, 80}};
  /**
   * Base values for the health score, indexed like a scoreMatrix2 row.
   */
  private static final int[] scoreRow = new int[]{55, 50, 60, 65, 95, 90, 85, 80, 75, 70};
  /**
   * Base values for the career score, indexed the same way.
   */
  private static final int[] scoreRow2 = new int[]{65, 60, 50, 55, 85, 80, 95, 90, 75, 70};
  /**
   * Set to the moment of construction; every date-based result reads it except the lunar-day
   * adjustment.
   */
  private Calendar calendar;
  private Context context;
  private int cycleIndex;
  private int[][] birthStemBranch;
  int[][] targetStemBranch;

  /**
   * Both arrays need at least four entries, and entry i fills column i. Column 2 is the one the
   * scorer, calculator and picker read.
   */
  public YunShiData(Context context, int[] birthArray, int[] targetArray) {
    calendar = Calendar.getInstance();
    this.context = context;
    birthStemBranch = new int[2][4];
    targetStemBranch = new int[2][4];
    for (int i = 0; i < 4; ++i) {
      birthStemBranch[0][i] = Lunar.getTianGanIndex(birthArray[i]);
      birthStemBranch[1][i] = Lunar.getDiZhiIndex(birthArray[i]);
      targetStemBranch[0][i] = Lunar.getTianGanIndex(targetArray[i]);
      targetStemBranch[1][i] = Lunar.getDiZhiIndex(targetArray[i]);
    }

    ElementScorer scorer = new ElementScorer(targetStemBranch);
    // MascotPicker multiplies this by five to pick a block of entries.
    cycleIndex = scorer.dominantIndex();
  }

  public static Context getContext(YunShiData data) {
    return data.context;
  }

  public static int getCycleIndex(YunShiData data) {
    return data.cycleIndex;
  }

  public static int[] getMonthSigns() {
    return monthSigns;
  }

  public static int[][] getBirthStemBranch(YunShiData data) {
    return data.birthStemBranch;
  }

  public static Calendar getCalendar(YunShiData data) {
    return data.calendar;
  }

  public static int[] getScoreRow2() {
    return scoreRow2;
  }

  public static int[] getScoreRow() {
    return scoreRow;
  }

  public static int[][] getScoreMatrix2() {
    return scoreMatrix2;
  }

  /**
   * Creates a new AlmanacCalculator on each call and returns the detail's yiStr then jiStr for the
   * stored calendar.
   */
  public final String[] getAlmanacPair() {
    AlmanacCalculator calculator = new AlmanacCalculator(context);
    calculator.calcType = 0;
    calculator.calcYiJi = true;
    AlmanacDetail info = calculator.getDayDetail(calendar);
    return new String[]{info.yiStr, info.jiStr};
  }
}
