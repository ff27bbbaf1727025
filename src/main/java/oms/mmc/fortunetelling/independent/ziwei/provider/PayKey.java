/*
 * Serializable record of a chart's purchase state: birth date and time fields, gender, a type, a
 * sample-chart flag, and a map from String keys to PayData.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 命盘的购买情况
 */
public class PayKey implements Serializable {
    private static final long serialVersionUID = 8347572252638586947L;

    public int year;
    public int month;
    public int day;
    public int time;
    public int gender;//性别
    public int type;
    public HashMap<String, PayData> mPayItem;//所有支付项

    public boolean sample = false;//是否为样例命盘

    
}
