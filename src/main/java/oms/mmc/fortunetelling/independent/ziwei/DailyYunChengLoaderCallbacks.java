/*
 * Drives the daily summary loader for the choice screen. Creating the loader shows the progress
 * indicator, clears the old text and sets the head image by gender. A finished result hides the
 * progress indicator and shows the text, unless the activity is already finishing.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.SpannableStringBuilder;
import android.view.View;

import oms.mmc.lingji.plug.R;

final class DailyYunChengLoaderCallbacks implements LoaderManager.LoaderCallbacks<SpannableStringBuilder> {

    final ChoiceActivity activity;

    private DailyYunChengLoaderCallbacks(ChoiceActivity activity) {
        this.activity = activity;
    }

    // creates the loader and shows the progress state
    @Override
    public final Loader<SpannableStringBuilder> onCreateLoader(int id, Bundle args) {
        activity.yunChengProgress.setVisibility(View.VISIBLE);
        activity.yunChengText.setText("");
        int resId;
        // Gender 1 gets the male image; any other value gets the female one.
        if (activity.person.gender == 1) {
            resId = R.drawable.lingji_vip_male;
        } else {
            resId = R.drawable.lingji_vip_female;
        }

        activity.headImage.setImageResource(resId);
        // The loader is given the application context, so its context is not the activity itself.
        return new DailyYunChengLoader(activity.getApplicationContext(), activity.person);
    }

    // shows the loaded text
    @Override
    public final void onLoadFinished(Loader<SpannableStringBuilder> loader, SpannableStringBuilder result) {
        if (!activity.isFinishing()) {
            activity.yunChengProgress.setVisibility(View.GONE);
            activity.yunChengText.setText(result);
        }
    }

    /**
     * Nothing is released here; the shown text stays as it is when the loader is reset.
     */
    @Override
    public final void onLoaderReset(Loader<SpannableStringBuilder> loader) {
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    DailyYunChengLoaderCallbacks(ChoiceActivity activity, byte b) {
        this(activity);
    }
}
