/*
 * Stacks a red and a green almanac view on top of each other in this frame, and exposes both
 * through getters. Both children fill the container, and the green one is added last, so it is
 * drawn above the red one. A listener set here is forwarded to both children, so clicks in either
 * reach the same handler.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AlmanacViewsContainer extends FrameLayout {

    private BaseAlmanacView redAlmanacView;
    private BaseAlmanacView greenAlmanacView;
    private OnAlmanacListener almanacListener;

    public AlmanacViewsContainer(Context context) {
        super(context);
        setupViews(context);
    }

    public AlmanacViewsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    private void setupViews(Context context) {
        redAlmanacView = new RedAlmanacView(context);
        greenAlmanacView = new GreenAlmanacView(context);
        // At construction the listener field is still null, so these two calls pass null. A real
        // listener reaches the children only through setOnAlmanacListener.
        redAlmanacView.setOnAlmanacListener(almanacListener);
        greenAlmanacView.setOnAlmanacListener(almanacListener);
        // One shared params object gives both children full width and height, so they overlap
        // exactly.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(redAlmanacView, params);
        addView(greenAlmanacView, params);
    }

    public BaseAlmanacView getGreenAlmanacView() {
        return greenAlmanacView;
    }

    public BaseAlmanacView getRedAlmanacView() {
        return redAlmanacView;
    }

    /**
     * Stores the listener and pushes it into both children. Passing null clears it in both, and
     * each child checks for null before calling back.
     */
    public void setOnAlmanacListener(OnAlmanacListener listener) {
        this.almanacListener = listener;
        redAlmanacView.setOnAlmanacListener(almanacListener);
        greenAlmanacView.setOnAlmanacListener(almanacListener);
    }
}
