/*
 * Birth-info bean: three key strings with defaults plus a checked flag.
 */
package oms.mmc.fortunetelling.baselibrary.data;

/**
 * 用户保存用户的生日信息的bean
 */
public final class BirthInfo {

	public String nameKey = "name";
	public String genderKey = "gender";
	public String dateKey = "date";
	public boolean checked;

}
