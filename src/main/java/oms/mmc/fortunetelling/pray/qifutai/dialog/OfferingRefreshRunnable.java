/*
 * Runnable that calls refreshCanClick on its dialog, so the refresh can be posted later.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

public final class OfferingRefreshRunnable implements Runnable {
    final PrayGodDialog owner;

    public OfferingRefreshRunnable(PrayGodDialog owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.refreshCanClick();
    }
}
