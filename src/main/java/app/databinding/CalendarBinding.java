/*
 * Concrete binding for the calendar layout: a static table maps six view ids to binding slots,
 * mapBindings resolves the inflated tree into a seven-slot array, and the constructor casts those
 * slots into the base-class fields. The layout has no bound variables, so dirty tracking holds
 * only a single initial flag that o2 clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kizitonwose.calendar.view.CalendarView;
import com.northstar.connect.R;

import app.binding.IncludedTitleBinding;

public final class CalendarBinding extends BaseCalendarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        // Slot 0 is the root RelativeLayout; slot 2 (rl_tv_month) is resolved but not kept in any
        // field.
        sViewsWithIds.put(R.id.titles_container, 1);
        sViewsWithIds.put(R.id.rl_tv_month, 2);
        sViewsWithIds.put(R.id.iv_left_arrow, 3);
        sViewsWithIds.put(R.id.tv_month, 4);
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
        sViewsWithIds.put(R.id.clips_calendar_view, 6);
    }

    public CalendarBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is the slot count: the root plus the six ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private CalendarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // When no view carries the titles_container id, slot 1 is null and so is titlesContainer.
        super(bindingComponent, view,
                (CalendarView) bindings[6],
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                bindings[1] != null ? new IncludedTitleBinding(6, (LinearLayout) bindings[1]) : null,
                (TextView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        view.setTag(R.id.dataBinding, this);
        t2();
    }

    @Override
    public final boolean s2() {
        synchronized (this) {
            // True only while the flag set by t2 has not yet been cleared by o2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void t2() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        y2();
    }

    @Override
    public final boolean w2(Object object, int fieldId, int index) {
        // Always false, so a field-change notification never marks this binding dirty.
        return false;
    }

    @Override
    public final void o2() {
        synchronized (this) {
            // Only clears the flag; there are no expressions to apply to the views.
            mDirtyFlags = 0x0L;
        }
    }
}
