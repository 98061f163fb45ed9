/*
 * Builds executors whose threads come from a factory that names them prefix-thread-1,
 * prefix-thread-2 and so on, makes them non-daemon at normal priority, and logs any uncaught
 * exception with its stack trace.
 */
package fix.std.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import fix.std.logging.Logger;
import fix.std.utils.FileUtils;

public final class ThreadPools {
	public static final class NamedThreadFactory implements ThreadFactory {
		private final ThreadGroup group;
		private final String prefix;
		private final AtomicInteger counter;

		private NamedThreadFactory(final String prefix) {
			SecurityManager s = System.getSecurityManager();
			// Threads join the security manager's group when one is installed, and the caller's
			// group otherwise.
			this.group = (s == null) ? Thread.currentThread().getThreadGroup() : s.getThreadGroup();
			this.prefix = prefix + "-thread-";
			this.counter = new AtomicInteger(1);
		}

		public static ThreadFactory create(String prefix) {
			assert !FileUtils.isNullOrEmpty(prefix);
			return new NamedThreadFactory(prefix);
		}

		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(this.group, r, this.prefix + this.counter.getAndIncrement(), 0);
			// A new thread inherits daemon status and priority from the thread that creates it, so
			// both are reset explicitly.
			if (t.isDaemon())
				t.setDaemon(false);
			if (t.getPriority() != Thread.NORM_PRIORITY)
				t.setPriority(Thread.NORM_PRIORITY);
			t.setUncaughtExceptionHandler(new LoggingExceptionHandler());
			return t;
		}
	}

	private static final class LoggingExceptionHandler implements java.lang.Thread.UncaughtExceptionHandler {
		@Override
		public void uncaughtException(final Thread t, Throwable e) {
			Logger.errorf(t.getName(), "UncaughtException in Thread %s: %s", t.getName(),
					FileUtils.stackTraceToString(e));
		}
	}

	public static ExecutorService newCachedPool(String prefix) {
		return Executors.newCachedThreadPool(NamedThreadFactory.create(prefix));
	}

	public static ExecutorService newFixedPool(String prefix, int threads) {
		// Core and maximum sizes are equal and the queue is unbounded, so at most threads tasks
		// run at once and the rest wait.
		final ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 60000, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>(), NamedThreadFactory.create(prefix));
		// Idle threads, core ones included, exit after 60 seconds, so an unused pool holds no
		// threads.
		executor.allowCoreThreadTimeOut(true);
		return executor;
	}

	private ThreadPools() {
	}

	@SuppressWarnings("unused")
	private static ScheduledExecutorService scheduler = null;
}
