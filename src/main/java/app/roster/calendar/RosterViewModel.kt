/*
 * Holds the staff roster screen state as Compose snapshot state and fetches each roster section
 * through injected use cases. Selection setters are exposed as RosterActionHandler2 properties
 * that route back into the matching update method. The load methods read those stored dates and
 * months when they run, so a selection must be stored before its load is started. Each fetch
 * method writes a loading UIState synchronously, then launches on the main dispatcher and replaces
 * it with the data or with the thrown error's message.
 */
package app.roster.calendar

import app.roster.options.RosterFormOptions

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffroster.domain.StaffDropShiftUseCase
import com.lordazo.features.staffroster.domain.StaffGetAvailabilityRequestsUseCase
import com.lordazo.features.staffroster.domain.StaffGetGiftShiftPeersUseCase
import com.lordazo.features.staffroster.domain.StaffGetOpenShiftsUseCase
import com.lordazo.features.staffroster.domain.StaffGetRosterCalendarUseCase
import com.lordazo.features.staffroster.domain.StaffGetSharedRosterCalendarUseCase
import com.lordazo.features.staffroster.domain.StaffGetSharedRosterUseCase
import com.lordazo.features.staffroster.domain.StaffGetShiftAvailabilitiesUseCase
import com.lordazo.features.staffroster.domain.StaffGetFendaZaAvailableOptionsUseCase
import com.lordazo.features.staffroster.domain.StaffGiftShiftUseCase
import com.lordazo.features.staffroster.domain.StaffSubmitOpenShiftUseCase
import com.lordazo.features.staffroster.domain.StaffSubmitShiftAvailabilitesUseCase
import com.lordazo.features.staffroster.domain.StaffFendaZaWithOpenShiftUseCase
import com.lordazo.features.staffroster.domain.StaffUpdateShiftRemarksUseCase
import com.lordazo.features.staffroster.domain.model.ViewShift
import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import com.lordazo.features.staffroster.domain.model.AvailabilityRequestsRequest
import com.lordazo.features.staffroster.domain.model.GiftShiftPeerRequest
import com.lordazo.features.staffroster.domain.model.RosterBodyRequest
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import app.ui.dialog.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * The constructor does no work, and nothing is fetched until refreshAll, a load method or a
 * handler starts it.
 */
class StaffRosterViewModel(
   val getAssignmentsUseCase: StaffGetAssignmentsUseCase,
   val rosterCalendarUseCase: StaffGetRosterCalendarUseCase,
   val staffGetShiftAvailabilitiesUseCase: StaffGetShiftAvailabilitiesUseCase,
   val openShiftsUseCase: StaffGetOpenShiftsUseCase,
   val staffGetSharedRosterCalendarUseCase: StaffGetSharedRosterCalendarUseCase,
   val sharedRosterUseCase: StaffGetSharedRosterUseCase,
   val submitOpenShiftUseCase: StaffSubmitOpenShiftUseCase,
   val staffDropShiftUseCase: StaffDropShiftUseCase,
   val staffGetAvailabilityRequestsUseCase: StaffGetAvailabilityRequestsUseCase,
   val submitShiftAvailabilitiesUseCase: StaffSubmitShiftAvailabilitesUseCase,
   val staffGetFendaZaAvailableOptionsUseCase: StaffGetFendaZaAvailableOptionsUseCase,
   val swapShiftwithOpenShiftUseCase: StaffFendaZaWithOpenShiftUseCase,
   val giftShiftPeersUseCase: StaffGetGiftShiftPeersUseCase,
   val giftShiftUseCase: StaffGiftShiftUseCase,
   val updateShiftRemarksUseCase: StaffUpdateShiftRemarksUseCase,
   val getUnreadItemsUseCase: GetUnreadItemsUseCase,
) : ViewModel() {
   /**
    * Gates only the assignments fetch in refreshAll; the other loads there run whatever its value.
    */
   val canPreload = mutableStateOf(true)

   var selectedDayIndex by mutableIntStateOf(0)
      private set

   /**
    * Case 6 of the handler casts its value to Int and stores it through updateSelectedDayIndex,
    * since the setter is private.
    */
   val onSelectedDayIndexChange = RosterActionHandler2(this, 6)

   fun updateSelectedDayIndex(index: Int) {
      selectedDayIndex = index
   }

   val isShiftsVisible = mutableStateOf(false)

   val onShiftsVisibleChange = RosterActionHandler2(this, 9)

   fun updateShiftsVisible(visible: Boolean) {
      isShiftsVisible.value = visible
   }

   /**
    * neverEqualPolicy makes every write notify readers, even when the new list equals the old one.
    */
   val assignments = mutableStateOf<List<AvailabilityRequest>>(emptyList(), neverEqualPolicy())

   val onAssignmentsChange = RosterActionHandler2(this, 10)

   fun updateAssignments(assignments: List<AvailabilityRequest>) {
      this.assignments.value = assignments
   }

   val isCalendarExpanded = mutableStateOf(false)

   /**
    * Flipping this only changes how the next date tap is treated; dates already selected stay
    * selected when the calendar collapses.
    */
   val onCalendarExpandedToggle: () -> Unit = { isCalendarExpanded.value = !isCalendarExpanded.value }

   val selectedDates = mutableStateOf(listOf(LocalDate.now()), neverEqualPolicy())

   val onDateSelected = RosterActionHandler2(this, 11)

   /**
    * Tapping a selected date removes it only while the calendar is expanded and more than one date
    * is selected; otherwise the selection resets to that date. A new date is appended when
    * expanded and replaces the list when collapsed. Expanded with [A, B], tapping A gives [B];
    * expanded with [A], tapping A gives [A]; collapsed with [A, B], tapping C gives [C]. A date is
    * appended only when absent and removed only when another remains, so this callback never
    * empties the list that the first() readers depend on.
    */
   fun onDateSelectedCallback(date: LocalDate) {
      selectedDates.value = if (selectedDates.value.any { it == date }) {
         if (isCalendarExpanded.value && selectedDates.value.size > 1) {
            selectedDates.value.filter { it != date }
         } else {
            listOf(date)
         }
      } else {
         if (isCalendarExpanded.value) selectedDates.value + date else listOf(date)
      }
   }

   /**
    * Starts as the first of the month, but updateVisibleMonth stores whatever date it is given;
    * loadRosterCalendar reads only its year and month.
    */
   val visibleMonth = mutableStateOf(LocalDate.now().withDayOfMonth(1))

   val onVisibleMonthChange = RosterActionHandler2(this, 12)

   fun updateVisibleMonth(date: LocalDate) {
      visibleMonth.value = date
   }

   val availabilityDates = mutableStateOf(listOf(LocalDate.now()), neverEqualPolicy())

   val onAvailabilityDateSelected = RosterActionHandler2(this, 13)

   fun updateAvailabilityDate(date: LocalDate) {
      // Re-selecting a date already in the list writes nothing, so under neverEqualPolicy it
      // causes no extra notification; a new date replaces the whole list rather than being added.
      if (availabilityDates.value.none { it == date }) {
         availabilityDates.value = listOf(date)
      }
   }

   val availabilityMonth = mutableStateOf(LocalDate.now().withDayOfMonth(1))

   val onAvailabilityMonthChange = RosterActionHandler2(this, 14)

   fun updateAvailabilityMonth(date: LocalDate) {
      availabilityMonth.value = date
   }

   val openShiftDates = mutableStateOf(listOf(LocalDate.now()), neverEqualPolicy())

   val onOpenShiftDateSelected = RosterActionHandler2(this, 15)

   fun updateOpenShiftDate(date: LocalDate) {
      // Same rule as updateAvailabilityDate: a date already present is ignored, and a new one
      // replaces the list.
      if (openShiftDates.value.none { it == date }) {
         openShiftDates.value = listOf(date)
      }
   }

   /**
    * Read by refreshSection for the shared roster section; loadSharedRosterCalendar reads
    * openShiftDates instead.
    */
   var rosterMonth by mutableStateOf(LocalDate.now().withDayOfMonth(1))
      private set

   val onRosterMonthChange = RosterActionHandler2(this, 7)

   fun updateRosterMonth(date: LocalDate) {
      rosterMonth = date
   }

   /**
    * A plain field, not snapshot state, so assigning it through case 8 of the handler does not
    * trigger recomposition; updateRemarks reads its confirmedShiftId.
    */
   var selectedShift: ViewShift? = null

   val onShiftSelected = RosterActionHandler2(this, 8)

   /**
    * Each holder gets a new UIState on every transition rather than being modified in place.
    * availabilityState and openShiftsState are filled by refreshSection, openShiftsLoadState by
    * loadOpenShifts, and swapOptionsState by loadAvailabilityRequests. sharedRosterState is filled
    * both by refreshSection and by loadSharedRosterCalendar.
    */
   val refreshState = mutableStateOf(UIState<Unit>())
   val assignmentsState = mutableStateOf(UIState<List<Assignment>>())
   val availabilityState = mutableStateOf(UIState<List<Any>>())
   val openShiftsState = mutableStateOf(UIState<List<Any>>())
   val sharedRosterState = mutableStateOf(UIState<List<RosterCalendar>>())
   val rosterState = mutableStateOf(UIState<List<RosterCalendar>>())
   val openShiftsLoadState = mutableStateOf(UIState<List<Any>>())
   val swapOptionsState = mutableStateOf(UIState<List<Any>>())
   val remarksState = mutableStateOf(UIState<Any>())
   val giftPeersState = mutableStateOf(UIState<List<Any>>())
   val giftState = mutableStateOf(UIState<Any?>())
   val swapState = mutableStateOf(UIState<Any?>())
   val dropState = mutableStateOf(UIState<Unit>())
   val submitState = mutableStateOf(UIState<Any>())
   var peers: List<Any> = emptyList()
   val unreadState = mutableStateOf(UIState<Any>())
   val shiftsState = mutableStateOf(UIState<Any?>())
   val loadingState = mutableStateOf(UIState<Any>())

   /**
    * The assignment fetch passes RosterFormOptions.rosterFieldList and runs only when canPreload
    * is true, while the unread items, two sections and four loads always run. refreshState turns
    * to data as soon as the unread items arrive, without waiting for the other launches, so it
    * does not signal that the sections are ready.
    */
   fun refreshAll() {
      if (canPreload.value) {
         assignmentsState.value = UIState(isLoading = true)
         viewModelScope.launch(Dispatchers.Main) {
            try {
               assignmentsState.value = UIState(data = getAssignmentsUseCase(RosterFormOptions.rosterFieldList))
            } catch (error: Throwable) {
               assignmentsState.value = UIState(errorMessage = error.message)
            }
         }
      }
      refreshState.value = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            unreadState.value = UIState(data = getUnreadItemsUseCase())
            refreshState.value = UIState(data = Unit)
         } catch (error: Throwable) {
            refreshState.value = UIState(errorMessage = error.message)
         }
      }
      // Each call below launches its own coroutine, so these run concurrently and finish in any
      // order; the shared roster is loaded through loadSharedRosterCalendar rather than
      // refreshSection.
      refreshSection(ShiftSection.SHIFT_AVAILABILITY)
      refreshSection(ShiftSection.OPEN_SHIFTS)
      loadRosterCalendar()
      loadOpenShifts()
      loadSharedRosterCalendar()
      loadAvailabilityRequests()
   }

   /**
    * Returns null while assignments have no data or the index is past the end: with three
    * assignments, index 2 returns the last one and index 3 returns null.
    */
   fun currentAssignment(): Assignment? {
      val data = assignmentsState.value.data
      if ((data ?: emptyList()).size > selectedDayIndex) {
         return assignmentsState.value.data?.get(selectedDayIndex)
      }
      return null
   }

   /**
    * The loading state is set synchronously, before the launch. Availability holds the staff
    * member's shift availability on the first selected date; open shifts read availabilityMonth and
    * the shared roster rosterMonth. Update the date or month before calling.
    */
   fun refreshSection(section: ShiftSection) {
      when (section) {
         ShiftSection.SHIFT_AVAILABILITY -> {
            availabilityState.value = UIState(isLoading = true)
         }
         ShiftSection.OPEN_SHIFTS -> {
            openShiftsState.value = UIState(isLoading = true)
         }
         ShiftSection.SHARED_ROSTER -> {
            sharedRosterState.value = UIState(isLoading = true)
         }
      }
      viewModelScope.launch(Dispatchers.Main) {
         try {
            when (section) {
               ShiftSection.SHIFT_AVAILABILITY -> {
                  // Only the first selected date is formatted with the dd/MMM/yyyy pattern, so
                  // further dates selected in expanded mode do not change this request.
                  availabilityState.value = UIState(data = staffGetShiftAvailabilitiesUseCase(DateTimeUtils.formatDate("dd/MMM/yyyy", selectedDates.value.first())))
               }
               ShiftSection.OPEN_SHIFTS -> {
                  // Year and month are passed as separate decimal strings, so a monthValue of 3 is
                  // sent as "3", not "03".
                  openShiftsState.value = UIState(data = rosterCalendarFetch(availabilityMonth.value.year.toString(), availabilityMonth.value.monthValue.toString()))
               }
               ShiftSection.SHARED_ROSTER -> {
                  sharedRosterState.value = UIState(data = sharedRosterFetch(rosterMonth))
               }
            }
         } catch (error: Throwable) {
            // A failure writes only the requested section's state; the other states keep their
            // values.
            when (section) {
               ShiftSection.SHIFT_AVAILABILITY -> availabilityState.value = UIState(errorMessage = error.message)
               ShiftSection.OPEN_SHIFTS -> openShiftsState.value = UIState(errorMessage = error.message)
               ShiftSection.SHARED_ROSTER -> sharedRosterState.value = UIState(errorMessage = error.message)
            }
         }
      }
   }

   /**
    * Makes the same rosterCalendarFetch call as the open shifts section, but with visibleMonth
    * instead of availabilityMonth, and publishes to rosterState.
    */
   fun loadRosterCalendar() {
      rosterState.value = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            val roster = rosterCalendarFetch(visibleMonth.value.year.toString(), visibleMonth.value.monthValue.toString())
            rosterState.value = UIState(data = roster)
         } catch (error: Throwable) {
            rosterState.value = UIState(errorMessage = error.message)
         }
      }
   }

   fun loadSharedRosterCalendar() {
      sharedRosterState.value = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            // Uses the first open shift date, whereas refreshSection for the same state uses
            // rosterMonth; both write sharedRosterState, so the later completion wins.
            val shared = sharedRosterFetch(openShiftDates.value.first())
            sharedRosterState.value = UIState(data = shared)
         } catch (error: Throwable) {
            sharedRosterState.value = UIState(errorMessage = error.message)
         }
      }
   }

   /**
    * Publishes to swapOptionsState, not availabilityState, using the first open shift date
    * formatted as dd/MMM/yyyy.
    */
   fun loadAvailabilityRequests() {
      swapOptionsState.value = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            val requests = staffGetAvailabilityRequestsUseCase(
               AvailabilityRequestsRequest(dates = DateTimeUtils.formatDate("dd/MMM/yyyy", openShiftDates.value.first()))
            )
            swapOptionsState.value = UIState(data = requests)
         } catch (error: Throwable) {
            swapOptionsState.value = UIState(errorMessage = error.message)
         }
      }
   }

   /**
    * Reads only the first availability date, so the date must already be stored, as cases 0 and 1
    * of the handler do, before this runs.
    */
   fun loadOpenShifts() {
      openShiftsLoadState.value = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            val openShifts = openShiftsFetch(availabilityDates.value.first())
            openShiftsLoadState.value = UIState(data = openShifts)
         } catch (error: Throwable) {
            openShiftsLoadState.value = UIState(errorMessage = error.message)
         }
      }
   }

   /**
    * Reached through any handler index outside 0 to 15; the query goes into a GiftShiftPeerRequest
    * unchanged.
    */
   fun searchGiftPeers(query: String) {
      giftPeersState.value = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            giftPeersState.value = UIState(data = giftShiftPeersFetch(GiftShiftPeerRequest(query)))
         } catch (error: Throwable) {
            giftPeersState.value = UIState(errorMessage = error.message)
         }
      }
   }

   /**
    * Sends a two-entry map in insertion order, keyed by the RosterBodyRequest values; with no
    * selected shift the id falls back to an empty string, and success stores Unit in remarksState.
    */
   fun updateRemarks(remarks: String) {
      remarksState.value = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            updateShiftRemarksUseCase(
               linkedMapOf(
                  RosterBodyRequest.CONFIRMED_SHIFT_ID.value to (selectedShift?.confirmedShiftId ?: ""),
                  RosterBodyRequest.SHIFT_REMARKS.value to remarks,
               )
            )
            remarksState.value = UIState(data = Unit)
         } catch (error: Throwable) {
            remarksState.value = UIState(errorMessage = error.message)
         }
      }
   }

   /**
    * Submits the selected open shift with the given remarks; SubmitShiftUpdate publishes the result
    * or the error in remarksState.
    */
   fun submitRemarks(remarks: String) {
      viewModelScope.launch(Dispatchers.Main) {
         SubmitShiftUpdate(this@StaffRosterViewModel, remarks)
      }
   }

   /**
    * Replaces remarksState with a fresh default UIState, discarding the last loading, success or
    * error state.
    */
   fun clearRemarksState() {
      remarksState.value = UIState()
   }
}

/** The roster screens name this view model by either name. */
typealias RosterViewModel = StaffRosterViewModel
