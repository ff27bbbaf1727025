/*
 * Builds a DaShiZhenYan off the UI thread from the fragment's chart, activity and data provider,
 * then hands the result to the fragment's handler as message 0.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import oms.mmc.fortunetelling.independent.ziwei.model.DaShiZhenYan;

final class DaShiZhenYanThread extends Thread {
    final AnalysisDaShiFragment fragment;

    DaShiZhenYanThread(AnalysisDaShiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DaShiZhenYan zhenyan = new DaShiZhenYan(this.fragment.mingPan, this.fragment.getActivity(), this.fragment.dataProvider);
        this.fragment.handler.obtainMessage(0, zhenyan).sendToTarget();
    }
}
