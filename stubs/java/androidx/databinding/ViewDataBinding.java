// Stand-in for the AndroidX data-binding runtime's ViewDataBinding, the base of the app's binding
// classes (app/databinding). It keeps the root view, finds the bound views (mapBindings), runs a
// subclass's executeBindings when a rebind was requested, and observes the LiveData the layout's
// expressions read (updateLiveDataRegistration) for the lifecycle owner. Some bindings were written
// against the runtime's shortened member names; those names are kept beside the real ones and lead
// to the same work: v2 mapBindings, o2 executeBindings, s2 hasPendingBindings, t2 invalidateAll, w2
// onFieldChange, y2 requestRebind, p2 executePendingBindings, u1 notifyPropertyChanged, n2 the
// component cast.
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    protected final Object mBindingComponent;
    private final View mRoot;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /** The LiveData each local field id of the layout's expressions observes (updateLiveDataRegistration). */
    private final LiveDataListener[] mLocalFieldObservers;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this(bindingComponent, root, localFieldCount);
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** The owner whose lifecycle bound LiveData follows (kept; this stand-in binds no LiveData). */
    private androidx.lifecycle.LifecycleOwner mLifecycleOwner;

    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.observe(lifecycleOwner);
            }
        }
    }

    /**
     * Observes [observable] for local field [localFieldId] while the lifecycle owner is active: a
     * new value goes to onFieldChange, and a rebind follows when that asks for one. Returns
     * whether the field now observes another LiveData.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, androidx.lifecycle.LiveData<?> observable) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.data == observable) {
            return false;
        }
        if (listener != null) {
            listener.observe(null);
        }
        mLocalFieldObservers[localFieldId] = observable == null ? null : new LiveDataListener(localFieldId, observable);
        if (observable != null) {
            mLocalFieldObservers[localFieldId].observe(mLifecycleOwner);
        }
        return true;
    }

    private final class LiveDataListener implements androidx.lifecycle.Observer<Object> {
        final int localFieldId;
        final androidx.lifecycle.LiveData<?> data;
        private androidx.lifecycle.LifecycleOwner owner;

        LiveDataListener(int localFieldId, androidx.lifecycle.LiveData<?> data) {
            this.localFieldId = localFieldId;
            this.data = data;
        }

        @SuppressWarnings("unchecked")
        void observe(androidx.lifecycle.LifecycleOwner newOwner) {
            if (owner != null) {
                data.removeObserver(this);
            }
            owner = newOwner;
            if (newOwner != null) {
                ((androidx.lifecycle.LiveData<Object>) data).observe(newOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, data, 0)) {
                requestRebind();
            }
        }
    }

    /** The colour of a resource, from the view's context. */
    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    public androidx.lifecycle.LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    protected void executeBindings() {
        o2();
    }

    public void o2() {
    }

    public boolean hasPendingBindings() {
        return s2();
    }

    public boolean s2() {
        return false;
    }

    public void invalidateAll() {
        t2();
    }

    public void t2() {
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return w2(object, localFieldId, fieldId);
    }

    public boolean w2(Object object, int localFieldId, int fieldId) {
        return false;
    }

    /** Runs the pending bindings once the root's message queue gets to it. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        if (mRoot != null) {
            mRoot.post(mRebindRunnable);
        } else {
            mRebindRunnable.run();
        }
    }

    public void y2() {
        requestRebind();
    }

    /** Binds now what changed since the last binding pass. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public void p2() {
        executePendingBindings();
    }

    /** No property-change callbacks are registered on these bindings; the bound views are set in executeBindings. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void u1(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static DataBindingComponent n2(Object component) {
        return (DataBindingComponent) component;
    }

    /** The binding that owns [view], if one was set under its dataBinding tag. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        int id = view.getResources().getIdentifier("dataBinding", "id", view.getContext().getPackageName());
        Object tag = id != 0 ? view.getTag(id) : null;
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /**
     * Finds the bound views under root: the root itself, views tagged "binding_N", the views whose
     * id the map gives an index, and the roots of included layouts (bound to their own binding).
     */
    public static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
                                       IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] v2(Object bindingComponent, View root, int numBindings,
                              IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    private static void mapBindings(Object bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        int index = -1;
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            index = tagIndex(tagText);
        } else if (tagText != null && tagText.startsWith("binding_")) {
            index = tagIndex(tagText);
        }
        if (index < 0 && isRoot) {
            index = 0;
        }
        if (index < 0 && view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includes != null && index >= 0 && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindInclude(Object bindingComponent, View child, Object[] bindings,
                                       IncludedLayouts includes, int parentIndex) {
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")
                || parentIndex >= includes.a.length || includes.a[parentIndex] == null) {
            return false;
        }
        String name = (String) tag;
        name = name.substring("layout/".length(), name.lastIndexOf('_'));
        String[] layouts = includes.a[parentIndex];
        for (int k = 0; k < layouts.length; k++) {
            if (name.equals(layouts[k])) {
                int bindingIndex = includes.b[parentIndex][k];
                if (bindingIndex < bindings.length && bindings[bindingIndex] == null) {
                    bindings[bindingIndex] = DataBindingUtil.bind(
                            bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null,
                            child, includes.c[parentIndex][k]);
                }
                return true;
            }
        }
        return false;
    }

    private static int tagIndex(String tag) {
        try {
            return Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Layouts included in a bound layout, by the binding index of the view that holds them. */
    public static class IncludedLayouts {
        /** Names of the included layouts. */
        public final String[][] a;
        /** Binding indexes of the included layouts. */
        public final int[][] b;
        /** Layout ids of the included layouts. */
        public final int[][] c;

        public IncludedLayouts() {
            this(32);
        }

        public IncludedLayouts(int bindingCount) {
            a = new String[bindingCount][];
            b = new int[bindingCount][];
            c = new int[bindingCount][];
        }
    }
}
