package oms.mmc.fortunetelling.tradition_fate.eightcharacters.callback;

/**
 * Opens another app (or its store page) named by package, from links in the readings.
 */
public interface AppSelectCallback {
    void launchPackage(String packageName);
}
