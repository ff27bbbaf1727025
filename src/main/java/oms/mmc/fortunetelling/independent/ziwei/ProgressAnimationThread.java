/*
 * Drives a progress animation by posting messages to the activity's handler about every 30 ms,
 * each carrying a count from 1 up to maxProgress and the holder to update.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.os.Message;

final class ProgressAnimationThread extends Thread{
  final LiuYueYunChengActivity activity;

  private LiuYueProgressViewHolder holder;
  private int maxProgress;

  public ProgressAnimationThread(LiuYueYunChengActivity activity, LiuYueProgressViewHolder holder, int maxProgress) {
    this.activity = activity;
    this.holder = holder;
    this.maxProgress = maxProgress;
  }

  @Override
  public void run() {
    int count=0;
    while(!activity.isFinishing()){
      count++;
      Message msg = activity.handler.obtainMessage(count,holder);
      msg.sendToTarget();
      // Checked after sending, so at least one message goes out. With maxProgress 50 the thread
      // sends 50 messages over about 1.5 seconds; it stops early if the activity finishes or the
      // thread is interrupted.
      if(count>=maxProgress){
        break;
      }
      try {
        Thread.sleep(30);
      } catch (InterruptedException e) {
        break;
      }
    }
  }


}
