// Stand-in for the Flutter engine's accessibility semantics node (Flutter is a host, not built here).
package io.flutter.view.a_2;

/** One node of the Flutter accessibility tree; compared by identity. */
public class SemanticsNode {
}
