/*
 * Mutable payment period, filled by PaidRecordQuery and read by ChartLauncher.
 */
package oms.mmc.fortunetelling.independent.ziwei.liuyue;

public final class PayRecord {
    public long startTime;
    public long endTime;
    public String effectiveMonth;
}
