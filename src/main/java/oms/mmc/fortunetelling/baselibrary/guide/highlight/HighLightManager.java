package oms.mmc.fortunetelling.baselibrary.guide.highlight;

import android.app.Activity;
import android.view.View;

import oms.mmc.fortunetelling.baselibrary.guide.listener.OnHighLightClickListener;
import oms.mmc.lib_highlight.HighLightView;

/**
 * 在界面上显示一层引导高亮：摆好提示图后盖到窗口上；点击高亮层时交给界面的
 * OnHighLightClickListener（界面实现了它时），由界面决定是否关掉。
 */
public final class HighLightManager {

    private final Activity activity;

    public HighLightManager(Activity activity) {
        this.activity = activity;
    }

    public void show(final HighLightView view) {
        if (activity.isFinishing()) {
            return;
        }
        if (activity instanceof OnHighLightClickListener) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OnHighLightClickListener) activity).onHighLightClick(view);
                }
            });
        }
        view.prepare().show();
    }
}
