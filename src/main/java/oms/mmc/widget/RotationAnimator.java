/*
 * Runnable that drives a RotationLayout's rotation linearly over 300 ms, reposting itself on the
 * layout's handler until the time is up.
 */
package oms.mmc.widget;

final class RotationAnimator implements Runnable {
    
    final RotationLayout layout;
    final float duration = 300.0F;
    final long startTime;
    final int startValue;
    final float delta;
    
    RotationAnimator(RotationLayout rotation, long startTime, int startValue, float incLevel) {
        this.layout = rotation;
        this.startTime = startTime;
        this.startValue = startValue;
        this.delta = incLevel;
    }
    
    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        float normalizedTime = Math.min(duration, now - startTime);
        // delta is per millisecond: with start 0 and delta 0.6, the value is 90 at 150 ms and 180
        // at 300 ms, with fractions truncated.
        int currentValue = (int) (startValue + delta * normalizedTime);
        layout.updateRotation(currentValue);
        if (normalizedTime < duration) {
            layout.handler.post(this);
            
        } else {
            // Runs once, after the final value has been applied.
            RotationLayout.access$1500(layout);
            
        }
    }
}
