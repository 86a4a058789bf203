/*
 * Orders assignments, claim entitlements, sub-claim entitlements or cost centers by one text
 * field. sortKey picks both the element type and the field. Every branch casts both arguments to
 * that type, so a list of another type throws ClassCastException. LoadAssignmentsLambda uses key 0
 * for assignments, key 1 for entitlements and key 2 for sub-entitlements.
 */
package app.jaldelio.viewmodel

import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement
import com.lordazo.features.jaldelio.domain.model.SubClaimEntitlement
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.CostCenter

/**
 * Comparator that orders assignments, claim entitlements, sub-claim entitlements
 * or cost centers by their name, chosen by sortKey.
 */
internal class EntitlementSortComparator<T>(val sortKey: Int) : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return when (sortKey) {
            // Text keys are lowercased, so "abc" and "ABC" compare equal and names sort without
            // regard to case.
            0 -> compareValues(
                (first as Assignment).jobOrderName.lowercase(),
                (second as Assignment).jobOrderName.lowercase()
            )
            1 -> compareValues(
                (first as ClaimEntitlement).type.lowercase(),
                (second as ClaimEntitlement).type.lowercase()
            )
            2 -> compareValues(
                (first as SubClaimEntitlement).type.lowercase(),
                (second as SubClaimEntitlement).type.lowercase()
            )
            // Cost center names are compared as they are, so uppercase letters sort before
            // lowercase ones.
            3 -> compareValues((first as CostCenter).name, (second as CostCenter).name)
            4 -> compareValues(
                (first as Assignment).associateName.lowercase(),
                (second as Assignment).associateName.lowercase()
            )
            // Keys 5 and 7 compare exactly like key 1, and key 6 and any unlisted key compare
            // exactly like key 2.
            5 -> compareValues(
                (first as ClaimEntitlement).type.lowercase(),
                (second as ClaimEntitlement).type.lowercase()
            )
            6 -> compareValues(
                (first as SubClaimEntitlement).type.lowercase(),
                (second as SubClaimEntitlement).type.lowercase()
            )
            7 -> compareValues(
                (first as ClaimEntitlement).type.lowercase(),
                (second as ClaimEntitlement).type.lowercase()
            )
            else -> compareValues(
                (first as SubClaimEntitlement).type.lowercase(),
                (second as SubClaimEntitlement).type.lowercase()
            )
        }
    }
}
