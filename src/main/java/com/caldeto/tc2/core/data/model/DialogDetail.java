/*
 * Holds a dialog id, a priority number and a TextListener, set once by the constructor into final
 * fields and read back through getters; nothing here compares or sorts dialogs by priority.
 */
package com.caldeto.tc2.core.data.model;

import app.view3.TextListener;

public class DialogDetail {

    private final String dialogId;
    private final int priority;
    private final TextListener mDialogEventsListener;

    /**
     * Takes the priority before the id.
     */
    public DialogDetail(int priority, String dialogId, TextListener listener) {
        this.priority = priority;
        this.dialogId = dialogId;
        this.mDialogEventsListener = listener;
    }

    public String getDialogId() {
        return dialogId;
    }

    public int getPriority() {
        return priority;
    }

    public TextListener getmDialogEventsListener() {
        return mDialogEventsListener;
    }

}
