/*
 * Runs one of three composable bodies chosen by kind, casting the four captured fields to whatever
 * that branch needs. Kind 0 wraps one item: it registers a cached disposable effect, records the
 * item in the root scope's map and calls content with a remembered scope. Kind 1 builds a Modifier
 * for a text field and adds a cached draw block only when four conditions hold. Kind 2, made
 * through the secondary constructor, lays out a swipeable outer box holding a background row and a
 * foreground row whose offset follows the dismiss state. All three branches cache their objects in
 * composer slots, keyed on the inputs that should rebuild them.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.animation

import app.ui.animation.j
import app.ui.animation.o_2
import app.ui.animation.v_2
import app.ui.animation.w_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.swipeable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Three-argument composable lambda body selected by [kind].
 */
class SwipeDismissLambda(
    @JvmField val source: Any?,
    @JvmField val item: Any?,
    @JvmField val owner: Any?,
    @JvmField val content: Any?,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind to 2. The parameter order differs from the primary constructor (content comes
     * before owner), but each value still lands in the field of the same name, so in kind 2
     * content is the background row and owner is the foreground row.
     */
    constructor(
        source: Set<*>,
        item: DismissState,
        content: ComposableLambda,
        owner: ComposableLambda
    ) : this(source, item, owner, content, 2)

    /**
     * The arguments mean different things for each kind: for 0 they are a scope, the composer and
     * the changed flags; for 1 a base modifier, the composer and an int; for 2 a BoxScope, the
     * composer and the changed flags. Kinds 0 and 2 return Unit, and kind 1 returns a Modifier.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        var modifier: Modifier = Modifier
        // rememberedValue returns this sentinel for a slot that has not been written yet, and each
        // cache below compares against it by identity to decide whether to create its object.
        val empty = androidx.compose.runtime.Composer.Empty
        when (kind) {
            0 -> {
                val scope = p1 as v_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                val visibleItems = source as U0.p_2
                val rootScope = owner as o_2
                var dirty = changed
                // When the low bits of changed say nothing about scope, the composer decides. If
                // bit 8 is clear it uses equality (changed), otherwise identity (changedInstance).
                // dirty then gains 4 if scope changed, or 2 if not.
                if ((changed and 6) == 0) {
                    val scopeChanged = if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
                    dirty = changed or (if (scopeChanged) 4 else 2)
                }
                // Skips only when the masked dirty bits equal exactly 18 and the composer allows
                // skipping. For example, changed 16 with an unchanged scope gives dirty 18, so
                // while skipping, the whole body is bypassed and the earlier output stays in
                // place.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses `or` rather than `||` so that every changed call runs and each one
                    // records its value in its own slot, whichever input differs first.
                    val inputsChanged = composer.changed(visibleItems) or composer.changedInstance(item) or composer.changedInstance(rootScope)
                    var disposeEffect = composer.rememberedValue()
                    if (inputsChanged || disposeEffect === empty) {
                        disposeEffect = D0.d_2(visibleItems, item, rootScope, 11)
                        composer.updateRememberedValue(disposeEffect)
                    }
                    J0.ComposeCalls.disposableEffect(scope, disposeEffect as Function1<Any?, Any?>, composer)
                    // Record this item's target size in the root scope's map
                    rootScope.e.i(item, (scope as w_2).a)
                    // Has no key, so one j instance lives as long as this group, and content
                    // receives the same object on every recomposition.
                    var contentScope = composer.rememberedValue()
                    if (contentScope === empty) {
                        contentScope = j()
                        composer.updateRememberedValue(contentScope)
                    }
                    (content as ComposableLambda).invoke(contentScope as j, item, composer, 0)
                }
                return Unit
            }
            // The group opened here is closed by the endReplaceGroup just before the return,
            // whichever inner branch runs, so the two calls must stay paired.
            1 -> {
                val textLayout = content as K1.u_2
                val base = p1 as Modifier
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                val fieldState = item as t0.f0_2
                val brush = source as d1.t_2
                val fieldValue = owner as K1.B_2
                val selection = fieldValue.b
                composer.startReplaceGroup(-84507373)
                // Created once per group. The effect and the draw block below are keyed on this
                // instance, so replacing it would rebuild both.
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = v0.l_2()
                    composer.updateRememberedValue(remembered)
                }
                val animation = remembered as v0.l_2
                // A solid brush holding the unspecified colour counts as no brush
                val brushSet = !(brush is d1.a0_2 && brush.a == 16L)
                // Drawing is added only when the a() call on the consumed composition local
                // returns true, fieldState.b() is true, E1.L.b holds for the selection and a brush
                // is set. If any one fails, modifier stays as it was initialised.
                if ((composer.consume(w1.l0_2.r) as w1.a1_2).a() && fieldState.b() && E1.L.b(selection) && brushSet) {
                    composer.startReplaceGroup(808320157)
                    val text = fieldValue.a
                    val range = E1.L(selection)
                    val animationChanged = composer.changedInstance(animation)
                    var effect = composer.rememberedValue()
                    // The effect is keyed only on the animation instance. The text and the
                    // selection range go to J0.ComposeCalls.g directly.
                    if (animationChanged || effect === empty) {
                        effect = t0.s0_2(animation, null)
                        composer.updateRememberedValue(effect)
                    }
                    J0.ComposeCalls.g(text, range, effect as Function2<Any?, Any?, Any?>, composer)
                    // Five inputs key the draw block. fieldValue and brush are compared by
                    // equality and the other three by identity, so a new but equal fieldValue
                    // keeps the cached block.
                    val inputsChanged = composer.changedInstance(animation) or composer.changedInstance(textLayout) or composer.changed(fieldValue) or
                            composer.changedInstance(fieldState) or composer.changed(brush)
                    var draw = composer.rememberedValue()
                    if (inputsChanged || draw === empty) {
                        val drawBlock = S3.s_2(animation, textLayout, fieldValue, fieldState, brush, 3)
                        composer.updateRememberedValue(drawBlock)
                        draw = drawBlock
                    }
                    // The returned modifier is base followed by the draw block, applied through
                    // DrawCalls.c.
                    modifier = androidx.compose.ui.draw.DrawCalls.c(base, draw as Function1<Any?, Any?>)
                    composer.endReplaceGroup()
                } else {
                    // This empty group has its own key so the slot table stays aligned. A switch
                    // between the two branches then replaces one group with the other instead of
                    // reading the other branch's cached slots.
                    composer.startReplaceGroup(809534830)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                return modifier
            }
            else -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                val dismissState = item as DismissState
                val thresholdKey = z0.i_2.h
                val directions = source as Set<*>
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(boxScope)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val width = R1.a_2.h(boxScope.b)
                    val isRtl = composer.consume(w1.l0_2.l) == R1.k_2.Rtl
                    // Maps offsets to dismiss values. 0 always maps to Default; +width is added
                    // only if StartToEnd is allowed, and -width only if EndToStart is. For
                    // example, width 300 with only EndToStart gives {0: Default, -300:
                    // DismissedToStart}, which leaves no anchor on the positive side.
                    val anchors = linkedMapOf(0.0f to DismissValue.Default)
                    if (directions.contains(DismissDirection.StartToEnd)) {
                        anchors[width] = DismissValue.DismissedToEnd
                    }
                    if (directions.contains(DismissDirection.EndToStart)) {
                        anchors[-width] = DismissValue.DismissedToStart
                    }
                    val thresholdsChanged = composer.changed(thresholdKey)
                    var thresholds = composer.rememberedValue()
                    // Rebuilt only when thresholdKey changes. It supplies the function swipeable
                    // calls to pick a threshold config between two dismiss values.
                    if (thresholdsChanged || thresholds === empty) {
                        thresholds = z0.P_2(2, 18)
                        composer.updateRememberedValue(thresholds)
                    }
                    val thresholdFn = thresholds as Function2<Any?, Any?, Any?>
                    // Each factor is 10 when a swipe toward that side is allowed and 20 when it is
                    // not. Both factors go into z0.O1_2 together with width.
                    val factorAtMin = if (directions.contains(DismissDirection.EndToStart)) 10.0f else 20.0f
                    val factorAtMax = if (directions.contains(DismissDirection.StartToEnd)) 10.0f else 20.0f
                    val orientation = i0.c0_2.Horizontal
                    // The swipe is enabled only while the dismiss state's current value is
                    // Default, so once the state reaches a dismissed value the gesture is turned
                    // off.
                    val enabled = dismissState.c.getValue() == DismissValue.Default
                    val resistance = z0.O1_2(width, factorAtMin, factorAtMax)
                    val velocityThreshold = z0.r2_2.b
                    // swipeable receives isRtl as its reverseDirection argument and null as its
                    // interaction source, and the resistance and velocity threshold come from the
                    // values above.
                    @Suppress("UNCHECKED_CAST")
                    val swipeModifier = modifier.swipeable(
                        dismissState, anchors, orientation, enabled, isRtl, null,
                        thresholdFn as (DismissValue, DismissValue) -> androidx.compose.material.ThresholdConfig, resistance, velocityThreshold
                    )
                    // Drawn in this order, background first, so the foreground row is laid over it
                    // inside the box.
                    val background = content as ComposableLambda
                    val foreground = owner as ComposableLambda

                    // Outer box node
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(swipeModifier)
                    val factory = v1.ComposeUiNodeSetters.newNode
                    // Each node follows the same order: start a reusable node, create it when
                    // inserting or reuse the existing one, then set the measure policy,
                    // composition locals, key hash and modifier. The box node stays open until the
                    // last endNode, so both rows become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                    J0.ComposeCalls.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                    J0.ComposeCalls.setNodeProperty(composer, boxLocals, setLocals)
                    val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written on insert, or when the stored value differs, which
                    // avoids a write on recompositions where it has not changed.
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composer, boxModifier, setModifier)

                    // Background row
                    val backgroundModifier = androidx.compose.foundation.layout.b_2.a.b(modifier)
                    val arrangement = Arrangement.Start
                    val alignment = Alignment.Top
                    // Both rows use Start arrangement and Top alignment. They differ only in their
                    // modifiers and in the lambda they call.
                    val backgroundPolicy = rowMeasurePolicy(arrangement, alignment, composer, 0)
                    val backgroundHash = composer.compoundKeyHash
                    val backgroundLocals = composer.currentCompositionLocalMap
                    val backgroundMaterialized = composer.materializeModifier(backgroundModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, backgroundPolicy, setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, backgroundLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != backgroundHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(backgroundHash, composer, backgroundHash, setHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, backgroundMaterialized, setModifier)
                    val rowScope = RowScopeInstance
                    // Both row lambdas receive RowScopeInstance as their scope.
                    background.invoke(rowScope, composer, 6)
                    composer.endNode()

                    // Foreground row, offset by the swipe
                    val stateChanged = composer.changed(dismissState)
                    var offset = composer.rememberedValue()
                    // The offset function from z0.p2_2 is rebuilt when dismissState changes by
                    // equality, and it is fed to PaddingInDp.g to build the foreground row's
                    // modifier.
                    if (stateChanged || offset === empty) {
                        offset = z0.p2_2(dismissState, 0)
                        composer.updateRememberedValue(offset)
                    }
                    val foregroundModifier = androidx.compose.foundation.layout.PaddingInDp.g(modifier, offset as Function1<Any?, Any?>)
                    val foregroundPolicy = rowMeasurePolicy(arrangement, alignment, composer, 0)
                    val foregroundHash = composer.compoundKeyHash
                    val foregroundLocals = composer.currentCompositionLocalMap
                    val foregroundMaterialized = composer.materializeModifier(foregroundModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, foregroundPolicy, setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, foregroundLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != foregroundHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(foregroundHash, composer, foregroundHash, setHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, foregroundMaterialized, setModifier)
                    foreground.invoke(rowScope, composer, 6)
                    // This endNode closes the foreground row, and the next one closes the outer
                    // box opened before the background row. Removing either would leave the node
                    // tree unbalanced.
                    composer.endNode()
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
