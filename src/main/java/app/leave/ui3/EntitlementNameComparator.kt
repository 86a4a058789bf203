/*
 * Orders leave-screen items case-insensitively by a name field chosen by sortKey, so one
 * comparator type serves assignment, entitlement and sub-entitlement lists.
 */
package app.leave.ui3

import kotlin.comparisons.compareValues as compareNullable
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffleave.domain.model.LeaveEntitlement
import com.lordazo.features.staffleave.domain.model.SubLeaveEntitlement
import java.util.Comparator
import java.util.Locale

class EntitlementNameComparator(private val sortKey: Int) : Comparator<Any> {
    override fun compare(p1: Any, p2: Any): Int {
        // Key 0 compares Assignment.jobOrderName, keys 1 and 4 compare LeaveEntitlement.leaveType,
        // and 2, 3 or any other key compare SubLeaveEntitlement.type; both arguments must be of
        // that type or the cast throws ClassCastException.
        return when (sortKey) {
            // Lowercasing with Locale.ROOT keeps the order independent of device locale: "Beta"
            // and "alpha" become "beta" and "alpha", so alpha sorts first.
            0 -> compareNullable((p1 as Assignment).jobOrderName.lowercase(Locale.ROOT), (p2 as Assignment).jobOrderName.lowercase(Locale.ROOT))
            1 -> compareNullable((p1 as LeaveEntitlement).leaveType.lowercase(Locale.ROOT),( p2 as LeaveEntitlement).leaveType.lowercase(
                Locale.ROOT))
            2 -> compareNullable((p1 as SubLeaveEntitlement).type.lowercase(Locale.ROOT), (p2 as SubLeaveEntitlement).type.lowercase(
                Locale.ROOT))
            3 -> compareNullable((p1 as SubLeaveEntitlement).type.lowercase(Locale.ROOT), (p2 as SubLeaveEntitlement).type.lowercase(
                Locale.ROOT))
            4 -> compareNullable((p1 as LeaveEntitlement).leaveType.lowercase(Locale.ROOT), (p2 as LeaveEntitlement).leaveType.lowercase(
                Locale.ROOT))
            else -> compareNullable((p1 as SubLeaveEntitlement).type.lowercase(Locale.ROOT), (p2 as SubLeaveEntitlement).type.lowercase(
                Locale.ROOT))
        }
    }
}
