/*
 * Setter callback that writes an incoming value into one of the view model's state holders, chosen
 * by a fixed kind number. Date kinds store the value directly, with end dates nullable. List and
 * count kinds wrap it in a UIState that sets only data.
 */
package app.claims

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate

@Suppress("UNCHECKED_CAST")
internal class UiStateUpdater(private val kind: Int, private val owner: ManagerClaimsViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A value of the wrong type for its kind throws ClassCastException. Kind 9, and any number
        // not listed here, sets the rejected start date.
        when (kind) {
            0 -> owner._rejectedEndDate.value = value as LocalDate?
            1 -> owner._rejectedClaims.value = UIState(data = value as List<Claim>)
            2 -> owner._payNoBills.value = UIState(data = value as Long)
            3 -> owner._pendingStartDate.value = value as LocalDate
            4 -> owner._pendingEndDate.value = value as LocalDate?
            5 -> owner._pendingClaims.value = UIState(data = value as List<Claim>)
            6 -> owner._approvedStartDate.value = value as LocalDate
            7 -> owner._approvedEndDate.value = value as LocalDate?
            8 -> owner._approvedClaims.value = UIState(data = value as List<Claim>)
            else -> owner._rejectedStartDate.value = value as LocalDate
        }
    }
}
