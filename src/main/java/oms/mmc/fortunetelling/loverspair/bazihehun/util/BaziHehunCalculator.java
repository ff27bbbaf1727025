/*
 * Scores how well two people match for marriage. The input is a server reply that holds one JSON
 * text per person under "nan_arr" and "nv_arr", plus each person's birth month. Each check reads
 * '#'-separated fields through getJsonValue or getSplitData. Gender id 1 selects the first JSON
 * and any other id selects the second. Each match result maps to a fixed score, and getTotalScore
 * adds seven such scores, from 22 when nothing matches to 100 when everything does. Nothing here
 * changes after construction, so the checks may be called in any order.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun.util;

import java.util.Calendar;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.user.PersonMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 八字合婚计算器
 */
public final class BaziHehunCalculator {
	/**
	 * firstJson is parsed from "nan_arr" and secondJson from "nv_arr"; every lookup with gender id
	 * 1 reads firstJson.
	 */
	private final JSONObject firstJson, secondJson;
	/**
	 * These are used only for their birth calendars, in isMonthCompatible.
	 */
	private final PersonMap firstPerson, secondPerson;

	@SuppressWarnings("unused")
	private static final String[][] elementTable = new String[][] { { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" } };

	/** 天干五合：两人年干同在一行为合 */
	private static final String[][] branchTable = new String[][] { {"甲","己"}, {"乙","庚"}, {"丙","辛"}, {"丁","壬"}, {"戊","癸"} };

	/** 生肖三合：申子辰、亥卯未、寅午戌、巳酉丑 */
	private static final String[][] zodiacTable = new String[][] { {"猴","鼠","龙"}, {"猪","兔","羊"}, {"虎","马","狗"}, {"蛇","鸡","牛"} };

	/**
	 * Returns the position of the given element in stems, or -1 when it is not found.
	 * getCycleIndex and getNayinRelation rely on these positions following the generating order.
	 */
	private static int indexOfStem(String stem) {
		for (int i = 0; i < stems.length; i++) {
			if (stems[i].equals(stem)) {
				return i;
			}
		}

		return -1;
	}

	/** 纳音五行，按相生之序：金生水、水生木、木生火、火生土、土生金 */
	private static final String[] stems = { "金", "水", "木", "火", "土" };
	/** 男命纳音行 i、女命纳音行 j 的第 5i+j 项：相生或比和为 1，相克为 0 */
	private static final int[] levels = { 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1 };
	/** 六十甲子日柱：孤鸾、阴阳差错日为 0；其余干生支或干支同行为 2，支生干为 1，相克为 0 */
	private static final int[] scores = { 1, 0, 1, 1, 2, 1, 0, 1, 1, 1, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 2, 0, 0, 2, 0, 0, 0, 0, 2, 0, 0, 0, 2, 0, 2, 1, 2, 2, 0, 0, 0, 0, 0, 2, 1, 0, 0, 0, 0, 2, 2, 0, 0, 2, 2, 0, 0, 0 };

	/**
	 * Lists sixty pillars in cycle order, two per row, each pair sharing one nayin name whose
	 * third character is its element. Row i, column j is cycle position 2i+j, which
	 * findPillarIndex returns and which indexes scores.
	 */
	private static final String[][] pillarTable = new String[][] {
		{"甲子","乙丑","海中金"},{"丙寅","丁卯","炉中火"},{"戊辰","己巳","大林木"},{"庚午","辛未","路旁土"},{"壬申","癸酉","剑锋金"},{"甲戌","乙亥","山头火"},{"丙子","丁丑","涧下水"},{"戊寅","己卯","城头土"},{"庚辰","辛巳","白蜡金"},{"壬午","癸未","杨柳木"},
		{"甲申","乙酉","泉中水"},{"丙戌","丁亥","屋上土"},{"戊子","己丑","霹雳火"},{"庚寅","辛卯","松柏木"},{"壬辰","癸巳","长流水"},{"甲午","乙未","沙中金"},{"丙申","丁酉","山下火"},{"戊戌","己亥","平地木"},{"庚子","辛丑","壁上土"},{"壬寅","癸卯","金箔金"},
		{"甲辰","乙巳","覆灯火"},{"丙午","丁未","天河水"},{"戊申","己酉","大驿土"},{"庚戌","辛亥","钗钏金"},{"壬子","癸丑","桑柘木"},{"甲寅","乙卯","大溪水"},{"丙辰","丁巳","沙中土"},{"戊午","己未","天上火"},{"庚申","辛酉","石榴木"},{"壬戌","癸亥","大海水"},
	};

	/**
	 * On a missing key this logs the error and returns null, so callers treat a missing field like
	 * an empty one.
	 */
	private static String getJsonString(JSONObject json, String name) {
		String result = null;
		try {
			result = json.get(name).toString();
		} catch (JSONException e) {
			DebugConfig.logError("JsonDataController", "", e);
		}
		return result;
	}

	/**
	 * An empty first value never counts as a match.
	 */
	private static boolean isNonEmptyEqual(String first, String second) {
		return !StringUtils.isEmpty(first) && first.equals(second);
	}
	
	/**
	 * Each array value is itself JSON text, so it is parsed a second time; a missing key or
	 * malformed text throws JSONException here.
	 */
	public BaziHehunCalculator(String jsonstr, PersonMap firstPerson, PersonMap secondPerson) throws JSONException {
		JSONObject json = new JSONObject(jsonstr);
		String maleStr = json.getString("nan_arr");
		String femaleStr = json.getString("nv_arr");
		this.firstJson = new JSONObject(maleStr);
		this.secondJson = new JSONObject(femaleStr);
		this.firstPerson = firstPerson;
		this.secondPerson = secondPerson;
	}

	/**
	 * Looks up the first "quanzao" pillar in pillarTable and returns the last character of its
	 * nayin name: "乙丑" gives "海中金" and so "金". Returns null when there is no data or the pillar is
	 * not in the table.
	 */
	public final String getElement(int genderId) {
		String[] data;
		String pillar = null;
		if (genderId == 1) {
			data = getSplitData(1, "quanzao");
		} else {
			data = getSplitData(0, "quanzao");
		}

		if (data != null) {
			String name = data[0];
			for (int i = 0; i < pillarTable.length; i++) {
				for (int j = 0; j < 2; j++) {
					if (pillarTable[i][j].equals(name)) {
						pillar = pillarTable[i][2];
						break;
					}
				}

				if (pillar != null) {
					break;
				}
			}
		}

		if (pillar != null) {
			return String.valueOf(pillar.charAt(2));
		}

		return null;
	}

	/**
	 * Birth months run from 1 to 12 and match when equal or exactly two apart, e.g. 3 and 5.
	 * Months 12 and 2 are ten apart and do not match.
	 */
	public final boolean isMonthCompatible() {
		int maleMonth = firstPerson.getCalendar().get(Calendar.MONTH) + 1;
		int femaleMonth = secondPerson.getCalendar().get(Calendar.MONTH) + 1;

		return (Math.abs(maleMonth - femaleMonth) == 2) || (Math.abs(maleMonth - femaleMonth) == 0);
	}

	/**
	 * Returns null for an empty or missing field, otherwise the '#'-separated parts.
	 */
	public final String[] getSplitData(int genderId, String str) {
		String data = genderId == 1 ? getJsonString(firstJson, str) : getJsonString(secondJson, str);
		return StringUtils.isEmpty(data) ? null : data.split("#");
	}

	public final int getToutaiScore() {
		return isToutaiMatch() ? 15 : 3;
	}

	public final String getJsonValue(int genderId, String valueStr) {
		return genderId == 1 ? getJsonString(firstJson, valueStr) : getJsonString(secondJson, valueStr);
	}

	public final boolean isToutaiMatch() {
		String maletouta = getJsonValue(1, "toutai");
		String femaletou = getJsonValue(0, "toutai");
		return isNonEmptyEqual(maletouta, femaletou);
	}

	public final int getStringScore() {
		return isStringMatch() ? 25 : 5;
	}

	/**
	 * Only the first character of each "string" value is compared, so "西四命" and "东四命" differ,
	 * while any two values with the same first character match.
	 */
	public final boolean isStringMatch() {
		String firstStr = getJsonValue(1, "string");
		String secondStr = getJsonValue(0, "string");

		return isNonEmptyEqual(StringUtils.isEmpty(firstStr) ? null : String.valueOf(firstStr.charAt(0)), StringUtils.isEmpty(secondStr) ? null : String.valueOf(secondStr.charAt(0)));
	}

	public final int getShengxiaoScore() {
		return isShengxiaoMatch() ? 20 : 2;
	}

	/**
	 * An animal not in zodiacTable keeps its default row, 0 for the first person and 1 for the
	 * second, so two unknown animals never match.
	 */
	public final boolean isShengxiaoMatch() {
		String maleShengxiao = getJsonValue(1, "shengxiao");
		String femaleShengxiao = getJsonValue(0, "shengxiao");

		int maleRow = 0;
		int femaleRow = 1;
		for (int row = 0; row < zodiacTable.length; row++) {
			for (int col = 0; col < zodiacTable[row].length; col++) {
				maleRow = zodiacTable[row][col].equals(maleShengxiao) ? row : maleRow;
				femaleRow = zodiacTable[row][col].equals(femaleShengxiao) ? row : femaleRow;
			}

		}

		return maleRow == femaleRow;
	}

	public final int getMonthScore() {
		return isMonthCompatible() ? 5 : 1;
	}

	public final int getElementScore() {
		return isElementMatch() ? 5 : 1;
	}

	/**
	 * Compares the branchTable row of each person's first stem, the first character of the first
	 * pillar; 甲 and 己 share row 0. An unknown stem keeps row 0, and missing data returns false.
	 */
	public final boolean isElementMatch() {
		String[] data = getSplitData(1, "quanzao");
		String[] data2 = getSplitData(0, "quanzao");

		if (data != null && data2 != null) {
			String name = String.valueOf(data[0].charAt(0));
			String name2 = String.valueOf(data2[0].charAt(0));

			int maleRow = 0;
			int femaleRow = 0;

			for (int row = 0; row < branchTable.length; row++) {
				for (int col = 0; col < branchTable[row].length; col++) {
					maleRow = name.equals(branchTable[row][col]) ? row : maleRow;
					femaleRow = name2.equals(branchTable[row][col]) ? row : femaleRow;
				}

			}

			return maleRow == femaleRow;
		}

		return false;
	}

	/**
	 * Works out to 5i + j + 1 for first element index i and second index j, the 1-based position
	 * in levels. For example, 金 and 木 give 0 + 2 + 1 = 3.
	 */
	public final int getCycleIndex() {
		String stem = this.getElement(1);
		String stem2 = this.getElement(0);
		return (indexOfStem(stem) + 1) * 5 - (5 - indexOfStem(stem2) - 1);
	}

	/**
	 * Example: position 3 reads levels[2], which is 0, so the score is 5.
	 */
	public final int getLevelScore() {
		final int cycle = getCycleIndex();

		return levels[cycle - 1] == 0 ? 5 : 10;
	}

	/**
	 * Finds the third pillar of the first person's "quanzao" by scanning pillarTable cell by cell;
	 * "乙丑" is the second cell, so its index is 1. Returns -1 with no data or an unknown pillar,
	 * and expects at least three parts.
	 */
	public final int findPillarIndex() {
		int index = -1;
		String[] data = getSplitData(1, "quanzao");
		if (data != null) {
			String znStr = data[2];
			int aa = -1;
			for (int i = 0; i < pillarTable.length; i++) {
				for (int j = 0; j < 2; j++) {
					aa++;
					if (pillarTable[i][j].equals(znStr)) {
						return aa;
					}
				}
			}
		}

		return index;
	}

	/**
	 * 纳音五行关系，nayin_wuxing 的序号（1 起）：1 男生女，2 女生男，3 比和，4 男克女，5 女克男。
	 */
	public final int getNayinRelation() {
		// d counts the steps from the first person's element (gender id 1) to the second's in the
		// generating order. A value of 1 means the first generates the second, 4 the reverse, 2
		// means the first overcomes the second, and 3 the reverse; 金 and 木 give d 2 and relation
		// 4.
		int d = (indexOfStem(getElement(0)) - indexOfStem(getElement(1)) + 5) % 5;
		return new int[] { 3, 1, 4, 5, 2 }[d];
	}

	/**
	 * ri_gan_zhi 的序号：日柱等级 2（合）为 0，1（平）为 1，0（冲）为 2。
	 */
	public final int getRiGanZhiIndex() {
		return 2 - scores[findPillarIndex()];
	}

	/**
	 * Maps the day pillar's score to a bonus of 20, 10 or 5; "乙丑" at index 1 has score 0, so it
	 * gives 5.
	 */
	public final int getScoreBonus() {
		int index = findPillarIndex();
		final int score = scores[index];

		return score == 2 ? 20 : score == 1 ? 10 : 5;
	}

	/**
	 * The parts score as follows, matched versus not: string 25/5, toutai 15/3, month 5/1, level
	 * 10/5, zodiac 20/2, element 5/1, and the pillar bonus 20/10/5.
	 */
	public final int getTotalScore() {
		return getStringScore() + 0 + getToutaiScore() + getMonthScore() + getLevelScore() + getShengxiaoScore() + getElementScore() + getScoreBonus();
	}
}
