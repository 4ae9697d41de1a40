/*
 * Filename filter that matches names starting with the UUID's string form and ending with the
 * given suffix; both checks are case-sensitive.
 */
package storage.files;

import java.io.File;
import java.io.FilenameFilter;
import java.util.UUID;

public final class UuidSuffixFilter implements FilenameFilter {
    public final String suffix;
    public final UUID uuid;

    public UuidSuffixFilter(UUID uuid, String suffix) {
        this.uuid = uuid;
        this.suffix = suffix;
    }

    public final boolean accept(File dir, String name) {
        return name.startsWith(this.uuid.toString()) && name.endsWith(this.suffix);
    }
}
