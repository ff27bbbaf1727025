/*
 * Builds a palace score calculator for one day chart on a background thread. A fresh computation
 * starts each time the loader starts.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import oms.mmc.fortunetelling.independent.ziwei.chart.PalaceScoreCalculator;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuRiComponent;

final class LiuRiComponentLoader extends AsyncTaskLoader<PalaceScoreCalculator> {

    private MingPanLiuRiComponent component;
    private PalaceScoreCalculator cachedResult;

    public LiuRiComponentLoader(Context context, MingPanLiuRiComponent args) {
        super(context);
        this.component = args;
    }

    // start loading: always force a new load
    @Override
    protected final void onStartLoading() {
        forceLoad();
    }

    @Override
    public final PalaceScoreCalculator loadInBackground() {
        // The calculator is made from the loader's context and the day chart given at
        // construction.
        cachedResult = new PalaceScoreCalculator(getContext(), component);
        return cachedResult;
    }
}
