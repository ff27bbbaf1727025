/*
 * Static lookups that turn a star score and a constellation index into drawable resource ids. Star
 * scores are clamped onto five images and constellation indices onto twelve icons.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import oms.mmc.lingji.plug.R;

public final class ConstellationResources {
    public static int getStarDrawable(int score) {
        int[] starDrawables = {
                R.drawable.lingji_xingzuo_start_1,
                R.drawable.lingji_xingzuo_start_2,
                R.drawable.lingji_xingzuo_start_3,
                R.drawable.lingji_xingzuo_start_4,
                R.drawable.lingji_xingzuo_start_5
        };
        // Scores of 0 or below map to index 0, so 0 and -3 both show one star. A score of 3 gives
        // index 2, the third image. A score of 7 gives index 6, which is out of the array, so the
        // catch below applies.
        int index = score - 1 >= 0 ? score - 1 : 0;
        int drawable;
        try {
            drawable = starDrawables[index];
        } catch (Exception localException) {
            // scores above the range fall back to five stars
            drawable = starDrawables[4];
        }
        return drawable;
    }


    /**
     * Maps a constellation index (0 to 11) to its icon. Values of 12 or above fall back to the
     * first icon.
     */
    public static int getConstellationIcon(int type) {
        int[] icons = {
                R.drawable.xingzuo_baiyang,
                R.drawable.xingzuo_jingniu,
                R.drawable.xingzuo_shuangzi,
                R.drawable.xingzuo_juxie,
                R.drawable.xingzuo_shizi,
                R.drawable.xingzuo_chunv,
                R.drawable.xingzuo_tianpin,
                R.drawable.xingzuo_tianxie,
                R.drawable.xingzuo_sheshou,
                R.drawable.xingzuo_mojie,
                R.drawable.xingzuo_shuipin,
                R.drawable.xingzuo_shuangyu};
        int index = type;
        if (type >= 12) {
            index = 0;
        }
        return icons[index];
    }
}
