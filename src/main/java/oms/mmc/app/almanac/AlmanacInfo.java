package oms.mmc.app.almanac;

import java.util.List;

/**
 * 一天的黄历信息：AlmanacDetail 存算好的值，AlmanacData 把查询转给它。
 */
public interface AlmanacInfo {

	/** 宜，各项以 # 分隔 */
	String getYi();

	/** 忌，各项以 # 分隔 */
	String getJi();

	/** 日支生肖（0 鼠 … 11 猪） */
	int getAnimal();

	/** 与日支相冲的生肖 */
	int getZhengCongAnimal();

	int getSolarYear();

	/** 1..12 */
	int getSolarMonth();

	int getSolarDay();

	/** 1..12，闰月为月份 + 12 */
	int getLunarMonth();

	int getLunarDay();

	/** 周末或法定假日（红色页） */
	boolean isHoliday();

	String getTaiShen();

	String getJiShen();

	String getXiongShen();

	List<Festival> getFestivals();

	/** 九宫飞星，3x3，上南下北 */
	int[][] getJiuGongFeiXing();

	boolean isDiaoXiu();

	boolean isPublicHoliday();
}
