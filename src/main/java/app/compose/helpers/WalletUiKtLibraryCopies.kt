// Moved out of app/compose/helpers/WalletUiKt.kt: its copies of libraries' internals, which no file
// calls and which can't compile against the real libraries (Compose foundation's horizontal pager
// over its internal snap and page-size classes, the standard library's windowed size check,
// kotlinx-datetime's format structure normalisation, kotlinx.serialization's polymorphic
// serializer errors and nullable wrapper, the wake lock tag of Play services' stats). It is listed
// in left-out.txt.
package app.compose.helpers

import androidx.compose.runtime.MutableState
import Y3.i0_2
import actions.ClickAction
import android.content.Context
import android.os.PowerManager
import android.text.TextUtils
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.lordazo.features.core.domain.model.UIState
import app.ui.animation.Y_2
import i0.c0_2
import androidx.compose.foundation.layout.PaddingValues
import labels.ClickableLabelRowRestart
import app.navigation3.NavigateAction2
import app.compose.helpers.B_2
import androidx.compose.foundation.pager.PagerState
import app.compose.helpers.a_2
import app.compose.helpers.j
import app.compose.helpers.l_2
import app.compose.helpers.p_2
import scaffold.AppScaffoldHelper
import screens.MyWalletScreenRestart
import app.ui.lambdas5.StateUpdateLambda
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import app.appraisal.load.ToggleAction
import w1.l0_2
import app.valdadex.ui.ValdaDexViewModel
import wallet.WalletCallbacks
import candidate.home.ContentRenderer
import app.screen2.InvokeActionCoroutine
import app.screen2.ScreenContentFunction
import androidx.compose.material.ScaffoldState
import z0.TextCalls
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

// Lays out the state's pages horizontally, filling in defaults for the omitted arguments.
fun AlignedRow(
    state: PagerState?,
    modifier: Modifier?,
    padding: T_2?,
    pageSize: l_2?,
    spacing: Float,
    verticalAlignment: Alignment.Vertical?,
    flingBehavior: j0.h_2?,
    enabled: Boolean,
    connection: o1.a_2?,
    snapPosition: j0.m_2?,
    content: ComposableLambda?,
    composer: androidx.compose.runtime.Composer?,
    skippedMask: Int,
    exclusionMask: Int
) {
    // Every branch below leaves this restart group open until the single endRestartGroup call at
    // the end, so the skip path and the full path stay balanced.
    val impl = composer as androidx.compose.runtime.Composer
    impl.startRestartGroup(1870896258)
    var dirty: Int
    // When skippedMask leaves the state's bits (6) clear, the state is compared: 4 records a
    // change and 2 records none. Otherwise the caller's bits stand unchanged.
    if ((skippedMask and 6) == 0) {
        dirty = (if (impl.changed(state)) 4 else 2) or skippedMask
    } else {
        dirty = skippedMask
    }
    val modifierDefault = exclusionMask and 2
    var currentModifier = modifier
    // A defaulted modifier gets both bits of 0x30 set without any comparison. The padding below
    // follows the same pattern with 0x180.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((skippedMask and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
    }
    val paddingDefault = exclusionMask and 4
    var currentPadding = padding
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((skippedMask and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(padding)) 256 else 128)
    }
    // The page size's bits are set with no comparison. The spacing default rebuilds pageDirty from
    // dirty, so 0x36c00 keeps those page-size bits as well as adding 0x30000.
    var pageDirty = dirty or 0x6c00
    val spacingDefault = exclusionMask and 0x20
    var currentSpacing = spacing
    if (spacingDefault != 0) {
        pageDirty = 0x36c00 or dirty
    } else if ((skippedMask and 0x30000) == 0) {
        pageDirty = pageDirty or (if (impl.changed(spacing)) 131072 else 65536)
    }
    val alignmentDefault = exclusionMask and 0x40
    var currentAlignment = verticalAlignment
    if (alignmentDefault != 0) {
        pageDirty = pageDirty or 0x180000
    } else if ((0x180000 and skippedMask) == 0) {
        pageDirty = pageDirty or (if (impl.changed(verticalAlignment)) 1048576 else 524288)
    }
    // The fling behaviour is never compared: when the caller leaves its bits clear, only 0x400000
    // is set.
    if ((0xc00000 and skippedMask) == 0) {
        pageDirty = pageDirty or 0x400000
    }
    val enabledDefault = exclusionMask and 0x100
    var currentEnabled = enabled
    if (enabledDefault != 0) {
        pageDirty = pageDirty or 0x6000000
    } else if ((skippedMask and 0x6000000) == 0) {
        pageDirty = pageDirty or (if (impl.changed(enabled)) 67108864 else 33554432)
    }
    val allDirty = pageDirty or 0x30000000
    val resolvedPageSize: l_2?
    val resolvedConnection: o1.a_2?
    val resolvedFling: j0.h_2?
    val resolvedSnap: j0.m_2?
    if ((allDirty and 0x12492493) == 306783378 && impl.skipping) {
        impl.skipToGroupEnd()
        resolvedPageSize = pageSize
        resolvedConnection = connection
        resolvedFling = flingBehavior
        resolvedSnap = snapPosition
    } else {
        // startDefaults and endDefaults put the default resolution, including the two remembered
        // values below, in a group of its own.
        impl.startDefaults()
        val finalDirty: Int
        // With bit 0 of skippedMask set and impl.defaultsInvalid false, no default is resolved and the
        // arguments pass through as given.
        if ((skippedMask and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
            resolvedFling = flingBehavior
            resolvedConnection = connection
            // 0xfe3fffff clears bits 22 to 24 of allDirty, which covers the bits set for the fling
            // behaviour. The other path clears the same bits.
            finalDirty = allDirty and 0xfe3fffff.toInt()
            resolvedPageSize = pageSize
            resolvedSnap = snapPosition
        } else {
            // Defaults are Modifier for the modifier, zero padding on all four sides, zero
            // spacing, Alignment.CenterVertically alignment and enabled true.
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (paddingDefault != 0) {
                val zero = 0f
                currentPadding = PaddingValues(zero, zero, zero, zero)
            }
            currentSpacing = if (spacingDefault != 0) 0f else currentSpacing
            currentAlignment = if (alignmentDefault != 0) Alignment.CenterVertically else currentAlignment
            val stateDirty = (allDirty and 0xe) or 0x30000
            val snapHelper = B_2()
            val decay = Y_2.a(impl)
            val snapSpec = f0.Tweens.q(1, 1f)
            val density = impl.consume(l0_2.f) as R1.b_2
            val layoutDirection = impl.consume(l0_2.l) as R1.k_2
            // The state term takes the low bits of allDirty. With 4 it is true without a compare;
            // with 2 it is false, since 2 xor 6 = 4 is not above 4; with 0 it calls
            // changed(state), since 0 xor 6 = 6.
            val invalid = ((((stateDirty and 0xe) xor 6) > 4 && impl.changed(state)) || (stateDirty and 6) == 4) or
                // Boolean or evaluates every operand, so each impl.changed call runs on every pass
                // and the composer's slots stay in the same order.
                impl.changed(decay) or impl.changed(snapSpec) or impl.changed(snapHelper) or impl.changed(density) or impl.changed(layoutDirection)
            var remembered = impl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The fling behaviour is rebuilt when any check on state, decay, snap spec, snap
            // helper, density or layout direction is true, or when the slot still holds androidx.compose.runtime.Composer.Empty;
            // otherwise the stored instance is reused.
            if (invalid || remembered === empty) {
                val layoutInfoProvider = N1.b_2(5, state, layoutDirection)
                val snapProvider = i0_2(state, layoutInfoProvider, snapHelper)
                val fling = j0.h_2(snapProvider, decay, snapSpec)
                impl.updateRememberedValue(fling)
                remembered = fling
            }
            resolvedFling = remembered as j0.h_2
            finalDirty = allDirty and 0xfe3fffff.toInt()
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            val orientation = c0_2.Horizontal
            // connectionDirty keeps the state's bits from allDirty, so stateChanged follows the
            // same three cases as invalid: 4 rebuilds, 2 keeps and 0 compares the state.
            val connectionDirty = (allDirty and 0xe) or 0x1b0
            val stateChanged =
                (((connectionDirty and 0xe) xor 6) > 4 && impl.changed(state)) || (connectionDirty and 6) == 4
            var rememberedConnection = impl.rememberedValue()
            if (stateChanged || rememberedConnection === empty) {
                rememberedConnection = a_2(state, orientation)
                impl.updateRememberedValue(rememberedConnection)
            }
            val pagerConnection = rememberedConnection as a_2
            // On this path the page size and snap position are always l_2.a and j0.m_2.a, whatever
            // the caller passed.
            resolvedPageSize = l_2.a
            resolvedSnap = j0.m_2.a
            resolvedConnection = pagerConnection
        }
        impl.endDefaults()
        val pagerOrientation = c0_2.Horizontal
        // The bit groups of finalDirty are moved to each argument's position. For example, the
        // modifier's 0x70 shifts right 3 into 0xe for the first argument, the state's 0xe shifts
        // left 3 into 0x70 for the second, and the padding's 0x380 stays put for the third.
        val shifted = finalDirty shl 9
        j.b(
            currentModifier,
            state,
            currentPadding,
            pagerOrientation,
            resolvedFling,
            currentEnabled,
            currentSpacing,
            resolvedPageSize,
            resolvedConnection,
            currentAlignment,
            resolvedSnap,
            content,
            impl,
            ((finalDirty shr 3) and 0xe) or 0x6000 or ((finalDirty shl 3) and 0x70) or (finalDirty and 0x380) or
                ((finalDirty shr 18) and 0x1c00) or ((finalDirty shr 6) and 0x380000) or (shifted and 0x1c00000) or
                (shifted and 0xe000000) or ((finalDirty shl 18) and 0x70000000),
            0x361b0 or ((finalDirty shr 9) and 0x1c00)
        )
    }
    // A null scope means there is nothing to restart. Otherwise p_2 gets the resolved values and
    // the caller's original masks, so a restart repeats this call with them.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(p_2(
            state,
            currentModifier,
            currentPadding,
            resolvedPageSize,
            currentSpacing,
            currentAlignment,
            resolvedFling,
            currentEnabled,
            resolvedConnection,
            resolvedSnap,
            content,
            skippedMask,
            exclusionMask
        ))
    }
}
/**
 * The check passes only when both values are at least 1. For size 3 and step 0 the two values
 * differ, so both go into the message; for size 0 and step 0 only the size is used.
 */
fun checkSizeAndStep(size: Int, step: Int) {
    if (size <= 0 || step <= 0) {
        val message =
            if (size != step) {
                M2.StringResourceGroup.B(size, step, "Both size ", " and step ", " must be greater than zero.")
            } else {
                v9.a_2.f("size ", size, " must be greater than zero.")
            }
        throw IllegalArgumentException(message.toString())
    }
}

// Chains the structures from last to first, then merges the result.
fun normalize(list: List<*>): vi.q_2 {
    // The accumulator starts as a node whose two lists are both empty, so an empty input returns
    // that node after mergeAdjacent.
    val empty = emptyList<Any?>()
    var accumulator = vi.q_2(empty, empty)
    if (!list.isEmpty()) {
        // The list is walked from its end. For [A, B], B is chained onto the empty node first and
        // A onto that result, which leaves A followed by B.
        val listIterator = list.listIterator(list.size)
        while (listIterator.hasPrevious()) {
            accumulator = concatChildren(listIterator.previous() as vi.q_2, accumulator)
        }
    }
    // The top level starts with no siblings, so only vi.x_2 items found during the merge are
    // carried down.
    return mergeAdjacent(accumulator, empty)
}

// Appends the second structure after every leaf of the first one.
fun concatChildren(group: vi.q_2, next: vi.q_2): vi.q_2 {
    val children = group.b
    val items = group.a
    // A node with no children takes next's a list after its own and adopts next's b as its
    // children. Any other node keeps its a list and recurses into each child.
    if (children.isEmpty()) {
        return vi.q_2((items as Collection<Any?>) + (next.a as Iterable<Any?>), next.b)
    }
    val newChildren = (group.b as Iterable<vi.q_2>).map { child -> concatChildren(child, next) }
    return vi.q_2(items, newChildren)
}

// Joins adjacent number-span operations and pushes unconditional modifications down to the leaves.
fun mergeAdjacent(parent: vi.q_2, sibling: List<*>): vi.q_2 {
    val normalizedItems = ArrayList<Any?>()
    val siblings = (sibling as Collection<Any?>).toMutableList()
    var accumulatedBlock: MutableList<Any?>? = null
    // Runs of consecutive vi.i_2 items are collapsed into one block. For [i(1), i(2), y, i(3)],
    // [1, 2] is flushed as a single vi.i_2 before y, and [3] is left pending after the loop.
    for (item in parent.a as List<vi.p_2>) {
        if (item is vi.i_2) {
            if (accumulatedBlock != null) {
                accumulatedBlock.addAll(item.a as Collection<Any?>)
                continue
            }
            accumulatedBlock = (item.a as Collection<Any?>).toMutableList()
            continue
        }
        // vi.x_2 items are removed from this level and carried down with the siblings to every
        // child.
        if (item is vi.x_2) {
            siblings.add(item)
            continue
        }
        if (accumulatedBlock != null) {
            normalizedItems.add(vi.i_2(accumulatedBlock))
            accumulatedBlock = null
        }
        normalizedItems.add(item)
    }
    val mergedChildren = ArrayList<Any?>()
    // Each child is merged with a copy of this level's siblings, since every call copies sibling
    // into its own list.
    for (child in parent.b as Iterable<vi.q_2>) {
        val result = mergeAdjacent(child, siblings)
        val flattened: List<Any?>
        // A merged child whose a list is empty is replaced by its own children, or by itself when
        // it has none.
        if (result.a.isEmpty()) {
            var resultChildren = result.b as Collection<Any?>
            if (resultChildren.isEmpty()) {
                resultChildren = listOf(result)
            }
            flattened = resultChildren as List<Any?>
        } else {
            flattened = listOf(result)
        }
        mergedChildren.addAll(flattened)
    }
    val newChildren: List<Any?> =
        if (mergedChildren.isEmpty()) listOf(vi.q_2(siblings, emptyList<Any?>())) else mergedChildren
    // Without a trailing block, the node is returned as merged.
    val block = accumulatedBlock ?: return vi.q_2(normalizedItems, newChildren)
    val children = newChildren as List<vi.q_2>
    // If any child starts with a vi.i_2, the trailing block goes to the front of every child. For
    // block [3], a child starting with i(4) gets i(3, 4), an empty child gets i(3), and a child
    // starting with y gets i(3) placed before y.
    if (children.any { it.a.firstOrNull() is vi.i_2 }) {
        val transformedChildren = children.map { child ->
            val operations = child.a as List<Any?>
            val followedBy = child.b
            val first = operations.firstOrNull()
            when {
                first is vi.i_2 -> vi.q_2(
                    listOf(vi.i_2(block + (first.a as Iterable<Any?>))) + operations.drop(1),
                    followedBy
                )
                first == null -> vi.q_2(listOf(vi.i_2(block)), followedBy)
                else -> vi.q_2(listOf(vi.i_2(block)) + operations, followedBy)
            }
        }
        return vi.q_2(normalizedItems, transformedChildren)
    }
    // Otherwise the trailing block stays as the last item of this level.
    normalizedItems.add(vi.i_2(block))
    return vi.q_2(normalizedItems, newChildren)
}

fun xi.e_2.throwMissingSerializer(decoder: Ai.a_2, className: String?) {
    decoder.a()
    Bi.c0_2.l(this.a, className)
}

fun xi.e_2.throwInvalidSubtype(encoder: Ai.d_2, value: Any) {
    encoder.a()
    this.a.isInstance(value)
    // simpleName is null for classes without a simple name, such as anonymous ones, so the class's
    // toString is used in its place.
    val actualClass = value::class
    val simpleName = actualClass.simpleName
    Bi.c0_2.l(this.a, simpleName ?: actualClass.toString())
}

fun buildWakeLockTag(lock: PowerManager.WakeLock?, tag: String?) {
    // The process id is shifted into the upper 32 bits and or-ed with the lock's identity hash
    // widened to Long. The decimal form of the result is the id.
    val id = ((android.os.Process.myPid().toLong() shl 32) or System.identityHashCode(lock).toLong()).toString()
    // TextUtils.isEmpty is true for both a null and an empty tag, and either gives an empty
    // suffix.
    val suffix = if (TextUtils.isEmpty(tag)) "" else tag
    // the combined tag is built but not used
    id + suffix
}

fun xi.b_2.asNonNullable(): xi.b_2 {
    if (descriptor.e()) {
        return this
    }
    return Bi.Y_2(this)
}
