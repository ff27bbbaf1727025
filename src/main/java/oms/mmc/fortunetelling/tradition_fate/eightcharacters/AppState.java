package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

/**
 * Process-wide flags of the module: whether the home menu has been started in this process.
 */
final class AppState {
    static boolean choiceActivityStarted;
}
