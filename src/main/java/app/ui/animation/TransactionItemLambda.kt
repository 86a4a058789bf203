/*
 * Runs one of four composable bodies chosen by kind, and the same captured field holds a different
 * type in each branch. Kind 0 shows one animated entry: it caches the transform, the size spec, a
 * target flag and a visibility predicate, then passes a SwipeDismissLambda of kind 0 to a_2.a as
 * content. Kind 1 lays out a Transaction in a constraint layout, with a details column of date and
 * type and an amount row whose text style and icon tint follow isWithdrawal. Kind 2 sizes a
 * modifier from captured dimensions for z0.j1_2.a. Any other kind computes content padding from
 * insets and two lists.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.animation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import com.lordazo.features.staffmywallet.domain.model.Transaction
import app.ui.animation.Q_2
import app.ui.animation.c_2
import app.ui.animation.k_2
import app.ui.animation.o_2
import app.ui.animation.z_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Two-argument composable lambda body selected by [kind].
 */
class TransactionItemLambda(
    @JvmField val transition: Any?,
    @JvmField val state: Any?,
    @JvmField val specFactory: Any?,
    @JvmField val scope: Any?,
    @JvmField val visibleStates: Any?,
    @JvmField val content: Any?,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * In every branch p1 is the composer and p2 the changed flags, and every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = androidx.compose.runtime.Composer.Empty
        when (kind) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val specFor = specFactory as Function1<Any?, Any?>
                val rootScope = scope as o_2
                val animation = transition as f0.x0_2
                // Skips when the low two bits of changed equal 2 and the composer allows skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Has no key, so transform is created from specFor(rootScope) once per group
                    // and is kept after that.
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = specFor.invoke(rootScope) as z_2
                        composer.updateRememberedValue(remembered)
                    }
                    val transform = remembered as z_2
                    val segment = animation.f()
                    val targetHolder = animation.d
                    val segmentTarget = segment.c()
                    val key = state
                    // The key is whether this entry is the current segment's target, not the
                    // target itself. The target entry gets Q_2.b; any other entry takes b from a
                    // fresh specFor(rootScope) call, not from the remembered transform.
                    val targetChanged = composer.changed(segmentTarget == key)
                    var sizeSpec = composer.rememberedValue()
                    if (targetChanged || sizeSpec === empty) {
                        sizeSpec = if (animation.f().c() == key) Q_2.b else (specFor.invoke(rootScope) as z_2).b
                        composer.updateRememberedValue(sizeSpec)
                    }
                    val sizeTransform = sizeSpec as Q_2
                    var targetFlag = composer.rememberedValue()
                    // Created once with the initial comparison and then updated in place further
                    // down, so the same k_2 instance, and therefore the same modifier element, is
                    // kept across compositions.
                    if (targetFlag === empty) {
                        targetFlag = k_2(key == targetHolder.getValue())
                        composer.updateRememberedValue(targetFlag)
                    }
                    val targetModifier = targetFlag as k_2
                    val enter = transform.a
                    val transformChanged = composer.changedInstance(transform)
                    var measure = composer.rememberedValue()
                    // The measure block c_2(0, transform) is rebuilt only when transform changes
                    // identity.
                    if (transformChanged || measure === empty) {
                        measure = c_2(0, transform)
                        composer.updateRememberedValue(measure)
                    }
                    val layoutModifier = androidx.compose.ui.layout.LayoutModifiers.b(
                        Modifier,
                        measure as Function3<Any?, Any?, Any?, Any?>
                    )
                    val isTarget = key == targetHolder.getValue()
                    // Refreshed on each composition so the flag follows targetHolder, even though
                    // its object is remembered without a key.
                    targetModifier.a.setValue(isTarget)
                    val itemModifier = layoutModifier.j(targetModifier)
                    val keyChanged = composer.changedInstance(key)
                    var visible = composer.rememberedValue()
                    // A LambdaAdapter of kind 0 is a predicate that is true exactly when its
                    // argument equals key. It is keyed on key, so a new key gets a new predicate.
                    if (keyChanged || visible === empty) {
                        visible = LambdaAdapter(0, key)
                        composer.updateRememberedValue(visible)
                    }
                    val visibleFn = visible as Function1<Any?, Any?>
                    val sizeChanged = composer.changed(sizeTransform)
                    var dispose = composer.rememberedValue()
                    // The function D0.r_2 builds from sizeTransform is rebuilt when sizeTransform
                    // changes by equality.
                    if (sizeChanged || dispose === empty) {
                        dispose = D0.r_2(15, sizeTransform)
                        composer.updateRememberedValue(dispose)
                    }
                    // The content is a remembered SwipeDismissLambda of kind 0. It is given
                    // visibleStates, key as its item, rootScope and content, so each shown entry
                    // is recorded in the root scope before it is drawn.
                    androidx.compose.animation.a_2.a(
                        animation, visibleFn, itemModifier, enter, sizeTransform,
                        dispose as Function2<Any?, Any?, Any?>,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -616195562,
                            SwipeDismissLambda(visibleStates as U0.p_2, key, rootScope, content as ComposableLambda, 0),
                            composer
                        ),
                        composer, 12582912
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val item = specFactory as Transaction
                val layoutScope = transition as X1.ConstraintLayoutCalls
                // Skips when changed masked with 0xb equals exactly 2 and the composer allows
                // skipping.
                if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Order matters here: the scope is reset before any refs are created, then
                    // detailsRef is taken first and amountRef second.
                    layoutScope.reset()
                    composer.startReplaceGroup(-1881013824)
                    val refs = layoutScope.createRefs().layoutScope as X1.ConstraintLayoutCalls
                    val detailsRef = refs.createRef()
                    val amountRef = refs.createRef()
                    composer.startReplaceGroup(354966763)
                    val amountRefChanged = composer.changed(amountRef)
                    var detailsConstraints = composer.rememberedValue()
                    // The details constraints refer to amountRef, so they are rebuilt whenever
                    // that ref changes. The amount constraints further down have no key and are
                    // created once.
                    if (amountRefChanged || detailsConstraints === empty) {
                        detailsConstraints = Wd.d_2(amountRef, 14)
                        composer.updateRememberedValue(detailsConstraints)
                    }
                    val detailsConstrain = detailsConstraints as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    val modifier = Modifier
                    val detailsModifier = X1.ConstraintLayoutCalls.constrainAs(modifier, detailsRef, detailsConstrain)

                    // Details column: date and transaction type
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(detailsModifier)
                    val factory = v1.ComposeUiNodeSetters.newNode
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                    J0.ComposeCalls.setNodeProperty(composer, columnLocals, setLocals)
                    val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composer, columnModifier, setModifier)
                    fe.d_2.a
                    val time = item.time
                    // The date string comes from n.ComposerSteps.E applied to item.time and a
                    // StringBuilder seeded with dd MMMM yyyy followed by a comma and a space.
                    val formattedDate = n.ComposerSteps.E(StringBuilder("dd MMMM yyyy, "), time, null, 8)
                    val dateStyle = xb.TextStyles.e(composer)
                    z0.TextCalls.text(
                        formattedDate, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, 2.0f, 7),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle, composer, 48, 0, 65532
                    )
                    // The type line is the localized name from transactionTypeLocalization, then a
                    // space, then scope read as a String.
                    z0.TextCalls.text(
                        Ng.ScreenCalls.stringResource(composer, item.transactionTypeLocalization) + " " + (scope as String?), null,
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, xb.TextStyles.A(composer), composer, 0, 0, 65534
                    )
                    composer.endNode()

                    // Amount row with direction icon
                    val rowAlignment = Alignment.CenterVertically
                    composer.startReplaceGroup(355000618)
                    // Has no key, so the amount constraints are fixed to rd.h_2.b from the first
                    // composition on.
                    var amountConstraints = composer.rememberedValue()
                    if (amountConstraints === empty) {
                        amountConstraints = rd.h_2.b
                        composer.updateRememberedValue(amountConstraints)
                    }
                    val amountConstrain = amountConstraints as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    val amountModifier = X1.ConstraintLayoutCalls.constrainAs(modifier, amountRef, amountConstrain)
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(amountModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, rowModifier, setModifier)
                    // Joins visibleStates and content, both read as Strings, in that order.
                    val amountText = (visibleStates as String?) + (content as String?)
                    val amountStyle: E1.M_2
                    // Each style branch has its own group key, so a change in isWithdrawal swaps
                    // one group for the other instead of reusing the other branch's slots.
                    // Withdrawals get TextStyles.g and all other items get TextStyles.S.
                    if (item.isWithdrawal) {
                        composer.startReplaceGroup(1236302539)
                        amountStyle = xb.TextStyles.g(composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1236402638)
                        amountStyle = xb.TextStyles.S(composer)
                        composer.endReplaceGroup()
                    }
                    z0.TextCalls.text(
                        amountText, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        amountStyle, composer, 0, 0, 65534
                    )
                    val icon = Icons.AutoMirrored.Filled.KeyboardArrowRight
                    // Follows the same isWithdrawal test: highlightBorder for withdrawals and
                    // brand otherwise. The arrow icon is given size 18 after its padding.
                    val tint = if (item.isWithdrawal) xb.ScreenColors.highlightBorder else xb.ScreenColors.brand
                    z0.IconCalls.vectorIcon(
                        icon,
                        androidx.compose.foundation.layout.SizeInDp.size(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 1.0f, 0.0f, 0.0f, 13),
                            18.0f
                        ),
                        tint, composer, 432, 0
                    )
                    // endNode closes the amount row, and the endReplaceGroup after it closes the
                    // group opened right after the scope reset.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val stateHolder = transition as app.ui.lambdas4.M_2
                    val selectedState = state as androidx.compose.runtime.MutableState<Any?>
                    val colors = specFactory as g0.B0
                    val sizes = scope as z0.N0_2
                    val modifier = visibleStates as Modifier
                    val density = sizes.a
                    val minHeight = sizes.b
                    val width = sizes.c
                    z0.j1_2.a(
                        stateHolder, selectedState, colors,
                        androidx.compose.foundation.layout.SizeInDp.width(
                            androidx.compose.foundation.layout.SizeInDp.heightInWithDefaults(modifier, 0.0f, density.I(minHeight.j()), 1),
                            density.I(width.j())
                        ),
                        content as ComposableLambda, composer, 48
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val measureScope = state as t1.g0_2
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padding = transition as l0.f0_2
                    val insets = l0.I_2(padding, measureScope)
                    // The top inset applies only when specFactory's list is empty; a single entry
                    // sets top to 0.
                    val top = if ((specFactory as ArrayList<*>).isEmpty()) insets.d() else 0.0f
                    // A bottom height is used only when the bottom list has entries
                    val bottomHeight = if (!(scope as ArrayList<*>).isEmpty()) visibleStates as Int? else null
                    // For example, a scope list with one entry and visibleStates 56 gives
                    // measureScope.I(56). An empty scope list, or a null visibleStates, falls back
                    // to insets.a().
                    val bottom = if (bottomHeight != null) {
                        measureScope.I(bottomHeight)
                    } else {
                        insets.a()
                    }
                    // Start and end are resolved from the insets using measureScope's layout
                    // direction, not fixed to left and right.
                    val start = androidx.compose.foundation.layout.PaddingInDp.e(insets, measureScope.layoutDirection)
                    val end = androidx.compose.foundation.layout.PaddingInDp.d(insets, measureScope.layoutDirection)
                    // content receives the assembled padding as its only data argument.
                    val contentPadding = PaddingValues(start, top, end, bottom)
                    (content as ComposableLambda).invoke(contentPadding, composer, 0)
                }
                return Unit
            }
        }
    }
}
