/*
 * Pairs a string with a float text size; both are read-only.
 */
package app.data.request

class TextWithSize(val text: String, val textSize: Float)
