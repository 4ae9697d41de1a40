package unicorn.util

import io.flutter.plugin.common.BinaryMessenger

/**
 * The native-to-Dart API of the Flutter camera screens: it holds the engine's messenger, on which
 * the host opens the "dev.flutter.pigeon.unicorn.TcFlutterAPIResolver.*" channels to push values
 * (such as the device id) to Dart.
 */
class TcFlutterAPIResolver(val binaryMessenger: BinaryMessenger)
