package com.caldeto.tc2.core.utils;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak application reference for providing an Application Context.
 */
public final class ApplicationHolder {
    /**
     * singular instance
     */
    public static final ApplicationHolder instance = new ApplicationHolder();

    /** The same holder, under the name the test drive code uses. */
    public static final ApplicationHolder mSharedInstance = instance;
    /** The same instance, under the name the about screen reads it by. */
    public static final ApplicationHolder INSTANCE = instance;

    public static ApplicationHolder getInstance() {
        return instance;
    }

    /**
     * Application Context. Avoid doing anything with it... except to give to APIs for services, resources, etc
     */
    public WeakReference<Application> application;

    /**
     * Throws if no reference was ever set. Returns null if the Application has been collected, so
     * callers must still check for null.
     */
    public final Context getContext() {
        WeakReference<Application> application = this.application;
        if (application == null) {
            throw new RuntimeException("Context is null");
        } else {
            return application.get();
        }
    }

    /** Same as getContext(). */
    public final Context getAppContext() {
        return getContext();
    }

    /**
     * @return Application instance, or null if it is no longer referenced.
     * @throws RuntimeException if the application reference has not been set
     */
    public final Application getApplication() {
        // The field is read once into a local so the null check and get() use the same reference.
        final WeakReference<Application> applicationHolder = application;
        if (applicationHolder == null) {
            throw new RuntimeException("Application is not present");
        } else {
            return applicationHolder.get();
        }
    }
}
