package app.libinfo;

import android.content.Context;

import app.dispatch2.Component;
import app.dispatch2.ConstantFactory;
import app.dispatch2.Dependency;

/**
 * Provides factory methods for creating library version components.
 */
public final class LibraryVersionComponents {

  /**
   * Create a component that will publish a statically provided version string for a specified
   * library.
   *
   * @param name The name of the library.
   * @param version The current version of the library.
   * @return A component that will publish a version string for the library.
   */
  public static Component<?> createVersionComponent(String name, String version) {
    // Built here, so a null name or version fails when the component is defined, not when it is
    // looked up.
    Library library = new LibraryVersion(name, version);
    // Published under the Library interface, with no extra interface types.
    Component.Builder builder = new Component.Builder<>(Library.class, new Class[0]);
    builder.type = 1;
    builder.factory = new ConstantFactory(library);
    return builder.build();
  }

  /**
   * Create a component that will attempt to resolve the version of a library given a context with
   * {@link VersionResolver}.
   *
   * @param name The name of the library.
   * @param resolver Used to attempt resolving a version number given an app context.
   * @return A component that will publish a version string for the library.
   */
  public static Component<?> createResolvedComponent(
      String name, VersionResolver<Context> resolver) {
    Component.Builder builder = new Component.Builder<>(Library.class, new Class[0]);
    builder.type = 1;
    // Context must be declared as a dependency so the container can pass it to
    // LibraryVersionComponent.create.
    builder.add(Dependency.required(Context.class));
    // The version is resolved later, when the container creates the component, not here.
    builder.factory = new LibraryVersionComponent(name, resolver);
    return builder.build();
  }

  /**
   * Resolve a version string given a context.
   */
  public interface VersionResolver<T> {

    /** Attempts to resolve a version string given a context. */
    String resolveVersion(Context context);
  }
}
