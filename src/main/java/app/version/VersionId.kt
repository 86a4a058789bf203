/*
 * Wraps a non-negative version number and orders values by it; for example, 3 against 5 compares
 * as -1.
 */
package app.version

data class VersionId(
    val version: Long
) : Comparable<VersionId> {

    init {
        // require throws IllegalArgumentException for negatives.
        require(version >= 0) { "'version' must both be numbers >= 0. It was: $version" }
    }

    override operator fun compareTo(other: VersionId): Int {
        val thisVersion = this.version
        val otherVersion = other.version

        return when {
            thisVersion > otherVersion -> 1
            thisVersion < otherVersion -> -1
            else -> 0
        }
    }
}
