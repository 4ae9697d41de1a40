/*
 * Final ApiFailedException subtype whose protected constructor passes null for both strings.
 */
package app.callback2;

import app.api.error.ApiFailedException;

public final class DefaultVideoApiError extends ApiFailedException {

    protected DefaultVideoApiError() {
        super((String) null, (String) null);
    }
}
