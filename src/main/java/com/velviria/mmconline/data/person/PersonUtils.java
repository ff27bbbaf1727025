/*
 * Helpers for the people list. They store and read the chosen person's key in the default shared
 * preferences and find a matching person or couple record in a list. They also check whether a
 * name is entirely CJK. Each lookup returns the first element whose fingerprint string equals the
 * probe's, or null when the list is null, empty or has no match.
 */
package com.velviria.mmconline.data.person;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;

public final class PersonUtils {
	
	public static String getSelectedPersonKey(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("online_user_select_person", null);
	}
	
	public static void saveSelectedPersonKey(Context context, String personKey) {
		// commit writes synchronously; passing null removes the entry, so getSelectedPersonKey
		// then returns null.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("online_user_select_person", personKey).commit();
	}
	
	public static PersonMap findPerson(List<PersonMap> persons, PersonMap person) {
		if (persons != null && persons.size() > 0) {
			// The probe's fingerprint is computed once and compared against each element in list
			// order.
			final String fingerPrint = person.getFingerPrint();
			for (PersonMap p : persons) {
				if (fingerPrint.equals(p.getFingerPrint())) {
					return p;
				}
			}
		}
		return null;
	}
	
	public static RecordMap findRecord(List<RecordMap> records, RecordMap record) {
		if (records != null && records.size() > 0) {
			// Records are compared by getSimpleFingerPrint, so two records with the same
			// fingerprint count as one.
			final String fingerPrint = record.getSimpleFingerPrint();
			for (RecordMap r : records) {
				if (fingerPrint.equals(r.getSimpleFingerPrint())) {
					return r;
				}
			}
		}
		return null;
	}
	
    /** Returns true unless the name is 1 to 4 characters long and made only of CJK ideographs. */
    public static boolean isInvalidChineseName(String name) {
    	if (TextUtils.isEmpty(name) || name.length() > 4) return true;
    	
    	// The class matches any character outside U+4E00 to U+9FA5, so find is true on the first
    	// such one: "李a" has length 2, but "a" matches, so the name is invalid.
    	Pattern p = Pattern.compile("[^\\u4e00-\\u9fa5]");
    	Matcher m = p.matcher(name);
    	return m.find();
    }
    
}
