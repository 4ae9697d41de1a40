/*
 * Runs one file-log operation chosen by mode and is meant to be called off the main thread. Mode 0
 * appends data, which must be a String, to the app-private file tempLog; any other mode returns
 * the current value of data, which must then be a DoubleAccumulator.
 */
package com.caldeto.tc2.core.utils;

import android.content.Context;

import logging.Logger2;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.DoubleAccumulator;

public final class FileLogWriteTask implements Callable {

    public final int mode;
    public final Serializable data;

    public FileLogWriteTask(final Serializable data, final int mode) {
        this.mode = mode;
        this.data = data;
    }


    @Override
    public final Object call() {
        switch (mode) {
            // mode 0 appends the given line to the temp log file
            case 0:
                String eventString = (String) data;
                try {
                    Logger2.verbose("w", "writing in File API Log " + eventString);
                    final Context context = ApplicationHolder.instance.getContext();
                    // MODE_APPEND keeps earlier lines, and the file is created on the first write.
                    FileOutputStream os = context.openFileOutput("tempLog", Context.MODE_APPEND);
                    try {
                        os.write(eventString.getBytes());
                    } catch (Throwable th) {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (Throwable closeError) {
                                th.addSuppressed(closeError);
                            }
                        }
                        // Rethrown after closing, so the outer catch logs it and the task still
                        // returns FALSE.
                        throw th;
                    }
                    os.close();
                } catch (Exception e) {
                    Logger2.error("w", "Exception " + e);
                }
                // FALSE whether or not the write succeeded.
                return Boolean.FALSE;
            default:
                return ((DoubleAccumulator) this.data).doubleValue();

        }


    }
}
