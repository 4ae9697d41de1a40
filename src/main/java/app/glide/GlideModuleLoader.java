/*
 * Creates a LegacyGlideModule from a class name by reflection: it loads the class, calls its
 * no-argument constructor, then checks the type of the result. A class that cannot be found gives
 * IllegalArgumentException; any reflective failure or a result of the wrong type gives
 * RuntimeException.
 */
package app.glide;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader 
{
    @NonNull
    public static LegacyGlideModule instantiateModule(@NonNull String className) 
    {
        // Stays null only if a catch runs, and each catch calls throwInstantiationError, which
        // always throws, so reaching the type check means construction succeeded.
        Object module = null;
        Class clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        try {
            // A non-public constructor is found here, but newInstance then fails with
            // IllegalAccessException, which is reported as an instantiation error.
            Constructor constructor = clazz.getDeclaredConstructor();
            module = constructor.newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
        }

        // Rejects a constructed object of another type, e.g. a class that implements
        // GlideComponentRegistrar alone.
        if (!(module instanceof LegacyGlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        } else {
            return (LegacyGlideModule)module;
        }
    }

    public static void throwInstantiationError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
