/*
 * Checked exception SdkBootstrap.initialize throws when Android is below API 21.
 */
package app.faq.ui;

public final class SdkCheckedException extends Exception {}
