/*
 * Caches the text view of one TypeGridAdapter cell, kept in that cell's tag.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui;

import android.widget.TextView;

final class TypeHolder {
    final TypeGridAdapter adapter;
    TextView textView;

    TypeHolder(TypeGridAdapter adapter) {
        this.adapter = adapter;
    }
}
