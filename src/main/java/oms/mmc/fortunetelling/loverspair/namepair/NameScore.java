/*
 * Adds up the UTF-16 char values of a name; an empty name gives 0.
 */
package oms.mmc.fortunetelling.loverspair.namepair;

/**
 * 计算姓名的charSum
 */
public final class NameScore {
	/** 累加每个字符的编码值 */
	public static int charSum(String name) {
		int sum = 0;
		char[] ch = name.toCharArray();
		for (int i = 0, size = ch.length; i < size; i++) {
			sum += (int) ch[i];
		}
		return sum;
	}
}
