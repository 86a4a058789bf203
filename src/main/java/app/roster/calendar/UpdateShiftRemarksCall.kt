package app.roster.calendar

import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

/** Runs the view model's shift remarks update use case with [fields] and stores its result in [resultHolder]. */
suspend fun UpdateShiftRemarksCall(
    resultHolder: Ref.ObjectRef<Any?>,
    viewModel: StaffRosterViewModel,
    fields: LinkedHashMap<String, String>,
) {
    // Writes through the holder so the caller can read the result after the IO block.
    resultHolder.element = viewModel.updateShiftRemarksUseCase(fields)
}
