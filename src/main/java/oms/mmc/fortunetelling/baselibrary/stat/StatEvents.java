package oms.mmc.fortunetelling.baselibrary.stat;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;

/**
 * Analytics event ids and labels of the reading screens: adding a person and tapping a reading's
 * unlock button.
 */
public final class StatEvents {
    public static final String PERSON_EVENT = AnalyticsEventKeys.eventAddPerson;
    public static final String PERSON_LABEL_ADD = AnalyticsEventKeys.labelAddPerson;
    public static final String UNLOCK_EVENT = "unlock";
    public static final String UNLOCK_LABEL_LIUYUE = "流月运势解锁";
    public static final String UNLOCK_LABEL_JIANKANG = "健康养生解锁";
    public static final String UNLOCK_LABEL_CAIYUN = "财运分析解锁";
}
