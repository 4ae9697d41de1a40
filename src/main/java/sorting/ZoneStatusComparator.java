package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Order of the image player's frames: kind 4 sorts the frame files oldest first (by their
 * last-modified time, then by name), the order the camera wrote them in. Any other kind orders the
 * items by their text.
 */
public final class ZoneStatusComparator implements Comparator<Object> {

    public static final int KIND_FRAME_FILES = 4;

    private final int kind;

    public ZoneStatusComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == KIND_FRAME_FILES && first instanceof File && second instanceof File) {
            File a = (File) first;
            File b = (File) second;
            int byTime = Long.compare(a.lastModified(), b.lastModified());
            return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
        }
        return String.valueOf(first).compareTo(String.valueOf(second));
    }
}
