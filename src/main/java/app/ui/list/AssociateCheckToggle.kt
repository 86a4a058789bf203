package app.ui.list

import androidx.compose.runtime.MutableState
import com.lordazo.features.quararix.domain.model.Associate

/**
 * ActionDispatcher's last case, an associate row's click in the roster's pick list: checks or
 * unchecks the associate. operand is the associates state and argument the clicked associate.
 * ActionDispatcher merges it with callbacks of other screens and library internals.
 */
class AssociateCheckToggle(val operand: Any?, val argument: Any?) : () -> Any? {

    override fun invoke(): Any? {
        val associatesState = operand as MutableState<List<Associate>>
        val associates: List<Associate> = associatesState.value
        val selected = argument as Associate

        // Ids are compared ignoring case. isChecked is flipped in place, and the new list
        // of the same objects replaces the state value.
        val updated = associates.map { associate ->
            if (associate.id.equals(selected.id, true)) {
                associate.isChecked = !associate.isChecked
            }
            associate
        }

        associatesState.value = updated
        return Unit
    }
}
