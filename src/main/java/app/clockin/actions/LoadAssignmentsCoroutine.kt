/*
 * Loads assignments on the IO dispatcher, then derives view-model state from them in order: the
 * comma-joined id list, the isRefreshing flag, and the sorted active Timesheet assignments in
 * timesheetState. It then clears the search text, marks cost centers loading, starts the
 * clock-button job and refreshes announcements. Any error, a failed cast included, goes to
 * timesheetState.
 */
package app.clockin.actions

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.logging.Settings2
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import errors.handleError as handleFailure
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Attempt to load assignments via the shared use case. */
suspend fun loadAssignmentsCoroutine(
    homeVM: StaffViewModel,
    context: Context,
) {
    try {
        val response = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) { fetchAssignmentsCoroutine(response, homeVM) }
        @Suppress("UNCHECKED_CAST")
        val assignments = response.element as Iterable<Assignment>
        // For ids 3 and 7 this gives "3,7"; fetchAnnouncementsCoroutine passes this string to
        // announcementsUseCase.
        homeVM.assignmentIds.value =
            assignments.joinToString(
                separator = ",",
                transform = { it.id.toString() },
            )
        homeVM.isRefreshing.value = assignments.any { assignment ->
            assignment.showDailyAttendance
        }
        // Only active assignments with the timesheet module are listed
        val filteredAssignments =
            assignments.filter { item ->
                item.status.equals("active", ignoreCase = true) && item.modulesActive.contains("Timesheet")
            }
        val sortedAssignments = filteredAssignments.sortedWith(Settings2(12))
        homeVM.timesheetState.value =
            UIState(
                isLoading = false,
                data = sortedAssignments,
            )
        homeVM.searchText.value = ""
        homeVM.costCentersState.value = UIState(isLoading = true)
        // Not awaited: updateClockButtonJob runs in the view model's scope on Main while this
        // function goes straight on.
        homeVM.viewModelScope.launch(Dispatchers.Main) {
            updateClockButtonJob(homeVM, context)
        }
        homeVM.refreshAnnouncements()
    } catch (error: Throwable) {
        handleFailure(error, homeVM.timesheetState)
    }
}
