/*
 * Runs an Android Looper on its own thread and lets other threads wait for it. run publishes the
 * looper under the thread's monitor and notifies, and getLooper waits on that same monitor until
 * the looper appears.
 */
package oms.mmc.os;

import android.os.Looper;
import android.os.Process;

public class LooperThread extends Thread {
    int tid;
    int priority;
    Looper looper;

    public LooperThread(String name) {
        super(name);
        tid = -1;
        priority = 0;
    }

    public final Looper getLooper() {
        if (!isAlive()) {
            // Returns null when the thread was never started or has already ended.
            return null;
        }
        synchronized (this) {
            while (isAlive() && looper == null) {
                try {
                    // Interrupts are swallowed and the wait repeats; the loop also ends if the
                    // thread dies before publishing a looper.
                    wait();
                } catch (InterruptedException e) {
                }
            }
        }
        return looper;
    }

    @Override
    public void run() {
        tid = Process.myTid();
        Looper.prepare();
        synchronized (this) {
            looper = Looper.myLooper();
            notifyAll();
        }
        Process.setThreadPriority(priority);
        Looper.loop();
        tid = -1;
    }
}
