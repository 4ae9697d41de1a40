/*
 * Abstract data-binding holder for a month calendar screen: it keeps final references to the
 * calendar view, the two arrow images, the included title row and the month label, which a
 * subclass resolves from the inflated layout and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kizitonwose.calendar.view.CalendarView;

import app.binding.IncludedTitleBinding;

public abstract class BaseCalendarBinding extends ViewDataBinding {

    public final CalendarView calendarView;

    public final ImageView nextArrow;

    public final ImageView previousArrow;

    public final IncludedTitleBinding titlesContainer;

    public final TextView monthTitle;

    public BaseCalendarBinding(Object bindingComponent, View view, CalendarView calendarView, ImageView imageView,
            ImageView imageView2, IncludedTitleBinding includedTitleBinding, TextView textView) {
        super(0, view, bindingComponent);
        this.calendarView = calendarView;
        // The first image argument becomes the previous arrow and the second the next arrow, so
        // callers must pass them in that order.
        this.previousArrow = imageView;
        this.nextArrow = imageView2;
        this.titlesContainer = includedTitleBinding;
        this.monthTitle = textView;
    }
}
