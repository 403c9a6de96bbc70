/*
 * Exposes an error cause together with a message string.
 */
package unnamed;

public interface ErrorInfoProvider {
    ErrorCause getErrorCause();

    String getMessage();
}
