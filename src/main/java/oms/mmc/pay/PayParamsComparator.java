/*
 * Orders payment modes so recommended ones ("1") come before non-recommended ones ("0"). Every
 * other pair compares equal, so a stable sort keeps their input order. For example, [0, 1, 0]
 * sorts to [1, 0, 0].
 */
package oms.mmc.pay;

import java.util.Comparator;

final class PayParamsComparator implements Comparator {

    final MMCPayFragment fragment;

    PayParamsComparator(MMCPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        MMCPayOnLineParams params1 = (MMCPayOnLineParams) lhs;
        MMCPayOnLineParams params2 = (MMCPayOnLineParams) rhs;
        final String rd = "1";
        final String rs = "0";
        if (params1.isRecommend.equals(rd) && params2.isRecommend.equals(rs)) {
            return -1;
        } else if (params1.isRecommend.equals(rs) && params2.isRecommend.equals(rd)) {
            return 1;
        }
        return 0;
    }
}
