package app.commands;

import android.util.SparseIntArray;

/**
 * Told by {@link CommandTimeoutHandler} when partition commands got no confirmation in time; the
 * array maps each partition id to the state it had before the command.
 */
public interface CommandTimeoutListener {
    void onCommandTimeout(SparseIntArray pendingCommands);
}
