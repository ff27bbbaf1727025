/*
 * Converts between payment service content JSON and the stored people and couple records. The two
 * build methods write a person or couple, plus pay point, type and order fields, into a JSON
 * string wrapped in a ServiceContent. applyPayContent reads such a string back and matches it
 * against the given user and record lists by fingerprint. It then stores the order id under the
 * order key, either on the match or on a newly created entry. Key names must stay the same on both
 * sides, since applyPayContent reads exactly what the builders write.
 */
package com.velviria.mmconline.data.model;

import android.content.Context;

import com.velviria.mmconline.data.UserDataStore;
import com.velviria.mmconline.data.person.PersonUtils;

import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.web.WebIntentParams;

import org.json.JSONObject;

public final class PayContentBuilder {
	/**
	 * Returns the person id in the single-person case. The couple case returns null, and so does
	 * any failure, because the exception is swallowed. New entries are appended to the passed
	 * lists, so callers see them afterward.
	 */
	public static String applyPayContent(Context context, MMCPayController.ServiceContent pay, List<PersonMap> users, List<RecordMap> records) {
		try {
			JSONObject json = new JSONObject(pay.content);
			// optInt gives 0 when type is absent, so a missing type takes the single-person
			// branch.
			final int type = json.optInt("type");
			final String orderId = json.getString("order_id");
			final String orderIdKey = json.getString("order_id_key");
			
			// type 6 carries a couple instead of a single person
			if (type == 6) {
				String manName = json.getString("man_name");
				long manDateTime= json.getLong("man_bir");
				boolean manIsWeiZhi = json.getBoolean("maleIsWeiZhi");
				
				String womanName = json.getString("woman_name");
				boolean femaleIsWeiZhi = json.getBoolean("femaleIsWeiZhi");
				long womanDateTime= json.getLong("woman_bir");
				
				// The man gets gender 1 and the woman 0, matching buildCouplePayContent, where 0
				// is read as female.
				PersonMap maleTemp = PersonMap.newInstance(manName, 1, manDateTime, 0, "SDK");
				maleTemp.putBoolean("isWeiZhi", manIsWeiZhi);
				
				PersonMap femaleTemp = PersonMap.newInstance(womanName, 0, womanDateTime, 0, "SDK");
				femaleTemp.putBoolean("isWeiZhi", femaleIsWeiZhi);

				// Stored people with a matching fingerprint are used in place of the temporary
				// ones, so the record refers to existing entries.
				PersonMap male = PersonUtils.findPerson(users, maleTemp);
				PersonMap female = PersonUtils.findPerson(users, femaleTemp);
				
				RecordMap recordMap = RecordMap.newInstance(male != null ? male : maleTemp, female != null ? female : femaleTemp);
				RecordMap findRecord = PersonUtils.findRecord(records, recordMap);
				// A new record is given the order id, saved and appended to records. An existing
				// one gets the order id and is then passed to UserDataStore.deleteRecord.
				if (findRecord == null) {
					recordMap.put(orderIdKey, orderId);
					UserDataStore.saveRecord(context, recordMap);
					records.add(recordMap);
				} else {
					findRecord.put(orderIdKey, orderId);
					UserDataStore.deleteRecord(context, findRecord);
				}
			} else {
				String name = json.getString("username");
				int gender = json.getInt("gender");
				long dateTime = json.getLong("birthday");
				boolean isWeiZhi = json.getBoolean("isWeiZhi");
				
				PersonMap personTemp = PersonMap.newInstance(name, gender, dateTime, 0, "SDK");
				personTemp.putBoolean("isWeiZhi", isWeiZhi);
				
				PersonMap findPerson = PersonUtils.findPerson(users, personTemp);
				if (findPerson == null) {
					personTemp.putString(orderIdKey, orderId);
					UserDataStore.savePerson(context, personTemp);
					users.add(personTemp);
					
					return personTemp.getID();
				} else {
					findPerson.putString(orderIdKey, orderId);
					UserDataStore.deletePerson(context, findPerson);
					
					return findPerson.getID();
				}
			}
		} catch (Exception e) {}
		return null;
	}
	
	/**
	 * Picks the partners by gender, 0 as female and any other value as male; with two of one
	 * gender the later wins. If either partner is missing, names and birth fields are left out but
	 * the order fields are still written.
	 */
	public static MMCPayController.ServiceContent buildCouplePayContent(RecordMap record, WebIntentParams in, String orderId) {
		JSONObject json = new JSONObject();
		
		try {
			PersonMap male = null;
			PersonMap female = null;
			for (PersonMap p : record.getPersons()) {
				if (p.getGender() == 0) {
					female = p;
				} else {
					male = p;
				}
			}
			
			if (male != null && female != null) {
				json.put("man_name", male.getName());
				json.put("woman_name", female.getName());
				json.put("maleIsWeiZhi", male.getBoolean("isWeiZhi", false));
				json.put("femaleIsWeiZhi", female.getBoolean("isWeiZhi", false));
				json.put("man_bir", male.getDateTime());
				json.put("woman_bir", female.getDateTime());
			}
			
			json.put("pay_point", in.payPoint);
			// Only the first local pay point is sent. An empty array throws here, and the empty
			// catch then leaves type and the order keys out of the JSON.
			json.put("local_pay_point", in.localPayPoints[0]);
			json.put("type", in.type);
			json.put("order_id", orderId);
			json.put("order_id_key", in.orderKey);
		} catch (Exception e) {};
		
		return new MMCPayController.ServiceContent(1, json.toString());
	}
	
	/**
	 * Takes name, gender and birth time from the web intent parameters; isWeiZhi is passed in
	 * separately and stored so applyPayContent can copy it onto the person.
	 */
	public static MMCPayController.ServiceContent buildPersonPayContent(WebIntentParams in, String orderId, boolean isWeiZhi) {
		JSONObject json = new JSONObject();
		
		try{
			String name = in.name;
			int gender = in.gender;
			long dateTime = in.dateTime;
			json.put("username", name);
			json.put("gender", gender);
			json.put("birthday", dateTime);
			json.put("pay_point", in.payPoint);
			json.put("local_pay_point", in.localPayPoints[0]);
			json.put("type", in.type);
			json.put("order_id", orderId);
			json.put("order_id_key", in.orderKey);
			json.put("isWeiZhi", isWeiZhi);
		} catch (Exception e) {};

		return new MMCPayController.ServiceContent(1, json.toString());
	}
}
