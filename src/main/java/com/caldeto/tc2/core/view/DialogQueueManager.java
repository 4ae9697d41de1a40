package com.caldeto.tc2.core.view;

import com.caldeto.tc2.core.data.model.DialogDetail;
import com.caldeto.tc2.core.utils.OrderComparator;

import java.util.Iterator;
import java.util.PriorityQueue;

import logging.Logger2;
import app.view3.TextListener;

/**
 * Process-wide queue that shows one dialog at a time, ordered by OrderComparator(1). The shown
 * dialog stays queued until dequeueNextDialog removes it.
 */
public final class DialogQueueManager {


    public static DialogQueueManager instance;

    public PriorityQueue<DialogDetail> dialogQueue = new PriorityQueue<>(10, new OrderComparator(1));

    public DialogDetail currentDialog;

    public DialogQueueManager() {

    }

    /**
     * Creation is synchronized; the queue methods are not.
     */
    public static synchronized DialogQueueManager getInstance() {
        if (instance == null) {
            instance = new DialogQueueManager();
        }
        return instance;
    }

    public void showDialog(final DialogDetail dialogDetail) {
        currentDialog = dialogDetail;
        currentDialog.getmDialogEventsListener().showWarning(currentDialog.getDialogId());
    }

    /**
     * A dialog whose id matches a queued one, ignoring case, replaces it, or is dropped if that id
     * is currently shown. Priority 7 empties the queue, notifies the current dialog's listener and
     * is queued and shown at once. Any other dialog is shown only when the queue was
     * empty.
     */
    public void enqueueDialog(DialogDetail dialog) {

        Iterator<DialogDetail> iterator = dialogQueue.iterator();
        while (iterator.hasNext()) {
            DialogDetail dialogListed = iterator.next();
            if (dialog.getDialogId().equalsIgnoreCase(dialogListed.getDialogId())) {
                if (dialogListed == currentDialog)
                    return;
                else
                    iterator.remove();
            }
        }

        if (dialog.getPriority() == 7) {
            Logger2.debug("com.caldeto.tc2.core.view.n", "Showing Alarm Dialogs.. clearing Dialog Queue");
            // Alarm dialogs clear the queue and notify the current dialog's listener
            dialogQueue = new PriorityQueue<>(10, new OrderComparator(1));
            if (currentDialog != null) {
                TextListener eventsListener = currentDialog.getmDialogEventsListener();
                if (eventsListener != null) {
                    eventsListener.showMessage(currentDialog.getDialogId());
                }
            }
            dialogQueue.add(dialog);
        } else {
            if (!dialogQueue.isEmpty()) {
                Logger2.debug("com.caldeto.tc2.core.view.n", "Enqueue dialog :: " + dialog.getDialogId());
                dialogQueue.add(dialog);
                return;
            } else {
                dialogQueue.add(dialog);
                Logger2.debug("com.caldeto.tc2.core.view.n", "Queue empty so displaying dialog :: " + dialog.getDialogId());
            }
        }
        showDialog(dialog);
    }

    /**
     * Drops the current dialog and shows the head in comparator order, not insertion order. If
     * nothing is left, currentDialog still refers to the removed dialog.
     */
    public void dequeueNextDialog() {
        if (!dialogQueue.isEmpty()) {
            dialogQueue.remove(currentDialog);
            DialogDetail dialogDetail = dialogQueue.peek();
            if (dialogDetail != null) {
                Logger2.debug("com.caldeto.tc2.core.view.n", "Dequeued and displaying dialog :: " + dialogDetail.getDialogId());
                showDialog(dialogDetail);
            }
        }
    }

    /** enqueueDialog under the name the home screen uses. */
    public void addDialog(DialogDetail dialog) {
        enqueueDialog(dialog);
    }

    /** The shown dialog was dismissed: the next queued one is shown. */
    public void onDialogDismissed() {
        dequeueNextDialog();
    }
}
