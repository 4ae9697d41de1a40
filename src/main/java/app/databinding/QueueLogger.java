/*
 * Multi-role object whose slots first, second and third mean different things depending on the
 * constructor. With the ExtractorsFactory constructor it picks and initializes a media extractor:
 * first is the factory, second the chosen Extractor and third the latest input. With NamedLogger
 * and Queue it is a logger: every level method turns its arguments into a LogEvent appended to the
 * queue. With the three-object constructor it serves as a view binding, a drawable transcoder, a
 * task-completion listener or a ControllerEvents factory, each reading the slots with its own
 * types.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;

import bitmap.BitmapResource;
import bitmappool.BitmapPool;
import datasource.AssetDataSource;
import datasource.ContentDataSource;
import app.datasource.DataSource;
import app.datasource.DataSourceException;
import datasource.FileDataSource;
import datasource.RawResourceDataSource;
import app.datasource.UdpDataSource;
import events.ControllerEvents;
import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.ExtractorsFactory;
import factory.Factory;
import gif.GifDrawable;
import logevents.Level;
import logevents.LogEvent;
import loggers.NamedLogger;
import loggers.Logger;
import media.ParserException;
import messaging.MessengerBridge;
import options.Options;
import provider.Provider;
import resource.Resource;
import source.ProgressiveMediaExtractor;
import source.UnrecognizedInputFormatException;
import tasks.OnCompleteListener;
import tasks.Task;
import transcode.ResourceTranscoder;
import app.dispatch4.Assertions;
import util.Util;

public final class QueueLogger implements ResourceTranscoder, Factory, OnCompleteListener, ProgressiveMediaExtractor, Logger {
    // What these hold depends on the constructor used.
    public final Object first;
    public Object second;
    public Object third;

    public QueueLogger(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * second and third start null. extract fills both, and getDurationUs returns -1 until extract
     * has run.
     */
    public QueueLogger(ExtractorsFactory extractorsFactory) {
        this.first = extractorsFactory;
    }

    /**
     * first holds the logger's name, for getName. second holds the logger that is stamped on each
     * event. third holds the queue that events are appended to.
     */
    public QueueLogger(NamedLogger logger, Queue queue) {
        this.second = logger;
        this.first = logger.name;
        this.third = queue;
    }

    /** View-binding role (three-object constructor): the root view. */
    public Object getRoot() {
        return this.first;
    }

    /** View-binding role: the okay text view. */
    public Object getOkayTextView() {
        return this.second;
    }

    /** View-binding role: the recycler view. */
    public Object getRecyclerView() {
        return this.third;
    }

    /**
     * Reports the read position of the input created by the most recent extract call, not a media
     * duration. It returns -1 before the first call.
     */
    public long getDurationUs() {
        Object obj = this.third;
        if (((ExtractorInput) obj) != null) {
            return ((ExtractorInput) obj).getPosition();
        }
        return -1L;
    }

    public void extract(DataSource dataSource, Uri uri, Map responseHeaders, long position, long length, ExtractorOutput output) throws InterruptedIOException, ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, DataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException {
        // A fresh input is made on every call and replaces the previous one, even when an
        // extractor was already chosen.
        DefaultExtractorInput extractorInput = new DefaultExtractorInput(dataSource, position, length);
        this.third = extractorInput;
        // Once an extractor is chosen, later calls only swap the input. init is not called again.
        if (((Extractor) this.second) != null) {
            return;
        }
        Extractor[] extractors = ((ExtractorsFactory) this.first).createExtractors(uri, responseHeaders);
        // A single candidate is taken without sniffing, so a stream it cannot read fails later,
        // not here.
        if (extractors.length == 1) {
            this.second = extractors[0];
        } else {
            for (Extractor candidate : extractors) {
                try {
                    // Candidates are tried in factory order, and the first whose sniff returns
                    // true wins. Exceptions other than EOFException propagate out of extract.
                    if (candidate.sniff(extractorInput)) {
                        this.second = candidate;
                        break;
                    }
                } catch (EOFException e) {
                    // Too little data for this extractor; the next one is tried.
                } finally {
                    // Runs on every path, including the break: sniffing may only peek, so the read
                    // position must still equal position unless a match was found. The peek
                    // position is then reset for the next candidate.
                    Assertions.checkState(((Extractor) this.second) != null || extractorInput.position == position);
                    extractorInput.peekPosition = 0;
                }
            }
            if (((Extractor) this.second) == null) {
                StringBuilder sb = new StringBuilder("None of the available extractors (");
                int sdkInt = Util.SDK_INT;
                StringBuilder sb2 = new StringBuilder();
                for (int i2 = 0; i2 < extractors.length; i2++) {
                    sb2.append(extractors[i2].getClass().getSimpleName());
                    if (i2 < extractors.length - 1) {
                        sb2.append(", ");
                    }
                }
                sb.append(sb2.toString());
                sb.append(") could read the stream.");
                uri.getClass();
                // For example, candidates A and B both rejecting the stream give "None of the
                // available extractors (A, B) could read the stream."
                throw new UnrecognizedInputFormatException(sb.toString());
            }
        }
        ((Extractor) this.second).init(output);
    }

    /**
     * Every logging path ends here. The event carries the logger and the argument array, which may
     * be null, and the queue must already have been set by the logger constructor.
     */
    public void enqueueLog(Object[] args) {
        LogEvent logEntry = new LogEvent();
        System.currentTimeMillis();
        logEntry.logger = (NamedLogger) this.second;
        Thread.currentThread().getName();
        logEntry.argumentArray = args;
        ((Queue) this.third).add(logEntry);
    }

    /**
     * A Throwable in the second position is dropped. logFormatted("x", ioException) queues ["x"],
     * while logFormatted("x", 5) queues ["x", 5].
     */
    public void logFormatted(Object arg1, Object arg2) {
        if (arg2 instanceof Throwable) {
            Object[] objArr = {arg1};
            Throwable exception = (Throwable) arg2;
            enqueueLog(objArr);
            return;
        }
        Object[] objArr2 = {arg1, arg2};
        enqueueLog(objArr2);
    }

    /**
     * A trailing Throwable is dropped: ["a", 3, ex] becomes ["a", 3] and [ex] becomes an empty
     * array. Null or empty input is queued unchanged.
     */
    public void logArgs(Object[] argArray) {
        boolean exceptionPresent;
        if (argArray == null || argArray.length == 0) {
            exceptionPresent = false;
        } else {
            Object lastArg = argArray[argArray.length - 1];
            if (lastArg instanceof Throwable) {
                exceptionPresent = true;
            } else {
                exceptionPresent = false;
            }
        }
        if (exceptionPresent) {
            if (argArray == null || argArray.length == 0) {
                throw new IllegalStateException("non-sensical empty or null argument array");
            }
            int trimmedLength = argArray.length - 1;
            Object[] newArray = new Object[trimmedLength];
            if (trimmedLength > 0) {
                System.arraycopy(argArray, 0, newArray, 0, trimmedLength);
            }
            enqueueLog(newArray);
            return;
        }
        enqueueLog(argArray);
    }

    public void logSingle(Object arg) {
        Object[] objArr = {arg};
        enqueueLog(objArr);
    }

    @Override // logging.Logger
    public void error(RejectedExecutionException exception) {
        Level level = Level.ERROR;
        // Methods that take only a message or a throwable queue a null argument array.
        enqueueLog(null);
    }

    @Override // logging.Logger
    public void debug(Object arg1, Object arg2, String format) {
        Level level = Level.ERROR;
        logFormatted(arg1, arg2);
    }

    @Override // logging.Logger
    public void debug(String format, Object... arguments) {
        Level level = Level.ERROR;
        logArgs(arguments);
    }

    @Override // logging.Logger
    public void debug(Object arg, String format) {
        Level level = Level.ERROR;
        logSingle(arg);
    }

    @Override // logging.Logger
    public void warn(Throwable throwable) {
        Level level = Level.ERROR;
        enqueueLog(null);
    }

    @Override // logging.Logger
    public String getName() {
        return (String) this.first;
    }

    @Override // tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Completion role: first is the MessengerBridge, second the request key and third the
        // timeout future.
        MessengerBridge messengerBridge = (MessengerBridge) this.first;
        String key = (String) this.second;
        Future scheduledFuture = (ScheduledFuture) this.third;
        // The removal holds the bridge's pendingRequests lock, so it does not race other users of
        // that map who lock it the same way.
        synchronized (messengerBridge.pendingRequests) {
            messengerBridge.pendingRequests.remove(key);
        }
        // false lets a timeout task that is already running finish rather than interrupting it.
        // Cancelling a future that has already run has no effect.
        scheduledFuture.cancel(false);
    }

    @Override // logging.Logger
    public void error(Object arg, String format) {
        Level level = Level.ERROR;
        logSingle(arg);
    }

    @Override // logging.Logger
    public boolean isDebugEnabled() {
        // Every isXEnabled method returns true, so no level is filtered before queuing.
        return true;
    }

    @Override // logging.Logger
    public boolean isErrorEnabled() {
        return true;
    }

    @Override // logging.Logger
    public void debug(String message) {
        Level level = Level.ERROR;
        enqueueLog(null);
    }

    @Override // logging.Logger
    public void error(Object arg1, Object arg2, String format) {
        Level level = Level.ERROR;
        logFormatted(arg1, arg2);
    }

    @Override // logging.Logger
    public void debug(String message, Throwable throwable) {
        Level level = Level.ERROR;
        enqueueLog(null);
    }

    @Override // logging.Logger
    public void info(Object arg, String format) {
        Level level = Level.ERROR;
        logSingle(arg);
    }

    @Override // logging.Logger
    public void trace(Object arg, String format) {
        Level level = Level.ERROR;
        logSingle(arg);
    }

    @Override // logging.Logger
    public void error(String format, Object... arguments) {
        Level level = Level.ERROR;
        logArgs(arguments);
    }

    @Override // logging.Logger
    public boolean isInfoEnabled() {
        return true;
    }

    @Override // logging.Logger
    public void error(String message) {
        Level level = Level.ERROR;
        enqueueLog(null);
    }

    @Override // logging.Logger
    public boolean isWarnEnabled() {
        return true;
    }

    @Override // logging.Logger
    public void info(String format, Object... arguments) {
        Level level = Level.ERROR;
        logArgs(arguments);
    }

    @Override // logging.Logger
    public void info(Object arg1, Object arg2, String format) {
        Level level = Level.ERROR;
        logFormatted(arg1, arg2);
    }

    @Override // logging.Logger
    public void trace(String format, Object... arguments) {
        Level level = Level.ERROR;
        logArgs(arguments);
    }

    @Override // logging.Logger
    public void info(String message, Throwable throwable) {
        Level level = Level.ERROR;
        enqueueLog(null);
    }

    @Override // logging.Logger
    public void warn(Object arg, String format) {
        Level level = Level.ERROR;
        logSingle(arg);
    }

    @Override // logging.Logger
    public void info(String message) {
        Level level = Level.ERROR;
        enqueueLog(null);
    }

    @Override // logging.Logger
    public void trace(String message) {
        Level level = Level.ERROR;
        enqueueLog(null);
    }

    @Override // transcode.ResourceTranscoder
    public Resource transcode(Resource resource, Options options) {
        // Transcoder role: first is the BitmapPool, second the bitmap transcoder and third the GIF
        // transcoder.
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is rewrapped as a BitmapResource backed by the pool before the bitmap
            // transcoder sees it.
            return ((ResourceTranscoder) this.second).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.first), options);
        }
        if (drawable instanceof GifDrawable) {
            // GIFs pass through with the original resource. Any other drawable type yields null.
            return ((ResourceTranscoder) this.third).transcode(resource, options);
        }
        return null;
    }

    @Override // logging.Logger
    public void trace(Object arg1, Object arg2, String format) {
        Level level = Level.ERROR;
        logFormatted(arg1, arg2);
    }

    @Override // logging.Logger
    public void warn(String format, Object... arguments) {
        Level level = Level.ERROR;
        logArgs(arguments);
    }

    @Override // logging.Logger
    public void warn(String message) {
        Level level = Level.ERROR;
        enqueueLog(null);
    }

    @Override // logging.Logger
    public void warn(Object arg1, Object arg2, String format) {
        Level level = Level.ERROR;
        logFormatted(arg1, arg2);
    }

    @Override // factory.Factory
    public Object get() {
        // Factory role: the three Providers are read on each call, in the order Context, name,
        // then Integer.
        Context context = (Context) ((Provider) this.first).get();
        String name = (String) ((Provider) this.second).get();
        // Unboxing means a Provider returning null throws NullPointerException here.
        int intValue = (Integer) ((Provider) this.third).get();
        return new ControllerEvents(intValue, context, name);
    }
}
