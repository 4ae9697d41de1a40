/*
 * Passes a message to the chat view held in the context's weak reference.
 */
package app.webchat;

/**
 * Delivers a message to the currently active chat view.
 */
public final class ChatMessageDeliverer implements Runnable {
    public final WebChatContext owner;
    public final String message;

    public ChatMessageDeliverer(WebChatContext owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ChatView chatView = owner.chatViewRef.get();
        // The reference may already be cleared once the view is gone, so delivery is skipped.
        if (chatView != null) {
            chatView.deliverMessage(message);
        }
    }
}
