/*
 * Holds the staff screens' Compose state: paging, tab and selection values, plus one UIState
 * holder for each remote operation. Each loader sets its holder to a loading UIState, launches a
 * coroutine on Dispatchers.Main, runs the use case inside withContext(Dispatchers.IO), then writes
 * the data into the same holder, or passes the exception and holder to ErrorHandler.
 * loadInitialData starts four such coroutines and also calls loadProfile. Only the assignments
 * load fills assignmentIds, and refreshAnnouncements reads it, so announcement refreshes depend on
 * that load having finished.
 */
package app.clockin.actions

import app.roster.options.RosterFormOptions

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import errors.ErrorHandler
import app.types.ReadStatus
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.StaffGetCostCentersUseCase
import com.lordazo.features.staffcore.domain.StaffGetManagersUseCase
import com.lordazo.features.staffhome.domain.StaffGetAnnouncementUseCase
import com.lordazo.features.staffhome.domain.StaffGetAnnouncementsUseCase
import com.lordazo.features.staffhome.domain.StaffGetRemindersUseCase
import com.lordazo.features.staffhome.domain.StaffUpdateAnnouncementUseCase
import com.lordazo.features.staffhome.domain.model.AnnouncementRequest
import com.lordazo.features.staffprofile.domain.StaffGetProfileUseCase
import com.lordazo.features.staffprofile.domain.StaffUpdateProfileUseCase
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.stafftimesheet.domain.StaffGetClockInOutButtonConfigUseCase
import com.lordazo.features.stafftimesheet.domain.StaffSubmitTimesheetsUseCase
import com.lordazo.features.stafftimesheet.domain.StaffUpdateTimesheetUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StaffViewModel(
    val announcementsUseCase: StaffGetAnnouncementsUseCase,
    val announcementUseCase: StaffGetAnnouncementUseCase,
    val updateAnnouncementUseCase: StaffUpdateAnnouncementUseCase,
    val remindersUseCase: StaffGetRemindersUseCase,
    val costCentersUseCase: StaffGetCostCentersUseCase,
    val assignmentsUseCase: StaffGetAssignmentsUseCase,
    val managersUseCase: StaffGetManagersUseCase,
    val clockInOutConfigUseCase: StaffGetClockInOutButtonConfigUseCase,
    val submitTimesheetsUseCase: StaffSubmitTimesheetsUseCase,
    val updateTimesheetUseCase: StaffUpdateTimesheetUseCase,
    val profileUseCase: StaffGetProfileUseCase,
    val updateProfileUseCase: StaffUpdateProfileUseCase,
    val unreadItemsUseCase: GetUnreadItemsUseCase
) : ViewModel() {
    var pageIndex: Int by mutableIntStateOf(0)
    /**
     * Each of these lambdas only writes its backing state, so the UI can pass it as a callback
     * without holding the view model.
     */
    val onPageIndexChange: (Int) -> Unit = { pageIndex = it }
    var selectedTabIndex: Int by mutableIntStateOf(0)
    val onSelectedTabIndexChange: (Int) -> Unit = { selectedTabIndex = it }
    /**
     * Kept as a MutableState object rather than a delegate so its holder can be written directly.
     * getAnnouncement stores a UIState here, while onAnnouncementSelected stores whatever the
     * caller passes.
     */
    val selectedAnnouncement = mutableStateOf<Any?>(null)
    val onAnnouncementSelected: (Any?) -> Unit = { selectedAnnouncement.value = it }
    var selectedReminder:
            Any? by mutableStateOf(null)
    val onReminderSelected: (Any?) -> Unit = { selectedReminder = it }
    /**
     * No callback is provided for this selection, so callers assign the property directly.
     */
    var selectedCostCenter:
            Any? by mutableStateOf(null)
    /**
     * Nullable and starts as an empty string; setSearchText may store null.
     */
    val searchText = mutableStateOf<String?>("")
    val scrollIndex = mutableIntStateOf(0)
    val onScrollIndexChange: (Int) -> Unit = { scrollIndex.intValue = it }
    var selectedAssignment:
            Any? by mutableStateOf(null)
    val onAssignmentSelected: (Any?) -> Unit = { selectedAssignment = it }

    /**
     * neverEqualPolicy makes every assignment notify observers, even when the new list equals the
     * old one.
     */
    val clockInConfigState = mutableStateOf<List<Any?>>(listOf(), neverEqualPolicy())
    val announcementsState = mutableStateOf<UIState<Any?>>(UIState<Any?>())
    val refreshState = mutableStateOf<UIState<Any?>>(
        UIState<Any?>()
    )
    val announcementMarkState = mutableStateOf<UIState<Any?>>(
        UIState<Any?>()
    )
    val costCentersState = mutableStateOf<UIState<Any?>>(
        UIState<Any?>()
    )
    val managersState = mutableStateOf<UIState<Any?>>(
        UIState<Any?>()
    )
    /** The comma-joined ids of the staff's assignments, whose announcements are fetched. */
    val assignmentIds = mutableStateOf("")
    val timesheetConfigState = mutableStateOf<UIState<Any?>>(
        UIState<Any?>()
    )
    val associateState = mutableStateOf<UIState<Any?>>(
        UIState<Any?>()
    )
    /**
     * With neverEqualPolicy, writing an equal UIState still notifies observers of the timesheet
     * list.
     */
    val timesheetState = mutableStateOf<UIState<Any?>>(
        UIState<Any?>(), neverEqualPolicy()
    )
    /**
     * Starts as an empty string, and each assignment notifies observers even if the date is
     * unchanged.
     */
    var selectedTimesheetDate: String? by mutableStateOf<String?>("", neverEqualPolicy())
    /**
     * Each write notifies observers, even writing the same value twice in a row.
     */
    val isRefreshing = mutableStateOf(false, neverEqualPolicy())
    val timesheetDetailState = mutableStateOf<UIState<Any?>>(
        UIState<Any?>()
    )
    val remindersState = mutableStateOf<UIState<Any?>>(
        UIState<Any?>()
    )
    val submitState = mutableStateOf<UIState<Any?>>(
        UIState<Any?>()
    )
    val clockInState = mutableStateOf<UIState<Any?>>(
        UIState<Any?>()
    )
    val managersLoadState = mutableStateOf<UIState<Any?>>(
        UIState<Any?>()
    )
    /** The index, in the clock-in list, of the entry whose action the clock button shows. */
    fun setScrollIndex(index: Int) {
        scrollIndex.intValue = index
    }

    /** The clock button's label. */
    fun setSearchText(text: String?) {
        searchText.value = text
    }

    /**
     * Replaces the submit and clock-in holders with freshly built UIState objects, so a screen
     * observing them no longer sees an earlier result or error.
     */
    fun resetStates() {
        val submitTimesheetState: UIState<Any?> =
            UIState<Any?>()
        this.submitState.value = submitTimesheetState
        val clockInState: UIState<Any?> = UIState<Any?>()
        this.clockInState.value = clockInState
    }

    fun resetAssociateState() {
        associateState.value = UIState<Any?>()
    }

    /**
     * The four launches below run concurrently, so their holders fill in whatever order the
     * requests finish. Context and sharedPrefs are only passed on to loadProfile.
     */
    fun loadInitialData(context: Context, sharedPrefs: SessionStore) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val unreadItems = withContext(Dispatchers.IO) { unreadItemsUseCase() }
                // announcementsState is not set to loading first; it only ever receives the unread
                // items or their error.
                announcementsState.value = UIState<Any?>(false, data = unreadItems)
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, announcementsState)
            }
        }
        // Both holders are marked loading here because the single coroutine below fills both.
        timesheetState.value = UIState<Any?>(true)
        refreshState.value = UIState<Any?>(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The request asks for the fields listed in RosterFormOptions.rosterFieldList.
                val assignments = withContext(Dispatchers.IO) { assignmentsUseCase(RosterFormOptions.rosterFieldList) }
                timesheetState.value = UIState<Any?>(false, data = assignments)
                // The announcements are those of these assignments: ids 3 and 7 give "3,7".
                assignmentIds.value = assignments.joinToString(",") { it.id.toString() }
                // The announcements request must wait for assignmentIds, so it runs after the
                // assignments call in the same coroutine. With no assignments, the joined value is
                // empty.
                val announcements = withContext(Dispatchers.IO) { announcementsUseCase(assignmentIds.value) }
                refreshState.value = UIState<Any?>(false, data = announcements)
            } catch (e: Throwable) {
                // A failure from either call is handed to ErrorHandler for both holders, including
                // timesheetState when the assignments had already arrived.
                ErrorHandler.handleError(e, timesheetState)
                ErrorHandler.handleError(e, refreshState)
            }
        }
        // Writes timesheetConfigState, not a profile-named holder.
        this.loadProfile(context, sharedPrefs)
        remindersState.value = UIState<Any?>(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val reminders = withContext(Dispatchers.IO) { remindersUseCase() }
                remindersState.value = UIState<Any?>(false, data = reminders)
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, remindersState)
            }
        }
        managersLoadState.value = UIState<Any?>(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val managers = withContext(Dispatchers.IO) { managersUseCase() }
                managersLoadState.value = UIState<Any?>(false, data = managers)
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, managersLoadState)
            }
        }
    }

    /**
     * Uses whatever assignmentIds holds at call time. Until loadInitialData's assignments arrive,
     * that is still its initial empty value.
     */
    fun refreshAnnouncements() {
        refreshState.value = UIState<Any?>(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val announcements = withContext(Dispatchers.IO) { announcementsUseCase(assignmentIds.value) }
                refreshState.value = UIState<Any?>(false, data = announcements)
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, refreshState)
            }
        }
    }

    fun loadProfile(context: Context, sharedPrefs: SessionStore) {
        timesheetConfigState.value = UIState<Any?>(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The profile is requested with a null argument, and the result becomes the
                // timesheet configuration state.
                val profile = withContext(Dispatchers.IO) { profileUseCase(null) }
                timesheetConfigState.value = UIState<Any?>(false, data = profile)
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, timesheetConfigState)
            }
        }
    }

    /**
     * Loads the announcement with this id into selectedAnnouncement: loading first, then the
     * announcement (loadAnnouncementCoroutine) or its error.
     */
    fun getAnnouncement(announcementId: String) {
        // The loading state is stored before the launch, so the UI stops showing the previous
        // announcement while the new one is fetched.
        selectedAnnouncement.value = UIState<Any?>(true)
        viewModelScope.launch(Dispatchers.Main) { loadAnnouncementCoroutine(this@StaffViewModel, announcementId) }
    }

    /**
     * Records the user's acknowledgement of the announcement; once the answer is in, acknowledged
     * is set and acknowledgedDate holds the time that the answer gives (now when it gives none). A
     * failure goes to announcementMarkState and leaves both as they were.
     */
    fun acknowledgeAnnouncement(
        announcementId: String,
        acknowledged: androidx.compose.runtime.MutableState<Boolean>,
        acknowledgedDate: androidx.compose.runtime.MutableState<String>,
    ) {
        announcementMarkState.value = UIState<Any?>(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val request = AnnouncementRequest(announcementId, userAcknowledgement = true)
                val result = withContext(Dispatchers.IO) { updateAnnouncementUseCase(request) }
                announcementMarkState.value = UIState<Any?>(false, data = result)
                // Only an empty string triggers the fallback. The pattern formats the current
                // instant to milliseconds in UTC, so X renders the offset as Z.
                acknowledgedDate.value = result.userAcknowledgedTime.ifEmpty {
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")
                        .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now())
                }
                acknowledged.value = true
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, announcementMarkState)
            }
        }
    }

    /**
     * Unlike acknowledgeAnnouncement, this writes only announcementMarkState and leaves the
     * caller's own state untouched.
     */
    fun markAnnouncement(announcementId: String, markRead: Boolean) {
        val announcementMarkState: UIState<Any?> =
            UIState<Any?>(true)
        this.announcementMarkState.value = announcementMarkState
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val request = AnnouncementRequest(announcementId)
                // Either marks the announcement as read or records the user's acknowledgement
                if (markRead) {
                    request.status = ReadStatus.READ.value
                } else {
                    request.userAcknowledgement = true
                }
                // The result is declared outside withContext because the IO block assigns it and
                // the main-thread code reads it after the block returns.
                var result: Any? = null
                withContext(Dispatchers.IO) {
                    result = updateAnnouncementUseCase(request)
                }
                this@StaffViewModel.announcementMarkState.value = UIState<Any?>(false, data = result)
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, this@StaffViewModel.announcementMarkState)
            }
        }
    }

    /**
     * Sends the profile update. On success, it records the result and then reloads the profile.
     */
    fun associate(context: Context, sharedPrefs: SessionStore, request: AssociateRequest) {
        val associateState: UIState<Any?> =
            UIState<Any?>(true)
        this.associateState.value = associateState
        viewModelScope.launch(Dispatchers.Main) {
            try {
                var result: Any? = null
                withContext(Dispatchers.IO) {
                    result = updateProfileUseCase(request)
                }
                this@StaffViewModel.associateState.value = UIState<Any?>(false, data = result)
                // Runs only after a successful update, so timesheetConfigState is refetched to
                // reflect the change. A failed update skips the reload.
                loadProfile(context, sharedPrefs)
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, this@StaffViewModel.associateState)
            }
        }
    }
}
