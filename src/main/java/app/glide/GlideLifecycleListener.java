/*
 * Deprecated interface with a single no-argument hook, onInitialize.
 */
package app.glide;

@Deprecated
public interface GlideLifecycleListener 
{
	void onInitialize();
}
