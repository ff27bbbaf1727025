/*
 * Runnable that records the wish text view's line count and text on the activity, then sends
 * message 1 so WishCompletedHandler applies the count.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

final class WishCompletedLayoutTask implements Runnable {
    final WishCompletedActivity activity;

    WishCompletedLayoutTask(WishCompletedActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // getLineCount reflects the text only after the view has been laid out.
        activity.lineCount = activity.wishContent.getLineCount();
        activity.contentText = activity.wishContent.getText().toString();
        activity.handler.sendEmptyMessage(1);
    }
}
