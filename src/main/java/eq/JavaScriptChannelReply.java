package eq;

/** Flutter API of the JavaScript channel; its reply receiver. */
public interface JavaScriptChannelReply {
}
