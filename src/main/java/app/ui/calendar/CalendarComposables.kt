package app.ui.calendar

import E1.M_2
import H7.E0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import Vb.f_2
import androidx.compose.ui.Modifier
import X1.n_2
import X6.a0_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import ci.r_2
import com.google.protobuf.h1_2
import com.lordazo.features.staffmywallet.domain.model.History
import graphics.canvas.T_2
import app.tabs.h_2
import java.time.LocalDate
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import app.di.e_2
import t1.K_2
import t1.c0_2
import app.calendar.pager.d_2
import v1.j
import yg.A_2
import yg.D_2
import z0.r3_2
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

// === Composable Functions ===

fun drawWeekdayLabel(
    modifier: Modifier?,
    day: String,
    loading: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(2099074870)
    val modifierDefault = defaults and 1
    var labelModifier = modifier
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // day uses bits 4–6: 32 means changed and 16 means unchanged. day is always compared because
    // no default exists for it.
    dirty = dirty or (if (composerImpl.changed(day)) 32 else 16)
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(loading)) 256 else 128)
    }
    // 0x2db masks the modifier, day and loading slots. 146 (0x92) is the value when all three are
    // unchanged.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            labelModifier = Modifier
        }
        val textStyle = xb.b_2.o(composerImpl)
        r3_2.b(
            day,
            I5.b_2.R(
                androidx.compose.foundation.layout.c_2.d(labelModifier, 1.0f),
                loading,
                null,
                composerImpl,
                2
            ),
            0L, 0L, 0L, null, P1.i_2(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl,
            (dirty shr 3) and 0xe, 0, 65020
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Lb.d_2(labelModifier, day, loading, changed, defaults))
    }
}

fun drawMonthButton(
    modifier: Modifier?,
    month: String,
    selected: Boolean,
    onMonthClick: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1660966001)
    // month, selected and onMonthClick are always compared, in slots 4–6, 7–9 and 10–12. The
    // modifier's slot keeps whatever the caller passed in `changed`.
    val dirty = changed or (if (composerImpl.changed(month)) 32 else 16) or
        (if (composerImpl.changed(selected)) 256 else 128) or
        (if (composerImpl.changedInstance(onMonthClick)) 2048 else 1024)
    if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val center = Alignment.Center
        val backgroundModifier = androidx.compose.foundation.a_2.b(
            v5.a_2.u(androidx.compose.foundation.layout.c_2.q(modifier, 65f, 25f), s0.f_2.a(5)),
            if (selected) xb.a_2.a else xb.a_2.l,
            T_2.a
        )
        composerImpl.startReplaceGroup(579440943)
        // 2048 in the onMonthClick slot (bits 10–12) means the callback changed, so its wrapper is
        // rebuilt.
        val clickInvalid = (dirty and 0x1c00) == 2048
        var clickAction = composerImpl.rememberedValue()
        if (clickInvalid || clickAction === androidx.compose.runtime.Composer.Empty) {
            clickAction = gd.m_2(23, onMonthClick)
            composerImpl.updateRememberedValue(clickAction)
        }
        val onClick = clickAction as Function0<*>
        composerImpl.endReplaceGroup()
        val clickableModifier = androidx.compose.foundation.a_2.e(backgroundModifier, false, null, onClick, 7)
        val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
        val boxKey = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val materializedBox = composerImpl.materializeModifier(clickableModifier)
        val nodeFactory = j.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        J0.d_2.W(composerImpl, boxPolicy, j.e)
        J0.d_2.W(composerImpl, boxLocals, j.d)
        val setCompositeKey = j.f
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKey) {
            androidx.lifecycle.f_2.z(boxKey, composerImpl, boxKey, setCompositeKey)
        }
        J0.d_2.W(composerImpl, materializedBox, j.c)
        val textStyle: M_2
        // The selected and unselected text styles sit in separate groups, so switching between
        // them keeps the composition structure consistent.
        if (selected) {
            composerImpl.startReplaceGroup(648264824)
            textStyle = xb.b_2.i(composerImpl)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(648348338)
            textStyle = xb.b_2.S(composerImpl)
            composerImpl.endReplaceGroup()
        }
        r3_2.b(
            month, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
            (dirty shr 3) and 0xe, 0, 65534
        )
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Gd.b_2(modifier, month, selected, onMonthClick, changed, 1))
    }
}

fun drawTransactionItem(
    modifier: Modifier?,
    history: History?,
    isLast: Boolean,
    composer: Composer,
    changed: Int
) {
    var itemModifier = modifier
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-274139161)
    // The modifier slot is forced to 6, so only history and isLast decide the skip. The value 146
    // means both are unchanged.
    if (((changed or 6 or (if (composerImpl.changed(history)) 32 else 16) or
            (if (composerImpl.changed(isLast)) 256 else 128)) and 0x2db) == 146 && composerImpl.skipping
    ) {
        composerImpl.skipToGroupEnd()
    } else {
        val baseModifier = Modifier
        val sizedModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
        composerImpl.startReplaceableGroup(-270267499)
        composerImpl.startReplaceableGroup(-3687241)
        val rememberedMeasurer = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        val measurerValue = if (rememberedMeasurer === empty) n.d_2.u(composerImpl) else rememberedMeasurer
        composerImpl.endReplaceGroup()
        val measurer = measurerValue as X1.u_2
        composerImpl.startReplaceableGroup(-3687241)
        val rememberedScope = composerImpl.rememberedValue()
        val layoutScopeValue = if (rememberedScope === empty) n.d_2.t(composerImpl) else rememberedScope
        composerImpl.endReplaceGroup()
        val layoutScope = layoutScopeValue as n_2
        composerImpl.startReplaceableGroup(-3687241)
        // The remeasure flag starts as false and is created only on the first pass. It is stored
        // so the layout keeps the same state object.
        var remeasureState = composerImpl.rememberedValue()
        if (remeasureState === empty) {
            remeasureState = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(remeasureState)
        }
        composerImpl.endReplaceGroup()
        val measureResult = K6.a_2.p0(layoutScope, remeasureState as MutableState<Any?>, measurer, composerImpl)
        val measurePolicy = measureResult.a as K_2
        val onHelpersChanged = measureResult.b as Function0<*>
        c0_2.a(
            C1.k_2.a(sizedModifier, false, Ya.x_2(measurer, 24)),
            R0.q_2.b(composerImpl, -819893854, ga.f_2(layoutScope, onHelpersChanged, isLast, history)),
            measurePolicy,
            composerImpl,
            48
        )
        composerImpl.endReplaceGroup()
        itemModifier = baseModifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Gd.h_2(itemModifier, history, isLast, changed))
    }
}

fun drawTransactionList(
    transactionHistory: List<History>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-337876884)
    val listModifier = v5.a_2.I(
        androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, xb.a_2.l, T_2.a),
        v5.a_2.F(composerImpl),
        false,
        14
    )
    val columnPolicy = u_2.a(i_2.c, Alignment.Start, composerImpl, 0)
    val columnKey = composerImpl.compoundKeyHash
    val columnLocals = composerImpl.currentCompositionLocalMap
    val materializedColumn = composerImpl.materializeModifier(listModifier)
    val nodeFactory = j.b
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    J0.d_2.W(composerImpl, columnPolicy, j.e)
    J0.d_2.W(composerImpl, columnLocals, j.d)
    val setCompositeKey = j.f
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
        androidx.lifecycle.f_2.z(columnKey, composerImpl, columnKey, setCompositeKey)
    }
    J0.d_2.W(composerImpl, materializedColumn, j.c)
    composerImpl.startReplaceGroup(1590012000)

    transactionHistory.forEachIndexed { index, transaction ->
        val isLastItem = index == transactionHistory.size - 1

        drawTransactionItem(null, transaction, isLastItem, composerImpl, 0)

        r4.c_2.a(null, 0.0f, 0L, composerImpl, 0, 7)
    }
    val scope = n.d_2.s(composerImpl, false, true)
    if (scope != null) {
        scope.updateScope(r_2(Modifier, transactionHistory, changed))
    }
}

fun areNameEntriesEqual(x: nj.c_2, y: nj.c_2): Boolean {
    // The code works on clones because matched candidates are overwritten with null, and the
    // caller's arrays must stay untouched.
    val unmatchedEntries = x.d.clone()
    val candidateEntries = y.d.clone()
    // Entry counts must match first. Each candidate is used at most once, so equal sizes plus a
    // match for every entry means a one-to-one pairing.
    if (unmatchedEntries.size != candidateEntries.size) return false

    val bothHaveFirst = unmatchedEntries[0].q() != null && candidateEntries[0].q() != null
    // When the first attribute types differ, candidates are searched from the end.
    val searchReversed = bothHaveFirst && !unmatchedEntries[0].q().a.v(candidateEntries[0].q().a)

    for (xPos in unmatchedEntries.indices) {
        val xEntry = unmatchedEntries[xPos]
        var hasMatched = false

        if (searchReversed) {
            for (yPos in candidateEntries.indices.reversed()) {
                if (candidateEntries[yPos] != null && areEquivalentEntries(xEntry, candidateEntries[yPos])
                ) {
                    // Clearing the slot stops a second x entry from matching the same candidate,
                    // so duplicates must appear equally often on both sides.
                    candidateEntries[yPos] = null
                    hasMatched = true
                    break
                }
            }
        } else {
            for (yPos in candidateEntries.indices) {
                if (candidateEntries[yPos] != null && areEquivalentEntries(xEntry, candidateEntries[yPos])
                ) {
                    candidateEntries[yPos] = null
                    hasMatched = true
                    break
                }
            }
        }
        // A single unmatched entry makes the names unequal. There is no backtracking to try a
        // different pairing.
        if (!hasMatched) return false
    }
    return true
}

fun areEquivalentEntries(x: nj.b_2, y: nj.b_2): Boolean {
    // The sizes are compared first as a cheap early exit, before each attribute is compared.
    if (x.a.a.size != y.a.a.size) return false
    val xAttrs = x.r()
    val yAttrs = y.r()
    if (xAttrs.size != yAttrs.size) return false
    for (i in xAttrs.indices) {
        // Identical references pass straight away. Otherwise both must be non-null with equal
        // types, and their values must be equal after the same c_2.f step on both sides.
        if (xAttrs[i] !== yAttrs[i] && (xAttrs[i] == null
                    || yAttrs[i] == null
                    || !xAttrs[i].a.v(yAttrs[i].a)
                    || !c_2.f(xAttrs[i].b).equals(c_2.f(yAttrs[i].b)))
        ) {
            return false
        }
    }
    return true
}

/**
 * The return type Nothing lets callers use these helpers in expression position, for example after
 * an elvis operator.
 */
fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

fun throwIllegalStateMessage(message: String): Nothing = throw IllegalStateException(message)

fun checkToIndex(toIndex: Int, size: Int) {
    // toIndex equal to size is accepted, because it is treated as an exclusive end bound.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: t4.h_2,
    scale: t4.g,
    ignoreSize: Boolean
): Bitmap {
    // Reuses the drawable's own bitmap when its config and scale already match.
    if (drawable is BitmapDrawable) {
        val currentBitmap = drawable.bitmap
        // A null config, or one that qd.b_2.m flags, falls back to ARGB_8888. The same rule picks
        // outputConfig below, so a reused bitmap always matches what would be drawn.
        val desiredConfig =
            if (config != null && !qd.b_2.m(config)) config else Bitmap.Config.ARGB_8888
        if (currentBitmap.config == desiredConfig) {
            // With ignoreSize set, a bitmap with a matching config is returned as is, whatever its
            // dimensions.
            if (ignoreSize) {
                return currentBitmap
            }

            val sourceWidth = currentBitmap.width
            val sourceHeight = currentBitmap.height
            // size equal to t4.h_2.c keeps the source dimensions. Any other size is converted
            // using `scale`.
            val targetWidth =
                if (size == t4.h_2.c) sourceWidth else x4.h_2.e(
                    size.a,
                    scale
                )
            val targetHeight =
                if (size == t4.h_2.c) sourceHeight else x4.h_2.e(
                    size.b,
                    scale
                )
            // The bitmap is reused only when the multiplier is exactly 1.0. Any other value, even
            // one very close to 1.0, redraws the image.
            if (a0_2.x(
                    sourceWidth,
                    sourceHeight,
                    targetWidth,
                    targetHeight,
                    scale
                ) == 1.0
            ) {
                return currentBitmap
            }
        }
    }

    // The drawable is drawn via mutate() so that changing its bounds does not affect other
    // drawables that share its state.
    val drawableClone = drawable.mutate()
    var sourceWidth = (drawableClone as? BitmapDrawable)?.bitmap?.width ?: drawableClone.intrinsicWidth
    // Drawables without an intrinsic size report -1, for example a plain colour. 512 is used in
    // its place so createBitmap never receives zero or a negative value.
    if (sourceWidth <= 0) sourceWidth = 512

    var sourceHeight = (drawableClone as? BitmapDrawable)?.bitmap?.height ?: drawableClone.intrinsicHeight
    if (sourceHeight <= 0) sourceHeight = 512

    val targetWidth =
        if (size == t4.h_2.c) sourceWidth else x4.h_2.e(
            size.a,
            scale
        )
    val targetHeight =
        if (size == t4.h_2.c) sourceHeight else x4.h_2.e(
            size.b,
            scale
        )
    val multiplier = a0_2.x(
        sourceWidth, sourceHeight, targetWidth, targetHeight, scale
    )
    // The output size is the source size times the multiplier, for example 100×50 with a
    // multiplier of 2.0 gives 200×100.
    val outputWidth = Ng.a_2.P(sourceWidth * multiplier)
    val outputHeight = Ng.a_2.P(multiplier * sourceHeight)
    val outputConfig =
        if (config == null || qd.b_2.m(config)) Bitmap.Config.ARGB_8888 else config

    val output = Bitmap.createBitmap(outputWidth, outputHeight, outputConfig)
    val previousBounds = drawableClone.bounds
    val previousLeft = previousBounds.left
    val previousTop = previousBounds.top
    val previousRight = previousBounds.right
    val previousBottom = previousBounds.bottom

    // The bounds are set to the output size only while drawing, then restored so the caller's
    // drawable keeps its original layout.
    drawableClone.setBounds(0, 0, outputWidth, outputHeight)
    drawableClone.draw(Canvas(output))
    drawableClone.setBounds(previousLeft, previousTop, previousRight, previousBottom)
    return output
}

fun getLocalWriteTime(snapshot: E0_2): h1_2 {
    return snapshot.s().j("__local_write_time__").v()
}

fun getPreviousValue(snapshot: E0_2): E0_2? {
    val previousSnapshot: E0_2? = snapshot.s().i("__previous_value__")
    // When the previous value is itself a server timestamp, the code recurses until it finds a
    // value that is not one. It returns null when no previous value is present.
    return if (isServerTimestamp(previousSnapshot)) {
        getPreviousValue(previousSnapshot!!)
    } else previousSnapshot
}

fun isServerTimestamp(value: E0_2?): Boolean {
    val typeString: E0_2? = value?.s()?.i("__type__")
    // A null value, or one without a type field, counts as not a server timestamp.
    return typeString != null && "server_timestamp" == typeString.u()
}

fun createLazy(mode: kotlin.LazyThreadSafetyMode, initializer: Function0<*>): kotlin.Lazy {
    val uninitialized = A_2.a
    // Each mode gets its own holder type. Both unsynchronized holders start with the value set to
    // `uninitialized`, so the initializer runs on first access. Any other mode throws.
    return when (mode) {
        kotlin.LazyThreadSafetyMode.SYNCHRONIZED -> yg.r_2(initializer)
        kotlin.LazyThreadSafetyMode.PUBLICATION -> {
            val lazy = yg.q_2()
            lazy.a = initializer
            lazy.b = uninitialized
            lazy
        }
        kotlin.LazyThreadSafetyMode.NONE -> {
            val lazy = D_2()
            lazy.a = initializer
            lazy.b = uninitialized
            lazy
        }
        else -> throw A1.e_2(0)
    }
}

fun createSynchronizedLazy(initializer: Function0<*>): yg.r_2 {
    return yg.r_2(initializer)
}
