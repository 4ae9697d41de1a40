package app.version

import java.io.DataInputStream
import java.io.InputStream

import versioning.VersionNumber

class SemanticVersion(vararg numbers: Int) : VersionNumber(*numbers) {
  companion object {
    val CURRENT = SemanticVersion(1, 0, 7)

    init {
      // An empty version is created and discarded.
      SemanticVersion()
    }
  }

  object Reader {
    /**
     * Reads a count followed by that many version numbers.
     */
    fun read(stream: InputStream): SemanticVersion {
      val ds = DataInputStream(stream)
      // A count of zero or less gives an empty range, so the result is an empty version with no
      // numbers read.
      return SemanticVersion(*(1..ds.readInt()).map { ds.readInt() }.toIntArray())
    }
  }
}
