package app.libinfo;

/** Interface that provides library's summary as a string. */
public interface LibraryInfo {
  /** Returns library's or libraries' summary string. */
  String describe();
}
