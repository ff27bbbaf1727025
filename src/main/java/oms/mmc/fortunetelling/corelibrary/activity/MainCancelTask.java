package oms.mmc.fortunetelling.corelibrary.activity;

/**
 * Calls MainActivity.access$1700 and then cancels the timer if one exists.
 */
final class MainCancelTask implements Runnable {
  MainCancelTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    MainActivity.access$1700(this.activity);
    if (this.activity.timer != null) {
      this.activity.timer.cancel();
    }
  }

  final MainActivity activity;
}
