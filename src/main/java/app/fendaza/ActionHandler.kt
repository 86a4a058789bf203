/*
 * Packs up to five captured values and a branch number into one object that can be called with two
 * arguments, so that a single class can stand in for many screen-drawing and event callbacks. Each
 * constructor fills the five slots. Some constructors fix the kind themselves and others take it
 * from the caller. Later, invoke switches on kind, casts the stored values back to the types that
 * branch expects, and forwards them. Most branches treat the first call argument as the Composer,
 * while kinds 7 and 9 handle an address pick and a chat error instead. The fields are set once and
 * never reassigned, so each instance keeps one behaviour for its whole life.
 */
package app.fendaza

import android.content.Context
import app.actions.DispatchingLambda
import app.attachment.AttachmentController
import app.attachment.SessionStore
import app.attachments2.AttachmentsViewModel
import app.attachments2.ChatActionHandler
import app.attachments2.ProfileState
import app.callback.ChatCallbackHolder
import app.candidate.jobs.ScreenState
import app.chat.ChatRequestActions
import app.chat.ChatScreenDependencies
import app.chat.MemberPickerDialog
import app.chatbot.ChatBotScreen
import app.compose.ComposeUtils
import app.compose.Composer
import app.compose.MutableState
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineScope
import app.coroutines.scope.CoroutineScopeHolder
import app.dialogs.ErrorDialogs
import app.exec.AppScreens
import app.footer.FooterConfig
import app.camera.support.ObjectHolder
import app.home.ui.HomeScreen
import app.home.ui.ConfirmDialog
import app.home.ui.ProfileScreen
import app.leave.LeaveAction
import app.leave.LeaveManagerViewModel
import app.logging.AppHelpers
import app.navigation3.NavigationActions as NavRouteAction
import app.navigation2.RouteCallback
import app.navigation3.NavAction
import app.navigation3.NavigateAction2
import app.preferences.PreferencesEditor
import app.roster.RosterViewModel
import app.runtime.DataHolder
import androidx.compose.material.ScaffoldState
import app.clockin.actions.StaffViewModel
import app.valdadex.ui.ValdaDexViewModel
import app.support2.UiUtils
import app.theme.ObjectHolderRef
import app.timesheet.actions.TimesheetCallback
import app.theme.TimesheetCard
import app.timesheet.state.TimesheetCardState
import app.timesheet.ui3.RatingScreenHost
import app.ui.calendar.WalletUiHelpers
import app.ui.util2.ComposeAndroidUtils
import app.util2.CommonComposables
import app.viewmodel.ApplicationViewModelHolder
import app.wallet.MyWalletScreen
import candidate.form.AddressAutocompleteJob
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import location.GeocodeResult
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Two-argument callback whose target is chosen by [kind]; the captured values are kept in
 * [first], [second], [third], [fourth] and [last].
 */
class ActionHandler : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Any value without its own branch, negative ones included, runs
     * the final else branch.
     */
    @JvmField val kind: Int
    /**
     * The five value slots have no fixed meaning; each branch decides the type of each slot, so
     * the same field may be a ScaffoldState in one kind and a String or function in another. A
     * constructor must store values where the branch for its kind reads them, or the cast in
     * invoke throws ClassCastException.
     */
    @JvmField val second: Any?
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val last: Any?

    constructor(modifier: Modifier, context: Context, primaryText: String, secondaryText: String, footerConfig: FooterConfig, changed: Int) {
        // Fixes kind 13, whose branch reads second as the Modifier and first as the Context, so
        // the swapped storage order here matches that branch.
        kind = 13
        second = modifier
        first = context
        third = primaryText
        fourth = secondaryText
        last = footerConfig
    }

    /**
     * Every branch returns Unit. For composable branches p1 must be the Composer and p2 is not
     * read, while kinds 7 and 9 take event data from both arguments. A stored value whose runtime
     * type differs from the cast fails only here at call time, not at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // The flags value handed to each callee is a constant chosen per branch, so it is
                // the same on every call of that instance.
                FendaZaScreen(
                    first as Context,
                    second as ScaffoldState,
                    third as CoroutineScope,
                    fourth as FendaZaUiState,
                    last as FendaZaActions,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(36865)
                )
                return Unit
            }
            1 -> {
                ComposeAndroidUtils.LeaveCalendar(
                    first as SessionStore,
                    second as UIState,
                    third as LeaveManagerViewModel,
                    fourth as Function0<*>,
                    last as LeaveAction,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(585)
                )
                return Unit
            }
            2 -> {
                // The callee's argument order differs from slot order: third, the text, comes
                // first, matching where the kind 2 constructor stores it.
                ConfirmDialog(
                    third as String,
                    first as Context,
                    second as ScaffoldState,
                    fourth as ScreenState,
                    last as AttachmentController,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(36865)
                )
                return Unit
            }
            3 -> {
                // HomeScreen takes second before first; slot first holds the StaffViewModel placed
                // there by the kind 3 constructor.
                HomeScreen(
                    second as ScaffoldState,
                    first as StaffViewModel,
                    third as RouteCallback,
                    fourth as Function0<Unit>,
                    last as NavAction,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(513)
                )
                return Unit
            }
            4 -> {
                ComposeAndroidUtils.ShowOptionDialog(
                    first as Context,
                    third as androidx.lifecycle.y_2,
                    second as ScaffoldState,
                    fourth as ObjectHolderRef,
                    last as ApplicationViewModelHolder,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(36865)
                )
                return Unit
            }
            5 -> {
                ProfileScreen(
                    first as Context,
                    third as CoroutineScope,
                    second as ScaffoldState,
                    fourth as ProfileState,
                    last as AttachmentsViewModel,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(36865)
                )
                return Unit
            }
            6 -> {
                AppScreens.SearchScreen(
                    first as String,
                    second as ScaffoldState,
                    third as androidx.lifecycle.y_2,
                    fourth as ObjectHolder,
                    last as DataHolder,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(36865)
                )
                return Unit
            }
            7 -> {
                // Handles an address-field change. Here p1 is the text, and p2 is either null for
                // typed text or the position of a chosen suggestion in the list held by
                // suggestions. The profile is changed in place before onProfileChange runs, so the
                // callback receives the same instance carrying the new address.
                val profile = first as CandidateProfile
                val onProfileChange = second as ChatActionHandler
                val scope = third as CoroutineScopeHolder
                val suggestions = fourth as MutableState<*>
                val lookupState = last as MutableState<*>
                val item = p1 as String
                val index = p2 as Int?
                profile.mailingAddress1 = item
                // A picked suggestion also carries the zip code
                if (index != null) {
                    // Precondition: index must lie inside the list currently held by suggestions,
                    // and that element must be a GeocodeResult, or the access or cast throws. A
                    // null postal code is stored as an empty string, so picking an entry that has
                    // no postal code clears zipCode.
                    val zip = ((suggestions.value as List<*>)[index] as GeocodeResult).postalCode
                    profile.zipCode = zip ?: ""
                }
                onProfileChange.invoke(profile)
                // Typed text without a picked suggestion starts a new lookup
                if (index == null && item.trim().isNotEmpty()) {
                    // For example, p1 "  12" with p2 null trims to "12" and starts
                    // AddressAutocompleteJob with the profile, the text and both states, while p1
                    // "   " trims to nothing and starts no job. A picked suggestion never starts a
                    // lookup.
                    CoroutineLauncher.launch(scope, null, null, AddressAutocompleteJob(profile, item, suggestions, lookupState, null), 3)
                }
                return Unit
            }
            9 -> {
                // In this branch p1 is an error code and p2 an attempt count. The error dialog is
                // shown on every call, before the attempt check, so it appears even when the block
                // is also applied.
                val context = first as Context
                val onDismiss = second as Function0<*>
                val chatRequestActions = third as ChatRequestActions
                val onBlocked = fourth as ChatBlockedCallback
                val dialogState = last as MutableState<*>
                val errorCode = p1 as Int
                val attempts = p2 as Int
                ErrorDialogs.showError(errorCode, dialogState, context, onDismiss)
                // After more than two attempts the chat block interval is stored
                if (attempts > 2) {
                    // For example, attempts 3 writes 300 under "chatBlockTimeInterval" and then
                    // calls onBlocked, while attempts 2 only shows the error. The edit is applied
                    // before onBlocked runs.
                    val editor = chatRequestActions.chatPreferences.sharedPreferences.edit() as PreferencesEditor
                    editor.putInt("chatBlockTimeInterval", 300)
                    editor.apply()
                    onBlocked.invoke()
                }
                return Unit
            }
            10 -> {
                MemberPickerDialog.showDialog(
                    first as String,
                    second as ArrayList<*>,
                    third as Function0<*>,
                    fourth as DispatchingLambda,
                    last as Function1<*, *>,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(200193)
                )
                return Unit
            }
            11 -> {
                AppHelpers.RosterCameraScreen(
                    first as Context,
                    second as ScaffoldState,
                    third as RosterViewModel,
                    fourth as NavRouteAction,
                    last as NavRouteAction,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(521)
                )
                return Unit
            }
            12 -> {
                ChatBotScreen.ChatBotContent(
                    first as String,
                    second as String,
                    third as SessionStore,
                    fourth as com.google.common.util.concurrent.KindedValue,
                    last as AttachmentController,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(36865)
                )
                return Unit
            }
            13 -> {
                CommonComposables.showActionFooter(
                    second as Modifier,
                    first as Context,
                    third as String,
                    fourth as String,
                    last as FooterConfig,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(24647)
                )
                return Unit
            }
            14 -> {
                UiUtils.ConfirmButtons(
                    first as Modifier,
                    second as String,
                    third as String,
                    fourth as Function0<*>,
                    last as Function0<*>,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(1)
                )
                return Unit
            }
            15 -> {
                RatingScreenHost(
                    first as Timesheet.TimesheetRating,
                    second as Function0<*>,
                    third as Function1<*, *>,
                    fourth as Function3<*, *, *, *>,
                    last as Function0<*>,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(200129)
                )
                return Unit
            }
            16 -> {
                TimesheetCard(
                    first as Timesheet,
                    second as TimesheetCallback,
                    third as TimesheetCallback,
                    fourth as TimesheetCardState,
                    last as Function1<*, *>,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(65)
                )
                return Unit
            }
            17 -> {
                // Reads first as the view model and second as the ScaffoldState, matching the slot
                // order used by the fixed kind 17 constructor.
                MyWalletScreen(
                    second as ScaffoldState,
                    first as ValdaDexViewModel,
                    third as NavigateAction2,
                    fourth as Function0<Unit>,
                    last as NavigateAction2,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(513)
                )
                return Unit
            }
            else -> {
                // Kind is never range-checked, so any unlisted value reaches this screen with
                // whatever the slots hold, and the casts decide whether the call succeeds.
                WalletUiHelpers.TransactionDetailScreen(
                    first as Context,
                    second as ScaffoldState,
                    third as ValdaDexViewModel,
                    fourth as NavigateAction2,
                    last as NavigateAction2,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(521)
                )
                return Unit
            }
        }
    }

    /**
     * General constructor with a caller-chosen kind. It puts context in first and the
     * ScaffoldState in second, which fits branches that read those slots that way, such as 0, 2,
     * 4, 5, 11 and the else branch. The other slots are stored untyped and are checked only by the
     * casts in invoke.
     */
    constructor(context: Context, third: Any?, screenContext: ScaffoldState, fourth: Any?, last: Any?, changed: Int, kind: Int) {
        this.kind = kind
        first = context
        this.third = third
        second = screenContext
        this.fourth = fourth
        this.last = last
    }

    constructor(
        context: Context,
        screenContext: ScaffoldState,
        walletViewModel: ValdaDexViewModel,
        navigateAction: NavigateAction2,
        composeState: Function0<Unit>,
        backAction: NavigateAction2,
        changed: Int
    ) {
        // Fixes kind 17. The view model goes in first and the ScaffoldState in second, reversing
        // the parameter order, because the kind 17 branch reads them that way.
        kind = 17
        second = screenContext
        first = walletViewModel
        third = navigateAction
        fourth = composeState
        last = backAction
    }

    constructor(
        scaffoldHost: Any?,
        profileVm: Any?,
        chatViewModel: Any?,
        profileStateHolder: Any?,
        navigator: Any?,
        changed: Int,
        kind: Int
    ) {
        // Stores the values purely by position with no type checks. The parameter names bind no
        // meaning, since each kind's branch decides how the slots are cast.
        this.kind = kind
        this.first = scaffoldHost
        this.second = profileVm
        this.third = chatViewModel
        this.fourth = profileStateHolder
        this.last = navigator
    }

    constructor(
        ignored: Any?,
        first: Any?,
        second: Any?,
        third: ChatCallbackHolder,
        fourth: ChatCallbackHolder,
        last: ChatCallbackHolder,
        changed: Int,
        kind: Int
    ) {
        // The first parameter is not stored. The next five are stored by position, and the last
        // three are typed as ChatCallbackHolder at construction.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.last = last
    }

    constructor(first: Any?, callbackHolder: ChatCallbackHolder, third: Any?, fourth: Any?, state: MutableState<*>, kind: Int) {
        // The callback holder is placed in second and the state in last; kinds 7 and 9 both expect
        // a MutableState in the last slot.
        this.kind = kind
        this.first = first
        second = callbackHolder
        this.third = third
        this.fourth = fourth
        last = state
    }

    constructor(text: String, context: Context, screenContext: ScaffoldState, screenState: ScreenState, attachmentController: AttachmentController, changed: Int) {
        // Fixes kind 2. The text goes to third because the kind 2 branch passes third as the first
        // argument to ConfirmDialog.
        kind = 2
        third = text
        first = context
        second = screenContext
        fourth = screenState
        last = attachmentController
    }

    constructor(
        screenContext: ScaffoldState,
        lifecycleComponent: androidx.lifecycle.y_2,
        staffViewModel: StaffViewModel,
        routeCallback: RouteCallback,
        composeState: Function0<Unit>,
        navAction: NavAction,
        changed: Int
    ) {
        // Fixes kind 3. The StaffViewModel is stored in first and the ScaffoldState in second,
        // matching how the kind 3 branch reads those slots.
        kind = 3
        second = screenContext
        first = staffViewModel
        third = routeCallback
        fourth = composeState
        last = navAction
    }
}
