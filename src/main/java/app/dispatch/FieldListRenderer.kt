/*
 * Renders one of nine composable UI fragments chosen by caseIndex, and acts as a two-argument
 * function that takes the composer and an integer of changed flags. Each instance carries four
 * untyped captured values, and the chosen branch casts them to the types it needs, so a caller
 * must pair each caseIndex with values of matching types. Every branch first offers a skip path,
 * then emits layout nodes in the same order: start a reusable node, create or reuse it, set the
 * measure policy, local map, key hash and modifier, emit the children, then end the node.
 * Callbacks are either remembered in the composer's slot table, keyed on the values they capture,
 * or rebuilt on every pass.
 */
package app.dispatch

import android.content.Context
import app.actions.CapturedAction
import app.assignment.ui.StateSetterAction
import app.attachments.AttachmentSaveAction
import app.attachments4.SaveIconHolder
import app.candidate.dashboard.ApplicationClickLambda
import app.candidate.ui2.ActionInvoker
import app.claims.actions.ActionLambda
import app.compose.ComposableStubs
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.modifier.UiModifier
import app.compose.screens.ContentComposable
import app.currency.CurrencyFormState
import app.feed.FeedScreenState
import app.feedui.FeedList
import app.forms.FormHelpers
import app.input.InputHandler
import app.keyboard.KeyboardConfig
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import app.layout.RowScopeImpl
import app.layout.SpacerLayout
import app.lazylist.LazyListHandle
import app.leave.DateToggleAction
import app.listeners.ActionListener
import app.lists.ListController
import app.material.IconButtons
import app.material.ShapeLocals
import app.material.ShapeSet
import app.material.SwitchButton
import app.material.Text
import app.navigation3.NavigationActions as NavRouteAction
import app.navigation2.RouteController
import app.node.NodeSetters
import app.pager.PagerController
import app.payslip.list.PayslipListContent
import app.payslip.ui.AssignmentSortComparator
import app.payslip.ui.DataState
import app.payslip.ui.ManagerContent
import app.payslip.ui.PayslipActionHandler
import app.payslip.ui.PayslipViewModel
import app.roster.ui5.ShiftCard
import app.runtime.ComposerCompanion
import app.runtime.NodeUpdater
import app.runtime.StateHolder
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.shapes.BorderStroke
import app.shapes.CornerShape
import app.shapes.CornerSizes
import app.strings.StringTrimUtils
import app.text.AnnotatedBuilder
import app.text.SpanStyleSpec
import app.types.ExchangeRateSource
import app.ui.callbacks.ClaimActionHandler
import app.ui.callbacks.ClickActionHandler
import app.ui.callbacks.EffectLaunchBlock
import app.ui.callbacks.ScreenLambda
import app.ui.recompose.ComposableLambdas
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui5.StaffUi
import app.util.CollectionUtils
import app.util.EmptyList
import app.util.ListFactory
import app.util.ListUtils
import app.util2.CommonHelpers
import app.util3.AppHelpersKt
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import androidx.compose.ui.materializeModifier

/**
 * Composable content lambdas shared by several screens; [caseIndex] selects which one runs.
 */
class FieldListRenderer(
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?,
    @JvmField val capturedFourth: Any?,
    @JvmField val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Builds the save-attachment button variant handled by case 7. The arguments are stored in a
     * different order than they are passed: onDismiss goes to capturedSecond and onSelect to
     * capturedThird. Case 7 reads its Function0 from second and its Function1 from third, so the
     * two stay matched.
     */
    constructor(
        attachment: Attachment,
        onSelect: Function1<*, *>,
        onDismiss: Function0<*>,
        dialogState: StateHolder,
    ) : this(attachment, onDismiss, onSelect, dialogState, 7)

    /**
     * p1 must be the composer and p2 a Number holding the changed flags; both are cast without
     * checks, so any other type throws ClassCastException. caseIndex values 0 through 7 each have
     * their own branch, and any other value, negative ones included, falls through to the payslip
     * branch. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseIndex = this.caseIndex
        val baseModifier = Modifier
        // Shared fallback used when a UI state carries a null data list, in case 6 and in the
        // payslip branch.
        val emptyList = EmptyList.instance
        // Sentinel the slot table returns for a slot that was never written. Comparing against it
        // tells a first composition apart from a later pass.
        val emptyMarker = ComposerCompanion.empty
        // Copied to locals once; each branch then reads these four values as its own types.
        val fourth = capturedFourth
        val third = capturedThird
        val second = capturedSecond
        val first = capturedFirst
        when (caseIndex) {
            // Case 0: a vertical column with one shift card for each slot of an availability
            // request.
            0 -> {
                val composer = p1 as UiComposer
                // Skip when nothing changed and the composer allows skipping
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // first must be an AvailabilityRequest, second a List, third a one-argument
                    // callback and fourth an ArrayList; every card's action receives all four.
                    val request = first as AvailabilityRequest
                    val list = second as List<*>
                    val function = third as Function1<*, *>
                    val list1 = fourth as ArrayList<*>
                    // Top arrangement with start alignment, so the cards stack from the top in
                    // slot order.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignment.Start, composer, 0)
                    val impl = composer as UiComposerImpl
                    // The compound key hash is read before the node starts, so it names this
                    // position in the composition.
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    // materializeModifier resolves the modifier against the current composition
                    // before it is stored on the node.
                    val materialized = composer.materializeModifier(baseModifier)
                    val factory = NodeSetters.factory
                    // Node emission: on a first composition (inserting) a new node is made from
                    // the factory; on later passes the node already at this position is reused,
                    // and the setters below push only values that changed.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, which avoids a redundant write on every recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // Replace group around the card loop; end(false) closes it before end(true)
                    // closes the column node.
                    impl.startReplaceGroup(-595552440)
                    // An empty slots list leaves the column with no children. Each card gets a new
                    // ActionLambda on every pass, holding the shared list, callback, request and
                    // ArrayList plus its own slot.
                    for (slot in request.slots) {
                        ShiftCard.render(slot, slot.isAvailable, ActionLambda(list, function, request, list1, slot, 4), composer, 64)
                    }
                    // end(false) closes the replace group and end(true) closes the column node;
                    // the ends must mirror the order of the starts.
                    impl.end(false)
                    impl.end(true)
                }
            }
            // Case 1: content whose display condition is that the form's two currencies differ.
            1 -> {
                val composer = p1 as UiComposer
                val changedFlags = (p2 as Number).toInt()
                val formState = first as CurrencyFormState
                // Skip path: the composer jumps to the end of this group and keeps what it emitted
                // last time.
                if ((changedFlags and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // The first argument is true only when quoteCurrency differs from
                    // baseCurrency; base USD with quote USD gives false, base USD with quote EUR
                    // gives true. The content lambda wraps a ScreenLambda holding the modifier
                    // from second, the form state, the listener from third and the state holder
                    // from fourth, and composableLambda caches it under its own key.
                    androidx.compose.animation.a_2.c(formState.quoteCurrency() != formState.baseCurrency(), null, null, null,
                        null, ComposableLambdas.composableLambda(2071635730, ScreenLambda(second as UiModifier, formState, third as ActionListener, fourth as StateHolder, 8), composer), composer,
                        196608, 30)
                }
            }
            // Case 2: a full-width row holding a required-field label, a spacer and a fixed-height
            // box with the rate text field and a clickable card.
            2 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignment.CenterVertically
                    val arrangement = Arrangements.center
                    // Padding from paddingWithDefaults is applied to the modifier passed in first,
                    // and the row then fills the full width (fraction 1.0).
                    val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(first as UiModifier,
                        0.0f, 20f, 0.0f, 0.0f, 13), 1.0f)
                    val formState = second as CurrencyFormState
                    val routeController = third as RouteController
                    val inputHandler = fourth as InputHandler
                    // Row centered on both axes. The factory and setters fetched below are reused
                    // for the nested box node.
                    val rowPolicy = RowPolicies.rowPolicy(arrangement, verticalAlignment, composer, 54)
                    val impl = composer as UiComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = composer.materializeModifier(rowModifier)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    // This replace group wraps only the building of the annotated label;
                    // end(false) closes it right after toAnnotatedString.
                    impl.startReplaceGroup(1481315690)
                    // Label followed by a highlighted "*" marker
                    val builder = AnnotatedBuilder()
                    builder.append(CommonHelpers.stringResource(composer, 2131951948))
                    // pushStyle returns an index that pop needs. The try/finally pops the
                    // highlight style even if append throws, so text appended later does not
                    // inherit it.
                    val spanIndex = builder.pushStyle(SpanStyleSpec(AppColors.highlight, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, 65534))
                    try {
                        builder.append("*")
                    } finally {
                        builder.pop(spanIndex)
                    }
                    // The result is the resource string in the default style, followed by a single
                    // * in the highlight color.
                    val annotated = builder.toAnnotatedString()
                    impl.end(false)
                    FormHelpers.label(null, annotated, composer, 0, 1)
                    val sub = Modifier
                    // A spacer of size 10 separates the label from the input box.
                    SpacerLayout.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(sub, 10f))
                    // The box is 35 high and spans the full width.
                    val boxModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.SizeInDp.height(sub,
                        35f), 1.0f)
                    // The box policy places its children from the top-start corner, so the text
                    // field and the card after it are laid out in the same area.
                    val boxPolicy = BoxPolicies.boxPolicy(Alignment.TopStart, false)
                    val boxKeyHash = impl.compoundKeyHash
                    val boxLocalMap = impl.currentLocalMap()
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, boxLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, boxMaterialized, setModifier)
                    // A rate of exactly "0" is passed as null; for example rateText "0" gives
                    // null, while "0.00" or "1.25" is passed through unchanged.
                    val text: String? = if (formState.rateText() != "0") formState.rateText() else null
                    val keyboardConfig = KeyboardConfig(0, 9, 0, 123)
                    // Input changes go to an EffectLaunchBlock that holds the form state and the
                    // input handler. It is built anew on every pass.
                    AppHelpersKt.textField(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(sub, 62f, 0.0f, 0.0f, 0.0f, 14), null, false,
                        null, false, 0, 0L, text, false, false, false, false, 0, null, 0, 0L, 0L, 0L, 0L, keyboardConfig,
                        null, null, null, false, false, 0.0f, 0L, 0L, null, null, EffectLaunchBlock(22, formState, inputHandler), composer, 6,
                        805306368, 0, 0, 1073217406)
                    val color = AppColors.primary
                    val smallRadius = 5f
                    val largeRadius = 8f
                    // Rounded shape built from the two radii 5 and 8, given in the order 5, 8, 8,
                    // 5.
                    val shape = BorderStroke.rounded(smallRadius, largeRadius, largeRadius, smallRadius)
                    impl.startReplaceGroup(1532729881)
                    // The click handler is rebuilt only on first composition or when
                    // routeController changes. Otherwise the same instance is reused, so the
                    // clickable modifier receives a stable lambda.
                    val changed = impl.changed(routeController)
                    var remembered = impl.rememberedValue()
                    if (changed || remembered == emptyMarker) {
                        remembered = ClickActionHandler(15, routeController)
                        impl.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    impl.end(false)
                    // The card is clickable with the remembered handler, and its content lambda
                    // reads the form state through ContentComposable.
                    StaffUi.card(androidx.compose.foundation.ModifierCalls.clickable(sub, false, null, function, 7), shape, color, 0L, null,
                        0.0f, ComposableLambdas.composableLambda(-1298983320, ContentComposable(formState, 2), composer), composer, 1573248, 56)
                    // The first end(true) closes the box node and the second closes the row node.
                    impl.end(true)
                    impl.end(true)
                }
            }
            // Case 3: one selectable option row with a switch button and a text label for an
            // exchange-rate source.
            3 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignment.CenterVertically
                    val horizontalPadding = 10f
                    val sub = Modifier
                    val rowModifier = androidx.compose.foundation.layout.PaddingInDp.padding(sub, horizontalPadding, 8f)
                    // first is the currently chosen source, second the source this row stands for,
                    // third the selection callback and fourth the label text.
                    val current = first as ExchangeRateSource
                    val option = second as ExchangeRateSource
                    val function = third as Function1<*, *>
                    val s = fourth as String
                    // Start arrangement with vertical centering. The row modifier adds padding of
                    // 10 and 8.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val impl = composer as UiComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = composer.materializeModifier(rowModifier)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // The switch is on only when this row's option equals the current one.
                    val same = current == option
                    impl.startReplaceGroup(518281715)
                    // A non-short-circuit or is used, so both changed calls always run and each
                    // reads its own slot on every pass. The ActionInvoker is rebuilt when either
                    // the callback or the option changes.
                    val changed = impl.changed(function) or impl.changed(option)
                    var remembered = impl.rememberedValue()
                    if (changed || remembered == emptyMarker) {
                        remembered = ActionInvoker(4, function, option)
                        impl.updateRememberedValue(remembered)
                    }
                    val function1 = remembered as Function0<*>
                    impl.end(false)
                    // The switch has size 24. Tapping it calls the remembered ActionInvoker, which
                    // holds the callback and this row's option.
                    SwitchButton.render(same, function1, androidx.compose.foundation.layout.SizeInDp.size(sub, 24f), false, null, composer, 384, 56)
                    val style = Typography.body(composer)
                    // The label uses body typography and is padded by 10 to set it apart from the
                    // switch.
                    Text.render(s, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(sub, horizontalPadding, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                    // Closes the row node opened for this option.
                    impl.end(true)
                }
            }
            // Case 4: exchange-rate editor column with a Self-Defined toggle row, a base-rate row,
            // a quote-rate row and a caption.
            4 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val horizontalPadding = 10f
                    val verticalPadding = 8f
                    val sub = Modifier
                    val columnModifier = androidx.compose.foundation.layout.PaddingInDp.padding(sub, horizontalPadding, verticalPadding)
                    // first holds the selected source, second the form state, and third and fourth
                    // the base and quote rate text. The state values are cast to
                    // ExchangeRateSource and String when read.
                    val sourceState = first as StateHolder
                    val formState = second as CurrencyFormState
                    val baseRateState = third as StateHolder
                    val quoteRateState = fourth as StateHolder
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignment.Start, composer, 0)
                    val impl = composer as UiComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = composer.materializeModifier(columnModifier)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    val verticalAlignment = Alignment.CenterVertically
                    val startArrangement = Arrangements.start
                    // Row with the "Self-Defined" option
                    val optionRowPolicy = RowPolicies.rowPolicy(startArrangement, verticalAlignment, composer, 48)
                    val optionKeyHash = impl.compoundKeyHash
                    val optionLocalMap = impl.currentLocalMap()
                    val optionMaterialized = composer.materializeModifier(sub)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, optionRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, optionLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != optionKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(optionKeyHash, impl, optionKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, optionMaterialized, setModifier)
                    val value = sourceState.value as ExchangeRateSource
                    val selfDefined = ExchangeRateSource.SELF_DEFINED
                    // The switch is on only while the selected source is SELF_DEFINED.
                    val selected = value == selfDefined
                    impl.startReplaceGroup(1350970466)
                    // Remembered with no key: the toggle action is built on first composition and
                    // reused afterwards, so it keeps the sourceState it captured at that time.
                    var remembered = impl.rememberedValue()
                    if (remembered == emptyMarker) {
                        remembered = DateToggleAction(sourceState, 23)
                        impl.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    impl.end(false)
                    SwitchButton.render(selected, function, androidx.compose.foundation.layout.SizeInDp.size(sub, 24f), false, null, composer, 432, 56)
                    val labelStyle = Typography.body(composer)
                    Text.render("Self-Defined", androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(sub, horizontalPadding, 0.0f, 0.0f, 0.0f, 14),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 54, 0, 65532)
                    impl.end(true)
                    // The gap of 5 is used for the spacer below the toggle row and for the label
                    // and caption padding.
                    val gap = 5f
                    SpacerLayout.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(sub, gap))
                    // Row for the base currency rate
                    val baseRowPolicy = RowPolicies.rowPolicy(startArrangement, verticalAlignment, composer, 48)
                    val baseKeyHash = impl.compoundKeyHash
                    val baseLocalMap = impl.currentLocalMap()
                    val baseMaterialized = composer.materializeModifier(sub)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, baseRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, baseLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != baseKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(baseKeyHash, impl, baseKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, baseMaterialized, setModifier)
                    // The label reads base 1 = quote; with base USD and quote EUR it is "USD 1 =
                    // EUR".
                    val s = formState.baseCurrency() + " 1 = " + formState.quoteCurrency()
                    val baseLabelStyle = Typography.body(composer)
                    Text.render(s, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(sub, 0.0f, 0.0f, gap, 0.0f, 11), 0L, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, baseLabelStyle, composer, 48, 0, 65532)
                    val s1 = CommonHelpers.stringResource(composer, 2131952057)
                    // When the value returned by StringTrimUtils.trim has length zero, null is
                    // passed. Otherwise the original untrimmed value is passed, so an input of "
                    // 1.5" arrives as " 1.5".
                    val s2: String? = if (StringTrimUtils.trim(baseRateState.value as String).toString().length > 0) baseRateState.value as String else null
                    val baseKeyboard = KeyboardConfig(0, 3, 0, 123)
                    val baseError = (sourceState.value as ExchangeRateSource) == selfDefined && (quoteRateState.value as String).length == 0
                    val fieldHeight = 30f
                    val baseHeight = androidx.compose.foundation.layout.SizeInDp.height(sub, fieldHeight)
                    val rowScope = RowScopeImpl.instance
                    // Weight 1 with fill true lets the field take the row width left over after
                    // the label.
                    val baseFieldModifier = rowScope.weight(baseHeight, 1.0f, true)
                    impl.startReplaceGroup(1351020377)
                    // Setter remembered with no key, built once and then reused; it writes typed
                    // text into baseRateState.
                    var baseRemembered = impl.rememberedValue()
                    if (baseRemembered == emptyMarker) {
                        baseRemembered = StateSetterAction(baseRateState, 1)
                        impl.updateRememberedValue(baseRemembered)
                    }
                    val function1 = baseRemembered as Function1<*, *>
                    impl.end(false)
                    AppHelpersKt.textField(baseFieldModifier, null, false, s1, false, 0, 0L, s2, false, baseError, false, false, 0, null, 0, 0L, 0L, 0L,
                        0L, baseKeyboard, null, null, null, false, false, 0.0f, 0L, 0L, null, null, function1, composer, 0,
                        805306368, 0, 6, 1073216886)
                    impl.end(true)
                    // A spacer of 10 separates the base row from the quote row.
                    SpacerLayout.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(sub, horizontalPadding))
                    // Row for the quote currency rate
                    val quoteRowPolicy = RowPolicies.rowPolicy(startArrangement, verticalAlignment, composer, 48)
                    val quoteKeyHash = impl.compoundKeyHash
                    val quoteLocalMap = impl.currentLocalMap()
                    val quoteMaterialized = composer.materializeModifier(sub)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, quoteRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, quoteLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != quoteKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(quoteKeyHash, impl, quoteKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, quoteMaterialized, setModifier)
                    // Mirror of the base label; with base USD and quote EUR it reads "EUR 1 =
                    // USD".
                    val s3 = formState.quoteCurrency() + " 1 = " + formState.baseCurrency()
                    val quoteLabelStyle = Typography.body(composer)
                    Text.render(s3, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(sub, 0.0f, 0.0f, gap, 0.0f, 11), 0L, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, quoteLabelStyle, composer, 48, 0, 65532)
                    // Uses the same string resource as the base field.
                    val s4 = CommonHelpers.stringResource(composer, 2131952057)
                    // Same blank check as the base field, applied to quoteRateState.
                    val s5: String? = if (StringTrimUtils.trim(quoteRateState.value as String).toString().length > 0) quoteRateState.value as String else null
                    val quoteKeyboard = KeyboardConfig(0, 3, 0, 123)
                    val quoteError = (sourceState.value as ExchangeRateSource) == selfDefined && (baseRateState.value as String).length == 0
                    val quoteFieldModifier = rowScope.weight(androidx.compose.foundation.layout.SizeInDp.height(sub, fieldHeight), 1.0f, true)
                    impl.startReplaceGroup(1351069056)
                    // Setter remembered with no key, built once; it writes typed text into
                    // quoteRateState.
                    var quoteRemembered = impl.rememberedValue()
                    if (quoteRemembered == emptyMarker) {
                        quoteRemembered = StateSetterAction(quoteRateState, 2)
                        impl.updateRememberedValue(quoteRemembered)
                    }
                    val function2 = quoteRemembered as Function1<*, *>
                    impl.end(false)
                    AppHelpersKt.textField(quoteFieldModifier, null, false, s4, false, 0, 0L, s5, false, quoteError, false, false, 0, null, 0, 0L, 0L, 0L,
                        0L, quoteKeyboard, null, null, null, false, false, 0.0f, 0L, 0L, null, null, function2, composer, 0,
                        805306368, 0, 6, 1073216886)
                    impl.end(true)
                    // Caption in caption typography, placed below both rate rows and padded by the
                    // gap of 5.
                    val s6 = CommonHelpers.stringResource(composer, 2131951928)
                    val noteStyle = Typography.caption(composer)
                    Text.render(s6, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(sub, 0.0f, gap, 0.0f, 0.0f, 13), 0L, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 48, 0, 65532)
                    // Closes the outer column node. Each of the three rows was already closed by
                    // its own end(true).
                    impl.end(true)
                }
            }
            // Case 5: an icon button emitted only while the Boolean state in fourth is true and
            // the pager in first is on page 0; in any other case nothing is emitted.
            5 -> {
                val composer = p1 as UiComposer
                val changedFlags = (p2 as Number).toInt()
                val navAction = third as NavRouteAction
                val uiState = second as StateHolder
                if ((changedFlags and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else if (((fourth as StateHolder).value as Boolean) && (first as PagerController).currentPage() == 0) {
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(-124592165)
                    // Both changed calls run. The ActionInvoker holding navAction and uiState is
                    // rebuilt when either one changes.
                    val changed = impl.changed(uiState) or impl.changed(navAction)
                    var remembered = impl.rememberedValue()
                    if (changed || remembered == emptyMarker) {
                        remembered = ActionInvoker(16, navAction, uiState)
                        impl.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    impl.end(false)
                    // isLoading from the UI state is passed to loadingPlaceholder, which wraps the
                    // button's modifier.
                    val loading = (uiState.value as UIState<*>).isLoading
                    val shapes = (impl.consume(ShapeLocals.current) as ShapeSet).small
                    // The same default corner size is used for all four corners of the placeholder
                    // shape.
                    val corner = CornerSizes.defaultCorner()
                    IconButtons.render(function, FormHelpers.loadingPlaceholder(baseModifier, loading, CornerShape(corner, corner, corner, corner), impl, 0), null, 0L, 0L, null,
                        ComposableStubs.content, impl, 12582912, 124)
                }
            }
            // Case 6: a feed list driven by the screen's UI state.
            6 -> {
                val composer = p1 as UiComposer
                val changedFlags = (p2 as Number).toInt()
                val screenState = second as FeedScreenState
                // The UI state is read and cast before the skip check, so a wrong type throws even
                // on a pass that would skip.
                val state = screenState.uiState as UIState<*>
                if ((changedFlags and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val listHandle = first as LazyListHandle
                    // A null data list falls back to the shared empty list, so FeedList always
                    // receives a list.
                    val data = state.data as List<*>?
                    val list = data ?: emptyList
                    val loading = state.isLoading
                    val initialLoad = state.isInitialLoad
                    // The loading, initial-load and can-load-more flags are passed to FeedList
                    // unchanged.
                    val canLoadMoreData = state.canLoadMoreData
                    val listController = third as ListController
                    // These callbacks are created anew on every pass rather than remembered;
                    // loadMore and captured both hold the list controller and the screen state.
                    val loadMore = ActionInvoker(20, listController, screenState)
                    val captured = CapturedAction(16, screenState, listController)
                    val context = fourth as Context
                    // The context from fourth feeds ClaimActionHandler, and application clicks go
                    // through the list controller.
                    FeedList.render(listHandle, list, loading, initialLoad, canLoadMoreData, loadMore, captured, ClaimActionHandler(context, 16),
                        ApplicationClickLambda(listController, 1), composer, 512)
                }
            }
            // Case 7: an icon button that saves an attachment, set up by the secondary
            // constructor.
            7 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val attachment = first as Attachment
                    val function = third as Function1<*, *>
                    val function1 = second as Function0<*>
                    val dialogState = fourth as StateHolder
                    // AttachmentSaveAction receives the attachment, the one-argument select
                    // callback, the dismiss callback and the dialog state, and it is built on
                    // every pass.
                    IconButtons.render(AttachmentSaveAction(attachment, function, function1, dialogState, 22, false), null, null, 0L, 0L, null,
                        SaveIconHolder.icon, composer, 12582912, 126)
                }
            }
            else -> {
                // Any other caseIndex: a payslip list with a year selector.
                val composer = p1 as UiComposer
                val changedFlags = (p2 as Number).toInt()
                val viewModel = first as PayslipViewModel
                if ((changedFlags and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val payslipsState = viewModel.payslipsUiState
                    val list: List<*>
                    // While payslips load, three fixed year labels fill the selector.
                    if ((payslipsState.value as UIState<*>).isLoading) {
                        // Placeholder years while payslips load
                        list = ListFactory.listOf(arrayOf("2021", "2020", "2019"))
                    } else {
                        val data = (payslipsState.value as UIState<*>).data as List<*>?
                        val iterable: Iterable<*> = data ?: emptyList
                        // Keep the first payroll of each year label
                        val set = HashSet<Any?>()
                        val list1 = ArrayList<Any?>()
                        for (item in iterable) {
                            if (set.add((item as Payroll).yearLabel)) {
                                list1.add(item)
                            }
                        }
                        // Maps the kept payrolls to their year labels, giving one label per year;
                        // null data gives an empty list.
                        val list2 = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(list1, 10))
                        for (payroll in list1) {
                            list2.add((payroll as Payroll).yearLabel)
                        }
                        // The labels are sorted with AssignmentSortComparator(2), so the example's
                        // 2023 and 2022 appear in that comparator's order.
                        list = ListUtils.sortedWith(list2, AssignmentSortComparator(2))
                    }
                    // Index of the chosen year, read from the view model's state on each pass.
                    val selectedIndex = viewModel.selectedYearIndex.intValue()
                    // second and third must be StateHolders whose values are UIState objects; both
                    // are passed to the list unchanged.
                    val primaryState = (second as StateHolder).value as UIState<*>
                    val secondaryState = (third as StateHolder).value as UIState<*>
                    val content = ManagerContent(viewModel, 3)
                    val handler = viewModel.yearSelectionHandler
                    val context = fourth as Context
                    // The year selection handler comes from the view model. DataState and the two
                    // PayslipActionHandler variants each wrap the view model, and DataState also
                    // holds the context.
                    PayslipListContent.render(list, selectedIndex, primaryState, secondaryState, content, handler, DataState(viewModel, context, 1), PayslipActionHandler(viewModel, 10),
                        PayslipActionHandler(viewModel, 11), composer, 295424)
                }
            }
        }
        // Every branch, skip paths included, returns Unit.
        return Unit
    }
}
