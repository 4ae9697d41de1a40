package com.caldeto.tc2.core.view;

import android.content.DialogInterface;

/**
 * The buttons of the app's confirmation dialogs, as their listeners are told which one was
 * pressed (the same values as DialogInterface's).
 */
public final class Alert {
    public static final int POSITIVE_BUTTON = DialogInterface.BUTTON_POSITIVE;
    public static final int NEGATIVE_BUTTON = DialogInterface.BUTTON_NEGATIVE;

    private Alert() {
    }
}
