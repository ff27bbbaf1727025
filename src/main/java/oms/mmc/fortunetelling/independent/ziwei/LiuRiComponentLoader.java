package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.support.v4.content.a;

import oms.mmc.fortunetelling.independent.ziwei.chart.PalaceScoreCalculator;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuRiComponent;

/**
 * Computes palace scores for one daily chart off the main thread.
 */
final class LiuRiComponentLoader extends a {

    private MingPanLiuRiComponent component;
    private PalaceScoreCalculator cachedResult;

    public LiuRiComponentLoader(Context context, MingPanLiuRiComponent args) {
        super(context);
        this.component = args;
    }

    // start loading: always force a new load
    @Override
    protected final void e() {
        g();
    }

    @Override
    public final Object d() {
        // The latest result is kept in a field and also returned.
        cachedResult = new PalaceScoreCalculator(i, component);
        return cachedResult;
    }
}
