package ci

/**
 * Text helpers for the detail models: a timezone offset such as "+0800" becomes "+08:00" through
 * pad(StringBuilder("+0800"), ":", 3).
 */
object DetailContent {

    /**
     * Inserts [text] into [sb] at [index] and returns [sb]; an empty offset (a claim without a
     * timezone) stays empty.
     */
    fun pad(sb: StringBuilder, text: String, index: Int): StringBuilder =
        if (sb.isEmpty()) sb else sb.insert(index, text)
}
