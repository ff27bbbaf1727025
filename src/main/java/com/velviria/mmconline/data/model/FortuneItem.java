/*
 * Holds one fortune category's index and haul strings, parsed from JSON by parse, which prints any
 * error and returns this object with whatever fields were set.
 */
package com.velviria.mmconline.data.model;

import org.json.JSONObject;

public final class FortuneItem {
	final FortuneInfo owner;
	public String index;
	public String haul;
	
	public FortuneItem(FortuneInfo owner) {
		this.owner = owner;
	}

	public FortuneItem parse(String str) {
		try {
			JSONObject json = new JSONObject(str);
			
			index = json.getString("index");
			haul = json.getString("haul");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return this;
	}
}
