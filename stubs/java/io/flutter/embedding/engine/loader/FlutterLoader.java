/*
 * Stand-in for Flutter's asset/library loader (io.flutter.embedding.engine.loader.FlutterLoader):
 * nothing to load here; the type exists so the engine can be constructed.
 */
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
}
