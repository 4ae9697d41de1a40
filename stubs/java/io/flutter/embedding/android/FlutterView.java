// Stand-in for the Flutter embedding's FlutterView (no Flutter engine runs here): only the static
// the app's merged predicates read (E, a shrunk constant of the view; its value is not used).
package io.flutter.embedding.android;

public class FlutterView {
    public static final int E = 0;
}
