/*
 * Collects standalone helpers that share no state. One compares two entry lists regardless of
 * order, delegating each pairwise test to areEquivalentEntries. drawableToBitmap returns a
 * drawable's existing bitmap when its config and multiplier already fit, and otherwise renders the
 * drawable into a new bitmap. Three readers pull the __local_write_time__, __previous_value__ and
 * __type__ fields out of a snapshot, and getPreviousValue relies on isServerTimestamp to skip
 * marked values. createLazy picks a Lazy implementation for each thread-safety mode.
 */
package app.ui.calendar

// Moved out of CalendarComposables.kt: copies of libraries' internals that no job uses and that
// can't compile against the real libraries (see left-out.txt).

import H7.E0_2
import X6.a0_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.google.protobuf.h1_2
import yg.A_2
import yg.D_2

/**
 * Checks that the lists hold the same entries in any order: each x entry must claim a distinct,
 * not yet claimed y entry that areEquivalentEntries accepts. Example: x=[A,B], y=[B,A] pairs A
 * with y[1] and B with y[0], giving true; x=[A,A], y=[A,B] fails because the second A finds y[0]
 * already claimed.
 */
fun areNameEntriesEqual(x: nj.c_2, y: nj.c_2): Boolean {
    val unmatchedEntries = x.d.clone()
    val candidateEntries = y.d.clone()
    // Lists of different lengths can never pair one-to-one, and two empty lists count as equal.
    if (unmatchedEntries.size != candidateEntries.size) return false
    if (unmatchedEntries.isEmpty()) return true

    // bothHaveFirst guards the next line, which calls q() on both first entries and reads its a
    // field.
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
                    // Nulling the matched slot stops one y entry from being claimed twice, which
                    // is what makes duplicate entries count correctly.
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
        // One unmatched x entry makes the lists unequal; since the lengths are equal, matching
        // every x entry uses up every y entry.
        if (!hasMatched) return false
    }
    return true
}

/**
 * A pair passes when both items are the same reference, including both null; otherwise both must
 * be non-null, their a fields must pass v, and c_2.f of their b fields must be equal. One null
 * against one non-null fails.
 */
fun areEquivalentEntries(x: nj.b_2, y: nj.b_2): Boolean {
    if (x.a.a.size != y.a.a.size) return false
    val xAttrs = x.r()
    val yAttrs = y.r()
    if (xAttrs.size != yAttrs.size) return false
    for (i in xAttrs.indices) {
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
 * Returns the drawable's own bitmap when it is a BitmapDrawable with the wanted config and either
 * ignoreSize is set or a0_2.x yields exactly 1.0; otherwise draws the drawable into a new bitmap
 * whose sides are the source sides times that multiplier.
 */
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
        // A null config, or one that qd.b_2.m flags, falls back to ARGB_8888; outputConfig below
        // follows the same rule, so the reuse test and a new bitmap agree.
        val desiredConfig =
            if (config != null && !qd.b_2.m(config)) config else Bitmap.Config.ARGB_8888
        if (currentBitmap.config == desiredConfig) {
            if (ignoreSize) {
                return currentBitmap
            }

            val sourceWidth = currentBitmap.width
            val sourceHeight = currentBitmap.height
            // Passing t4.h_2.c as size keeps the source dimensions as the target.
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

    val drawableClone = drawable.mutate()
    var sourceWidth = (drawableClone as? BitmapDrawable)?.bitmap?.width ?: drawableClone.intrinsicWidth
    // Non-positive sizes, such as the -1 of a drawable without intrinsic dimensions, fall back to
    // 512 on each side.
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
    // Example: a 100 by 50 source with a multiplier of 2.0 gives 200.0 and 100.0, which
    // roundToPixels turns into the output sides.
    val outputWidth = Ng.ScreenCalls.roundToPixels(sourceWidth * multiplier)
    val outputHeight = Ng.ScreenCalls.roundToPixels(multiplier * sourceHeight)
    val outputConfig =
        if (config == null || qd.b_2.m(config)) Bitmap.Config.ARGB_8888 else config

    val output = Bitmap.createBitmap(outputWidth, outputHeight, outputConfig)
    // Drawing uses the drawable's bounds, so they are stretched to the output for the draw and
    // then restored, leaving the caller's drawable placed as before.
    val previousBounds = drawableClone.bounds
    val previousLeft = previousBounds.left
    val previousTop = previousBounds.top
    val previousRight = previousBounds.right
    val previousBottom = previousBounds.bottom

    drawableClone.setBounds(0, 0, outputWidth, outputHeight)
    drawableClone.draw(Canvas(output))
    drawableClone.setBounds(previousLeft, previousTop, previousRight, previousBottom)
    return output
}

fun getLocalWriteTime(snapshot: E0_2): h1_2 {
    return snapshot.s().j("__local_write_time__").v()
}

/**
 * Follows __previous_value__ links past every value that isServerTimestamp marks, and returns the
 * first unmarked value or null when the chain ends.
 */
fun getPreviousValue(snapshot: E0_2): E0_2? {
    val previousSnapshot: E0_2? = snapshot.s().i("__previous_value__")
    return if (isServerTimestamp(previousSnapshot)) {
        getPreviousValue(previousSnapshot!!)
    } else previousSnapshot
}

/**
 * True only when a __type__ entry exists and its u() equals server_timestamp; a null value or a
 * missing entry gives false.
 */
fun isServerTimestamp(value: E0_2?): Boolean {
    val typeString: E0_2? = value?.s()?.i("__type__")
    return typeString != null && "server_timestamp" == typeString.u()
}

/**
 * PUBLICATION and NONE objects get the initializer and A_2.a set directly on fields a and b, not
 * through a constructor; any other mode throws.
 */
fun createLazy(mode: kotlin.LazyThreadSafetyMode, initializer: Function0<*>): kotlin.Lazy<*> {
    val uninitialized = A_2.a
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

/**
 * Builds the same object as the SYNCHRONIZED branch of createLazy, but returns the concrete type.
 */
fun createSynchronizedLazy(initializer: Function0<*>): yg.r_2 {
    return yg.r_2(initializer)
}
