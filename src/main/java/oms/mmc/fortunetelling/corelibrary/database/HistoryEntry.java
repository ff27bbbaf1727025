/*
 * Holds one history row's package name and time while PlugAppDbHelper deduplicates history.
 */
package oms.mmc.fortunetelling.corelibrary.database;

final class HistoryEntry {
    public long createTime;
    public String packageName;
    final PlugAppDbHelper helper;

    public HistoryEntry(PlugAppDbHelper helper) {
        this.helper = helper;
    }
}
