package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;

import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;

/**
 * 日主旺弱: how strong the day stem is, from the element shares of the chart (stems and hidden
 * stems, as in the element bars): the share of the day stem's own element plus the element that
 * produces it, on a 0–120 scale. 60 or more (half of the chart or more) is a strong day master.
 */
public final class CycleIndex {

    /** 生我者：金←土、木←水、水←金、火←木、土←火（0金 1木 2水 3火 4土） */
    private static final int[] producers = {4, 2, 0, 1, 3};

    public static int getIndex(Lunar lunar) {
        int self = GanZhiIndex.getDayGanElement(lunar);
        int percent = elementPercent(lunar, self) + elementPercent(lunar, producers[self]);
        return percent * 120 / 100;
    }

    public static String getRizhuWangruo(Context context, Lunar lunar) {
        return context.getString(getIndex(lunar) >= 60 ? R.string.eightcharacters_rizhu_wang : R.string.eightcharacters_rizhu_ruo);
    }

    private static int elementPercent(Lunar lunar, int element) {
        switch (element) {
            case 0:
                return CodeParser.parseFirstTwo(Elements.getElementSummary0(lunar));
            case 1:
                return CodeParser.parseFirstTwo(Elements.getElementSummary1(lunar));
            case 2:
                return CodeParser.parseFirstTwo(Elements.getElementSummary2(lunar));
            case 3:
                return CodeParser.parseFirstTwo(Elements.getElementSummary3(lunar));
            default:
                return CodeParser.parseFirstTwo(Elements.getElementSummary4(lunar));
        }
    }
}
