/*
 * Single method that gives a text description, used for setting titles and summaries.
 */
package fix.std.error;

public interface Described {
    String describe();
}
