/*
 * Holds one festival's id, priority level, type, calendar type and name, and orders festivals for
 * sorting: lower level first, and within a level, higher type first.
 */
package oms.mmc.app.almanac;

/**
 * 节日
 * 
 */
public final class Festival implements Comparable {
	// 等级(1:2:3)分别代表的优先级升序
	public int level;
	// 类型
	public int festivalType;
	// 日历类型
	public int dateType;
	// 节日的ID
	public int id;
	// 节日的名称
	public String name;

	public Festival(int id, int level, int fType, int dateType, String name) {
		super();
		this.id = id;
		this.level = level;
		this.name = name;
		this.festivalType = fType;
		this.dateType = dateType;
	}

	@Override
	public final int compareTo(Object another) {// 重写 compareTo 方法

		// 级别优先
		int c = this.level - ((Festival) another).level;
		// Within a level the type difference is negated: types 3 and 5 give 3 - 5 = -2, which is
		// returned as 2, so type 5 sorts first.
		if (c == 0) { // 级别相同
			c = this.festivalType - ((Festival) another).festivalType;
			c = -c;
		}

		return c;

	}

	@Override
	public final String toString() {
		return "Festival [level=" + level + ", festivalType=" + festivalType + ", dateType=" + dateType + ", id=" + id + ", name=" + name + "]";
	}
}
