package webview;

import io.flutter.plugin.common.BinaryMessenger;

/** A JavaScript channel of a web view; its messages are posted to the Flutter side. */
public class JsChannel {
    public final String channelName;
    public final FlutterApi flutterApi;

    public JsChannel(String channelName, FlutterApi flutterApi) {
        this.channelName = channelName;
        this.flutterApi = flutterApi;
    }

    /** The Flutter side of the channel: its messenger and the ids of the native objects. */
    public static class FlutterApi {
        public final BinaryMessenger binaryMessenger;
        public final InstanceManager instanceManager;

        public FlutterApi(BinaryMessenger binaryMessenger, InstanceManager instanceManager) {
            this.binaryMessenger = binaryMessenger;
            this.instanceManager = instanceManager;
        }
    }
}
