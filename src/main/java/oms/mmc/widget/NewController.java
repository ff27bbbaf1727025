/*
 * Keeps the state for a new badge: the badge drawable, where it sits within the host view, and a
 * key whose dismissed flag lives in the new_controller shared preferences. The host view calls
 * drawBadge from its draw method. markDismissed writes the flag, but a controller only reads it in
 * its constructor and in setKey, so existing controllers keep showing the badge until one of those
 * runs.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import oms.mmc.R;

public class NewController {
    Drawable drawable;
    private boolean dismissed = true;
    private String key = null;
    private SharedPreferences preferences;
    int gravity = Gravity.RIGHT | Gravity.BOTTOM;
    private Resources resources;

    /**
     * Attribute values override the defaults, and the gravity attribute falls back to
     * RIGHT|BOTTOM. A key that is null, empty or only whitespace is ignored.
     */
    public NewController(Context context, AttributeSet attrs) {
        preferences = context.getSharedPreferences("new_controller", Context.MODE_PRIVATE);
        dismissed = preferences.getBoolean(key, false);

        resources = context.getResources();
        TypedArray textArray = context.obtainStyledAttributes(attrs, R.styleable.OMSMMCNewWidget);
        String key = textArray.getString(R.styleable.OMSMMCNewWidget_key);
        Drawable drawable = textArray.getDrawable(R.styleable.OMSMMCNewWidget_src);
        int gravity = textArray.getInt(R.styleable.OMSMMCNewWidget_gravity, this.gravity);
        Log.i("NewController", "gravity -----> " + gravity);
        if (key != null && key.length() > 0 && key.trim().length() > 0) {
            setKey(key);
        }
        this.drawable = drawable;
        this.gravity = gravity;
        textArray.recycle();
    }

    public static void markDismissed(Context context, String keyy) {
        SharedPreferences mPrfefrences = context.getSharedPreferences("new_controller", Context.MODE_PRIVATE);
        mPrfefrences.edit().putBoolean(keyy, true).apply();
    }

    /**
     * -1 clears the drawable, which hides the badge.
     */
    public final void loadDrawable(int resid) {
        this.drawable = -1 == resid ? null : this.resources.getDrawable(resid);
    }

    /**
     * Places the drawable at its intrinsic size. For a 100 by 40 view and a 20 by 10 drawable with
     * the default RIGHT|BOTTOM, the bounds are 80,30 to 100,40. Vertical centring overrides the
     * top or bottom choice, and horizontal centring applies only when vertical centring does not,
     * so CENTER gives a vertically centred badge at the right edge.
     */
    public final void drawBadge(Canvas canvas, View view) {
        if (!dismissed && drawable != null) {

            int drawableHeight = drawable.getIntrinsicHeight();
            int drawableWidth = drawable.getIntrinsicWidth();
            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;
            boolean isLeft = (gravity & Gravity.LEFT) == Gravity.LEFT;
            boolean isTop = (gravity & Gravity.TOP) == Gravity.TOP;
            boolean isVE = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL;
            boolean isHE = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;

            if (isLeft) {
                right = drawableWidth;
            } else {
                left = (view.getWidth() - drawableWidth);
                right = view.getWidth();
            }
            if (isTop) {
                bottom = drawableHeight;
            } else {
                top = view.getHeight() - drawableHeight;
                bottom = view.getHeight();
            }
            if (isVE) {
                top = view.getHeight() / 2 - drawableHeight / 2;
                bottom = top + drawableHeight;
            } else if (isHE) {
                left = view.getWidth() / 2 - drawableWidth / 2;
                right = left + drawableWidth;
            }

            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * Rereads the dismissed flag for the new key; a key never marked counts as not dismissed.
     */
    public final void setKey(String key) {
        this.key = key;
        dismissed = preferences.getBoolean(this.key, false);
    }
}
