/*
 * Orders claim entitlements by type, ignoring case, so "Dental" and "dental" compare as 0.
 */
package app.claim

import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement

class EntitlementTypeComparator : Comparator<ClaimEntitlement> {

    override fun compare(left: ClaimEntitlement, right: ClaimEntitlement): Int {
        return compareValues(left.type.lowercase(), right.type.lowercase())
    }
}
