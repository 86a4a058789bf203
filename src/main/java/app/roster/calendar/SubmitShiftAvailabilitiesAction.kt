/*
 * Passes the availability map to submitShiftAvailabilitiesUseCase and stores whatever it returns
 * in resultHolder for the caller.
 */
package app.roster.calendar

import kotlin.jvm.internal.Ref

class SubmitShiftAvailabilitiesAction(
    val resultHolder: Ref.ObjectRef<Any?>,
    val viewModel: RosterViewModel,
    val availabilities: Map<String, Any>,
) {
    suspend operator fun invoke() {
        resultHolder.element =
            viewModel.submitShiftAvailabilitiesUseCase.invoke(availabilities)
    }
}
