package app.leave.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import app.types.ProfileField
import com.lordazo.features.core.domain.model.UIState
import java.util.Locale
import java.util.UUID

/**
 * Small helpers the screens and mappers share.
 */
object ViewHelpers {
    /** A builder that starts with text (the clock-in check's site list grows in one). */
    @JvmStatic
    fun newBuilderWith(text: String): StringBuilder = StringBuilder(text)

    /**
     * A new random UUID as text, for records that come without an id. [expression] names the
     * value in the message thrown should it ever be null.
     */
    @JvmStatic
    fun generateUuid(expression: String): String =
        checkNotNull(UUID.randomUUID().toString()) { expression }

    /**
     * Hands reporter the field and the top of its layout in the root, in whole pixels: the
     * position a profile screen scrolls to when that field needs the user's attention.
     */
    @JvmStatic
    fun reportViewPosition(coordinates: LayoutCoordinates, reporter: (ProfileField, Any) -> Unit, field: ProfileField) {
        reporter(field, coordinates.positionInRoot().y.toInt())
    }

    /** A loaded state holding data. */
    @JvmStatic
    fun <T> successState(data: T?): UIState<T> = UIState(false, data = data)

    /** A state that is loading. */
    @JvmStatic
    fun <T> loadingState(): UIState<T> = UIState(true)

    /**
     * Whether field's name, lowercased in locale, is lowerCase (a compulsory field's name, already
     * lowercased); [expression] names the lowercased value as the callers spell it.
     */
    @JvmStatic
    fun equalsIgnoreCase(field: ProfileField, locale: Locale, expression: String, lowerCase: String): Boolean =
        checkNotNull(field.value.lowercase(locale)) { expression } == lowerCase
}
