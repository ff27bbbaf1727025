/*
 * A GestureDetector whose listener is a FlipGestureListener on the given flipper, so horizontal
 * flings page that flipper.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.Context;
import android.view.GestureDetector;
import android.widget.ViewFlipper;

final class FlipGestureDetector extends GestureDetector {
    public FlipGestureDetector(Context context, ViewFlipper flipper) {
        super(context, new FlipGestureListener(flipper));
    }
}
