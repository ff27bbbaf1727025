/*
 * Opens a fixed mobile web page in the in-app browser activity when clicked, using the hosting
 * fragment's activity as context.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;

import oms.mmc.app.WebBrowserActivity;

final class QinsuanClickListener implements View.OnClickListener {
    final DaShiFragment fragment;

    QinsuanClickListener(DaShiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        WebBrowserActivity.openUrl(this.fragment.getActivity(), "http://m.fortune.example/Qinsuan/qinsuan/mid/16");
    }
}
