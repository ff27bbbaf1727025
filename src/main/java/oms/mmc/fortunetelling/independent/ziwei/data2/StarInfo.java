/*
 * Holds one row of star data: a number, a main star name and up to three data strings, with the
 * shorter constructors leaving the missing ones null. toString writes labelled lines, skips any
 * data field that TextUtils.isEmpty reports as null or empty, and ends with a blank line.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.text.TextUtils;

public final class StarInfo {
	/** 序号 */
	public String number;
	/** 主星名称 */
	public String mainStar;
	/** 数据1 */
	public String data1;
	/** 数据2 */
	public String data2;
	/** 数据3 */
	public String data3;
	
	/**
	 * The constructors are package-private, so only classes in this package, such as
	 * StarInfoListReader, create instances.
	 */
	StarInfo(String number, String mainStar, String data1) {
		this(number, mainStar, data1, null);
	}
	
	StarInfo(String number, String mainStar, String data1, String data2) {
		this(number, mainStar, data1, data2, null);
	}
	
	StarInfo(String number, String mainStar, String data1, String data2, String data3) {
		this.number = number;
		this.mainStar = mainStar;
		this.data1 = data1;
		this.data2 = data2;
		this.data3 = data3;
	}
	
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("序号:").append(number).append("\n");
		builder.append("主星:").append(mainStar).append("\n");
		if (!TextUtils.isEmpty(data1)) {
			builder.append("数据1").append(data1).append("\n");
		}
		if (!TextUtils.isEmpty(data2)) {
			builder.append("数据2").append(data2).append("\n");
		}
		if (!TextUtils.isEmpty(data3)) {
			builder.append("数据3").append(data3).append("\n");
		}
		// The extra newline keeps entries apart when several strings are joined together.
		builder.append("\n");
		return builder.toString();
	}
}
