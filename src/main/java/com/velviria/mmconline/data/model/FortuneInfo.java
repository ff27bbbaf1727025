/*
 * Parses a JSON fortune reading into five category items, an analysis text, a date, a day string
 * and an array of numbers. parse fills the fields of this object in place and returns it. It hands
 * each category's JSON text to a FortuneItem that keeps a reference back to this object. Any
 * exception is printed and stops parsing at that point, so fields read earlier stay set and later
 * ones keep their old values.
 */
package com.velviria.mmconline.data.model;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FortuneInfo {
	public FortuneItem love;
	public FortuneItem work;
	public FortuneItem money;
	public FortuneItem body;
	public FortuneItem complex;
	
	public String analysis;
	public long date;
	public String day;
	public String[] numbers;
	
	public FortuneInfo parse(String str) {
		try {
			JSONObject json = new JSONObject(str);
			
			// getString throws when the key is missing, which ends the whole parse. An empty
			// string only skips building that item, leaving its field null.
			String loveJsonStr = json.getString("love");
			if (!TextUtils.isEmpty(loveJsonStr)) {
				love = new FortuneItem(this);
				love.parse(loveJsonStr);
			}
			
			String workJsonStr = json.getString("work");
			if (!TextUtils.isEmpty(workJsonStr)) {
				work = new FortuneItem(this);
				work.parse(workJsonStr);
			}
			
			String moneyJsonStr = json.getString("money");
			if (!TextUtils.isEmpty(moneyJsonStr)) {
				money = new FortuneItem(this);
				money.parse(moneyJsonStr);
			}
			
			String bodyJsonStr = json.getString("body");
			if (!TextUtils.isEmpty(bodyJsonStr)) {
				body = new FortuneItem(this);
				body.parse(bodyJsonStr);
			}
			
			String complexJsonStr = json.getString("complex");
			if (!TextUtils.isEmpty(complexJsonStr)) {
				complex = new FortuneItem(this);
				complex.parse(complexJsonStr);
			}
			
			analysis = json.getString("analysis");
			// getLong throws if date is absent or not numeric, so day and numbers are then left
			// unread.
			date = json.getLong("date");
			day = json.getString("day");
			
			JSONArray numberArr = json.getJSONArray("number");
			// The array is sized before it is filled, so an element that fails to read stays null
			// while the loop goes on with the rest.
			numbers = new String[numberArr.length()];
			for (int i = 0; i < numberArr.length(); i++) {
				try {
					numbers[i] = numberArr.getString(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return this;
	}
}
