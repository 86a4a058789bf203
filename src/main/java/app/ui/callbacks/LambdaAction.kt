/*
 * Bundles many unrelated UI callbacks into one Function1 class. The kind given at construction
 * picks a branch, owner and target carry the objects captured for that branch, and the invoke
 * argument is the value the UI reports. Each branch casts its inputs to the types it needs and
 * hands the work to view models, state holders, lifecycles or lazy lists. The nine branches that
 * register a lifecycle observer return a LifecycleDisposable, and every other branch returns Unit.
 * Kind 4 and the fallback branch wrap another LambdaAction, so actions can be chained.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import app.claims.ClaimsStartObserver
import app.claims.ManagerClaimsViewModel
import app.compose.lambda.ListItemInvoker
import app.compose.screens.ResetStateCoroutine
import app.compose.screens.updateDescriptionByLabel
import app.dashboard.viewmodel.ClaimState
import app.dashboard.viewmodel.SettingsStartObserver
import app.home.HomeStartObserver
import app.home.HomeViewModel
import app.home.ListItemRenderer
import app.leave.LeaveManagerViewModel
import app.listing.ShiftSelectHandler
import app.map.LifecycleDisposable
import app.map.MapViewLifecycleObserver
import app.navigation.routes.RouteNavigator
import app.navigation2.RouteCallback
import app.roster.calendar.RosterRefreshObserver
import app.roster.calendar.StaffRosterViewModel
import app.jaldelio.viewmodel.ClaimFormStartObserver
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.timesheet.ui2.PelviVanViewModel
import app.types.ApprovalFilter2
import app.types.RequestStatus
import app.ui.dialog.DateTimeUtils
import app.util3.CallbackHolder
import app.util3.CandidateHomeStartObserver
import app.candidate.coroutines.CandidateHomeViewModel
import candidate.home.HomeState
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.staffcore.domain.model.Description
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.features.staffroster.domain.model.OpenShift
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.lordazo.features.staffroster.domain.model.ViewShift
import androidx.lifecycle.Lifecycle as BaseHolder
import com.canhub.cropper.CropImageView.CropResult as PickResult
import com.google.android.gms.maps.MapView as PelviVanCallbacks
import com.lordazo.features.core.domain.model.Shift as EventViewItem
import com.lordazo.features.staffcore.domain.model.Assignment as ShiftTimeLocationItem
import kotlinx.coroutines.Job as CancelableHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import manager.dashboard.DashboardStartObserver
import manager.dashboard.ManagerDashboardViewModel
import manager.dashboard.UploadProfilePicCoroutine
import java.time.LocalDate

/**
 * Shared callback whose behaviour is selected by [kind]; [owner] and [target]
 * hold the values captured for that kind.
 */
class LambdaAction(
    val kind: Int,
    val owner: Any?,
    val target: Any?
) : Function1<Any?, Any?> {

    // Same as the primary constructor, with owner and target given in reverse order.
    constructor(kind: Int, target: Any?, owner: Any?, swapped: Boolean) : this(kind, owner, target)

    /**
     * The expected type of selected, owner and target depends on kind. A value of the wrong type
     * throws ClassCastException at its cast.
     */
    override fun invoke(selected: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = owner as StaffProfileViewModel
                val context = target as Context
                viewModel.loadCountryDetails(context, selected as String)
                return Unit
            }
            1 -> {
                val viewModel = owner as StaffProfileViewModel
                val staffProfile = target as StaffProfile
                // The chosen attachments replace the profile's list in place before that same
                // profile is handed to assignmentDelayer.
                staffProfile.attachments = selected as List<Attachment>
                viewModel.assignmentDelayer.invoke(staffProfile)
                return Unit
            }
            2 -> {
                val viewModel = owner as ManagerClaimsViewModel
                val approvalsState =
                    (target as MutableState<UIState<List<Claim>?>?>).value
                val checked = selected as Boolean
                // !! throws when the state holds no UIState. Null data is treated as an empty
                // list, so the listener then receives an empty list.
                val claims = approvalsState!!.data ?: emptyList()

                // map keeps every claim, but only those whose managerStatus equals the PENDING
                // value get the new flag. For example, with checked true, a pending claim and a
                // non-pending claim give the pending one checked and leave the other as it was.
                val updatedClaims = claims.map { claim ->
                    if (claim.managerStatus == RequestStatus.PENDING.value) {
                        claim.isChecked = checked
                    }
                    claim
                }

                // The listener receives the same claim objects, already mutated.
                viewModel.pendingClaimsListener.invoke(updatedClaims)
                return Unit
            }
            3 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val viewModel = target as ManagerClaimsViewModel

                // The returned disposable holds the owner's lifecycle and the observer together
                // so they can be detached as a pair.
                val observer = ClaimsStartObserver(viewModel)

                // The observer is added before the disposable is built, so it is already
                // registered when the caller gets the return value.
                lifecycleOwner.lifecycle.addObserver(observer)

                return LifecycleDisposable(lifecycleOwner.lifecycle, observer, 0)
            }
            4 -> {
                // Chains two actions: the wrapped LambdaAction runs first with the Boolean, then
                // the plain callback runs, always in that order.
                val previousOnNavigate = owner as LambdaAction
                val callback = target as () -> Unit

                previousOnNavigate.invoke(selected as Boolean)
                callback()
                return Unit
            }
            5 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val claimsHolder = target as ClaimState

                val observer = SettingsStartObserver(claimsHolder)
                // Kinds 5, 6, 9, 13, 16 and 24 repeat the kind 3 sequence of registering and then
                // returning, each with its own observer type.
                lifecycleOwner.lifecycle.addObserver(observer)

                return LifecycleDisposable(lifecycleOwner.lifecycle, observer, 0)
            }
            6 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val viewModel = target as StaffRosterViewModel

                val observer = RosterRefreshObserver(viewModel)
                lifecycleOwner.lifecycle.addObserver(observer)

                return LifecycleDisposable(lifecycleOwner.lifecycle, observer, 0)
            }
            7 -> {
                val vm = owner as StaffRosterViewModel
                val index = selected as Int
                val selectedDateIndex = target as MutableIntState
                selectedDateIndex.intValue = index
                // Picking a date collapses an expanded calendar. A collapsed calendar is left
                // alone, because the toggle would expand it.
                if (vm.isCalendarExpanded.value) {
                    vm.onCalendarExpandedToggle.invoke()
                }
                return Unit
            }
            8 -> {
                val context = target as Context
                val viewModel = owner as ManagerDashboardViewModel
                val pickerResult = selected as PickResult

                // Only a successful crop that has a content URI is read. Any other result does
                // nothing.
                if (pickerResult.isSuccessful) {
                    val uri = pickerResult.uriContent
                    if (uri != null) {
                        // A null resolver or stream gives a null bitmap. use closes the stream
                        // once decoding ends.
                        val inputStream = context.contentResolver?.openInputStream(uri)
                        val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
                        // selectItem receives the bitmap even when decoding failed and it is null.
                        viewModel.selectItem.invoke(bitmap)
                        // Only a decoded bitmap starts the upload. The action state is set to
                        // UIState(true) first, then the upload runs on the main dispatcher in
                        // viewModelScope, so it is cancelled when the view model is cleared.
                        bitmap?.let {
                            viewModel.claimsActionState = UIState(true)
                            viewModel.viewModelScope.launch(
                                Dispatchers.Main,
                                block = { UploadProfilePicCoroutine(viewModel).invoke() }
                            )
                        }
                    }
                }
                return Unit
            }
            9 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val viewModel = target as ManagerDashboardViewModel
                val eventHandler = DashboardStartObserver(viewModel)
                lifecycleOwner.lifecycle.addObserver(eventHandler)
                return LifecycleDisposable(lifecycleOwner.lifecycle, eventHandler, 0)
            }
            10 -> {
                val viewModel = owner as ManagerClaimsViewModel
                val status = target as RouteNavigator
                val claim = selected as Claim
                // The single claim is wrapped in a list and passed with true. Navigation with the
                // PENDING status value follows only after that call returns.
                viewModel.rejectedClaims.invoke(listOf(claim), true)
                status.invoke(RequestStatus.PENDING.value)
                return Unit
            }
            11 -> {
                val viewModel = owner as LeaveManagerViewModel
                val status = target as RouteNavigator
                val leave = selected as Leave
                // Follows the same order as kind 10 for one leave request: it hands the request to
                // the view model, then navigates.
                viewModel.peersSource.invoke(listOf(leave))
                status.invoke(RequestStatus.PENDING.value)
                return Unit
            }
            12 -> {
                val viewModel = owner as PelviVanViewModel
                val route = target as RouteNavigator
                val timesheet = selected as TimesheetByAssociate
                // Follows the same order for a timesheet: it stores the selection first, then
                // routes with the PENDING value.
                viewModel.onSelectedAssociateChanged.invoke(timesheet)
                route.invoke(RequestStatus.PENDING.value)
                return Unit
            }
            13 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val homeViewModel = target as HomeViewModel

                val eventHandler = HomeStartObserver(homeViewModel)
                lifecycleOwner.lifecycle.addObserver(eventHandler)

                return LifecycleDisposable(lifecycleOwner.lifecycle, eventHandler, 0)
            }
            14 -> {
                val items = owner as List<ShiftTimeLocationItem>
                val vm = target as SessionStore
                val listScope = selected as LazyListScope
                // Emits one lazy item per assignment. With a null key, items are identified by
                // position, so item state follows the index rather than the assignment.
                listScope.items(
                    items.size,
                    key = null,
                    contentType = ListItemInvoker(5, items),
                    itemContent = { item ->
                        with(ListItemRenderer(items, vm, 0)) { Render(item) }
                    }
                )
                return Unit
            }
            15 -> {
                val claimsView = owner as ShiftSelectionCallbacks
                val vm = target as FendaZaAvailable
                val shift = selected as OpenShift

                // The open shift is converted and stored as the selected shift before the swap
                // callback fires with target, so the selection is already set when the callback
                // runs.
                val viewShift: ViewShift = shift.toViewShift()
                (claimsView.rosterViewModel as StaffRosterViewModel).selectedShift = viewShift
                (claimsView.swapCallback as RouteCallback).invoke(vm)
                return Unit
            }
            16 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val jaldeLioViewModel = target as JaldeLioViewModel

                val eventHandler = ClaimFormStartObserver(jaldeLioViewModel)
                lifecycleOwner.lifecycle.addObserver(eventHandler)

                return LifecycleDisposable(lifecycleOwner.lifecycle, eventHandler, 0)
            }
            17 -> {
                val viewModel = owner as JaldeLioViewModel
                val onBack = target as RouteCallback
                val claimInfo = selected as Claim

                // The claim becomes the data of a fresh UI state before onBack is called with
                // true.
                viewModel.entitlementsUiState.value = UIState(data = claimInfo)
                onBack(true)
                return Unit
            }
            18 -> {
                val callbacks = owner as PelviVanCallbacks
                // Unlike the other observer kinds, target here is a Lifecycle itself rather than a
                // LifecycleOwner.
                val viewModel = target as BaseHolder
                val eventHandler = MapViewLifecycleObserver(callbacks)
                viewModel.addObserver(eventHandler)
                return LifecycleDisposable(viewModel, eventHandler, 0)
            }
            19 -> {
                val viewModel = owner as BaseHolder
                val observer = target as LifecycleEventObserver
                // Attaches whatever observer the caller built and returns a disposable for that
                // same lifecycle and observer.
                viewModel.addObserver(observer)
                return LifecycleDisposable(viewModel, observer, 0)
            }
            20 -> {
                val viewModel = owner as JaldeLioViewModel
                val onTapCallback = target as () -> Unit
                val selectedDate = selected as LocalDate
                // Formats the picked date as two-digit day, two-digit month and four-digit year,
                // separated by slashes.
                val formatDateOrToday = DateTimeUtils.formatDateOrToday(
                    date = selectedDate,
                    pattern = "dd/MM/yyyy"
                )
                // The formatted date is handed over before loadAssignments runs, and the tap
                // callback is called last.
                viewModel.claimDateHandler.invoke(formatDateOrToday)
                viewModel.loadAssignments()
                onTapCallback.invoke()
                return Unit
            }
            21 -> {
                val viewModel = owner as JaldeLioViewModel
                val description = target as Description
                updateDescriptionByLabel(viewModel, description, selected as String)
                return Unit
            }
            22 -> {
                val vm = owner as JaldeLioViewModel
                val scopeHolder = target as CoroutineScope
                val input = selected as String

                // Empty input becomes "0" and every comma becomes a dot. For example, "12,5"
                // becomes "12.5", while "1,234,5" becomes "1.234.5".
                val sanitizedInput = if (input.isEmpty()) {
                    "0"
                } else if (input.contains(',')) {
                    input.replace(',', '.')
                } else {
                    input
                }

                // The cleaned amount is divided by the exchange rate and formatted to two
                // decimals. For example, "12.5" with a rate of 2 gives "6.25". Any exception, such
                // as parsing "1.234.5", falls back to "0".
                val convertedAmount = try {
                    val amount = sanitizedInput.toDouble()/vm.getExchangeRate().toDouble()
                    String.format("%.2f", amount)
                } catch (ignored: Exception) {
                    "0"
                }

                // searchQueryHandler gets the converted value while amountHandler gets the
                // cleaned, unconverted input. After both, the reset coroutine is launched in the
                // given scope.
                vm.searchQueryHandler.invoke(convertedAmount)
                vm.amountHandler.invoke(sanitizedInput)
                scopeHolder.launch(
                    block = ResetStateCoroutine(vm, null) as suspend CoroutineScope.() -> Unit
                )

                return Unit
            }
            23 -> {
                val items = owner as List<EventViewItem>
                val vm = target as ShiftSelectHandler
                val listScope = selected as LazyListScope
                // Works like kind 14 for shifts, with ListItemInvoker built from 8 and the
                // renderer given 1.
                listScope.items(
                    items.size,
                    key = null,
                    contentType = ListItemInvoker(8, items),
                    itemContent = { item ->
                        with(ListItemRenderer(items, vm, 1)) { Render(item) }
                    }
                )
                return Unit
            }
            24 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val viewModel = target as CallbackHolder
                val eventHandler = CandidateHomeStartObserver(viewModel)
                lifecycleOwner.lifecycle.addObserver(eventHandler)
                return LifecycleDisposable(lifecycleOwner.lifecycle, eventHandler, 0)
            }
            25 -> {
                val handle = owner as CancelableHandle?
                val debounceMutableTicker = target as MutableIntState
                val result = selected as Int
                // The ticker is updated before any pending job is cancelled. A null job means
                // there is nothing to cancel.
                debounceMutableTicker.intValue = result
                if (handle != null) {
                    handle.cancel()
                }
                return Unit
            }
            26 -> {
                val uiState = owner as HomeState
                val viewModel = target as CallbackHolder
                val query = selected as String
                // Copies the recent searches into a mutable list. When there are more than two,
                // the last one is dropped before the query goes in front, so [a, b, c] with d
                // gives [d, a, b]. A list of two or fewer grows by one, and a repeated query is
                // added again.
                val updatedSearches =
                    uiState.recentSearches.asIterable().toMutableList()
                if (updatedSearches.size > 2) {
                    updatedSearches.removeAt(updatedSearches.size - 1)
                }
                updatedSearches.add(0, query)
                (viewModel.delegate as CandidateHomeViewModel).recentSearchesListener.invoke(updatedSearches)
                // The search runs with the query and a copy of a freshly populated filter, after
                // the recent searches have been updated.
                viewModel.searchCandidates(query, true, null, CandidateSearchFilter.populate().copy())
                return Unit
            }
            27 -> {
                val context = target as Context
                val state = owner as MutableIntState
                val str = selected as String

                var index = -1

                // Compares str, ignoring case, with each filter's localized label in entry order,
                // and the first match wins. If str equals the third entry's label, the state
                // becomes 2. With no match, the state becomes 0.
                for (i in ApprovalFilter2.entries.indices) {
                    val filter = ApprovalFilter2.entries[i]
                    val label = context.getString(filter.translationResource)
                    if (label.equals(str, true)) {
                        index = i
                        break
                    }
                }

                state.intValue = if (index != -1) index else 0
                return Unit
            }
            28 -> {
                val viewModel = owner as FendaZa.RequestDetails?
                val view = target as (FendaZa.RequestDetails) -> Unit

                // !! throws when owner is null. Otherwise the checked flag flips in place and the
                // same object goes to the callback.
                viewModel!!.isChecked = !viewModel.isChecked
                view.invoke(viewModel)
                return Unit
            }
            else -> {
                val viewModel = owner as LambdaAction
                val input = target as MutableState<String>
                // Whitespace-only input is ignored. Otherwise the untrimmed value is forwarded to
                // the wrapped action.
                if (input.value.trim().toString().isNotEmpty()) {
                    viewModel.invoke(input.value)
                }
                return Unit
            }
        }
    }
}
