package oms.mmc.fortunetelling.independent.ziwei;

import android.support.v4.app.bh;
import android.support.v4.content.k;
import android.text.SpannableStringBuilder;
import android.view.View;

import oms.mmc.lingji.plug.R;

/**
 * Feeds the daily summary loader and shows its text on the choice screen.
 */
final class DailyYunChengLoaderCallbacks implements bh {

    final ChoiceActivity activity;

    private DailyYunChengLoaderCallbacks(ChoiceActivity activity) {
        this.activity = activity;
    }

    // creates the loader and shows the progress state
    @Override
    public final k<SpannableStringBuilder> a() {
        activity.yunchengProgressBar.setVisibility(View.VISIBLE);
        activity.yunchengText.setText("");
        int resId;
        if (activity.currentPerson.gender == 1) {
            resId = R.drawable.lingji_vip_male;
        } else {
            resId = R.drawable.lingji_vip_female;
        }

        activity.headImage.setImageResource(resId);
        // The application context is passed so the loader does not hold the activity.
        return new DailyYunChengLoader(activity.getApplicationContext(), activity.currentPerson);
    }

    // shows the loaded text
    @Override
    public final void a(Object loader) {
        SpannableStringBuilder result = (SpannableStringBuilder) loader;
        // Skips view updates when the activity is finishing.
        if (!activity.isFinishing()) {
            activity.yunchengProgressBar.setVisibility(View.GONE);
            activity.yunchengText.setText(result);
        }
    }

    /**
     * The unused byte only marks this as a second constructor that calls the private one.
     */
    DailyYunChengLoaderCallbacks(ChoiceActivity activity, byte b) {
        this(activity);
    }
}
