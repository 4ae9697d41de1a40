/*
 * Runnable that, when run, makes a single call on the context's dispatcher.
 */
package app.webchat;

public final class ChatRefreshTask implements Runnable {
    public final WebChatContext owner;

    public ChatRefreshTask(WebChatContext owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dispatcher.a();
    }
}
