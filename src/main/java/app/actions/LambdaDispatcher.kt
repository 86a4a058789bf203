/*
 * Implements one single-argument callback object that stands in for many different UI and data
 * callbacks. A constructor stores an integer case selector and up to five captured values. invoke
 * uses the selector to pick a branch that casts those values, and the incoming argument, to the
 * types that branch expects. The branches cover date pickers that push ISO strings into actions,
 * list builders that register rows on a LazyColumnScope, coroutine launches for picked images and
 * map overlays, state updates for rosters, ratings and reports, and one Realm object import. Each
 * named constructor fixes a selector and places its arguments in the slots that branch reads, so a
 * constructor's slot layout and its branch must change together.
 */
package app.actions

import android.content.Context
import android.location.Location
import app.activity.ActivityLauncher
import app.activity.LaunchResult
import app.attachment.SessionStore
import app.attendance.sync.StaffListItemContent
import app.attendance.ui.ItemGetter
import androidx.compose.foundation.pager.PagerState
import app.compose.lambda.ListItemInvoker
import app.dashboard.viewmodel.ClaimState
import app.dashboard.viewmodel.SettingsUiState
import app.quararix.ui.QuaraRixViewModel
import app.quararix.ui.RosterScreen
import app.pelvivan.ui.PelviVanViewModel
import app.map.AddOverlaysCoroutine
import app.map.MapHolder
import app.navigation.routes.SearchOrAnswerAction
import app.payslip.ui.DataState
import app.payslip.ui.PayslipListCallback
import app.peer.ui.ShiftRowContent
import app.realm.RealmObjectClass
import app.realm.RealmScope
import app.realm.ops.RealmOperations
import app.realm.unmanaged.MixedValue
import app.realm.unmanaged.ObjectImportParams
import app.realm.unmanaged.ObjectImporter
import app.realm.util.RealmObjectUtils
import app.request.RestRequest
import app.roster.RosterViewModel
import app.roster.ui3.SelectionUpdater
import app.screen2.ChatSelectionFactory
import app.jaldelio.ui.ClaimSubmitAction
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.timesheet.ui2.TimesheetActionHandler
import app.timesheet.ui3.RatingChangeListener
import app.ui.callbacks.ClickActionHandler
import app.ui.callbacks.DispatchingFunction
import app.ui.callbacks.MultiCaseLambda
import app.ui.calendar.WalletUiHelpers
import app.ui.compose3.PickedImageHandler
import app.ui.dialog.DateTimeUtils
import app.ui.dialog.ErrorDialogs
import app.ui.handlers.ActionHandler
import app.ui.recompose.RecomposableLambda
import app.ui.screens.OrgChartCallback
import app.ui.state.MutableIntState
import app.ui.state.MutableState
import app.ui.util.ScreenHelpers
import app.util.ListUtils
import app.util.StringTrimUtils
import app.util.StringUtils2
import app.util3.CoroutineDispatchers
import app.util3.CoroutineLauncher
import app.util3.CoroutineScopeHolder
import app.util3.LazyColumnScope
import app.util3.Pair2
import com.lordazo.databinding.LayoutRatingBinding
import com.google.android.gms.maps.model.LatLng
import com.google.common.collect.l6_2
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import io.realm.kotlin.internal.interop.C_2
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.v_2
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Single-argument callback whose behaviour is selected by [caseId]; the values it works on
 * are captured in [first] to [fifth].
 */
class LambdaDispatcher : Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke. Values 0 through 21 have their own branches, and any other
     * value, including a negative one, runs the final else branch that builds the list whose rows
     * use DataState.
     */
    @JvmField
    val caseId: Int

    /**
     * The five captured slots hold different types in each branch, so a slot only has meaning
     * together with caseId. Nothing checks their types until invoke casts them, and a mismatch
     * shows up only then, as a ClassCastException.
     */
    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val second: Any?

    constructor(
        caseId: Int,
        first: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        second: Any?,
        marker: Boolean
    ) {
        // This constructor takes its slots in the order first, third, fourth, fifth, second,
        // unlike the six-argument constructor further down. Positional callers must follow this
        // order or the branch casts will fail.
        this.caseId = caseId
        this.first = first
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.second = second
    }

    /**
     * Reads the captured slots fresh on every call, so any MutableState shows its current value,
     * not the value it held at construction. Every branch returns Unit except branch 12, which
     * returns what the delegated lambda returns, and branch 14, which returns a Pair2.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                // value must be the picked LocalDate. It is turned into 00:00:00 of that day
                // before formatting, so the action always receives a midnight timestamp, while the
                // three state values are passed through as they stand.
                val dispatcher = first as DateSelectionAction
                val resetCallback = second as Function0<Unit>
                val serviceTypeState = third as MutableState<String?>
                val locationState = fourth as MutableState<String?>
                val positionState = fifth as MutableState<Int?>
                val date = value as LocalDate

                dispatcher.invoke(
                    serviceTypeState.value,
                    DateTimeUtils.toIsoString(LocalDateTime.of(date, LocalTime.of(0, 0, 0))),
                    locationState.value,
                    positionState.value
                )
                // The reset runs only after the action call, so the action has already received
                // the state values by the time the callback runs.
                resetCallback.invoke()
                Unit
            }

            1 -> {
                val dispatcher = first as DispatchingFunction
                val resetCallback = second as Function0<Unit>
                // isStartDateMode decides which end of the range the picked date replaces. The
                // other end is passed to the dispatcher unchanged.
                val isStartDateMode = third as MutableState<Boolean>
                val startDateTimeState = fourth as MutableState<String?>
                val endDateTimeState = fifth as MutableState<String?>

                val localDate = value as LocalDate
                if (isStartDateMode.value) {
                    // Only the date part changes; the time of day is taken from the current start
                    // value. For example, a start at 09:30 moved to a newly picked day stays at
                    // 09:30 on that day.
                    val updatedStart = DateTimeUtils.toIsoString(
                        LocalDateTime.of(
                            localDate,
                            DateTimeUtils.parseLocalDateTime(
                                startDateTimeState.value,
                                null as String?,
                                6
                            ).toLocalTime()
                        )
                    )
                    // The state is written before the dispatcher call, and the dispatcher receives
                    // the new start together with the current end.
                    startDateTimeState.value = updatedStart
                    dispatcher.invoke(updatedStart, endDateTimeState.value)
                } else {
                    val updatedEnd = DateTimeUtils.toIsoString(
                        LocalDateTime.of(
                            localDate,
                            DateTimeUtils.parseLocalDateTime(
                                endDateTimeState.value,
                                null as String?,
                                6
                            ).toLocalTime()
                        )
                    )
                    // Mirrors the start branch: the end keeps its own time of day, and the
                    // dispatcher receives the current start with the new end.
                    endDateTimeState.value = updatedEnd
                    dispatcher.invoke(startDateTimeState.value, updatedEnd)
                }
                // The reset runs in both modes, after the dispatcher has been called.
                resetCallback.invoke()
                Unit
            }

            2 -> {
                val originalProfile = first as StaffProfile
                val dispatcher = third as Function1<StaffProfile, Unit>
                val resetCallback = second as Function0<Unit>
                val selectedIndex = fourth as MutableIntState
                val context = fifth as Context
                val updatedFieldValue = value as StaffProfile.FamilyDetails

                // The profile's family list is copied into an ArrayList, the entry at the selected
                // index is replaced, and the copy is stored back on the same profile object. That
                // object is then handed to the dispatcher.
                val familyDetailsList: ArrayList<StaffProfile.FamilyDetails> =
                    ListUtils.toArrayList(originalProfile.familyDetails)
                // selectedIndex must be an existing position in the copied list. set does not
                // append, so an index equal to or beyond the size throws
                // IndexOutOfBoundsException.
                familyDetailsList.set(selectedIndex.getIntValue(), updatedFieldValue)
                originalProfile.familyDetails = familyDetailsList

                // Children are counted as the family members whose relationship matches the child label.
                val filteredFamilyDetails = ArrayList<Any?>()
                familyDetailsList.iterator().let { iterator ->
                    while (iterator.hasNext()) {
                        var familyDetail: Any?
                        familyDetail = iterator.next()
                        // The label is read from context again for each entry, and every entry is
                        // compared against it with the same third argument, true.
                        if (StringUtils2.textEquals(
                                (familyDetail as StaffProfile.FamilyDetails).relationship,
                                context.getString(2131951843),
                                true
                            )
                        ) {
                            filteredFamilyDetails.add(familyDetail)
                        }
                    }
                }
                // The child count is rebuilt from the whole list after the edit, not adjusted by
                // one. For example, three members of which two match give "2", and an empty list
                // gives "0".
                originalProfile.numberOfChildren = filteredFamilyDetails.size.toString()
                // The dispatcher runs after both the family list and the child count are set, so
                // it receives the profile with both changes.
                dispatcher.invoke(originalProfile)
                resetCallback.invoke()
                Unit
            }

            3 -> {
                val settingsState = first as SettingsUiState
                val claimState = third as ClaimState
                val clickHandler = fourth as ClickActionHandler
                val context = fifth as Context
                val retryClickAction = second as Function0<Unit>

                // When the flag is set, the claim state is reset before the click handler receives
                // a string resource. Otherwise only the retry action runs, and the claim state is
                // left as it is.
                if (settingsState.isFlagH()) {
                    claimState.reset()
                    clickHandler.invoke(context.getString(2131953189))
                } else {
                    retryClickAction.invoke()
                }
                Unit
            }

            4 -> {
                val rosterCalendar = first as RosterCalendar?
                val retryBtnClickAction = second as Function0<Unit>
                val collectBtnClickAction = third as Function2<LocalDate, Boolean, Unit>
                val currentMonth = fourth as LocalDate
                val resetBtnState = fifth as Function0<Unit>

                // value is a day of the month, combined with the year and month of currentMonth. A
                // day beyond that month's length, such as 31 in a 30-day month, makes LocalDate.of
                // throw DateTimeException.
                val day: Int = value as Int
                // If the calendar exists and reports shift availability, only the retry action
                // runs and resetBtnState is not called. A null calendar takes the else path.
                if (rosterCalendar != null && rosterCalendar.isShiftAvailabilityExists) {
                    retryBtnClickAction.invoke()
                } else {
                    collectBtnClickAction.invoke(
                        LocalDate.of(
                            currentMonth.getYear(),
                            currentMonth.getMonthValue(),
                            day
                        ),
                        rosterCalendar != null && rosterCalendar.isShiftAvailabilityExists
                    )
                    // The button state is reset only after the date has been handed on.
                    resetBtnState.invoke()
                }
                Unit
            }

            5 -> {
                val scope = first as CoroutineScopeHolder
                val context = second as Context
                val activityLauncher = fourth as ActivityLauncher
                val editLauncher = fifth as ModuleInitLambda
                val selectedFileState = third as MutableState<Any?>

                // Any result code other than -1 is ignored, so nothing is launched and
                // selectedFileState is left untouched.
                val result = value as LaunchResult
                // -1 is the "OK" result code of a finished activity.
                if (result.resultCode == -1) {
                    // The image handling runs as a coroutine on the background dispatcher in the
                    // given scope, so this call returns at once. The handler receives the launch
                    // result, the context, both launchers and the selected-file state.
                    CoroutineLauncher.launch(
                        scope,
                        CoroutineDispatchers.background,
                        null,
                        PickedImageHandler(
                            result,
                            context,
                            activityLauncher,
                            editLauncher,
                            selectedFileState,
                            null
                        ),
                        2
                    )
                }
                Unit
            }

            6 -> {
                val action = first as SearchOrAnswerAction
                val resetCallback = second as Function0<Unit>
                val serviceTypeState = third as MutableState<String?>
                val locationState = fourth as MutableState<String?>
                val positionState = fifth as MutableState<Int?>
                // Uses the same conversion as branch 0: midnight of the picked date as an ISO
                // string, with the three state values passed through unchanged and the reset run
                // afterwards.
                val date = value as LocalDate

                action.invoke(
                    serviceTypeState.value,
                    DateTimeUtils.toIsoString(LocalDateTime.of(date, LocalTime.of(0, 0, 0))),
                    locationState.value,
                    positionState.value
                )
                resetCallback.invoke()
                Unit
            }

            7 -> {
                val scope = first as CoroutineScopeHolder
                val shiftLatLngs = second as List<LatLng?>
                val polygonPoints = third as MutableState<MutableList<LatLng?>?>
                val polygonVerticesState = fourth as List<LatLng?>
                val currentLatLng = fifth as LatLng?
                val mapReference = value as MapHolder

                // The overlays are added inside a coroutine in the given scope. The coroutine uses
                // the map received as value, both point lists, the polygon state and the current
                // position. This branch returns as soon as the coroutine is launched.
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    AddOverlaysCoroutine(
                        mapReference,
                        shiftLatLngs,
                        polygonPoints,
                        polygonVerticesState,
                        currentLatLng,
                        null
                    ),
                    3
                )
                Unit
            }

            8 -> {
                val availableShiftInfoList = first as List<Any?>
                val shiftCallback = second as OrgChartCallback
                val availableQualifications = third as List<Any?>
                val branchId = fourth as String?
                val callback = fifth as OrgChartCallback
                val screenState = value as LazyColumnScope

                // Registers one lazy row per entry. The count is the list size read at this call,
                // and the same list goes to both the item getter and the row content, so their
                // indices match. The row content is wrapped in a RecomposableLambda.
                screenState.items(
                    availableShiftInfoList.size,
                    null,
                    ListItemInvoker(7, availableShiftInfoList),
                    RecomposableLambda(
                        -632812321,
                        ShiftRowContent(
                            availableShiftInfoList,
                            shiftCallback,
                            availableQualifications,
                            branchId,
                            callback
                        ),
                        true
                    )
                )
                Unit
            }

            9 -> {
                // The claim form check, moved out as ClaimFormCheck; true loads co-payments and
                // false opens the submit action.
                val viewModel = first as JaldeLioViewModel
                // A new ClaimFormCheck is built on every call and applied straight away to value,
                // which must be a Boolean. The trailing lambda calls loadCoPayments with false.
                ClaimFormCheck(viewModel, fourth as Context, second as Function0<Unit>, fifth as ClaimSubmitAction, third as MutableState<String?>) {
                    viewModel.loadCoPayments(false)
                }(value as Boolean)
                Unit
            }

            10 -> {
                val availableShiftInfoList = first as List<Any?>
                val context = fourth as Context
                val itemAction = fifth as Function2<Any?, Any?, Unit>
                val dismissAction = second as Function0<Unit>
                val messageState = third as MutableState<String?>
                val screenState = value as LazyColumnScope

                // Follows the same row pattern as branch 8, but uses ItemGetter with 4 and the
                // ShiftRowContent form that takes the context, the item and dismiss actions, and
                // the message state.
                screenState.items(
                    availableShiftInfoList.size,
                    null,
                    ItemGetter(4, availableShiftInfoList),
                    RecomposableLambda(
                        -632812321,
                        ShiftRowContent(
                            availableShiftInfoList,
                            context,
                            itemAction,
                            dismissAction,
                            messageState,
                            2
                        ),
                        true
                    )
                )
                Unit
            }

            11 -> {
                val context = first as Context
                val rosterViewModel = fifth as RosterViewModel
                val resetSwipeToDismiss = second as Function0<Unit>
                val selectedShiftState = third as MutableState<Shift?>
                val progressMessage = fourth as MutableState<String?>

                val reason: String = value as String
                // The shift is dropped only when one is selected. In that case the progress
                // message is set first, then dropShift receives the confirmed shift id, the
                // associate id and the reason typed by the user.
                if (selectedShiftState.value != null) {
                    progressMessage.value = context.getString(2131953166)
                    val associateId = selectedShiftState.value!!.associateId
                    val selectedShift = selectedShiftState.value!!
                    rosterViewModel.dropShift(
                        selectedShift.confirmedShiftId,
                        associateId,
                        reason
                    )
                }
                // Runs whether or not a shift was selected, so the swipe is reset even when
                // nothing is dropped.
                resetSwipeToDismiss.invoke()
                Unit
            }

            // Moved out as LocationResultLambda.
            12 -> LocationResultLambda(first, second, third, fourth, fifth).invoke(value)

            13 -> {
                val state = third as MutableState<String?>
                val viewModel = first as QuaraRixViewModel
                val launchAddEmployee = second as SessionStore
                val swipeDirectionState = fifth as MutableIntState
                val selectedShiftColor = fourth as MutableState<String?>

                // value must be a String. The keyword state is updated before refresh is called
                // and is passed to it along with the view model, the session store and the other
                // two states.
                state.value = value as String
                RosterScreen.refresh(
                    viewModel,
                    launchAddEmployee,
                    swipeDirectionState,
                    selectedShiftColor,
                    state,
                    true
                )
                Unit
            }

            14 -> {
                val importConfig = first as ObjectImportParams
                val operations = second as RealmOperations
                val cache = third as MutableMap<Any?, Any?>
                val allocator = fourth as l6_2
                val key = fifth as realm_value_t
                val objectValue = value as RealmScope

                // The embedded flag picks the class the value is read as: RestRequest when true,
                // RealmObjectClass when false.
                var parentRef = when (importConfig.embedded) {
                    true -> (objectValue as MixedValue).asObject(RestRequest::class)
                    false -> (objectValue as MixedValue).asObject(RealmObjectClass::class)
                }

                val mediator = importConfig.mediator
                val owner = importConfig.owner
                // Managed objects must belong to the current version; unmanaged ones are imported first.
                val existingRef = RealmObjectUtils.realmReference(parentRef)
                // An object whose reference belongs to another owner is rejected with
                // IllegalArgumentException before anything is written.
                if (existingRef != null) {
                    if (existingRef.owner != owner) {
                        throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                    }
                } else {
                    // An unmanaged object is first copied in through the importer. The importer
                    // receives the mediator, the owner's reference, the operations and the
                    // caller's cache map, and parentRef is replaced with the result.
                    parentRef = ObjectImporter.importObject(
                        mediator,
                        owner.reference(),
                        parentRef,
                        operations,
                        cache
                    )
                }

                // From here the branch relies on parentRef being managed. Its reference is cast to
                // RealmObjectInterop, and any other type throws ClassCastException.
                val objectRef = RealmObjectUtils.realmReference(parentRef) as RealmObjectInterop
                val transport = allocator.A(objectRef)
                val insertResult = v_2.f(allocator, importConfig.nativePointer, key, transport)
                val element = importConfig.wrapValue(
                    (insertResult.first as C_2).a,
                    key
                )
                // Unlike the other branches, this one returns a value: the element wrapped with
                // the key, paired with the second component of insertResult.
                Pair2(element, insertResult.second)
            }

            15 -> {
                val viewModel = first as PelviVanViewModel
                val clientNameState = third as MutableState<String?>
                val shiftsState = fourth as MutableState<UIState<*>>
                val periodState = fifth as MutableState<String?>
                val engagementState = second as MutableState<String?>

                // value is the chosen client name. It is stored first, so the state holds it even
                // when no assignment matches.
                val selectedClientName: String = value as String
                clientNameState.value = selectedClientName

                // A null data list is treated as empty. The first assignment whose client name
                // matches is used, so later matches are ignored, and with no match only the client
                // name changes.
                val data = shiftsState.value.data as List<Assignment>?
                val assignment =
                    data.orEmpty()
                        .firstOrNull { assignment ->
                            StringUtils2.textEquals(assignment.clientName, selectedClientName, true)
                        }
                if (assignment != null) {
                    // The period is shown as start and end, each formatted with dd/MM/yyyy and
                    // joined by " - ".
                    periodState.value = "${
                        DateTimeUtils.formatDate(
                            assignment.startDate,
                            "dd/MM/yyyy",
                            null,
                            12
                        )
                    } - ${DateTimeUtils.formatDate(assignment.endDate, "dd/MM/yyyy", null, 12)}"
                    engagementState.value = assignment.jobOrderName
                    // The request from the view model gets its assignment ids replaced by a
                    // one-item list holding only this assignment, and then onGenerateReport is
                    // called with it.
                    val newRequest = viewModel.currentReportRequest()
                    newRequest.assignmentIds = WalletUiHelpers.singleItemList(assignment.id)
                    viewModel.onGenerateReport.invoke(newRequest)
                }
                Unit
            }

            16 -> {
                val state = third as MutableState<Double?>
                val rating = first as Timesheet.TimesheetRating
                val context = second as Context
                val viewModel = fourth as MutableState<Boolean?>
                val useTimesheet = fifth as MutableState<String?>
                val displayState = value as LayoutRatingBinding

                val safeRating = displayState.ratingBar

                // A null rating state is shown as 0. Otherwise the Double value is converted to
                // Float, for example 3.5 becomes 3.5f.
                safeRating.setRating(state.value?.toFloat() ?: 0.0f)
                // allowHalf gives steps of 0.5, so 3.5 can be chosen; without it only whole values
                // can be chosen.
                safeRating.setStepSize(if (rating.allowHalf) 0.5f else 1.0f)
                // The star count truncates ratingRangeEnd: 5.0 gives 5 and 4.9 gives 4.
                safeRating.setNumStars(rating.ratingRangeEnd.toInt())
                // A new listener replaces the old one each time this runs. It holds the rating,
                // the binding, the rating state, the context and both other states.
                safeRating.setOnRatingBarChangeListener(
                    RatingChangeListener(
                        rating,
                        displayState,
                        state,
                        context,
                        viewModel,
                        useTimesheet
                    )
                )
                Unit
            }

            17 -> {
                val availableShiftInfoList = first as List<Any?>
                val shiftCallback = second as ActionHandler
                val availableQualifications = third as ActionHandler
                val branchId = fourth as Function1<String?, Unit?>
                val actionHandler = fifth as TimesheetActionHandler
                val screenState = value as LazyColumnScope

                // Uses the same row pattern, with ItemGetter 29 and StaffListItemContent variant
                // 1. The list is passed twice, as the first and fifth arguments, next to both
                // action handlers, the string callback and the timesheet handler.
                screenState.items(
                    availableShiftInfoList.size,
                    null,
                    ItemGetter(29, availableShiftInfoList),
                    RecomposableLambda(
                        -632812321,
                        StaffListItemContent(
                            availableShiftInfoList,
                            shiftCallback,
                            availableQualifications,
                            branchId,
                            availableShiftInfoList,
                            actionHandler,
                            1
                        ),
                        true
                    )
                )
                Unit
            }

            18 -> {
                val action = first as DateSelectionAction
                val func = second as Function0<Unit>
                val shiftDateState = third as MutableState<String?>
                val startTime = fourth as MutableState<String?>
                val endTime = fifth as MutableState<Int?>
                val date = value as LocalDate

                // Follows branches 0 and 6: the picked date is sent as midnight in ISO form, and
                // the three state values pass through in the order third, fourth, fifth.
                action.invoke(
                    shiftDateState.value,
                    DateTimeUtils.toIsoString(LocalDateTime.of(date, LocalTime.of(0, 0, 0))),
                    startTime.value,
                    endTime.value
                )
                func.invoke()
                Unit
            }

            19 -> {
                val selectionUpdater = first as SelectionUpdater
                val item = fourth as List<Any?>
                val index = fifth as PagerState
                val resetCallback = third as MutableState<Boolean>
                val checkedState = second as Function0<Unit>

                // The no-argument callback runs before the selection update. The item at the
                // pager's current page is then sent with the flag, so currentPage must be below
                // the list size or get throws.
                checkedState.invoke()
                selectionUpdater.invoke(
                    item.get(index.currentPage),
                    resetCallback.value
                )
                Unit
            }

            20 -> {
                val paySlips = first as List<Any?>
                val payslipCallback = second as PayslipListCallback
                val availableQualifications = fourth as List<Any?>
                val branchId = fifth as Function1<Any?, Unit>
                val onClick = third as MutableState<String?>
                val screenState = value as LazyColumnScope

                // Uses the same row pattern, with ChatSelectionFactory 3 and StaffListItemContent
                // variant 2, built from the payslip callback, the second list, the callback and
                // the string state.
                screenState.items(
                    paySlips.size,
                    null,
                    ChatSelectionFactory(3, paySlips),
                    RecomposableLambda(
                        -632812321,
                        StaffListItemContent(
                            paySlips,
                            payslipCallback,
                            availableQualifications,
                            branchId,
                            paySlips,
                            onClick,
                            2
                        ),
                        true
                    )
                )
                Unit
            }

            21 -> {
                val selectionUpdater = first as SelectionUpdater
                val item = fourth as List<Any?>
                val index = fifth as PagerState
                val resetCallback = third as MutableState<Boolean>
                val checkedState = second as Function0<Unit>

                // Performs the same steps in the same order as branch 19: the callback first, then
                // the item at the current page with the flag.
                checkedState.invoke()
                selectionUpdater.invoke(
                    item.get(index.currentPage),
                    resetCallback.value
                )
                Unit
            }

            else -> {
                val paySlips = first as List<Any?>
                val dataState = second as DataState
                val availableQualifications = fourth as List<Any?>
                val branchId = fifth as Function1<Any?, Unit>
                val onShowErrorDialog = third as MutableState<String?>
                val screenState = value as LazyColumnScope

                // Uses the same row pattern, with ChatSelectionFactory 6 and StaffListItemContent
                // variant 3, built from the data state, the second list, the callback and the
                // error-message state.
                screenState.items(
                    paySlips.size,
                    null,
                    ChatSelectionFactory(6, paySlips),
                    RecomposableLambda(
                        -632812321,
                        StaffListItemContent(
                            paySlips,
                            dataState,
                            availableQualifications,
                            branchId,
                            paySlips,
                            onShowErrorDialog,
                            3
                        ),
                        true
                    )
                )
                Unit
            }
        }
    }

    /**
     * Builds the keyword callback for branch 13. The slots match that branch's casts: view model
     * in first, session store in second, keyword in third, colour in fourth, swipe direction in
     * fifth.
     */
    constructor(
        keywordState: MutableState<*>,
        selectedShiftColor: MutableState<*>,
        swipeDirectionState: MutableIntState,
        sessionStore: SessionStore,
        viewModel: QuaraRixViewModel
    ) {
        caseId = 13
        third = keywordState
        first = viewModel
        second = sessionStore
        fifth = swipeDirectionState
        fourth = selectedShiftColor
    }

    /**
     * Builds the rating-bar setup for branch 16. The rating goes to first, the context to second,
     * the rating state to third, the changed flag to fourth and the message state to fifth.
     */
    constructor(
        ratingState: MutableState<*>,
        rating: Timesheet.TimesheetRating,
        context: Context,
        changedState: MutableState<*>,
        messageState: MutableState<*>
    ) {
        caseId = 16
        third = ratingState
        first = rating
        second = context
        fourth = changedState
        fifth = messageState
    }

    /**
     * Builds the claim-form callback for branch 9. The view model goes to first, the message
     * callback to second, the message state to third, the context to fourth and the submit action
     * to fifth.
     */
    constructor(
        viewModel: JaldeLioViewModel,
        context: Context,
        showMessage: Function0<*>,
        submitAction: ClaimSubmitAction,
        messageState: MutableState<*>
    ) {
        caseId = 9
        first = viewModel
        fourth = context
        second = showMessage
        fifth = submitAction
        third = messageState
    }

    /**
     * Builds the drop-shift callback for branch 11. The context goes to first, the swipe reset to
     * second, the selected shift to third, the progress message to fourth and the view model to
     * fifth.
     */
    constructor(
        context: Context,
        rosterViewModel: RosterViewModel,
        resetSwipeToDismiss: Function0<*>,
        selectedShiftState: MutableState<*>,
        progressMessage: MutableState<*>
    ) {
        caseId = 11
        first = context
        fifth = rosterViewModel
        second = resetSwipeToDismiss
        third = selectedShiftState
        fourth = progressMessage
    }

    /**
     * Builds the family-detail editor for branch 2. The profile goes to first, the dismiss
     * callback to second, the change callback to third, the index to fourth and the context to
     * fifth.
     */
    constructor(
        profile: StaffProfile,
        onProfileChanged: Function1<*, *>,
        onDismiss: Function0<*>,
        selectedIndex: MutableIntState,
        context: Context
    ) {
        caseId = 2
        first = profile
        third = onProfileChanged
        second = onDismiss
        fourth = selectedIndex
        fifth = context
    }

    /**
     * Stores the slots in their natural order with the selector last. The caller must choose a
     * caseId whose branch casts match the values given.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Takes the listener before the state but stores the listener in fifth and the state in third.
     * first, second and fourth keep their own names.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        listener: Function1<*, *>,
        state: MutableState<*>,
        caseId: Int
    ) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.fourth = fourth
        fifth = listener
        third = state
    }

    /**
     * Builds the list callback for branch 10. The items go to first, the dismiss action to second,
     * the message state to third, the context to fourth and the item action to fifth.
     */
    constructor(
        items: List<*>,
        context: Context,
        itemAction: Function2<*, *, *>,
        dismissAction: Function0<*>,
        messageState: MutableState<*>
    ) {
        caseId = 10
        first = items
        fourth = context
        fifth = itemAction
        second = dismissAction
        third = messageState
    }

    /**
     * Serves the pager branches 19 and 21. The callback given first is stored in second and the
     * selection updater in first, as those branches read them; the items go to fourth, the pager
     * to fifth and the flag state to third.
     */
    constructor(
        onChecked: Function0<*>,
        selectionUpdater: Function2<*, *, *>,
        items: List<*>,
        formState: PagerState,
        checkedState: MutableState<*>,
        caseId: Int
    ) {
        this.caseId = caseId
        second = onChecked
        first = selectionUpdater
        fourth = items
        fifth = formState
        third = checkedState
    }
}
