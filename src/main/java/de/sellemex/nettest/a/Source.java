package de.sellemex.nettest.a;

/**
 * Quelle
 */
public abstract class Source {

    /**
     * Aktiv
     */
    public abstract boolean isActive();

    /**
     * Starten
     */
    abstract void start();

    /**
     * Stoppen
     */
    abstract void stop();
}
