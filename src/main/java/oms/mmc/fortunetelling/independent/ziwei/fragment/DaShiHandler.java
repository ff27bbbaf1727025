/*
 * Hands a loaded DaShiZhenYan to AnalysisDaShiFragment on the thread that created the handler. It
 * stores the value on the fragment first and then displays it.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.os.Handler;
import android.os.Message;

import oms.mmc.fortunetelling.independent.ziwei.model.DaShiZhenYan;

final class DaShiHandler extends Handler {
    final AnalysisDaShiFragment fragment;

    DaShiHandler(AnalysisDaShiFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages that arrive after the fragment is detached are dropped, so no view is touched
        // then. Only what 0 is handled; other codes are ignored.
        if (this.fragment.isAdded()) {
            switch (msg.what) {
                case 0: {
                    this.fragment.zhenYan = ((DaShiZhenYan) msg.obj);
                    this.fragment.showZhenYan(this.fragment.zhenYan);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
}
