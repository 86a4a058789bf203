/*
 * Draws several Compose screen pieces, and handles one job action, through a single two-argument
 * function object whose switchId picks the body that invoke runs. The three captured values are
 * untyped, and each branch casts them to what it needs, so a caller must pair each switchId with
 * captures of matching types or a ClassCastException is thrown when the function is called.
 * Composable branches take the Composer and a changed-flags number. They skip their whole body
 * when those flags and the composer show nothing changed. Otherwise they emit layout nodes and
 * remembered callbacks directly on the composer. Branch 8 instead takes a job id and a JobAction
 * and starts a request on a view model, and branch 11 hands off to screenParam.
 */
package app.ui.compose3

import actions.FunctionWrapper
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.viewModelScope
import cards.ListItems
import claimnotes.ExpandToggle
import claims.DateFormViewModel
import app.candidate.jobs.ClickAction
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.settings.domain.model.Faq
import com.lordazo.features.jaldelio.domain.model.ClaimGeneralAdminNotes
import com.lordazo.features.staffleave.domain.model.LeaveGeneralAdminNotes
import com.lordazo.features.staffroster.domain.model.OpenShift
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import common.Helpers
import app.ui.recompose.ComposableLambdas
import dates.DateFormats
import dispatch.MainDispatcherHolder
import dispatch.TaskScope
import dividers.Dividers
import faq.FaqPage
import fields.TextFields
import graphics.Shapes
import handlers.FaqActions
import handlers.ListActions
import helpers.InteractionFactory
import icons.AppIcons
import images.Images
import input.KeyboardSettings
import interaction.MutableInteraction
import jobactions.JobActionHandler
import jobs.AuthState
import jobs.JobActionRequest
import jobs.JobViewModel
import labels.TabLabel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import layout.Spacers
import lazy.ListScrollState
import leave.LineCountUpdater
import leavenotes.ExpandSwitch
import lists.ListScreens
import material.IconViews
import material.TabViews
import material.Texts
import model.JobAction
import modifiers.ModifierUtils
import node.NodeSetters
import openshift.OpenShiftCallback
import openshiftui.OpenShiftCards
import pager.PagerController
import pager.Pagers
import pickers.DatePickerAction
import platform.PlatformService
import resources.UiResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotMutableState
import runtime.Updater
import screens.ScreenState
import selection.SelectionHandler
import setters.StateUpdater
import shapes.RoundedShapes
import shifts.ShiftClickHandler
import shiftui.ShiftCards
import tabs.TabClickAction
import tasks.Launcher
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * The meaning of captured1 to captured3 depends entirely on switchId. Branch 4 reads a title list,
 * a PagerController and a TaskScope, while branch 8 reads a no-argument callback, an AuthState and
 * a JobActionHandler. Values 0 to 11 select named branches, and any other value falls to the
 * option-list branch at the end of invoke.
 */
class ScreenLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val switchId: Int,
) : Function2<Any?, Any?, Any> {

    /**
     * Lets a caller pass the snapshot state as the third argument. It is stored as captured2 and
     * the second argument becomes captured3, which matches branches such as 11 that read captured2
     * as SnapshotMutableState.
     */
    constructor(captured1: Any?, captured3: Any?, state: SnapshotMutableState<*>, switchId: Int) :
        this(captured1, state, captured3, switchId)

    /**
     * Lets a caller pass the callback as the second argument. It is stored as captured1 and the
     * first argument moves to captured2, which matches branches such as 0, 8 and 10 that read
     * captured1 as a Function0.
     */
    constructor(captured2: Any?, action: Function0<*>, captured3: Any?, switchId: Int) :
        this(action, captured2, captured3, switchId)

    /**
     * Body for switchId 11. It shows one string resource in the link text style and makes it
     * clickable through an interaction source held in a remembered slot. The click handler is
     * built from captured1 as PlatformService, captured3 as String and captured2 as snapshot
     * state, so all three captures must have exactly those types.
     */
    private fun screenParam(first: Any?, second: Any?): Any {
        val composer = first as Composer
        // When the second argument masked with 0xb equals 2 and the composer reports skipping, the
        // inputs are treated as unchanged. The group is skipped and the text emitted last time
        // stays in place.
        if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val text = UiResources.string(composer, 2131951929)
            val linkStyle = AppTypography.linkStyle(composer)
            val impl = composer as Composer
            // The replace group fixes the slot position of the interaction source. A slot still
            // holding Composer.Empty means this is the first composition here, so a new source is
            // obtained; otherwise the stored one is reused.
            impl.startReplaceGroup(705152240)
            val remembered = impl.rememberedValue()
            val interactionSource = (if (remembered === androidx.compose.runtime.Composer.Empty) InteractionFactory.remembered(impl) else remembered) as MutableInteraction
            impl.endReplaceGroup()
            val service = captured1 as PlatformService
            val value = captured3 as String
            val state = captured2 as SnapshotMutableState<*>
            // The click handler is constructed on each run of this body rather than read from a
            // remembered slot.
            val onClick = ClickAction(service, value, state, 18)
            Texts.text(
                text,
                androidx.compose.foundation.ModifierCalls.d(Modifier, interactionSource, null, false, null, onClick, 28),
                0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, impl, 0, 0, 65532,
            )
        }
        // Unit is returned so the result fits the Function2<Any?, Any?, Any> signature that invoke
        // forwards.
        return Unit
    }

    /**
     * Dispatches on switchId, and every path returns Unit, either at the end or through
     * screenParam. Except in branch 8, first must be the Composer and second a Number carrying
     * changed flags; branch 8 needs a String and a JobAction instead.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        when (switchId) {
            0 -> {
                // Branch 0 draws a full-width row holding two parts. The first is a clickable
                // selector showing captured3's current text with a dropdown arrow, which runs the
                // captured1 callback when tapped. The second is an outlined text field bound to
                // captured2's string state.
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val centerVertically = Alignment.CenterVertically
                    val background = AppColors.background
                    val base = Modifier
                    // The background is applied before the padding, so the padded area is filled
                    // with the background colour too. The row then stretches to the full width.
                    val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(
                            androidx.compose.foundation.ModifierCalls.background(base, background, Shapes.Rectangle),
                            6f, 0f, 0f, 0f, 14,
                        ),
                        1f,
                    )
                    val onToggle = captured1 as Function0<*>
                    val inputState = captured2 as SnapshotMutableState<*>
                    val selectedState = captured3 as SnapshotMutableState<*>
                    val start = Arrangements.Start
                    // The outer and inner rows use the same Start arrangement and vertical
                    // centering, so the selector and field line up on one centre line.
                    val rowPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
                    val impl = composer as Composer

                    // Emit the outer row node
                    val keyHash = impl.compoundKeyHash
                    // The compound key hash and the composition local map are read before the node
                    // starts, so they describe this position in the tree; both are then written
                    // onto the node below.
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val constructor = NodeSetters.Constructor
                    // Every startReusableNode must be matched by an endNode. This outer row is
                    // closed only after the text field, so the selector row and the field are both
                    // its children. On first composition a node is created; on recomposition the
                    // existing one is reused.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.SetLocalMap
                    Updater.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.SetKeyHash
                    // The key hash is written only when the node is being inserted or when the
                    // stored value differs, which avoids a redundant update on each recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SetModifier
                    Updater.set(composer, materialized, setModifier)

                    // The toggle wrapper is remembered. It is rebuilt only when onToggle changes
                    // or the slot is empty, so the clickable modifier receives the same callback
                    // instance across recompositions.
                    impl.startReplaceGroup(-1677698737)
                    val toggleChanged = impl.changed(onToggle)
                    var toggleAction = impl.rememberedValue()
                    if (toggleChanged || toggleAction === androidx.compose.runtime.Composer.Empty) {
                        toggleAction = FunctionWrapper(18, onToggle)
                        impl.updateRememberedValue(toggleAction)
                    }
                    val onRowClick = toggleAction as Function0<*>
                    impl.endReplaceGroup()
                    // Clickable is applied to a fresh Modifier, so the inner row carries no
                    // background or padding of its own; those come from the outer row.
                    val clickableModifier = androidx.compose.foundation.ModifierCalls.clickable(base, false, null, onRowClick, 7)

                    // Emit the clickable selector row
                    val innerPolicy = rowMeasurePolicy(start, centerVertically, composer, 48)
                    val innerKeyHash = impl.compoundKeyHash
                    val innerLocalMap = impl.currentCompositionLocalMap
                    val innerMaterialized = ModifierMaterializer.materialize(composer, clickableModifier)
                    // The inner node opened here is closed right after the dropdown icon. That
                    // keeps the text and icon inside the clickable row and the text field outside
                    // it.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, innerPolicy, setMeasurePolicy)
                    Updater.set(composer, innerLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerKeyHash, impl, innerKeyHash, setKeyHash)
                    }
                    Updater.set(composer, innerMaterialized, setModifier)
                    // selectedState must hold a String; any other value fails the cast during
                    // composition.
                    val selected = selectedState.value as String
                    val selectorStyle = AppTypography.selectorStyle(composer)
                    Texts.text(
                        selected,
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 4f, 0f, 0f, 0f, 14),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, selectorStyle, composer, 48, 0, 65532,
                    )
                    IconViews.icon(AppIcons.arrowDropDown(), null, AppColors.primary, composer, 3120, 4)
                    // Closes the inner selector row, so the text field that follows becomes the
                    // outer row's next child.
                    impl.endNode()

                    // The field shows inputState's current string. Edits reach inputState only
                    // through the remembered StateUpdater passed as onValueChange, so the field
                    // shows new text only after that state changes.
                    val input = inputState.value as String
                    val label = UiResources.string(composer, 2131952054)
                    val keyboardOptions = KeyboardSettings.create(3, 0, 123)
                    // The field fills the width at a fixed height of 55.
                    val fieldModifier = androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(base, 1f),
                        55f,
                    )
                    impl.startReplaceGroup(-1677667192)
                    // Keyed only on the inputState object, so the same updater instance is kept
                    // for as long as the same state is captured.
                    val inputChanged = impl.changed(inputState)
                    var inputAction = impl.rememberedValue()
                    if (inputChanged || inputAction === androidx.compose.runtime.Composer.Empty) {
                        inputAction = StateUpdater(inputState, 13)
                        impl.updateRememberedValue(inputAction)
                    }
                    val onValueChange = inputAction as Function1<*, *>
                    impl.endReplaceGroup()
                    TextFields.outlinedField(
                        fieldModifier, null, false, label, false, 0, 0L, input, false, false, false, false, 0, null, 0,
                        background, 0L, 0L, 0L, keyboardOptions, null, null, null, false, false, 0f, 0L, 0L, null, null,
                        onValueChange, composer, 6, 196608, 0, 0, 1073184630,
                    )
                    // Closes the outer row opened at the start of this branch.
                    impl.endNode()
                }
            }
            1 -> {
                // Branch 1 lists the calendar's non-dropped shifts in a column, with a card and a
                // divider per shift, so a divider also follows the last card. A null calendar, or
                // a null shift list on it, gives an empty column.
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val calendar = captured1 as RosterCalendar?
                    val shiftList = captured2 as List<*>
                    // Each card's click handler receives captured2's full shift list together with
                    // this callback, not the filtered list being iterated.
                    val onShiftClick = captured3 as Function1<*, *>
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, ModifierCompanion.INSTANCE)
                    val constructor = NodeSetters.Constructor
                    // The column node opened here is the parent of all the cards and dividers
                    // until the endNode that closes the branch.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
                    Updater.set(composer, localMap, NodeSetters.SetLocalMap)
                    val setKeyHash = NodeSetters.SetKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.SetModifier)
                    val shifts: List<Shift> = calendar?.nonDroppedShift ?: emptyList()
                    // The loop sits inside one replace group, so a changing number of shifts stays
                    // within this group and does not move the slots that follow it.
                    impl.startReplaceGroup(-548304201)
                    for (shift in shifts) {
                        ShiftCards.card(shift, false, false, ShiftClickHandler(0, shiftList, onShiftClick), composer, 64, 13)
                        Dividers.divider(null, 0f, 0L, composer, 0, 7)
                    }
                    impl.endReplaceGroup()
                    impl.endNode()
                }
            }
            2 -> {
                // Branch 2 draws one card per open shift, with a divider after each. captured1
                // must be a list of OpenShift, captured2 the apply callback and captured3 the
                // details callback.
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val openShifts = captured1 as List<*>
                    val onApply = captured2 as Function1<*, *>
                    val onDetails = captured3 as Function1<*, *>
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, ModifierCompanion.INSTANCE)
                    val constructor = NodeSetters.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
                    Updater.set(composer, localMap, NodeSetters.SetLocalMap)
                    val setKeyHash = NodeSetters.SetKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.SetModifier)
                    impl.startReplaceGroup(-548182061)
                    // Each iteration opens its own replace groups for the two wrappers, so every
                    // card has its own slots. A wrapper is rebuilt only when its callback changes
                    // or its slot is empty. All cards wrap the same two callbacks, and the shift
                    // itself reaches the card as a separate argument.
                    for (shift in openShifts as List<OpenShift>) {
                        impl.startReplaceGroup(-1929766043)
                        val applyChanged = impl.changed(onApply)
                        var applyAction = impl.rememberedValue()
                        if (applyChanged || applyAction === androidx.compose.runtime.Composer.Empty) {
                            applyAction = OpenShiftCallback(onApply, 1)
                            impl.updateRememberedValue(applyAction)
                        }
                        val applyCallback = applyAction as Function1<*, *>
                        impl.endReplaceGroup()
                        impl.startReplaceGroup(-1929763055)
                        val detailsChanged = impl.changed(onDetails)
                        var detailsAction = impl.rememberedValue()
                        if (detailsChanged || detailsAction === androidx.compose.runtime.Composer.Empty) {
                            detailsAction = OpenShiftCallback(onDetails, 2)
                            impl.updateRememberedValue(detailsAction)
                        }
                        val detailsCallback = detailsAction as Function1<*, *>
                        impl.endReplaceGroup()
                        // Cards are stacked in list order, and an empty list leaves the column
                        // with no children.
                        OpenShiftCards.card(null, shift, false, applyCallback, detailsCallback, composer, 0, 5)
                        Dividers.divider(null, 0f, 0L, composer, 0, 7)
                    }
                    impl.endReplaceGroup()
                    impl.endNode()
                }
            }
            3 -> {
                // Branch 3 draws one FAQ entry in a vertically scrolling column: the question, an
                // answer label, the answer summary, a pages label, and then a centred column
                // holding a horizontal pager and its indicator.
                val composer = first as Composer
                val flags = (second as Number).toInt()
                // The faq is read before the skip check. When it is null and the group is not
                // skipped, neither branch below runs, so nothing is emitted and skipToGroupEnd is
                // not called either.
                val faq = captured1 as Faq?
                if ((flags and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else if (faq != null) {
                    val scrollModifier = ModifierUtils.verticalScroll(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
                        ModifierUtils.rememberScrollState(composer),
                        false,
                        14,
                    )
                    // captured2 is the pager state and captured3 supplies the actions passed into
                    // each FAQ page.
                    val pagerState = captured2 as PagerController
                    val faqActions = captured3 as FaqActions
                    val top = Arrangements.Top
                    val columnPolicy = ColumnPolicies.measurePolicy(top, Alignments.Start, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, scrollModifier)
                    val constructor = NodeSetters.Constructor
                    // This scrolling column is the outer node. Its endNode is the second of the
                    // two at the end of the branch.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.SetLocalMap
                    Updater.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.SetKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SetModifier
                    Updater.set(composer, materialized, setModifier)

                    val question = faq.question
                    val titleStyle = AppTypography.titleStyle(composer)
                    // The values 15 and 20 are reused as padding for the question, the summary,
                    // the pages label and the indicator, which keeps the spacing of the entry
                    // consistent.
                    val horizontal = 15f
                    val vertical = 20f
                    val base = Modifier
                    Texts.text(
                        question,
                        androidx.compose.foundation.layout.PaddingInDp.padding(base, horizontal, vertical),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532,
                    )
                    // A colon is appended to the resource string, so the label reads as that
                    // string followed by ':'. The pages label below is built the same way.
                    val answerLabel = UiResources.string(composer, 2131953201) + ":"
                    val answerLabelStyle = AppTypography.labelStyle(composer)
                    Texts.text(
                        answerLabel,
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, horizontal, 0f, 2),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, answerLabelStyle, composer, 48, 0, 65532,
                    )
                    // Only the summary of the answer is shown as text here; the pager below
                    // receives the whole faq through FaqPage.
                    val summary = faq.answer.summary
                    val bodyStyle = AppTypography.bodyStyle(composer)
                    Texts.text(
                        summary,
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, horizontal, 0f, horizontal, vertical, 2),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65532,
                    )
                    val pagesLabel = UiResources.string(composer, 2131953125) + ":"
                    val pagesLabelStyle = AppTypography.labelStyle(composer)
                    Texts.text(
                        pagesLabel,
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, horizontal, 0f, horizontal, 10f, 2),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, pagesLabelStyle, composer, 48, 0, 65532,
                    )

                    // Emit the centered column holding the pager and its indicator
                    val centerHorizontally = Alignment.CenterHorizontally
                    val pagerColumnModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(base, 1f)
                    // Centres its children horizontally, so the pager and its indicator share the
                    // column's centre line.
                    val pagerColumnPolicy = columnMeasurePolicy(top, centerHorizontally, composer, 48)
                    val pagerKeyHash = impl.compoundKeyHash
                    val pagerLocalMap = impl.currentCompositionLocalMap
                    val pagerMaterialized = ModifierMaterializer.materialize(composer, pagerColumnModifier)
                    // This nested node is closed by the first of the two endNode calls at the end
                    // of the branch; the second closes the scrolling column.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, pagerColumnPolicy, setMeasurePolicy)
                    Updater.set(composer, pagerLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != pagerKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(pagerKeyHash, impl, pagerKeyHash, setKeyHash)
                    }
                    Updater.set(composer, pagerMaterialized, setModifier)
                    // The pager and the indicator read the same PagerController from captured2, so
                    // the indicator follows whichever page the pager shows. Page content is a
                    // composable lambda wrapping FaqPage with the faq and the FaqActions.
                    Pagers.horizontalPager(
                        pagerState, null, null, null, 0f, null, null, false, null, null,
                        ComposableLambdas.composableLambda(1552933986, FaqPage(1, faq, faqActions), composer),
                        composer, 0, 8190,
                    )
                    // Primary marks the indicator's current page and the muted colour marks the
                    // other pages.
                    val activeColor = AppColors.primary
                    val inactiveColor = AppColors.muted
                    UiResources.pagerIndicator(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0f, 0f, 0f, vertical, 7),
                        pagerState, activeColor, inactiveColor, composer, 3462, 0,
                    )
                    impl.endNode()
                    impl.endNode()
                }
            }
            4 -> {
                // Branch 4 emits one tab per title. A tab counts as selected when its index equals
                // pagerState.currentPage(): with three titles and current page 1, only the middle
                // tab is selected. An empty title list emits no tabs.
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val titles = captured1 as List<*>
                    val pagerState = captured2 as PagerController
                    val scope = captured3 as TaskScope
                    titles.forEachIndexed { index, item ->
                        val title = item as String
                        // Selection is taken from the pager, so swiping pages moves the selected
                        // tab without any extra state.
                        val isSelected = pagerState.currentPage() == index
                        val selectedColor = AppColors.background
                        val unselectedColor = AppColors.muted
                        // Every tab gets the same fixed size, built from 62 and 50.
                        val tabModifier = androidx.compose.foundation.layout.SizeInDp.q(Modifier, 62f, 50f)
                        // Each click goes through a TabClickAction carrying the tab's index,
                        // captured3's TaskScope and the pager state. The tab label is a composable
                        // lambda given the title and whether it is selected.
                        TabViews.tab(
                            isSelected,
                            TabClickAction(index, 2, scope, pagerState),
                            tabModifier,
                            false,
                            selectedColor,
                            unselectedColor,
                            ComposableLambdas.composableLambda(-650019084, TabLabel(0, title, isSelected), composer),
                            composer,
                            14352768,
                            24,
                        )
                    }
                }
            }
            5 -> {
                // Branch 5 hands list content to ListScreens.content: the UIState data as the
                // items (an empty list when data is null), the loading and initial-load flags, the
                // screen's current pager page and its listener.
                val composer = first as Composer
                val flags = (second as Number).toInt()
                val screenState = captured1 as ScreenState
                val uiState = captured2 as SnapshotMutableState<*>
                if ((flags and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // uiState.value is read separately for data, isLoading and isInitialLoad, and
                    // it must hold a UIState whose data, when present, is a List.
                    val data = (uiState.value as UIState<*>).data as List<*>?
                    val items = data ?: emptyList<Any?>()
                    val loading = (uiState.value as UIState<*>).isLoading
                    val initialLoad = (uiState.value as UIState<*>).isInitialLoad
                    val page = screenState.pagerState.currentPage()
                    val listener = screenState.listener
                    // captured3 must be the ListScrollState for the list.
                    ListScreens.content(captured3 as ListScrollState, items, page, listener, loading, initialLoad, composer, 4096)
                }
            }
            6 -> {
                // Branch 6 shows claim admin notes in a full-width, padded, end-aligned column.
                // The column holds the description as plain text, collapsed to three lines until
                // captured3's expanded flag is set, followed by an optional toggle.
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val end = Alignment.End
                    val base = Modifier
                    val notesModifier = androidx.compose.foundation.layout.PaddingInDp.padding(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.ModifierCalls.background(base, AppColors.noteBackground, Shapes.Rectangle),
                            1f,
                        ),
                        10f,
                        5f,
                    )
                    // captured2 holds the line count that the toggle check reads. The text layout
                    // callback is built around the same state.
                    val notes = captured1 as ClaimGeneralAdminNotes?
                    val lineCount = captured2 as SnapshotMutableState<*>
                    val expanded = captured3 as SnapshotMutableState<*>
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, end, composer, 48)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, notesModifier)
                    val constructor = NodeSetters.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
                    Updater.set(composer, localMap, NodeSetters.SetLocalMap)
                    val setKeyHash = NodeSetters.SetKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.SetModifier)
                    val description = notes?.description
                    // A null notes object or a null description becomes an empty string before
                    // conversion, so the text element is still emitted.
                    val text = Helpers.plainText(description ?: "")
                    // While collapsed, at most 3 lines show; expanding lifts the limit to
                    // Int.MAX_VALUE. For example, a note that wraps to 5 lines shows 3 lines until
                    // the toggle is tapped.
                    val maxLines = if (expanded.value as Boolean) Int.MAX_VALUE else 3
                    val textModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(base, 1f)
                    impl.startReplaceGroup(-1172584208)
                    // Remembered per lineCount state object, so the layout callback always refers
                    // to the state currently captured.
                    val lineCountChanged = impl.changed(lineCount)
                    var layoutAction = impl.rememberedValue()
                    if (lineCountChanged || layoutAction === androidx.compose.runtime.Composer.Empty) {
                        layoutAction = StateUpdater(lineCount, 21)
                        impl.updateRememberedValue(layoutAction)
                    }
                    val onTextLayout = layoutAction as Function1<*, *>
                    impl.endReplaceGroup()
                    TextFields.expandableText(textModifier, null, text, false, 2131296267, 0f, 0, maxLines, false, onTextLayout, composer, 6, 362)
                    impl.startReplaceGroup(-1172578140)
                    // The show more / show less toggle appears only for notes longer than three lines
                    if ((lineCount.value as Number).toInt() > 3) {
                        // The label is one of two strings chosen by expanded. For example, with
                        // lineCount at 5 and expanded false, the text is capped at 3 lines and the
                        // collapsed-state label is shown.
                        val toggleText = UiResources.string(composer, if (expanded.value as Boolean) 2131952996 else 2131952997)
                        val toggleStyle = AppTypography.toggleStyle(composer)
                        impl.startReplaceGroup(-1172558248)
                        val expandedChanged = impl.changed(expanded)
                        var toggleAction = impl.rememberedValue()
                        if (expandedChanged || toggleAction === androidx.compose.runtime.Composer.Empty) {
                            // The wrapper is rebuilt only when the expanded state object changes,
                            // and tapping the label runs it through the clickable modifier below.
                            toggleAction = ExpandToggle(expanded, 20)
                            impl.updateRememberedValue(toggleAction)
                        }
                        val onToggle = toggleAction as Function0<*>
                        impl.endReplaceGroup()
                        Texts.text(
                            toggleText,
                            androidx.compose.foundation.ModifierCalls.clickable(base, false, null, onToggle, 7),
                            0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, toggleStyle, composer, 0, 0, 65532,
                        )
                    }
                    impl.endReplaceGroup()
                    impl.endNode()
                }
            }
            7 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                val uiState = captured2 as SnapshotMutableState<*>
                if ((flags and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val data = (uiState.value as UIState<*>).data as List<*>?
                    Helpers.itemList(
                        data ?: emptyList<Any?>(),
                        (uiState.value as UIState<*>).isLoading,
                        (uiState.value as UIState<*>).isInitialLoad,
                        captured1 as ListScrollState,
                        captured3 as ListActions,
                        composer,
                        8,
                    )
                }
            }
            8 -> {
                // Branch 8 handles a job action instead of composing: first is the job id and
                // second the JobAction. When captured2's AuthState is not logged in, only the
                // captured1 callback runs and no request is started.
                val jobId = first as String
                val action = second as JobAction
                if (!(captured2 as AuthState).isLoggedIn) {
                    (captured1 as Function0<*>).invoke()
                } else {
                    val handler = captured3 as JobActionHandler
                    val value = action.value
                    // The handler's view model must be a JobViewModel, because its action state
                    // and scope are used directly.
                    val viewModel = handler.viewModel as JobViewModel
                    // The action state is replaced before the request is launched, so anything
                    // observing it sees the new UIState before any result comes back.
                    viewModel.actionState.value = UIState(true)
                    val scope = viewModel.viewModelScope
                    // The JobActionRequest carries the view model, the job id and the action's
                    // value. It is handed to Launcher with the view model's viewModelScope and the
                    // main dispatcher.
                    Launcher.launch(scope, MainDispatcherHolder.dispatcher, null, JobActionRequest(viewModel, jobId, value, null), 2)
                }
            }
            9 -> {
                // Branch 9 is the leave-notes counterpart of branch 6. It reads
                // LeaveGeneralAdminNotes, uses the plain background colour and the
                // LineCountUpdater and ExpandSwitch wrappers, and follows the same three-line
                // collapse and toggle rule.
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val end = Alignment.End
                    val base = Modifier
                    val notesModifier = androidx.compose.foundation.layout.PaddingInDp.padding(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.ModifierCalls.background(base, AppColors.background, Shapes.Rectangle),
                            1f,
                        ),
                        10f,
                        5f,
                    )
                    val notes = captured1 as LeaveGeneralAdminNotes?
                    val lineCount = captured2 as SnapshotMutableState<*>
                    val expanded = captured3 as SnapshotMutableState<*>
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, end, composer, 48)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, notesModifier)
                    val constructor = NodeSetters.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
                    Updater.set(composer, localMap, NodeSetters.SetLocalMap)
                    val setKeyHash = NodeSetters.SetKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.SetModifier)
                    val description = notes?.description
                    // As in branch 6, missing notes or a missing description become an empty
                    // string, and the toggle stays hidden unless lineCount exceeds 3.
                    val text = Helpers.plainText(description ?: "")
                    val maxLines = if (expanded.value as Boolean) Int.MAX_VALUE else 3
                    val textModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(base, 1f)
                    impl.startReplaceGroup(727563573)
                    val lineCountChanged = impl.changed(lineCount)
                    var layoutAction = impl.rememberedValue()
                    if (lineCountChanged || layoutAction === androidx.compose.runtime.Composer.Empty) {
                        layoutAction = LineCountUpdater(lineCount, 7)
                        impl.updateRememberedValue(layoutAction)
                    }
                    val onTextLayout = layoutAction as Function1<*, *>
                    impl.endReplaceGroup()
                    TextFields.expandableText(textModifier, null, text, false, 2131296267, 0f, 0, maxLines, false, onTextLayout, composer, 6, 362)
                    impl.startReplaceGroup(727569641)
                    // The show more / show less toggle appears only for notes longer than three lines
                    if ((lineCount.value as Number).toInt() > 3) {
                        val toggleText = UiResources.string(composer, if (expanded.value as Boolean) 2131952996 else 2131952997)
                        val toggleStyle = AppTypography.toggleStyle(composer)
                        impl.startReplaceGroup(727589533)
                        val expandedChanged = impl.changed(expanded)
                        var toggleAction = impl.rememberedValue()
                        if (expandedChanged || toggleAction === androidx.compose.runtime.Composer.Empty) {
                            toggleAction = ExpandSwitch(expanded, 1)
                            impl.updateRememberedValue(toggleAction)
                        }
                        val onToggle = toggleAction as Function0<*>
                        impl.endReplaceGroup()
                        Texts.text(
                            toggleText,
                            androidx.compose.foundation.ModifierCalls.clickable(base, false, null, onToggle, 7),
                            0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, toggleStyle, composer, 0, 0, 65532,
                        )
                    }
                    impl.endReplaceGroup()
                    impl.endNode()
                }
            }
            10 -> {
                // Branch 10 draws a full-width, clickable date field of height 55 with corners
                // rounded by 5. The formatted selected date sits on one side and an image on the
                // other, pushed apart by SpaceBetween.
                val composer = first as Composer
                val flags = (second as Number).toInt()
                val onPick = captured1 as Function0<*>
                val dateState = captured2 as SnapshotMutableState<*>
                if ((flags and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val centerVertically = Alignment.CenterVertically
                    val spaceBetween = Arrangement.SpaceBetween
                    val base = Modifier
                    val fieldModifier = androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(base, 1f),
                        55f,
                    )
                    val corner = 5f
                    // The clip comes before the background, so the background colour is drawn
                    // inside the rounded shape.
                    val backgroundModifier = androidx.compose.foundation.ModifierCalls.background(
                        ModifierUtils.clip(fieldModifier, RoundedShapes.of(corner)),
                        AppColors.background,
                        Shapes.Rectangle,
                    )
                    val impl = composer as Composer
                    impl.startReplaceGroup(-661824114)
                    // Keyed on both dateState and onPick. The `or` evaluates both changed calls,
                    // so each input is recorded, and a change to either rebuilds the click action.
                    val pickChanged = impl.changed(dateState) or impl.changed(onPick)
                    var pickAction = impl.rememberedValue()
                    if (pickChanged || pickAction === androidx.compose.runtime.Composer.Empty) {
                        pickAction = DatePickerAction(onPick, dateState, 15)
                        impl.updateRememberedValue(pickAction)
                    }
                    val onClick = pickAction as Function0<*>
                    impl.endReplaceGroup()
                    // Clickable is the outermost modifier, applied after the clip and the
                    // background.
                    val clickableModifier = androidx.compose.foundation.ModifierCalls.clickable(backgroundModifier, false, null, onClick, 7)
                    // captured3 must be the DateFormViewModel whose selectedDate drives the
                    // displayed text.
                    val viewModel = captured3 as DateFormViewModel
                    val rowPolicy = rowMeasurePolicy(spaceBetween, centerVertically, impl, 54)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(impl, clickableModifier)
                    val constructor = NodeSetters.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(impl, rowPolicy, NodeSetters.SetMeasurePolicy)
                    Updater.set(impl, localMap, NodeSetters.SetLocalMap)
                    val setKeyHash = NodeSetters.SetKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(impl, materialized, NodeSetters.SetModifier)
                    // selectedDate.value must be a String in day/month/year digits separated by
                    // slashes. It is reformatted to the day, the abbreviated month name and the
                    // year.
                    val date = DateFormats.convert(16, viewModel.selectedDate.value as String, "dd/MM/yyyy", "dd MMM yyyy")
                    val dateStyle = AppTypography.dateStyle(impl)
                    Texts.text(
                        date,
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 10f, 0f, 0f, 0f, 14),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle, impl, 48, 0, 65532,
                    )
                    // The image's padding reuses the corner value 5, so its inset matches the
                    // rounding of the field.
                    Images.image(
                        Helpers.painter(2131231044, impl, 0),
                        null,
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0f, 0f, corner, 0f, 11),
                        null,
                        null,
                        0f,
                        null,
                        impl,
                        440,
                        120,
                    )
                    impl.endNode()
                }
            }
            // switchId 11 runs the separate screenParam body and returns its result directly.
            11 -> return this.screenParam(first, second)
            else -> {
                // Any other switchId draws a padded, full-width column of selectable list items
                // from captured1's strings. captured2 is the selection callback and captured3 the
                // SelectionHandler.
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val base = Modifier
                    val columnModifier = androidx.compose.foundation.layout.PaddingInDp.padding(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(base, 1f),
                        15f,
                    )
                    val options = captured1 as List<*>
                    val onSelect = captured2 as Function1<*, *>
                    val selection = captured3 as SelectionHandler
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val constructor = NodeSetters.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
                    Updater.set(composer, localMap, NodeSetters.SetLocalMap)
                    val setKeyHash = NodeSetters.SetKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.SetModifier)
                    impl.startReplaceGroup(1788431702)
                    // All items share one outer replace group, and each item has its own inner
                    // groups for its click action and spacer.
                    options.forEachIndexed { index, item ->
                        val option = item as String
                        val background = AppColors.background
                        val primary = AppColors.primary
                        // The screen width is read from LocalConfiguration for each item and
                        // passed to ListItems as a Float of dp.
                        val screenWidth = (impl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
                        impl.startReplaceGroup(1218459405)
                        // Keyed on the callback, the option text and the handler. The `or`
                        // evaluates every changed call, so all three are recorded, and a change to
                        // any one rebuilds this item's ClickAction.
                        val selectChanged = impl.changed(onSelect) or impl.changed(option) or impl.changed(selection)
                        var selectAction = impl.rememberedValue()
                        if (selectChanged || selectAction === androidx.compose.runtime.Composer.Empty) {
                            selectAction = ClickAction(onSelect, option, selection, 20)
                            impl.updateRememberedValue(selectAction)
                        }
                        val onClick = selectAction as Function0<*>
                        impl.endReplaceGroup()
                        ListItems.item(
                            null, option, null, null, null, background, primary, false, false, screenWidth, onClick,
                            null, null, composer, 14352384, 6429,
                        )
                        impl.startReplaceGroup(1788450745)
                        // Space between items, none after the last one
                        if (index != options.size - 1) {
                            // With three options, spacers follow items 0 and 1 only, giving two
                            // gaps of 5 and nothing after the last item.
                            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(base, 5f))
                        }
                        impl.endReplaceGroup()
                    }
                    impl.endReplaceGroup()
                    // Closes the option column. An empty options list leaves it with no children.
                    impl.endNode()
                }
            }
        }
        // Reached by every branch except 11, which returns from screenParam directly.
        return Unit
    }
}
