/*
 * Turns a loaded item into a tab name in tabState and a list of ids in resultRef, then calls
 * onComplete last so that it sees both values. Mode 0 takes a Claim and mode 1 a Leave; any other
 * mode takes a list of Timesheet. An item of another type makes the cast throw.
 */
package manager.dashboard

import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.Timesheet
import kotlin.jvm.internal.Ref

class ItemLoadHandler(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val onComplete: () -> Unit,
    private val tabState: MutableState<Any?>,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                val claim = item as Claim
                tabState.value = "Claims"
                resultRef.element = listOf(claim.id)
                onComplete()
            }
            1 -> {
                val leave = item as Leave
                tabState.value = "Leaves"
                resultRef.element = listOf(leave.id)
                onComplete()
            }
            else -> {
                val timesheets = item as List<Timesheet>
                tabState.value = "Timesheets"
                // An empty list still stores an empty id list and still calls onComplete.
                resultRef.element = timesheets.map { it.id }
                onComplete()
            }
        }
    }
}
