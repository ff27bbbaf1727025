package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Caches a row's child views so getView avoids repeated findViewById on recycled rows.
 */
final class BaoKuItemViewHolder {

    Button installButton;
    TextView titleText;
    View progressLayout;
    ProgressBar progressBar;
    TextView progressText;
    TextView messageText;
    TextView waitText;
}
