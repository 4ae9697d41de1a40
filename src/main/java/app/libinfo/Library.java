package app.libinfo;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

/**
 * Information for a specific library, includes its name and version string representation.
 */
@AutoValue
public abstract class Library {

  /** Returns library's name. */
  @Nonnull
  public abstract String getLibraryName();

  /** Returns library's version. */
  @Nonnull
  public abstract String getVersion();
}
