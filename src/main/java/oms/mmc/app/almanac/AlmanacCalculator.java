package oms.mmc.app.almanac;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.SolarTermUtil;
import oms.mmc.util.ChannelUtils;

/**
 * 黄历计算：由公历日期算出四柱、建除、二十八宿、值日星神、十二时辰吉凶、宜忌、吉神凶神、
 * 胎神、冲煞、纳音、方位、九宫飞星、节日节气、三伏数九。日历部分用 oms.mmc.numerology。
 */
public final class AlmanacCalculator {

	private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
	private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";

	/** 建除十二神（建 除 满 平 定 执 破 危 成 收 开 闭）各自的宜、忌 */
	private static final String[] JIANCHU_YI = {
			"出行#上任#会友#上书#见工", "除服#疗病#出行#拆卸#入宅", "祈福#祭祀#结亲#开市#交易",
			"祭祀#修填#涂泥#余事勿取", "交易#立券#会友#签约#纳畜", "祈福#祭祀#求子#结婚#立约",
			"求医#治病#祭祀#余事勿取", "经营#交易#求官#纳畜#动土", "祈福#入学#开市#求医#成服",
			"祭祀#求财#签约#嫁娶#订盟", "疗病#结婚#交易#入仓#求职", "祭祀#交易#收财#安葬" };
	private static final String[] JIANCHU_JI = {
			"动土#开仓#嫁娶#纳采", "求官#上任#开张#搬家#探病", "服药#求医#栽种#动土",
			"移徙#入宅#嫁娶#开市#安葬", "种植#置业#卖房#诉讼#出行", "开市#交易#搬家#远行",
			"动土#出行#搬家#开市#嫁娶", "登高#行船#安床#入宅", "词讼#安门#移徙",
			"开市#安床#安葬#入宅#破土", "安葬#动土#针灸", "宴会#安床#出行#嫁娶#移徙" };

	/** 十二值日星神，黄道为吉 */
	private static final String[] ZHIRI = { "青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈" };
	private static final boolean[] HUANGDAO = { true, true, false, false, true, true, false, true, false, false, true, false };

	/** 胎神：日干、日支所占之处 */
	private static final String[] TAI_GAN = { "占门", "碓磨", "厨灶", "仓库", "房床" };
	private static final String[] TAI_ZHI = { "碓", "厕", "炉", "门", "栖", "床" };
	/** 胎神六十日方位（甲子起） */
	private static final String[] TAI_POS = new String[60];
	static {
		String[] names = { "外东南", "外正南", "外西南", "外正西", "外西北", "外正北", "房内北", "房内中", "房内南", "房内东", "房内中", "房内东", "外东北", "外东南" };
		int[] runs = { 2, 5, 6, 5, 6, 5, 5, 2, 4, 4, 1, 5, 8, 2 };
		int k = 0;
		for (int i = 0; i < runs.length; i++) {
			for (int j = 0; j < runs[i]; j++) {
				TAI_POS[k++] = names[i];
			}
		}
	}

	/** 方位下标（almanac_fanwei：正北 东北 正东 东南 正南 西南 正西 西北），按日干 */
	private static final int[] XI_SHEN = { 1, 7, 5, 4, 3, 1, 7, 5, 4, 3 };
	private static final int[] GUI_SHEN = { 5, 5, 6, 7, 1, 0, 1, 1, 2, 3 };
	private static final int[] CAI_SHEN = { 1, 1, 5, 5, 0, 0, 2, 2, 4, 4 };
	private static final int[] SHENG_MEN = { 0, 5, 7, 3, 1, 0, 5, 7, 3, 1 };

	/** 天德，按月支（子起），日干或日支逢之 */
	private static final String[] TIAN_DE = { "巳", "庚", "丁", "申", "壬", "辛", "亥", "甲", "癸", "寅", "丙", "乙" };
	/** 月刑，按月支（子起） */
	private static final int[] YUE_XING = { 3, 10, 5, 0, 4, 8, 6, 1, 2, 9, 7, 11 };

	/** 公历节日：月、日、类型（0 国际，1 国内）、等级、名称 */
	private static final Object[][] SOLAR_FESTIVALS = {
			{ 1, 1, 1, 1, "元旦" }, { 2, 14, 0, 2, "情人节" }, { 3, 8, 0, 2, "妇女节" }, { 3, 12, 1, 3, "植树节" },
			{ 4, 1, 0, 3, "愚人节" }, { 5, 1, 1, 1, "劳动节" }, { 5, 4, 1, 2, "青年节" }, { 5, 12, 0, 3, "护士节" },
			{ 6, 1, 0, 2, "儿童节" }, { 7, 1, 1, 2, "建党节" }, { 8, 1, 1, 2, "建军节" }, { 9, 10, 1, 2, "教师节" },
			{ 10, 1, 1, 1, "国庆节" }, { 12, 24, 0, 3, "平安夜" }, { 12, 25, 0, 2, "圣诞节" } };
	/** 按星期的节日：月、第几个、星期（Calendar.DAY_OF_WEEK）、名称 */
	private static final Object[][] WEEK_FESTIVALS = {
			{ 5, 2, Calendar.SUNDAY, "母亲节" }, { 6, 3, Calendar.SUNDAY, "父亲节" }, { 11, 4, Calendar.THURSDAY, "感恩节" } };
	/** 农历节日：月、日（0 表示月末）、类型（2 传统，3 佛，4 道）、等级、名称 */
	private static final Object[][] LUNAR_FESTIVALS = {
			{ 1, 1, 2, 1, "春节" }, { 1, 15, 2, 1, "元宵节" }, { 2, 2, 2, 2, "龙抬头" }, { 5, 5, 2, 1, "端午节" },
			{ 7, 7, 2, 1, "七夕" }, { 7, 15, 2, 2, "中元节" }, { 8, 15, 2, 1, "中秋节" }, { 9, 9, 2, 1, "重阳节" },
			{ 12, 8, 2, 2, "腊八节" }, { 12, 23, 2, 2, "小年" }, { 12, 0, 2, 1, "除夕" },
			{ 2, 19, 3, 3, "观音菩萨圣诞" }, { 4, 8, 3, 3, "释迦牟尼佛圣诞" }, { 6, 19, 3, 3, "观音菩萨成道" },
			{ 7, 30, 3, 3, "地藏菩萨圣诞" }, { 9, 19, 3, 3, "观音菩萨出家" }, { 11, 17, 3, 3, "阿弥陀佛圣诞" },
			{ 1, 9, 4, 3, "玉皇大帝圣诞" }, { 2, 15, 4, 3, "太上老君圣诞" }, { 3, 3, 4, 3, "王母娘娘圣诞" },
			{ 6, 24, 4, 3, "关圣帝君圣诞" } };

	private static final Map<String, AlmanacDetail> CACHE = new HashMap<>();

	final Context context;
	public boolean calcYiJi;
	public boolean calcShiChen;
	public boolean calcShenSha;
	public boolean calcFanWei;
	public boolean calcJiuGong;
	public boolean calcTaiShen;
	public boolean calcFuJiu;
	public boolean calcXingXiu;
	/** 地区（ChannelUtils.getLocaleType）：0 内地，只在内地标法定假日 */
	public int calcType;
	/** 结果放进进程内缓存，clearCache 清掉 */
	public boolean useCache;
	private boolean internationalEnabled = true;
	private boolean nativeEnabled = true;
	private boolean traditionalEnabled = true;
	private boolean foEnabled = true;
	private boolean daoEnabled = true;
	private boolean jieQiEnabled = true;

	public AlmanacCalculator(Context context) {
		this.context = context;
		calcType = ChannelUtils.getLocaleType(context);
	}

	/** 全部项目都算 */
	public void init() {
		calcYiJi = calcShiChen = calcShenSha = calcFanWei = calcJiuGong = calcTaiShen = calcFuJiu = calcXingXiu = true;
	}

	public void setInternationalEnabled(boolean enabled) {
		internationalEnabled = enabled;
	}

	public void setNativeEnabled(boolean enabled) {
		nativeEnabled = enabled;
	}

	public void setTraditionalEnabled(boolean enabled) {
		traditionalEnabled = enabled;
	}

	public void setFoEnabled(boolean enabled) {
		foEnabled = enabled;
	}

	public void setDaoEnabled(boolean enabled) {
		daoEnabled = enabled;
	}

	public void setJieQiEnabled(boolean enabled) {
		jieQiEnabled = enabled;
	}

	/** 所有类别的节日 */
	public void setFestivalEnabled(boolean enabled) {
		internationalEnabled = nativeEnabled = traditionalEnabled = foEnabled = daoEnabled = enabled;
	}

	public static synchronized void clearCache() {
		CACHE.clear();
	}

	/** 月历第一格前要空出的格数（星期日为第一列） */
	public static int getWeekdayOffset(int dayOfWeek) {
		return dayOfWeek - Calendar.SUNDAY;
	}

	public static boolean isSameDay(Calendar a, Calendar b) {
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	/** 月历一页：从该月 1 日所在星期的星期日起，整周排满 */
	public List<AlmanacDetail> getMonthDetails(int year, int month, int channel) {
		calcType = channel;
		Calendar first = Calendar.getInstance();
		first.clear();
		first.set(year, month - 1, 1, 2, 0, 0);
		int offset = getWeekdayOffset(first.get(Calendar.DAY_OF_WEEK));
		int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
		int cells = (offset + days + 6) / 7 * 7;
		Calendar day = (Calendar) first.clone();
		day.add(Calendar.DAY_OF_MONTH, -offset);
		List<AlmanacDetail> list = new ArrayList<>();
		for (int i = 0; i < cells; i++) {
			list.add(getDayDetail(day));
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		return list;
	}

	public AlmanacDetail getDayDetail(Calendar calendar) {
		String key = null;
		if (useCache) {
			key = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.DAY_OF_YEAR) + "-" + calendar.get(Calendar.HOUR_OF_DAY) + "-" + calcType + "-" + flagsKey();
			synchronized (AlmanacCalculator.class) {
				AlmanacDetail cached = CACHE.get(key);
				if (cached != null) {
					return cached;
				}
			}
		}
		AlmanacDetail d = compute((Calendar) calendar.clone());
		if (key != null) {
			synchronized (AlmanacCalculator.class) {
				CACHE.put(key, d);
			}
		}
		return d;
	}

	/** 计算项目和节日开关，作缓存键的一部分 */
	private String flagsKey() {
		boolean[] flags = { calcYiJi, calcShiChen, calcShenSha, calcFanWei, calcJiuGong, calcTaiShen, calcFuJiu, calcXingXiu,
				internationalEnabled, nativeEnabled, traditionalEnabled, foEnabled, daoEnabled, jieQiEnabled };
		StringBuilder sb = new StringBuilder();
		for (boolean f : flags) {
			sb.append(f ? '1' : '0');
		}
		return sb.toString();
	}

	private AlmanacDetail compute(Calendar cal) {
		AlmanacDetail d = new AlmanacDetail();
		Lunar lunar = CalendarUtil.solarToLunar(cal);
		d.calendar = cal;
		d.lunar = lunar;
		d.solarYear = cal.get(Calendar.YEAR);
		d.solarMonth = cal.get(Calendar.MONTH) + 1;
		d.solarDay = cal.get(Calendar.DAY_OF_MONTH);
		d.lunarYear = lunar.getLunarYear();
		d.lunarMonth = lunar.getLunarMonth();
		d.lunarDay = lunar.getLunarDay();
		d.lunarTime = lunar.getLunarTime();
		d.isLeapMonth = d.lunarMonth > 12;
		d.lunarMaxDay = CalendarUtil.getLunarMonthDays(d.lunarYear, d.lunarMonth);
		d.cyclicalYear = lunar.getCyclicalYear();
		d.cyclicalMonth = lunar.getCyclicalMonth();
		d.cyclicalTime = lunar.getCyclicalTime();
		// 日柱按日期算（晚子时不进位，和月历一致）
		long dayNumber = dayNumber(cal);
		d.cyclicalDay = (int) ((dayNumber + 10) % 60);
		d.week = cal.get(Calendar.DAY_OF_WEEK) - 1;
		d.weekOfMonth = cal.get(Calendar.WEEK_OF_MONTH);
		d.weekEnd = d.week == 0 || d.week == 6;

		int dayGan = d.cyclicalDay % 10;
		int dayZhi = d.cyclicalDay % 12;
		int monthZhi = d.cyclicalMonth % 12;
		d.animal = dayZhi;
		d.zhengCongAnimal = (dayZhi + 6) % 12;
		d.indexWuXing = d.cyclicalDay / 2;
		d.indexJianChu = (dayZhi - monthZhi + 12) % 12;
		int zhiRi = (dayZhi - huangDaoStart(monthZhi) + 12) % 12;
		d.zhiRiXingShen = zhiRi;
		if (calcXingXiu) {
			// 1900-01-01 为心宿，二十八宿按日循环
			d.indexXingXiu = (int) ((dayNumber + 4) % 28);
		}

		// 节气
		int termJie = (d.solarMonth - 1) * 2;
		d.jieQiTime = SolarTermUtil.getCalendar(d.solarYear, termJie);
		d.zhongQi = SolarTermUtil.getCalendar(d.solarYear, termJie + 1);
		if (isSameDay(d.jieQiTime, cal)) {
			d.indexJieQi = termJie;
		} else if (isSameDay(d.zhongQi, cal)) {
			d.indexJieQi = termJie + 1;
		}
		Calendar tomorrow = (Calendar) cal.clone();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		int tomorrowTerm = termOfDay(tomorrow);
		boolean siLi = tomorrowTerm == 5 || tomorrowTerm == 11 || tomorrowTerm == 17 || tomorrowTerm == 23;
		boolean siJue = tomorrowTerm == 2 || tomorrowTerm == 8 || tomorrowTerm == 14 || tomorrowTerm == 20;

		if (calcShiChen) {
			int[] luck = new int[13];
			for (int i = 0; i < 12; i++) {
				luck[i] = HUANGDAO[(i - huangDaoStart(dayZhi) + 12) % 12] ? 1 : -1;
			}
			// 晚子时属于下一日
			luck[12] = HUANGDAO[(12 - huangDaoStart((dayZhi + 1) % 12)) % 12] ? 1 : -1;
			d.shiChenXiongJi = luck;
		} else {
			d.shiChenXiongJi = new int[0];
		}
		if (calcYiJi) {
			if (siLi || siJue) {
				d.yiStr = "祭祀#余事勿取";
				d.jiStr = "诸事不宜";
			} else {
				d.yiStr = JIANCHU_YI[d.indexJianChu];
				d.jiStr = JIANCHU_JI[d.indexJianChu];
			}
		}
		if (calcShenSha) {
			List<String> ji = new ArrayList<>();
			List<String> xiong = new ArrayList<>();
			String de = TIAN_DE[monthZhi];
			if (matches(de, dayGan, dayZhi)) {
				ji.add("天德");
			}
			if (matches(he(de), dayGan, dayZhi)) {
				ji.add("天德合");
			}
			int yueDe = new int[] { 8, 6, 2, 0 }[monthZhi % 4];
			if (dayGan == yueDe) {
				ji.add("月德");
			}
			if (dayGan == (yueDe + 5) % 10) {
				ji.add("月德合");
			}
			int season = ((monthZhi - 2 + 12) % 12) / 3;
			if (d.cyclicalDay == new int[] { 14, 30, 44, 0 }[season]) {
				ji.add("天赦");
			}
			if (dayZhi == new int[] { 2, 11, 8, 5 }[monthZhi % 4]) {
				ji.add("驿马");
			}
			if (HUANGDAO[zhiRi]) {
				ji.add(ZHIRI[zhiRi]);
			} else {
				xiong.add(ZHIRI[zhiRi]);
			}
			if (d.indexJianChu == 6) {
				xiong.add("月破");
				xiong.add("大耗");
			}
			int tianGang = (5 + 7 * ((monthZhi - 2 + 12) % 12)) % 12;
			if (dayZhi == tianGang) {
				xiong.add("天罡");
			}
			if (dayZhi == (tianGang + 6) % 12) {
				xiong.add("河魁");
			}
			if (dayZhi == YUE_XING[monthZhi]) {
				xiong.add("月刑");
			}
			if (dayZhi == (12 - monthZhi) % 12) {
				xiong.add("月厌");
			}
			if (siLi) {
				xiong.add("四离");
			}
			if (siJue) {
				xiong.add("四绝");
			}
			d.jiShen = join(ji);
			d.xiongShen = join(xiong);
		}
		if (calcTaiShen) {
			d.taiShen = taiShen(dayGan, dayZhi) + "#" + TAI_POS[d.cyclicalDay];
		}
		if (calcFanWei) {
			d.xiShenFanWei = XI_SHEN[dayGan];
			d.guiShenFanWei = GUI_SHEN[dayGan];
			d.caiShenFanWei = CAI_SHEN[dayGan];
			d.shenMenFanWei = SHENG_MEN[dayGan];
		}
		if (calcJiuGong) {
			// 立春前仍属上一年
			int year = Math.floorMod(d.solarYear - 1864, 60) == d.cyclicalYear ? d.solarYear : d.solarYear - 1;
			d.jiuGongFeiXing = jiuGong(year);
		}
		if (calcFuJiu) {
			d.fuJiu = fuJiu(cal);
		}

		addFestivals(d, cal);
		d.isHoliday = d.weekEnd || d.isPublicHoliday;
		return d;
	}

	private void addFestivals(AlmanacDetail d, Calendar cal) {
		List<Festival> list = d.festivals;
		for (Object[] f : SOLAR_FESTIVALS) {
			if ((Integer) f[0] == d.solarMonth && (Integer) f[1] == d.solarDay) {
				int type = (Integer) f[2];
				if (type == 0 ? internationalEnabled : nativeEnabled) {
					list.add(new Festival(d.solarMonth * 100 + d.solarDay, (Integer) f[3], type, 0, (String) f[4]));
				}
			}
		}
		if (internationalEnabled) {
			for (Object[] f : WEEK_FESTIVALS) {
				if ((Integer) f[0] == d.solarMonth && (Integer) f[2] == cal.get(Calendar.DAY_OF_WEEK)
						&& (d.solarDay - 1) / 7 + 1 == (Integer) f[1]) {
					list.add(new Festival(d.solarMonth * 100 + 40 + (Integer) f[1], 3, 0, 0, (String) f[3]));
				}
			}
		}
		if (!d.isLeapMonth) {
			for (Object[] f : LUNAR_FESTIVALS) {
				int day = (Integer) f[1] == 0 ? d.lunarMaxDay : (Integer) f[1];
				if ((Integer) f[0] == d.lunarMonth && day == d.lunarDay) {
					int type = (Integer) f[2];
					boolean on = type == 2 ? traditionalEnabled : type == 3 ? foEnabled : daoEnabled;
					if (on) {
						list.add(new Festival(1000 + d.lunarMonth * 100 + day, (Integer) f[3], type, 1, (String) f[4]));
					}
				}
			}
		}
		if (jieQiEnabled && d.indexJieQi == 6) {
			list.add(new Festival(906, 1, 2, 0, "清明节"));
		}
		Collections.sort(list);
		d.festivalsInternal.addAll(list);
		// 内地法定假日：元旦、春节初一至初三、清明、劳动节、端午、中秋、国庆一至三日
		if (calcType == 0) {
			int m = d.solarMonth;
			int sd = d.solarDay;
			d.isPublicHoliday = (m == 1 && sd == 1) || (m == 5 && sd == 1) || (m == 10 && sd <= 3) || d.indexJieQi == 6
					|| (!d.isLeapMonth && ((d.lunarMonth == 1 && d.lunarDay <= 3) || (d.lunarMonth == 5 && d.lunarDay == 5)
					|| (d.lunarMonth == 8 && d.lunarDay == 15)));
		}
	}

	/** 当日交节的节气下标，没有为 -1 */
	private static int termOfDay(Calendar cal) {
		int year = cal.get(Calendar.YEAR);
		int term = cal.get(Calendar.MONTH) * 2;
		if (isSameDay(SolarTermUtil.getCalendar(year, term), cal)) {
			return term;
		}
		if (isSameDay(SolarTermUtil.getCalendar(year, term + 1), cal)) {
			return term + 1;
		}
		return -1;
	}

	/** 距 1900-01-01 的天数（1900-01-01 为甲戌日） */
	private static long dayNumber(Calendar cal) {
		Calendar base = Calendar.getInstance(cal.getTimeZone());
		base.clear();
		base.set(1900, 0, 1);
		return CalendarUtil.daysBetween(base, CalendarUtil.normalized(cal));
	}

	/** 青龙所在的支：子午起申、丑未起戌、寅申起子、卯酉起寅、辰戌起辰、巳亥起午 */
	private static int huangDaoStart(int zhi) {
		return (zhi * 2 + 8) % 12;
	}

	private static boolean matches(String ganOrZhi, int gan, int zhi) {
		return ganOrZhi.equals(String.valueOf(GAN.charAt(gan))) || ganOrZhi.equals(String.valueOf(ZHI.charAt(zhi)));
	}

	/** 天干五合、地支六合 */
	private static String he(String ganOrZhi) {
		int g = GAN.indexOf(ganOrZhi);
		if (g >= 0) {
			return String.valueOf(GAN.charAt((g + 5) % 10));
		}
		return String.valueOf(ZHI.charAt((13 - ZHI.indexOf(ganOrZhi)) % 12));
	}

	private static String taiShen(int gan, int zhi) {
		String g = TAI_GAN[gan % 5];
		String z = TAI_ZHI[zhi % 6];
		if ("房床".equals(g) && "床".equals(z)) {
			return "占房床";
		}
		if (g.endsWith(z)) {
			return "占大" + z;
		}
		if (g.startsWith(z)) {
			return "占" + g;
		}
		if ("占门".equals(g) && "栖".equals(z)) {
			return "门鸡栖";
		}
		return g + z;
	}

	/** 年紫白九星入中宫，按洛书顺飞；3x3 上南下北、左东右西 */
	private static int[][] jiuGong(int year) {
		// 1864 甲子年（上元）一白入中，每年逆退一宫
		int center = Math.floorMod(1 - Math.floorMod(year - 1864, 9), 9);
		if (center == 0) {
			center = 9;
		}
		int[][] loShu = { { 4, 9, 2 }, { 3, 5, 7 }, { 8, 1, 6 } };
		int[][] grid = new int[3][3];
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				grid[r][c] = ((loShu[r][c] - 5 + center - 1) % 9 + 9) % 9 + 1;
			}
		}
		return grid;
	}

	/** 数九（冬至起九个九天）、三伏（夏至后第三庚起初伏，第四庚起中伏，立秋后第一庚起末伏） */
	private static String fuJiu(Calendar cal) {
		int year = cal.get(Calendar.YEAR);
		long today = dayNumber(cal);
		long dongZhi = dayNumber(SolarTermUtil.getCalendar(year, 23));
		if (today < dongZhi) {
			dongZhi = dayNumber(SolarTermUtil.getCalendar(year - 1, 23));
		}
		long n = today - dongZhi;
		String nums = "一二三四五六七八九";
		if (n >= 0 && n < 81) {
			return nums.charAt((int) (n / 9)) + "九第" + (n % 9 + 1) + "天";
		}
		long chuFu = nextGengDay(dayNumber(SolarTermUtil.getCalendar(year, 11))) + 20;
		long zhongFu = chuFu + 10;
		long moFu = nextGengDay(dayNumber(SolarTermUtil.getCalendar(year, 14)));
		if (today >= chuFu && today < zhongFu) {
			return "初伏第" + (today - chuFu + 1) + "天";
		}
		if (today >= zhongFu && today < moFu) {
			return "中伏第" + (today - zhongFu + 1) + "天";
		}
		if (today >= moFu && today < moFu + 10) {
			return "末伏第" + (today - moFu + 1) + "天";
		}
		return "";
	}

	/** day 当天或之后的第一个庚日 */
	private static long nextGengDay(long day) {
		int gan = (int) ((day + 10) % 10);
		return day + (6 - gan + 10) % 10;
	}

	private static String join(List<String> items) {
		StringBuilder sb = new StringBuilder();
		for (String s : items) {
			if (sb.length() > 0) {
				sb.append('#');
			}
			sb.append(s);
		}
		return sb.toString();
	}
}
