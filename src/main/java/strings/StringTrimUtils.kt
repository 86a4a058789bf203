package strings

object StringTrimUtils {

    /**
     * The first [n] characters of [s], or all of [s] when it is shorter: keepFirst(1, "S1234567D")
     * gives "S".
     */
    fun keepFirst(n: Int, s: String): String = s.take(n)

    /**
     * [s] without its last [n] characters, or "" when it is shorter: padOrTruncate(6,
     * "2024-08-17T00:00:00.000+00:00") gives "2024-08-17T00:00:00.000", ready for another offset.
     */
    fun padOrTruncate(n: Int, s: String): String = s.dropLast(n)
}
