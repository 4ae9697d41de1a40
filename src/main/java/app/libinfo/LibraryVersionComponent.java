/*
 * Factory that builds a LibraryVersion when the component container asks for one, reading the
 * version from the container's Context through the resolver at that moment.
 */
package app.libinfo;

import android.content.Context;

import app.dispatch2.ComponentContainer;
import app.dispatch2.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {
  public final String libraryName;
  public final LibraryVersionComponents.VersionResolver resolver;

  public LibraryVersionComponent(
      String libraryName, LibraryVersionComponents.VersionResolver resolver) {
    this.libraryName = libraryName;
    this.resolver = resolver;
  }

  @Override
  public final Object create(ComponentContainer container) {
    Context applicationContext = container.get(Context.class);
    // The resolver result is used as is; a null version makes the LibraryVersion constructor
    // throw.
    String version = resolver.resolveVersion(applicationContext);
    return new LibraryVersion(libraryName, version);
  }
}
