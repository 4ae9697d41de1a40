/*
 * Binds a calendar day cell with no data. The private constructor takes the array returned by v2,
 * which is passed idIndexMap, and hands slot 1 to CalendarCellBinding as the text view and slot 2
 * as the dot view. It then registers itself on the root view. o2 only clears dirtyFlags, and w2
 * returns false whatever its arguments.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.northstar.connect.R;

/** A {@link CalendarCellBinding} implementation for a calendar day with its text and dot view. */
public final class CalendarDayBinding extends CalendarCellBinding {
    public long dirtyFlags = -1L;
    /**
     * Maps layout ids to slots in the views array. Slot 0 has no entry here and is cast to
     * FrameLayout by the private constructor.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.calendar_day_text, 1);
        idIndexMap.put(R.id.dot_view, 2);
    }

    public CalendarDayBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 matches slots 0 to 2, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.v2(bindingComponent, root, 3, null, idIndexMap));
    }

    /** views are the layout's bound views, found once by the constructor above. */
    private CalendarDayBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (TextView)views[1], (View)views[2]);
        FrameLayout calendarDayText = (FrameLayout)views[0];
        calendarDayText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.t2();
    }

    @Override
    public final void o2() {
        synchronized(this) { this.dirtyFlags = 0L; }
    }

    @Override
    public final boolean s2() {
        synchronized(this) { return this.dirtyFlags != 0L; }
    }

    @Override
    public final void t2() {
        // Bit 1 is the only flag this binding uses; s2 reports it until o2 clears it.
        synchronized(this) { this.dirtyFlags = 1L; }
        y2();
    }

    @Override
    public final boolean w2(Object object, int fieldId, int fieldChange) {
        return false;
    }
}
