package app.network;

import app.api.error.ApiFailedException;

/**
 * Outcomes of a request: parsed body, failure with a title, or API error.
 */
public interface ResultCallback<T> {
	void onSuccess(T response);

	void onFailure2(String title);

	void onError(ApiFailedException apiFailedException);

	/** The success under the name some callbacks implement (their onSuccess passes it on). */
	default void onApiSuccess(T response) {
	}
}
