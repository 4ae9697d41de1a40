package com.caldeto.tc2.core.utils.glide;

import logging.Logger2;

import android.content.Context;

import app.glide.a_2;

import com.bumptech.glide.d_2;

import qh.f_2;

public class TCAppGlideModule extends a_2 {

    @Override
    public final void a(Context context, d_2 registry) {
        // 524288000 bytes is 500 * 1024 * 1024, so the limit set below is 500 MiB.
        Logger2.logDebug(TCAppGlideModule.class.getName(), "glide applyOptions overriding cache size");
        // Set the maximum amount of disk space Glide will use for caching.
        registry.i = new f_2(524288000L, context);
    }
}
