/*
 * Enumerates authentication failure causes: missing token, invalid token, or unknown.
 */
package app.faq.ui;

public enum AuthFailureReason {
    REASON_AUTH_TOKEN_NOT_PROVIDED,
    REASON_INVALID_AUTH_TOKEN,
    UNKNOWN
}
