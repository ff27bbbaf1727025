package oms.mmc.fortunetelling.baselibrary.model;

import java.io.Serializable;

/**
 * 一周或一月的星座运势：各项的文字与 1–5 星级。
 */
public class FortuneData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String dateText, titleText, overallText, loveHaveText, loveNoText, workText, healthText, xingyuText;
    public String redDayText, backDayText;
    public int overallStars, loveHaveStars, loveNoStars, workStars, healthStars, xingyuStars;
}
