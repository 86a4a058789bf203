package strings

object StringTrimUtils {

    /**
     * The first [n] characters of [s], or all of [s] when it is shorter: keepFirst(1, "S1234567D")
     * gives "S".
     */
    fun keepFirst(n: Int, s: String): String = s.take(n)
}
