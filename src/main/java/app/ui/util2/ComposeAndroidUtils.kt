package app.ui.util2

import app.roster.options.RosterFormOptions
import java.text.NumberFormat
import java.util.Locale

object ComposeAndroidUtils {

    /**
     * Formats an amount the way [country] writes money, with two decimals: "1234.5" gives
     * "1,234.50" for Singapore and "1.234,50" for Indonesia. The locale comes from
     * RosterFormOptions.localeTag. Text that is not a number is returned as it is.
     */
    fun formatNumberForCountry(value: String, country: String): String {
        val number = value.toDoubleOrNull() ?: return value
        val locale = Locale.forLanguageTag(RosterFormOptions.localeTag(country).replace('_', '-'))
        val format = NumberFormat.getNumberInstance(locale)
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        return format.format(number)
    }
}
