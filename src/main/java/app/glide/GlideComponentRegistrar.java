/*
 * Deprecated hook that lets a module register components on a GlideBuilder, given a Context.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface GlideComponentRegistrar {
    void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder glide);
}
