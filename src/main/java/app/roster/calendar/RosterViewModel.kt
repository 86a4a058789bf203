package app.roster.calendar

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate

class RosterViewModel(
   private val staffGetAssignmentsUseCase: StaffGetAssignmentsUseCase,
   private val staffGetRosterCalendarUseCase: StaffGetRosterCalendarUseCase,
   private val staffGetShiftAvailabilitiesUseCase: StaffGetShiftAvailabilitiesUseCase,
   private val staffGetOpenShiftsUseCase: StaffGetOpenShiftsUseCase,
   private val staffGetSharedRosterCalendarUseCase: StaffGetSharedRosterCalendarUseCase,
   private val staffGetSharedRosterUseCase: StaffGetSharedRosterUseCase,
   private val staffSubmitOpenShiftUseCase: StaffSubmitOpenShiftUseCase,
   private val staffDropShiftUseCase: StaffDropShiftUseCase,
   private val staffGetAvailabilityRequestsUseCase: StaffGetAvailabilityRequestsUseCase,
   private val staffSubmitShiftAvailabilitesUseCase: StaffSubmitShiftAvailabilitesUseCase,
   private val staffGetFendaZaAvailableOptionsUseCase: StaffGetFendaZaAvailableOptionsUseCase,
   private val staffFendaZaWithOpenShiftUseCase: StaffFendaZaWithOpenShiftUseCase,
   private val staffGetGiftShiftPeersUseCase: StaffGetGiftShiftPeersUseCase,
   private val staffGiftShiftUseCase: StaffGiftShiftUseCase,
   private val staffUpdateShiftRemarksUseCase: StaffUpdateShiftRemarksUseCase,
   private val getUnreadItemsUseCase: GetUnreadItemsUseCase,
) : ViewModel() {
   /**
    * When false, refreshAll leaves assignments untouched and still reloads everything else.
    */
   var canPreload by mutableStateOf(true)

   var selectedDayIndex by mutableIntStateOf(0)
      private set

   val onSelectedDayIndexChange = RosterActionHandler2(this, 6)

   fun updateSelectedDayIndex(index: Int) {
      selectedDayIndex = index
   }

   var isShiftsVisible by mutableStateOf(false)
      private set

   val onShiftsVisibleChange = RosterActionHandler2(this, 9)

   fun updateShiftsVisible(visible: Boolean) {
      isShiftsVisible = visible
   }

   /**
    * neverEqualPolicy notifies readers on every assignment, even when the new list is equal or the
    * same instance.
    */
   var assignments by mutableStateOf<List<Assignment>>(emptyList(), neverEqualPolicy())
      private set

   val onAssignmentsChange = RosterActionHandler2(this, 10)

   fun updateAssignments(assignments: List<Assignment>) {
      this.assignments = assignments
   }

   var isCalendarExpanded by mutableStateOf(false)
      private set

   val onCalendarExpandedToggle: () -> Unit = { isCalendarExpanded = !isCalendarExpanded }

   var selectedDates by mutableStateOf(listOf(LocalDate.now()), neverEqualPolicy())
      private set

   val onDateSelected = RosterActionHandler2(this, 11)

   /**
    * At least one date always stays selected. Tapping a selected date removes it only while the
    * calendar is expanded and two or more dates are chosen. Otherwise the list becomes just that
    * date. A new date is appended while expanded and replaces the list when collapsed. Collapsing
    * does not trim a multi-date selection.
    */
   fun onDateSelectedCallback(date: LocalDate) {
      selectedDates = if (selectedDates.any { it == date }) {
         if (isCalendarExpanded && selectedDates.size > 1) {
            selectedDates.filter { it != date }
         } else {
            listOf(date)
         }
      } else {
         if (isCalendarExpanded) selectedDates + date else listOf(date)
      }
   }

   private var visibleMonth by mutableStateOf(LocalDate.now().withDayOfMonth(1))

   val onVisibleMonthChange = RosterActionHandler2(this, 12)

   fun updateVisibleMonth(date: LocalDate) {
      visibleMonth = date
   }

   var availabilityDates by mutableStateOf(listOf(LocalDate.now()), neverEqualPolicy())
      private set

   val onAvailabilityDateSelected = RosterActionHandler2(this, 13)

   /**
    * Writes only when the date is new, so reselecting it sends no notification under
    * neverEqualPolicy. The list always holds exactly one date, so first() in loadOpenShifts always
    * has an element.
    */
   fun updateAvailabilityDate(date: LocalDate) {
      if (availabilityDates.none { it == date }) {
         availabilityDates = listOf(date)
      }
   }

   private var availabilityMonth by mutableStateOf(LocalDate.now().withDayOfMonth(1))

   val onAvailabilityMonthChange = RosterActionHandler2(this, 14)

   fun updateAvailabilityMonth(date: LocalDate) {
      availabilityMonth = date
   }

   var openShiftDates by mutableStateOf(listOf(LocalDate.now()), neverEqualPolicy())
      private set

   val onOpenShiftDateSelected = RosterActionHandler2(this, 15)

   /**
    * Same rule as availabilityDates: one date only, and no write when it is reselected.
    * loadAvailabilityRequests takes first().
    */
   fun updateOpenShiftDate(date: LocalDate) {
      if (openShiftDates.none { it == date }) {
         openShiftDates = listOf(date)
      }
   }

   var rosterMonth by mutableStateOf(LocalDate.now().withDayOfMonth(1))
      private set

   val onRosterMonthChange = RosterActionHandler2(this, 7)

   fun updateRosterMonth(date: LocalDate) {
      rosterMonth = date
   }

   /**
    * This is a plain field, not snapshot state, so setting it never recomposes. updateRemarks
    * reads it when its coroutine runs.
    */
   var selectedShift: ViewShift? = null

   val onShiftSelected = RosterActionHandler2(this, 8)

   var refreshState by mutableStateOf(UIState<Unit>())
      private set
   var assignmentsState by mutableStateOf(UIState<List<Assignment>>())
      private set
   var availabilityState by mutableStateOf(UIState<List<Any>>())
      private set
   var openShiftsState by mutableStateOf(UIState<List<Any>>())
      private set
   var sharedRosterState by mutableStateOf(UIState<List<ViewShift>>())
      private set
   var rosterState by mutableStateOf(UIState<List<ViewShift>>())
      private set
   var openShiftsLoadState by mutableStateOf(UIState<List<Any>>())
      private set
   var swapOptionsState by mutableStateOf(UIState<List<Any>>())
      private set
   var remarksState by mutableStateOf(UIState<Unit>())
      private set
   var giftPeersState by mutableStateOf(UIState<List<Any>>())
      private set
   var giftState by mutableStateOf(UIState<Unit>())
      private set
   var swapState by mutableStateOf(UIState<Unit>())
      private set
   var dropState by mutableStateOf(UIState<Unit>())
      private set
   var submitState by mutableStateOf(UIState<Unit>())
      private set
   var peers: List<Any> = emptyList()
   var unreadState by mutableStateOf(UIState<Int>())
      private set
   var shiftsState by mutableStateOf(UIState<List<ViewShift>>())
      private set
   var loadingState by mutableStateOf(UIState<Any>())
      private set

   /**
    * Each load sets its loading state before launching, so the UI shows loading at once. Loads run
    * concurrently and finish in any order.
    */
   fun refreshAll() {
      if (canPreload) {
         assignmentsState = UIState(isLoading = true)
         // The Main dispatcher keeps every snapshot-state write on the main thread.
         viewModelScope.launch(Dispatchers.Main) {
            try {
               assignmentsState = UIState(data = staffGetAssignmentsUseCase())
            } catch (error: Throwable) {
               assignmentsState = UIState(errorMessage = error.message)
            }
         }
      }
      // refreshState turns to success only after the unread count loads. If that call throws,
      // unreadState keeps its previous value and the error lands in refreshState.
      refreshState = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            unreadState = UIState(data = getUnreadItemsUseCase())
            refreshState = UIState(data = Unit)
         } catch (error: Throwable) {
            refreshState = UIState(errorMessage = error.message)
         }
      }
      refreshSection(ShiftSection.SHIFT_AVAILABILITY)
      refreshSection(ShiftSection.OPEN_SHIFTS)
      loadRosterCalendar()
      loadOpenShifts()
      loadSharedRosterCalendar()
      loadAvailabilityRequests()
   }

   /**
    * Returns null while assignments are not loaded or when selectedDayIndex is past the end of the
    * list.
    */
   fun currentAssignment(): Assignment? {
      val data = assignmentsState.data
      if ((data ?: emptyList()).size > selectedDayIndex) {
         return assignmentsState.data?.get(selectedDayIndex)
      }
      return null
   }

   /**
    * The loading state is set synchronously, before the launch. Each section reads its own month:
    * availability uses visibleMonth, open shifts uses availabilityMonth and the shared roster uses
    * rosterMonth. Update the month before calling.
    */
   fun refreshSection(section: ShiftSection) {
      when (section) {
         ShiftSection.SHIFT_AVAILABILITY -> {
            availabilityState = UIState(isLoading = true)
         }
         ShiftSection.OPEN_SHIFTS -> {
            openShiftsState = UIState(isLoading = true)
         }
         ShiftSection.SHARED_ROSTER -> {
            sharedRosterState = UIState(isLoading = true)
         }
      }
      viewModelScope.launch(Dispatchers.Main) {
         try {
            when (section) {
               ShiftSection.SHIFT_AVAILABILITY -> {
                  availabilityState = UIState(data = staffGetShiftAvailabilitiesUseCase(visibleMonth))
               }
               ShiftSection.OPEN_SHIFTS -> {
                  openShiftsState = UIState(data = staffGetOpenShiftsUseCase(availabilityMonth))
               }
               ShiftSection.SHARED_ROSTER -> {
                  sharedRosterState = UIState(data = staffGetSharedRosterCalendarUseCase(rosterMonth))
               }
            }
         } catch (error: Throwable) {
            when (section) {
               ShiftSection.SHIFT_AVAILABILITY -> availabilityState = UIState(errorMessage = error.message)
               ShiftSection.OPEN_SHIFTS -> openShiftsState = UIState(errorMessage = error.message)
               ShiftSection.SHARED_ROSTER -> sharedRosterState = UIState(errorMessage = error.message)
            }
         }
      }
   }

   fun loadRosterCalendar() {
      rosterState = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            val roster = staffGetRosterCalendarUseCase()
            rosterState = UIState(data = roster)
         } catch (error: Throwable) {
            rosterState = UIState(errorMessage = error.message)
         }
      }
   }

   /**
    * Writes the same sharedRosterState as refreshSection(SHARED_ROSTER), so whichever finishes
    * last decides its value.
    */
   fun loadSharedRosterCalendar() {
      sharedRosterState = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            val shared = staffGetSharedRosterUseCase()
            sharedRosterState = UIState(data = shared)
         } catch (error: Throwable) {
            sharedRosterState = UIState(errorMessage = error.message)
         }
      }
   }

   fun loadAvailabilityRequests() {
      swapOptionsState = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            // The date is read when the coroutine runs, so it picks up a selection made just
            // before this call.
            val requests = staffGetAvailabilityRequestsUseCase(openShiftDates.first())
            swapOptionsState = UIState(data = requests)
         } catch (error: Throwable) {
            swapOptionsState = UIState(errorMessage = error.message)
         }
      }
   }

   fun loadOpenShifts() {
      openShiftsLoadState = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            val openShifts = staffGetOpenShiftsUseCase(availabilityDates.first())
            openShiftsLoadState = UIState(data = openShifts)
         } catch (error: Throwable) {
            openShiftsLoadState = UIState(errorMessage = error.message)
         }
      }
   }

   fun searchGiftPeers(query: String) {
      giftPeersState = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            giftPeersState = UIState(data = staffGetGiftShiftPeersUseCase(query))
         } catch (error: Throwable) {
            giftPeersState = UIState(errorMessage = error.message)
         }
      }
   }

   fun updateRemarks(remarks: String) {
      remarksState = UIState(isLoading = true)
      viewModelScope.launch(Dispatchers.Main) {
         try {
            staffUpdateShiftRemarksUseCase(selectedShift, remarks)
            remarksState = UIState(data = Unit)
         } catch (error: Throwable) {
            remarksState = UIState(errorMessage = error.message)
         }
      }
   }

   fun clearRemarksState() {
      remarksState = UIState()
   }
}
