/*
 * Turns a seven-digit prize rule id into three numbers: a two-digit big type, a two-digit small
 * type and a three-digit specific type. The int factory formats the three numbers back into such
 * an id and then goes through the string parser, so both paths share the same validation. An
 * invalid id gives either a fixed default instance or null, depending on which parser is called.
 * The nested classes hold the named numbers for big types, small types, specific types, prize
 * sources and terminal types.
 */
package oms.mmc.fortunetelling.baselibrary.bean;

import android.text.TextUtils;

/**
 * 奖品种类判断
 */
public class PrizeType {
    /**
     * Seven-digit source string; the three ints below are the numbers parsed from its slices.
     */
    private String prizeRuleId;
    //大的类型
    private int bigType;
    //小的类型
    private int smallType;
    //具体类型
    private int specific;

    public PrizeType(String prizeRuleId, int bigType, int smallType, int specific) {
        this.prizeRuleId = prizeRuleId;
        this.bigType = bigType;
        this.smallType = smallType;
        this.specific = specific;
    }

    /**
     * Leaves the id null and all three types 0; the parsers fill them through the setters.
     */
    public PrizeType() {
    }



    /**
     * 获取默认的数据
     */
    public static PrizeType getDeafultInstance() {
        // Fixed fallback: id 0601001 parses to big type 6, which equals BigType.FU, small type 1
        // and specific 1.
        return new PrizeType("0601001", 6, 1, 1);
    }

    /**
     * 获取奖品
     *
     * @param bigType
     * @param smallType
     * @param specific
     */
    public static PrizeType getPrizeType(int bigType, int smallType, int specific) {
        // Pads each part with zeros, so 6, 1, 1 gives 0601001. A part that is too wide or negative
        // breaks the seven-digit form: for example 100, 1, 1 gives 10001001 with eight characters,
        // so the string parser returns the default instance.
        String prizeRuleId = String.format("%02d%02d%03d", bigType, smallType, specific);
        return getPrizeType(prizeRuleId);
    }

    /**
     * 根据Ruleid获取奖品类型，格式不对时返回默认的数据
     *
     * @param prizeRuleId 一共七位 前两位代表大类型 中间两位是小类型 后三位是具体类型
     */
    public static PrizeType getPrizeType(String prizeRuleId) {
        PrizeType prizeType;
        // Null or empty, any length other than seven, or any character outside 0-9 all count as
        // invalid, so parseInt only ever sees digits.
        if (TextUtils.isEmpty(prizeRuleId) || prizeRuleId.length() != 7 || !prizeRuleId.matches("^[0-9]*$")) {
            prizeType = getDeafultInstance();
        } else {
            prizeType = new PrizeType();
            prizeType.setPrizeRuleId(prizeRuleId);
            // Slices 0-2, 2-4 and 4-7, and leading zeros drop, so 0203005 gives big 2, small 3,
            // specific 5.
            prizeType.setBigType(Integer.parseInt(prizeRuleId.subSequence(0, 2).toString()));
            prizeType.setSmallType(Integer.parseInt(prizeRuleId.subSequence(2, 4).toString()));
            prizeType.setSpecific(Integer.parseInt(prizeRuleId.subSequence(4, 7).toString()));
        }
        return prizeType;
    }

    /**
     * 根据Ruleid获取奖品类型，格式不对时返回null
     *
     * @param prizeRuleId 一共七位 前两位代表大类型 中间两位是小类型 后三位是具体类型
     */
    public static PrizeType getPrizeTypeWithNull(String prizeRuleId) {
        PrizeType prizeType;
        // Same checks as getPrizeType, but a bad id yields null, so callers must test the result
        // before use.
        if (TextUtils.isEmpty(prizeRuleId) || prizeRuleId.length() != 7 || !prizeRuleId.matches("^[0-9]*$")) {
            prizeType = null;
        } else {
            prizeType = new PrizeType();
            prizeType.setPrizeRuleId(prizeRuleId);
            prizeType.setBigType(Integer.parseInt(prizeRuleId.subSequence(0, 2).toString()));
            prizeType.setSmallType(Integer.parseInt(prizeRuleId.subSequence(2, 4).toString()));
            prizeType.setSpecific(Integer.parseInt(prizeRuleId.subSequence(4, 7).toString()));
        }
        return prizeType;
    }


    public static void addPrize() {

    }


    public String getPrizeRuleId() {
        return prizeRuleId;
    }

    public int getBigType() {
        return bigType;
    }

    public int getSmallType() {
        return smallType;
    }

    public int getSpecific() {
        return specific;
    }

    public void setPrizeRuleId(String prizeRuleId) {
        this.prizeRuleId = prizeRuleId;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public void setSmallType(int smallType) {
        this.smallType = smallType;
    }

    public void setSpecific(int specific) {
        this.specific = specific;
    }

    @Override
    public String toString() {
        return "PrizeType{" +
                "prizeRuleId='" + prizeRuleId + '\'' +
                ", bigType=" + bigType +
                ", smallType=" + smallType +
                ", specific=" + specific +
                '}';
    }

    /**
     * 大奖品类型
     */
    public static class BigType {
        /**
         * Big type numbers run from 1 to 7; getDeafultInstance uses FU's value 6.
         */
        public static final int ZAIXIAN = 1;
        public static final int SHOP = 2;
        public static final int SHIWU = 3;//实物
        public static final int TICKET = 4;
        public static final int JIFEN = 5;
        public static final int FU = 6;
        public static final int OTHER = 7;

    }

    /**
     * 奖品来源
     */
    public static class SOURCE {
        /**
         * H5分享 转盘的来源
         */
        public static final int H5_ZHUANPAN = 1001;
        /**
         * H5分享 套道的来源
         */
        public static final int H5_QINADAO = 1002;
        /**
         * H5分享 砸金蛋的来源
         */
        public static final int H5_JINDAN = 1003;
        /**
         * 排盘的渠道来源
         */
        public static final int BAZI_PAIPAN = 2002;
        /**
         * 八字合婚
         */
        public static final int BAZI_HEHUN = 2004;


        /**
         * 求签
         */
        public static final int QIUQIAN = 2006;
        /**
         * 祈福台
         */
        public static final int QIFUTAI = 2005;
        /**
         * 紫薇排盘
         */
        public static final int ZIWEI = 2001;
        /**
         * 大德
         */
        public static final int DADE = 2003;
        public static final int OTHER = 2007;



    }

    /**
     * 奖品小类型
     */
    public static class SmallType {
        /**
         * These numbers repeat across groups (FU_GUANG and JI_FEN are both 2), so a small type is
         * only meaningful alongside its big type.
         */
        public static final int FU_QING = 1;
        public static final int FU_GUANG = 2;
        public static final int FU_CHI = 3;
        public static final int JI_FEN = 2;//积分
        public static final int JI_FEN_QIAN = 1;//积分钱

        public static final int BAZI = 1;
        public static final int ZIWEI = 2;

        //优惠券
        public static final int YOU_HUI_QUAN = 1;//优惠券
        //网购折扣券
        public static final int ZHE_KOU = 2;
        public static final int ZA_JIN_DAN = 1;//再接再砺
        public static final int SHI_WU=1;//实物
        public static final int BA_NJIA=3;

    }

    /**
     * 具体奖品类型
     */
    public static class Specific {
        /**
         * Specific values also repeat between the BAZI and ZIWEI sets, so they are read together
         * with the big and small types.
         */
        public static final int BAZI_ALL_FREE = 1;//八字全部免单
        public static final int BAZI_SHI_YE_FREE = 2;//八字事业免单
        public static final int BAZI_BUY_ONE_GIVE_ONE = 3;//八字买一送一
        public static final int BAZI_BUY_TWO_GIVE_ONE = 4;//八字买二送一
        public static final int BAZI_7_DISCOUNT = 5;//七折
        public static final int BAZI_8_DISCOUNT = 6;//八折

        public static final int ZIWEI_ALL_FREE = 1;//紫薇全部免单
        public static final int ZIWEI_HUN_YIN_FREE = 2;//紫薇婚姻免单
        public static final int ZIWEI_BUY_ONE_GIVE_ONE = 3;//紫薇买一送一
        public static final int ZIWEI_BUY_TWO_GIVE_ONE = 4;//紫薇买二送一
        public static final int ZIWEI_LIUNIAN_BUY_TWO_GIVE_ONE = 5;//流年买二送一
        public static final int ZIWEI_8_DISCOUNT = 6;//八折
        public static final int ZIWEI_7_DISCOUNT = 7;//七折
        public static final int ZIWEI_LIUNIAN_FREE = 8;//流年免单

        public static final int JIFEN_10 = 1;//10个
        public static final int JIFEN_88 = 88;//88个

        //优惠券
        public static final int YOU_HUI_QUAN_10 = 1;//优惠券10元
        public static final int YOU_HUI_QUAN_30 = 1;//优惠券30元优惠券

        //网购折扣券
        public static final int ZHE_KOU_90 = 1;
        public static final int ZHE_KOU_88 = 1;


    }

    /**
     * 终端类型
     */
    public static class TERMINALTYPE {
        /**
         * Terminal codes run from 1 to 3; no parser in this class uses them, so only callers read
         * them.
         */
        public static final int ANDROID = 1;
        public static final int IOS = 2;
        public static final int WEB = 3;
    }
}
