package picker;

/** Holder of the date-picked callback type. */
public final class DateDialogs {
    private DateDialogs() {
    }

    public interface DateSetListener {
        void onDateSet(int year, int month, int dayOfMonth);
    }
}
