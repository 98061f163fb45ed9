package de.sellemex.nettest.a;

import java.util.Timer;
import java.util.TimerTask;

import fix.std.collect.GrowableArray;

/**
 * Wartezeit
 */
public final class IdleTimeoutManager {

    /**
     * Single shared instance; all static methods act on it, so its sources list is built once at
     * class load.
     */
    private final static IdleTimeoutManager INSTANCE = new IdleTimeoutManager();

    private final GrowableArray<Source> sources = GrowableArray.of(Source.class);

    private Timer timer;
    private long deadline;
    private boolean suppressed;

    /**
     * Standard
     */
    private IdleTimeoutManager() {
        // Order matters only for start and stop: sources are started and stopped in this order.
        sources.add(TelephonyMonitor.getInstance());
        sources.add(WifiMonitor.getInstance());
    }

    /**
     * Auffrischen
     */
    public static void refresh() {
        restart();
    }

    /**
     * Flag setzen
     */
    public static void setSuppressed(boolean value) {
        synchronized (INSTANCE) {
            IdleTimeoutManager.INSTANCE.suppressed = value;
        }
    }

    /**
     * Neustarten
     */
    public static void restart() {
        // start() always clears suppressed, so the previous value is saved and put back; restart
        // extends the deadline without changing suppression. Under the lock, so a value set
        // meanwhile is not overwritten.
        synchronized (INSTANCE) {
            boolean oldSuppressed = INSTANCE.suppressed;
            IdleTimeoutManager.INSTANCE.start();
            IdleTimeoutManager.INSTANCE.suppressed = oldSuppressed;
        }
    }

    /**
     * Stoppen
     */
    public static void stopNow() {
        INSTANCE.stop();
    }

    /**
     * Starten
     */
    private void start() {

        // Its one caller, restart(), holds the lock, so only one caller can find no timer and
        // create one.
        if (timer == null) {
            synchronized (this) {
                timer = new Timer();
                deadline = -1;
                TimerTask timeOut = new TimerTask() {
                    @Override
                    public void run() {
                        checkTimeout();
                    }
                };
                // First check after 120000 ms (two minutes), then every 12000 ms; the deadline
                // below matches the first delay.
                timer.schedule(timeOut, 120000, 12000);
                deadline = System.currentTimeMillis() + 120000;
                for (Source source : sources) {
                    // Only sources whose timer already exists are started; a TelephonyMonitor
                    // whose ensureTimer was never called is skipped.
                    if (source.isActive()) {
                        source.start();
                    }
                }
            }
        }
        // Wir sind nicht mehr inaktiv
        deadline = System.currentTimeMillis() + 120000;
        suppressed = false;
    }

    /**
     * Zeitablauf überprüfen
     */
    private void checkTimeout() {
        // Wir sind inaktiv geworden und wollen anhalten
        synchronized (this) {
            // Stops only while suppressed and past a set deadline; a deadline of -1 means no timer
            // is running.
            if (suppressed && deadline > 0 && System.currentTimeMillis() > deadline) {
                stop();
            }
        }
    }

    /**
     * Stoppen
     */
    private void stop() {
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
            }
            // Cleared even if already null, so the next start() builds a new timer, because a
            // cancelled Timer cannot be reused.
            timer = null;
            deadline = -1;
            for (Source source : sources) {
                if (source.isActive()) {
                    source.stop();
                }
            }
        }
    }
}
