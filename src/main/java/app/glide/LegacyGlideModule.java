/*
 * Deprecated module type that combines the initialize and register-components hooks;
 * GlideModuleLoader returns this type.
 */
package app.glide;

@Deprecated
public interface LegacyGlideModule extends GlideLifecycleListener, GlideComponentRegistrar {
}
