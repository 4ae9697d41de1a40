/*
 * Runs the startup components named in a metadata bundle, building each after the components it
 * depends on and caching each result so it is created once. getInstance hands out one shared
 * object built around the application context. discoverComponents picks the classes and passes
 * each to initializeComponent, which walks dependencies depth first. A set of classes still in
 * progress catches cycles, and a map from class to result skips repeats.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.northstar.connect.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.TraceSupport;

public final class AppInitializer {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discoveredClasses;
    /**
     * Raw types: discoveredClasses holds component classes found in metadata, and this map holds
     * each finished class with the object its create returned.
     */
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                // Second check inside the lock: a thread that waited finds the instance another
                // thread already set and builds no second one.
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Collects every metadata entry whose value marks it as a startup component, then initializes them.
    public final void discoverComponents(Bundle metadata) {
        // An entry counts only when its string value equals this resource string, and its key must
        // then be a fully qualified class name.
        String startupKey = this.appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator it = metadata.keySet().iterator();
                while (true) {
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        if (startupKey.equals(metadata.getString(key, null))) {
                            // A matching key that names no class throws ClassNotFoundException,
                            // rethrown below as AppInitException, which stops the whole run.
                            // Classes not implementing ComponentInitializer are skipped.
                            Class clazz = Class.forName(key);
                            if (ComponentInitializer.class.isAssignableFrom(clazz)) {
                                discoveredClasses.add(clazz);
                            }
                        }
                    }
                    // Runs only after every key is scanned. discoveredClasses is a field, so
                    // classes from an earlier call are visited again but come back from the cache.
                    Iterator it2 = discoveredClasses.iterator();
                    while (true) {
                        while (it2.hasNext()) {
                            initializeComponent((Class) it2.next(), hashSet);
                        }
                        return;
                    }
                }
            } catch (ClassNotFoundException exception) {
                throw new AppInitException(exception);
            }
        }
    }

    // Initializes a component after its dependencies; currentlyInitializing is used to detect cycles.
    public final Object initializeComponent(Class componentClass, HashSet currentlyInitializing) {
        boolean tracingEnabled = TraceSupport.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(componentClass.getSimpleName());
            }
            // A class still in progress means a cycle. For example, A needs B and B needs A: A is
            // added, recursion adds B, and B asking for A lands here.
            if (currentlyInitializing.contains(componentClass)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", componentClass.getName()));
            }
            Object result;
            if (!initializedComponents.containsKey(componentClass)) {
                currentlyInitializing.add(componentClass);
                try {
                    // Needs a no-argument constructor. Any failure here, in a dependency or in
                    // create is wrapped in AppInitException, including a nested cycle error.
                    Object componentInitializer = componentClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List instanceDependencies = ((ComponentInitializer) componentInitializer).dependencies();
                    if (instanceDependencies.isEmpty() == false) {
                        Iterator it = instanceDependencies.iterator();
                        while (it.hasNext() == true) {
                            Class dependency = (Class) it.next();
                            if (initializedComponents.containsKey(dependency) == false) {
                                initializeComponent(dependency, currentlyInitializing);
                            }
                        }
                    }
                    result = ((ComponentInitializer) componentInitializer).create(appContext);
                    // Leaves the in-progress set only on success. The cached result is what later
                    // requests and dependents get.
                    currentlyInitializing.remove(componentClass);
                    initializedComponents.put(componentClass, result);
                } catch (Throwable t) {
                    throw new AppInitException(t);
                }
            } else {
                result = initializedComponents.get(componentClass);
            }

            return result;
        } finally {
            Trace.endSection();
        }
    }
}
