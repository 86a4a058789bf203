package app.ui.util2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import app.ui.theme.AppColors
import java.text.NumberFormat
import java.util.Locale

/**
 * Helpers shared by the Compose screens and the view-binding fragments: resources, text
 * matching, labels and numbers.
 */
object ComposeAndroidUtils {

    /** The drawable id as a painter, for Image and Icon. */
    @JvmStatic
    @Composable
    fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    /**
     * True when text holds other, case ignored: a status "Pending Cancellation" matches
     * "cancellation", an error message matches "timeout". Null text matches nothing.
     */
    @JvmStatic
    fun matchesIgnoreCase(text: String?, other: String?): Boolean =
        text != null && other != null && text.contains(other, ignoreCase = true)

    /** The same test as [matchesIgnoreCase]. */
    @JvmStatic
    fun contains(text: String?, other: String?): Boolean = matchesIgnoreCase(text, other)

    /** label followed by " *" in the required-field colour. */
    @JvmStatic
    fun withRequiredMarker(context: Context, label: String): CharSequence {
        val text = SpannableStringBuilder(label).append(" *")
        text.setSpan(
            ForegroundColorSpan(AppColors.requiredMark.toArgb()),
            label.length,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return text
    }

    /** name without its path separators, so the name sent with a file holds no directory. */
    @JvmStatic
    fun stripPathSeparators(name: String): String = name.replace("/", "").replace("\\", "")

    /**
     * An amount written with the digit grouping and separators of the country (its English name,
     * "Singapore"), with two decimals. Text that is not a number comes back unchanged; an unknown
     * country uses the English (US) form.
     */
    @JvmStatic
    fun formatNumberForCountry(value: String, country: String?): String {
        val number = value.trim().toBigDecimalOrNull() ?: return value
        val locale = Locale.getAvailableLocales().firstOrNull {
            it.country.isNotEmpty() && it.getDisplayCountry(Locale.ENGLISH).equals(country, ignoreCase = true)
        } ?: Locale.US
        val format = NumberFormat.getNumberInstance(locale)
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        return format.format(number.setScale(2, java.math.RoundingMode.HALF_UP))
    }
}
