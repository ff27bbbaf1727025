/*
 * Holds lookup tables for ziwei products: category keys with parallel bit masks, per-type bit
 * masks and four-bit field masks, type names, and size and layout numbers. Combination masks are
 * ORs of the single-category masks, and ZiweiKeyLookup scans the masks to find a key at the same
 * index.
 */
package oms.mmc.fortunetelling.independent.ziwei.liuyue;

public final class ZiweiConstants {
	public static final String[] liunianYunchengKeys = {"liunianyuncheng2014_2015"};
	/**
	 * Row i lists the keys tied to liunianYunchengKeys[i]; both tables hold one entry.
	 */
	public static final String[][] liunianYunchengKeyGroups = {
		{"liunianyuncheng_2014", "liunianyuncheng_2015"},
	};
	public static final String[] fortuneCategoryKeys = {
		"hunyinganqingqing",
		"shiyefazhan",
		"caiyunzhuangkuang",
		"jiankangzhuyi",
		"dadaishizengyan",
		"hunyinganqingqingshiyefazhan",
		"hunyinganqingqingcaiyunzhuangkuang",
		"hunyinganqingqingjiankangzhuyi",
		"hunyinganqingqingdadaishizengyan",
		"shiyefazhancaiyunzhuangkuang",
		"shiyefazhanjiankangzhuyi",
		"shiyefazhandadaishizengyan",
		"caiyunzhuangkuangjiankangzhuyi",
		"caiyunzhuangkuangdadaishizengyan",
		"jiankangzhuyidadaishizengyan",
		"hunyinganqingqingshiyefazhancaiyunzhuangkuang",
		"hunyinganqingqingshiyefazhanjiankangzhuyi",
		"hunyinganqingqingshiyefazhandadaishizengyan",
		"hunyinganqingqingcaiyunzhuangkuangjiankangzhuyi",
		"hunyinganqingqingcaiyunzhuangkuangdadaishizengyan",
		"hunyinganqingqingjiankangzhuyidadaishizengyan",
		"shiyefazhancaiyunzhuangkuangjiankangzhuyi",
		"shiyefazhancaiyunzhuangkuangdadaishizengyan",
		"shiyefazhanjiankangzhuyidadaishizengyan",
		"caiyunzhuangkuangjiankangzhuyidadaishizengyan",
		"hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyi",
		"hunyinganqingqingshiyefazhancaiyunzhuangkuangdadaishizengyan",
		"hunyinganqingqingshiyefazhanjiankangzhuyidadaishizengyan",
		"hunyinganqingqingcaiyunzhuangkuangjiankangzhuyidadaishizengyan",
		"shiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan",
		"hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan",
		"liunianyuncheng_2015",
		"liunianyuncheng_2016",
		"liunianyuncheng2015_2016",
		"liunianyuncheng_2017",
		"liunianyuncheng2016_2017",
		"hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan_seven_discount",
		"hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan_eight_discount",
		"mingpanall_and_liunianyuncheng_2017",
	};

	/**
	 * Same length (39) and order as fortuneCategoryKeys. Each single category owns one hex digit,
	 * and a combination is the OR of its parts: hunyinganqingqing 0x1 | shiyefazhan 0x10 gives
	 * 0x11 for hunyinganqingqingshiyefazhan. 0xffffffff appears twice, so a first-match scan
	 * returns the seven-discount key.
	 */
	public static int[] fortuneCategoryMasks = new int[]{
		0x1,
		0x10,
		0x100,
		0x1000,
		0x10000,
		0x11,
		0x101,
		0x1001,
		0x10001,
		0x110,
		0x1010,
		0x10010,
		0x1100,
		0x10100,
		0x11000,
		0x111,
		0x1011,
		0x10011,
		0x1101,
		0x10101,
		0x11001,
		0x1110,
		0x10110,
		0x11010,
		0x11100,
		0x1111,
		0x10111,
		0x11011,
		0x11101,
		0x11110,
		0x11111,
		0x100000,
		0x1000000,
		0x1100000,
		0x10000000,
		0x11000000,
		0xffffffff,
		0xffffffff,
		0x10011111,
	};
	/**
	 * Entries 0 to 4 are the single-bit masks of the types in fortuneTypeNames order; for example,
	 * index 2 is 1<<4 = 0x10, the shiyefazhan mask.
	 */
	public static final int[] fortuneBitMasks = {
		0x10000, 
		0x1<<0,
		0x1<<4,
		0x1<<12,
		0x1<<8, 
		0x1<<20,
		0x1<<24,
		0x1<<28,
		0x10011111};

	
	/**
	 * Field i covers the hex digit that holds type i's bit: field 1 is bits 0 to 3 = 0xF, which
	 * contains hunyin's 0x1.
	 */
	public static final int[] fortuneBitFieldMasks = {
		(1<<19 | 1<<18 | 1<<17 | 1<<16),
		(1<<3 | 1<<2 | 1<<1 | 1<<0), 
		(1<<7 | 1<<6 | 1<<5 | 1<<4), 
		(1<<15 | 1<<14 | 1<<13 | 1<<12), 
		(1<<11 | 1<<10 | 1<<9 | 1<<8), 
		(1<<31 | 1<<30 | 1<<29 | 1<<28),
	};


	public static final String[] fortuneTypeNames = {
		"dashi_zengyan",
		"hunyin_ganqing",
		"shiye_fazhan",
		"jiankang_zhuyi",
		"caiyun_zhuangkuang",
		"liunianyuncheng_2017"
	};

	/**
	 * Shortcuts: 1<<20, 1<<24 and 1<<28 equal the masks of liunianyuncheng_2015, _2016 and _2017,
	 * and 0x10011111 is the mask of mingpanall_and_liunianyuncheng_2017.
	 */
	public static final int maskIndex5 = fortuneBitMasks[5];
	public static final int maskIndex6 = fortuneBitMasks[6];
	public static final int maskIndex7 = fortuneBitMasks[7];
	public static final int maskIndex8 = fortuneBitMasks[8];


	/**
	 * Non-final public arrays, so any caller can overwrite them for every user of the class.
	 */
	public static float[] starSizesLarge = {86f, 64f, 50f, 50f, 50f};
	public static float[] starSizesSmall = {68f, 50f, 40f, 40f, 40f};

	public static float layoutSpanLarge = 270f;
	public static float layoutSpanMedium = 214f;
	public static float layoutSpanSmall = 138f;
	public static float layoutSpanWide = 168f;
	public static float layoutSpanTall = 228f;
	public static float layoutSpanMid = 186f;
	public static float layoutSpanMax = 328f;
	public static float layoutOrigin = 0f;

	public static float[] layoutMarksA = {30f, 80f, 138f};
	public static float[] layoutMarksB = {38f, 88f, 138f};
}
