/*
 * Registers app-wide Glide options: each time Glide applies them, a debug line is logged and the
 * disk cache is replaced with one in the app's internal cache directory, capped at the byte count
 * given.
 */
package com.caldeto.tc2.core.utils.glide;

import logging.Logger2;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

public class TCAppGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder registry) {
        Logger2.logDebug(TCAppGlideModule.class.getName(), "glide applyOptions overriding cache size");
        // Set the maximum amount of disk space Glide will use for caching.
        registry.setDiskCache(new InternalCacheDiskCacheFactory(context, 524288000L));
    }
}
