package oms.mmc.numerology;

import java.io.Serializable;

/**
 * 按农历年、月排的年柱、月柱（不按节气），日柱同 Lunar。值为六十甲子序号（0 甲子 … 59 癸亥）。
 */
public class LunarCycleInfo implements Serializable {

	/** 年柱：农历年的干支 */
	public final int yearCycle;

	/** 月柱：农历月的干支（正月为寅月，闰月按本月） */
	public final int elementNumber;

	/** 日柱 */
	public final int dayCycle;

	public LunarCycleInfo(Lunar lunar) {
		int month = lunar.getLunarMonth();
		if (month > 12) {
			month -= 12;
		}
		yearCycle = ((lunar.getLunarYear() - 1900 + 36) % 60 + 60) % 60;
		elementNumber = (((lunar.getLunarYear() - 1900) * 12 + month + 13) % 60 + 60) % 60;
		dayCycle = lunar.getCyclicalDay();
	}
}
