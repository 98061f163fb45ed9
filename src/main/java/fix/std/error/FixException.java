/*
 * Base exception whose message is built lazily from an error code, its arguments, an optional
 * prefix and an optional cause. The code's resource string is formatted with the arguments when
 * possible. Otherwise formatMessage or a plain code-and-arguments string is used, and the result
 * is cached. getMessage, getLocalizedMessage and toString all return the composed text.
 */
package fix.std.error;

import fix.std.app.AppHelper;
import fix.std.collect.GrowableArray;
import fix.std.utils.FileUtils;
import fix.std.utils.StringUtils;

public class FixException extends Exception {
    private final GrowableArray<Object> arguments;
    protected String prefix;
    protected ErrorCodeProvider errorCode;
    protected Throwable cause;
    private String cachedMessage;

    FixException(String prefix, ErrorCodeProvider code, Throwable cause, Object... arguments) {
        // The superclass gets a null message; the text is computed on demand.
        super(null, cause);
        this.arguments = GrowableArray.of(Object.class);
        this.arguments.addAll(arguments);
        this.prefix = prefix;
        this.errorCode = code;
        this.cause = cause;
    }

    private String resolveMessage() {
        if (cachedMessage != null) {
            return cachedMessage;
        }
        // A code of 0 skips the resource lookup. Any failure in the lookup, such as no application
        // or a missing id, falls through to formatMessage.
        if (errorCode.getCode()!=0) {
            try {
                cachedMessage = AppHelper.getApplication().getString(errorCode.getCode(), this.arguments.trimToSize().toArray());
                return cachedMessage;
            } catch (Throwable ignore) {
            }
        }
        String message = formatMessage(this.arguments.trimToSize().toArray());
        // Example: with no override, code CNF_NUM_LIM gives "CNF_NUM_LIM: " followed by the joined
        // arguments.
        cachedMessage = message != null ? message : errorCode + ": " + StringUtils.joinObjects(arguments);
        return cachedMessage;
    }

    public final String composeMessage() {
        String message = resolveMessage();
        StringBuilder builder = null;
        // Example: prefix "Load", message "failed" and a cause give "Load: failed", then a newline
        // and the cause's toString.
        if (!FileUtils.isNullOrEmpty(prefix)) {
            builder = new StringBuilder(1000);
            builder.append(prefix).append(": ").append(message);
            message = builder.toString();
            builder.setLength(0);
        }
        if (cause != null) {
            if (builder == null) {
                builder = new StringBuilder(1000);
            }
            builder.append(message);
            // No newline is added when the message is empty, so only the cause shows.
            if (!FileUtils.isNullOrEmpty(message)) {
                builder.append('\n');
            }
            builder.append(cause);
            message = builder.toString();
            builder.setLength(0);
        }
        return message;
    }

    /**
     * Hook for subclasses. Returning null selects the code-and-arguments fallback.
     */
    protected String formatMessage(Object[] arguments) {
        return null;
    }

    @Override
    public final String getLocalizedMessage() {
        return composeMessage();
    }

    @Override
    public final String getMessage() {
        return composeMessage();
    }

    public String toString() {
        return composeMessage();
    }

    public interface ErrorCodeProvider {
        int getCode();
    }
}
