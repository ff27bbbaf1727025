/*
 * Caches the four views of one person row so getView skips repeated findViewById calls.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PersonItemHolder {
    public TextView nameView;
    public ImageView genderIcon;
    public TextView buyStatusView;
    public TextView chushengView;
}
