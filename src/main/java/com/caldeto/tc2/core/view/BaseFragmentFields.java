package com.caldeto.tc2.core.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Holds BaseFragment's log tag, attached context and fragment tag as Java fields, so that
 * subclasses (Java and Kotlin alike) may declare their own fields of the same names, as the
 * fragments of this app do.
 */
public abstract class BaseFragmentFields extends Fragment {
    /**
     * The Tag which will be used for logging.
     */
    public final String logTag = getClass().getSimpleName();
    /**
     * The context to which this fragment is attached.
     */
    public Context attachedContext;
    /** The tag the screen is shown and kept in the back stack under; the class name when unset. */
    public String fragmentTag;
}
