package app.clockin.actions

import kotlin.jvm.internal.Ref

/** Fetches the announcements for the current assignments into [result]. */
suspend fun fetchAnnouncementsCoroutine(
    result: Ref.ObjectRef<Any?>,
    homeVM: StaffViewModel,
) {
    // assignmentIds is the comma-joined string set by loadAssignmentsCoroutine, for example "3,7".
    result.element = homeVM.announcementsUseCase(homeVM.assignmentIds.value)
}
