/*
 * Something described that also supplies a message text.
 */
package fix.std.error;

public interface Reportable extends Described {
    String getMessage();
}
