/*
 * Sorts gift-shift peers alphabetically by their lower-cased associate name.
 */
package app.roster.ui2

import com.lordazo.features.staffroster.domain.model.GiftShiftPeer
import java.util.Locale

// Orders gift-shift peers by associate name, ignoring case.
class AssociateNameComparator : Comparator<GiftShiftPeer> {
    override fun compare(first: GiftShiftPeer, second: GiftShiftPeer): Int {
        // Lower-casing with Locale.ROOT keeps the order the same on every device locale, and names
        // that differ only by case compare as equal (0).
        return compareValues(
            first.associateName.lowercase(Locale.ROOT),
            second.associateName.lowercase(Locale.ROOT)
        )
    }
}
