/*
 * Loads one announcement on the IO dispatcher and publishes it into homeVM.selectedAnnouncement as
 * a non-loading UIState: the first element of the returned list, an error with code 400 when the
 * list is empty, or whatever handleFailure makes of a thrown error.
 */
package app.clockin.actions

import com.lordazo.features.core.domain.model.UIState
import errors.handleError as handleFailure
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Attempt to load an announcement via the shared use case. */
suspend fun loadAnnouncementCoroutine(
    homeVM: StaffViewModel,
    announcementId: String,
) {
    try {
        val response = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            fetchAnnouncementCoroutine(response, homeVM, announcementId)
        }
        // A null or non-list result fails this cast and ends in the catch block.
        if ((response.element as List<*>).isEmpty()) {
            homeVM.selectedAnnouncement.value =
                UIState<Any?>(
                    isLoading = false,
                    errorMessage = "We are unable to find the requested announcement",
                    errorCode = 400,
                )
            return
        }
        homeVM.selectedAnnouncement.value = UIState(isLoading = false, data = (response.element as List<*>)[0])
    } catch (error: Throwable) {
        handleFailure(error, homeVM.selectedAnnouncement)
    }
}
