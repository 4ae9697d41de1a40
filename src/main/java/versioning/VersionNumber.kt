/*
 * Orders versions part by part, padding the shorter with zeros, and keeps equals and hashCode
 * consistent with that order.
 */
package versioning

/**
 * A version made of numbers, most significant first (1, 0, 7 is 1.0.7); missing parts count as 0.
 */
open class VersionNumber(vararg val numbers: Int) : Comparable<VersionNumber> {
    val major: Int get() = numbers.getOrElse(0) { 0 }
    val minor: Int get() = numbers.getOrElse(1) { 0 }
    val patch: Int get() = numbers.getOrElse(2) { 0 }

    override fun compareTo(other: VersionNumber): Int {
        for (i in 0 until maxOf(numbers.size, other.numbers.size)) {
            // The first nonzero difference decides: 1.2 against 1.0.7 gives 2 - 0 = 2 at the
            // second part.
            val diff = numbers.getOrElse(i) { 0 } - other.numbers.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && compareTo(other as VersionNumber) == 0

    /**
     * Dropping trailing zeros makes 1.0 and 1.0.0, which compare equal, hash alike.
     */
    override fun hashCode(): Int = numbers.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = if (numbers.isEmpty()) "unknown" else numbers.joinToString(".")
}
