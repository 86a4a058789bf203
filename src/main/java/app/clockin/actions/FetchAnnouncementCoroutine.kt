package app.clockin.actions

import kotlin.jvm.internal.Ref

/** Fetches the announcement with the given id into [result]. */
suspend fun fetchAnnouncementCoroutine(
    result: Ref.ObjectRef<Any?>,
    homeVM: StaffViewModel,
    announcementId: String,
) {
    // Runs on the caller's dispatcher; loadAnnouncementCoroutine calls it inside Dispatchers.IO.
    result.element = homeVM.announcementUseCase(announcementId)
}
