/*
 * Plain holder of view references for a screen built from one of two layouts, a relative-layout
 * version and a constraint-layout version. Each constructor stores the views it receives; fields
 * are final except contentLayout, which only the first constructor sets.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProblemSigningInFragment {
    public final Button actionButton;
    /**
     * Not final because only the first constructor assigns it; after the second constructor it
     * stays null.
     */
    public LinearLayout contentLayout;
    public final View headerView;
    public final RecyclerView recyclerView;
    public final ViewGroup rootView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * The SwitchCompat argument is stored as titleView, which works because SwitchCompat is a
     * TextView subclass; headerView here holds a RelativeLayout.
     */
    public ProblemSigningInFragment(RelativeLayout relativeLayout, Button button, LinearLayout linearLayout, RelativeLayout view, RecyclerView recyclerView, SwitchCompat textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.actionButton = button;
        this.contentLayout = linearLayout;
        this.headerView = view;
        this.recyclerView = recyclerView;
        this.titleView = textView;
        // subtitleView takes the last argument.
        this.subtitleView = textView2;
    }

    /**
     * In this form headerView holds a Button, titleView is the fifth argument and subtitleView the
     * fourth.
     */
    public ProblemSigningInFragment(ConstraintLayout constraintLayout, Button button, Button headerButton,
                                    TextView textView2, TextView view, RecyclerView recyclerView) {
        rootView = constraintLayout;
        this.actionButton = button;
        this.headerView = headerButton;
        this.subtitleView = textView2;
        this.titleView = view;
        this.recyclerView = recyclerView;
    }
}
