/*
 * Expands one service id into the paid code names it grants, using the category-mask and key-group
 * rules of the manager's applyPurchases. Unlike that method, it works on a single id and returns
 * the names instead of storing them.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.liuyue.ZiweiConstants;

public final class PayItemResolver {

    public static String[] getPayItems(String serviceid) {
        // An unknown id keeps code 0, so the bit pass adds nothing.
        int buycode = 0;
        for (int i = 0; i < ZiweiConstants.fortuneCategoryKeys.length; i++) {
            if (ZiweiConstants.fortuneCategoryKeys[i].equals(serviceid)) {
                buycode = ZiweiConstants.fortuneCategoryMasks[i];
                break;
            }
        }

        if (serviceid.equals("liunianyuncheng2016_2017")) {

        }
        List<String> items = new ArrayList<String>();

        // For example, if the id's mask overlaps the masks at indexes 0 and 2, the result starts
        // with fortuneTypeNames[0] and then fortuneTypeNames[2], in index order.
        for (int i = 0; i < ZiweiConstants.fortuneBitFieldMasks.length; i++) {
            String key = ZiweiConstants.fortuneTypeNames[i];
            int mask = ZiweiConstants.fortuneBitFieldMasks[i];
            if ((buycode & mask) != 0) {
                items.add(key);
            }
        }

        // A bundle id adds its whole group. A single key id is added once for each group that
        // contains it, so the result can hold duplicates.
        for (int i = 0; i < ZiweiConstants.liunianYunchengKeys.length; i++) {
            String key = ZiweiConstants.liunianYunchengKeys[i];
            String[] keys = ZiweiConstants.liunianYunchengKeyGroups[i];

            if (serviceid.equals(key)) {
                for (int j = 0; j < keys.length; j++) {
                    items.add(keys[j]);
                }
            } else {
                for (int j = 0; j < keys.length; j++) {
                    if (keys[j].equals(serviceid)) {
                        items.add(keys[j]);
                    }
                }
            }
        }

        return items.toArray(new String[0]);
    }
}
