/*
 * Stand-in for Flutter's native bridge (io.flutter.embedding.engine.FlutterJNI): there is no
 * native engine here; the type exists so the engine can be constructed.
 */
package io.flutter.embedding.engine;

public class FlutterJNI {
}
