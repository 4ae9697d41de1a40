/*
 * Keeps every chained option and model call returning GlideTypedRequestBuilder, so a chain started
 * from GlideRequestManager never drops to the base type partway through. Most overrides run the
 * matching parent method and cast. A few reroute instead: b goes to the parent's A_2, G and H both
 * go to I, d_5 goes to clone, and i sets B without calling the parent.
 */
package app.glide2;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.h_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;

import mh.g_2;

import vh.k_2;

public final class GlideTypedRequestBuilder<TranscodeType>
        extends l_2 {

    public GlideTypedRequestBuilder(com.bumptech.glide.c_2 glide, m_2 requestManager, Class transcodeClass, Context context) {
        // Arguments are forwarded unchanged; GlideRequestManager.b passes its own fields and
        // itself here.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final l_2 A_2(di.a_2 options) {
        return (GlideTypedRequestBuilder) super.A_2(options);
    }

    @Override
    public final l_2 K(l_2 thumbnail) {
        return (GlideTypedRequestBuilder) super.K(thumbnail);
    }

    @Override
    public final l_2 F(Integer resourceId) {
        return (GlideTypedRequestBuilder) super.F(resourceId);
    }

    @Override
    public final l_2 G(Object model) {
        return (GlideTypedRequestBuilder) I(model);
    }

    @Override
    public final l_2 H(String model) {
        return (GlideTypedRequestBuilder) I(model);
    }

    @Override
    public final l_2 z(di.g_2 listener) {
        return (GlideTypedRequestBuilder) super.z(listener);
    }

    @Override
    public final GlideTypedRequestBuilder<TranscodeType> clone() {
        return (GlideTypedRequestBuilder) super.clone();
    }

    @Override
    public final di.a_2 b(di.a_2 options) {
        // Options given to b take the same path as A_2, through the parent's A_2, so both calls
        // give the same result.
        return (GlideTypedRequestBuilder) super.A_2(options);
    }

    @Override
    public final di.a_2 d_5() {
        // d_5 and clone return the same kind of result, the parent's clone cast to this type.
        return clone();
    }

    @Override
    public final di.a_2 e(Class resourceClass) {
        return (GlideTypedRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final di.a_2 f(oh.l_2 diskCacheStrategy) {
        return (GlideTypedRequestBuilder) super.f(diskCacheStrategy);
    }

    @Override
    public final di.a_2 g(k_2 downsampleStrategy) {
        return (GlideTypedRequestBuilder) super.g(downsampleStrategy);
    }

    @Override
    public final di.a_2 i() {
        // The flag is set on this builder and this object is returned; the parent's i is never
        // run.
        B = true;
        return this;
    }

    @Override
    public final di.a_2 j() {
        return (GlideTypedRequestBuilder) super.j();
    }

    @Override
    public final di.a_2 k() {
        return (GlideTypedRequestBuilder) super.k();
    }

    @Override
    public final di.a_2 l() {
        return (GlideTypedRequestBuilder) super.l();
    }

    @Override
    public final di.a_2 n(int width, int height) {
        return (GlideTypedRequestBuilder) super.n(width, height);
    }

    @Override
    public final di.a_2 o(h_2 priority) {
        return (GlideTypedRequestBuilder) super.o(priority);
    }

    @Override
    public final di.a_2 r(g_2 option, Object value) {
        return (GlideTypedRequestBuilder) super.r(option, value);
    }

    @Override
    public final di.a_2 s(mh.f_2 transformation) {
        return (GlideTypedRequestBuilder) super.s(transformation);
    }

    @Override
    public final di.a_2 t() {
        return (GlideTypedRequestBuilder) super.t();
    }

    @Override
    public final di.a_2 v(Resources.Theme theme) {
        return (GlideTypedRequestBuilder) super.v(theme);
    }

    @Override
    public final di.a_2 y() {
        return (GlideTypedRequestBuilder) super.y();
    }
}
