package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** A {@link ViewDataBinding} class that establishes a {@link TextView} for a cell layout. */
public abstract class CalendarCellBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final TextView textView;
    /** A {@link View} used as a dot for individual days. */
    public final View dotView;

    /**
     * Neither view is checked. CalendarDayBinding passes slots 1 and 2 of its mapped array, the
     * day text and the dot.
     */
    public CalendarCellBinding(Object bindingComponent, View root, TextView textView, View dotView) {
        super(0, root, bindingComponent);
        this.textView = textView;
        this.dotView = dotView;
    }

    /** The day number's text view. */
    public TextView getCalendarDayText() {
        return textView;
    }

    /** Binds an inflated calendar_day_layout cell. */
    public static CalendarCellBinding bind(View view) {
        return new CalendarDayBinding(null, view);
    }
}
