/*
 * Sorts assignments alphabetically by job order name, lowercasing both names so letter case does
 * not change the order.
 */
package app.roster.calendar

import com.lordazo.features.staffcore.domain.model.Assignment
import java.util.Locale

/**
 * Orders assignments by job order name, ignoring case.
 */
class JobOrderNameComparator : Comparator<Assignment> {
    /**
     * Locale.ROOT keeps the lowercasing the same whatever the device's locale is.
     */
    override fun compare(first: Assignment, second: Assignment): Int =
        compareValues(
            first.jobOrderName.lowercase(Locale.ROOT),
            second.jobOrderName.lowercase(Locale.ROOT)
        )
}
