/*
 * IOException thrown when a line being read reaches the configured maximum length.
 */
package app.io;

public final class LineTooLongException extends java.io.IOException {
    public LineTooLongException(java.lang.String str) {
        super(str);
    }
}
