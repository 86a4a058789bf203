/*
 * Handles a three-argument field-selection callback. It casts its arguments to an index, a
 * ProfileField and a string resource id, and hands the field to profileFieldDelayer. It then
 * launches a ScrollToPageAction and records the index and resolved label.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import app.types.ProfileField
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CustomFieldUpdater(
    val viewModel: StaffProfileViewModel,
    val fieldUpdateTracker: CoroutineScope,
    val fieldIndex: Ref.IntRef,
    val context: Context,
    val dataStore: ScrollState,
    val fieldValueState: MutableState<Any?>,
    val fieldTextState: MutableState<Any?>
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(firstParam: Any?, secondParam: Any?, thirdParam: Any?) {
        // The casts run first, so an argument of the wrong type throws ClassCastException before
        // any state changes.
        val newFieldIndex = firstParam as Int
        val fieldType = secondParam as ProfileField
        val labelResId = thirdParam as Int
        viewModel.profileFieldDelayer.invoke(fieldType)
        fieldUpdateTracker.launch(
            block = ScrollToPageAction(dataStore, fieldType, fieldValueState)
        )
        fieldIndex.element = newFieldIndex
        fieldTextState.value = context.getString(labelResId)
    }
}
