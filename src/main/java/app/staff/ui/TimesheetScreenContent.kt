/*
 * Builds one of three screen bodies, chosen by constructor. Mode 0 is a refreshable staff section
 * with an optional date picker, mode 1 a tabbed timesheet view over seven scroll states, and mode
 * 2 a list of all timesheets over a date range. Each constructor packs its arguments into the same
 * loosely typed fields, and the matching branch of invoke casts them back, so a field holds
 * different things per mode. Each branch reads UIState values from caller-owned MutableStates,
 * wraps view-model calls in small callback objects and hands everything to a shared layout helper.
 * Mode 0 nests ManagerSectionContent as the refreshable content.
 */
package app.staff.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.common.SharedCallback
import app.common.state.StateCallback
import app.staff.actions.StaffCallback
import app.staff.actions.StaffHandler
import app.staff.dates.DateCallback
import app.staff.events.EventCallback
import app.staff.export.TimesheetContextAction
import app.staff.files.ContextCallback
import app.staff.tasks.StaffTask
import app.timesheet.TimesheetViewModel
import app.timesheet.TimesheetViewModelActions
import app.timesheet.all.AllTimesheetsActions
import app.timesheet.all.AllTimesheetsViewModel
import app.compose.helpers.ComposeHelpers
import app.ui.components.Components
import app.ui.recompose.ComposableLambdas
import app.ui.refresh.RefreshLayout
import app.ui.scroll.ListScrollState
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate

/**
 * Has the Compose content-lambda shape, taking a Composer and change flags, so an instance can
 * stand in for composable content.
 */
class TimesheetScreenContent : Function2<Composer, Int, Unit> {
    /**
     * Set to 0, 1 or 2 by the constructor used; any value above 1 runs the all-timesheets branch.
     */
    val mode: Int
    /**
     * Holds a StaffViewModel, TimesheetViewModel or AllTimesheetsViewModel, cast back in the
     * matching branch.
     */
    val viewModel: ViewModel
    /**
     * Holds a dismiss function in modes 0 and 2 and the first scroll state in mode 1.
     */
    val onDismiss: Any?
    val primaryState: MutableState<*>
    /**
     * Read as a UIState in mode 0 and as the list of selected items in mode 1. In mode 2 it is
     * bound into a remembered StateCallback.
     */
    val secondaryState: MutableState<*>
    /**
     * Holds a MutableState in modes 0 and 2 and the second scroll state in mode 1. In mode 0 it is
     * read as a UIState for the refresh flag and also forwarded as the confirm flag.
     */
    val extraState: Any?
    val dialogState: Any?
    val contextValue: Any?
    val handler: Any?
    val listValue: Any?
    val firstCallback: Function<*>
    /**
     * Holds a StaffCallback in modes 0 and 1 and the clear function in mode 2.
     */
    val secondCallback: Function<*>
    /**
     * Holds the date picker flag in mode 0, the fourth scroll state in mode 1 and the first
     * StaffHandler in mode 2.
     */
    val pickerValue: Any?

    constructor(
        viewModel: StaffViewModel,
        onDismiss: Function0<*>,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        extraState: MutableState<*>,
        dialogState: MutableState<*>,
        context: Context,
        callback: StaffCallback,
        list: List<*>?,
        task: StaffTask,
        secondCallback: StaffCallback,
        showDatePicker: MutableState<*>
    ) {
        // dialogState, context, callback, list, task and secondCallback are kept only to be
        // forwarded to ManagerSectionContent.
        mode = 0
        this.viewModel = viewModel
        this.onDismiss = onDismiss
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.extraState = extraState
        this.dialogState = dialogState
        contextValue = context
        handler = callback
        listValue = list
        firstCallback = task
        this.secondCallback = secondCallback
        pickerValue = showDatePicker
    }

    constructor(
        viewModel: TimesheetViewModel,
        firstList: ListScrollState,
        secondList: ListScrollState,
        thirdList: ListScrollState,
        fourthList: ListScrollState,
        fifthList: ListScrollState,
        sixthList: ListScrollState,
        seventhList: ListScrollState,
        onTabSelected: StaffCallback,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        secondCallback: StaffCallback
    ) {
        // The seven scroll states are spread over fields that hold other types in other modes;
        // invoke reads them back in the same order.
        mode = 1
        this.viewModel = viewModel
        onDismiss = firstList
        extraState = secondList
        dialogState = thirdList
        pickerValue = fourthList
        contextValue = fifthList
        handler = sixthList
        listValue = seventhList
        firstCallback = onTabSelected
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.secondCallback = secondCallback
    }

    constructor(
        viewModel: AllTimesheetsViewModel,
        primaryState: MutableState<*>,
        onDismiss: Function0<*>,
        secondaryState: MutableState<*>,
        firstHandler: StaffHandler,
        secondHandler: StaffHandler,
        context: Context,
        onOpen: Function0<*>,
        extraState: MutableState<*>,
        onShare: Function0<*>,
        onClear: Function0<*>,
        dialogState: MutableState<*>
    ) {
        // The two handlers go into pickerValue and handler, and the open action into listValue.
        mode = 2
        this.viewModel = viewModel
        this.primaryState = primaryState
        this.onDismiss = onDismiss
        this.secondaryState = secondaryState
        pickerValue = firstHandler
        handler = secondHandler
        contextValue = context
        listValue = onOpen
        this.extraState = extraState
        firstCallback = onShare
        secondCallback = onClear
        this.dialogState = dialogState
    }

    override fun invoke(p0: Composer, p1: Int) {
        when (mode) {
            0 -> {
                val staffViewModel = viewModel as StaffViewModel
                // When the change flags show nothing new and the composer can skip, the whole
                // group is skipped.
                if (p1 and 0xb == 2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    // Refreshing while any of the three states is refreshing
                    val refreshing = booleanArrayOf(
                        (primaryState.value as UIState<*>).isRefreshing,
                        (secondaryState.value as UIState<*>).isRefreshing,
                        ((extraState as MutableState<*>).value as UIState<*>).isRefreshing
                    ).contains(true)
                    // Passed to RefreshLayout as the refresh callback, alongside the combined
                    // flag. For example, states reporting false, true, false give refreshing =
                    // true.
                    val onRefresh = StaffViewModelActions(staffViewModel, 1)
                    val dismiss = onDismiss as Function0<*>
                    val dialog = dialogState as MutableState<*>
                    val context = contextValue as Context
                    val extra = extraState as MutableState<*>
                    val callback = handler as StaffCallback
                    val list = listValue as List<*>?
                    val task = firstCallback as StaffTask
                    val selectionCallback = secondCallback as StaffCallback
                    // Following its first constructor's order, ManagerSectionContent receives
                    // secondaryState as its message flag, primaryState as its message text, dialog
                    // as its success flag and extra as its confirm flag.
                    RefreshLayout.content(
                        null, refreshing, onRefresh,
                        ComposableLambdas.remember(
                            -912652884,
                            ManagerSectionContent(
                                staffViewModel, dismiss, secondaryState, primaryState, dialog, context, extra,
                                callback, list, task, selectionCallback
                            ),
                            p0
                        ),
                        p0, 3072, 1
                    )
                    // The picker opens on the view model's selected date, which must hold a
                    // LocalDate. onDismiss is passed both inside DateCallback and as the picker's
                    // own dismiss argument, and it is the same function ManagerSectionContent uses
                    // to close.
                    if ((pickerValue as MutableState<*>).value as Boolean) {
                        val date = staffViewModel.selectedDate.value as LocalDate
                        val dismissPicker = onDismiss as Function0<*>
                        android.support.v4.media.session.SharedComposables.DatePickerDialog(
                            date, 0, 0, DateCallback(3, staffViewModel, dismissPicker), dismissPicker, p0, 8
                        )
                    }
                }
            }
            1 -> {
                val onTabSelected = firstCallback as StaffCallback
                val timesheetViewModel = viewModel as TimesheetViewModel
                if (p1 and 0xb == 2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    // Loading, initial-load and data all come from primaryState. A null data list
                    // becomes an empty list, so the tabs always receive a list.
                    val loading = (primaryState.value as UIState<*>).isLoading
                    val initialLoad = (primaryState.value as UIState<*>).isInitialLoad
                    // The page index comes from the view model's pager state, so the tabs follow
                    // whatever page the pager holds.
                    val currentPage = timesheetViewModel.pagerState.currentPage
                    val data = (primaryState.value as UIState<*>).data as List<*>?
                    val content: List<*> = data ?: emptyList<Any?>()
                    val selected = secondaryState.value as List<*>
                    val firstList = onDismiss as ListScrollState
                    val secondList = extraState as ListScrollState
                    val thirdList = dialogState as ListScrollState
                    val fourthList = pickerValue as ListScrollState
                    val fifthList = contextValue as ListScrollState
                    val sixthList = handler as ListScrollState
                    val seventhList = listValue as ListScrollState
                    val onRefresh = TimesheetViewModelActions(timesheetViewModel, 0)
                    p0.startReplaceGroup(-1007707953)
                    // Unlike the remembered callbacks in mode 2, this EventCallback is rebuilt
                    // when onTabSelected changes, not only when the slot is empty.
                    val handlerChanged = p0.changed(onTabSelected)
                    var remembered = p0.rememberedValue()
                    if (handlerChanged || remembered == Composer.Empty) {
                        remembered = EventCallback(6, onTabSelected)
                        p0.updateRememberedValue(remembered)
                    }
                    val onEvent = remembered as Function1<*, *>
                    p0.endReplaceGroup()
                    val nextCallback = secondCallback as StaffCallback
                    // The scroll states go in constructor order. SharedCallback pairs the view
                    // model with secondCallback, and a second TimesheetViewModelActions is passed
                    // after it.
                    Components.timesheetTabs(
                        currentPage, loading, initialLoad, content, selected, firstList, secondList, thirdList,
                        fourthList, fifthList, sixthList, seventhList, onRefresh, onEvent,
                        SharedCallback(11, timesheetViewModel, nextCallback),
                        TimesheetViewModelActions(timesheetViewModel, 1), p0, 294912
                    )
                }
            }
            else -> {
                val allViewModel = viewModel as AllTimesheetsViewModel
                if (p1 and 0xb == 2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    // A null data list becomes an empty list, so DateRangeList always gets a list.
                    val data = (primaryState.value as UIState<*>).data as List<*>?
                    val content: List<*> = data ?: emptyList<Any?>()
                    val loading = (primaryState.value as UIState<*>).isLoading
                    // startDate is a plain property read, while selectedDate is read from a state
                    // and must hold a LocalDate.
                    val startDate: LocalDate = allViewModel.viewAllTimesheetsStartDate
                    val selectedDate = allViewModel.selectedDate.value as LocalDate
                    p0.startReplaceGroup(818079038)
                    val dismiss = onDismiss as Function0<*>
                    var remembered = p0.rememberedValue()
                    // The StateCallback is created only on the first composition of this slot;
                    // later passes reuse the stored instance.
                    if (remembered == Composer.Empty) {
                        remembered = StateCallback(dismiss, secondaryState, 24)
                        p0.updateRememberedValue(remembered)
                    }
                    val onDateChange = remembered as Function1<*, *>
                    p0.endReplaceGroup()
                    val onLoadMore = AllTimesheetsActions(allViewModel, 0)
                    val firstHandler = pickerValue as StaffHandler
                    // Each StaffHandler is paired with the view model in its own SharedCallback.
                    val onFirst = SharedCallback(24, allViewModel, firstHandler)
                    val secondHandler = handler as StaffHandler
                    val onSecond = SharedCallback(25, allViewModel, secondHandler)
                    val context = contextValue as Context
                    val onOpen = listValue as Function0<*>
                    val extra = extraState as MutableState<*>
                    // Open and share both go through ContextCallback with extra and the context;
                    // they differ only in their selector and in the function passed last.
                    val openAction = ContextCallback(1, extra, context, onOpen)
                    // TimesheetContextAction also receives primaryState, the same state the list
                    // data and loading flag are read from.
                    val contextAction = TimesheetContextAction(context, allViewModel, extra, primaryState)
                    val onShare = firstCallback as Function0<*>
                    val shareAction = ContextCallback(2, extra, context, onShare)
                    p0.startReplaceGroup(818144826)
                    val onClear = secondCallback as Function0<*>
                    val dialog = dialogState as MutableState<*>
                    var rememberedClear = p0.rememberedValue()
                    // Like the date callback, this StateCallback binding onClear to dialogState is
                    // built once and reused.
                    if (rememberedClear == Composer.Empty) {
                        rememberedClear = StateCallback(onClear, dialog, 25)
                        p0.updateRememberedValue(rememberedClear)
                    }
                    val onClearChange = rememberedClear as Function1<*, *>
                    p0.endReplaceGroup()
                    // Every value and callback built above comes together here, and DateRangeList
                    // receives them in the order they were prepared.
                    ComposeHelpers.DateRangeList(
                        content, loading, startDate, selectedDate, onDateChange, onLoadMore, onFirst, onSecond,
                        openAction, contextAction, shareAction, onClearChange, p0, 29192
                    )
                }
            }
        }
    }
}
