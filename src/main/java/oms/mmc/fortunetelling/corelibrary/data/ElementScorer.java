/*
 * Scores five elements for a two-row chart and returns the index of the lowest-scoring element in
 * the weaker of two groups. Row 0 holds stem indices 0–9 and row 1 holds branch indices 0–11.
 * chart[1][1] selects the weight column for every lookup. Each visible stem, and each stem hidden
 * in a branch as listed in elementSlots, adds its weight to the total of element index/2. The
 * totals are then split into two groups keyed on the third stem's element.
 */
package oms.mmc.fortunetelling.corelibrary.data;

public final class ElementScorer
{
  private static final int[] branchElements;
  /**
   * For each of the 12 branches, this lists the stems hidden in it. Each row's length must equal
   * the number of slot rows stemWeights has for that branch, because dominantIndex indexes both in
   * parallel.
   */
  public static final int[][] elementSlots;
  /**
   * Indexed as [center branch][stem]. Example: stem 3 with center branch 2 gives
   * elementWeights[2][3] = 1.2.
   */
  private final float[][] elementWeights = { { 1.2F, 1.2F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.2F, 1.2F }, { 1.06F, 1.06F, 1.0F, 1.0F, 1.1F, 1.1F, 1.14F, 1.14F, 1.1F, 1.1F }, { 1.14F, 1.14F, 1.2F, 1.2F, 1.06F, 1.06F, 1.0F, 1.0F, 1.0F, 1.0F }, { 1.2F, 1.2F, 1.2F, 1.2F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F }, { 1.1F, 1.1F, 1.06F, 1.06F, 1.1F, 1.1F, 1.1F, 1.1F, 1.04F, 1.04F }, { 1.0F, 1.0F, 1.14F, 1.14F, 1.14F, 1.14F, 1.06F, 1.06F, 1.06F, 1.06F }, { 1.0F, 1.0F, 1.2F, 1.2F, 1.2F, 1.2F, 1.0F, 1.0F, 1.0F, 1.0F }, { 1.04F, 1.04F, 1.1F, 1.1F, 1.16F, 1.16F, 1.1F, 1.1F, 1.0F, 1.0F }, { 1.06F, 1.06F, 1.0F, 1.0F, 1.0F, 1.0F, 1.14F, 1.14F, 1.2F, 1.2F }, { 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.2F, 1.2F, 1.2F, 1.2F }, { 1.0F, 1.0F, 1.04F, 1.04F, 1.14F, 1.14F, 1.16F, 1.16F, 1.06F, 1.06F }, { 1.2F, 1.2F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.14F, 1.14F } };
  /**
   * Kept by reference from the constructor, so later changes to the caller's array change what
   * dominantIndex computes.
   */
  private int[][] chart;
  /**
   * Indexed as [branch][hidden slot][center branch], with slot order matching elementSlots.
   * Example: branch 2 under center 2 gives 0.36 for slot 0 (stem 2) and 0.798 for slot 1 (stem 0).
   */
  private final float[][][] stemWeights = { { { 1.2F, 1.1F, 1.0F, 1.0F, 1.04F, 1.06F, 1.0F, 1.0F, 1.2F, 1.2F, 1.06F, 1.14F } }, { { 0.36F, 0.33F, 0.3F, 0.3F, 0.312F, 0.318F, 0.3F, 0.3F, 0.36F, 0.36F, 0.318F, 0.342F }, { 0.2F, 0.228F, 0.2F, 0.2F, 0.23F, 0.212F, 0.2F, 0.22F, 0.228F, 0.248F, 0.232F, 0.2F }, { 0.5F, 0.55F, 0.53F, 0.5F, 0.55F, 0.57F, 0.6F, 0.58F, 0.5F, 0.5F, 0.57F, 0.5F } }, { { 0.3F, 0.3F, 0.36F, 0.36F, 0.318F, 0.342F, 0.36F, 0.33F, 0.3F, 0.3F, 0.342F, 0.318F }, { 0.84F, 0.742F, 0.798F, 0.84F, 0.77F, 0.7F, 0.7F, 0.728F, 0.742F, 0.7F, 0.7F, 0.84F } }, { { 1.2F, 1.06F, 1.14F, 1.2F, 1.1F, 1.0F, 1.0F, 1.04F, 1.06F, 1.0F, 1.0F, 1.2F } }, { { 0.36F, 0.318F, 0.342F, 0.36F, 0.33F, 0.3F, 0.3F, 0.312F, 0.318F, 0.3F, 0.3F, 0.36F }, { 0.24F, 0.22F, 0.2F, 0.2F, 0.208F, 0.2F, 0.2F, 0.2F, 0.24F, 0.24F, 0.212F, 0.228F }, { 0.5F, 0.55F, 0.53F, 0.5F, 0.55F, 0.6F, 0.6F, 0.58F, 0.5F, 0.5F, 0.57F, 0.5F } }, { { 0.3F, 0.342F, 0.3F, 0.3F, 0.33F, 0.3F, 0.3F, 0.33F, 0.342F, 0.36F, 0.348F, 0.3F }, { 0.7F, 0.7F, 0.84F, 0.84F, 0.742F, 0.84F, 0.84F, 0.798F, 0.7F, 0.7F, 0.728F, 0.742F } }, { { 1.0F, 1.0F, 1.2F, 1.2F, 1.06F, 1.14F, 1.2F, 1.1F, 1.0F, 1.0F, 1.04F, 1.06F } }, { { 0.3F, 0.3F, 0.36F, 0.36F, 0.318F, 0.342F, 0.36F, 0.33F, 0.3F, 0.3F, 0.312F, 0.318F }, { 0.24F, 0.212F, 0.228F, 0.24F, 0.22F, 0.2F, 0.2F, 0.208F, 0.212F, 0.2F, 0.2F, 0.24F }, { 0.5F, 0.55F, 0.53F, 0.5F, 0.55F, 0.57F, 0.6F, 0.58F, 0.5F, 0.5F, 0.57F, 0.5F } }, { { 0.36F, 0.33F, 0.3F, 0.3F, 0.312F, 0.318F, 0.3F, 0.3F, 0.36F, 0.36F, 0.318F, 0.342F }, { 0.7F, 0.798F, 0.7F, 0.7F, 0.77F, 0.742F, 0.7F, 0.77F, 0.798F, 0.84F, 0.812F, 0.7F } }, { { 1.0F, 1.14F, 1.0F, 1.0F, 1.1F, 1.06F, 1.0F, 1.1F, 1.14F, 1.2F, 1.16F, 1.0F } }, { { 0.3F, 0.342F, 0.3F, 0.3F, 0.33F, 0.318F, 0.3F, 0.33F, 0.342F, 0.36F, 0.348F, 0.3F }, { 0.2F, 0.2F, 0.24F, 0.24F, 0.212F, 0.228F, 0.24F, 0.22F, 0.2F, 0.2F, 0.208F, 0.212F }, { 0.5F, 0.55F, 0.53F, 0.5F, 0.55F, 0.57F, 0.6F, 0.58F, 0.5F, 0.5F, 0.57F, 0.5F } }, { { 0.36F, 0.318F, 0.342F, 0.36F, 0.33F, 0.3F, 0.3F, 0.312F, 0.318F, 0.3F, 0.3F, 0.36F }, { 0.84F, 0.77F, 0.7F, 0.7F, 0.728F, 0.742F, 0.7F, 0.7F, 0.84F, 0.84F, 0.724F, 0.798F } } };
  static
  {
    int[][] slots = new int[12][];
    slots[0] = new int[] { 9 };
    slots[1] = new int[] { 9, 7, 5 };
    slots[2] = new int[] { 2, 0 };
    slots[3] = new int[] { 1 };
    slots[4] = new int[] { 1, 9, 4 };
    slots[5] = new int[] { 6, 2 };
    slots[6] = new int[] { 3 };
    slots[7] = new int[] { 3, 1, 5 };
    slots[8] = new int[] { 8, 6 };
    slots[9] = new int[] { 7 };
    slots[10] = new int[] { 7, 3, 4 };
    slots[11] = new int[] { 0, 8 };
    elementSlots = slots;
    int[] branches = new int[12];
    branches[0] = 4;
    branches[1] = 2;
    branches[2] = 0;
    branches[3] = 0;
    branches[4] = 2;
    branches[5] = 1;
    branches[6] = 1;
    branches[7] = 2;
    branches[8] = 3;
    branches[9] = 3;
    branches[10] = 2;
    branches[11] = 4;
    branchElements = branches;
  }

  public ElementScorer(int[][] chart)
  {
    this.chart = chart;
  }

  /**
   * chart[1] needs at least two entries, and this value must lie in 0–11.
   */
  private int centerValue()
  {
    return this.chart[1][1];
  }

  /**
   * chart[0] must hold at least three stems in the range 0–9, and every value in chart[1] must lie
   * in 0–11. Out-of-range values throw ArrayIndexOutOfBoundsException.
   */
  public final int dominantIndex()
  {
    int result = 0;
    float[] stemScores = new float[this.chart[0].length];
    for (int col = 0; col < stemScores.length; col++)
    {
      int stem = this.chart[0][col];
      stemScores[col] = this.elementWeights[centerValue()][stem];
    }
    float[][] hiddenScores = new float[this.chart[1].length][];
    for (int col = 0; col < hiddenScores.length; col++)
    {
      int branch = this.chart[1][col];
      hiddenScores[col] = new float[this.stemWeights[branch].length];
      for (int slot = 0; slot < hiddenScores[col].length; slot++)
        hiddenScores[col][slot] = this.stemWeights[branch][slot][centerValue()];
    }
    
    
    // Map stems and hidden slots to their element (two values per element)
    int[] stemElements = new int[this.chart[0].length];
    for (int col = 0; col < stemElements.length; col++)
      stemElements[col] = (int) (this.chart[0][col] / 2);
    int[][] hiddenElements = new int[this.chart[1].length][];
    for (int col = 0; col < hiddenElements.length; col++)
    {
      int branch = this.chart[1][col];
      hiddenElements[col] = new int[elementSlots[branch].length];
      for (int slot = 0; slot < hiddenElements[col].length; slot++)
        hiddenElements[col][slot] = (int) (elementSlots[branch][slot] / 2);
    }
    
    
    // Total weight per element
    float[] elementTotals = new float[5];
    // Example with center branch 2: stem 3 adds 1.2 to element 1, and branch 2 adds 0.36 to
    // element 1 and 0.798 to element 0.
    for (int col = 0; col < stemElements.length; col++)
      elementTotals[stemElements[col]] = (elementTotals[stemElements[col]] + stemScores[col]);
    for (int col = 0; col < hiddenElements.length; col++)
      for (int slot = 0; slot < hiddenElements[col].length; slot++)
        elementTotals[hiddenElements[col][slot]] = (elementTotals[hiddenElements[col][slot]] + hiddenScores[col][slot]);
    
    // Two element groups, chosen by the element of the third stem
    int[][] groups = null;
    // The first group pairs the third stem's element e with e-1, wrapping 0 to 4, and the second
    // group holds the other three. Example: stem 5 gives element 2, so {2,1} is compared against
    // {3,0,4}. Stems in 0–9 always match a case, so groups is set.
    switch (stemElements[2])
    {
      case 0:
        groups = (new int[][] { { 0, 4 }, { 3, 1, 2 } });
        break;
      case 1:
        groups = (new int[][] { { 1, 0 }, { 3, 4, 2 } });
        break;
      case 2:
        groups = (new int[][] { { 2, 1 }, { 3, 0, 4 } });
        break;
      case 3:
        groups = (new int[][] { { 3, 2 }, { 0, 4, 1 } });
        break;
      case 4:
        groups = (new int[][] { { 4, 3 }, { 0, 1, 2 } });
        break;
    }
    
    // Total weight per group
    float[] groupTotals = new float[groups.length];
    // The group totals are raw sums, so the three-element group is compared against the
    // two-element group without averaging.
    for (int group = 0; group < groups.length; group++)
      for (int slot = 0; slot < groups[group].length; slot++)
        groupTotals[group] = (groupTotals[group] + elementTotals[groups[group][slot]]);
    
    // Take the weaker group, then its element with the lowest total
    int weakGroup;
    // On a tie, group 0 counts as the weaker group.
    if (groupTotals[0] > groupTotals[1])
      weakGroup = 1;
    else
      weakGroup = 0;
    // Any total below 10000 replaces this value at the first element checked. The strict
    // comparison keeps the earlier listed element when two totals tie.
    float lowest = 10000.0F;
    for (int element : groups[weakGroup])
    {
      if (lowest > elementTotals[element])
      {
        lowest = elementTotals[element];
        result = element;
      }
    }
    return result;
  }
}
