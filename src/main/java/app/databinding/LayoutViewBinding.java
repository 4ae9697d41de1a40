package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a five-slot row layout in a fixed order. For layout_seekbar: first and
 * fourth are the root, second the leading label, third the SeekBar and fifth the trailing label.
 */
public final class LayoutViewBinding implements ViewBinding {
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;

    public LayoutViewBinding(View first, View second, View third, View fourth, View fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public View getRoot() {
        return first;
    }
}
