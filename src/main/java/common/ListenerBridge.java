/*
 * For kind 4, writes a date picked in the picker dialog into the event-filter fragment held in
 * target as its filter's "MM/dd/yyyy" end date, then redraws the shown filters; other kinds ignore
 * the date.
 */
package common;

import com.caldeto.tc2.events.filter.view.FiltersFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Date-picked listener whose behaviour is chosen by kind; 4 stores the event filter's end date. */
public class ListenerBridge implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    public ListenerBridge(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (kind == 4) {
            FiltersFragment fragment = (FiltersFragment) target;
            Calendar endDate = Calendar.getInstance();
            endDate.set(year, monthOfYear, dayOfMonth);
            // Calendar months count from 0, so a month value of 0 prints as "01".
            fragment.getMEventFilter().endDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(endDate.getTime());
            fragment.updateDisplayedFilters();
        }
    }
}
