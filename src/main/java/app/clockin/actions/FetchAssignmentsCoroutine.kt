package app.clockin.actions

import app.roster.options.RosterFormOptions
import kotlin.jvm.internal.Ref

/** Fetches the assignments into [result]. */
suspend fun fetchAssignmentsCoroutine(
    result: Ref.ObjectRef<Any?>,
    homeVM: StaffViewModel,
) {
    // Runs on the caller's dispatcher; RosterFormOptions.rosterFieldList is passed through unchanged.
    result.element =
        homeVM.assignmentsUseCase(
            RosterFormOptions.rosterFieldList,
        )
}
