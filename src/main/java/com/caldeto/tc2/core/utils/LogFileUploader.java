/*
 * Sends the contents of the private app file "tempLog" to LoggerEventHandler and then empties the
 * file. sendLogsTask reads the file line by line into logBuffer and wraps the text in the static
 * loggerRequest. That request is created on first use, and later runs only replace its message.
 * After sending, the task reopens the file so that it is overwritten. The context comes from
 * ApplicationHolder.instance, so its application reference must already be set. When the task
 * ends, whether it succeeded or failed, handlerThread is quit if it is set.
 */
package com.caldeto.tc2.core.utils;

import android.content.Context;
import android.os.HandlerThread;

import logging.Logger2;
import com.caldeto.tc2.core.data.model.request.logger.LoggerRequest;
import logging.thirdparty.LoggerEventHandler;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * This class reads the logs from the temporary log file, and sends them to the server
 * */
public final class LogFileUploader {

    /**
     * Log tag
     */
    public final String tag = LogFileUploader.class.getSimpleName();

    /**
     * Handle log buffer
     */
    public StringBuffer logBuffer;

    /**
     * HandlerThread reference
     */
    public HandlerThread handlerThread;

    public static final LogFileUploader instance = new LogFileUploader();

    /**
     * send logs runnable
     */
    public final Runnable sendLogsTask = new Runnable() {
        @Override
        public void run() {
            // A missing file makes openFileInput throw FileNotFoundException, which is caught as
            // IOException below. An unset application reference makes getContext throw
            // RuntimeException, which the Exception branch catches. In both cases nothing is sent
            // and the file is left as it was.
            try {
                //Reading the file content
                final FileInputStream file = ApplicationHolder.instance.getContext().openFileInput("tempLog");
                InputStreamReader inputStreamReader = new InputStreamReader(file);
                // Closing the BufferedReader also closes the reader and file stream beneath it.
                try (BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                    String line;
                    // A fresh buffer on each run keeps text from an earlier upload from being sent
                    // again.
                    logBuffer = new StringBuffer();
                    while ((line = bufferedReader.readLine()) != null) {
                        // readLine strips line terminators, so each line is re-terminated with a
                        // newline.
                        logBuffer.append(line + "\n");
                    }
                }
                //sending the logs list to server
                String logsList = logBuffer.toString();
                Logger2.debug(tag, "The Log list is " + logsList);
                if (loggerRequest == null) {
                    loggerRequest = new LoggerRequest(logsList);
                } else {
                    loggerRequest.setMessage(logsList);
                }
                LoggerEventHandler.getInstance().handle(loggerRequest);
                Logger2.info(tag, "File Cleared after sending to server");
                // MODE_PRIVATE without MODE_APPEND truncates the file to zero length when it is
                // opened.
                FileOutputStream outputStream = ApplicationHolder.instance.getContext().openFileOutput("tempLog", Context.MODE_PRIVATE);
                // On a write failure, this closes the stream, attaches any close error as
                // suppressed, and rethrows the original error.
                try {
                    outputStream.write("".getBytes());
                } catch (Throwable writeError) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                outputStream.close();
            } catch (IOException e) {
                Logger2.error(tag, "IO Exception " + e);
            } catch (Exception e) {
                Logger2.error(tag, "Exception " + e);
            } finally {
                if (handlerThread != null) {
                    handlerThread.quit();
                }
            }
        }
    };
    public static LoggerRequest loggerRequest;
}
