/*
 * Sorts Manager objects by name, ignoring case. Locale.ROOT keeps the order the same on every
 * device locale.
 */
package app.dialog2

import com.lordazo.features.core.domain.model.Manager
import kotlin.comparisons.compareValues
import java.util.Comparator
import java.util.Locale

// Orders managers by their lower-cased name; both kinds compare the same way.
class ManagerNameComparator(
    val kind: Int,
) : Comparator<Any?> {
    override fun compare(
        o: Any?,
        o1: Any?,
    ): Int =
        when (kind) {
            0 -> {
                // Both arguments must be Manager instances, and a null or any other type fails the
                // cast. Names that differ only in case, such as "Ann" and "ann", compare as 0.
                val value = (o as Manager).name
                val locale = Locale.ROOT
                compareValues(
                    value.lowercase(locale),
                    (o1 as Manager).name.lowercase(locale),
                )
            }

            else -> {
                val value2 = (o as Manager).name
                val locale2 = Locale.ROOT
                compareValues(
                    value2.lowercase(locale2),
                    (o1 as Manager).name.lowercase(locale2),
                )
            }
        }
}
