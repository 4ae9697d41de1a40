/*
 * Closes the chat view held in the context's weak reference, skipping the call if the view is
 * already gone.
 */
package app.webchat;

public final class ChatViewClose implements Runnable {
    public final WebChatContext owner;

    public ChatViewClose(WebChatContext owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ChatView chatView = owner.chatViewRef.get();
        if (chatView != null) {
            chatView.close();
        }
    }
}
