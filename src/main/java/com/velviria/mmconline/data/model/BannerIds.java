/*
 * A fixed table of banner drawable resource ids, looked up by position; entries 0 and 10 are the
 * plain int literals 0 and 10, not drawable references.
 */
package com.velviria.mmconline.data.model;

public interface BannerIds {
	/**
	 * Callers index by position, so adding or removing an entry moves every later banner to a
	 * different index.
	 */
	int[] bannerIds = new int[] {
				0,
				com.velviria.mmconline.R.drawable.com_velviria_online_bazi_jingpi_banner,
				com.velviria.mmconline.R.drawable.com_velviria_online_qiuzhi_banner,
				com.velviria.mmconline.R.drawable.com_velviria_online_lunhuishu_banner,
				com.velviria.mmconline.R.drawable.com_velviria_online_xingming_banner,
				com.velviria.mmconline.R.drawable.com_velviria_online_yinyuan_banner,
				com.velviria.mmconline.R.drawable.com_velviria_online_hehun_banner,
				com.velviria.mmconline.R.drawable.com_velviria_online_hunhou_banner,
				com.velviria.mmconline.R.drawable.com_velviria_online_bazi_banner,
				com.velviria.mmconline.R.drawable.com_velviria_online_liunian_banner,
				10,
				com.velviria.mmconline.R.drawable.com_velviria_online_jiuxing_banner,
				com.velviria.mmconline.R.drawable.com_velviria_online_baobei_banner,
			};
}
