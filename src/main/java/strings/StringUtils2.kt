package strings

object StringUtils2 {

    /**
     * Whether [a] and [b] hold the same text, letter case aside when [ignoreCase] is set; two nulls
     * count as equal: equalsIgnoreCase("Ongoing", "ONGOING", true) gives true.
     */
    @JvmStatic
    fun equalsIgnoreCase(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
