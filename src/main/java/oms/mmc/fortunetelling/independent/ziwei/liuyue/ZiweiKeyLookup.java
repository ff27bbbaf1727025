package oms.mmc.fortunetelling.independent.ziwei.liuyue;

import oms.mmc.fortunetelling.baselibrary.pay.ProductCodes;

public final class ZiweiKeyLookup {

	// Returns the category key whose mask equals the given one, or null.
	public static String getCategoryKey(int mask) {
		// Bounded by the key array length, so fortuneCategoryMasks must be at least as long as it.
		// With duplicate masks the earliest index wins.
		for (int i = 0; i < ZiweiConstants.fortuneCategoryKeys.length; i++) {
			if (ZiweiConstants.fortuneCategoryMasks[i] == mask) {
				return ZiweiConstants.fortuneCategoryKeys[i];
			}
		}
		return null;
	}

	// Returns the product code at the index of the matching mask, or null.
	public static String getCategoryLabel(int mask) {
		for (int i = 0; i < ZiweiConstants.fortuneCategoryKeys.length; i++) {
			if (ZiweiConstants.fortuneCategoryMasks[i] == mask) {
				// Assumes ProductCodes.calendarIds lines up with fortuneCategoryKeys by index.
				return ProductCodes.calendarIds[i];
			}
		}
		return null;
	}
}
