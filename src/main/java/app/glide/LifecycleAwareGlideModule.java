/*
 * Base that implements onInitialize as a no-op, so subclasses need not override it.
 */
package app.glide;

public abstract class LifecycleAwareGlideModule implements GlideLifecycleListener 
{
	@Override
    public void onInitialize() 
	{
    }
}
