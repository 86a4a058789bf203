package Ad

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.ChatRequestActions
import com.lordazo.R
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.staffroster.domain.model.FendaZaRequest

/**
 * The swap's reason, entered: the caller's shift and the member's picked one are sent with it as a
 * swap request and the reason dialog closes; with either shift missing, the error dialog says so.
 */
class SwapReasonSubmit(
    private val context: Context,
    private val showError: () -> Unit,
    private val actions: ChatRequestActions,
    private val closeReason: () -> Unit,
    private val errorState: MutableState<Any?>,
    private val shiftState: MutableState<Any?>,
    private val pickedState: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(reason: Any?) {
        val own = shiftState.value as Shift?
        val picked = pickedState.value as Shift?
        closeReason()
        if (own == null || picked == null) {
            errorState.value = context.getString(R.string.no_shift_selected)
            showError()
            return
        }
        actions.viewModel.requestSwap(FendaZaRequest(
            confirmedShiftId = own.confirmedShiftId.ifEmpty { own.id },
            selectedConfirmedShiftIdToSwap = picked.confirmedShiftId.ifEmpty { picked.id },
            reasonForSwappingShift = reason?.toString(),
        ))
    }
}
