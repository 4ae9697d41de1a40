/*
 * Base Glide module whose registerComponents and inherited onInitialize do nothing, so subclasses
 * override only what they need; manifest parsing is allowed unless the instance is a
 * TCAppGlideModule.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.caldeto.tc2.core.utils.glide.TCAppGlideModule;

public abstract class AbstractGlideModule extends LifecycleAwareGlideModule implements GlideComponentRegistrar {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder glide) {
    }

    public boolean isManifestParsingAllowed() {
        return !((Object) this instanceof TCAppGlideModule);
    }
}
