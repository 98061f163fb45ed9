/*
 * Exception for errors named by a code, where each code carries a string resource id for its
 * message. The constructors are protected, so instances come from the ErrorCode factory methods or
 * from subclasses; message building is inherited.
 */
package fix.std.error;

import static fix.std.FxaResourceIds.StringIds.*;

public class ErrorException extends FixException {
    protected ErrorException(ErrorCodeProvider code, Throwable cause) {
        super(null, code, cause, (Object[]) null);

    }

    protected ErrorException(ErrorCodeProvider code, Throwable cause, Object... arguments) {
        super(null, code, cause, arguments);
    }

    public enum ErrorCode implements ErrorCodeProvider {
        ERR_UNKNOWNERROR(FXA_ERR_UNKNOWNERROR),
        ERR_THROWABLE(FXA_ERR_THROWABLE),
        ERR_INTERRUPTED(FXA_ERR_INTERRUPTED),
        ERR_MALLOC(FXA_ERR_MALLOC),
        ERR_BUFFSZ(FXA_ERR_BUFFSZ),
        ERR_ARG(FXA_ERR_ARG),
        ERR_EXECCMD(FXA_ERR_EXECCMD),
        ERR_CONFIG_TOKEN(FXA_ERR_CONFIG_TOKEN),
        ERR_CONFIG_VALUE(FXA_ERR_CONFIG_VALUE),
        ERR_DATAFORMAT(FXA_ERR_DATAFORMAT),
        ERR_FILECREAT(FXA_ERR_FILECREAT),
        ERR_FILEOPEN(FXA_ERR_FILEOPEN),
        ERR_FILEEXT(FXA_ERR_FILEEXT),
        ERR_FILEFRMT(FXA_ERR_FILEFRMT),
        ERR_FILELOAD(FXA_ERR_FILELOAD),
        ERR_FILESAVE(FXA_ERR_FILESAVE),
        ERR_FILEWRITE(FXA_ERR_FILEWRITE),
        ERR_FILESAVETYPE(FXA_ERR_FILESAVETYPE),
        ERR_FILEEXPORT(FXA_ERR_FILEEXPORT),
        ERR_FILESUPPORT(FXA_ERR_FILESUPPORT),
        ERR_CERTLOAD(FXA_ERR_CERTLOAD);

        private final int value;

        ErrorCode(int code) {
            this.value = code;
        }

        @Override
        public int getCode() {
            return value;
        }

        /**
         * withCause keeps the original throwable, which the composed message appends on a new
         * line.
         */
        public final ErrorException withCause(Throwable original, Object... arguments) {
            return new ErrorException(this, original, arguments);
        }

        /**
         * withArgs and create leave the cause null. Arguments fill the resource's format
         * placeholders.
         */
        public final ErrorException withArgs(Object... arguments) {
            return new ErrorException(this, null, arguments);
        }

        public final ErrorException create() {
            return new ErrorException(this, null);
        }


    }
}
