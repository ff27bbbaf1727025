/*
 * Caches a person row's gender icon, name, date and badge views; the package-visible constructor
 * ignores its byte argument and delegates to the private one.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class PersonListViewHolder {
    ImageView genderImage;
    TextView nameText;
    TextView dayText;
    TextView buyText;
    final PersonListAdapter adapter;

    private PersonListViewHolder(PersonListAdapter adapter) {
        this.adapter = adapter;
    }

    PersonListViewHolder(PersonListAdapter adapter, byte marker) {
        this(adapter);
    }
}
