package app.webchat;

/**
 * Updates the chat view, if one is still attached.
 */
public final class ChatViewUpdater implements Runnable {
    public final WebChatContext owner;

    public ChatViewUpdater(WebChatContext owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The view may have been collected already; in that case the update is skipped.
        ChatView chatView = owner.chatViewRef.get();
        if (chatView != null) {
            chatView.update();
        }
    }
}
