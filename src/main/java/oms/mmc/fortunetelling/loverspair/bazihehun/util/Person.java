/*
 * Serializable holder for one person's name, gender, birth year, month, day, time and a type code.
 * Values are set only through the full constructor, and the no-argument one leaves them null and
 * zero. The fixed serialVersionUID keeps saved instances readable.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun.util;

import java.io.Serializable;

public class Person implements Serializable {
	private static final long serialVersionUID = -7317170200540715404L;

	private String name;
	private int gender;
	private int year;
	private int monthOfYear;
	private int dayOfMonth;
	private int time;
	private int type;

	public Person() {
	}

	public Person(String name, int gender, int year, int monthOfYear, int dayOfMonth, int time, int type) {
		this.name = name;
		this.gender = gender;
		this.year = year;
		this.monthOfYear = monthOfYear;
		this.dayOfMonth = dayOfMonth;
		this.time = time;
		this.type = type;
	}

	public int getDayOfMonth() {
		return dayOfMonth;
	}

	public int getGender() {
		return gender;
	}

	public int getMonthOfYear() {
		return monthOfYear;
	}

	public String getName() {
		return name;
	}

	public int getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	public int getYear() {
		return year;
	}

}
