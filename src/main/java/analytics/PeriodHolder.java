package analytics;

/** A listener of the playback period that has no callbacks for this event. */
public class PeriodHolder {
}
