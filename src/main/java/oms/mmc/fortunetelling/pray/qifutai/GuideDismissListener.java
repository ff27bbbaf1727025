/*
 * Close button of the guide page. It stores false under SHOW_YINDAO_KEY, then dismisses the
 * full-screen dialog held by the parent GuideShowListener.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

/**
 * 关闭引导页，并记录不再展示
 */
final class GuideDismissListener implements View.OnClickListener {
    final GuideShowListener parent;

    GuideDismissListener(GuideShowListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        GenericPrefs.putPreference(this.parent.activity, "SHOW_YINDAO_KEY", false);
        this.parent.page.dismiss();
    }
}
