package oms.mmc.fortunetelling.corelibrary.activity;

/**
 * Ends the pending exit (a second back press within 3 s exits) and cancels its toast.
 */
final class MainCancelTask implements Runnable {
  MainCancelTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    this.activity.exitPending = false;
    if (this.activity.exitToast != null) {
      this.activity.exitToast.cancel();
    }
  }

  final MainActivity activity;
}
