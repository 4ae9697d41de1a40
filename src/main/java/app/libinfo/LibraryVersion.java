/*
 * Immutable library name and version pair used as a Library value; the constructor throws
 * NullPointerException for a null name or version, so neither getter can return null.
 */
package app.libinfo;

import javax.annotation.Nonnull;

public final class LibraryVersion extends Library {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  @Nonnull
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  @Nonnull
  public final String getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Library implementation counts as equal when both its name and version strings match, not
    // only another LibraryVersion.
    if (o instanceof Library) {
      Library that = (Library) o;
      return libraryName.equals(that.getLibraryName()) && version.equals(that.getVersion());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes both fields, so objects that are equal here also share a hash code.
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return androidx.activity.SoapRequests.appendAndFinish(
        new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
        version,
        "}");
  }
}
