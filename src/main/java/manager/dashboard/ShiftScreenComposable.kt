/*
 * Renders six different Compose screens through one two-argument function object. Each constructor
 * fixes variant to a value from 0 to 5 and fills the shared fields, and invoke runs the matching
 * branch every time Compose calls it with a composer and change flags. Each branch first offers
 * Compose the chance to skip, then lays out one or more UIState-driven sections through
 * ik.AppCalls.uiStateContent; variants 2, 3 and 4 also add an error container whose flags and
 * message are merged from several UIState holders. Overlays come last, in a fixed order, each
 * drawn only while its own state value is true, most inside startReplaceGroup/endReplaceGroup
 * pairs with their own keys. Fields are typed Any? or MutableState<Any?> because the same slot
 * holds different kinds of object per variant, so each constructor argument must have the type its
 * branch casts it back to, or the unchecked cast throws during composition.
 */
package manager.dashboard

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.content.Context
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.Associate
import com.lordazo.features.quararix.domain.model.ManagerAssociates
import com.lordazo.features.staffcore.domain.model.Assignment
import g0.B0
import java.time.LocalDate
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.lazy.LazyListState

// Composable content shared by several screens; [variant] selects the screen, and what each field holds depends on it.
class ShiftScreenComposable : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke: 3 calls reportsContent, 4 calls attachmentsContent, and 0, 1
     * and 2 run inline. Any other value runs the else branch. Each constructor writes one fixed
     * value and none writes anything above 5, so only the constructor that sets 5 reaches the else
     * branch.
     */
    @JvmField val variant: Int
    /**
     * Variant 3 casts it to the host used by the top bar and the error container, and variant 0 to
     * the model its refresh callback is built from. Variant 1 casts it to the UIState of its only
     * section, variant 2 to the screen model, variant 4 to the screen state whose d, e, f and g
     * members it reads, and variant 5 to the shifts model.
     */
    @JvmField val screen: Any?
    @JvmField val model: Any?
    @JvmField val onDismiss: Function0<Unit>
    /**
     * Variants 2 and 3 read the current role from its b() and the role list from its k(). Variants
     * 1 and 4 cast it to d.h_2 and pass it to lk.ListCalls.i, variant 5 hands it to
     * F.ScreenWidgets.a, and variant 0 forwards it.
     */
    @JvmField val session: Any?
    @JvmField val onClose: Function0<Unit>
    /**
     * A plain callback in every variant but 2, which stores a List here and only forwards it to
     * its body lambda.
     */
    @JvmField val action: Any?
    @JvmField val navigator: Any?
    @JvmField val onConfirm: Any?
    @JvmField val mainState: androidx.compose.runtime.MutableState<Any?>
    @JvmField val listState: Any?
    @JvmField val messageState: androidx.compose.runtime.MutableState<Any?>
    @JvmField val hostState: Any?
    @JvmField val callbacks: Any?
    @JvmField val firstState: androidx.compose.runtime.MutableState<Any?>
    @JvmField val secondState: androidx.compose.runtime.MutableState<Any?>
    @JvmField val thirdState: androidx.compose.runtime.MutableState<Any?>
    @JvmField val fourthState: androidx.compose.runtime.MutableState<Any?>
    @JvmField val fifthState: androidx.compose.runtime.MutableState<Any?>
    @JvmField val sixthState: androidx.compose.runtime.MutableState<Any?>
    /**
     * A retry callback in variant 3, a String in variant 1 and the shared scroll object in variant
     * 5. Variants 0, 2 and 4 forward it under other types.
     */
    @JvmField val onRefresh: Any?
    @JvmField val seventhState: androidx.compose.runtime.MutableState<Any?>
    @JvmField val items: Any?
    @JvmField val scope: Any?
    @JvmField val pagerState: Any?
    @JvmField val handler: Any?
    @JvmField val eighthState: androidx.compose.runtime.MutableState<Any?>
    /**
     * An Android Context in every variant except 3. There it is a MutableState whose value names
     * which report date field the date picker edits.
     */
    @JvmField val context: Any?
    @JvmField val datePickerVisible: Any?
    @JvmField val roleDialogVisible: Any?
    @JvmField val messageVisible: Any?
    @JvmField val calendarVisible: Any?
    @JvmField val managersVisible: Any?

    constructor(
        screen: Fb.u_2, model: Ob.G_2, onDismiss: Function0<Unit>, session: app.attachment.SessionStore, onClose: Function0<Unit>,
        action: Function0<Unit>, navigator: Function0<Unit>, onConfirm: Function0<Unit>, mainState: MutableState<Any?>,
        listState: forms.FormNavigator, messageState: androidx.compose.runtime.MutableState<Any?>, hostState: Ad.c_2, callbacks: Fb.t_2, firstState: MutableState<Any?>,
        secondState: MutableState<Any?>, thirdState: MutableState<Any?>, fourthState: MutableState<Any?>, fifthState: MutableState<Any?>, sixthState: MutableState<Any?>,
        onRefresh: Function0<Unit>, seventhState: androidx.compose.runtime.MutableState<Any?>, items: List<*>, scope: p0.d_2, pagerState: androidx.compose.runtime.MutableIntState,
        handler: hb.a_2, eighthState: MutableState<Any?>, context: androidx.compose.runtime.MutableState<Any?>, datePickerVisible: androidx.compose.runtime.MutableState<Any?>,
        roleDialogVisible: androidx.compose.runtime.MutableState<Any?>, messageVisible: androidx.compose.runtime.MutableState<Any?>, calendarVisible: androidx.compose.runtime.MutableState<Any?>, managersVisible: androidx.compose.runtime.MutableState<Any?>
    ) {
        // Variant 3 is set only here, so these parameter types are the ones reportsContent casts
        // each field back to. In this variant context, the five visibility slots and all numbered
        // states are MutableState.
        variant = 3
        this.screen = screen
        this.model = model
        this.onDismiss = onDismiss
        this.session = session
        this.onClose = onClose
        this.action = action
        this.navigator = navigator
        this.onConfirm = onConfirm
        this.mainState = mainState
        this.listState = listState
        this.messageState = messageState
        this.hostState = hostState
        this.callbacks = callbacks
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.onRefresh = onRefresh
        this.seventhState = seventhState
        this.items = items
        this.scope = scope
        this.pagerState = pagerState
        this.handler = handler
        this.eighthState = eighthState
        this.context = context
        this.datePickerVisible = datePickerVisible
        this.roleDialogVisible = roleDialogVisible
        this.messageVisible = messageVisible
        this.calendarVisible = calendarVisible
        this.managersVisible = managersVisible
    }

    /**
     * Draws the variant 3 screen. The main section comes from mainState. An error container then
     * merges the errors of firstState to sixthState around a body lambda built from nearly every
     * field. Up to five overlays follow in order: a bounded date picker for the field named by
     * context, a role picker, a message alert, a date picker dialog on reportsModel.U and a
     * manager picker over sixthState's data. Returns Unit on both the skip path and the draw path.
     */
    private fun reportsContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as androidx.compose.runtime.Composer
        // The flags arrive as a boxed number, and only the bits under the mask 0xb are tested
        // below.
        val changed = (changedArg as Number).toInt()
        // These casts run before the skip check, so a field of the wrong type throws even on a
        // pass that Compose would skip.
        val screenHost = screen as Fb.u_2
        val sessionModel = session as app.attachment.SessionStore
        val scrollState = listState as forms.FormNavigator
        // Read through State, so this method only reads which date field is targeted. The same
        // object is cast back to MutableState where it is handed to the body lambda and the picker
        // callback.
        val targetState: State<Any?> = context as androidx.compose.runtime.MutableState<Any?>
        val reportsModel = model as Ob.G_2
        // When the change flags masked with 0xb equal 2 and the composer reports that it is
        // skipping, skipToGroupEnd keeps the earlier output and nothing below runs. Every variant
        // opens with this same check.
        if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            val state = mainState.value as UIState
            // Each rememberComposableLambda call pairs its own integer key with a newly
            // constructed lambda object and the composer.
            val topBar = R0.ComposableLambdaCalls.rememberComposableLambda(1200137510, Db.t_2(scrollState, screenHost, 10), composer)
            val onAction = action as Function0<Unit>
            val content = R0.ComposableLambdaCalls.rememberComposableLambda(178028360, Ob.l_2(scrollState, onAction, reportsModel, messageState, 0), composer)
            val actions = R0.ComposableLambdaCalls.rememberComposableLambda(
                -641920744,
                Db.v_2(scrollState, hostState as Ad.c_2, reportsModel, callbacks as Fb.t_2, 7),
                composer
            )
            // Draws the main section. state decides what uiStateContent shows in its three slots.
            // topBar, content and actions all receive scrollState, and content and actions also
            // receive reportsModel.
            ik.AppCalls.uiStateContent(state, topBar, content, actions, composer, 3512)
            // One slot per UIState holder, indexed first to sixth, so messages[i] and codes[i]
            // always come from the same holder.
            val messages = arrayOfNulls<String>(6)
            val codes = IntArray(6)
            // True when at least one of the six holders reports an error. The error container
            // receives this flag together with the message chosen below.
            val hasError = util.ArrayUtils.anyTrue(
                booleanArrayOf(
                    (firstState.value as UIState).hasError,
                    (secondState.value as UIState).hasError,
                    (thirdState.value as UIState).hasError,
                    (fourthState.value as UIState).hasError,
                    (fifthState.value as UIState).hasError,
                    (sixthState.value as UIState).hasError
                )
            )
            codes[0] = (firstState.value as UIState).errorCode
            codes[1] = (secondState.value as UIState).errorCode
            codes[2] = (thirdState.value as UIState).errorCode
            codes[3] = (fourthState.value as UIState).errorCode
            codes[4] = (fifthState.value as UIState).errorCode
            codes[5] = (sixthState.value as UIState).errorCode
            // True when any holder carries 401, the HTTP unauthorized status, even if a different
            // holder supplies the message that is shown.
            val unauthorized = util.ArrayUtils.contains(codes, 401)
            messages[0] = (firstState.value as UIState).errorMessage
            messages[1] = (secondState.value as UIState).errorMessage
            messages[2] = (thirdState.value as UIState).errorMessage
            messages[3] = (fourthState.value as UIState).errorMessage
            messages[4] = (fifthState.value as UIState).errorMessage
            messages[5] = (sixthState.value as UIState).errorMessage
            // The last non-null message wins
            var errorMessage = ""
            // Example: messages null, "No network", null, "Read timeout", null, null end the loop
            // with "Read timeout" from fourthState, which the check below then replaces with the
            // timeout text.
            for (i in 0 until 6) {
                val candidate = messages[i]
                if (candidate != null) {
                    errorMessage = candidate
                }
            }
            // Three outcomes are possible. An all-null or empty result becomes the generic text,
            // and a message that containsIgnoringCase reports as holding timeout becomes the
            // timeout text. Any other message is shown unchanged. Variants 2 and 4 repeat the same
            // rule.
            if (errorMessage.length > 0) {
                if (K6.ScreenHelpers.containsIgnoringCase(errorMessage, "timeout")) {
                    errorMessage = "Timeout due to internet loading speed. Please refresh and try again"
                }
            } else {
                errorMessage = "An error occurred. Please try again"
            }
            val onRetry = onRefresh as Function0<Unit>
            // retry wraps onRetry together with reportsModel and seventhState and becomes the
            // error container's retry argument; the body lambda receives the bare onRetry as well.
            val retry = Ob.k_2(onRetry, reportsModel, seventhState, 0)
            // The body lambda takes all six UIState holders plus the pager, list and session
            // inputs, so the content inside the error container reads the same states whose errors
            // were merged above.
            val body = R0.ComposableLambdaCalls.rememberComposableLambda(
                1587927437,
                Ob.n_2(
                    firstState, secondState, thirdState, fourthState, fifthState, sixthState, onRetry, reportsModel,
                    seventhState, items as List<*>, scope as androidx.compose.foundation.pager.PagerState, pagerState as androidx.compose.runtime.MutableIntState, sessionModel,
                    navigator as Function0<Unit>, handler as hb.a_2, onConfirm as Function0<Unit>, eighthState,
                    onDismiss, targetState as androidx.compose.runtime.MutableState<Any?>
                ),
                composer
            )
            // Arguments are hasError, unauthorized, the message, the host, the slot where variant
            // 2 passes onErrorDismiss (null here), retry and body.
            android.support.v4.media.session.SharedComposables.ErrorContainer(
                hasError, unauthorized, errorMessage, screenHost, null, retry, body, composer, 1572864, 16
            )
            val composerImpl = composer as androidx.compose.runtime.Composer
            // Each overlay below sits in its own replace group with its own key, so the composer
            // keeps one overlay's slots apart from the next whether or not that overlay is shown
            // on this pass.
            composerImpl.startReplaceGroup(1913795315)
            // The three whens below all switch on the same targetState value. Each lists all ten
            // start and end constants with no else, so every constant must be covered there.
            if ((datePickerVisible as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                // A start field opens on its model date. An end field opens on its stored end
                // date, or on its start date when none is stored. Example: FIRST_END with
                // reportsModel.n holding null opens on reportsModel.m().
                val initialDate: LocalDate = when (targetState.value as Ob.d_2) {
                    Ob.d_2.FIRST_START -> reportsModel.m()
                    Ob.d_2.FIRST_END -> reportsModel.n.value as LocalDate? ?: reportsModel.m()
                    Ob.d_2.SECOND_START -> reportsModel.g()
                    Ob.d_2.SECOND_END -> reportsModel.t.value as LocalDate? ?: reportsModel.g()
                    Ob.d_2.THIRD_START -> reportsModel.n()
                    Ob.d_2.THIRD_END -> reportsModel.z.value as LocalDate? ?: reportsModel.n()
                    Ob.d_2.FOURTH_START -> reportsModel.o()
                    Ob.d_2.FOURTH_END -> reportsModel.F.value as LocalDate? ?: reportsModel.o()
                    Ob.d_2.FIFTH_START -> reportsModel.h()
                    Ob.d_2.FIFTH_END -> reportsModel.L.value as LocalDate? ?: reportsModel.h()
                }
                // An end date may lie at most 45 days after its start date
                val maxDate: LocalDate? = when (targetState.value as Ob.d_2) {
                    Ob.d_2.FIRST_START, Ob.d_2.SECOND_START, Ob.d_2.THIRD_START, Ob.d_2.FOURTH_START,
                    Ob.d_2.FIFTH_START -> null
                    // Example: if reportsModel.m() is 1 March, FIRST_END can be picked up to 15
                    // April. Start fields pass null instead of a bound.
                    Ob.d_2.FIRST_END -> reportsModel.m().plusDays(45L)
                    Ob.d_2.SECOND_END -> reportsModel.g().plusDays(45L)
                    Ob.d_2.THIRD_END -> reportsModel.n().plusDays(45L)
                    Ob.d_2.FOURTH_END -> reportsModel.o().plusDays(45L)
                    Ob.d_2.FIFTH_END -> reportsModel.h().plusDays(45L)
                }
                // Pairs with maxDate, so an end field's window runs from its own start date to 45
                // days later. Start fields pass null for both bounds.
                val minDate: LocalDate? = when (targetState.value as Ob.d_2) {
                    Ob.d_2.FIRST_START, Ob.d_2.SECOND_START, Ob.d_2.THIRD_START, Ob.d_2.FOURTH_START,
                    Ob.d_2.FIFTH_START -> null
                    Ob.d_2.FIRST_END -> reportsModel.m()
                    Ob.d_2.SECOND_END -> reportsModel.g()
                    Ob.d_2.THIRD_END -> reportsModel.n()
                    Ob.d_2.FOURTH_END -> reportsModel.o()
                    Ob.d_2.FIFTH_END -> reportsModel.h()
                }
                // Receives initialDate, maxDate and minDate in that order, then a selection
                // callback built over reportsModel, onDismiss and targetState, then onDismiss
                // again on its own.
                X6.a0_2.i(
                    null, initialDate, maxDate, minDate, false, null, 0, 0,
                    Ad.n_2(reportsModel, onDismiss, targetState, 19), onDismiss, composerImpl, 805311040, 241
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1914046787)
            // Role picker. The current role and every entry of the role list go through the same
            // three-way mapping: Candidate and Manager get their own strings, and any other value
            // gets the third.
            if ((roleDialogVisible as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                val title = Ng.ScreenCalls.stringResource(composerImpl, 2131953000)
                val role = sessionModel.b()
                val roleLabel = when (role) {
                    "Candidate" -> n.ComposerSteps.groupedStringResource(composerImpl, 1914054565, 2131951819, composerImpl, false)
                    "Manager" -> n.ComposerSteps.groupedStringResource(composerImpl, 1914057379, 2131952508, composerImpl, false)
                    else -> n.ComposerSteps.groupedStringResource(composerImpl, 1914059489, 2131953091, composerImpl, false)
                }
                composerImpl.startReplaceGroup(1914063463)
                // The list from k() is copied through zg.IterableCopies.toList before mapping. Its
                // resource reads sit in their own group because their count follows the length of
                // the list.
                val roles = (zg.IterableCopies.toList(sessionModel.k() as Iterable<*>) as Iterable<String>).map { item ->
                    if (item == "Candidate") {
                        n.ComposerSteps.groupedStringResource(composerImpl, 385870276, 2131951819, composerImpl, false)
                    } else if (item == "Manager") {
                        n.ComposerSteps.groupedStringResource(composerImpl, 385873218, 2131952508, composerImpl, false)
                    } else {
                        n.ComposerSteps.groupedStringResource(composerImpl, 385875456, 2131953091, composerImpl, false)
                    }
                }
                composerImpl.endReplaceGroup()
                val secondaryText = Ng.ScreenCalls.stringResource(composerImpl, 2131952649)
                val primaryText = Ng.ScreenCalls.stringResource(composerImpl, 2131953366)
                // Receives title, the current role label, all role labels, the two button texts
                // and true. onClose is passed twice after the Db.r_2 callback, which itself
                // captures the session, the host and onClose.
                qa.c_2.c(
                    title, roleLabel, roles, primaryText, secondaryText, true,
                    Db.r_2(sessionModel, screenHost, onClose, 2), onClose, onClose, composerImpl, 113443328, 0
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1914094247)
            // Message alert that shows messageState's String and uses onAction as its button
            // action. Variant 4 draws the identical alert from seventhState.
            if ((messageVisible as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                pi.AlertMessageCall.AlertMessage(
                    null, null, messageState.value as String, 0, false, K6.ScreenHelpers.painter(2131231176, composerImpl, 0),
                    Ng.ScreenCalls.stringResource(composerImpl, 2131952683), null, null, false, false, false, onAction, null, null,
                    composerImpl, 262144, 3078, 56155
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1914106175)
            // Date picker dialog seeded with reportsModel.U, which may be null. onNavigate is
            // passed both bare and wrapped by Ob.h_2 together with reportsModel.
            if ((calendarVisible as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                val selectedDate = reportsModel.U.value as LocalDate?
                val onNavigate = navigator as Function0<Unit>
                android.support.v4.media.session.SharedComposables.DatePickerDialog(
                    selectedDate, 0, 0, Ob.h_2(reportsModel, onNavigate), onNavigate, composerImpl, 8
                )
            }
            composerImpl.endReplaceGroup()
            // Manager picker. When sixthState has null data the list of names is empty. names
            // keeps the order of managers, and Ad.C_2 receives that same managers list, so
            // names[i] is always the name of managers[i].
            if ((managersVisible as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                val managers = (sixthState.value as UIState).data as List<Manager>? ?: emptyList()
                val title = Ng.ScreenCalls.stringResource(composerImpl, 2131952851)
                val subtitle = Ng.ScreenCalls.stringResource(composerImpl, 2131952508)
                val names = managers.map { manager -> manager.name }
                val firstText = Ng.ScreenCalls.stringResource(composerImpl, 2131952067)
                val secondText = Ng.ScreenCalls.stringResource(composerImpl, 2131952881)
                val thirdText = Ng.ScreenCalls.stringResource(composerImpl, 2131951812)
                val onConfirmAction = onConfirm as Function0<Unit>
                pl.droidsonroids.gif.ReasonPickDialog.show(
                    title, subtitle, names, false, null, firstText, secondText, thirdText,
                    Ad.C_2(managers, reportsModel, onConfirmAction, secondState, 12), onConfirmAction, composerImpl,
                    512, 48, 568
                )
            }
        }
        return Unit
    }

    /**
     * Draws the variant 4 screen around screenState. A back handler with a remembered callback
     * comes first, then the list section from screenState.e and an error container driven by
     * screenState.d alone. Next come an animated block shown while thirdState is true and up to
     * four overlays gated by fourthState, sixthState, seventhState and eighthState. Returns Unit
     * on both paths.
     */
    private fun attachmentsContent(composerArg: Any?, changedArg: Any?): Any {
        // As in reportsContent, every cast and the read of screenState.d happen before the skip
        // check.
        val nav = navigator as kotlin.jvm.internal.A_2
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = (changedArg as Number).toInt()
        val onAction = action as Function0<Unit>
        val attachmentsModel = listState as Y9.b_2
        val screenState = screen as Y9.s_2
        // Only this details UIState feeds the error flags and message below; the list section
        // draws from screenState.e instead.
        val detailsState = screenState.d
        if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            val composerImpl = composer as androidx.compose.runtime.Composer
            // The group around the remembered back callback keeps its lookup and its store on the
            // same slot on every pass.
            composerImpl.startReplaceGroup(2006917880)
            // This callback is built only when M() yields androidx.compose.runtime.Composer.Empty, then stored with g0. Later
            // passes reuse it, so it keeps the onClose captured the first time.
            var backCallback = composerImpl.rememberedValue()
            if (backCallback === androidx.compose.runtime.Composer.Empty) {
                backCallback = Id.ForwardingClick(23, onClose)
                composerImpl.updateRememberedValue(backCallback)
            }
            val onBack = backCallback as Function0<Unit>
            composerImpl.endReplaceGroup()
            D5.BackAndTextSizes.backHandler(false, onBack, composerImpl, 48)
            val listUiState = screenState.e
            // All three section lambdas capture screenState and attachmentsModel. content also
            // gets onAction and messageState, and the actions lambda gets callbacks cast to
            // Ad.c_2.
            val topBar = R0.ComposableLambdaCalls.rememberComposableLambda(1916904852, Ab.i_2(14, screenState, attachmentsModel), composerImpl)
            val content = R0.ComposableLambdaCalls.rememberComposableLambda(
                1848427186, Ad.p_2(screenState, onAction, attachmentsModel, messageState, 14), composerImpl
            )
            ik.AppCalls.uiStateContent(
                listUiState, topBar, content,
                R0.ComposableLambdaCalls.rememberComposableLambda(1769151562, Fd.A_2(screenState, callbacks as Ad.c_2, attachmentsModel, 7), composerImpl),
                composerImpl, 3512
            )
            // Single-element arrays run the same merge as the multi-state variants. With one
            // holder, hasError is simply its flag and unauthorized is simply whether its errorCode
            // is 401.
            val hasError = util.ArrayUtils.anyTrue(booleanArrayOf(detailsState.hasError))
            val unauthorized = util.ArrayUtils.contains(intArrayOf(detailsState.errorCode), 401)
            // A null message falls back to an empty string, which the check below turns into the
            // generic text. Example: an error with no message shows "An error occurred. Please try
            // again".
            var errorMessage = arrayOf(detailsState.errorMessage)[0] ?: ""
            if (errorMessage.length > 0) {
                if (K6.ScreenHelpers.containsIgnoringCase(errorMessage, "timeout")) {
                    errorMessage = "Timeout due to internet loading speed. Please refresh and try again"
                }
            } else {
                errorMessage = "An error occurred. Please try again"
            }
            // Y9.c_2 over attachmentsModel fills the position where variant 3 passes its host.
            // Y9.e_2 with tag 0 over attachmentsModel and ctx fills the retry position.
            val retry = Y9.c_2(attachmentsModel, 2)
            val ctx = context as Context
            val refresh = Y9.e_2(0, attachmentsModel, ctx)
            val onItems = items as Function0<Unit>
            // The body lambda receives fields in their variant 4 types, such as handler as a
            // PagerState and pagerState as a List, so these casts depend on the parameter types of
            // the variant 4 constructor.
            val body = R0.ComposableLambdaCalls.rememberComposableLambda(
                1992906893,
                Ob.n_2(
                    screenState, hostState as z1_2, onRefresh as Ab.ContactLetterScroll, nav, onItems, scope as kotlinx.coroutines.CoroutineScope, firstState,
                    pagerState as List<*>, handler as androidx.compose.foundation.pager.PagerState, datePickerVisible as androidx.compose.runtime.MutableIntState, model as B0,
                    roleDialogVisible as B0, messageVisible as B0, attachmentsModel, secondState,
                    calendarVisible as Vb.k_2, ctx, onAction, managersVisible as kotlin.jvm.internal.y_2
                ),
                composerImpl
            )
            android.support.v4.media.session.SharedComposables.ErrorContainer(
                hasError, unauthorized, errorMessage, retry, null, refresh, body, composerImpl, 1572864, 16
            )
            // thirdState's Boolean drives the animated block. Its content lambda, built from nav
            // and onItems, is composed through the animation call together with enter and exit.
            val visible = thirdState.value as Boolean
            // Enter and exit use the same f0.Tweens.tweenWithDefaults arguments, so showing and hiding take the same
            // time.
            val enter = app.ui.animation.J_2.b(f0.Tweens.tweenWithDefaults(100, 0, null, 6), 2)
            val exit = app.ui.animation.J_2.c(f0.Tweens.tweenWithDefaults(100, 0, null, 6), 2)
            androidx.compose.animation.a_2.c(
                visible, null, enter, exit, null, R0.ComposableLambdaCalls.rememberComposableLambda(674057536, Ad.O_2(nav, onItems, 2), composerImpl),
                composerImpl, 200064, 18
            )
            composerImpl.startReplaceGroup(2007315439)
            // Text-entry overlay. attachments is true only when firstState equals
            // Y9.a_2.ATTACHMENTS, and the text comes from fifthState's String.
            if (fourthState.value as Boolean) {
                val launcher = session as d.h_2
                val attachments = (firstState.value as Y9.a_2) == Y9.a_2.ATTACHMENTS
                val text = fifthState.value as String
                composerImpl.startReplaceGroup(2007327417)
                // The text callback is rebuilt when g(mainState) returns true or M() yields
                // androidx.compose.runtime.Composer.Empty, so it follows the current mainState.
                val mainChanged = composerImpl.changed(mainState)
                var textCallback = composerImpl.rememberedValue()
                if (mainChanged || textCallback === androidx.compose.runtime.Composer.Empty) {
                    textCallback = Qc.a_2(mainState, 14)
                    composerImpl.updateRememberedValue(textCallback)
                }
                val onTextChange = textCallback as Function1<Any?, Any?>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(2007332093)
                // Built once on the first pass with no dependency check, so it keeps the onAction
                // and messageState captured on that pass.
                var messageCallback = composerImpl.rememberedValue()
                if (messageCallback === androidx.compose.runtime.Composer.Empty) {
                    messageCallback = Ad.ErrorMessageHandler(onAction, messageState, 19)
                    composerImpl.updateRememberedValue(messageCallback)
                }
                val onMessage = messageCallback as Function1<Any?, Any?>
                composerImpl.endReplaceGroup()
                // Receives the context, the session cast to d.h_2, the attachments flag, the text,
                // both callbacks and onDismiss.
                lk.ListCalls.i(ctx, launcher, attachments, text, onTextChange, onDismiss, onMessage, composerImpl, 1769544, 0)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(2007337018)
            // Confirmation alert. Its dismiss callback is built once from Ub.c_2 with tag 29 and
            // captures none of this class's fields. Its button actions are Y9.e_2 over onClose and
            // attachmentsModel, then onClose.
            if (sixthState.value as Boolean) {
                composerImpl.startReplaceGroup(2007339608)
                var dismissCallback = composerImpl.rememberedValue()
                if (dismissCallback === androidx.compose.runtime.Composer.Empty) {
                    dismissCallback = Ub.c_2(29)
                    composerImpl.updateRememberedValue(dismissCallback)
                }
                val onDismissRequest = dismissCallback as Function0<Unit>
                composerImpl.endReplaceGroup()
                val text = Ng.ScreenCalls.stringResource(composerImpl, 2131952838)
                val icon = K6.ScreenHelpers.painter(2131231151, composerImpl, 0)
                val primaryText = Ng.ScreenCalls.stringResource(composerImpl, 2131953366)
                val secondaryText = Ng.ScreenCalls.stringResource(composerImpl, 2131952649)
                pi.AlertMessageCall.AlertMessage(
                    onDismissRequest, null, text, 0, false, icon, primaryText, secondaryText, null, false, false,
                    false, Y9.e_2(onClose, attachmentsModel), onClose, null, composerImpl, 262150, 24576, 40538
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(2007357663)
            // Same message alert as in variant 3, gated here by seventhState.
            if (seventhState.value as Boolean) {
                pi.AlertMessageCall.AlertMessage(
                    null, null, messageState.value as String, 0, false, K6.ScreenHelpers.painter(2131231176, composerImpl, 0),
                    Ng.ScreenCalls.stringResource(composerImpl, 2131952683), null, null, false, false, false, onAction, null, null,
                    composerImpl, 262144, 3078, 56155
                )
            }
            composerImpl.endReplaceGroup()
            // Role picker as in variant 3, but the current role comes from screenState.f and the
            // list from screenState.g rather than from the session. onRoleConfirm fills the
            // callback slot and both close slots.
            if (eighthState.value as Boolean) {
                val title = Ng.ScreenCalls.stringResource(composerImpl, 2131953000)
                val role = screenState.f
                val roleLabel = if (role == "Candidate") {
                    n.ComposerSteps.groupedStringResource(composerImpl, 2007378301, 2131951819, composerImpl, false)
                } else if (role == "Manager") {
                    n.ComposerSteps.groupedStringResource(composerImpl, 2007381115, 2131952508, composerImpl, false)
                } else {
                    n.ComposerSteps.groupedStringResource(composerImpl, 2007383225, 2131953091, composerImpl, false)
                }
                composerImpl.startReplaceGroup(2007387039)
                val roles = (zg.IterableCopies.toList(screenState.g as Iterable<*>) as Iterable<String>).map { item ->
                    if (item == "Candidate") {
                        n.ComposerSteps.groupedStringResource(composerImpl, 1803015932, 2131951819, composerImpl, false)
                    } else if (item == "Manager") {
                        n.ComposerSteps.groupedStringResource(composerImpl, 1803018874, 2131952508, composerImpl, false)
                    } else {
                        n.ComposerSteps.groupedStringResource(composerImpl, 1803021112, 2131953091, composerImpl, false)
                    }
                }
                composerImpl.endReplaceGroup()
                val secondaryText = Ng.ScreenCalls.stringResource(composerImpl, 2131952649)
                val primaryText = Ng.ScreenCalls.stringResource(composerImpl, 2131953366)
                val onRoleConfirm = onConfirm as Function0<Unit>
                qa.c_2.c(
                    title, roleLabel, roles, primaryText, secondaryText, true,
                    Vb.k_2(screenState, attachmentsModel, onRoleConfirm, 6), onRoleConfirm, onRoleConfirm,
                    composerImpl, 113443328, 0
                )
            }
        }
        return Unit
    }

    /**
     * Called by Compose with the composer and the change flags. Variants 3 and 4 delegate to their
     * methods, 0, 1 and 2 run inline, and every other value runs the variant 5 code. Each branch
     * returns Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            // Variant 0 only decides whether a refresh is in progress. It hands the whole screen
            // to one content lambda and forwards almost every field in the types its constructor
            // received.
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if ((((changedArg as Number).toInt()) and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // True while any of the five holders is refreshing. Example: if only
                    // secondState is refreshing, the result is still true.
                    val refreshing = util.ArrayUtils.anyTrue(
                        booleanArrayOf(
                            (mainState.value as UIState).isRefreshing,
                            (messageState.value as UIState).isRefreshing,
                            (firstState.value as UIState).isRefreshing,
                            (secondState.value as UIState).isRefreshing,
                            (thirdState.value as UIState).isRefreshing
                        )
                    )
                    val refreshModel = screen as k0_2
                    // l_2 with tag 1 over refreshModel is the callback that r5.a_2.k receives next
                    // to the refreshing flag.
                    val onRefreshAction = l_2(refreshModel, 1)
                    r5.a_2.k(
                        null, refreshing, onRefreshAction,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            816483230,
                            Fd.E_2(
                                session as app.attachment.SessionStore, refreshModel, mainState, navigator as kotlin.jvm.internal.A_2,
                                onDismiss, listState as kotlinx.coroutines.CoroutineScope, hostState as z1_2, callbacks as hb.a_2,
                                onRefresh as ib.q_2, items as ib.q_2, scope as ib.q_2, messageState,
                                pagerState as Db.Z_2, handler as hb.a_2, onClose, fourthState, fifthState,
                                context as Context, sixthState, onConfirm as kotlin.jvm.internal.A_2,
                                action as Function0<Unit>, datePickerVisible as ib.q_2, firstState, model as Ob.G_2,
                                roleDialogVisible as hb.a_2, messageVisible as ib.q_2, secondState,
                                calendarVisible as app.timesheet.ui2.D_2, managersVisible as hb.a_2, seventhState, eighthState
                            ),
                            composer
                        ),
                        composer, 3072, 1
                    )
                }
                return Unit
            }
            // Variant 1 draws one UIState section, then a ModalBottomSheetLayout whose body lambda
            // carries most fields, then two overlays gated by messageVisible and managersVisible.
            1 -> {
                val ctx = context as Context
                val scrollState = navigator as forms.FormNavigator
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val onAction = action as Function0<Unit>
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The section's UIState is stored directly in screen rather than read from a
                    // MutableState.
                    val state = screen as UIState
                    val topBar = R0.ComposableLambdaCalls.rememberComposableLambda(1601429454, Ad.o_2(scrollState, onConfirm as Function0<Unit>, 3), composer)
                    val content = R0.ComposableLambdaCalls.rememberComposableLambda(
                        -862201232,
                        Gc.f_2(scrollState, onClose, callbacks as Function0<Unit>, messageState, firstState, 2),
                        composer
                    )
                    ik.AppCalls.uiStateContent(
                        state, topBar, content,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -1075945739,
                            o_2(
                                onRefresh as String, scrollState, onClose, callbacks as Function0<Unit>,
                                messageState, firstState
                            ),
                            composer
                        ),
                        composer, 3504
                    )
                    // The sheet content comes from items cast to Ad.h_2. hostState is cast to
                    // ModalBottomSheetState, and that same host is also passed into the layout's
                    // body lambda.
                    val sheet = R0.ComposableLambdaCalls.rememberComposableLambda(-476813064, Aa.e_2(9, items as Ad.h_2), composer)
                    val host = hostState as ModalBottomSheetState
                    androidx.compose.material.ModalBottomSheetLayoutCall.ModalBottomSheetLayout(
                        sheet, null, host, false, null, 0.0f, 0L, 0L, 0L,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            1485344625,
                            Fc.n_2(
                                onRefresh as String, secondState, thirdState, scope as Function0<Unit>, fourthState,
                                fifthState, pagerState as androidx.compose.runtime.MutableIntState, sixthState, seventhState,
                                handler as Function2<Any?, Any?, Any?>, datePickerVisible as Function1<Any?, Any?>,
                                listState as kotlinx.coroutines.CoroutineScope, host, eighthState,
                                model as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
                                roleDialogVisible as Function1<Any?, Any?>, ctx, onClose, messageState, firstState
                            ),
                            composer
                        ),
                        composer, 805306886, 506
                    )
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-1449539747)
                    val showPicker = (messageVisible as androidx.compose.runtime.MutableState<Any?>).value as Boolean
                    // Text-entry overlay with the same shape as in variant 4. It passes false
                    // where variant 4 passes its attachments flag and takes its text from
                    // calendarVisible's value.
                    if (showPicker) {
                        val launcher = session as d.h_2
                        val text = (calendarVisible as androidx.compose.runtime.MutableState<Any?>).value as String
                        composerImpl.startReplaceGroup(-1449531590)
                        val mainChanged = composerImpl.changed(mainState)
                        var textCallback = composerImpl.rememberedValue()
                        if (mainChanged || textCallback === androidx.compose.runtime.Composer.Empty) {
                            textCallback = Ab.b_2(mainState, 10)
                            composerImpl.updateRememberedValue(textCallback)
                        }
                        val onTextChange = textCallback as Function1<Any?, Any?>
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-1449526844)
                        // or evaluates all three changed calls on every pass, unlike ||, which
                        // stops after the first true. Each changed call checks its own remembered
                        // slot, so all three must run every time to keep the slots in step.
                        val invalid = composerImpl.changed(messageState) or composerImpl.changed(firstState) or
                            composerImpl.changed(onClose)
                        var messageCallback = composerImpl.rememberedValue()
                        if (invalid || messageCallback === androidx.compose.runtime.Composer.Empty) {
                            messageCallback = w_2(onClose, messageState, firstState, 3)
                            composerImpl.updateRememberedValue(messageCallback)
                        }
                        val onMessage = messageCallback as Function1<Any?, Any?>
                        composerImpl.endReplaceGroup()
                        lk.ListCalls.i(ctx, launcher, false, text, onTextChange, onDismiss, onMessage, composerImpl, 72, 4)
                    }
                    composerImpl.endReplaceGroup()
                    // Result alert. firstState's Boolean picks both the icon and the button text
                    // from one of two pairs. The click callback is rebuilt when onClose,
                    // firstState or onAction changes.
                    if ((managersVisible as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                        val text = messageState.value as String
                        val icon = K6.ScreenHelpers.painter(
                            if (firstState.value as Boolean) 2131231176 else 2131231054, composerImpl, 0
                        )
                        val buttonText = Ng.ScreenCalls.stringResource(
                            composerImpl, if (firstState.value as Boolean) 2131952683 else 2131952309
                        )
                        composerImpl.startReplaceGroup(-1449497267)
                        val invalid = composerImpl.changed(onClose) or composerImpl.changed(firstState) or
                            composerImpl.changed(onAction)
                        var clickCallback = composerImpl.rememberedValue()
                        if (invalid || clickCallback === androidx.compose.runtime.Composer.Empty) {
                            clickCallback = Ad.k_2(onClose, onAction, firstState, 2)
                            composerImpl.updateRememberedValue(clickCallback)
                        }
                        val onButtonClick = clickCallback as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        pi.AlertMessageCall.AlertMessage(
                            null, null, text, 0, false, icon, buttonText, null, null, false, false, false,
                            onButtonClick, null, null, composerImpl, 262144, 6, 56155
                        )
                    }
                }
                return Unit
            }
            // Variant 2 draws two UIState sections from messageState and secondState, then an
            // error container over fifthState and sixthState that has a dismiss callback. After
            // that come an optional q1.d_2.a block, a message alert and three pickers:
            // assignments, swap assignments and role.
            2 -> {
                val picker = model as jb.n_2
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val sessionModel = session as app.attachment.SessionStore
                val screenModel = screen as Sc.u_2
                // Alias shared by the assignments picker and its two remembered close callbacks.
                val assignmentsVisible = messageVisible as androidx.compose.runtime.MutableState<Any?>
                val nav = navigator as Kc.Z_2
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val state = messageState.value as UIState
                    val topBar = R0.ComposableLambdaCalls.rememberComposableLambda(1146067217, Fd.B_2(screenModel, 3), composer)
                    val content = R0.ComposableLambdaCalls.rememberComposableLambda(-1348942801, Kc.m_2(onDismiss, nav, firstState, 0), composer)
                    val actions = R0.ComposableLambdaCalls.rememberComposableLambda(-1369146625, Eb.SwapRequestResult(3, onConfirm as Ad.c_2, nav), composer)
                    ik.AppCalls.uiStateContent(state, topBar, content, actions, composer, 3512)
                    // Second section from secondState. Its content lambda also gets thirdState,
                    // and its actions lambda gets thirdState and fourthState.
                    val secondUiState = secondState.value as UIState
                    val secondTopBar = R0.ComposableLambdaCalls.rememberComposableLambda(538981434, Fd.B_2(screenModel, 4), composer)
                    val secondContent = R0.ComposableLambdaCalls.rememberComposableLambda(
                        -573894696, Ad.p_2(onDismiss, nav, thirdState, firstState), composer
                    )
                    ik.AppCalls.uiStateContent(
                        secondUiState, secondTopBar, secondContent,
                        R0.ComposableLambdaCalls.rememberComposableLambda(1164295656, Fc.j(onDismiss, nav, thirdState, fourthState, firstState), composer),
                        composer, 3512
                    )
                    // Same merge as in reportsContent, over fifthState and sixthState only.
                    // Example: fifthState with code 401 and sixthState with a plain message give
                    // unauthorized true and show sixthState's message.
                    val messages = arrayOfNulls<String>(2)
                    val codes = IntArray(2)
                    val hasError = util.ArrayUtils.anyTrue(
                        booleanArrayOf(
                            (fifthState.value as UIState).hasError,
                            (sixthState.value as UIState).hasError
                        )
                    )
                    codes[0] = (fifthState.value as UIState).errorCode
                    codes[1] = (sixthState.value as UIState).errorCode
                    val unauthorized = util.ArrayUtils.contains(codes, 401)
                    messages[0] = (fifthState.value as UIState).errorMessage
                    messages[1] = (sixthState.value as UIState).errorMessage
                    var errorMessage = ""
                    for (i in 0 until 2) {
                        val candidate = messages[i]
                        if (candidate != null) {
                            errorMessage = candidate
                        }
                    }
                    if (errorMessage.length > 0) {
                        if (K6.ScreenHelpers.containsIgnoringCase(errorMessage, "timeout")) {
                            errorMessage = "Timeout due to internet loading speed. Please refresh and try again"
                        }
                    } else {
                        errorMessage = "An error occurred. Please try again"
                    }
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-1447411024)
                    // onErrorDismiss is rebuilt whenever g(mainState) returns true. Unlike the
                    // other variants, this one passes a real callback to SharedComposables.ErrorContainer instead of null.
                    val mainChanged = composerImpl.changed(mainState)
                    var errorCallback = composerImpl.rememberedValue()
                    if (mainChanged || errorCallback === androidx.compose.runtime.Composer.Empty) {
                        errorCallback = Id.g(mainState, 10)
                        composerImpl.updateRememberedValue(errorCallback)
                    }
                    val onErrorDismiss = errorCallback as Function0<Unit>
                    composerImpl.endReplaceGroup()
                    // Kc.k_2 with tag 0 over nav is the retry callback.
                    val retry = Kc.k_2(nav, 0)
                    val body = R0.ComposableLambdaCalls.rememberComposableLambda(
                        -2095706870,
                        Fd.x_2(
                            sixthState, mainState, fifthState, nav, action as List<*>, listState as androidx.compose.foundation.pager.PagerState,
                            hostState as LazyListState, callbacks as LazyListState, onRefresh as LazyListState, items as LazyListState,
                            scope as LazyListState, pagerState as LazyListState, handler as jb.n_2, datePickerVisible as jb.n_2,
                            seventhState, picker, roleDialogVisible as LazyListState
                        ),
                        composerImpl
                    )
                    // screenModel fills the host position here.
                    android.support.v4.media.session.SharedComposables.ErrorContainer(
                        hasError, unauthorized, errorMessage, screenModel, onErrorDismiss, retry, body, composerImpl,
                        1572864, 0
                    )
                    composerImpl.startReplaceGroup(-1447289435)
                    // While thirdState is true, q1.d_2.a is composed with null arguments.
                    if (thirdState.value as Boolean) {
                        q1.d_2.a(null, null, composerImpl, 0)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1447286522)
                    // The alert text comes from firstState, so firstState holds a String in this
                    // variant. onDismiss is the button action.
                    if (eighthState.value as Boolean) {
                        pi.AlertMessageCall.AlertMessage(
                            null, null, firstState.value as String, 0, false,
                            K6.ScreenHelpers.painter(2131231176, composerImpl, 0), Ng.ScreenCalls.stringResource(composerImpl, 2131952683), null, null,
                            false, false, false, onDismiss, null, null, composerImpl, 262144, 3078, 56155
                        )
                    }
                    // nextGroupState receives the composer, false, a key and assignmentsVisible.
                    // Its result is cast to Boolean and gates the assignments picker.
                    val showAssignments = n.ComposerSteps.nextGroupState(composerImpl, false, -1447273594, assignmentsVisible) as Boolean
                    if (showAssignments) {
                        val title = Ng.ScreenCalls.stringResource(composerImpl, 2131953002)
                        // Options come from sixthState's data in list order, one selection text
                        // per assignment. Null data gives an empty option list.
                        val assignments = (sixthState.value as UIState).data as List<Assignment>?
                        val options = assignments?.map { assignment ->
                            assignment.assignmentFormatForSelection
                        } ?: emptyList()
                        val upperText = Ng.ScreenCalls.stringResource(composerImpl, 2131951812).uppercase()
                        val confirmText = Ng.ScreenCalls.stringResource(composerImpl, 2131952683)
                        // onSelect is rebuilt on every pass. The two close callbacks below are
                        // remembered once, both capture assignmentsVisible, and they differ only
                        // by their tags, 11 and 12.
                        val onSelect = Ab.ContactLetterScroll(
                            nav, picker, calendarVisible as androidx.compose.runtime.MutableState<Any?>, assignmentsVisible, 13, false
                        )
                        composerImpl.startReplaceGroup(-1447232729)
                        var hideCallback = composerImpl.rememberedValue()
                        if (hideCallback === androidx.compose.runtime.Composer.Empty) {
                            hideCallback = Id.g(assignmentsVisible, 11)
                            composerImpl.updateRememberedValue(hideCallback)
                        }
                        val onHide = hideCallback as Function0<Unit>
                        var cancelCallback = n.ComposerSteps.nextGroupRemembered(composerImpl, false, -1447271705)
                        if (cancelCallback === androidx.compose.runtime.Composer.Empty) {
                            cancelCallback = Id.g(assignmentsVisible, 12)
                            composerImpl.updateRememberedValue(cancelCallback)
                        }
                        val onCancel = cancelCallback as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        qa.c_2.c(
                            title, null, options, confirmText, upperText, false, onSelect, onHide, onCancel,
                            composerImpl, 113246720, 34
                        )
                    }
                    // Swap picker, gated by fourthState through the same helper.
                    if (n.ComposerSteps.nextGroupState(composerImpl, false, -1447227358, fourthState) as Boolean) {
                        // Each option reads "<associateName> - <assignmentFormatForSelection>", in
                        // the order of secondState's list. Ad.SwapReasonSubmit receives that same list.
                        val assignments = (secondState.value as UIState).data as List<Assignment>? ?: emptyList()
                        val title = Ng.ScreenCalls.stringResource(composerImpl, 2131953013)
                        val options = assignments.map { assignment ->
                            assignment.associateName + " - " + assignment.assignmentFormatForSelection
                        }
                        val upperText = Ng.ScreenCalls.stringResource(composerImpl, 2131951812).uppercase()
                        val confirmText = Ng.ScreenCalls.stringResource(composerImpl, 2131952683)
                        val ctx = context as Context
                        // Built fresh each pass from the current assignments list, so it always
                        // gets the same list the options were made from.
                        val onSelect = Ad.SwapReasonSubmit(assignments, nav, picker, ctx, fourthState, firstState, eighthState)
                        // Kc.l_2 over nav and fourthState fills the hide slot. The cancel slot
                        // gets a callback remembered once over fourthState with tag 13.
                        val onHide = Kc.l_2(nav, fourthState, 0)
                        composerImpl.startReplaceGroup(-1447223222)
                        var cancelCallback = composerImpl.rememberedValue()
                        if (cancelCallback === androidx.compose.runtime.Composer.Empty) {
                            cancelCallback = Id.g(fourthState, 13)
                            composerImpl.updateRememberedValue(cancelCallback)
                        }
                        val onCancel = cancelCallback as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        qa.c_2.c(
                            title, null, options, confirmText, upperText, false, onSelect, onHide, onCancel,
                            composerImpl, 100663808, 34
                        )
                    }
                    composerImpl.endReplaceGroup()
                    // Role picker as in variant 3, reading the session, with Fd.o_2 over the
                    // session, screenModel and onClose as its callback.
                    if ((managersVisible as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                        val title = Ng.ScreenCalls.stringResource(composerImpl, 2131953000)
                        val role = sessionModel.b()
                        val roleLabel = when (role) {
                            "Candidate" -> n.ComposerSteps.groupedStringResource(composerImpl, -1447156092, 2131951819, composerImpl, false)
                            "Manager" -> n.ComposerSteps.groupedStringResource(composerImpl, -1447153278, 2131952508, composerImpl, false)
                            else -> n.ComposerSteps.groupedStringResource(composerImpl, -1447151168, 2131953091, composerImpl, false)
                        }
                        composerImpl.startReplaceGroup(-1447147194)
                        val roles = (zg.IterableCopies.toList(sessionModel.k() as Iterable<*>) as Iterable<String>).map { item ->
                            if (item == "Candidate") {
                                n.ComposerSteps.groupedStringResource(composerImpl, 1313853987, 2131951819, composerImpl, false)
                            } else if (item == "Manager") {
                                n.ComposerSteps.groupedStringResource(composerImpl, 1313856929, 2131952508, composerImpl, false)
                            } else {
                                n.ComposerSteps.groupedStringResource(composerImpl, 1313859167, 2131953091, composerImpl, false)
                            }
                        }
                        composerImpl.endReplaceGroup()
                        val secondaryText = Ng.ScreenCalls.stringResource(composerImpl, 2131952649)
                        val primaryText = Ng.ScreenCalls.stringResource(composerImpl, 2131953366)
                        qa.c_2.c(
                            title, roleLabel, roles, primaryText, secondaryText, true,
                            Fd.o_2(sessionModel, screenModel, onClose, 2), onClose, onClose, composerImpl, 113443328, 0
                        )
                    }
                }
                return Unit
            }
            3 -> return reportsContent(composerArg, changedArg)
            4 -> return attachmentsContent(composerArg, changedArg)
            else -> {
                // Variant 5, reached for any variant value other than 0 to 4. It draws three
                // UIState sections from mainState, secondState and thirdState, then up to five
                // overlays in order: a date picker without bounds, a message alert, a drop/confirm
                // alert, a G.ShimmerCircles.c block and an associate picker.
                val dialogHelper = scope as Eb.j
                val ctx = context as Context
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val associatesAction = callbacks as jb.v_2
                // managersVisible holds the UIState of manager associates here and is read only
                // through State.
                val associatesState: State<Any?> = managersVisible as androidx.compose.runtime.MutableState<Any?>
                val confirmAction = onConfirm as jb.k_2
                val onAction = action as Function0<Unit>
                val dropAction = navigator as jb.k_2
                val menuHandler = pagerState as Y9.e_2
                val screenHost = items as Fb.u_2
                val scrollState = onRefresh as forms.FormNavigator
                val shiftsModel = screen as app.roster.C_2
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The first two sections share scrollState, onClose, shiftsModel, messageState
                    // and firstState. Their content lambdas differ only in gc.l_2's last argument,
                    // 0 or 1.
                    val state = mainState.value as UIState
                    val topBar = R0.ComposableLambdaCalls.rememberComposableLambda(-699043868, Db.t_2(scrollState, screenHost, 16), composer)
                    val content = R0.ComposableLambdaCalls.rememberComposableLambda(
                        237816194, gc.l_2(scrollState, onClose, shiftsModel, messageState, firstState, 0), composer
                    )
                    val actions = R0.ComposableLambdaCalls.rememberComposableLambda(
                        -1203988456, Db.v_2(scrollState, dialogHelper, menuHandler, shiftsModel, 11), composer
                    )
                    ik.AppCalls.uiStateContent(state, topBar, content, actions, composer, 3512)
                    val secondUiState = secondState.value as UIState
                    val secondTopBar = R0.ComposableLambdaCalls.rememberComposableLambda(350215629, Db.t_2(scrollState, screenHost, 17), composer)
                    val secondContent = R0.ComposableLambdaCalls.rememberComposableLambda(
                        -1270396949, gc.l_2(scrollState, onClose, shiftsModel, messageState, firstState, 1), composer
                    )
                    ik.AppCalls.uiStateContent(
                        secondUiState, secondTopBar, secondContent,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -1561028093,
                            gc.m_2(scrollState, onClose, shiftsModel, dialogHelper, menuHandler, messageState, firstState),
                            composer
                        ),
                        composer, 3512
                    )
                    // The third section's lambdas use menuHandler. Its actions get handler as a
                    // String plus fourthState to seventhState, the context and three callbacks.
                    val thirdUiState = thirdState.value as UIState
                    val thirdTopBar = R0.ComposableLambdaCalls.rememberComposableLambda(694778988, Eb.m_2(screenHost, 4), composer)
                    val thirdContent = R0.ComposableLambdaCalls.rememberComposableLambda(-925833590, Aa.e_2(26, menuHandler), composer)
                    val thirdActions = R0.ComposableLambdaCalls.rememberComposableLambda(
                        -313827174,
                        Db.x_2(
                            menuHandler, handler as String, shiftsModel, fourthState, thirdState, onDismiss,
                            fifthState, ctx, hostState as Function0<Unit>, sixthState, onAction,
                            listState as Function0<Unit>, seventhState
                        ),
                        composer
                    )
                    ik.AppCalls.uiStateContent(thirdUiState, thirdTopBar, thirdContent, thirdActions, composer, 3512)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-1593674106)
                    // Date picker seeded with fifthState's LocalDate, which may be null. Unlike
                    // variant 3, both bounds are passed as null.
                    if (eighthState.value as Boolean) {
                        val selectedDate = fifthState.value as LocalDate?
                        X6.a0_2.i(
                            null, selectedDate, null, null, false, null, 0, 0,
                            cc.f_2(shiftsModel, onDismiss, fifthState, 1), onDismiss, composerImpl, 805306432, 253
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1593655821)
                    // Message alert with firstState's String as its text, so firstState holds a
                    // String in this variant. messageState's Boolean picks the icon, and onClose
                    // is the button action.
                    if ((datePickerVisible as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                        val text = firstState.value as String
                        val icon: androidx.compose.ui.graphics.painter.Painter
                        if (messageState.value as Boolean) {
                            // Each icon branch has its own replace group and key, so when
                            // messageState flips between passes the composer swaps groups instead
                            // of reusing the other branch's slots.
                            composerImpl.startReplaceGroup(2136430491)
                            icon = K6.ScreenHelpers.painter(2131231176, composerImpl, 0)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(2136518810)
                            icon = K6.ScreenHelpers.painter(2131231151, composerImpl, 0)
                            composerImpl.endReplaceGroup()
                        }
                        pi.AlertMessageCall.AlertMessage(
                            null, null, text, 0, false, icon, Ng.ScreenCalls.stringResource(composerImpl, 2131952683), null, null, false,
                            false, false, onClose, null, null, composerImpl, 262144, 3078, 56155
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1593637603)
                    // Drop/confirm alert. model must be a MutableState here, while other variants
                    // store a model object in the same slot.
                    if ((model as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                        val format = Ng.ScreenCalls.stringResource(composerImpl, 2131952509)
                        val shift = shiftsModel.p.value as Shift?
                        val associateName = shift?.associateName
                        val status = shiftsModel.j().lowercase()
                        // When shiftsModel.p holds no Shift, associateName is null, and
                        // String.format renders it as null. status is shiftsModel.j() in lower
                        // case.
                        val text = String.format(format, associateName, status)
                        val icon = K6.ScreenHelpers.painter(2131231151, composerImpl, 0)
                        val firstText = Ng.ScreenCalls.stringResource(composerImpl, 2131953347)
                        val secondText = Ng.ScreenCalls.stringResource(composerImpl, 2131951812)
                        val thirdText = Ng.ScreenCalls.stringResource(composerImpl, 2131953349)
                        composerImpl.startReplaceGroup(-1593616087)
                        // onDrop is rebuilt only when g reports dropAction changed or M() yields
                        // androidx.compose.runtime.Composer.Empty. onConfirmClick below follows the same rule for confirmAction.
                        val dropChanged = composerImpl.changed(dropAction)
                        var dropCallback = composerImpl.rememberedValue()
                        if (dropChanged || dropCallback === androidx.compose.runtime.Composer.Empty) {
                            // Tags 21 and 22 pair onAction with dropAction and with confirmAction
                            // respectively.
                            dropCallback = Y9.e_2(21, onAction, dropAction)
                            composerImpl.updateRememberedValue(dropCallback)
                        }
                        val onDrop = dropCallback as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-1593608983)
                        val confirmChanged = composerImpl.changed(confirmAction)
                        var confirmCallback = composerImpl.rememberedValue()
                        if (confirmChanged || confirmCallback === androidx.compose.runtime.Composer.Empty) {
                            confirmCallback = Y9.e_2(22, onAction, confirmAction)
                            composerImpl.updateRememberedValue(confirmCallback)
                        }
                        val onConfirmClick = confirmCallback as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        // After the three texts and flags come three actions in order: onDrop,
                        // onAction and onConfirmClick.
                        pi.AlertMessageCall.AlertMessage(
                            null, null, text, 0, false, icon, firstText, secondText, thirdText, false, true, false,
                            onDrop, onAction, onConfirmClick, composerImpl, 262144, 24624, 5211
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1593603543)
                    // onDone, taken from listState, is passed both directly and inside Bb.h_2
                    // together with the context, shiftsModel, seventhState and messageVisible.
                    if ((roleDialogVisible as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                        val onDone = listState as Function0<Unit>
                        G.ShimmerCircles.c(
                            onDone, Bb.h_2(ctx, shiftsModel, onDone, seventhState, messageVisible as androidx.compose.runtime.MutableState<Any?>),
                            composerImpl, 6
                        )
                    }
                    composerImpl.endReplaceGroup()
                    if ((calendarVisible as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                        val sessionModel = session as app.attachment.SessionStore
                        // Null UIState data and a null associates list both lead to an empty
                        // candidate list.
                        val data = (associatesState.value as UIState).data as ManagerAssociates?
                        val associates: List<Associate>? = data?.associates
                        // Only associates that work the selected shift's pattern
                        val matching = (associates ?: emptyList()).filter { associate ->
                            val selectedShift = sixthState.value as Shift?
                            val shiftPatternId = selectedShift?.shiftPatternId ?: ""
                            associate.shiftPatternIds.contains(shiftPatternId)
                        }
                        // An associate already holding a non-dropped confirmed shift cannot be picked again
                        val candidates = matching.map { associate ->
                            val selectedShift = sixthState.value as Shift?
                            val confirmedShifts = selectedShift?.confirmedShifts ?: emptyList()
                            // sixthState is read again for every associate. booked is true when
                            // some confirmed shift of the selected shift passes both checks
                            // described above.
                            val booked = confirmedShifts.any { confirmed ->
                                ci.q_2.R(confirmed.assignmentId, associate.id, true) &&
                                    !ci.q_2.R(confirmed.status, "Dropped", true)
                            }
                            // The flag is set on the associate object itself, and that same object
                            // is returned, so candidates holds the same instances as associates.
                            // Example: matching associates A and B where only A is booked give
                            // candidates [A with selectable false, B with selectable true].
                            associate.selectable = !booked
                            associate
                        }
                        val loading = (associatesState.value as UIState).isLoading
                        val onCloseList = hostState as Function0<Unit>
                        // onSelect is rebuilt on every pass. onSubmit is remembered and rebuilt
                        // only when associatesAction changes.
                        val onSelect = Bb.SwapPickAction(
                            shiftsModel, ctx, onCloseList, sixthState, fifthState, messageVisible as androidx.compose.runtime.MutableState<Any?>, 17
                        )
                        composerImpl.startReplaceGroup(-1593530711)
                        val actionChanged = composerImpl.changed(associatesAction)
                        var submitCallback = composerImpl.rememberedValue()
                        if (actionChanged || submitCallback === androidx.compose.runtime.Composer.Empty) {
                            submitCallback = Dd.SelectAllContacts(16, sixthState, fifthState, onCloseList, associatesAction)
                            composerImpl.updateRememberedValue(submitCallback)
                        }
                        val onSubmit = submitCallback as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        // Receives the session, the candidates, the loading flag, onCloseList and
                        // both callbacks.
                        F.ScreenWidgets.a(sessionModel, candidates, loading, onCloseList, onSelect, onSubmit, composerImpl, 3144)
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Variant 0 constructor. These parameter types are the ones invoke casts back to when it
     * forwards the fields to Fd.E_2. mainState, messageState and firstState to thirdState must
     * hold UIState values for the refresh check.
     */
    constructor(
        mainState: androidx.compose.runtime.MutableState<Any?>, messageState: androidx.compose.runtime.MutableState<Any?>, firstState: androidx.compose.runtime.MutableState<Any?>, secondState: androidx.compose.runtime.MutableState<Any?>,
        thirdState: androidx.compose.runtime.MutableState<Any?>, screen: k0_2, session: app.attachment.SessionStore, navigator: kotlin.jvm.internal.A_2,
        onDismiss: Function0<Unit>, listState: kotlinx.coroutines.CoroutineScope, hostState: z1_2, callbacks: hb.a_2, onRefresh: ib.q_2,
        items: ib.q_2, scope: ib.q_2, pagerState: Db.Z_2, handler: hb.a_2, onClose: Function0<Unit>,
        fourthState: androidx.compose.runtime.MutableState<Any?>, fifthState: androidx.compose.runtime.MutableState<Any?>, context: Context, sixthState: androidx.compose.runtime.MutableState<Any?>,
        onConfirm: kotlin.jvm.internal.A_2, action: Function0<Unit>, datePickerVisible: ib.q_2, model: Ob.G_2,
        roleDialogVisible: hb.a_2, messageVisible: ib.q_2, calendarVisible: app.timesheet.ui2.D_2, managersVisible: hb.a_2,
        seventhState: androidx.compose.runtime.MutableState<Any?>, eighthState: androidx.compose.runtime.MutableState<Any?>
    ) {
        variant = 0
        this.mainState = mainState
        this.messageState = messageState
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.screen = screen
        this.session = session
        this.navigator = navigator
        this.onDismiss = onDismiss
        this.listState = listState
        this.hostState = hostState
        this.callbacks = callbacks
        this.onRefresh = onRefresh
        this.items = items
        this.scope = scope
        this.pagerState = pagerState
        this.handler = handler
        this.onClose = onClose
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.context = context
        this.sixthState = sixthState
        this.onConfirm = onConfirm
        this.action = action
        this.datePickerVisible = datePickerVisible
        this.model = model
        this.roleDialogVisible = roleDialogVisible
        this.messageVisible = messageVisible
        this.calendarVisible = calendarVisible
        this.managersVisible = managersVisible
        this.seventhState = seventhState
        this.eighthState = eighthState
    }

    /**
     * Variant 2 constructor. messageState, secondState, fifthState and sixthState hold UIState,
     * firstState holds a String, and thirdState, fourthState and eighthState hold Booleans.
     * Several slots take LazyListState or jb.n_2 values for the body lambda.
     */
    constructor(
        screen: Sc.u_2, mainState: androidx.compose.runtime.MutableState<Any?>, onDismiss: Function0<Unit>, session: app.attachment.SessionStore, onClose: Function0<Unit>,
        messageState: MutableState<Any?>, navigator: Kc.Z_2, firstState: androidx.compose.runtime.MutableState<Any?>, onConfirm: Ad.c_2, secondState: MutableState<Any?>,
        thirdState: androidx.compose.runtime.MutableState<Any?>, fourthState: androidx.compose.runtime.MutableState<Any?>, fifthState: MutableState<Any?>, sixthState: MutableState<Any?>, action: List<*>,
        listState: p0.d_2, hostState: LazyListState, callbacks: LazyListState, onRefresh: LazyListState, items: LazyListState, scope: LazyListState,
        pagerState: LazyListState, handler: jb.n_2, datePickerVisible: jb.n_2, seventhState: MutableState<Any?>, model: jb.n_2,
        roleDialogVisible: LazyListState, eighthState: androidx.compose.runtime.MutableState<Any?>, messageVisible: androidx.compose.runtime.MutableState<Any?>, calendarVisible: androidx.compose.runtime.MutableState<Any?>,
        context: Context, managersVisible: androidx.compose.runtime.MutableState<Any?>
    ) {
        variant = 2
        this.screen = screen
        this.mainState = mainState
        this.onDismiss = onDismiss
        this.session = session
        this.onClose = onClose
        this.messageState = messageState
        this.navigator = navigator
        this.firstState = firstState
        this.onConfirm = onConfirm
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.action = action
        this.listState = listState
        this.hostState = hostState
        this.callbacks = callbacks
        this.onRefresh = onRefresh
        this.items = items
        this.scope = scope
        this.pagerState = pagerState
        this.handler = handler
        this.datePickerVisible = datePickerVisible
        this.seventhState = seventhState
        this.model = model
        this.roleDialogVisible = roleDialogVisible
        this.eighthState = eighthState
        this.messageVisible = messageVisible
        this.calendarVisible = calendarVisible
        this.context = context
        this.managersVisible = managersVisible
    }

    /**
     * Variant 4 constructor. screen is the Y9.s_2 screen state and listState the attachments
     * model. The numbered states hold an enum, Booleans and a String, as attachmentsContent reads
     * them.
     */
    constructor(
        screen: Y9.s_2, context: Context, session: d.h_2, mainState: androidx.compose.runtime.MutableState<Any?>, onDismiss: Function0<Unit>,
        onClose: Function0<Unit>, action: Function0<Unit>, onConfirm: Function0<Unit>, listState: Y9.b_2,
        messageState: androidx.compose.runtime.MutableState<Any?>, callbacks: Ad.c_2, hostState: z1_2, onRefresh: Ab.ContactLetterScroll,
        navigator: kotlin.jvm.internal.A_2, items: Function0<Unit>, scope: kotlinx.coroutines.CoroutineScope, firstState: androidx.compose.runtime.MutableState<Any?>,
        pagerState: List<*>, handler: p0.d_2, datePickerVisible: androidx.compose.runtime.MutableIntState, model: B0, roleDialogVisible: B0,
        messageVisible: B0, secondState: androidx.compose.runtime.MutableState<Any?>, calendarVisible: Vb.k_2,
        managersVisible: kotlin.jvm.internal.y_2, thirdState: androidx.compose.runtime.MutableState<Any?>, fourthState: androidx.compose.runtime.MutableState<Any?>, fifthState: androidx.compose.runtime.MutableState<Any?>,
        sixthState: androidx.compose.runtime.MutableState<Any?>, seventhState: androidx.compose.runtime.MutableState<Any?>, eighthState: androidx.compose.runtime.MutableState<Any?>
    ) {
        variant = 4
        this.screen = screen
        this.context = context
        this.session = session
        this.mainState = mainState
        this.onDismiss = onDismiss
        this.onClose = onClose
        this.action = action
        this.onConfirm = onConfirm
        this.listState = listState
        this.messageState = messageState
        this.callbacks = callbacks
        this.hostState = hostState
        this.onRefresh = onRefresh
        this.navigator = navigator
        this.items = items
        this.scope = scope
        this.firstState = firstState
        this.pagerState = pagerState
        this.handler = handler
        this.datePickerVisible = datePickerVisible
        this.model = model
        this.roleDialogVisible = roleDialogVisible
        this.messageVisible = messageVisible
        this.secondState = secondState
        this.calendarVisible = calendarVisible
        this.managersVisible = managersVisible
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
    }

    /**
     * Variant 1 constructor. screen takes the section's UIState directly, hostState is later cast
     * to ModalBottomSheetState, and onRefresh is a String forwarded to the section and sheet
     * lambdas.
     */
    constructor(
        screen: UIState, hostState: z1_2, context: Context, session: d.h_2, mainState: androidx.compose.runtime.MutableState<Any?>,
        onDismiss: Function0<Unit>, messageState: androidx.compose.runtime.MutableState<Any?>, firstState: androidx.compose.runtime.MutableState<Any?>, onClose: Function0<Unit>,
        action: Function0<Unit>, navigator: forms.FormNavigator, onConfirm: Function0<Unit>, callbacks: Function0<Unit>,
        onRefresh: String, items: Ad.h_2, secondState: androidx.compose.runtime.MutableState<Any?>, thirdState: androidx.compose.runtime.MutableState<Any?>, scope: Function0<Unit>,
        fourthState: androidx.compose.runtime.MutableState<Any?>, fifthState: androidx.compose.runtime.MutableState<Any?>, pagerState: androidx.compose.runtime.MutableIntState, sixthState: androidx.compose.runtime.MutableState<Any?>,
        seventhState: androidx.compose.runtime.MutableState<Any?>, handler: Function2<Any?, Any?, Any?>, datePickerVisible: Function1<Any?, Any?>,
        listState: kotlinx.coroutines.CoroutineScope, eighthState: androidx.compose.runtime.MutableState<Any?>,
        model: Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
        roleDialogVisible: Function1<Any?, Any?>, messageVisible: androidx.compose.runtime.MutableState<Any?>, calendarVisible: androidx.compose.runtime.MutableState<Any?>,
        managersVisible: androidx.compose.runtime.MutableState<Any?>
    ) {
        variant = 1
        this.screen = screen
        this.hostState = hostState
        this.context = context
        this.session = session
        this.mainState = mainState
        this.onDismiss = onDismiss
        this.messageState = messageState
        this.firstState = firstState
        this.onClose = onClose
        this.action = action
        this.navigator = navigator
        this.onConfirm = onConfirm
        this.callbacks = callbacks
        this.onRefresh = onRefresh
        this.items = items
        this.secondState = secondState
        this.thirdState = thirdState
        this.scope = scope
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.pagerState = pagerState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.handler = handler
        this.datePickerVisible = datePickerVisible
        this.listState = listState
        this.eighthState = eighthState
        this.model = model
        this.roleDialogVisible = roleDialogVisible
        this.messageVisible = messageVisible
        this.calendarVisible = calendarVisible
        this.managersVisible = managersVisible
    }

    /**
     * Variant 5 constructor. model, datePickerVisible, roleDialogVisible, calendarVisible and
     * eighthState hold Booleans. fifthState holds a LocalDate, sixthState the selected Shift, and
     * managersVisible the associates UIState.
     */
    constructor(
        onDismiss: Function0<Unit>, onClose: Function0<Unit>, screen: app.roster.C_2, navigator: jb.k_2,
        action: Function0<Unit>, onConfirm: jb.k_2, listState: Function0<Unit>, session: app.attachment.SessionStore,
        hostState: Function0<Unit>, callbacks: jb.v_2, mainState: MutableState<Any?>, onRefresh: forms.FormNavigator, items: Fb.u_2,
        messageState: androidx.compose.runtime.MutableState<Any?>, firstState: androidx.compose.runtime.MutableState<Any?>, scope: Eb.j, pagerState: Y9.e_2, secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>, handler: String, fourthState: androidx.compose.runtime.MutableState<Any?>, fifthState: androidx.compose.runtime.MutableState<Any?>, context: Context,
        sixthState: androidx.compose.runtime.MutableState<Any?>, seventhState: androidx.compose.runtime.MutableState<Any?>, eighthState: androidx.compose.runtime.MutableState<Any?>, datePickerVisible: androidx.compose.runtime.MutableState<Any?>,
        model: androidx.compose.runtime.MutableState<Any?>, roleDialogVisible: androidx.compose.runtime.MutableState<Any?>, messageVisible: androidx.compose.runtime.MutableState<Any?>, calendarVisible: androidx.compose.runtime.MutableState<Any?>,
        managersVisible: MutableState<Any?>
    ) {
        variant = 5
        this.onDismiss = onDismiss
        this.onClose = onClose
        this.screen = screen
        this.navigator = navigator
        this.action = action
        this.onConfirm = onConfirm
        this.listState = listState
        this.session = session
        this.hostState = hostState
        this.callbacks = callbacks
        this.mainState = mainState
        this.onRefresh = onRefresh
        this.items = items
        this.messageState = messageState
        this.firstState = firstState
        this.scope = scope
        this.pagerState = pagerState
        this.secondState = secondState
        this.thirdState = thirdState
        this.handler = handler
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.context = context
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.datePickerVisible = datePickerVisible
        this.model = model
        this.roleDialogVisible = roleDialogVisible
        this.messageVisible = messageVisible
        this.calendarVisible = calendarVisible
        this.managersVisible = managersVisible
    }
}
