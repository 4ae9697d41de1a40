/*
 * Stand-in for the Flutter embedding's background mode (the app refers to it by its shrunk name
 * f_2): whether the Flutter view is drawn opaque or over a transparent window.
 */
package io.flutter.embedding.android;

public enum f_2 {
    opaque,
    transparent
}
