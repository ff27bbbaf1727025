/*
 * Caches the text view of one ResolutionAdapter row, stored in that row's tag.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui;

import android.widget.TextView;

final class ResolutionHolder {
    final ResolutionAdapter adapter;
    TextView textView;

    ResolutionHolder(ResolutionAdapter adapter) {
        this.adapter = adapter;
    }
}
