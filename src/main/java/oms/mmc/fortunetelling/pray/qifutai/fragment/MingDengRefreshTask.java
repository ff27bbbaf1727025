/*
 * Runnable that updates the lamp state of QifuMyMingDengFragment and then refreshes its lamp list,
 * in that order.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

final class MingDengRefreshTask implements Runnable {
    final QifuMyMingDengFragment fragment;

    MingDengRefreshTask(QifuMyMingDengFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.updateLampState();
        fragment.refreshLampList();
    }
}
