/*
 * Acts as a single no-argument click callback that runs one of many UI actions, picked by
 * actionId, on values captured in three untyped slots. Each time it is called, the chosen branch
 * casts receiver, payload and extra to the types it expects, then updates Compose MutableState,
 * calls view-model methods, launches coroutines on the view model's scope, or calls navigation
 * lambdas. Slot meaning depends only on actionId, so the same slot can hold a Context in one
 * branch and a view model or list in another. Nothing is cached between calls, so each click reads
 * the current state values and ref contents.
 */
package app.ui.callbacks

import com.lordazo.R

import app.roster.calendar.ShiftSection
import app.home.HomeCallbacks
import app.actions.CapturedAction
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.callbacks.CallbackHolder
import app.candidate.coroutines.FeedState
import app.candidate.coroutines.SortOrder as FeedSortOrder
import app.candidate.ui.ApplyDialogType
import app.claims.DocumentsDownloadContinuation
import app.claims.ManagerClaimsViewModel
import app.claims.ReceiptsDownloadContinuation
import app.compose.screens.updateDescriptionByLabel
import app.dashboard.viewmodel.ClaimState
import app.dashboard.viewmodel.SettingsUiState
import app.leave.LeaveAttachmentLoader
import app.leave.LeaveManagerViewModel
import app.navigation.NavigationClickAction
import app.navigation.routes.NavActionHandler
import app.navigation.routes.RouteNavigator
import app.navigation3.NavAction
import app.navigation3.NavigationActions
import app.roster.calendar.RosterActionHandler2
import app.roster.calendar.RosterViewModel
import app.roster.calendar.FendaZaAvailableAction
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.types.EmploymentType
import app.types.RequestStatus
import app.types.SortOrder
import candidate.home.HomeState
import com.lordazo.features.candidatecore.domain.model.JobSectionType
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.form.domain.model.Form
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.Description
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.lordazo.features.staffroster.domain.model.ViewShift
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// Shared click handler; [actionId] selects which captured action runs.
class UiActionLambda(
    val receiver: Any?,
    val payload: Any?,
    val extra: Any?,
    val actionId: Int
) : () -> Unit {
    /**
     * A cast throws ClassCastException when a slot holds the wrong class for the chosen branch.
     * Casts to generic types such as MutableState<Boolean> only check the outer class, so a wrong
     * type argument fails later, where the value is used. Any actionId other than 0 through 28
     * falls to the else branch.
     */
    override fun invoke() {
        when (actionId) {
            0 -> {
                val viewModel = receiver as StaffProfileViewModel
                val attachmentViewModel = payload as AttachmentViewModel
                val onNavigateImage = extra as NavigationActions
                // When attachmentState is null nothing happens. Otherwise the attachment is handed
                // to the other view model before navigating, so the image screen can read it once
                // it opens.
                viewModel.attachmentState.value?.let {
                    attachmentViewModel.setAttachment(it)
                    onNavigateImage.invoke()
                }
            }

            1 -> {
                val handler = receiver as NavActionHandler
                val followupForm = payload as Form.FormList
                val navigationRef = extra as Ref.ObjectRef<NavigationClickAction?>
                // The ref's element is read when clicked, not when the lambda is built, so the
                // last value stored in the ref is used, and that value may be null.
                handler.invoke(followupForm.id, navigationRef.element)
            }

            2 -> {
                val vm = receiver as ManagerClaimsViewModel
                val navigator = payload as RouteNavigator
                val tabState = extra as MutableState<UIState<List<Claim>>>
                // Only claims with isChecked set are passed on, and null tab data counts as an
                // empty list. Navigation to the pending route then happens whether or not any
                // claim was checked.
                vm.tabChangeCallback(tabState.value.data.orEmpty().filter { it.isChecked }, true)
                navigator(RequestStatus.PENDING.value)
            }

            3 -> {
                val existingProfile = receiver as StaffProfile
                val context = payload as Context
                val updateProfile = extra as (StaffProfile) -> Unit
                // A new FamilyDetails with only company set, taken from a string resource, is
                // added to a copy of the list, and the copy is written back onto the same profile
                // object.
                val updatedList = existingProfile.familyDetails.toMutableList()
                updatedList.add(
                    StaffProfile.FamilyDetails(
                        company = context.getString(R.string.add_family_mock_data)
                    )
                )
                existingProfile.familyDetails = updatedList
                // numberOfChildren is stored as text and goes through Int, so "2" becomes "3". A
                // value that is not a whole number makes toInt throw before updateProfile is
                // called.
                existingProfile.numberOfChildren = (existingProfile.numberOfChildren.toInt() + 1).toString()

                updateProfile.invoke(existingProfile)
            }

            4 -> {
                val vm = receiver as ManagerClaimsViewModel
                val context = payload as Context
                val store = extra as SessionStore

                // Two separate coroutines start on the main dispatcher, each with the same current
                // tab value and its own new IntRef counter. Neither waits for the other, so
                // receipts and documents downloads can finish in either order.
                vm.viewModelScope.launch(Dispatchers.Main,
                    block = ReceiptsDownloadContinuation(vm.currentTabState.value, vm, Ref.IntRef(), context, store))
                vm.viewModelScope.launch(Dispatchers.Main,
                    block = DocumentsDownloadContinuation(vm.currentTabState.value, vm, Ref.IntRef(), context, store))
            }

            5 -> {
                val context = receiver as Context
                val title = payload as MutableState<String?>
                val secondaryButtonEnabled = extra as MutableState<Boolean>
                // The enabled flag is flipped, not set, so repeated clicks switch it between true
                // and false while the title stays the same.
                title.value = context.getString(R.string.application_submitted_title)
                secondaryButtonEnabled.value = !secondaryButtonEnabled.value
            }

            6 -> {
                val state = receiver as SettingsUiState
                val updatePasswordCallback = payload as () -> Unit
                val viewModel = extra as ClaimState
                // A user without a password is sent to the update-password callback. Only users
                // who already have one go through the ClaimState navigation action.
                if (!state.hasPassword()) {
                    updatePasswordCallback.invoke()
                } else {
                    viewModel.navigationAction.invoke()
                }
            }

            7 -> {
                val claims = receiver as List<Assignment>
                val vm = payload as ClaimState
                val unassignToast = extra as () -> Unit

                // Exactly one assignment is selected and the sheet is closed. More than one shows
                // the toast instead, and an empty list does nothing.
                if (claims.size == 1) {
                    vm.selectAssignment(claims.first())
                    vm.setSheetVisible(false)
                }

                if (claims.size > 1) {
                    unassignToast.invoke()
                }
            }

            8 -> {
                val action = receiver as () -> Unit
                val navAction = payload as NavigationClickAction
                val showDialog = extra as MutableState<Boolean>
                // The action runs first and the dialog flag is read afterward. If the action sets
                // showDialog to true, navigation is skipped on this click.
                action.invoke()
                if (!showDialog.value) navAction.invoke()
            }

            9 -> {
                val onLeave = receiver as NavigationActions
                val applyLeave = payload as () -> Unit
                val leaveList = extra as MutableState<UIState<List<Leave?>?>>
                // A one-element array containing true is the same as hasError being true. An error
                // or empty or null data both lead to onLeave, and only error-free, non-empty data
                // reaches applyLeave.
                if (!booleanArrayOf(leaveList.value.hasError).contains(true)) {
                    if (leaveList.value.data.orEmpty().isEmpty()) {
                        onLeave.invoke()
                    } else {
                        applyLeave.invoke()
                    }
                } else {
                    onLeave.invoke()
                }

            }

            10 -> {
                val list = receiver as List<AvailabilityRequest>
                val availabilityCallback = payload as (List<AvailabilityRequest>) -> Unit
                val availabilityRequest = extra as AvailabilityRequest

                // The matching request is mutated in place, and the same objects are returned. The
                // original list therefore sees the toggle too. All entries sharing that id flip,
                // and the others keep their state.
                val updatedList = list.map { request ->
                    if (request.id == availabilityRequest.id) {
                        request.isExpanded = !request.isExpanded
                    }
                    request
                }

                availabilityCallback(updatedList)
            }

            11 -> {
                val attachment = receiver as MutableState<Attachment?>
                val onLaunch = payload as (Attachment) -> Unit
                val onError = extra as (Boolean, Any?) -> Unit
                // A null attachment does nothing. Otherwise checkAttachmentType receives both
                // callbacks and chooses between the error and launch paths.
                attachment.value?.let {
                    AttachmentFileUtils.checkAttachmentType(it, onError, onLaunch)
                }
            }

            12 -> {
                val action = receiver as () -> Unit
                val navAction = payload as (Boolean, Any?) -> Unit
                val showDialog = extra as MutableState<Boolean>

                // This is the reverse of branch 8: the action runs only while the dialog is
                // showing. Otherwise navAction gets false and null.
                if (showDialog.value) {
                    action.invoke()
                } else {
                    navAction.invoke(false, null)
                }
            }

            13 -> {
                val selectedShiftFilter = receiver as ShiftSection
                val shiftAvailabilityExpanded = payload as MutableState<Boolean>
                val selectedRequestFilter = extra as MutableState<Boolean>

                // SHIFT_AVAILABILITY toggles its own expansion flag. Every other section toggles
                // the request filter flag instead.
                if (selectedShiftFilter == ShiftSection.SHIFT_AVAILABILITY) {
                    shiftAvailabilityExpanded.value = !shiftAvailabilityExpanded.value
                } else {
                    selectedRequestFilter.value = !selectedRequestFilter.value
                }

            }

            14 -> {
                val onDismissRequest = receiver as () -> Unit
                val callbacks = payload as CallbackHolder
                val dialogType = extra as MutableState<ApplyDialogType?>

                // The dialog is always dismissed first. Exit navigation follows only for the two
                // exit dialog types, and a null type just dismisses.
                onDismissRequest()
                if (dialogType.value == ApplyDialogType.EXIT_CONFIRM || dialogType.value == ApplyDialogType.EXIT_DIALOG) {
                    callbacks.exitNavigation()
                }
            }

            15 -> {
                val handler = receiver as RosterActionHandler2
                val placeholderAction = payload as CapturedAction
                val remark = extra as MutableState<String>

                // Surrounding whitespace is removed before the check, so "  late  " is sent as
                // "late". A remark that is only spaces runs placeholderAction instead of the
                // handler.
                val trimmed = remark.value.trim()
                if (trimmed.isNotEmpty()) {
                    handler.invoke(trimmed)
                } else {
                    placeholderAction.invoke()
                }
            }

            16 -> {
                val context = receiver as Context
                val viewShift = payload as ViewShift
                val clickAction = extra as ClickActionHandler

                // The shift's site address is placed on the system clipboard as plain text under a
                // fixed label, and the copied message is then reported through clickAction.
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Job Site Address", viewShift.siteAddress)
                clipboard.setPrimaryClip(clip)
                clickAction.invoke(context.getString(R.string.copied_to_clipboard))
            }

            17 -> {
                val rosterScreenViewModel = receiver as RosterViewModel
                val availabilityItem = payload as FendaZaAvailable
                val selviLinRequester = extra as () -> Unit

                // The loader is set before launching so progress shows at once; launch does not
                // wait, so selviLinRequester runs before the swap action finishes.
                rosterScreenViewModel._fendaZaLoader.value = UIState(isLoading = true)
                rosterScreenViewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = FendaZaAvailableAction(
                        rosterScreenViewModel,
                        availabilityItem
                    )
                )
                selviLinRequester.invoke()
            }

            18 -> {
                val action = receiver as () -> Unit
                val viewModel = payload as JaldeLioViewModel
                val navAction = extra as NavAction
                // The action runs before the check, so navigation happens only if claimConfigState
                // is still null after the action.
                action.invoke()
                if (viewModel.claimConfigState.value == null) {
                    navAction.invoke()
                }
            }

            19 -> {
                val label = receiver as String
                val viewModel = payload as JaldeLioViewModel
                val description = extra as Description
                updateDescriptionByLabel(viewModel, description, label)
            }

            20 -> {
                val session = receiver as HomeState
                val navAction = payload as () -> Unit
                val callbacks = extra as CallbackHolder
                // Without a session the caller's navAction runs. With one, the holder's home
                // navigation is used.
                if (!session.hasSession) {
                    navAction.invoke()
                } else {
                    callbacks.homeNavigation()
                }
            }

            21 -> {
                val list = receiver as List<ApproverLevel>
                val approverCallback = payload as (List<ApproverLevel>) -> Unit
                val currentApprover = extra as ApproverLevel

                // This follows branch 10, but entries are matched by level. The same objects are
                // mutated in place, and all entries sharing the current approver's level toggle.
                val updatedList = list.map { request ->
                    if (request.level == currentApprover.level) {
                        request.isExpanded = !request.isExpanded
                    }
                    request
                }

                approverCallback(updatedList)
            }

            // Forwards payload as a Leave and extra as a String to the receiver callback, in that
            // order.
            22 -> {
                (receiver as (Leave, String) -> Unit).invoke(payload as Leave, extra as String)
            }

            23 -> {
                val feedState = receiver as FeedState
                val navAction = payload as () -> Unit
                val callbacks = extra as HomeCallbacks

                // While the feed is loading, the callbacks' navigationAction is used. Otherwise
                // navAction runs.
                if (!feedState.isLoading) {
                    navAction.invoke()
                } else {
                    callbacks.navigationAction.invoke()
                }
            }

            24 -> {
                val context = receiver as Context
                val job = payload as JobSectionType
                val callbacks = extra as HomeCallbacks
                // A filter is built from populate() and its job-type options are rewritten. When
                // job.type matches one of the four employment types, only the option whose text
                // equals that type, ignoring case, stays checked. For example, a PART_TIME job
                // unchecks CONTRACT, PERMANENT and FREELANCE. Because the when has no else, an
                // unmatched job.type leaves every option as populated.
                val currentJobTypeFilter =
                    CandidateSearchFilter.populate().copy().apply {
                        jobType = jobType.map { type ->
                            when (job.type) {
                                EmploymentType.PART_TIME.value -> type.isChecked = type.option.contentEquals(
                                    EmploymentType.PART_TIME.value,
                                    true
                                )

                                EmploymentType.CONTRACT.value -> type.isChecked = type.option.contentEquals(
                                    EmploymentType.CONTRACT.value,
                                    true
                                )

                                EmploymentType.PERMANENT.value -> type.isChecked = type.option.contentEquals(
                                    EmploymentType.PERMANENT.value,
                                    true
                                )

                                EmploymentType.FREELANCE.value -> type.isChecked = type.option.contentEquals(
                                    EmploymentType.FREELANCE.value,
                                    true
                                )
                            }
                            type
                        }
                    }

                // Passes the job's localized type name as the label, null for the second argument
                // and the prepared filter to the home callbacks.
                callbacks.i(
                    context.getString(job.localizedType),
                    null,
                    currentJobTypeFilter
                )
            }

            25 -> {
                val currentSorted = receiver as Map.Entry<FeedSortOrder, *>
                val context = payload as Context
                val callbacks = extra as HomeCallbacks
                val currentSortingFilter = CandidateSearchFilter.populate().copy().apply {
                    sort = sort.map { sortFilter ->
                        when (currentSorted.key) {
                            // Only POPULAR selects the POPULARITY option. Any other sort key
                            // checks the NEWEST option, and every non-matching option is
                            // unchecked.
                            FeedSortOrder.POPULAR -> sortFilter.isChecked = sortFilter.option.contentEquals(
                                SortOrder.POPULARITY.value,
                                true
                            )

                            else -> sortFilter.isChecked = sortFilter.option.contentEquals(
                                SortOrder.NEWEST.value,
                                true
                            )
                        }
                        sortFilter
                    }
                }

                // The label follows the same split as the filter above, so the shown text and the
                // checked sort option always agree.
                val currentSortedStr = when (currentSorted.key) {
                    FeedSortOrder.POPULAR -> context.getString(R.string.text_popular)
                    else -> context.getString(R.string.text_recent)
                }

                callbacks.i(currentSortedStr, null, currentSortingFilter)
            }

            26 -> {
                val onYearSelected = receiver as (LocalDate) -> Unit
                val selectedYear = payload as MutableState<LocalDate>
                val selectedMonth = extra as MutableState<LocalDate>

                // The year comes from selectedYear and the month from selectedMonth, with the day
                // fixed at 1. For example, a year value in 2023 and a month value in March give
                // the first of March 2023, whatever days the two states hold.
                val newDate = LocalDate.of(selectedYear.value.year, selectedMonth.value.monthValue, 1)
                onYearSelected.invoke(newDate)
            }

            27 -> {
                val viewModel = receiver as LeaveManagerViewModel
                val context = payload as Context
                val sessionStore = extra as SessionStore

                // One coroutine on the main dispatcher gets the current peers snapshot and a new
                // IntRef counter. Nothing here waits for it to finish.
                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = LeaveAttachmentLoader(
                        viewModel.peersState.value,
                        viewModel, Ref.IntRef(), context, sessionStore
                    )
                )
            }

            28 -> {
                val vm = receiver as LeaveManagerViewModel
                val tabState = payload as UIState<List<Leave>>
                val navigator = extra as RouteNavigator

                // Only checked leaves are passed to peersSource, and null data counts as empty.
                // Navigation to the pending route follows at once, even with nothing checked.
                vm.peersSource.invoke(
                    tabState.data.orEmpty().filter { it.isChecked }
                )
                navigator(RequestStatus.PENDING.value)
            }

            else -> {
                val onConfirm = receiver as () -> Unit
                val claim = payload as Claim?
                val viewModel = extra as JaldeLioViewModel
                // onConfirm always runs first. The claim is submitted only when payload is
                // non-null.
                onConfirm.invoke()
                claim?.let { claim ->
                    viewModel.submitClaim(claim)
                }
            }
        }
    }
}
