/*
 * Pairs a merged LingFu with the fu id used to group orders.
 */
package oms.mmc.fu.module.order;

import oms.mmc.fu.module.bean.LingFu;

final class OrderFuHolder
{
  public LingFu fu;
  public String fuId;
}
