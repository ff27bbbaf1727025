package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.view.View;

final class GuideStartClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideStartClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.mContext, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
