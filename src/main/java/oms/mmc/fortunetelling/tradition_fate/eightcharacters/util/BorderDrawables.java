/*
 * Builds a rectangular GradientDrawable with a solid fill, a thin stroke and slightly rounded
 * corners, as a new object on each call so that callers can change one without affecting another.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import android.graphics.drawable.GradientDrawable;

public final class BorderDrawables {
    /**
     * 创建一个带描边的填充色为fillColor
     * 描边颜色为strokeColor的Drawable对象
     *
     * @param fillColor   填充颜色
     * @param strokeColor 描边颜色
     * @return 带描边的Drawable
     */
    public static GradientDrawable createStrokedDrawable(int fillColor, int strokeColor) {
        GradientDrawable themeRoundBtnNormal = new GradientDrawable();
        themeRoundBtnNormal.setGradientType(GradientDrawable.RECTANGLE);
        themeRoundBtnNormal.setColor(fillColor);
        // Stroke width and corner radius are raw pixels, so the border does not scale with screen
        // density.
        themeRoundBtnNormal.setStroke(1, strokeColor);
        themeRoundBtnNormal.setCornerRadius(3f);
        return themeRoundBtnNormal;
    }
}
