/*
 * Builds a space-separated "name/version" summary of libraries: the set given at construction is
 * formatted once and cached, and describe() appends the current contents of the store's library
 * set, read while locking that set.
 */
package app.libinfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** Formats summary string for a library name. */
public final class LibraryVersionSummary implements LibraryInfo {
  public final String summary;
  public final LibraryStore store;

  public LibraryVersionSummary(Set<Library> libraries, LibraryStore store) {
    summary = formatLibraries(libraries);
    this.store = store;
  }

  public static String formatLibraries(Set<Library> libraries) {
    StringBuilder builder = new StringBuilder();
    Iterator<Library> iterator = libraries.iterator();
    while (iterator.hasNext()) {
      Library lib = iterator.next();
      builder.append(lib.getLibraryName()).append('/').append(lib.getVersion());
      // The separator goes only between entries, so two libraries give "a/1 b/2" and an empty set
      // gives an empty string.
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public final String describe() {
    LibraryStore store = this.store;
    Set<Library> registered;
    synchronized (store.libraries) {
      registered = Collections.unmodifiableSet(store.libraries);
    }
    // With no registered libraries the cached summary is returned with no trailing space.
    if (registered.isEmpty()) {
      return summary;
    }
    String current;
    synchronized (store.libraries) {
      current = formatLibraries(Collections.unmodifiableSet(store.libraries));
    }
    return summary + ' ' + current;
  }
}
