/*
 * Static facade over PersonRecordDao for stored persons and couple records, in which every method
 * passes straight through. Its deletePerson and deleteRecord call the DAO's update methods, not
 * its delete methods. The order callbacks use them to write an order id back onto a person or
 * record.
 */
package com.velviria.mmconline.data;

import android.content.Context;
import android.net.Uri;

import com.velviria.mmconline.data.database.PersonRecordDao;

import java.util.List;

import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;

public final class UserDataStore {
	/**
	 * Exposes the DAO's person and record URIs to callers.
	 */
	public static Uri personUri = PersonRecordDao.userUri;

	public static Uri recordUri = PersonRecordDao.recordAltUri;

	public static List<PersonMap> getPersons(Context context) {
		return PersonRecordDao.getAllPersons(context);
	}

	public static PersonMap getPersonById(Context context, String userId) {
		return PersonRecordDao.getPerson(context, userId);
	}

	public static void savePerson(Context context, PersonMap user) {
		PersonRecordDao.insertPerson(context, user);
	}

	public static void saveRecord(Context context, RecordMap record) {
		PersonRecordDao.insertRecord(context, record);
	}

	public static List<RecordMap> getRecords(Context context) {
		return PersonRecordDao.getAllRecords(context);
	}

	/**
	 * This method and nothing else here removes a person row, and it deletes by ID.
	 */
	public static void deletePersonById(Context context, String userId) {
		PersonRecordDao.deletePerson(context, userId);
	}

	public static void deletePerson(Context context, PersonMap user) {
		PersonRecordDao.updatePerson(context, user);
	}

	public static void deleteRecord(Context context, RecordMap record) {
		PersonRecordDao.updateRecord(context, record);
	}
}
