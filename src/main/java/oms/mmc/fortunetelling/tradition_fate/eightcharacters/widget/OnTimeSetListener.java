/*
 * Empty interface that DayTimeView stores through setOnTimeSetListener.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

public interface OnTimeSetListener {
}
