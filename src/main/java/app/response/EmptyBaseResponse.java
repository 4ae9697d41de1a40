/*
 * ApiFailedException subtype built with both message arguments null.
 */
package app.response;

import app.api.error.ApiFailedException;

public final class EmptyBaseResponse extends ApiFailedException {

    /**
     * Since the class is final, a protected constructor limits creation to this package.
     */
    protected EmptyBaseResponse() {
        super((String) null, (String) null);
    }
}
