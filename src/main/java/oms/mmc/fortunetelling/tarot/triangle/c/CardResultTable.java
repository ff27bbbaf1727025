package oms.mmc.fortunetelling.tarot.triangle.c;

import oms.mmc.lingji.plug.R;

/**
 * 牌面解析结果表
 */
public final class CardResultTable {

    /**
     * 按占卜类型排列的解析数组，每组按牌位方向区分
     */
    public static final int[][] resultTable = {
            {
                    R.array.triangle_card_result_love,
                    R.array.triangle_card_result_love_r
            },
            {
                    R.array.triangle_card_result_health,
                    R.array.triangle_card_result_health_r
            },
            {
                    R.array.triangle_card_result_study,
                    R.array.triangle_card_result_study_r
            },
            {
                    R.array.triangle_card_result_work,
                    R.array.triangle_card_result_work_r
            },
            {
                    R.array.triangle_card_result_friend,
                    R.array.triangle_card_result_friend_r
            }
    };
}
