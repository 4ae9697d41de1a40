package extractor;

/** Holder of the time-to-sample conversion used when seeking. */
public final class SampleSeeker {
    private SampleSeeker() {
    }

    public interface TimeConverter {
        long toTarget(long timeUs);
    }
}
