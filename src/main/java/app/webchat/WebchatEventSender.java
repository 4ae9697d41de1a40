package app.webchat;

/**
 * Stores event information under the "webchat" key in the configuration store.
 */
public final class WebchatEventSender implements Runnable {
    public final WebChatContext owner;
    public final String payload;

    public WebchatEventSender(WebChatContext owner, String payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Overwrites any earlier value under "webchat"; the payload is stored as given.
        owner.localStorage.save("webchat", payload);
    }
}
