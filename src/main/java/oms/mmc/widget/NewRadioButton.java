/*
 * A RadioButton that overlays a new badge managed by a NewController built from its XML
 * attributes. The badge stays hidden once its key is marked dismissed.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class NewRadioButton extends RadioButton {
    private NewController controller;

    public NewRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new NewController(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The badge is drawn after the button itself so it sits on top.
        controller.drawBadge(canvas, NewRadioButton.this);
    }

    /**
     * Each setter updates the controller and invalidates, so the badge change shows on the next
     * draw.
     */
    public void setNewKey(String key) {
        controller.setKey(key);
        invalidate();
    }

    public void setNewDrawable(Drawable newDrawable) {
        controller.drawable = newDrawable;
        invalidate();
    }

    public void setNewDrawableResource(int resid) {
        controller.loadDrawable(resid);
        invalidate();
    }

    public void setNewGravity(int gravity) {
        controller.gravity = gravity;
        invalidate();
    }

    public NewController getNewController() {
        return controller;
    }
}
