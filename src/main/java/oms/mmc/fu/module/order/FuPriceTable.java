/*
 * Looks up prices, product codes, product names and payment titles for a LingFu by type, index and
 * pay type. The data sits in nine pairs of tables, one pair per type. Each row is one index, and
 * its three columns follow payType.getValue() 1 to 3. getPrice chooses between the primary and
 * alternate price tables; getProductCode reads the primary name tables and getProductName the
 * alternate ones. type runs from 1 to 9, and index must be below that type's row count or the
 * array lookup throws.
 */
package oms.mmc.fu.module.order;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortune.LingFuListener;
import oms.mmc.fortune.LingFuResourceIds;

public final class FuPriceTable
  implements LingFuListener
{
  /**
   * Odd-numbered tables form the primary set and even-numbered ones the alternate set. Each
   * primary/alternate pair belongs to the same type, and paired price tables have equal row
   * counts.
   */
  private static final String[][] fuNameTable1 = ServiceTable.groupOne;
  private static final String[][] fuNameTable2 = ServiceTable.groupTen;
  /**
   * Type 1 has ten rows. Row i holds the three prices for index i, e.g. row 2 is 12, 25 and 38 for
   * pay values 1, 2 and 3.
   */
  private static final float[][] fuPriceTable1 = { { 19.0F, 48.0F, 38.0F }, { 19.0F, 48.0F, 38.0F }, { 12.0F, 25.0F, 38.0F }, { 19.0F, 48.0F, 38.0F }, { 19.0F, 48.0F, 38.0F }, { 19.0F, 48.0F, 38.0F }, { 19.0F, 38.0F, 38.0F }, { 31.0F, 62.0F, 38.0F }, { 12.0F, 25.0F, 38.0F }, { 19.0F, 38.0F, 38.0F } };
  /**
   * Alternate prices for type 1, in the same shape as fuPriceTable1.
   */
  private static final float[][] fuPriceTable2 = { { 28.0F, 58.0F, 38.0F }, { 28.0F, 58.0F, 38.0F }, { 28.0F, 58.0F, 38.0F }, { 28.0F, 58.0F, 38.0F }, { 28.0F, 58.0F, 38.0F }, { 28.0F, 58.0F, 38.0F }, { 25.0F, 50.0F, 38.0F }, { 38.0F, 76.0F, 38.0F }, { 28.0F, 50.0F, 38.0F }, { 25.0F, 58.0F, 38.0F } };
  private static final String[][] fuNameTable3 = ServiceTable.groupTwo;
  private static final String[][] fuNameTable4 = ServiceTable.groupEleven;
  /**
   * Type 2: seven rows in each price table.
   */
  private static final float[][] fuPriceTable3 = { { 19.0F, 38.0F, 30.0F }, { 31.0F, 62.0F, 38.0F }, { 19.0F, 38.0F, 30.0F }, { 19.0F, 38.0F, 30.0F }, { 19.0F, 38.0F, 30.0F }, { 19.0F, 38.0F, 30.0F }, { 25.0F, 39.0F, 30.0F } };
  private static final float[][] fuPriceTable4 = { { 25.0F, 50.0F, 20.0F }, { 38.0F, 76.0F, 38.0F }, { 25.0F, 50.0F, 20.0F }, { 25.0F, 50.0F, 20.0F }, { 25.0F, 50.0F, 20.0F }, { 25.0F, 50.0F, 20.0F }, { 25.0F, 50.0F, 20.0F } };
  private static final String[][] fuNameTable5 = ServiceTable.groupThree;
  private static final String[][] fuNameTable6 = ServiceTable.groupTwelve;
  /**
   * Type 3: three rows in each price table.
   */
  private static final float[][] fuPriceTable5 = { { 31.0F, 62.0F, 38.0F }, { 12.0F, 25.0F, 38.0F }, { 15.0F, 48.0F, 38.0F } };
  private static final float[][] fuPriceTable6 = { { 38.0F, 76.0F, 38.0F }, { 25.0F, 50.0F, 20.0F }, { 25.0F, 50.0F, 20.0F } };
  private static final String[][] fuNameTable7 = ServiceTable.groupFour;
  private static final String[][] fuNameTable8 = ServiceTable.groupThirteen;
  /**
   * Type 4: six rows in each price table.
   */
  private static final float[][] fuPriceTable7 = { { 12.0F, 25.0F, 30.0F }, { 19.0F, 38.0F, 30.0F }, { 12.0F, 25.0F, 30.0F }, { 19.0F, 38.0F, 30.0F }, { 31.0F, 62.0F, 38.0F }, { 12.0F, 25.0F, 38.0F } };
  private static final float[][] fuPriceTable8 = { { 25.0F, 50.0F, 20.0F }, { 38.0F, 76.0F, 38.0F }, { 28.0F, 58.0F, 20.0F }, { 25.0F, 50.0F, 20.0F }, { 28.0F, 58.0F, 38.0F }, { 25.0F, 50.0F, 20.0F } };
  private static final String[][] fuNameTable9 = ServiceTable.groupFive;
  private static final String[][] fuNameTable10 = ServiceTable.groupFourteen;
  /**
   * Type 5: eight rows in each price table.
   */
  private static final float[][] fuPriceTable9 = { { 12.0F, 25.0F, 30.0F }, { 12.0F, 25.0F, 30.0F }, { 19.0F, 48.0F, 38.0F }, { 12.0F, 25.0F, 30.0F }, { 12.0F, 25.0F, 30.0F }, { 19.0F, 38.0F, 30.0F }, { 12.0F, 25.0F, 30.0F }, { 19.0F, 38.0F, 30.0F } };
  private static final float[][] fuPriceTable10 = { { 25.0F, 50.0F, 20.0F }, { 25.0F, 50.0F, 20.0F }, { 38.0F, 76.0F, 38.0F }, { 25.0F, 30.0F, 20.0F }, { 38.0F, 76.0F, 20.0F }, { 25.0F, 50.0F, 20.0F }, { 25.0F, 50.0F, 20.0F }, { 25.0F, 50.0F, 20.0F } };
  private static final String[][] fuNameTable11 = ServiceTable.groupSix;
  private static final String[][] fuNameTable12 = ServiceTable.groupFifteen;
  /**
   * Type 6: two rows in each price table.
   */
  private static final float[][] fuPriceTable11 = { { 31.0F, 62.0F, 38.0F }, { 19.0F, 48.0F, 38.0F } };
  private static final float[][] fuPriceTable12 = { { 38.0F, 76.0F, 38.0F }, { 25.0F, 50.0F, 38.0F } };
  private static final String[][] fuNameTable13 = ServiceTable.groupSeven;
  private static final String[][] fuNameTable14 = ServiceTable.groupSixteen;
  /**
   * Type 7: six rows in each price table.
   */
  private static final float[][] fuPriceTable13 = { { 25.0F, 25.0F, 38.0F }, { 25.0F, 25.0F, 38.0F }, { 25.0F, 25.0F, 38.0F }, { 25.0F, 30.0F, 38.0F }, { 88.0F, 108.0F, 38.0F }, { 88.0F, 108.0F, 38.0F } };
  private static final float[][] fuPriceTable14 = { { 18.0F, 30.0F, 20.0F }, { 18.0F, 30.0F, 20.0F }, { 18.0F, 30.0F, 20.0F }, { 28.0F, 68.0F, 20.0F }, { 98.0F, 128.0F, 38.0F }, { 98.0F, 128.0F, 38.0F } };
  private static final String[][] fuNameTable15 = ServiceTable.groupEight;
  private static final String[][] fuNameTable16 = ServiceTable.groupSeventeen;
  /**
   * Type 8: two rows in each price table.
   */
  private static final float[][] fuPriceTable15 = { { 19.0F, 38.0F, 30.0F }, { 25.0F, 39.0F, 30.0F } };
  private static final float[][] fuPriceTable16 = { { 25.0F, 38.0F, 20.0F }, { 20.0F, 38.0F, 20.0F } };
  private static final String[][] fuNameTable17 = ServiceTable.groupNine;
  private static final String[][] fuNameTable18 = ServiceTable.groupEighteen;
  /**
   * Type 9: twelve rows in each price table.
   */
  private static final float[][] fuPriceTable17 = { { 25.0F, 39.0F, 30.0F }, { 25.0F, 39.0F, 30.0F }, { 25.0F, 39.0F, 30.0F }, { 25.0F, 39.0F, 30.0F }, { 25.0F, 39.0F, 30.0F }, { 25.0F, 39.0F, 30.0F }, { 25.0F, 39.0F, 30.0F }, { 25.0F, 39.0F, 30.0F }, { 25.0F, 39.0F, 30.0F }, { 25.0F, 39.0F, 30.0F }, { 25.0F, 39.0F, 30.0F }, { 25.0F, 39.0F, 30.0F } };
  private static final float[][] fuPriceTable18 = { { 30.0F, 48.0F, 88.0F }, { 30.0F, 48.0F, 88.0F }, { 30.0F, 48.0F, 88.0F }, { 30.0F, 48.0F, 88.0F }, { 30.0F, 48.0F, 88.0F }, { 30.0F, 48.0F, 88.0F }, { 30.0F, 48.0F, 88.0F }, { 30.0F, 48.0F, 88.0F }, { 30.0F, 48.0F, 88.0F }, { 30.0F, 48.0F, 88.0F }, { 30.0F, 48.0F, 88.0F }, { 30.0F, 48.0F, 88.0F } };
  /**
   * Position k of each group array holds the tables for type k + 1, which is why every lookup
   * subtracts 1 from type.
   */
  private static final String[][][] fuNameGroups = { fuNameTable1, fuNameTable3, fuNameTable5, fuNameTable7, fuNameTable9, fuNameTable11, fuNameTable13, fuNameTable15, fuNameTable17 };
  private static final String[][][] fuNameGroupsAlt = { fuNameTable2, fuNameTable4, fuNameTable6, fuNameTable8, fuNameTable10, fuNameTable12, fuNameTable14, fuNameTable16, fuNameTable18 };
  private static final float[][][] fuPriceGroups = { fuPriceTable1, fuPriceTable3, fuPriceTable5, fuPriceTable7, fuPriceTable9, fuPriceTable11, fuPriceTable13, fuPriceTable15, fuPriceTable17 };
  private static final float[][][] fuPriceGroupsAlt2 = { fuPriceTable2, fuPriceTable4, fuPriceTable6, fuPriceTable8, fuPriceTable10, fuPriceTable12, fuPriceTable14, fuPriceTable16, fuPriceTable18 };

  /**
   * In debug builds every call returns 0.01 without touching the tables. Example: type 3, index 1
   * and pay value 2 read fuPriceTable5 row 1, column 1, giving 25.0 with usePrimaryPrice;
   * otherwise fuPriceTable6 gives 50.0.
   */
  public static float getPrice(int type, int index, PaymentParams.PayType payType, boolean usePrimaryPrice)
  {
    if (DebugConfig.DEBUG)
      return 0.01F;
    if (usePrimaryPrice)
      return fuPriceGroups[(type - 1)][index][(payType.getValue() - 1)];
    return fuPriceGroupsAlt2[(type - 1)][index][(payType.getValue() - 1)];
  }

  public static String getProductCode(int type, int index, PaymentParams.PayType payType)
  {
    // Reads the primary name set; getProductName reads the alternate set with the same three
    // indexes.
    return fuNameGroups[(type - 1)][index][(payType.getValue() - 1)];
  }

  /**
   * The fu name comes from resources at namesIds[type - 1][index]. Returns the pay name followed
   * by the fu name, then a title made of 购买_, the fu name, _ and the pay name. Any other pay type
   * leaves the pay name empty.
   */
  public static String[] getPaymentTitles(Context context, int type, int index, PaymentParams.PayType payType)
  {
    Resources resources = context.getResources();
    String payName = "";
    String fuName = resources.getStringArray(LingFuResourceIds.namesIds[(type - 1)])[index];
    if (payType == PaymentParams.PayType.QING)
      payName = "请符";
    else if (payType == PaymentParams.PayType.JIACHI)
      payName = "加持";
    else if (payType == PaymentParams.PayType.KAIGUANG)
      payName = "开光";
    String title = "购买_" + fuName + "_" + payName;
    return new String[] { payName + fuName, title };
  }

  public static String getProductName(int type, int index, PaymentParams.PayType payType)
  {
    return fuNameGroupsAlt[(type - 1)][index][(payType.getValue() - 1)];
  }
}
