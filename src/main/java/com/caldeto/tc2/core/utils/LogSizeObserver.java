/*
 * Watches the log directory for MODIFY events and starts a new log through
 * LogFileManager.startNewLog once the file being written reaches 1024 KB. Event paths are names
 * relative to the directory, so only the file whose name matches currentLogFile is checked; null
 * paths and other files are ignored.
 */
package com.caldeto.tc2.core.utils;

import android.os.FileObserver;

import logging.Logger2;

public final class LogSizeObserver extends FileObserver {

    public final LogFileManager manager;

    public LogSizeObserver(LogFileManager manager, String path) {
        super(path, FileObserver.MODIFY);
        this.manager = manager;
    }

    @Override
    public final void onEvent(int event, String path) {
        if (path == null) {
            return;
        }

        if (path.equals(manager.currentLogFile.getName())) {
            if (event == FileObserver.MODIFY) {

                // start a new log file once the current one reaches 1024 KB
                if (manager.currentLogFile.length() / 1024 >= 1024) {
                    if (manager.debug) {
                        Logger2.warn("q", "onEvent: file = " + path +
                                ", size = " + (manager.currentLogFile.length() / 1024) +
                                ": file size exceeded");
                    }
                    manager.startNewLog();
                }
            }
        }
    }
}
