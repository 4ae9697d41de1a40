package channels;

import io.flutter.plugin.common.StandardMessageCodec;

/** The codec of the web view plugin's channels (Flutter's standard message codec). */
public class StandardCodec extends StandardMessageCodec {
}
