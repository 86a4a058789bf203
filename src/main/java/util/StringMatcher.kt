package util

import app.util2.CommonHelpers

/** Text comparisons that ignore case, as the staff profile's submit checks make them. */
object StringMatcher {
    /** Whether value is other, case aside; a missing value matches none. */
    @JvmStatic
    fun matchesIgnoreCase(value: String?, other: String): Boolean = CommonHelpers.matchesIgnoreCase(value, other)

    /** Whether value starts with prefix, case aside (a card type such as "Student Pass (...)"). */
    @JvmStatic
    fun startsWithIgnoreCase(value: String, prefix: String): Boolean = value.startsWith(prefix, ignoreCase = true)
}
