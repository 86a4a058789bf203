/*
 * Records which Claim or Leave was picked: variant 0 reads p1 as a Claim and any other variant
 * reads it as a Leave. The id goes into selectedIdState before onSelected runs, so the callback
 * sees the new id.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave

class IdSelectionHandler(@JvmField val onSelected: () -> Unit, @JvmField val selectedIdState: MutableState<String?>, @JvmField val variant: Int) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {

        when (variant) {

            0 -> {
                val claim = p1 as Claim
                selectedIdState.value = claim.id
                onSelected()
            }
            else -> {
                val leave = p1 as Leave
                selectedIdState.value = leave.id
                onSelected()
            }

        }
    }
}
