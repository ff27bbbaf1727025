/*
 * Switches the layout mask and the activity's maskVisible and operable flags together. Enabled
 * hides the mask and allows operation, while disabled shows the mask and blocks operation.
 */
package oms.mmc.fortune;

final class ToggleStateRunnable implements Runnable {
    final FyLingFuActivity activity;
    final boolean enabled;

    ToggleStateRunnable(FyLingFuActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        activity.layout.setMaskState(false, !enabled);
        if (enabled) {
            activity.maskVisible = false;
            activity.operable = true;
        } else {
            activity.maskVisible = true;
            activity.operable = false;
        }
    }
}
