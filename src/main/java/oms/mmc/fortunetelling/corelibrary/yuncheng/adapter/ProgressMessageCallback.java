/*
 * Animates the five score bars of YunShiAdapter one step at a time on the adapter's Handler. Each
 * message code stands for one bar. The callback reads that bar's progress, and if it is below the
 * adapter's target it adds 1, sets the bar and reposts the same code after 20 ms, so the bar
 * climbs by one per tick until it reaches the target. It reads and writes the adapter's
 * package-private fields and views directly, so onBindViewHolder must assign the bar views before
 * sending any message.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.os.Handler;
import android.os.Message;

final class ProgressMessageCallback implements Handler.Callback {

    /**
     * Each code stands for one bar; sendEmptyMessageDelayed and removeMessages match on these
     * values, so no two bars may share a code.
     */
    public static final int MESSAGE_SET_PROGRESS_ALL = 0x110;
    public static final int MESSAGE_SET_PROGRESS_HEAD = 0x111;
    public static final int MESSAGE_SET_PROGRESS_LOVE = 0x112;
    public static final int MESSAGE_SET_PROGRESS_WEALTH = 0x113;
    public static final int MESSAGE_SET_PROGRESS_WORK = 0x114;

    final YunShiAdapter adapter;

    ProgressMessageCallback(YunShiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_SET_PROGRESS_ALL:
                {   // 更新运程指数进度条
                    // The value is read back from the view on every tick instead of trusting the
                    // field, so a reset to 0 during bind restarts the climb. Example: going from 0
                    // to a target of 80 takes 80 ticks, at least 1.6 s.
                    adapter.totalCurrent = adapter.totalProgress.getProgress();
                    if (adapter.totalCurrent < adapter.totalTarget) {
                        adapter.totalCurrent++;
                        adapter.totalProgress.setProgress(adapter.totalCurrent);

                        adapter.handler.sendEmptyMessageDelayed(MESSAGE_SET_PROGRESS_ALL, 20);
                    } else {
                        // At or above the target the chain stops; a bar that is already above its
                        // target is left there, not lowered.
                        adapter.handler.removeMessages(MESSAGE_SET_PROGRESS_ALL);
                    }
                }   break;
            case MESSAGE_SET_PROGRESS_HEAD:
                {   // 更新综合运势进度条
                    adapter.synthesizeCurrent = adapter.synthesizeProgress.getProgress();
                    // The label comes from the final target and is set on every tick, before the
                    // increment, so it shows the final score band from the first frame.
                    String content = adapter.getScoreText(adapter.synthesizeTarget);
                    adapter.synthesizeProgress.setYunChengText(content);
                    if (adapter.synthesizeCurrent < adapter.synthesizeTarget) {
                        adapter.synthesizeCurrent++;
                        adapter.synthesizeProgress.setProgress(adapter.synthesizeCurrent);

                        adapter.handler.sendEmptyMessageDelayed(MESSAGE_SET_PROGRESS_HEAD, 20);
                    } else {
                        adapter.handler.removeMessages(MESSAGE_SET_PROGRESS_HEAD);
                    }
                }
                break;
            case MESSAGE_SET_PROGRESS_LOVE:
                {   // 更新爱情运势进度条
                    adapter.loveCurrent = adapter.loveProgress.getProgress();
                    // The love, wealth and work labels use the adapter's score fields, which start
                    // equal to the matching targets and are set to the same values during bind.
                    String content = adapter.getScoreText(adapter.loveScore);
                    adapter.loveProgress.setYunChengText(content);
                    if (adapter.loveCurrent < adapter.loveTarget) {
                        adapter.loveCurrent++;
                        adapter.loveProgress.setProgress(adapter.loveCurrent);

                        adapter.handler.sendEmptyMessageDelayed(MESSAGE_SET_PROGRESS_LOVE, 20);
                    } else {
                        adapter.handler.removeMessages(MESSAGE_SET_PROGRESS_LOVE);
                    }
                }
                break;
            case MESSAGE_SET_PROGRESS_WEALTH:
                {   // 更新财富运势进度条
                    adapter.wealthCurrent = adapter.wealthProgress.getProgress();
                    String content = adapter.getScoreText(adapter.wealthScore);
                    adapter.wealthProgress.setYunChengText(content);
                    if (adapter.wealthCurrent < adapter.wealthTarget) {
                        adapter.wealthCurrent++;
                        adapter.wealthProgress.setProgress(adapter.wealthCurrent);

                        adapter.handler.sendEmptyMessageDelayed(MESSAGE_SET_PROGRESS_WEALTH, 20);
                    } else {
                        adapter.handler.removeMessages(MESSAGE_SET_PROGRESS_WEALTH);
                    }
                }
                break;
            case MESSAGE_SET_PROGRESS_WORK:
                {   // 更新事业运势进度条
                    adapter.workCurrent = adapter.workProgress.getProgress();
                    String content = adapter.getScoreText(adapter.workScore);
                    adapter.workProgress.setYunChengText(content);
                    if (adapter.workCurrent < adapter.workTarget) {
                        adapter.workCurrent++;
                        adapter.workProgress.setProgress(adapter.workCurrent);

                        adapter.handler.sendEmptyMessageDelayed(MESSAGE_SET_PROGRESS_WORK, 20);
                    } else {
                        adapter.handler.removeMessages(MESSAGE_SET_PROGRESS_WORK);
                    }
                }
                break;
        }
        // Returning true marks every message as handled, including unknown codes, so the Handler's
        // own handleMessage never runs.
        return true;
    }
}
