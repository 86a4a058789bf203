/*
 * Packs many small composable bodies and callbacks into one Function2, with the branch chosen by
 * the type code fixed at construction. Each branch reads the captured arg1 and arg2 and the call
 * arguments p1 and p2. Most branches take p1 as the composer and p2 as the changed flags, and skip
 * when the flags and the composer allow it. Otherwise they call a helper or emit a layout node by
 * starting a reusable node, creating or reusing it, setting the measure policy, local map, key
 * hash and modifier, and ending it. Branches 12 and 20 are plain input callbacks, and branches 14
 * and 16 are measure callbacks that return their result. Branch 14 builds a type 13 instance of
 * this class to carry the content into a subcomposition. Every startReplaceGroup,
 * startReusableGroup or startReusableNode is closed by a matching end before the branch returns,
 * and remembered slots are compared against the EMPTY sentinel to tell a fresh slot from one that
 * already holds a value.
 */
package app.compose.lambda

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.AppendedSemanticsElement
import app.ui.util2.ComposeAndroidUtils
import animation.AnimatedScope
import app.ui.common.AppHelpers
import changelist.ChangeOps
import v5.ClaimsUiKt
import composable.ComposableBlock
import composable.ComposableBlocks
import composition.ComposerApi
import composition.ComposerConstants
import composition.ComposerCore
import composition.RuntimeSupport
import composition.StateValue
import constraint.ConstrainBlockScope
import constraint.LayoutConstraintScope
import effects.EffectLambda
import geometry.OffsetValue
import geometry.SizeValue
import gesture.DragNode
import gesture.DragStartEvent
import app.ui3.ComposeHelpers
import app.home.ui.HomeScreenKt
import host.HostContent
import host.HostRenderer
import host.HostState
import hostui.HostLambda
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import layout.ConstraintsScope
import layout.ContentPadding
import lazy.CachedItemContent
import lazy.ContentLambda
import lazy.DrawLambda
import lazy.ItemContentFactory
import lazy.ItemProvider
import lazy.LazyItems
import lazy.LazyMeasureScope
import lazy.SaveableHolderScope
import material.ContentStyle
import material.LocalHolder
import material.OutlineSpec
import material.PositionHolder
import material.ScopeHolder
import material.StyleHolder
import measure.MeasureOutcome
import measure.MeasureRule
import measure.SubcomposeNodeState
import measure.SubcomposeScope
import app.navigation.compose.ComposeDestination
import navhost.DialogDestination
import navigation.BackStackEntry
import node.NodeSetters
import ui.runtime.ActionLambda
import ui.runtime.BoundsUpdater
import overlay.OverlayContent
import overlay.OverlayMeasurePolicy
import overlay.OverlayState
import permission.PermissionHandle
import app.ui.util.ScreenHelpers
import platform.ComposeHostView
import pointer.PointerChange
import popup.PopupHost
import popup.PopupLambdas
import popup.PopupMeasure
import popup.PopupPositionCallback
import app.radar.StateHolders
import saveable.SaveableRegistry
import shapes.CornerShapes
import app.claims.actions.ConstrainBlock
import theme.ThemeSpec
import tracker.PointerVelocityTracker
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.ModifierSupport
import unit.LayoutConstraints
import velocity.VelocityTracking

/**
 * Two-argument lambda shared by several composables; [type] selects the body that runs.
 */
class ComposeContentLambda(
    @JvmField val type: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The marker argument is accepted and dropped, so two instances built with different markers
     * but the same type and arguments behave the same.
     */
    constructor(marker: Int, type: Int, arg1: Any?, arg2: Any?) : this(type, arg1, arg2)

    /**
     * Fixes the type at 11, so invoking the result wraps callback in a HostLambda for state and
     * shows it through HostContent.
     */
    constructor(state: HostState, callback: Function1<*, *>) : this(11, state, callback)

    /**
     * Returns Unit for every branch except 14 and 16, which return the measure result. A wrong
     * argument type for the chosen branch fails with a ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Alpha given to the overlay in branch 1 and the popup in branch 8 while they are not
        // visible or cannot be positioned yet, so they stay composed but are not seen.
        val hiddenAlpha = 0.0f
        // Compared by identity with rememberedValue(), so a slot that has never been written is
        // told apart from one that holds null or any other stored value.
        val empty = ComposerConstants.EMPTY
        // The meaning of p1 and p2 depends on the branch: composer and changed flags, a pointer
        // change and offset (12), a subcompose scope and constraints (14, 16), or two coordinates
        // (20).
        return when (type) {
            0 -> {
                val composer = p1 as ComposerApi
                val changed = (p2 as Number).toInt()
                val scope = arg1 as LayoutConstraintScope
                // Skipping needs the flag bits under mask 0xb to equal exactly 2 and the composer
                // to report isSkipping. For example, changed = 6 gives 6 and 11 = 2 and may skip,
                // while changed = 3 gives 3 and always recomposes.
                if (((changed and 0xb) xor 2) == 0 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    // reset() runs before createRefs() on every pass that is not skipped, so the
                    // three references below are created after it each time.
                    scope.reset()
                    val core = composer as ComposerCore
                    core.startReplaceGroup(-1518181766)
                    val screenWidth =
                        (core.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
                    val refs = scope.createRefs().scope as LayoutConstraintScope
                    val columnRef = refs.createRef()
                    val badgeRef = refs.createRef()
                    val footerRef = refs.createRef()
                    // The column's constraint block is remembered inside its own group and rebuilt
                    // only when badgeRef changes or the slot is still empty, so the column is laid
                    // out relative to the badge reference.
                    core.startReplaceGroup(-1711536553)
                    val badgeChanged = core.changed(badgeRef)
                    var columnBlock = core.rememberedValue()
                    if (badgeChanged || columnBlock === empty) {
                        columnBlock = ConstrainBlock(badgeRef, 1)
                        core.updateRememberedValue(columnBlock)
                    }
                    val columnConstraints = columnBlock as Function1<ConstrainBlockScope, Unit>
                    // Closes the replace group opened just above. It must come before the column
                    // node starts so that the node's slots are not nested inside the remembered
                    // block's group.
                    core.end(false)
                    val modifier = Modifier
                    // The column's modifier is built from columnRef and the remembered block. The
                    // badge and footer get their own refs further down, so the three pieces are
                    // positioned independently inside the constraint layout.
                    val columnModifier = LayoutConstraintScope.constrainAs(modifier, columnRef, columnConstraints)
                    // The column stacks its children from the top, aligned to the start, and its
                    // node below receives this policy.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, core, 0)
                    val keyHash = core.compoundKeyHash
                    val localMap = core.currentLocalMap()
                    val materialized = ModifierSupport.materialize(core, columnModifier)
                    val factory = NodeSetters.nodeFactory
                    // The node is created only while inserting and is reused on recomposition. The
                    // setters that follow then update the existing node instead of building a new
                    // one.
                    core.startReusableNode()
                    if (core.inserting) {
                        core.createNode(factory)
                    } else {
                        core.useNode()
                    }
                    RuntimeSupport.set(core, columnPolicy, NodeSetters.setMeasurePolicy)
                    RuntimeSupport.set(core, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current compoundKeyHash, which avoids a redundant write on
                    // every recomposition.
                    if (core.inserting || core.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, core, keyHash, setKeyHash)
                    }
                    RuntimeSupport.set(core, materialized, NodeSetters.setModifier)
                    // Box widths are fractions of the screen width.
                    ScreenHelpers.placeholderBox(null, screenWidth * 0.45f, 20f, core, 384, 1)
                    val topGap = 4f
                    val titleModifier =
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, topGap, 0.0f, 0.0f, 13)
                    val lineHeight = 18f
                    ScreenHelpers.placeholderBox(titleModifier, 0.4f * screenWidth, lineHeight, core, 390, 0)
                    // A second line at 60% of the screen width with height 17, given the same 4
                    // top gap as the title line.
                    ScreenHelpers.placeholderBox(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, topGap, 0.0f, 0.0f, 13),
                        0.6f * screenWidth,
                        17f,
                        core,
                        390,
                        0
                    )
                    // Closes the column node, so the badge and footer that follow are siblings of
                    // the column and not its children.
                    core.end(true)
                    val badgeWidth = 80f
                    val badgeHeight = 24f
                    // The badge is clipped with CornerShapes.rounded(5) before its constraints are
                    // applied, and it is sized at a fixed 80 by 24.
                    val badgeModifier = ClaimsUiKt.clip(modifier, CornerShapes.rounded(5))
                    // Keyed only on an empty slot, so the shared startConstraint instance is
                    // stored once. It links the badge's start and top to the parent.
                    core.startReplaceGroup(-1711506550)
                    var badgeBlock = core.rememberedValue()
                    if (badgeBlock === empty) {
                        badgeBlock = ConstraintLambda.startConstraint
                        core.updateRememberedValue(badgeBlock)
                    }
                    val badgeConstraints = badgeBlock as Function1<ConstrainBlockScope, Unit>
                    core.end(false)
                    ScreenHelpers.placeholderBox(
                        LayoutConstraintScope.constrainAs(badgeModifier, badgeRef, badgeConstraints),
                        badgeWidth,
                        badgeHeight,
                        core,
                        432,
                        0
                    )
                    // The footer is a tenth of the screen width, 40 at 400 dp, and uses the same
                    // 18 height as the title line.
                    val footerWidth = screenWidth * 0.1f
                    // The shared endConstraint instance links the footer's bottom and start to the
                    // parent. Like the badge block, it is remembered once.
                    core.startReplaceGroup(-1711498108)
                    var footerBlock = core.rememberedValue()
                    if (footerBlock === empty) {
                        footerBlock = ConstraintLambda.endConstraint
                        core.updateRememberedValue(footerBlock)
                    }
                    val footerConstraints = footerBlock as Function1<ConstrainBlockScope, Unit>
                    core.end(false)
                    ScreenHelpers.placeholderBox(
                        LayoutConstraintScope.constrainAs(modifier, footerRef, footerConstraints),
                        footerWidth,
                        lineHeight,
                        core,
                        384,
                        0
                    )
                    // Closes the replace group opened at the start of the branch, after all
                    // column, badge and footer content has been emitted.
                    core.end(false)
                }
                Unit
            }
            1 -> {
                val composer = p1 as ComposerApi
                val changed = (p2 as Number).toInt()
                val overlayState = arg1 as OverlayState
                // Skips only when the low two flag bits equal 2 and the composer is skipping. For
                // example, changed = 6 gives 2, while changed = 7 gives 3 and forces
                // recomposition.
                if ((changed and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    val semantics = ActionLambda.INSTANCE
                    val element = AppendedSemanticsElement(semantics, false)
                    val core = composer as ComposerCore
                    // The position callback is rebuilt whenever a different OverlayState instance
                    // is passed in, so it always writes to the state that is currently shown.
                    val stateChanged = core.changedInstance(overlayState)
                    var positionCallback = core.rememberedValue()
                    if (stateChanged || positionCallback === empty) {
                        positionCallback = BoundsUpdater(overlayState, 1)
                        core.updateRememberedValue(positionCallback)
                    }
                    // Alpha depends on overlayState.visible: 1 when it is true, otherwise
                    // hiddenAlpha. The node keeps its layout while it is hidden.
                    val modifier = HomeScreenKt.withAlpha(
                        androidx.compose.ui.layout.LayoutModifiers.e(element, positionCallback as Function1<Any?, Unit>),
                        if (overlayState.visible.value as Boolean) 1.0f else hiddenAlpha
                    )
                    // The content block wraps the arg2 state and is remembered under a fixed key,
                    // so the node's children come from it.
                    val content = ComposableBlocks.remember(1347607057, OverlayContent(arg2 as StateValue, 0), core)
                    val keyHash = core.compoundKeyHash
                    val localMap = core.currentLocalMap()
                    val materialized = ModifierSupport.materialize(core, modifier)
                    val factory = NodeSetters.nodeFactory
                    core.startReusableNode()
                    if (core.inserting) {
                        core.createNode(factory)
                    } else {
                        core.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // Uses the overlay's own measure policy instead of a column or box policy, so
                    // the single child is measured by OverlayMeasurePolicy.
                    RuntimeSupport.set(core, OverlayMeasurePolicy.INSTANCE, setMeasurePolicy)
                    RuntimeSupport.set(core, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (core.inserting || core.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, core, keyHash, setKeyHash)
                    }
                    RuntimeSupport.set(core, materialized, NodeSetters.setModifier)
                    // The content is composed after all node setters have run and before
                    // end(true), which makes it the node's children.
                    content.invoke(core, 6)
                    core.end(true)
                }
                Unit
            }
            2 -> {
                val composer = p1 as ComposerApi
                (p2 as Number).toInt()
                // Runs on every call without a skip check. The incoming flags are cast and
                // discarded, and the result of updateChangedFlags(1) is passed instead.
                ComposeHelpers.lifecycleEffect(
                    arg1 as PermissionHandle,
                    arg2 as androidx.lifecycle.q_2,
                    composer,
                    RuntimeSupport.updateChangedFlags(1)
                )
                Unit
            }
            3 -> {
                val composer = p1 as ComposerApi
                // Passes both captured strings unchanged to labeledText when recomposition cannot
                // be skipped.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    HomeScreenKt.labeledText(arg1 as String, arg2 as String, composer)
                }
                Unit
            }
            4 -> {
                val composer = p1 as ComposerApi
                // Renders the dialog destination's content for the captured back stack entry,
                // passing 0 as its flags.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    (arg1 as DialogDestination).content.invoke(arg2 as BackStackEntry, composer, 0)
                }
                Unit
            }
            5 -> {
                val composer = p1 as ComposerApi
                (p2 as Number).toInt()
                // Like branch 2, this ignores the incoming flags and always recomposes, passing
                // the captured list and collection with updateChangedFlags(1).
                AppHelpers.listContent(
                    arg1 as List<*>,
                    arg2 as Collection<*>,
                    composer,
                    RuntimeSupport.updateChangedFlags(1)
                )
                Unit
            }
            6 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    // Composes the captured block under the captured SaveableRegistry through
                    // withRegistry.
                    ComposeAndroidUtils.withRegistry(arg1 as SaveableRegistry, arg2 as ComposableBlock, composer, 0)
                }
                Unit
            }
            7 -> {
                val composer = p1 as ComposerApi
                val changed = (p2 as Number).toInt()
                val navBackStack = arg1 as BackStackEntry
                if ((changed and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    // The entry's destination is cast to ComposeDestination. Any other destination
                    // type throws before its content is invoked with the animated scope and entry.
                    val destination = navBackStack.destination
                    (destination as ComposeDestination).content.invoke(arg2 as AnimatedScope, navBackStack, composer, 0)
                }
                Unit
            }
            8 -> {
                val composer = p1 as ComposerApi
                val changed = (p2 as Number).toInt()
                val popup = arg1 as PopupHost
                if ((changed and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    val semantics = PopupLambdas.semantics
                    val element = AppendedSemanticsElement(semantics, false)
                    val core = composer as ComposerCore
                    val popupChanged = core.changedInstance(popup)
                    var positionCallback = core.rememberedValue()
                    // The position callback is rebuilt when a different PopupHost instance
                    // arrives, so positions go to the current popup.
                    if (popupChanged || positionCallback === empty) {
                        positionCallback = PopupPositionCallback(popup, 1)
                        core.updateRememberedValue(positionCallback)
                    }
                    // The popup is fully opaque only once canCalculatePosition is true. Before
                    // that it is drawn at hiddenAlpha while still being measured.
                    val modifier = HomeScreenKt.withAlpha(
                        androidx.compose.ui.layout.LayoutModifiers.e(element, positionCallback as Function1<Any?, Unit>),
                        if (popup.canCalculatePosition) 1.0f else hiddenAlpha
                    )
                    // Same node sequence as the overlay in branch 1, but with a different content
                    // variant and PopupMeasure.policy as the measure policy.
                    val content = ComposableBlocks.remember(606497925, OverlayContent(arg2 as StateValue, 4), core)
                    val measurePolicy = PopupMeasure.policy
                    val keyHash = core.compoundKeyHash
                    val localMap = core.currentLocalMap()
                    val materialized = ModifierSupport.materialize(core, modifier)
                    val factory = NodeSetters.nodeFactory
                    core.startReusableNode()
                    if (core.inserting) {
                        core.createNode(factory)
                    } else {
                        core.useNode()
                    }
                    RuntimeSupport.set(core, measurePolicy, NodeSetters.setMeasurePolicy)
                    RuntimeSupport.set(core, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (core.inserting || core.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, core, keyHash, setKeyHash)
                    }
                    RuntimeSupport.set(core, materialized, NodeSetters.setModifier)
                    content.invoke(core, 6)
                    core.end(true)
                }
                Unit
            }
            9 -> {
                val composer = p1 as ComposerApi
                (p2 as Number).toInt()
                (arg1 as HostRenderer).render(arg2 as HostState, composer, RuntimeSupport.updateChangedFlags(1))
                Unit
            }
            10 -> {
                val composer = p1 as ComposerApi
                (p2 as Number).toInt()
                // Shows the captured block for the state with flags from updateChangedFlags(385),
                // and never skips.
                HostContent.show(arg1 as HostState, arg2 as ComposableBlock, composer, RuntimeSupport.updateChangedFlags(385))
                Unit
            }
            11 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    // Unlike branch 10, this can skip. It wraps the callback in a remembered
                    // HostLambda and passes the fixed flags 384.
                    val state = arg1 as HostState
                    HostContent.show(
                        state,
                        ComposableBlocks.remember(1156688164, HostLambda(state, arg2 as Function1<Any?, Any?>), composer),
                        composer,
                        384
                    )
                }
                Unit
            }
            12 -> {
                val change = p1 as PointerChange
                // The offset is read as its packed value, which is the form DragStartEvent
                // receives.
                val offset = (p2 as OffsetValue).packed
                // The change is added to the velocity tracker before any event is sent, and this
                // still happens when the drag node has no events.
                VelocityTracking.addChange(arg1 as PointerVelocityTracker, change)
                val events = (arg2 as DragNode).events
                if (events != null) {
                    // If events is null, no start event is sent. The result of trySend is not
                    // checked.
                    events.trySend(DragStartEvent(offset))
                }
                Unit
            }
            13 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    (arg1 as ComposableBlock).invoke(arg2 as ConstraintsScope, composer, 0)
                }
                Unit
            }
            14 -> {
                val scope = p1 as SubcomposeScope
                val constraints = p2 as LayoutConstraints
                // Combines the subcompose scope and the incoming constraints, so the content can
                // read the constraints it is measured with.
                val boxScope = ConstraintsScope(scope, constraints)
                val unit = Unit
                val content = ComposeContentLambda(13, arg2 as ComposableBlock, boxScope)
                // The slot id is always Unit, so every measure pass reuses the same subcomposition
                // instead of creating a new one per pass.
                val measurables = scope.subcompose(unit, ComposableBlock(-1945019079, content, true))
                (arg1 as MeasureRule).measure(scope, measurables, constraints)
            }
            15 -> {
                val composer = p1 as ComposerApi
                val changed = (p2 as Number).toInt()
                val factory = arg1 as ItemContentFactory
                val cached = arg2 as CachedItemContent
                if ((changed and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    // The provider is fetched on each pass that is not skipped, so the index check
                    // below runs against the current item list.
                    val provider = factory.itemProvider.invoke() as ItemProvider
                    var index = cached.index
                    val key = cached.key
                    // The cached index is stale when the item moved; look it up by key.
                    if (index >= provider.itemCount() || provider.getKey(index) != key) {
                        // For example, with a cached index of 5 and 5 items, 5 >= 5 forces a key
                        // lookup. If that returns 2, the cached index becomes 2. If it returns -1,
                        // the cached index keeps its old value.
                        index = provider.getIndex(key)
                        if (index != -1) {
                            cached.index = index
                        }
                    }
                    // The two outcomes use distinct replace groups. Switching from a found item to
                    // a missing one replaces the item's slots with an empty group instead of
                    // mixing them.
                    if (index != -1) {
                        val core = composer as ComposerCore
                        core.startReplaceGroup(-660479623)
                        LazyItems.skippableItem(provider, factory.saveableStateHolder, index, cached.key, core, 0)
                        core.end(false)
                    } else {
                        val core = composer as ComposerCore
                        core.startReplaceGroup(-660272047)
                        core.end(false)
                    }
                    val core = composer as ComposerCore
                    // The effect is rebuilt only when a different CachedItemContent instance
                    // arrives. It is then passed to disposableEffect together with the item's key,
                    // whether or not the item was found.
                    val cachedChanged = core.changedInstance(cached)
                    var effect = core.rememberedValue()
                    if (cachedChanged || effect === empty) {
                        effect = EffectLambda(18, cached)
                        core.updateRememberedValue(effect)
                    }
                    RuntimeSupport.disposableEffect(key, effect as Function1<Any?, Any?>, core)
                }
                Unit
            }
            16 -> {
                val scope = p1 as SubcomposeScope
                val constraints = p2 as LayoutConstraints
                // Pairs the item content factory with the subcompose scope. The captured function
                // measures through that pair, and its result must be a MeasureOutcome or the cast
                // throws.
                val measureScope = LazyMeasureScope(arg1 as ItemContentFactory, scope)
                (arg2 as Function2<Any?, Any?, Any?>).invoke(measureScope, constraints) as MeasureOutcome
            }
            17 -> {
                val composer = p1 as ComposerApi
                val changed = (p2 as Number).toInt()
                val holderScope = arg1 as SaveableHolderScope
                if ((changed and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    // The holder is stored in wrappedHolder on every pass that is not skipped and
                    // before the content runs, so the content always finds it set.
                    val stateHolder = StateHolders.rememberStateHolder(composer)
                    holderScope.wrappedHolder.value = stateHolder
                    (arg2 as ComposableBlock).invoke(holderScope, composer, 0)
                }
                Unit
            }
            18 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    val value = (arg1 as SubcomposeNodeState).active.value as Boolean
                    val active: Boolean = value
                    val content = arg2 as Function2<Any?, Any?, Any?>
                    val core = composer as ComposerCore
                    // The reusable group is keyed by the active value, so changing it starts a
                    // different group. The active flag is also compared with changedFlag to find
                    // out whether it flipped.
                    core.startReusableGroup(value)
                    val activeChanged = core.changedFlag(active)
                    core.startReplaceGroup(-869707859)
                    if (active) {
                        content.invoke(core, 0)
                    } else {
                        // Inactive content stays in the slot table but is deactivated.
                        if (core.nodeIndex != 0) {
                            // Any node emitted in this group before the deactivation path would
                            // break it, so a non-zero nodeIndex raises a runtime error.
                            RuntimeSupport.runtimeError("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // While inserting nothing is composed for inactive content, so there are
                        // no slots to deactivate.
                        if (!core.inserting) {
                            if (!activeChanged) {
                                // If the content was already inactive on the last pass, its slots
                                // are skipped unchanged.
                                core.skipReaderToGroupEnd()
                            } else {
                                // When the content has just become inactive, a deactivate
                                // operation is queued for the group's range, removeRange is called
                                // on the invalidations with that range's start and end, and the
                                // reader skips past the group.
                                val reader = core.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val writer = core.changeListWriter
                                writer.pushPending(false)
                                writer.changeList.operations.push(ChangeOps.deactivate)
                                RuntimeSupport.removeRange(core.invalidations, start, end)
                                core.reader.skipToGroupEnd()
                            }
                        }
                    }
                    core.end(false)
                    // Reuse ends once the reader's parent is the group where it began, so later
                    // siblings are composed normally.
                    if (core.reusing && core.reader.parent == core.reusingGroup) {
                        core.reusingGroup = -1
                        core.reusing = false
                    }
                    // Closes the reusable group opened for the active value. The replace group
                    // inside it was closed just before.
                    core.end(false)
                }
                Unit
            }
            19 -> {
                val composer = p1 as ComposerApi
                (p2 as Number).toInt()
                // Always recomposes, passing the host view and content with updateChangedFlags(1)
                // to AndroidCompositionLocals_androidKt.a.
                AndroidCompositionLocals_androidKt.a(
                    arg1 as ComposeHostView,
                    arg2 as Function2<Any?, Any?, Any?>,
                    composer,
                    RuntimeSupport.updateChangedFlags(1)
                )
                Unit
            }
            20 -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val position = (arg1 as PositionHolder).state
                // For example, a call with 12 and 30.5 sets first to 12f and second to 30.5f and
                // leaves 12f in the float ref. Only x is recorded in the ref.
                position.first.set(x)
                position.second.set(y)
                (arg2 as Ref.FloatRef).element = x
                Unit
            }
            21 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    // The captured block is wrapped in a remembered ContentLambda and provided
                    // with the holder's style, using flags 48.
                    ContentStyle.provide(
                        (arg1 as StyleHolder).style,
                        ComposableBlocks.remember(181426554, ContentLambda(arg2 as ComposableBlock, 5), composer),
                        composer,
                        48
                    )
                }
                Unit
            }
            22 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    (arg1 as Function3<Any?, Any?, Any?, Any?>).invoke((arg2 as ScopeHolder).value, composer, 0)
                }
                Unit
            }
            23 -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    // The captured theme is provided through LocalHolder.local for the duration of
                    // the content, with flags 8.
                    RuntimeSupport.provideLocal(
                        LocalHolder.local.provides(arg1 as ThemeSpec),
                        arg2 as Function2<Any?, Any?, Any?>,
                        composer,
                        8
                    )
                }
                Unit
            }
            else -> {
                // Every type outside 0 to 23, negative values included, reaches this branch and
                // draws an outlined box.
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.layout.LayoutModifiers.c("border")
                    // Reading the state's value here makes this branch recompose when the label
                    // size changes. The packed size is then passed to the draw callback together
                    // with the padding.
                    val labelSize = ((arg1 as StateValue).value as SizeValue).packed
                    val padding = arg2 as ContentPadding
                    val outlineOffset = OutlineSpec.offset
                    val outlined = androidx.compose.ui.draw.DrawCalls.c(modifier, DrawLambda(3, labelSize, padding))
                    // The box aligns children to the top start. The node gets this policy along
                    // with the outlined modifier.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val core = composer as ComposerCore
                    val keyHash = core.compoundKeyHash
                    val localMap = core.currentLocalMap()
                    val materialized = ModifierSupport.materialize(composer, outlined)
                    val factory = NodeSetters.nodeFactory
                    core.startReusableNode()
                    if (core.inserting) {
                        core.createNode(factory)
                    } else {
                        core.useNode()
                    }
                    RuntimeSupport.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                    RuntimeSupport.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (core.inserting || core.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, core, keyHash, setKeyHash)
                    }
                    RuntimeSupport.set(composer, materialized, NodeSetters.setModifier)
                    // The node has no children. An empty replace group is opened and closed before
                    // end(true) closes the node.
                    core.startReplaceGroup(719996434)
                    core.end(false)
                    core.end(true)
                }
                Unit
            }
        }
    }
}
