/*
 * Records what one person has bought in three forms. buyFlags is a bit mask whose 4-bit groups are
 * tested by the has methods, boughtItems is an integer set checked by hasItem, and lunarRanges
 * holds year-month strings matched by matchesLunar. needsPurchaseThisYear and hasAnyItemToPurchase
 * combine these tests into one answer.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;

public final class PurchaseCart {
    public PurchaseCart(PersonMap person) {
        this.person = person;
    }

    public PersonMap person;
    List<String> lunarRanges;
    private Set<Integer> boughtItems;
    int buyFlags = 0;

    /**
     * Scans the set linearly; a null or empty set gives false.
     */
    public boolean hasItem(int item) {
        if (boughtItems == null || boughtItems.isEmpty())
            return false;
        for (int i : boughtItems) {
            if (i == item) {
                return true;
            }
        }
        return false;
    }

    public final void addFlag(int flag) {
        buyFlags |= flag;
    }

    /**
     * Creates the set on first use; repeated values collapse into one entry.
     */
    public final void addItems(int[] items) {
        if (boughtItems == null) {
            boughtItems = new HashSet<>();
        }
        for (int item : items) {
            boughtItems.add(item);
        }
    }

    public final boolean hasShiyeFenxi() {
        // 3840 is 0xf00, bits 8 to 11.
        return (buyFlags & 3840) != 0;
    }

    public final boolean hasHunpeiJianyi() {
        boolean TongsonisBuyHunpeiJianyi = (this.buyFlags & 0xf0000) != 0;
        new StringBuilder().append("TongsonisBuyHunpeiJianyi[buyitem:").append(this.buyFlags).append(",ITEM_HUNPEI_JIANYI_MASK:983040,(buyitem & ITEM_HUNPEI_JIANYI_MASK) != 0:").append(TongsonisBuyHunpeiJianyi);
        return TongsonisBuyHunpeiJianyi;
    }

    public final boolean hasCaiyunFenxi() {
        // 0xf0000000 covers bits 28 to 31, including the sign bit, so itemMasks entry 268435456
        // (bit 28) makes this true.
        boolean TongsonisBuyCaiYunFenxi = (this.buyFlags & 0xf0000000) != 0;
        StringBuilder sb = new StringBuilder();
        sb.append("TongsonisBuyCaiYunFenxi[buyitem:").append(this.buyFlags).append(",ITEM_CAIYUN_FENXI_MASK:-268435456,(buyitem & ITEM_CAIYUN_FENXI_MASK) != 0:").append(TongsonisBuyCaiYunFenxi);
        return TongsonisBuyCaiYunFenxi;
    }

    public final boolean hasGroupB() {
        return (this.buyFlags & 0xf000) != 0;
    }

    public final boolean hasDayunLiunian() {
        // 251658240 is 0x0f000000, bits 24 to 27, which includes itemMasks entry 16777216.
        boolean TongsonisBuyDayunLiunian = (this.buyFlags & 251658240) != 0;
        StringBuilder sb = new StringBuilder();
        sb.append("TongsonisBuyDayunLiunian[buyitem:").append(this.buyFlags).append(",ITEM_10NIAN_YUNCHENG_MASK:251658240,(buyitem & ITEM_10NIAN_YUNCHENG_MASK) != 0:").append(TongsonisBuyDayunLiunian);
        return TongsonisBuyDayunLiunian;
    }

    /**
     * True when any entry's year and month equal the lunar date, for example "2023-5" against
     * lunar year 2023, month 5. A part that fails to parse, or is missing as in "2023", prints its
     * stack trace and falls back to year 0 or month 13.
     */
    public final boolean matchesLunar(Lunar lunar) {
        int month;
        int year;
        int year2 = lunar.getLunarYear();
        int month3 = lunar.getLunarMonth();
        if (!(this.lunarRanges == null || this.lunarRanges.isEmpty())) {
            // 每项格式为 年-月
            for (String lunarRange : this.lunarRanges) {
                String[] mm = lunarRange.split("[-]");
                try {
                    year = Integer.parseInt(mm[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    year = 0;
                }
                try {
                    month = Integer.parseInt(mm[1]);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    month = 13;
                }
                if (year2 == year && month3 == month) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean needsPurchaseThisYear() {
        boolean TongsonisInThisYear;
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // True if any flag bit is set, any lunar range exists, or the set holds the current
        // calendar year or the next one; otherwise false.
        if (this.buyFlags != 0 || ((this.lunarRanges != null && !this.lunarRanges.isEmpty()) || hasItem(thisYear) || hasItem(thisYear + 1) || hasDayunLiunian())) {
            TongsonisInThisYear = true;
        } else {
            TongsonisInThisYear = false;
        }
        return TongsonisInThisYear;
    }

    public final boolean hasAnyItemToPurchase() {
        // Tests hasItem(2017) and then each flag group in turn, returning at the first hit.
        if (hasItem(2017)) {
            return true;
        }
        if (hasDayunLiunian()) {
            return true;
        }
        if (hasHunpeiJianyi()) {
            return true;
        }
        if (hasGroupB()) {
            return true;
        }
        if (hasShiyeFenxi()) {
            return true;
        }
        if (hasCaiyunFenxi()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * One bit per group, in the dialog's item order: 256 in 0xf00, 4096 in 0xf000, 65536 in
     * 0xf0000, 268435456 in 0xf0000000 and 16777216 in 0x0f000000.
     */
    public static final int[] itemMasks = new int[]{256, 4096, 65536, 268435456, 16777216};
}
