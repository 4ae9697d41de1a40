/*
 * An ApiResponse subclass that adds no fields or behaviour of its own.
 */
package app.mfa2;

import app.common.ApiResponse;

public final class EmptyResponseModel extends ApiResponse {
}
