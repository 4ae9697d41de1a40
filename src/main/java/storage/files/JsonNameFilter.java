/*
 * Keeps only names ending with .json, case-sensitively; the directory argument is unused.
 */
package storage.files;

import java.io.File;
import java.io.FilenameFilter;

public final class JsonNameFilter implements FilenameFilter {
    public final boolean accept(File dir, String name) {
        return name.endsWith(".json");
    }
}
