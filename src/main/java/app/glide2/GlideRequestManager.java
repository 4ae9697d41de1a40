/*
 * Makes the request manager hand out GlideTypedRequestBuilder objects and keep its options as
 * GlideRequestOptions. b builds the typed builder itself. The other builder-returning overrides
 * call the parent and cast, so a parent result of any other type throws ClassCastException.
 */
package app.glide2;

import android.content.Context;

import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.manager.h_2;
import com.bumptech.glide.manager.o_2;

public final class GlideRequestManager extends m_2 {

    public GlideRequestManager(com.bumptech.glide.c_2 glide, h_2 treeNode, o_2 connectivityMonitorFactory, Context context) {
        super(glide, treeNode, connectivityMonitorFactory, context);
    }

    @Override
    public final l_2 b(Class resourceClass) {
        // The inherited fields i and j fill the glide and context slots of the builder
        // constructor, with this manager as owner.
        return new GlideTypedRequestBuilder<>(i, this, resourceClass, j);
    }

    @Override
    public final l_2 i() {
        return (GlideTypedRequestBuilder) super.i();
    }

    @Override
    public final l_2 j() {
        return (GlideTypedRequestBuilder) super.j();
    }

    @Override
    public final l_2 p(Integer resourceId) {
        return (GlideTypedRequestBuilder) super.p(resourceId);
    }

    @Override
    public final l_2 q(String model) {
        return (GlideTypedRequestBuilder) super.q(model);
    }

    @Override
    public final void t(di.h_2 requestOptions) {
        // Options of another type are first passed into a fresh GlideRequestOptions through b, so
        // the stored r is always that subtype.
        if (!(requestOptions instanceof GlideRequestOptions)) {
            requestOptions = new GlideRequestOptions().b(requestOptions);
        }
        synchronized (this) {
            r = requestOptions.d_5().c();
        }
    }
}
