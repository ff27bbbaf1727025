package oms.mmc.os;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The backport runs doInBackground off the main thread and delivers progress and the result on it, in order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncTaskTest {

    @Test
    public void serialTasksDeliverProgressThenResultOnMainThread() throws Exception {
        final List<String> events = new ArrayList<String>();
        final Thread main = Thread.currentThread();
        class Task extends AsyncTask<Integer, Integer, String> {
            @Override
            protected String doInBackground(Integer... params) {
                if (Thread.currentThread() == main) {
                    throw new AssertionError("ran on the main thread");
                }
                publishProgress(params[0]);
                return "done" + params[0];
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                events.add("progress" + values[0]);
            }

            @Override
            protected void onPostExecute(String result) {
                events.add(result);
            }
        }
        Task first = new Task();
        Task second = new Task();
        first.execute(1);
        second.execute(2);
        assertEquals("done1", first.get(5, TimeUnit.SECONDS));
        assertEquals("done2", second.get(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[progress1, done1, progress2, done2]", events.toString());
        assertEquals(AsyncTask.Status.FINISHED, second.getStatus());
    }

    @Test
    public void dequeWrapsAndRemovesFromTheMiddle() {
        ArrayDeque<Integer> deque = new ArrayDeque<Integer>(8);
        for (int i = 0; i < 20; i++) {
            deque.offer(i);
        }
        for (int i = 0; i < 5; i++) {
            deque.poll();
        }
        deque.remove(Integer.valueOf(10));
        assertEquals(14, deque.size());
        assertEquals(Integer.valueOf(19), deque.pollLast());
        assertEquals("[5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 16, 17, 18]", deque.toString());
    }
}
