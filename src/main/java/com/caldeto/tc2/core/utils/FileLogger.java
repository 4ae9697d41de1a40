/*
 * Timestamps a line as millis:text plus a trailing space and appends it to the log file on
 * RxJava's io scheduler; the line is skipped when appModel is 2002.
 */
package com.caldeto.tc2.core.utils;

import app.analytics.AppHelper;

public final class FileLogger {

    public static void log(String eventString) {
        if (AppHelper.appModel == 2002)
            return;

        eventString = System.currentTimeMillis() + ":" + eventString + " ";
        io.reactivex.rxjava3.core.Single.fromCallable(new FileLogWriteTask(eventString, 0))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
    }

}
