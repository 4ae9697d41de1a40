/*
 * Two read-only four-entry integer lists; each offset is one above the interval at the same index.
 */
package app.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PollSchedule {
   public static final List<Integer> pollIntervals = Collections.unmodifiableList(Arrays.asList(10, 15, 20, 25));
   public static final List<Integer> pollOffsets = Collections.unmodifiableList(Arrays.asList(11, 16, 21, 26));
}
