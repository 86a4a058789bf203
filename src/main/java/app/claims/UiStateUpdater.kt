package app.claims

import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate

/**
 * Setter callback where kind picks the owner field to write, and kinds outside 0–8 set
 * rejectedStartDate. A value of the wrong type throws. End dates accept null, while start dates
 * and payNoBillState do not.
 */
internal class UiStateUpdater(private val kind: Int, private val owner: ManagerClaimsViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.rejectedEndDate.value = value as LocalDate?
            1 -> owner.rejectedClaims.value = UIState(data = value as List<*>)
            2 -> owner.payNoBillState.value = value as Long
            3 -> owner.pendingStartDate.value = value as LocalDate
            4 -> owner.pendingEndDate.value = value as LocalDate?
            5 -> owner.pendingClaims.value = UIState(data = value as List<*>)
            6 -> owner.approvedStartDate.value = value as LocalDate
            7 -> owner.approvedEndDate.value = value as LocalDate?
            8 -> owner.approvedClaims.value = UIState(data = value as List<*>)
            else -> owner.rejectedStartDate.value = value as LocalDate
        }
    }
}
