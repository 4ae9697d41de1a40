/*
 * Stand-in for the Flutter embedding's launch configs; BackgroundMode tells whether the Flutter
 * view is drawn opaque or over a transparent window.
 */
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
