/*
 * Builds, once in the static initializer, the shared executors and a main-looper handler for
 * background work. threadPoolExecutor starts every task at once on an idle or new thread.
 * SmartSerialExecutor passes a task to that pool only while fewer than cpuCount threads are
 * active, keeps the rest in a bounded ArrayDeque, and starts one queued task each time a wrapped
 * task finishes.
 */
package com.velviria.push.core.async;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask<Params, Progress, Result> {
	static int cpuCount;

	private static final int corePoolSize;
	private static final ThreadFactory threadFactory;
	private static final BlockingQueue<Runnable> workQueue;
	private static volatile Executor defaultExecutor;

	public static final ThreadPoolExecutor threadPoolExecutor;
	public static final Executor serialExecutor;
	protected static InternalHandler handler;

	volatile Status status;
	AtomicBoolean taskInvoked;

	static {
		cpuCount = Runtime.getRuntime().availableProcessors();

		Log.i("AsyncTask", "CPU ： " + cpuCount);
		corePoolSize = cpuCount;
		threadFactory = new TaskThreadFactory();
		workQueue = new SynchronousQueue();
		// A SynchronousQueue stores nothing, so each task goes to an idle thread or a new one;
		// threads above cpuCount end after 10 idle seconds.
		threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, 2147483647, 10L, TimeUnit.SECONDS, workQueue, threadFactory);
		serialExecutor = new SmartSerialExecutor();
		// Both branches bind to the main looper: off the main thread it is passed in, and on it
		// the no-argument Handler takes the current looper.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			handler = new InternalHandler(Looper.getMainLooper());
		} else {
			handler = new InternalHandler();
		}

		defaultExecutor = threadPoolExecutor;
	}

	protected static void onHandlerIdle() {
	}

	public enum Status {
		PENDING,
		RUNNING,
		FINISHED
	}

	static final class SmartSerialExecutor implements Executor {
		private static int maxQueueSize;
		private static int maxActiveCount;
		private ArrayDeque<Runnable> tasks;
		private ScheduleStrategy strategy;
		private int poolSize;

		public SmartSerialExecutor() {
			strategy = ScheduleStrategy.LIFO;
			poolSize = AsyncTask.cpuCount;
			tasks = new ArrayDeque(maxQueueSize);
			poolSize = AsyncTask.cpuCount;
			maxActiveCount = AsyncTask.cpuCount;
			maxQueueSize = (AsyncTask.cpuCount + 3) * 16;
		}

		/**
		 * Runs after every wrapped task; with LIFO set in the constructor, the newest waiting task
		 * starts first.
		 */
		public final synchronized void scheduleNext() {
			Object task;
			switch (strategy) {
				case LIFO:
					task = tasks.pollLast();
					break;
				case FIFO:
					task = tasks.pollFirst();
					break;
				default:
					task = tasks.pollLast();
			}

			if (task != null) {
				AsyncTask.threadPoolExecutor.execute((Runnable)task);
			}

		}

		@Override
		public final synchronized void execute(Runnable r) {
			SerialRunnable task = new SerialRunnable(this, r);
			if (AsyncTask.threadPoolExecutor.getActiveCount() < maxActiveCount) {
				AsyncTask.threadPoolExecutor.execute(task);
			} else {
				// the deque is accessed raw: its backing array is an Object[]
				ArrayDeque queue = tasks;
				// Queue size is (tail - head) masked by length - 1: with length 16, head 14 and
				// tail 3 it is 5. At maxQueueSize the oldest task is dropped and never runs.
				if (maxQueueSize <= (queue.tail - queue.head & queue.elements.length - 1)) {
					tasks.pollFirst();
				}

				ArrayDeque a = tasks;
				a.elements[a.tail] = task;
				// Tail catching up with head means the array is full, so it is doubled and
				// unwrapped: with n 16 and head 5, slots 5-15 move to 0-10 and slots 0-4 move to
				// 11-15.
				if ((a.tail = a.tail + 1 & a.elements.length - 1) == a.head) {
					if (!ArrayDeque.$assertionsDisabled && a.head != a.tail) {
						throw new AssertionError();
					}

					int p = a.head;
					int n = a.elements.length;
					int r1 = n - p;
					int newCapacity = n << 1;
					if (newCapacity < 0) {
						throw new IllegalStateException("Sorry, deque too big");
					}

					Object[] a1 = (Object[])(new Object[newCapacity]);
					System.arraycopy(a.elements, p, a1, 0, r1);
					System.arraycopy(a.elements, 0, a1, r1, p);
					a.elements = a1;
					a.head = 0;
					a.tail = n;
				}
			}

		}

		enum ScheduleStrategy {
			LIFO,
			FIFO
		}
	}
}
