/*
 * Writes logcat output into rotating text files of about 1024 KB each in one directory under the
 * app's files dir. startNewLog picks the newest file, or creates one when the directory is empty
 * or the newest file is full, clears the logcat buffer, and then hands the file to startLoggingTo.
 * That method stops the previous logcat process and the size observer, restarts the observer and
 * runs "logcat -f" into the file. LogSizeObserver calls startNewLog when the current file fills
 * up, so rotation also happens while logging runs.
 */
package com.caldeto.tc2.core.utils;

import logging.Logger2;

import java.io.File;
import java.io.IOException;

public final class LogFileManager {
    public static LogFileManager instance;
    public LogSizeObserver sizeObserver;
    public String logDirectory;
    public Process logProcess;
    public boolean debug = false;
    public File currentLogFile;

    /** Logs to TC_LOGS in the app's files, where About's Send logs zips them from. */
    private LogFileManager() {
        logDirectory = ApplicationHolder.instance.getContext().getFilesDir() + File.separator + "TC_LOGS";
        sizeObserver = new LogSizeObserver(this, logDirectory);
        startNewLog();
    }

    /**
     * The first call builds the instance, which starts logging at once.
     */
    public static LogFileManager getInstance() {
        if (instance == null) {
            instance = new LogFileManager();
        }
        return instance;
    }

    /**
     * The name comes from the current ISO date-time. If that file already exists, or creation
     * throws, the same File object is still returned, so the caller always gets a non-null File.
     */
    public final synchronized File createLogFile(String directory) {
        File logFile = null;
        try {
            String date = DateTimeUtils.getCurrentDateTimeIso();
            logFile = new File(directory, "Log_" + date + ".txt");
            boolean result = logFile.createNewFile();
            if (debug) {
                Logger2.info("q", "New file created : " + logFile.getName() + ", result = " + result);
            }
        } catch (IOException e) {
            if (debug) {
                Logger2.error("q", "New file creation failed ", e);
            }
        }
        return logFile;
    }

    /**
     * Expects a non-empty array, since it starts from files[0]. The smallest lastModified wins,
     * and on a tie the earlier entry is kept.
     */
    public final synchronized void deleteOldestFile(File[] files) {
        File oldestFile = files[0];
        for (File file : files) {
            if (oldestFile.lastModified() > file.lastModified()) {
                oldestFile = file;
            }
        }
        if (debug) {
            Logger2.debug("q", "Deleting file: " + oldestFile.getName());
        }
        boolean deleted = oldestFile.delete();
        if (debug) {
            Logger2.debug("q", "File deleted : " + deleted);
        }
    }

    public final File getLatestLogFile(String directory) {
        synchronized (this) {
            File logDirectory = new File(directory);

            if (!logDirectory.exists()) {
                logDirectory.mkdirs();
            }

            File[] files = logDirectory.listFiles();

            // A listing failure returns null, and startNewLog then starts no new process.
            if (files == null) {
                return null;
            }

            File logFile;

            if (files.length == 0) {
                logFile = createLogFile(directory);
            } else {
                int count = 0;
                synchronized (this) {
                    // Picks the most recently modified file as the one to keep appending to.
                    logFile = files[0];
                    for (int i = 1; i < files.length; i++) {
                        if (logFile.lastModified() < files[i].lastModified()) {
                            logFile = files[i];
                        }
                    }
                }

                // the newest file is full (1024 KB): start another and keep at most 10 files
                if (logFile.length() / 1024 >= 1024) {
                    logFile = createLogFile(directory);
                    synchronized (this) {
                        File[] listFiles = new File(this.logDirectory).listFiles();
                        if (listFiles != null) {
                            count = listFiles.length;
                        }
                    }
                    // count comes from a fresh listing that includes the new file; the deletion
                    // uses the listing taken before the file was created.
                    if (count > 10) {
                        deleteOldestFile(files);
                    }
                }
            }
            return logFile;
        }
    }

    public final synchronized void startNewLog() {
        try {
            File file = getLatestLogFile(logDirectory);
            // Clears the logcat buffer so the new file does not start with lines already written
            // to the previous one. An interrupt is restored on the thread, and the process is
            // destroyed either way.
            Process clearProcess = Runtime.getRuntime().exec("logcat -c");
            try {
                clearProcess.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                clearProcess.destroy();
            }
            // With no file the previous logcat process, if any, keeps running.
            if (file != null) {
                startLoggingTo(file);
            }
        } catch (IOException e) {
            if (debug) {
                Logger2.error("q", "IOException: ", e);
            }
        }
    }

    public final synchronized void startLoggingTo(File file) throws IOException {
        if (logProcess != null) {
            logProcess.destroy();
        }

        if (sizeObserver != null) {
            sizeObserver.stopWatching();
        }

        final String command = "logcat -f " + file.getAbsolutePath();

        if (debug) {
            Logger2.info("q", "starting to log to file : " + file.getName());
        }

        // The observer was created in the constructor before the first startNewLog, so it is
        // non-null here.
        sizeObserver.startWatching();
        currentLogFile = file;
        logProcess = Runtime.getRuntime().exec(command);
    }
}
