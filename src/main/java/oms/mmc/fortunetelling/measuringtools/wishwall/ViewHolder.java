/*
 * Holds the six views of one board list row, looked up once when the row is inflated and kept in
 * the row's tag.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

    ImageView headImage;
    TextView userNameText;
    TextView topicText;
    TextView commentsText;
    TextView datetimeText;
    TextView fromText;

    ViewHolder() {
        super();
    }
}
