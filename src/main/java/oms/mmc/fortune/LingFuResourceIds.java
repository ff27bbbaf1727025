/*
 * Holds eight parallel tables of resource ids, one entry per lingfu, all in the same fixed order:
 * jinqiancaiyun at index 0, then pinganhushen, wenchangguanyun, taohuayinyuan, bihuozhensha,
 * songzitianding, taisui, anjiazhenzhai, and hushen at index 8. An index chosen for one table
 * selects the same lingfu in all the others. Entries must therefore be added, removed or reordered
 * in every table together. A table left shorter throws ArrayIndexOutOfBoundsException for the
 * missing indices.
 */
package oms.mmc.fortune;

import oms.mmc.lingji.plug.R;

public final class LingFuResourceIds {
	/**
	 * Array resource ids, so each is read with an array lookup such as getStringArray rather than
	 * getString.
	 */
	public static final int[] namesIds;
	/**
	 * Array resource ids whose names add a _local suffix to the namesIds entry at the same index.
	 */
	public static final int[] localNamesIds;
	/**
	 * Array resource ids, one per lingfu in the shared order.
	 */
	public static final int[] gongxiaoIds;
	/**
	 * String resource ids, read with getString rather than an array lookup.
	 */
	public static final int[] tuijianIds;
	/**
	 * String resource ids, each the _link counterpart of the tuijianIds entry at the same index.
	 */
	public static final int[] tuijianLinkIds;
	/**
	 * Array resource ids, so each entry is read as an array, not as a single string.
	 */
	public static final int[] descItemIds;
	/**
	 * String resource ids; index 8 is the hushen entry, even though its resource name reads
	 * hushentuijian.
	 */
	public static final int[] tuijianTitleIds;
	/**
	 * String resource ids, parallel to tuijianTitleIds, with the same hushentuijian-named entry at
	 * index 8.
	 */
	public static final int[] tuijianSubtitleIds;

	static {
		// Filled once, when the class is first initialized.
		namesIds = new int[]{R.array.fy_dade_lingfu_jinqiancaiyun_names, R.array.fy_dade_lingfu_pinganhushen_names,
				R.array.fy_dade_lingfu_wenchangguanyun_names, R.array.fy_dade_lingfu_taohuayinyuan_names,
				R.array.fy_dade_lingfu_bihuozhensha_names, R.array.fy_dade_lingfu_songzitianding_names,
				R.array.fy_dade_lingfu_taisui_names, R.array.fy_dade_lingfu_anjiazhenzhai_names, R.array.fy_dade_lingfu_hushen_names};
		localNamesIds = new int[]{R.array.fy_dade_lingfu_jinqiancaiyun_names_local,
				R.array.fy_dade_lingfu_pinganhushen_names_local, R.array.fy_dade_lingfu_wenchangguanyun_names_local,
				R.array.fy_dade_lingfu_taohuayinyuan_names_local, R.array.fy_dade_lingfu_bihuozhensha_names_local,
				R.array.fy_dade_lingfu_songzitianding_names_local, R.array.fy_dade_lingfu_taisui_names_local,
				R.array.fy_dade_lingfu_anjiazhenzhai_names_local, R.array.fy_dade_lingfu_hushen_names_local};
		gongxiaoIds = new int[]{R.array.fy_lingfu_jinqiancaiyun_gongxiao, R.array.fy_lingfu_pinganhushen_gongxiao,
				R.array.fy_lingfu_wenchangguanyun_gongxiao, R.array.fy_lingfu_taohuayinyuan_gongxiao,
				R.array.fy_lingfu_bihuozhensha_gongxiao, R.array.fy_lingfu_songzitianding_gongxiao,
				R.array.fy_lingfu_taisui_gongxiao, R.array.fy_lingfu_anjiazhenzhai_gongxiao, R.array.fy_lingfu_hushen_gongxiao};
		tuijianIds = new int[]{R.string.fy_lingfu_jinqiancaiyun_tuijian, R.string.fy_lingfu_pinganhushen_tuijian,
				R.string.fy_lingfu_wenchangguanyun_tuijian, R.string.fy_lingfu_taohuayinyuan_tuijian,
				R.string.fy_lingfu_bihuozhensha_tuijian, R.string.fy_lingfu_songzitianding_tuijian,
				R.string.fy_lingfu_taisui_tuijian, R.string.fy_lingfu_anjiazhenzhai_tuijian, R.string.fy_lingfu_hushen_tuijian};
		tuijianLinkIds = new int[]{R.string.fy_lingfu_jinqiancaiyun_tuijian_link,
				R.string.fy_lingfu_pinganhushen_tuijian_link, R.string.fy_lingfu_wenchangguanyun_tuijian_link,
				R.string.fy_lingfu_taohuayinyuan_tuijian_link, R.string.fy_lingfu_bihuozhensha_tuijian_link,
				R.string.fy_lingfu_songzitianding_tuijian_link, R.string.fy_lingfu_taisui_tuijian_link,
				R.string.fy_lingfu_anjiazhenzhai_tuijian_link, R.string.fy_lingfu_hushen_tuijian_link};
		descItemIds = new int[]{R.array.fy_lingfu_jinqiancaiyun_desc_items,
				R.array.fy_lingfu_pinganhushen_desc_items, R.array.fy_lingfu_wenchangguanyun_desc_items,
				R.array.fy_lingfu_taohuayinyuan_desc_items, R.array.fy_lingfu_bihuozhensha_desc_items,
				R.array.fy_lingfu_songzitianding_desc_items, R.array.fy_lingfu_taisui_desc_items,
				R.array.fy_lingfu_anjiazhenzhai_desc_items, R.array.fy_lingfu_hushen_desc_items};
		tuijianTitleIds = new int[]{R.string.fy_lingfu_jinqiancaiyun_tuijian_title,
				R.string.fy_lingfu_pinganhushen_tuijian_title, R.string.fy_lingfu_wenchangguanyun_tuijian_title,
				R.string.fy_lingfu_taohuayinyuan_tuijian_title, R.string.fy_lingfu_bihuozhensha_tuijian_title,
				R.string.fy_lingfu_songzitianding_tuijian_title, R.string.fy_lingfu_taisui_tuijian_title,
				R.string.fy_lingfu_anjiazhenzhai_tuijian_title, R.string.fy_lingfu_hushentuijian_tuijian_title};
		tuijianSubtitleIds = new int[]{R.string.fy_lingfu_jinqiancaiyun_tuijian_subtitle,
				R.string.fy_lingfu_pinganhushen_tuijian_subtitle, R.string.fy_lingfu_wenchangguanyun_tuijian_subtitle,
				R.string.fy_lingfu_taohuayinyuan_tuijian_subtitle, R.string.fy_lingfu_bihuozhensha_tuijian_subtitle,
				R.string.fy_lingfu_songzitianding_tuijian_subtitle, R.string.fy_lingfu_taisui_tuijian_subtitle,
				R.string.fy_lingfu_anjiazhenzhai_tuijian_subtitle, R.string.fy_lingfu_hushentuijian_tuijian_subtitle};
	}
}
