/*
 * Holds event settings as two dash-separated strings: a schedule string and a list of type
 * numbers, with the numbers defined in the nested Type class. Each instance copies the current
 * static defaults when it is created and can then be changed through its setters.
 */
package oms.mmc.fortunetelling.baselibrary.bean;

/**
 * 福气值活动类型
 */
public class HuoDongDaDe {
    public static String HUODONGTIME = "20160105-20160112-20160119-20160126";
    /**
     * Joins three Type constants with dashes, giving 2-5-8; these statics are not final, so
     * changing them only affects instances created afterwards.
     */
    public static String HUODONGTYPE = Type.PINANHUSHEN + "-" + Type.BIYUOZHENSHA + "-" + Type.ANJIAZHENZAI;
    private String huodongtime = HUODONGTIME;
    private String huodongType = HUODONGTYPE;
    public static final String PKG = "oms.mmc.fu.HomeActivity";
    public static final String DADE_SELECTED = "fu_selected";

    public String getHuodongType() {
        return huodongType;
    }

    public String getHuodongtime() {
        return huodongtime;
    }

    public void setHuodongType(String huodongType) {
        this.huodongType = huodongType;
    }

    public void setHuodongtime(String huodongtime) {
        this.huodongtime = huodongtime;
    }

    /**
     * 福气值活动类型
     */
    public static class Type {
        public static final int JINQIANCAIYUN = 1;  //本周进财进彩
        public static final int PINANHUSHEN = 2; //裸婚一生
        public static final int WENCHANGGUANYUN = 3;  //文昌关羽
        public static final int TAOHUAYINYUAN = 4; //桃花姻缘
        public static final int BIYUOZHENSHA = 5;      //避凶化煞符
        public static final int SONGZITIANDING = 6;    //送子天丁
        public static final int TAISUIFU = 7; //太岁符
        public static final int ANJIAZHENZAI = 8;  //岁岁销灾符
        public static final int HUSHENGFU = 9;  //桃花花神
    }
}
