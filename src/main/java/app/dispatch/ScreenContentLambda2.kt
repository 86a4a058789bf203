/*
 * Runs one of seventeen numbered bodies, or a fallback for any other kind, and each draws or
 * updates part of a screen through the Compose runtime. The three captured fields are untyped, and
 * each body casts them to what it needs, so a kind paired with the wrong values throws
 * ClassCastException when invoked. composerArgument is always cast to Composer. Kinds 5, 6, 9, 10,
 * 13, 15 and 16 also read receiver as a String. Callbacks that must outlive recomposition are kept
 * in composer slots inside replace groups, while several string kinds store or forward the string
 * and then reset a view model's request.
 */
package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.callbacks.DispatchingFunction
import actions.LegacyScreenController
import app.ui.callbacks.UiActionLambda
import android.content.Context
import android.graphics.Bitmap
import appraisal.AppraisalViewModel
import associates.AssociateHandler
import attachment.AttachmentSelectAction
import app.attachment2.AttachmentViewModel
import availability.DispatchingLambda
import bitmap.BitmapCallback
import callbacks.ActionLambda
import chatbotroom.ChatBotRoomViewModel
import app.chatbot.SendMessageAction
import claims.ClaimsDispatch
import app.roster.ui3.ClickAction
import close.CloseAction
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.ShiftAvailability
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.Associate
import com.lordazo.features.staffcore.domain.model.CostCenter
import com.lordazo.features.staffmywallet.domain.model.Transaction
import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import com.lordazo.features.stafftraining.domain.Course
import components.CommonComponents
import app.training.course.CourseLoadState
import dependencies.ScreenDependencies
import forms.FormComponents
import kotlin.jvm.internal.A_2
import androidx.compose.foundation.layout.rowMeasurePolicy
import lambdas.ActionLambda2
import lambdas.RankingsContent
import app.leave.ui3.StaffLeaveViewModel
import app.ui.settings.ApproverLevelContent
import lists.ItemListScreen
import app.compose.ManagerViewModel
import app.navigation3.NavAction
import app.navigation3.NavigateAction2
import picker.AttachmentController
import preview.ImagePreview
import ranking.RankingSelection
import app.navigation2.RouteCallback
import screens.ScreenLambda
import selection.AssociateSelectionAction
import sheets.ActionSheet
import app.jaldelio.viewmodel.JaldeLioViewModel
import status.DeliveryStatusHeader
import app.ui.theme.AppColors
import app.dashboard.viewmodel.BooleanToggle
import transactions.TransactionRow
import app.types.EventStatus
import app.valdadex.ui.ValdaDexViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

// Composable content of several screens; kind selects which body runs.
class ScreenContentLambda2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Takes the three values in a different order from the primary constructor, passes them on as
     * first, second and third, and fixes kind at 11. That matches kind 11's casts: first to
     * Function0, second to ArrayList<Associate> and third to AssociateHandler.
     */
    constructor(second: ArrayList<*>, first: Function0<*>, third: AssociateHandler) : this(first, second, third, 11)

    /**
     * invoke dispatches on kind alone, and the three parameters keep the Function3 shape so one
     * class can serve every variant. Casts happen inside each branch, so an argument that a branch
     * never reads may be of any type or null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArgument: Any?, changedFlags: Any?) {
        // Each branch reads only what it needs, and no branch falls through to another.
        when (kind) {
            // Kind 0 emits a single layout node by hand. It starts a reusable node, creates or
            // reuses it, sets its properties, emits the ranking picker as its child and closes it
            // with impl.endNode().
            0 -> {
                val composer = composerArgument as Composer
                val modifier = Modifier
                val rowModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 10f, 0.0f, 11)
                val request = first as AvailabilityRequest
                val rankings = second as ArrayList<*>
                val handler = third as DispatchingLambda
                val measurePolicy = Y_2.a(Arrangement.Start, Alignment.Top, composer, 0)
                val impl = composer as Composer
                // The key hash and composition locals are read before impl.startReusableNode(),
                // while the composer is still at the parent's position, and are then written onto
                // the node.
                val compositeKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(rowModifier)
                val factory = v1.ComposeUiNodeSetters.newNode
                impl.startReusableNode()
                // impl.inserting is true when this group is composed for the first time, so a new
                // node is created from factory. On later passes the existing node is reused and
                // only its properties are updated.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Properties are applied in the order measure policy, composition locals, key hash
                // and modifier, all before the child content is emitted.
                J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                // The key hash is written only on first insertion or when the remembered value
                // differs from the current hash, so an unchanged recomposition skips the write.
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composer, materializedModifier, v1.ComposeUiNodeSetters.setModifier)
                // selectedIndex is generalRanking minus one, clamped to zero. Example:
                // generalRanking 3 gives 2, 1 gives 0, and 0 or any negative value gives -1 or
                // less, which becomes 0.
                val previousRanking = request.generalRanking - 1
                val selectedIndex = if (previousRanking > 0) previousRanking else 0
                // The picker gets the full rankings list and a RankingSelection built from handler
                // and request. That selection is not remembered, so a new one is made on every
                // pass.
                CommonComponents.RankingPicker(
                    androidx.compose.foundation.layout.SizeInDp.l(modifier, 45f, 25f),
                    androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 0.12f),
                    null,
                    0L,
                    0L,
                    0.0f,
                    0.0f,
                    false,
                    rankings,
                    selectedIndex,
                    RankingSelection(1, handler, request),
                    composer,
                    1073741878,
                    508,
                )
                // Closes the node opened by impl.startReusableNode(), and the picker emitted in
                // between becomes its only child.
                impl.endNode()
            }
            // Kind 1 shows a card titled with every ranking of the given availabilities. The card
            // can be toggled through a remembered BooleanToggle and is followed by a divider.
            1 -> {
                val composer = composerArgument as Composer
                val changed = (changedFlags as Number).toInt()
                val expandedState = second as MutableState<Any?>
                val availabilities = first as List<ShiftAvailability>
                // Masking with 0x51 keeps bits 0, 4 and 6, so the short path needs bit 4 set and
                // the other two clear. Example: changed 16 or 48 gives 16 and may take impl.skipToGroupEnd();
                // 17 or 80 always runs the body.
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The suffix built below is inserted, via String.format, into whatever pattern
                    // this resource returns.
                    val format = Ng.ScreenCalls.stringResource(composer, 2131951747)
                    // flatMap joins the rankings of all availabilities into one list, and its
                    // toString is wrapped in parentheses. Example: rankings [1, 2] and [3] give
                    // "([1, 2, 3])", and a non-empty list whose rankings are all empty gives
                    // "([])".
                    val suffix =
                        if (availabilities.isNotEmpty()) {
                            "(" + availabilities.flatMap { it.rankings } + ")"
                        } else {
                            "(N/A)"
                        }
                    val title = String.format(format, suffix)
                    // Enabled state, title color and icon color all follow the same emptiness
                    // test, so an empty list yields a disabled card drawn in
                    // AppColors.InactiveColor.
                    val enabled = availabilities.isNotEmpty()
                    // expandedState must hold a Boolean. Any other value, including null, throws
                    // on this cast.
                    val expanded = expandedState.value as Boolean
                    val titleColor = if (availabilities.isNotEmpty()) AppColors.ActiveColor else AppColors.InactiveColor
                    val iconColor = if (availabilities.isNotEmpty()) AppColors.ActiveColor else AppColors.InactiveColor
                    val impl = composer as Composer
                    impl.startReplaceGroup(1226291377)
                    var onToggle = impl.rememberedValue()
                    // The BooleanToggle is built only when impl.rememberedValue() returns androidx.compose.runtime.Composer.Empty. Otherwise
                    // whatever impl.rememberedValue() returned is used, even if expandedState is now a different
                    // instance.
                    if (onToggle === androidx.compose.runtime.Composer.Empty) {
                        onToggle = BooleanToggle(expandedState, 21)
                        impl.updateRememberedValue(onToggle)
                    }
                    impl.endReplaceGroup()
                    // The card content is RankingsContent over the same availabilities plus third.
                    // It is wrapped with rememberComposableLambda under a fixed key, so the same
                    // lambda instance is kept across passes.
                    CommonComponents.AppraisalCard(
                        null,
                        title,
                        null,
                        enabled,
                        expanded,
                        null,
                        titleColor,
                        iconColor,
                        null,
                        null,
                        0L,
                        null,
                        onToggle as Function0<*>,
                        R0.ComposableLambdaCalls.rememberComposableLambda(-978942321, RankingsContent(1, availabilities, third as Function2<*, *, *>), impl),
                        impl,
                        0,
                        3456,
                        3877,
                    )
                    // The divider follows the card on every pass that is not skipped, using a
                    // padded Modifier from paddingWithDefaults.
                    r4.DividerCalls.horizontalDivider(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 0.0f, 0.0f, 0.0f, 20f, 7),
                        0.0f,
                        0L,
                        impl,
                        6,
                        6,
                    )
                }
            }
            // Kind 2 renders a dropdown of cost center names. Here second is the caller's
            // Modifier, and it gets extra padding before use.
            2 -> {
                val composer = composerArgument as Composer
                val viewModel = first as JaldeLioViewModel
                val label = E1.g(6, Ng.ScreenCalls.stringResource(composer, 2131951934), null)
                // third must be a MutableState holding a UIState. Its data is read as a nullable
                // list of CostCenter, and null becomes an empty option list two lines below rather
                // than an error.
                val costCenters = ((third as MutableState<*>).value as UIState<*>).data as List<CostCenter>?
                val names = costCenters?.map { it.name }
                val options = names ?: emptyList()
                // The selected index comes from the view model, not from local state, and
                // selections go back through DispatchingFunction(8, viewModel).
                val selectedIndex = viewModel.selectedCostCenterIndex()
                FormComponents.DropdownField(
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(second as Modifier, 0.0f, 0.0f, 0.0f, 20f, 7),
                    label,
                    selectedIndex,
                    options,
                    DispatchingFunction(8, viewModel),
                    composer,
                    4102,
                )
            }
            // Kind 3 draws one approver level as a card with a divider below. The card always gets
            // false as its fourth argument, and its toggle is a new UiActionLambda on every pass,
            // built from the level list, the change callback and this level.
            3 -> {
                val composer = composerArgument as Composer
                val changed = (changedFlags as Number).toInt()
                val level = first as ApproverLevel
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Title and expanded state are read from the ApproverLevel itself, and this
                    // branch keeps no expansion state of its own.
                    val levelName = level.level
                    val expanded = level.isExpanded
                    val levels = second as List<*>
                    val onLevelsChange = third as Function1<*, *>
                    CommonComponents.AppraisalCard(
                        null,
                        levelName,
                        null,
                        false,
                        expanded,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        UiActionLambda(levels, onLevelsChange, level, 21),
                        R0.ComposableLambdaCalls.rememberComposableLambda(-34058250, ApproverLevelContent(level), composer),
                        composer,
                        0,
                        3072,
                        4077,
                    )
                    r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                }
            }
            // Kind 4 shows a list from a UIState and forwards refresh and item clicks to navAction
            // and routeCallback through remembered wrappers.
            4 -> {
                val composer = composerArgument as Composer
                val changed = (changedFlags as Number).toInt()
                val routeCallback = third as RouteCallback
                val navAction = second as NavAction
                val state = first as UIState<*>
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // A null data list becomes an empty list, so ItemList always receives a list.
                    // Data that is non-null but not a List throws on the cast.
                    val data = state.data as List<*>?
                    val items = data ?: emptyList<Any?>()
                    val loading = state.isLoading
                    val initialLoad = state.isInitialLoad
                    val impl = composer as Composer
                    impl.startReplaceGroup(1576285906)
                    // Unlike onToggle above, onRefresh and onItemClick are also rebuilt when
                    // impl.g reports that navAction or routeCallback changed. Each impl.startReplaceGroup(key)
                    // opens one such block, and impl.endReplaceGroup() follows before the next one starts.
                    val navActionChanged = impl.changed(navAction)
                    var onRefresh = impl.rememberedValue()
                    if (navActionChanged || onRefresh === androidx.compose.runtime.Composer.Empty) {
                        onRefresh = LegacyScreenController(22, navAction)
                        impl.updateRememberedValue(onRefresh)
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(1576290551)
                    val routeCallbackChanged = impl.changed(routeCallback)
                    var onItemClick = impl.rememberedValue()
                    if (routeCallbackChanged || onItemClick === androidx.compose.runtime.Composer.Empty) {
                        onItemClick = DeliveryStatusHeader(26, routeCallback)
                        impl.updateRememberedValue(onItemClick)
                    }
                    impl.endReplaceGroup()
                    // ItemList receives the remembered wrappers, not navAction and routeCallback
                    // themselves, so the wrapper instances stay the same while those inputs are
                    // unchanged.
                    ItemListScreen.ItemList(
                        items,
                        loading,
                        initialLoad,
                        onRefresh as Function0<*>,
                        onItemClick as Function1<*, *>,
                        impl,
                        64,
                    )
                }
            }
            // Kind 5 reacts to a message string and emits no UI on any path. It only writes state
            // and calls back.
            5 -> {
                val message = receiver as String
                val composer = composerArgument as Composer
                val changed = (changedFlags as Number).toInt()
                // The message's own flag bits are 0xe. When they are all zero, 4 is added if
                // impl.changed(message) is true and 2 otherwise. Example: changed 16 gives dirty 18 or
                // 20. Only 18 passes the 0x5b test below, so only then can impl.skipping lead to
                // impl.skipToGroupEnd() instead of the body.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as Composer).changed(message)) 4 else 2) else changed
                // Nothing changes unless K6.ScreenHelpers.containsIgnoringCase(message, "no element") returns true. When it
                // does, the text is stored first, then first is invoked, and requestState is reset
                // to a new UIState last.
                if ((dirty and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else if (K6.ScreenHelpers.containsIgnoringCase(message, "no element")) {
                    (third as MutableState<Any?>).value = Ng.ScreenCalls.stringResource(composer, 2131952147)
                    (first as Function0<*>).invoke()
                    (second as ManagerViewModel).requestState.value = UIState()
                }
            }
            // Kind 6 stores the chosen string in second, flips the Boolean in third, and then
            // gives the CourseLoadState's requestState a new UIState. All three happen on every
            // pass that is not skipped.
            6 -> {
                val selected = receiver as String
                val composer = composerArgument as Composer
                val changed = (changedFlags as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as Composer).changed(selected)) 4 else 2) else changed
                // Mask 0x5b keeps bits 0, 1, 3, 4 and 6. Example: dirty 19 (bit 0 set) or dirty 20
                // (string changed) masks to 19 or 16, not 18, so the body always runs.
                if ((dirty and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    (second as MutableState<Any?>).value = selected
                    val visibleState = third as MutableState<Any?>
                    // The flip reads the current value, so third must already hold a Boolean. Two
                    // runs of this body with no other write restore the original value.
                    visibleState.value = !(visibleState.value as Boolean)
                    (first as CourseLoadState).requestState.value = UIState()
                }
            }
            // Kind 7 emits one entry per EventStatus, in the order EventStatus.values() returns
            // them, and binds each entry to the course and its own status.
            7 -> {
                val composer = composerArgument as Composer
                val changed = (changedFlags as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // values() returns a fresh array on each pass that is not skipped, and the
                    // loop only reads it.
                    val statuses = EventStatus.values()
                    val course = first as Course
                    val onStatusSelected = second as Function1<*, *>
                    val menuState = third as MutableState<*>
                    for (status in statuses) {
                        // Each entry gets its own ClickAction holding course, status,
                        // onStatusSelected and menuState, plus a content lambda built from
                        // ActionLambda(20, status), and both are passed to p2.d_2.b.
                        p2.d_2.b(
                            ClickAction(course, status, onStatusSelected, menuState, 0),
                            null,
                            false,
                            null,
                            R0.ComposableLambdaCalls.rememberComposableLambda(-617686427, ActionLambda(20, status), composer),
                            composer,
                            196608,
                            30,
                        )
                    }
                }
            }
            // Kind 8 previews a possibly null bitmap at full size and confirms through a
            // remembered BitmapCallback that holds onResult and onDismiss.
            8 -> {
                val composer = composerArgument as Composer
                val fillModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                // The value is read as Bitmap?, so an empty state yields null, which is passed to
                // ImagePreview.Preview unchanged.
                val bitmap = ((first as A_2<*>).a as MutableState<*>).value as Bitmap?
                val impl = composer as Composer
                impl.startReplaceGroup(2108591920)
                val onResult = second as Function1<*, *>
                // impl.changed compares against and stores a value in the next composer slot. For
                // that reason, the number and order of these calls must stay the same on every
                // pass.
                val resultChanged = impl.changed(onResult)
                val onDismiss = third as Function0<*>
                // This uses `or`, not `||`, so impl.changed(onDismiss) is called even when resultChanged
                // is already true. Both checks run on every pass, in this order.
                val changed = resultChanged or impl.changed(onDismiss)
                var onConfirm = impl.rememberedValue()
                // onConfirm is rebuilt when either check reports a change or impl.rememberedValue() returns
                // androidx.compose.runtime.Composer.Empty; otherwise whatever impl.rememberedValue() returned is passed on.
                if (changed || onConfirm === androidx.compose.runtime.Composer.Empty) {
                    onConfirm = BitmapCallback(onResult, onDismiss, 8)
                    impl.updateRememberedValue(onConfirm)
                }
                impl.endReplaceGroup()
                // The remembered onConfirm is passed instead of a fresh BitmapCallback, so the
                // preview keeps getting the same instance while onResult and onDismiss are
                // unchanged.
                ImagePreview.Preview(fillModifier, bitmap, onConfirm as Function0<*>, impl, 518)
            }
            // Kind 9 stores the selection in third before invoking first, so the callback can read
            // the new value, and it resets the ClaimsDispatch request state last.
            9 -> {
                val selected = receiver as String
                val composer = composerArgument as Composer
                val changed = (changedFlags as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as Composer).changed(selected)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    (third as MutableState<Any?>).value = selected
                    (first as Function0<*>).invoke()
                    (second as ClaimsDispatch).requestState.value = UIState()
                }
            }
            // Kind 10 hands the selection to first instead of storing it. It then runs second and
            // finally calls reset on the StaffLeaveViewModel.
            10 -> {
                val selected = receiver as String
                val composer = composerArgument as Composer
                val changed = (changedFlags as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as Composer).changed(selected)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    (first as Function1<String, *>).invoke(selected)
                    (second as Function0<*>).invoke()
                    (third as StaffLeaveViewModel).reset()
                }
            }
            // Kind 11 is the branch the secondary constructor builds. It shows an action sheet and
            // passes along whether any associate is checked.
            11 -> {
                val composer = composerArgument as Composer
                val title = Ng.ScreenCalls.stringResource(composer, 2131953366)
                val message = Ng.ScreenCalls.stringResource(composer, 2131952649)
                val associates = second as ArrayList<Associate>
                // any returns false for an empty list, so having no associates gives false here.
                val anyChecked = associates.any { it.isChecked }
                val handler = third as AssociateHandler
                // AssociateSelectionAction receives the handler and the same list instance that
                // was checked, and first is passed to the sheet as a plain Function0.
                ActionSheet.Content(
                    null,
                    title,
                    message,
                    null,
                    false,
                    false,
                    anyChecked,
                    AssociateSelectionAction(19, handler, associates),
                    first as Function0<*>,
                    null,
                    composer,
                    0,
                    569,
                )
            }
            // Kind 12 wraps a ScreenLambda of kind 10, built from the three fields, in a section
            // titled by a string resource. The fields are only passed through.
            12 -> {
                val composer = composerArgument as Composer
                FormComponents.Section(
                    null,
                    Ng.ScreenCalls.stringResource(composer, 2131952162),
                    false,
                    R0.ComposableLambdaCalls.rememberComposableLambda(
                        865496325,
                        ScreenLambda(first as MutableState<*>, second as Function0<*>, third as StaffLeaveViewModel, 10),
                        composer,
                    ),
                    composer,
                    3072,
                    5,
                )
            }
            // Kind 13 takes its action and view model from ScreenDependencies.
            // dependencies.onAction must be a CloseAction and dependencies.viewModel a
            // ChatBotRoomViewModel, or the body throws on the cast.
            13 -> {
                val selected = receiver as String
                val composer = composerArgument as Composer
                val changed = (changedFlags as Number).toInt()
                val dependencies = first as ScreenDependencies
                // In the body, the close action runs first, then second gets the selection and
                // third is set to true, and the request state is reset last.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as Composer).changed(selected)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    (dependencies.onAction as CloseAction).invoke()
                    (second as MutableState<Any?>).value = selected
                    (third as MutableState<Any?>).value = true
                    (dependencies.viewModel as ChatBotRoomViewModel).requestState.value = UIState()
                }
            }
            // Kind 14 draws a full-width surface in AppColors.SurfaceColor. Its content is a
            // ScreenLambda of kind 12 over the list in first, the callback in second and the
            // SendMessageAction in third.
            14 -> {
                val composer = composerArgument as Composer
                val surfaceColor = AppColors.SurfaceColor
                qc.Surfaces.surface(
                    androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier, 1.0f),
                    null,
                    surfaceColor,
                    0L,
                    null,
                    0.0f,
                    R0.ComposableLambdaCalls.rememberComposableLambda(
                        408662316,
                        ScreenLambda(first as List<*>, second as Function1<*, *>, third as SendMessageAction, 12),
                        composer,
                    ),
                    composer,
                    1573254,
                    58,
                )
            }
            // Kind 15 shows a text option for label, with the attachment view model, context and
            // controller bundled into an AttachmentSelectAction.
            15 -> {
                val label = receiver as String
                val composer = composerArgument as Composer
                var changed = (changedFlags as Number).toInt()
                // Unlike the other string kinds, this one updates changed in place, because its
                // bits are forwarded to TextOption below.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as Composer).changed(label)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 32f, 0.0f, 2)
                    val attachmentViewModel = first as AttachmentViewModel
                    val context = second as Context
                    val controller = third as AttachmentController
                    // The flags argument moves bits 1 to 3 of changed up to bits 4 to 6 and then
                    // sets bits 1 and 2. Example: changed 18 shifts to 144, masking with 0x70
                    // leaves 16, and the result is 22. Changed 20 gives 32 and then 38.
                    CommonComponents.TextOption(
                        modifier,
                        label,
                        AttachmentSelectAction(attachmentViewModel, context, controller, 0),
                        composer,
                        changed shl 3 and 0x70 or 6,
                        0,
                    )
                }
            }
            // Kind 16 follows kind 9's order with an AppraisalViewModel: it stores the selection
            // in third, invokes first, and then gives requestState a new UIState.
            16 -> {
                val selected = receiver as String
                val composer = composerArgument as Composer
                val changed = (changedFlags as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as Composer).changed(selected)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    (third as MutableState<Any?>).value = selected
                    (first as Function0<*>).invoke()
                    (second as AppraisalViewModel).requestState.value = UIState()
                }
            }
            else -> {
                // Any kind outside 0 to 16 lands here, including negative values, and draws a
                // transaction row followed by a divider. In this case first must be a Transaction.
                val composer = composerArgument as Composer
                // The row's action is a new ActionLambda2 built from the view model and the
                // navigation action on every pass, since nothing here is remembered.
                TransactionRow.Content(
                    first as Transaction,
                    ActionLambda2(20, second as ValdaDexViewModel, third as NavigateAction2),
                    composer,
                    64,
                )
                // The divider is emitted right after the row in every call, so each transaction is
                // drawn with its own separator.
                r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
            }
        }
    }
}
