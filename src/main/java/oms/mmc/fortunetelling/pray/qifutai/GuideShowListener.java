package oms.mmc.fortunetelling.pray.qifutai;

import android.view.View;
import android.widget.ImageView;

import oms.mmc.fortunetelling.pray.qifutai.dialog.FullScreenDialog;
import oms.mmc.lingji.plug.R;

/**
 * 展示引导页，并设置关闭按钮
 */
final class GuideShowListener implements View.OnClickListener {

    final MainActivity        activity;
    final FullScreenDialog page;

    /**
     * The dialog is shared with the dismiss listener, which closes the same dialog later.
     */
    GuideShowListener(MainActivity activity, FullScreenDialog dialog) {
        this.activity = activity;
        this.page = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Replaces the dialog's whole content, so the close button must be looked up after this
        // call, not before.
        page.setContentView(R.layout.qifu_yindao1);
        ImageView imageView = (ImageView) page.findViewById(R.id.iv_btn);
        // The button is found in the layout just set; if that layout lacks R.id.iv_btn, this
        // throws a NullPointerException.
        imageView.setOnClickListener(new GuideDismissListener(this));
    }
}
