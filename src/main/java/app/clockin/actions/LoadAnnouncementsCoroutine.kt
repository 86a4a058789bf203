package app.clockin.actions

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Attempt to load announcements via the shared use case. */
suspend fun loadAnnouncementsCoroutine(homeVM: StaffViewModel) {
    try {
        val response = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            fetchAnnouncementsCoroutine(response, homeVM)
        }
        // The result is stored as returned, with no empty check.
        homeVM.announcementsState.value = UIState(isLoading = false, data = response.element)
    } catch (error: Throwable) {
        // Errors go into announcementsState through ErrorHandler.handleError instead of propagating.
        ErrorHandler.handleError(error, homeVM.announcementsState)
    }
}
