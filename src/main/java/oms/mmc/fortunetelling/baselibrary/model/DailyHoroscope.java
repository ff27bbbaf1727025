package oms.mmc.fortunetelling.baselibrary.model;

/**
 * One day of a constellation's horoscope as ConstellationParser reads it: star levels 1 to 5
 * (overall zhys, love aqys, work gzzk, money nctz, health jkzs, negotiation stzs), the lucky
 * number xysz, the matching sign spxz, the summary zhpg and the texts.
 */
public class DailyHoroscope {
    public int zhys;
    public int aqys;
    public int gzzk;
    public int nctz;
    public int jkzs;
    public int stzs;
    public int xysz;
    public String spxz;
    public String zhpg;
    public String workPoint;
    public String betterTo;
    public String everyDayTalk;
    public String luckyDrink;
    public String luckyFood;
    public String luckyThing;
    public String lovePoint;
    public String betterDress;
    public String moneyPoint;
    public String badZodiac;
    public String luckyColor;
    public String luckyTime;
    public String direction;

    @Override
    public String toString() {
        return "DailyHoroscope [zhys=" + zhys + ", aqys=" + aqys + ", gzzk=" + gzzk + ", nctz=" + nctz
                + ", jkzs=" + jkzs + ", stzs=" + stzs + ", xysz=" + xysz + ", spxz=" + spxz + ", zhpg=" + zhpg + "]";
    }
}
