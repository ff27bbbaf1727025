/*
 * Holds a fixed lookup table from a plugin's package name to the fully qualified name of the
 * activity class that opens it. Each instance fills the table in its constructor, and callers read
 * it through the public map.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import java.util.HashMap;

public final class ActivityMapping {
	/**
	 * Keyed by package name and valued by activity class name. Because it is a HashMap, lookups
	 * are exact string matches, a missing key gives null, and a repeated put would replace the
	 * earlier value. The map is public and mutable, so a caller's changes affect only this
	 * instance.
	 */
	public HashMap<String, String> activityMap=new HashMap<String, String>();

	/**
	 * Fills all 22 entries. Most values are the key with ".MainActivity" appended, but the fu,
	 * vippackage and qifumingdeng entries point to other classes, so the class name cannot be
	 * derived from the key.
	 */
	public ActivityMapping() {
		activityMap.put("oms.mmc.fortunetelling.fate.fu","oms.mmc.fortune.HomeActivity");
		activityMap.put("oms.mmc.fortunetelling.hexagramssign.wenwangshengua", "oms.mmc.fortunetelling.hexagramssign.wenwangshengua.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.hexagramssign.mazulingqian", "oms.mmc.fortunetelling.hexagramssign.mazulingqian.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian", "oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.hexagramssign.guanyinlingqian", "oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.divination.zhugecezi", "oms.mmc.fortunetelling.divination.zhugecezi.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi", "oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.tools.zeri", "oms.mmc.fortunetelling.tools.zeri.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.measuringtools.phone", "oms.mmc.fortunetelling.measuringtools.phone.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.loverspair.namepair", "oms.mmc.fortunetelling.loverspair.namepair.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.hesperian_fate.mbti", "oms.mmc.fortunetelling.hesperian_fate.mbti.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.tarot.triangle", "oms.mmc.fortunetelling.tarot.triangle.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.loverspair.bazihehun", "oms.mmc.fortunetelling.loverspair.bazihehun.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.fate.shengxiaoyuncheng", "oms.mmc.fortunetelling.fate.shengxiaoyuncheng.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.pray.qifutai", "oms.mmc.fortunetelling.pray.qifutai.MainActivity");
		// The package segment here is spelled hexagramssing, unlike the hexagramssign entries, and
		// a lookup must use it exactly as written.
		activityMap.put("oms.mmc.fortunetelling.hexagramssing.zhougong", "oms.mmc.fortunetelling.hexagramssing.zhougong.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.constellation.yuncheng", "oms.mmc.fortunetelling.constellation.yuncheng.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.independent.ziwei", "oms.mmc.fortunetelling.independent.ziwei.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.tradition_fate.eightcharacters", "oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.measuringtools.wishwall", "oms.mmc.fortunetelling.measuringtools.wishwall.MainActivity");
		activityMap.put("oms.mmc.vippackage","oms.mmc.vippackage.activity.MainActivity");
		activityMap.put("oms.mmc.fortunetelling.qifumingdeng", "oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity");
	}
}
