/*
 * Reacts to a picked shift by setting a boolean state to false, storing a localised status string
 * and storing an ActionDispatcher built from the view model, the picked object and the callback,
 * and then it invokes the callback. The private int selects the variant: 0 expects a Shift and any
 * other value expects an OpenShift. The two variants differ in the string resource, the dispatcher
 * tag and the argument order.
 */
package app.listing

import androidx.compose.runtime.MutableState
import android.content.Context
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.staffroster.domain.model.OpenShift
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import staffprofile.ui.ActionDispatcher

/**
 * Handles a chosen shift: clears [message], stores a status text in [showAddAward],
 * stores the pending action in [onRequestShift] and then runs [successShiftInfo].
 * [isLoading] selects the variant: 0 for a [Shift], anything else for an [OpenShift].
 */
class ShiftSelectHandler private constructor(
    val isLoading: Int,
    val isSendSuccess: Context,
    val successShiftInfo: () -> Unit,
    val message: MutableState<Boolean>,
    val showAddAward: MutableState<String?>,
    val selectedSortOption: StaffRosterSwapViewModel,
    val setLoading: FendaZaAvailable,
    val onRequestShift: MutableState<Any?>
) : Function1<Any?, Unit> {

    /**
     * Sets the selector to 1, so every invocation must pass an OpenShift.
     */
    constructor(
        isSendSuccess: Context,
        successShiftInfo: () -> Unit,
        message: MutableState<Boolean>,
        showAddAward: MutableState<String?>,
        selectedSortOption: StaffRosterSwapViewModel,
        setLoading: FendaZaAvailable,
        onRequestShift: MutableState<Any?>
    ) : this(1, isSendSuccess, successShiftInfo, message, showAddAward, selectedSortOption, setLoading, onRequestShift)

    /**
     * Takes the same parameters with setLoading and selectedSortOption swapped in position, and
     * sets the selector to 0, so every invocation must pass a Shift.
     */
    constructor(
        isSendSuccess: Context,
        successShiftInfo: () -> Unit,
        message: MutableState<Boolean>,
        showAddAward: MutableState<String?>,
        setLoading: FendaZaAvailable,
        selectedSortOption: StaffRosterSwapViewModel,
        onRequestShift: MutableState<Any?>
    ) : this(0, isSendSuccess, successShiftInfo, message, showAddAward, selectedSortOption, setLoading, onRequestShift)

    /**
     * A value of the wrong type fails the cast and throws before any state is written.
     */
    override operator fun invoke(shift: Any?) {
        when (isLoading) {
            0 -> {
                shift as Shift
                message.value = false
                val string = isSendSuccess.getString(2131952825)
                showAddAward.value = string
                val callback = successShiftInfo
                onRequestShift.value = ActionDispatcher(
                    setLoading,
                    shift,
                    selectedSortOption,
                    callback,
                    5
                )
                // The callback runs only after all three states are written, and the same callback
                // is also held inside the stored dispatcher.
                callback()
            }

            else -> {
                shift as OpenShift
                message.value = false
                val string = isSendSuccess.getString(2131952824)
                showAddAward.value = string
                val callback = successShiftInfo
                // Compared with the Shift branch, the view model and the FendaZaAvailable value
                // swap places, and the tag is 4 instead of 5.
                onRequestShift.value = ActionDispatcher(
                    selectedSortOption,
                    shift,
                    setLoading,
                    callback,
                    4
                )
                callback()
            }
        }
    }
}
