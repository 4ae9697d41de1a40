/*
 * Parses a JSON message, saves its issueExists flag as the help center chat icon setting, and
 * removes the current user's key from the EventQueue cache when the flag is true.
 */
package app.webchat;

import app.common.ZoneStatusUtils;

import events.EventQueue;

import org.json.JSONObject;

/**
 * Stores whether an issue exists, which controls the chat icon in the help center.
 */
public final class ChatIconVisibilityHandler implements Runnable {
    public final WebChatContext owner;
    public final String json;

    public ChatIconVisibilityHandler(WebChatContext owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        WebChatContext owner = this.owner;
        try {
            JSONObject json = new JSONObject(this.json);
            // A missing field counts as false, which clears the icon setting.
            boolean issueExists = json.optBoolean("issueExists", false);
            owner.userStore.setValue(issueExists, "show_chat_icon_in_helpcenter");
            if (issueExists) {
                String cookieKey = owner.userStore.getCurrentUserKey();
                EventQueue.cachedUserKeys.remove(cookieKey);
            }
        } catch (Exception e) {
            ZoneStatusUtils.logError("wbEvntHndlr", "error in getting the issue exist flag", e);
        }
    }
}
