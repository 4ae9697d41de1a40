/*
 * Sets the push_token_synced flag to true in the context's user store when run.
 */
package app.webchat;

/**
 * Marks the push token as synced.
 */
public final class PushTokenSyncTask implements Runnable {
    public final WebChatContext owner;

    public PushTokenSyncTask(WebChatContext owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.userStore.setValue(true, "push_token_synced");
    }
}
