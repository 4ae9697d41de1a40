/*
 * Filename filter that accepts every entry, so a listing that uses it returns all names.
 */
package storage.files;

import java.io.File;
import java.io.FilenameFilter;

public final class AcceptAllFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public final boolean accept(File dir, String name) {
        return true;
    }
}
