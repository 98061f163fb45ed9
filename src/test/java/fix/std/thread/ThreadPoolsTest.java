/*
 * Checks two behaviours of ThreadPools. Pool threads are named "<prefix>-thread-N", counting from
 * 1. An exception that escapes a task run with execute is logged at ERROR, with the thread's name
 * as the tag. The second test adds a LogSink through Logger and removes it in finally, so the sink
 * does not stay registered for later tests.
 */
package fix.std.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import fix.std.logging.LogApi.LogLevel;
import fix.std.logging.LogApi.LogRecord;
import fix.std.logging.LogApi.LogSink;
import fix.std.logging.Logger;

/** Plain JUnit: the pools use no Android class. */
public class ThreadPoolsTest {

    @Test
    public void poolsRunTasksOnThreadsNamedFromPrefix() throws Exception {
        ExecutorService fixed = ThreadPools.newFixedPool("upload", 2);
        ExecutorService cached = ThreadPools.newCachedPool("scan");
        try {
            // Each task waits for the other, so the fixed pool has to run them on two threads.
            final CyclicBarrier both = new CyclicBarrier(2);
            // If the pool ran both tasks on one thread, the timed await would throw
            // TimeoutException after 5 seconds. The Future would then fail, so the test fails
            // instead of hanging.
            Callable<String> task = () -> {
                both.await(5, TimeUnit.SECONDS);
                return Thread.currentThread().getName();
            };
            Future<String> first = fixed.submit(task);
            Future<String> second = fixed.submit(task);
            // Comparing sets accepts either task landing on either thread.
            assertEquals(new HashSet<>(Arrays.asList("upload-thread-1", "upload-thread-2")),
                    new HashSet<>(Arrays.asList(first.get(5, TimeUnit.SECONDS), second.get(5, TimeUnit.SECONDS))));
            // The cached pool's first thread is also numbered 1, so its count is not shared with
            // the "upload" pool.
            assertEquals("scan-thread-1", cached.submit(() -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS));
        } finally {
            // shutdownNow interrupts the workers, which frees a thread still blocked at the
            // barrier when an assertion has failed.
            fixed.shutdownNow();
            cached.shutdownNow();
        }
    }

    @Test
    public void uncaughtExceptionInTaskIsLogged() throws Exception {
        final LogRecord[] logged = new LogRecord[1];
        final CountDownLatch done = new CountDownLatch(1);
        LogSink sink = new LogSink() {
            @Override
            protected void log(LogRecord record) {
                // Only the error from this pool's thread counts, because any other output logged
                // while the sink is registered also arrives here.
                if (record.level == LogLevel.ERROR && record.tag.equals("gps-thread-1")) {
                    logged[0] = record;
                    done.countDown();
                }
            }
        };
        Logger.addSink(sink);
        ExecutorService cached = ThreadPools.newCachedPool("gps");
        try {
            // This uses execute rather than submit, because submit would catch the exception into
            // its Future and it would never reach the thread's uncaught-exception handling.
            cached.execute(() -> {
                throw new IllegalStateException("no fix");
            });
            // await returns false on timeout, so a missing log record fails here instead of
            // hanging.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            assertTrue(logged[0].format(), logged[0].format().startsWith(
                    "UncaughtException in Thread gps-thread-1: java.lang.IllegalStateException: no fix"));
        } finally {
            cached.shutdownNow();
            Logger.removeSink(sink);
        }
    }
}
