/*
 * Accepts names ending in .json; the check is case-sensitive and ignores the directory.
 */
package storage.files;

import java.io.File;
import java.io.FilenameFilter;

public final class JsonFileFilter implements FilenameFilter {
    public final boolean accept(File f, String name) {
        return name.endsWith(".json");
    }
}
