/*
 * Holds one person and the bit mask of the services bought for them, filled by
 * BaziPayHelper.buildPurchase, with tests for 4-bit groups of that mask.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay;

import oms.mmc.user.PersonMap;

/**
 * 八字排盘数据
 */
public final class PurchaseStatus {
    public PurchaseStatus(PersonMap person) {
        this.person = person;
    }

    public PersonMap person;
    public int buyFlags = 0;

    public boolean hasFlag(int flag) {
        return (buyFlags & flag) != 0;
    }

    public final boolean hasShiyeFenxi() {
        boolean TongsonisBuyShiyeFenxi = (this.buyFlags & 0xf00) != 0;
        new StringBuilder().append("TongsonisBuyShiyeFenxi[buyitem:").append(this.buyFlags).append(",ITEM_SIHYE_FENXI_MASK:3840,(buyitem & ITEM_SIHYE_FENXI_MASK) != 0:").append(TongsonisBuyShiyeFenxi);
        return TongsonisBuyShiyeFenxi;
    }

    public final boolean hasGroupB() {
        return (this.buyFlags & 0xf000) != 0;
    }

    public final boolean hasGroupC() {
        return (this.buyFlags & 0xf0000) != 0;
    }

    /**
     * The bits 256, 4096, 65536, 1 and 16 lie in the groups 0xf00, 0xf000, 0xf0000, 0xf and 0xf0.
     */
    public static final int[] itemMasks = new int[]{256, 4096, 65536, 1, 16};

    public final boolean hasGroupD() {
        return (this.buyFlags & 0xf) != 0;
    }

    public final boolean hasGroupE() {
        return (this.buyFlags & 0xf0) != 0;
    }

    /**
     * Checks the 0xf0000, 0xf00, 0xf and 0xf000 groups, so buyFlags of 16 alone returns false.
     */
    public final boolean hasAnyFlag() {
        return hasGroupC() || hasShiyeFenxi() || hasGroupD() || hasGroupB();
    }
}
