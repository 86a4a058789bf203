package app.roster.ui4

import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.quararix.domain.model.Associate

/**
 * 0: associates by name, 1: shifts by pattern name (both case-insensitive), otherwise shifts by associate name.
 */
class SortComparator(
    val sortKind: Int
) : Comparator<Any> {
    /**
     * Both elements must have the type that sortKind expects, or the cast throws
     * ClassCastException.
     */
    override fun compare(
        first: Any,
        second: Any
    ): Int {
        if (sortKind == 0) return compareValues((first as Associate).name.lowercase(), (second as Associate).name.lowercase())
        if (sortKind == 1) return compareValues((first as Shift).shiftPatternName.lowercase(), (second as Shift).shiftPatternName.lowercase())
        // Unlike kinds 0 and 1, this branch does not lowercase, so letter case affects the order.
        return compareValues((first as Shift).associateName, (second as Shift).associateName)
    }
}
