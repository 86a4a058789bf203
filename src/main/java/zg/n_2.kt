package zg

/**
 * The array helper that screens call as zg.n_2.w: whether any of a screen's flags (one a load:
 * its error, its refresh) is set.
 */
object n_2 {

    @JvmStatic
    fun w(flags: BooleanArray): Boolean = flags.any { it }

    /** Whether [values] holds [value] (a screen's error codes against 401). */
    @JvmStatic
    fun v(values: IntArray, value: Int): Boolean = value in values
}
