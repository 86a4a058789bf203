package app.leave.ui

import java.util.UUID

/**
 * Small helpers the screens and mappers share.
 */
object ViewHelpers {
    /**
     * A new random UUID as text, for records that come without an id. [expression] names the
     * value in the message thrown should it ever be null.
     */
    @JvmStatic
    fun generateUuid(expression: String): String =
        checkNotNull(UUID.randomUUID().toString()) { expression }
}
