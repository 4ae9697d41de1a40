/*
 * Keeps chained calls typed as GlideRequestOptions: each override runs a parent method and casts
 * its result, except i, which only sets B. GlideRequestManager.t relies on this type, passing
 * options of any other type into an instance through b and then storing the result of d_5 followed
 * by c.
 */
package app.glide2;

import android.content.res.Resources;

import di.h_2;

import mh.g_2;

import oh.l_2;

import vh.k_2;

public final class GlideRequestOptions
        extends h_2 {


    @Override
    public final di.a_2 c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // Cloning goes through the parent's d_5 rather than Object.clone, so clone and d_5 share
        // one path and the same cast.
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final di.a_2 d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final di.a_2 e(Class resourceClass) {
        return (GlideRequestOptions) super.e(resourceClass);
    }

    @Override
    public final di.a_2 f(l_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    public final di.a_2 g(k_2 downsampleStrategy) {
        return (GlideRequestOptions) super.g(downsampleStrategy);
    }

    @Override
    public final di.a_2 i() {
        // Sets B directly and returns this object instead of delegating, so the parent's i is
        // never called.
        B = true;
        return this;
    }

    @Override
    public final di.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public final di.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final di.a_2 l() {
        return (GlideRequestOptions) super.l();
    }


    @Override
    public final di.a_2 n(int width, int height) {
        return (GlideRequestOptions) super.n(width, height);
    }

    @Override
    public final di.a_2 o(com.bumptech.glide.h_2 priority) {
        return (GlideRequestOptions) super.o(priority);
    }

    @Override
    public final di.a_2 r(g_2 option, Object value) {
        return (GlideRequestOptions) super.r(option, value);
    }

    @Override
    public final di.a_2 s(mh.f_2 transformation) {
        return (GlideRequestOptions) super.s(transformation);
    }

    @Override
    public final di.a_2 t() {
        return (GlideRequestOptions) super.t();
    }

    @Override
    public final di.a_2 v(Resources.Theme theme) {
        return (GlideRequestOptions) super.v(theme);
    }

    @Override
    public final di.a_2 y() {
        return (GlideRequestOptions) super.y();
    }

    @Override
    public final GlideRequestOptions b(di.a_2<?> options) {
        // Passes the given options to the parent's b; the result must be a GlideRequestOptions or
        // the cast throws ClassCastException.
        return (GlideRequestOptions) super.b(options);
    }
}
