package oms.mmc.fortunetelling.loverspair.bazihehun.util;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.user.PersonMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 八字合婚计算器
 */
public final class BaziHehunCalculator {
	private final JSONObject firstJson, secondJson;
	private final PersonMap firstPerson, secondPerson;

	@SuppressWarnings("unused")
	private static final String[][] elementTable = new String[][] { { "", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" } };

	private static final String[][] branchTable = new String[][] { {"",""}, {"",""}, {"",""}, {"",""}, {"",""} };

	private static final String[][] zodiacTable = new String[][] { {"","",""}, {"","",""}, {"","",""}, {"","",""} };

	private static int indexOfStem(String stem) {
		for (int i = 0; i < stems.length; i++) {
			if (stems[i].equals(stem)) {
				return i;
			}
		}

		return -1;
	}

	private static final String[] stems = { "", "", "", "", "" };
	private static final int[] levels = {  };
	private static final int[] scores = {  };

	private static final String[][] pillarTable = new String[][] {
		{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},
		{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},{"","",""},
	};

	private static String getJsonString(JSONObject json, String name) {
		String result = null;
		try {
			result = json.get(name).toString();
		} catch (JSONException e) {
			DebugConfig.logError("JsonDataController", "", e);
		}
		return result;
	}

	private static boolean isNonEmptyEqual(String first, String second) {
		return !StringUtils.isEmpty(first) && first.equals(second);
	}
	
	public BaziHehunCalculator(String jsonstr, PersonMap firstPerson, PersonMap secondPerson) throws JSONException {
		JSONObject json = new JSONObject(jsonstr);
		String maleStr = json.getString("");
		String femaleStr = json.getString("nv_arr");
		this.firstJson = new JSONObject(maleStr);
		this.secondJson = new JSONObject(femaleStr);
		this.firstPerson = firstPerson;
		this.secondPerson = secondPerson;
	}

	public final String getElement(int genderId) {
		String[] data;
		String pillar = null;
		if (genderId == 1) {
			data = getSplitData(1, "");
		} else {
			data = getSplitData(0, "");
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

	public final boolean isMonthCompatible() {
		int maleMonth = firstPerson.getMonthOfYear();
		int femaleMonth = secondPerson.getMonthOfYear();

		return (Math.abs(maleMonth - femaleMonth) == 2) || (Math.abs(maleMonth - femaleMonth) == 0);
	}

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

	public final boolean isStringMatch() {
		String firstStr = getJsonValue(1, "string");
		String secondStr = getJsonValue(0, "string");

		return isNonEmptyEqual(StringUtils.isEmpty(firstStr) ? null : String.valueOf(firstStr.charAt(0)), StringUtils.isEmpty(secondStr) ? null : String.valueOf(secondStr.charAt(0)));
	}

	public final int getShengxiaoScore() {
		return isShengxiaoMatch() ? 20 : 2;
	}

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

	public final boolean isElementMatch() {
		String[] data = getSplitData(1, "");
		String[] data2 = getSplitData(0, "");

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

	public final int getCycleIndex() {
		String stem = this.getElement(1);
		String stem2 = this.getElement(0);
		return (indexOfStem(stem) + 1) * 5 - (5 - indexOfStem(stem2) - 1);
	}

	public final int getLevelScore() {
		final int cycle = getCycleIndex();

		return levels[cycle - 1] == 0 ? 5 : 10;
	}

	public final int findPillarIndex() {
		int index = -1;
		String[] data = getSplitData(1, "");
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

	public final int getScoreBonus() {
		int index = findPillarIndex();
		final int score = scores[index];

		return score == 2 ? 20 : score == 1 ? 10 : 5;
	}

	public final int getTotalScore() {
		return getStringScore() + 0 + getToutaiScore() + getMonthScore() + getLevelScore() + getShengxiaoScore() + getElementScore() + getScoreBonus();
	}
}
