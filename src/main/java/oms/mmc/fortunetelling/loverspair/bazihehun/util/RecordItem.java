/*
 * One list entry: a record, its two people, and whether a matching order exists.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun.util;

import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;

public final class RecordItem {
	public RecordMap record;
	public PersonMap firstPerson, secondPerson;
	public boolean hasOrder;
}
