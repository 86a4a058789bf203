package zg

/**
 * The array checks that screens call: [anyTrue], whether any of a screen's flags (one a load:
 * its error, its refresh) is set.
 */
object ArrayChecks {

    @JvmStatic
    fun anyTrue(flags: BooleanArray): Boolean = flags.any { it }

    /** Whether [values] holds [value] (a screen's error codes against 401). */
    @JvmStatic
    fun contains(values: IntArray, value: Int): Boolean = value in values
}
