/*
 * Renders one of many Jetpack Compose content blocks, chosen by the integer kind and working on
 * the single payload given at construction. invoke gets a scope or a value (Boolean, String or
 * state) in part1, the Composer in part2 and change flags as a number in part3. Most branches test
 * those flags against the composer's skipping state and jump to the group end when nothing needs
 * redrawing. Otherwise they emit nodes, text, toggles, menu items or a three-option sheet.
 * Callbacks are either remembered in replace groups keyed on the payload or built fresh on each
 * pass.
 */
package app.leave.ui

import androidx.compose.ui.unit.sp
import E1.M_2
import G0.L
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.attachment.SessionStore
import app.attachments2.PickSourceAction
import app.attachments4.AttachmentHelpers
import app.candidate.ui.AttachmentSourceSelector
import app.chatbot.ToggleCallbackFactoryB
import app.candidate.ui2.ActionInvoker
import app.claims.actions.MultiLambda
import app.claims.notes.StateToggleAction
import app.claims.state.SaveableStateFactory
import app.dashboard.viewmodel.ActionRunner
import app.dashboard.viewmodel.ClaimState
import app.fields.FieldToggleAction
import app.home.DefaultStateProvider
import app.leave.dismiss.ActionDispatcherHolder2
import app.leave.list.LeaveList
import app.leave.sheet.ActionDispatcherHolder
import app.leave.sheet.LeaveSourceAction
import app.leave.ui4.ToggleFlagAction
import app.navigation.NavigationClickAction
import app.navigation.NavigationSourceAction
import app.navigation.routes.RouteNavigator
import app.navigation2.RouteCallback
import app.roster.calendar.RosterActionHandler
import app.roster.calendar.RosterViewModel
import app.screens.ReloadAction
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.status.StatusChip
import app.support2.SupportUtils
import app.fendaza.SwapRequestsActions
import app.fendaza.FendaZaCallbackAction
import app.types.EventStatus
import app.ui.callbacks.FieldChangeHandler
import app.ui.compose3.AttachmentSourceClick
import app.ui.compose3.ScreenLambda
import app.ui.dialog.AnimationSpecFactory
import app.ui.callbacks.PickerSourceAction
import app.ui.screens3.StaffRosterViewModel
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import app.ui3.ComposeHelpers
import app.ui5.ClaimActionHandlers
import app.ui5.ClaimSourceAction
import com.lordazo.features.jaldelio.domain.model.ClaimGeneralAdminNotes
import com.lordazo.features.staffleave.domain.model.LeaveGeneralAdminNotes
import com.lordazo.features.stafftimesheet.domain.model.WorkDayInfo
import compose.wrappers.DelegatingAction
import compose.wrappers.SheetOptionAction
import app.ui.animation.v_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import z0.TextCalls
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Composable content lambdas of several screens, selected by [kind] and bound to [payload].
 */
class ComposeLambdaSwitch(
    val kind: Int,
    val payload: Any?,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Every branch ends with return Unit; the Any return type only satisfies Function3. The
     * suppressed warning covers the casts of remembered values to Function0 types, which erasure
     * keeps from being checked at runtime. part3 is cast to Number and then converted with toInt,
     * so an Int or any other Number is accepted, while null or a non-number throws before any
     * drawing starts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(part1: Any?, part2: Any?, part3: Any?): Any {
        // kind is fixed at construction and selects exactly one branch on every call. The branch
        // decides how part1, part2 and payload are cast, so a caller that pairs a kind with the
        // wrong payload or argument types gets a ClassCastException, not an empty result. Kinds 0
        // to 28 other than 19 have their own branch. Every other value, 19 included, goes to the
        // final else branch.
        when (kind) {
            0 -> {
                val scope = part1 as a0_2
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                // payload is cast before the skip check here, so a payload of the wrong type
                // throws even on a pass that would have been skipped. Several other kinds, such as
                // 2, 5, 11 and 20, cast it only inside the drawing path, so there a skipped pass
                // never reads payload.
                val store = payload as SessionStore
                // The body is skipped only when the masked bits equal exactly 16 and the composer
                // reports skipping. Tracing it: changed = 16 gives 16 and 0x51 = 16, so a skipping
                // composer jumps to the group end and keeps its earlier output; changed = 17 gives
                // 17, and changed = 0 gives 0, so both always redraw the label. Most kinds that
                // get a scope in part1 use this same test.
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val label: String
                    // The label needs attention only when the store is required and its text is
                    // empty. A required store holding "" takes the first group; a required store
                    // holding "A", or any store that is not required, takes the second. The same
                    // test is repeated for the color below, so label and color agree as long as
                    // the store does not change between the two reads.
                    if (store.isRequired() && store.text().isEmpty()) {
                        val innerComposer = composer as Composer
                        // Each branch opens its own replace group with a distinct key, so when the
                        // test flips between passes the composer replaces the contents of that
                        // group instead of matching them against the other branch's slots. Start
                        // and end must stay paired on both paths; a missing endReplaceGroup would
                        // leave every later call in the wrong group.
                        innerComposer.startReplaceGroup(-811477588)
                        label = Ng.ScreenCalls.stringResource(innerComposer, 2131953064).uppercase()
                        innerComposer.endReplaceGroup()
                    } else {
                        val innerComposer = composer as Composer
                        innerComposer.startReplaceGroup(-1688739113)
                        label = Ng.ScreenCalls.stringResource(innerComposer, 2131952444).uppercase()
                        innerComposer.endReplaceGroup()
                    }
                    val fontFamily = AppTypography.boldFont
                    // The 18.sp size goes through Lg.ScreenBuilders.nonScaledSp with the current
                    // composer before it reaches the style, so the style is built from the
                    // converted size and not from 18.sp as written.
                    val fontSize = Lg.ScreenBuilders.nonScaledSp(18.sp, composer)
                    // The color reuses the label test: a required store with empty text gets
                    // AppColors.accent, and every other case gets AppColors.textPrimary.
                    val labelColor =
                        if (store.isRequired() && store.text().isEmpty()) AppColors.accent else AppColors.textPrimary
                    val labelStyle = M_2(labelColor, fontSize, null, fontFamily, 0L, 0, 0L, 16777180)
                    // The label is drawn with labelStyle on a modifier that fills the full width
                    // after paddingWithDefaults is given 14 and three zeros. The trailing integers
                    // are passed through unchanged with the composer.
                    TextCalls.text(
                        label,
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 14f, 0.0f, 0.0f, 0.0f, 14),
                            1.0f
                        ),
                        0L,
                        0L,
                        0L,
                        null,
                        P1.i_2(5),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        labelStyle,
                        composer,
                        48,
                        0,
                        65020
                    )
                }
                return Unit
            }
            // Kind 1 builds three click callbacks over the same ClaimActionHandlers with indices
            // 0, 1 and 2, and hands them to attachmentSourceSheet. Kinds 4, 9, 10, 17, 22 and 28
            // repeat this shape with other action classes, so a change to one of them usually
            // belongs in the others too.
            1 -> {
                val scope = part1 as x_2
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                val handlers = payload as ClaimActionHandlers
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val innerComposer = composer as Composer
                    innerComposer.startReplaceGroup(-961952173)
                    // A new ClaimSourceAction is built only when g(handlers) returns true or M()
                    // returns androidx.compose.runtime.Composer.Empty. Otherwise the instance from M() is reused, so the action
                    // keeps its identity while handlers is unchanged.
                    val changed1 = innerComposer.changed(handlers)
                    // changed must come before rememberedValue in each group. changed compares
                    // handlers with the value held in its own slot and records the new one, and
                    // rememberedValue then reads the next slot. Swapping the two calls, or
                    // skipping one on some passes, would shift every later slot in the group and
                    // hand back the wrong stored object.
                    var remembered1 = innerComposer.rememberedValue()
                    if (changed1 || remembered1 === androidx.compose.runtime.Composer.Empty) {
                        remembered1 = ClaimSourceAction(handlers, 0)
                        innerComposer.updateRememberedValue(remembered1)
                    }
                    // The cast to Function0<Unit> cannot be checked at runtime because of erasure;
                    // it holds while the remembered object is a zero-argument function, and a
                    // wrong type would only fail when the sheet invokes it.
                    val action1 = remembered1 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    // The second and third groups repeat the comparison separately, so each keeps
                    // its own copy of handlers. When handlers changes, all three actions are
                    // rebuilt on that same pass; when it does not, all three keep their identity.
                    innerComposer.startReplaceGroup(-961948719)
                    val changed2 = innerComposer.changed(handlers)
                    var remembered2 = innerComposer.rememberedValue()
                    if (changed2 || remembered2 === androidx.compose.runtime.Composer.Empty) {
                        remembered2 = ClaimSourceAction(handlers, 1)
                        innerComposer.updateRememberedValue(remembered2)
                    }
                    val action2 = remembered2 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    innerComposer.startReplaceGroup(-961945294)
                    val changed3 = innerComposer.changed(handlers)
                    var remembered3 = innerComposer.rememberedValue()
                    if (changed3 || remembered3 === androidx.compose.runtime.Composer.Empty) {
                        remembered3 = ClaimSourceAction(handlers, 2)
                        innerComposer.updateRememberedValue(remembered3)
                    }
                    val action3 = remembered3 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    // The actions reach attachmentSourceSheet in index order 0, 1, 2, so each
                    // argument position is tied to the index given to its ClaimSourceAction.
                    // Reordering either the arguments or the indices changes which option runs
                    // which handler.
                    r5.ImageCalls.attachmentSourceSheet(action1, action2, action3, innerComposer, 0)
                }
                return Unit
            }
            // Kind 2 emits a row with vertically centred children: an optional image, a spacer of
            // width 12 and a fixed text in the button style.
            2 -> {
                val scope = part1 as a0_2
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val alignment = Alignment.CenterVertically
                    // payload may be null in this kind. A null painter skips the image, and the
                    // row then holds only the spacer and the text.
                    val painter = payload as androidx.compose.ui.graphics.painter.Painter?
                    val rowPolicy = Y_2.a(Arrangement.Start, alignment, composer, 48)
                    val innerComposer = composer as Composer
                    // The key hash and the composition locals are read before the node starts, so
                    // they describe this call site; both are stored on the node below.
                    val compoundKeyHash = innerComposer.compoundKeyHash
                    val compositionLocalMap = innerComposer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(Modifier)
                    val constructor = v1.ComposeUiNodeSetters.newNode
                    // Emit the row node and apply its measure policy, locals and modifier
                    innerComposer.startReusableNode()
                    // inserting is true only when this position is composed for the first time, so
                    // the node is created once. Later passes reuse it and only update its measure
                    // policy, locals, key hash and modifier.
                    if (innerComposer.inserting) {
                        innerComposer.createNode(constructor)
                    } else {
                        innerComposer.useNode()
                    }
                    // The row's measure policy from Y_2.a, with start arrangement and vertical
                    // centring, is applied before the locals and modifier.
                    J0.ComposeCalls.setNodeProperty(composer, rowPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, compositionLocalMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is applied through ComposeNodeHelpers.setKeyHash when O is true or M() differs from
                    // compoundKeyHash. Otherwise that step is skipped.
                    if (innerComposer.inserting || innerComposer.rememberedValue() != compoundKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compoundKeyHash, innerComposer, compoundKeyHash, setCompositeKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, modifier, v1.ComposeUiNodeSetters.setModifier)
                    // The conditional image sits in its own replace group, keyed apart from the
                    // spacer and text that follow, and the group is opened and closed whether or
                    // not a painter is present.
                    innerComposer.startReplaceGroup(2102446194)
                    if (painter != null) {
                        // The image gets a size of 30 and is clipped with s0.RoundedShapes.circle.
                        // The other arguments are nulls, a zero and the flags 56 and 120.
                        r5.ImageCalls.image(
                            painter,
                            null,
                            v5.ListStateViews.clip(androidx.compose.foundation.layout.SizeInDp.size(Modifier, 30f), s0.RoundedShapes.circle),
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            56,
                            120
                        )
                    }
                    innerComposer.endReplaceGroup()
                    // The spacer of width 12 separates the image from the text; when painter is
                    // null it still comes first, so the text starts 12 in from the row's start.
                    l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.width(Modifier, 12f))
                    val helpLabel = "NEED HELP?"
                    TextCalls.text(
                        helpLabel,
                        null,
                        0L,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        AppTypography.buttonStyle(composer),
                        composer,
                        0,
                        0,
                        65534
                    )
                    // endNode closes the row opened by startReusableNode. Everything emitted in
                    // between (image, spacer and text) becomes its child, so start and end must
                    // stay paired on every path through the body.
                    innerComposer.endNode()
                }
                return Unit
            }
            // Kind 3 gets the switch state as part1 instead of a scope, so it first adds its own
            // bits for that value and then uses a wider mask to decide whether to skip.
            3 -> {
                val checked = part1 as Boolean
                val composer = part2 as Composer
                var changed = (part3 as Number).toInt()
                val viewModel = payload as ClaimState
                // When the caller leaves the low bits for checked at zero, the value is compared
                // here: a changed value adds 4, an equal one adds 2. For example, changed = 16
                // becomes 20 or 18. Only 18 gives 18 and 0x5b = 18 below, so an unchanged checked
                // may skip, while a new one always redraws.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as Composer).changed(checked)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // refreshToggle runs on every pass that reaches the body, before the switch is
                    // built. A skipped pass does not run it, so it cannot be relied on once per
                    // composition.
                    viewModel.refreshToggle()
                    // ActionRunner with index 5 is created anew on each pass rather than
                    // remembered, so the switch gets a fresh callback object every time. changed
                    // and 0xe forwards only the bits for checked; from 20 it forwards 4.
                    AttachmentHelpers.ToggleSwitch(checked, ActionRunner(viewModel, 5), composer, changed and 0xe)
                }
                return Unit
            }
            4 -> {
                // part1 is cast to x_2 only to check its type; the scope is not used later, and a
                // wrong type fails before any composer call is made.
                val scope = part1 as x_2
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                val handlers = payload as ClaimActionHandlers
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val innerComposer = composer as Composer
                    // Same pattern as kind 1, with NavigationSourceAction. Each of the three is
                    // rebuilt only when g(handlers) returns true or M() returns androidx.compose.runtime.Composer.Empty.
                    innerComposer.startReplaceGroup(154631252)
                    val changed1 = innerComposer.changed(handlers)
                    var remembered1 = innerComposer.rememberedValue()
                    if (changed1 || remembered1 === androidx.compose.runtime.Composer.Empty) {
                        remembered1 = NavigationSourceAction(handlers, 0)
                        innerComposer.updateRememberedValue(remembered1)
                    }
                    val action1 = remembered1 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    // Each of the three groups has its own key, and the order of the three groups
                    // must stay fixed so that every pass finds the same stored action in each.
                    innerComposer.startReplaceGroup(154634450)
                    val changed2 = innerComposer.changed(handlers)
                    var remembered2 = innerComposer.rememberedValue()
                    if (changed2 || remembered2 === androidx.compose.runtime.Composer.Empty) {
                        remembered2 = NavigationSourceAction(handlers, 1)
                        innerComposer.updateRememberedValue(remembered2)
                    }
                    val action2 = remembered2 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    innerComposer.startReplaceGroup(154637619)
                    val changed3 = innerComposer.changed(handlers)
                    var remembered3 = innerComposer.rememberedValue()
                    if (changed3 || remembered3 === androidx.compose.runtime.Composer.Empty) {
                        remembered3 = NavigationSourceAction(handlers, 2)
                        innerComposer.updateRememberedValue(remembered3)
                    }
                    val action3 = remembered3 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    // NavigationSourceAction indices 0, 1 and 2 go to attachmentSourceSheet in
                    // that order, matching the argument positions used by the other sheet kinds.
                    r5.ImageCalls.attachmentSourceSheet(action1, action2, action3, innerComposer, 0)
                }
                return Unit
            }
            // Kind 5 is a lazy-list item: a column holding a title and one menu entry whose click
            // is a NavigationClickAction over the RouteNavigator payload.
            5 -> {
                val scope = part1 as LazyItemScope
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // navigator is cast only after the skip check, so a skipped pass never touches
                    // payload.
                    val navigator = payload as RouteNavigator
                    val columnPolicy = u_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val innerComposer = composer as Composer
                    val compoundKeyHash = innerComposer.compoundKeyHash
                    val compositionLocalMap = innerComposer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(Modifier)
                    val constructor = v1.ComposeUiNodeSetters.newNode
                    // Emit the column node and apply its measure policy, locals and modifier
                    innerComposer.startReusableNode()
                    if (innerComposer.inserting) {
                        innerComposer.createNode(constructor)
                    } else {
                        innerComposer.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, compositionLocalMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    // The column takes the same key-hash step as the row in kind 2, so the hash is
                    // written on insertion or whenever the stored value differs from
                    // compoundKeyHash.
                    if (innerComposer.inserting || innerComposer.rememberedValue() != compoundKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compoundKeyHash, innerComposer, compoundKeyHash, setCompositeKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, modifier, v1.ComposeUiNodeSetters.setModifier)
                    // spacerThenString gets Modifier, 10f, a string resource id and the composer
                    // twice; its result becomes the title text of the menu item.
                    val title = androidx.lifecycle.ComposeNodeHelpers.spacerThenString(Modifier, 10f, composer, 2131952624, composer)
                    innerComposer.startReplaceGroup(-686662535)
                    val navigatorChanged = innerComposer.changed(navigator)
                    var remembered = innerComposer.rememberedValue()
                    // The click action is rebuilt only when g(navigator) returns true or M()
                    // returns androidx.compose.runtime.Composer.Empty. A different navigator therefore gets its own
                    // NavigationClickAction.
                    if (navigatorChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                        remembered = NavigationClickAction(navigator, 0)
                        innerComposer.updateRememberedValue(remembered)
                    }
                    val action = remembered as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    // The remembered action is passed instead of the raw navigator, so MenuItem
                    // gets the same callback object on every pass until changed reports a
                    // different navigator.
                    ComposeHelpers.MenuItem(null, title, 2131231038, false, false, action, composer, 3072, 17)
                    innerComposer.endNode()
                }
                return Unit
            }
            // Kinds 6 and 7 differ only in their text and drawable resource ids. Both pass the
            // RouteCallback payload itself as the click, so the callback's identity is whatever
            // the caller built and nothing is remembered here.
            6 -> {
                val scope = part1 as LazyItemScope
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    ComposeHelpers.MenuItem(
                        null,
                        Ng.ScreenCalls.stringResource(composer, 2131952621),
                        2131231149,
                        false,
                        false,
                        payload as RouteCallback,
                        composer,
                        3072,
                        17
                    )
                }
                return Unit
            }
            7 -> {
                val scope = part1 as LazyItemScope
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    ComposeHelpers.MenuItem(
                        null,
                        Ng.ScreenCalls.stringResource(composer, 2131953240),
                        2131231140,
                        false,
                        false,
                        payload as RouteCallback,
                        composer,
                        3072,
                        17
                    )
                }
                return Unit
            }
            // Kind 8 has no skip check: part3 is converted and discarded, and the body runs on
            // every call, whatever flags the caller passes.
            8 -> {
                val scope = part1 as v_2
                val composer = part2 as Composer
                (part3 as Number).toInt()
                val viewModel = payload as StaffRosterViewModel
                // entries() and selectionHandler are read on each call, so LeaveList.Entries
                // always gets what the view model returns at that moment; an empty list is passed
                // on as it is.
                val availableEntries = viewModel.entries()
                val selectionHandler = viewModel.selectionHandler
                val horizontalPadding = 15f
                // horizontalPadding is given twice to paddingWithDefaults, so those two sides stay
                // equal when it changes; the 0 and 20 fill the other two, and 2 is the last
                // argument.
                LeaveList.Entries(
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(
                        Modifier,
                        horizontalPadding,
                        0.0f,
                        horizontalPadding,
                        20f,
                        2
                    ),
                    availableEntries,
                    selectionHandler,
                    composer,
                    70
                )
                return Unit
            }
            9 -> {
                val scope = part1 as x_2
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                // handlers is cast before the skip check, as in kind 1, so a payload of another
                // type fails even on a skipped pass.
                val handlers = payload as ClaimActionHandlers
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val innerComposer = composer as Composer
                    innerComposer.startReplaceGroup(-1373325938)
                    val changed1 = innerComposer.changed(handlers)
                    var remembered1 = innerComposer.rememberedValue()
                    if (changed1 || remembered1 === androidx.compose.runtime.Composer.Empty) {
                        remembered1 = AttachmentSourceClick(handlers, 0)
                        innerComposer.updateRememberedValue(remembered1)
                    }
                    val action1 = remembered1 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    innerComposer.startReplaceGroup(-1373322868)
                    val changed2 = innerComposer.changed(handlers)
                    var remembered2 = innerComposer.rememberedValue()
                    if (changed2 || remembered2 === androidx.compose.runtime.Composer.Empty) {
                        remembered2 = AttachmentSourceClick(handlers, 1)
                        innerComposer.updateRememberedValue(remembered2)
                    }
                    val action2 = remembered2 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    innerComposer.startReplaceGroup(-1373319827)
                    val changed3 = innerComposer.changed(handlers)
                    var remembered3 = innerComposer.rememberedValue()
                    if (changed3 || remembered3 === androidx.compose.runtime.Composer.Empty) {
                        remembered3 = AttachmentSourceClick(handlers, 2)
                        innerComposer.updateRememberedValue(remembered3)
                    }
                    val action3 = remembered3 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    // The three AttachmentSourceClick actions reach the sheet in index order 0, 1,
                    // 2; each stays the same object across passes until changed reports a new
                    // handlers.
                    r5.ImageCalls.attachmentSourceSheet(action1, action2, action3, innerComposer, 0)
                }
                return Unit
            }
            10 -> {
                val scope = part1 as x_2
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                val handlers = payload as ClaimActionHandlers
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val innerComposer = composer as Composer
                    // Kind 10 is the kind 1 shape with PickerSourceAction; the sheet call is
                    // identical, so the action class is the only thing that tells these kinds
                    // apart.
                    innerComposer.startReplaceGroup(-1265782156)
                    val changed1 = innerComposer.changed(handlers)
                    var remembered1 = innerComposer.rememberedValue()
                    if (changed1 || remembered1 === androidx.compose.runtime.Composer.Empty) {
                        remembered1 = PickerSourceAction(handlers, 0)
                        innerComposer.updateRememberedValue(remembered1)
                    }
                    val action1 = remembered1 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    innerComposer.startReplaceGroup(-1265778958)
                    val changed2 = innerComposer.changed(handlers)
                    var remembered2 = innerComposer.rememberedValue()
                    if (changed2 || remembered2 === androidx.compose.runtime.Composer.Empty) {
                        remembered2 = PickerSourceAction(handlers, 1)
                        innerComposer.updateRememberedValue(remembered2)
                    }
                    val action2 = remembered2 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    innerComposer.startReplaceGroup(-1265775789)
                    val changed3 = innerComposer.changed(handlers)
                    var remembered3 = innerComposer.rememberedValue()
                    if (changed3 || remembered3 === androidx.compose.runtime.Composer.Empty) {
                        remembered3 = PickerSourceAction(handlers, 2)
                        innerComposer.updateRememberedValue(remembered3)
                    }
                    val action3 = remembered3 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    r5.ImageCalls.attachmentSourceSheet(action1, action2, action3, innerComposer, 0)
                }
                return Unit
            }
            11 -> {
                // Kinds 11, 18, 24 and 26 show the error text from part1 and differ only in the
                // click passed with it. Here the payload itself is passed after a cast.
                val text = part1 as String
                val composer = part2 as Composer
                var changed = (part3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    // For a text first passed with changed = 0, the result is 4 or 2; masking
                    // either with 0x5b gives 0 or 2, never 18, so the body runs. Only a caller
                    // that also sets 16 lets an unchanged text reach 18 and skip.
                    changed = changed or if ((composer as Composer).changed(text)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // changed shl 3 and 0x70 moves the three bits kept for text up by one
                    // three-bit slot: changed = 4 gives 32, and changed = 18 gives 144 and 0x70 =
                    // 16. Any other bits of changed are dropped by the mask.
                    v5.ListStateViews.errorView(
                        null,
                        text,
                        payload as com.skydoves.balloon.internals.a_2,
                        composer,
                        changed shl 3 and 0x70,
                        1
                    )
                }
                return Unit
            }
            12 -> {
                // A new AttachmentSourceSheet wrapping the FieldChangeHandler payload is built on
                // every call and gets all three arguments unchanged. This kind does no cast, skip
                // check or remembering of its own, so all of that is left to the wrapper.
                AttachmentSourceSheet(payload as FieldChangeHandler).invoke(part1, part2, part3)
                return Unit
            }
            13 -> {
                val scope = part1 as v_2
                val composer = part2 as Composer
                (part3 as Number).toInt()
                val innerComposer = composer as Composer
                // Kind 13 has no skip check and keeps three saved states. The first one decides
                // whether the panel is expanded, and the other two are handed on to the panel
                // content.
                innerComposer.startReplaceGroup(-267283662)
                // The initial-value factory is stored once. Only M() returning androidx.compose.runtime.Composer.Empty creates a
                // SaveableStateFactory, and no argument is compared, unlike the action groups.
                var initial1 = innerComposer.rememberedValue()
                if (initial1 === androidx.compose.runtime.Composer.Empty) {
                    initial1 = SaveableStateFactory(10)
                    innerComposer.updateRememberedValue(initial1)
                }
                val init1 = initial1 as Function0<Any?>
                innerComposer.endReplaceGroup()
                // The empty array is the only key input given here, so nothing in this branch can
                // change it from one pass to the next; the remembered factory is the value passed
                // as init1.
                val expandedState = K6.ScreenHelpers.rememberSaved(arrayOfNulls<Any>(0), null, init1, innerComposer, 3080, 6) as MutableState<*>
                innerComposer.startReplaceGroup(-267280817)
                var initial2 = innerComposer.rememberedValue()
                if (initial2 === androidx.compose.runtime.Composer.Empty) {
                    initial2 = SaveableStateFactory(11)
                    innerComposer.updateRememberedValue(initial2)
                }
                val init2 = initial2 as Function0<Any?>
                innerComposer.endReplaceGroup()
                // The three states are created in a fixed order, each after its own factory group,
                // so reordering them would give each state the other states' stored slots.
                val secondState = K6.ScreenHelpers.rememberSaved(arrayOfNulls<Any>(0), null, init2, innerComposer, 3080, 6) as MutableState<*>
                innerComposer.startReplaceGroup(-267277965)
                var initial3 = innerComposer.rememberedValue()
                if (initial3 === androidx.compose.runtime.Composer.Empty) {
                    initial3 = SaveableStateFactory(12)
                    innerComposer.updateRememberedValue(initial3)
                }
                val init3 = initial3 as Function0<Any?>
                innerComposer.endReplaceGroup()
                val thirdState = K6.ScreenHelpers.rememberSaved(arrayOfNulls<Any>(0), null, init3, innerComposer, 3080, 6) as MutableState<*>
                val title = Ng.ScreenCalls.stringResource(innerComposer, 2131952298)
                val background = AppColors.panelBackground
                val content = AppColors.panelContent
                // expandedState.value is cast to Boolean. A first value that is not a Boolean
                // would throw here on the first pass.
                val expanded = expandedState.value as Boolean
                val inset = 10f
                // PaddingValues takes start, top, end and bottom, so the end inset is 7 while the
                // other three are 10.
                val expandedPadding = PaddingValues(inset, inset, 7f, inset)
                val shape = s0.RoundedShapes.rounded(5f)
                val horizontalPadding = 15f
                val modifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(
                    Modifier,
                    horizontalPadding,
                    20f,
                    horizontalPadding,
                    0.0f,
                    8
                )
                innerComposer.startReplaceGroup(-267255082)
                // The toggle is rebuilt only when g(expandedState) returns true or M() returns
                // androidx.compose.runtime.Composer.Empty.
                val stateChanged = innerComposer.changed(expandedState)
                var remembered = innerComposer.rememberedValue()
                if (stateChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                    remembered = StateToggleAction(expandedState, 19)
                    innerComposer.updateRememberedValue(remembered)
                }
                val onToggle = remembered as Function0<Unit>
                innerComposer.endReplaceGroup()
                // The panel gets the expanded flag, padding, both colors, the shape, the
                // remembered toggle and a content lambda. That lambda holds the
                // ClaimGeneralAdminNotes payload and the second and third states, but not
                // expandedState, which only the toggle holds.
                v5.ListStateViews.i(
                    modifier,
                    title,
                    null,
                    false,
                    expanded,
                    expandedPadding,
                    background,
                    content,
                    null,
                    null,
                    0L,
                    shape,
                    onToggle,
                    R0.ComposableLambdaCalls.rememberComposableLambda(
                        1920657589,
                        ScreenLambda(payload as ClaimGeneralAdminNotes, secondState, thirdState, 6),
                        innerComposer
                    ),
                    innerComposer,
                    14155782,
                    3072,
                    1804
                )
                return Unit
            }
            14 -> {
                val checked = part1 as Boolean
                val composer = part2 as Composer
                var changed = (part3 as Number).toInt()
                // Kind 14 follows kind 3 with a SwapRequestsActions payload. The flag handling is
                // the same, so changed = 16 becomes 18 for an equal checked and may skip, or 20
                // for a new one and redraws.
                val swapActions = payload as SwapRequestsActions
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as Composer).changed(checked)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // onToggleShown runs on every emitting pass, before the switch is built. A new
                    // FendaZaCallbackAction with index 5 is built each time.
                    swapActions.onToggleShown.invoke()
                    // Only changed and 0xe is forwarded, so the switch gets just the bits for
                    // checked, for example 2 when it is unchanged.
                    AttachmentHelpers.ToggleSwitch(
                        checked,
                        FendaZaCallbackAction(swapActions, 5),
                        composer,
                        changed and 0xe
                    )
                }
                return Unit
            }
            15 -> {
                val scope = part1 as LazyItemScope
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Kind 15 draws a row that fills the width, centres its children horizontally
                    // and aligns them to the top, with one action row inside.
                    val arrangement = Arrangement.Center
                    val baseModifier = Modifier
                    val fillWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(baseModifier, 1.0f)
                    val viewModel = payload as JaldeLioViewModel
                    val rowPolicy = Y_2.a(arrangement, Alignment.Top, composer, 6)
                    val innerComposer = composer as Composer
                    val compoundKeyHash = innerComposer.compoundKeyHash
                    val compositionLocalMap = innerComposer.currentCompositionLocalMap
                    // fillWidth, not the bare Modifier, is materialized here, so the width rule
                    // applies to the row node itself.
                    val modifier = composer.materializeModifier(fillWidth)
                    val constructor = v1.ComposeUiNodeSetters.newNode
                    // Emit the row node and apply its measure policy, locals and modifier
                    innerComposer.startReusableNode()
                    if (innerComposer.inserting) {
                        innerComposer.createNode(constructor)
                    } else {
                        innerComposer.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, rowPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, compositionLocalMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (innerComposer.inserting || innerComposer.rememberedValue() != compoundKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compoundKeyHash, innerComposer, compoundKeyHash, setCompositeKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, modifier, v1.ComposeUiNodeSetters.setModifier)
                    val text = Ng.ScreenCalls.stringResource(composer, 2131952898)
                    innerComposer.startReplaceGroup(-496240212)
                    val viewModelChanged = innerComposer.changed(viewModel)
                    var remembered = innerComposer.rememberedValue()
                    // ReloadAction index 1 is rebuilt only when g(viewModel) returns true or M()
                    // returns androidx.compose.runtime.Composer.Empty.
                    if (viewModelChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                        remembered = ReloadAction(viewModel, 1)
                        innerComposer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    // The action row gets the text, the remembered reload action as its click, and
                    // a modifier with 20 passed to paddingWithDefaults among zeros and 13.
                    SupportUtils.ActionRow(
                        null,
                        text,
                        onClick,
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, 0.0f, 20f, 0.0f, 0.0f, 13),
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        composer,
                        3072,
                        0,
                        65521
                    )
                    // endNode closes the row started above; the action row is its only child.
                    innerComposer.endNode()
                }
                return Unit
            }
            16 -> {
                val scope = part1 as LazyItemScope
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                // dayInfo is cast before the skip check, so a payload of another type throws even
                // on a skipped pass.
                val dayInfo = payload as WorkDayInfo
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    StatusChip.Chip(
                        null,
                        String.format(
                            Ng.ScreenCalls.stringResource(composer, dayInfo.holidayEventDescription),
                            "(" + dayInfo.publicHolidayName + ")"
                        ),
                        2131231484,
                        false,
                        null,
                        composer,
                        3072,
                        17
                    )
                }
                return Unit
            }
            17 -> {
                val scope = part1 as x_2
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                val handlers = payload as ClaimActionHandlers
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val innerComposer = composer as Composer
                    // Kind 17 is the same three-action sheet with PickSourceAction; each group
                    // compares handlers on its own, so all three are rebuilt together when it
                    // changes.
                    innerComposer.startReplaceGroup(69952639)
                    val changed1 = innerComposer.changed(handlers)
                    var remembered1 = innerComposer.rememberedValue()
                    if (changed1 || remembered1 === androidx.compose.runtime.Composer.Empty) {
                        remembered1 = PickSourceAction(handlers, 0)
                        innerComposer.updateRememberedValue(remembered1)
                    }
                    val action1 = remembered1 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    innerComposer.startReplaceGroup(69955709)
                    val changed2 = innerComposer.changed(handlers)
                    var remembered2 = innerComposer.rememberedValue()
                    if (changed2 || remembered2 === androidx.compose.runtime.Composer.Empty) {
                        remembered2 = PickSourceAction(handlers, 1)
                        innerComposer.updateRememberedValue(remembered2)
                    }
                    val action2 = remembered2 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    innerComposer.startReplaceGroup(69958750)
                    val changed3 = innerComposer.changed(handlers)
                    var remembered3 = innerComposer.rememberedValue()
                    if (changed3 || remembered3 === androidx.compose.runtime.Composer.Empty) {
                        remembered3 = PickSourceAction(handlers, 2)
                        innerComposer.updateRememberedValue(remembered3)
                    }
                    val action3 = remembered3 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    r5.ImageCalls.attachmentSourceSheet(action1, action2, action3, innerComposer, 0)
                }
                return Unit
            }
            18 -> {
                val text = part1 as String
                val composer = part2 as Composer
                var changed = (part3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as Composer).changed(text)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // DismissAction is cast only in the drawing path. ActionDispatcherHolder2 with
                    // index 0 is built anew each pass, so the error view gets a fresh click object
                    // every time.
                    val dismissAction = payload as DismissAction
                    v5.ListStateViews.errorView(
                        null,
                        text,
                        ActionDispatcherHolder2(dismissAction, 0),
                        composer,
                        changed shl 3 and 0x70,
                        1
                    )
                }
                return Unit
            }
            // Kind 19, the error view with its retry, moved out whole to app.leave.ui.ErrorRetryContent.
            20 -> {
                val scope = part1 as a0_2
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // EventStatus.value is shown in the body style; the payload is cast only after
                    // the skip check, so a skipped pass does not read it.
                    TextCalls.text(
                        (payload as EventStatus).value,
                        null,
                        0L,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        AppTypography.bodyStyle(composer),
                        composer,
                        0,
                        0,
                        65534
                    )
                }
                return Unit
            }
            21 -> {
                val state = part1 as L
                val composer = part2 as Composer
                var changed = (part3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    // The state value is compared as in the toggle kinds: a new state adds 4 and
                    // an equal one adds 2, unless the caller already set the low bits.
                    changed = changed or if ((composer as Composer).changed(state)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The last flag argument merges fixed bits with those for state: changed = 4
                    // gives 0x6000038 or 4 = 0x600003C, and changed = 18 gives 0x6000038 or 2 =
                    // 0x600003A.
                    G0.x_2.a.b(
                        state,
                        x5.f_2.G(Modifier, 1.0f, 1.2f),
                        false,
                        payload as G0.o_2,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        composer,
                        0x6000038 or (changed and 0xe),
                        244
                    )
                }
                return Unit
            }
            22 -> {
                val scope = part1 as x_2
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                // The payload here is a MultiLambda, and changed compares that object, so the
                // LeaveSourceAction instances are rebuilt whenever a different MultiLambda
                // arrives.
                val actionHandlers = payload as MultiLambda
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val innerComposer = composer as Composer
                    innerComposer.startReplaceGroup(-386602677)
                    val changed1 = innerComposer.changed(actionHandlers)
                    var remembered1 = innerComposer.rememberedValue()
                    if (changed1 || remembered1 === androidx.compose.runtime.Composer.Empty) {
                        remembered1 = LeaveSourceAction(actionHandlers, 0)
                        innerComposer.updateRememberedValue(remembered1)
                    }
                    val action1 = remembered1 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    innerComposer.startReplaceGroup(-386599223)
                    val changed2 = innerComposer.changed(actionHandlers)
                    var remembered2 = innerComposer.rememberedValue()
                    if (changed2 || remembered2 === androidx.compose.runtime.Composer.Empty) {
                        remembered2 = LeaveSourceAction(actionHandlers, 1)
                        innerComposer.updateRememberedValue(remembered2)
                    }
                    val action2 = remembered2 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    innerComposer.startReplaceGroup(-386595798)
                    val changed3 = innerComposer.changed(actionHandlers)
                    var remembered3 = innerComposer.rememberedValue()
                    if (changed3 || remembered3 === androidx.compose.runtime.Composer.Empty) {
                        remembered3 = LeaveSourceAction(actionHandlers, 2)
                        innerComposer.updateRememberedValue(remembered3)
                    }
                    val action3 = remembered3 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    // The three LeaveSourceAction instances go to the sheet in index order 0, 1,
                    // 2, the same order used by every sheet kind in this class.
                    r5.ImageCalls.attachmentSourceSheet(action1, action2, action3, innerComposer, 0)
                }
                return Unit
            }
            23 -> {
                val scope = part1 as a0_2
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Kind 23 draws a column with a padded text followed by a divider that fills
                    // the width.
                    val text = payload as E1.g
                    val columnPolicy = u_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val innerComposer = composer as Composer
                    val compoundKeyHash = innerComposer.compoundKeyHash
                    val compositionLocalMap = innerComposer.currentCompositionLocalMap
                    val baseModifier = Modifier
                    val modifier = composer.materializeModifier(baseModifier)
                    val constructor = v1.ComposeUiNodeSetters.newNode
                    // Emit the column node and apply its measure policy, locals and modifier
                    innerComposer.startReusableNode()
                    if (innerComposer.inserting) {
                        innerComposer.createNode(constructor)
                    } else {
                        innerComposer.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, compositionLocalMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (innerComposer.inserting || innerComposer.rememberedValue() != compoundKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compoundKeyHash, innerComposer, compoundKeyHash, setCompositeKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, modifier, v1.ComposeUiNodeSetters.setModifier)
                    // The text gets 15 and 5 through padding on the base Modifier. It is the
                    // column's first child, so it sits above the divider.
                    TextCalls.annotatedText(
                        text,
                        androidx.compose.foundation.layout.PaddingInDp.padding(baseModifier, 15f, 5f),
                        0L,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        48,
                        0,
                        262140
                    )
                    // The divider fills the full width; it is emitted after the text and before
                    // endNode, so it stays inside the column.
                    r4.DividerCalls.horizontalDivider(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(baseModifier, 1.0f),
                        0.0f,
                        0L,
                        composer,
                        6,
                        6
                    )
                    innerComposer.endNode()
                }
                return Unit
            }
            24 -> {
                val text = part1 as String
                val composer = part2 as Composer
                var changed = (part3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as Composer).changed(text)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // RosterActionHandler with index 0 is created on each pass that draws, over
                    // the RosterViewModel payload; a skipped pass creates nothing.
                    val viewModel = payload as RosterViewModel
                    v5.ListStateViews.errorView(
                        null,
                        text,
                        RosterActionHandler(viewModel, 0),
                        composer,
                        changed shl 3 and 0x70,
                        1
                    )
                }
                return Unit
            }
            25 -> {
                val checked = part1 as Boolean
                val composer = part2 as Composer
                var changed = (part3 as Number).toInt()
                // onToggleShown is cast to DefaultStateProvider before it is invoked, so any other
                // type throws ClassCastException each time the body runs; it runs before the
                // switch, and never on a skipped pass.
                val toggleField = payload as FieldChangeHandler
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as Composer).changed(checked)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    (toggleField.onToggleShown as DefaultStateProvider).invoke()
                    // FieldToggleAction with index 1 is built fresh each pass, and only the bits
                    // for checked go to the switch, as in kind 3.
                    AttachmentHelpers.ToggleSwitch(
                        checked,
                        FieldToggleAction(toggleField, 1),
                        composer,
                        changed and 0xe
                    )
                }
                return Unit
            }
            26 -> {
                val text = part1 as String
                val composer = part2 as Composer
                var changed = (part3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as Composer).changed(text)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The ActionDispatcherHolder payload is itself the click, so its identity is
                    // whatever the caller passed; the text bits move up one slot exactly as in
                    // kind 11.
                    v5.ListStateViews.errorView(null, text, payload as ActionDispatcherHolder, composer, changed shl 3 and 0x70, 1)
                }
                return Unit
            }
            27 -> {
                val scope = part1 as v_2
                val composer = part2 as Composer
                (part3 as Number).toInt()
                // Kind 27 mirrors kind 13 with AnimationSpecFactory 17, 18 and 19, a
                // LeaveGeneralAdminNotes payload and a DelegatingAction toggle. It also has no
                // skip check, so the three saved states are read on every call.
                val innerComposer = composer as Composer
                innerComposer.startReplaceGroup(1231132407)
                var initial1 = innerComposer.rememberedValue()
                if (initial1 === androidx.compose.runtime.Composer.Empty) {
                    initial1 = AnimationSpecFactory(17)
                    innerComposer.updateRememberedValue(initial1)
                }
                val init1 = initial1 as Function0<Any?>
                innerComposer.endReplaceGroup()
                val expandedState = K6.ScreenHelpers.rememberSaved(arrayOfNulls<Any>(0), null, init1, innerComposer, 3080, 6) as MutableState<*>
                innerComposer.startReplaceGroup(1231135252)
                var initial2 = innerComposer.rememberedValue()
                if (initial2 === androidx.compose.runtime.Composer.Empty) {
                    initial2 = AnimationSpecFactory(18)
                    innerComposer.updateRememberedValue(initial2)
                }
                val init2 = initial2 as Function0<Any?>
                innerComposer.endReplaceGroup()
                val secondState = K6.ScreenHelpers.rememberSaved(arrayOfNulls<Any>(0), null, init2, innerComposer, 3080, 6) as MutableState<*>
                innerComposer.startReplaceGroup(1231138104)
                var initial3 = innerComposer.rememberedValue()
                if (initial3 === androidx.compose.runtime.Composer.Empty) {
                    initial3 = AnimationSpecFactory(19)
                    innerComposer.updateRememberedValue(initial3)
                }
                val init3 = initial3 as Function0<Any?>
                innerComposer.endReplaceGroup()
                val thirdState = K6.ScreenHelpers.rememberSaved(arrayOfNulls<Any>(0), null, init3, innerComposer, 3080, 6) as MutableState<*>
                val title = Ng.ScreenCalls.stringResource(innerComposer, 2131952298)
                val background = AppColors.panelBackground
                // As in kind 13, the first state's value must be a Boolean or the cast throws on
                // the first pass.
                val expanded = expandedState.value as Boolean
                val inset = 10f
                val expandedPadding = PaddingValues(inset, inset, 7f, inset)
                val shape = s0.RoundedShapes.rounded(5f)
                // The modifier here passes 0, 20, 0, 0 and 13 to paddingWithDefaults, not the 15
                // side padding used in kind 13.
                val modifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 0.0f, 20f, 0.0f, 0.0f, 13)
                innerComposer.startReplaceGroup(1231159035)
                val stateChanged = innerComposer.changed(expandedState)
                var remembered = innerComposer.rememberedValue()
                if (stateChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                    // DelegatingAction index 0 is rebuilt only when g(expandedState) returns true
                    // or M() returns androidx.compose.runtime.Composer.Empty.
                    remembered = DelegatingAction(expandedState, 0)
                    innerComposer.updateRememberedValue(remembered)
                }
                val onToggle = remembered as Function0<Unit>
                innerComposer.endReplaceGroup()
                // 0L is passed where kind 13 passes AppColors.panelContent, and the final flags
                // are 1572870, 3072 and 1932, so the two panels differ in content color as well as
                // content.
                v5.ListStateViews.i(
                    modifier,
                    title,
                    null,
                    false,
                    expanded,
                    expandedPadding,
                    background,
                    0L,
                    null,
                    null,
                    0L,
                    shape,
                    onToggle,
                    R0.ComposableLambdaCalls.rememberComposableLambda(
                        -143538620,
                        ScreenLambda(payload as LeaveGeneralAdminNotes, secondState, thirdState, 9),
                        innerComposer
                    ),
                    innerComposer,
                    1572870,
                    3072,
                    1932
                )
                return Unit
            }
            28 -> {
                val scope = part1 as x_2
                val composer = part2 as Composer
                val changed = (part3 as Number).toInt()
                val handlers = payload as ClaimActionHandlers
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val innerComposer = composer as Composer
                    // Kind 28 is the sheet shape again with SheetOptionAction; the group keys
                    // differ from kind 1, but the structure and index order 0, 1, 2 are the same.
                    innerComposer.startReplaceGroup(-1487773958)
                    val changed1 = innerComposer.changed(handlers)
                    var remembered1 = innerComposer.rememberedValue()
                    if (changed1 || remembered1 === androidx.compose.runtime.Composer.Empty) {
                        remembered1 = SheetOptionAction(handlers, 0)
                        innerComposer.updateRememberedValue(remembered1)
                    }
                    val action1 = remembered1 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    innerComposer.startReplaceGroup(-1487770888)
                    val changed2 = innerComposer.changed(handlers)
                    var remembered2 = innerComposer.rememberedValue()
                    if (changed2 || remembered2 === androidx.compose.runtime.Composer.Empty) {
                        remembered2 = SheetOptionAction(handlers, 1)
                        innerComposer.updateRememberedValue(remembered2)
                    }
                    val action2 = remembered2 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    innerComposer.startReplaceGroup(-1487767847)
                    val changed3 = innerComposer.changed(handlers)
                    var remembered3 = innerComposer.rememberedValue()
                    if (changed3 || remembered3 === androidx.compose.runtime.Composer.Empty) {
                        remembered3 = SheetOptionAction(handlers, 2)
                        innerComposer.updateRememberedValue(remembered3)
                    }
                    val action3 = remembered3 as Function0<Unit>
                    innerComposer.endReplaceGroup()
                    r5.ImageCalls.attachmentSourceSheet(action1, action2, action3, innerComposer, 0)
                }
                return Unit
            }
            else -> {
                // The else branch handles kind 19 and every value below 0 or above 28. It treats
                // part1 as a Boolean, so a mistaken kind usually fails with ClassCastException
                // rather than drawing nothing.
                val checked = part1 as Boolean
                val composer = part2 as Composer
                var changed = (part3 as Number).toInt()
                val callbacks = payload as ToggleCallbackFactoryB
                // The flag logic is the same as kind 3: changed = 16 becomes 18 for an equal
                // checked, which may skip, or 20 for a new one, which always redraws.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as Composer).changed(checked)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    (callbacks.onToggleShown as DefaultStateProvider).invoke()
                    // ToggleFlagAction with index 1 is built anew each pass, after onToggleShown
                    // has run, and only changed and 0xe goes to the switch.
                    AttachmentHelpers.ToggleSwitch(
                        checked,
                        ToggleFlagAction(callbacks, 1),
                        composer,
                        changed and 0xe
                    )
                }
                return Unit
            }
        }
    }
}
