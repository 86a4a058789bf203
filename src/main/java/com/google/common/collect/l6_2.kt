/*
 * Bundles many unrelated behaviors behind one class. An instance's kind `a` and payload `b` are
 * fixed by whichever constructor built it, and each method casts `b` to the one type it expects.
 * Calling a method on an instance built for a different payload therefore fails with a
 * ClassCastException. The companion's `z` turns path-data text into a list of path command
 * objects, buffering parsed numbers in `parser.b`. The value-building methods wrap Kotlin values
 * in native Realm values; `F` and `f` register theirs in a set that `m` later walks to free native
 * memory. Other methods handle network-result dispatch, Kermit logging, canvas transforms on a
 * DrawContext and class lookup for Kotlin reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.common.collect

import actions.Action
import android.content.Context
import android.os.Handler
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt
import androidx.compose.animation.core.AnimationState
import animation.DecayAnimationSpec
import androidx.compose.animation.core.FloatAnimationSpec
import animation.IndexedAnimations
import api.FailureRunnable
import api.RequestQueue
import api.ResponseCallback
import api.ResultListener
import api.ResultStatus
import audio.AudioRenderer
import audio.DispatchRunnable
import io.realm.kotlin.internal.interop.RealmValueList
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import com.google.common.util.concurrent.KindedValue
import composition.ValueHolder
import content.ContentModel
import core.Sdk
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.mongodb.kbson.BsonDecimal128 as Decimal128
import defaults.DefaultValues
import dispatch.MainThreadTask
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException as SessionException
import events.EventParser
import com.google.android.datatransport.runtime.dagger.internal.Factory
import flows.Flows
import form.FormActions
import form.FormState
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.geometry.Size
import androidx.compose.foundation.gestures.ScrollScope
import javax.inject.Provider
import input.InputSource
import io.realm.kotlin.internal.interop.Timestamp
import io.realm.kotlin.internal.interop.NativeLibraryCheck
import io.realm.kotlin.internal.interop.RealmValueFactory
import io.realm.kotlin.internal.interop.realm_binary_t
import io.realm.kotlin.internal.interop.realm_decimal128_t
import io.realm.kotlin.internal.interop.realm_link_t
import io.realm.kotlin.internal.interop.realm_query_arg_t
import io.realm.kotlin.internal.interop.realm_timestamp_t
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.RealmQueryArgumentList
import io.realm.kotlin.internal.interop.RealmQueryListArgument
import java.io.Serializable
import androidx.compose.ui.graphics.ClipOp
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import androidx.compose.ui.util.unpackFloat2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import jobs.SuspendingJob
import listeners.EventListener
import co.touchlab.kermit.BaseLogger
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity
import io.github.jan.supabase.logging.LogLevel
import android.util.Log
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import androidx.media3.common.C
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import model.Address
import model.Event
import model.StatusInfo
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import org.json.JSONArray
import org.json.JSONObject
import parsers.JsonParsers
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory
import posting.ResultRunnable
import io.realm.kotlin.internal.interop.RealmObjectInterop as ObjectReference
import reflection.ReflectClassFactory
import snapping.AnimationResult
import snapping.ApproachAnimation
import snapping.ApproachContinuation
import snapping.SnapAnimations
import statics.Defaults
import store.StateFlowAdapter
import store.StateStore
import vector.ArcTo
import vector.Close
import vector.CurveTo
import vector.FastFloatTables
import vector.HorizontalTo
import vector.LineTo
import vector.MoveTo
import vector.QuadTo
import vector.ReflectiveCurveTo
import vector.ReflectiveQuadTo
import vector.RelativeArcTo
import vector.RelativeCurveTo
import vector.RelativeHorizontalTo
import vector.RelativeLineTo
import vector.RelativeMoveTo
import vector.RelativeQuadTo
import vector.RelativeReflectiveCurveTo
import vector.RelativeReflectiveQuadTo
import vector.RelativeVerticalTo
import vector.VerticalTo
import viewmodel.ScreenViewModel
import work.WorkContinuation

/**
 * Implements several unrelated interfaces at once; each override works only when `b` holds the
 * payload that override casts to, so the constructor used decides which overrides may be called.
 */
class l6_2 : Factory<Any>, IndexedAnimations, ResponseCallback, SuspendingJob, RealmValueFactory, ApproachAnimation {
    // selects which behavior the shared methods use
    @JvmField
    val a: Int

    /**
     * Holds the payload whose type depends on the constructor: a Field, Logger, DrawContext,
     * KindedValue, FloatArray, listener and so on. `z` replaces it with a larger FloatArray when
     * the number buffer fills up.
     */
    @JvmField
    var b: Any? = null

    /**
     * Stores the kind and payload exactly as given, with no check that the payload suits the kind.
     */
    constructor(kind: Int, value: Any?) {
        this.a = kind
        this.b = value
    }

    /**
     * Delegates with a null payload, so `b` stays null until something assigns it.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    companion object {
        @JvmStatic
        fun z(parser: l6_2, pathData: String): ArrayList<Any> {
            val list = ArrayList<Any>()
            var end = pathData.length
            var index = 0
            // Skips leading characters at or below a space, which covers blanks, tabs and
            // newlines.
            while (index < end && pathData[index] <= ' ') {
                index++
            }
            // Trims trailing whitespace in the same way, so `end` marks the last meaningful
            // character plus one.
            while (end > index && pathData[end - 1] <= ' ') {
                end--
            }
            // Counts the floats gathered for the current command; it is also the next write index
            // in the FloatArray.
            var count = 0
            while (index < end) {
                var command = '\u0000'
                var next = index
                // finds the next command letter; 'e' is skipped since it belongs to an exponent
                while (true) {
                    // OR-ing in 0x20 folds ASCII upper case onto lower case, so the check below
                    // tests for a letter between 'a' and 'z' with one multiplication: the product
                    // is at most zero only inside that range.
                    next = index + 1
                    command = pathData[index]
                    val lower = command.code or 0x20
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // Reaching the end without finding a letter leaves a NUL command, so the outer
                    // loop just moves `index` to `next` and ends.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    // 'z' and 'Z' take no numbers, so argument parsing is skipped for them and the
                    // old `count` is left unused.
                    if ((command.code or 0x20) != 122) {
                        count = 0
                        while (true) {
                            // Whitespace between numbers is skipped before each parse attempt;
                            // commas are handled after the number.
                            if (next < end && pathData[next] <= ' ') {
                                next++
                                continue
                            }
                            // end index in the high 32 bits, float bits in the low 32 bits
                            val packed: Long = run parse@{
                                // An empty remainder yields NaN, which tells the loop below that
                                // the argument list is over.
                                if (next == end) {
                                    return@parse (next.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var ch = pathData[next]
                                val isNegative = ch == '-'
                                var digitsStart: Int
                                // A minus sign must be followed by a digit or a point; otherwise
                                // the result is NaN at the position after the sign.
                                if (isNegative) {
                                    digitsStart = next + 1
                                    if (digitsStart == end) {
                                        return@parse (digitsStart.toLong() shl 32) or
                                            (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                    ch = pathData[digitsStart]
                                    // Char minus Char gives an Int; converting a negative result
                                    // back to Char wraps it to a high code, so one unsigned-style
                                    // comparison against 10 rejects every non-digit.
                                    if ((ch - '0').toChar() >= '\n' && ch != '.') {
                                        return@parse (digitsStart.toLong() shl 32) or
                                            (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    digitsStart = next
                                }
                                // `end` is the trimmed limit, while `fullLength` guards raw reads
                                // past it, so peeking one character beyond `end` returns NUL
                                // instead of throwing.
                                val fullLength = pathData.length
                                var signBits = 0L
                                var intEnd = digitsStart
                                var significand = 0L
                                // Accumulates the integer digits; for "12.5", significand becomes
                                // 12 and `intEnd` stops at the point.
                                while (intEnd != end) {
                                    val digit = ch - '0'
                                    if (digit.toChar() >= '\n') {
                                        break
                                    }
                                    significand = significand * 10L + digit
                                    intEnd++
                                    ch = if (intEnd < fullLength) pathData[intEnd] else '\u0000'
                                }
                                // At this point `digitCount` is the number of integer digits;
                                // fraction digits are added to it below.
                                var digitCount = intEnd - digitsStart
                                var pos: Int
                                val fractionStart: Int
                                var exponent: Int
                                if (intEnd != end && ch == '.') {
                                    fractionStart = intEnd + 1
                                    pos = fractionStart
                                    // reads four fraction digits at once while all four are digits
                                    while (end - pos >= 4) {
                                        val chunk = pathData[pos].code.toLong() or
                                            (pathData[pos + 1].code.toLong() shl 16) or
                                            (pathData[pos + 2].code.toLong() shl 32) or
                                            (pathData[pos + 3].code.toLong() shl 48)
                                        val shifted = chunk - 13511005043687472L
                                        val fourDigits =
                                            if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                                                -1
                                            } else {
                                                ((shifted * 281475406208040961L) ushr 48).toInt()
                                            }
                                        // A negative value means the chunk is not four digits, so
                                        // the single-digit loop below finishes the fraction.
                                        if (fourDigits < 0) {
                                            break
                                        }
                                        // Each accepted chunk moves the significand four decimal
                                        // places left and adds the chunk's value.
                                        significand = significand * 10000L + fourDigits
                                        pos += 4
                                    }
                                    var fractionChar = if (pos < fullLength) pathData[pos] else '\u0000'
                                    while (pos != end) {
                                        val digit = fractionChar - '0'
                                        if (digit.toChar() >= '\n') {
                                            break
                                        }
                                        significand = significand * 10L + digit
                                        pos++
                                        fractionChar = if (pos < fullLength) pathData[pos] else '\u0000'
                                    }
                                    // The exponent becomes minus the number of fraction digits
                                    // read. For "12.5", fractionStart is 3 and pos is 4, so
                                    // exponent is -1, digitCount becomes 3 and the significand is
                                    // 125.
                                    exponent = fractionStart - pos
                                    digitCount -= exponent
                                    ch = fractionChar
                                } else {
                                    pos = intEnd
                                    fractionStart = pos
                                    exponent = 0
                                }
                                // Input with no digits at all, such as "." or "-.", yields NaN at
                                // `pos`.
                                if (digitCount == 0) {
                                    return@parse (pos.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var expEnd: Int
                                var expValue: Int
                                // Tests for 'e' or 'E', again by folding case with 0x20.
                                if ((ch.code or 0x20) == 101) {
                                    expEnd = pos + 1
                                    val signChar = if (expEnd < fullLength) pathData[expEnd] else '\u0000'
                                    val expNegative = signChar == '-'
                                    if (expNegative || signChar == '+') {
                                        expEnd = pos + 2
                                    }
                                    var expChar = pathData[expEnd].code
                                    expValue = 0
                                    while (expEnd != end) {
                                        expChar -= 48
                                        if (expChar.toChar() >= '\n') {
                                            break
                                        }
                                        // Stops growing the exponent once it reaches 1024 so the
                                        // Int cannot overflow; values that large leave the fast
                                        // ranges below and go to the String fallback.
                                        if (expValue < 1024) {
                                            expValue = expValue * 10 + expChar
                                        }
                                        expEnd++
                                        expChar = if (expEnd < fullLength) pathData[expEnd].code else 0
                                    }
                                    if (expNegative) {
                                        expValue = -expValue
                                    }
                                    // Adds the explicit exponent to the fraction shift, e.g.
                                    // "1.5e3" ends with significand 15 and exponent -1 + 3 = 2.
                                    exponent += expValue
                                } else {
                                    expEnd = pos
                                    expValue = 0
                                }
                                // keeps at most 19 significant digits
                                var tooManyDigits = false
                                // Leading zeros, skipping over the point, do not count toward the
                                // limit; for example "0.000…" digits are removed from `digitCount`
                                // before the limit is tested again.
                                if (digitCount > 19) {
                                    var zeroChar = pathData[digitsStart]
                                    var zeroPos = digitsStart
                                    while (expEnd != end && (zeroChar == '0' || zeroChar == '.')) {
                                        if (zeroChar == '0') {
                                            digitCount--
                                        }
                                        zeroPos++
                                        zeroChar = if (zeroPos < fullLength) pathData[zeroPos] else '\u0000'
                                    }
                                    // Rebuilds the significand from the digits alone, stopping
                                    // once it reaches 10^18 when compared as unsigned, and sets
                                    // the exponent so the dropped digits are accounted for.
                                    if (digitCount > 19) {
                                        var digitChar = pathData[digitsStart].code
                                        significand = 0L
                                        while (digitsStart != intEnd &&
                                            java.lang.Long.compareUnsigned(significand, 1000000000000000000L) < 0
                                        ) {
                                            digitChar -= 48
                                            significand = significand * 10L + digitChar
                                            digitsStart++
                                            digitChar = if (digitsStart < fullLength) pathData[digitsStart].code else 0
                                        }
                                        // The integer digits alone reached the limit, so the
                                        // exponent is the count of unread integer digits plus the
                                        // explicit exponent, and the fraction is ignored.
                                        if (java.lang.Long.compareUnsigned(significand, 1000000000000000000L) >= 0) {
                                            exponent = intEnd - digitsStart + expValue
                                        } else {
                                            var fractionDigit = pathData[fractionStart].code
                                            var fractionPos = fractionStart
                                            while (fractionPos != pos &&
                                                java.lang.Long.compareUnsigned(significand, 1000000000000000000L) < 0
                                            ) {
                                                fractionDigit -= 48
                                                significand = significand * 10L + fractionDigit
                                                fractionPos++
                                                fractionDigit =
                                                    if (fractionPos < fullLength) pathData[fractionPos].code else 0
                                            }
                                            // The exponent is minus the fraction digits actually
                                            // consumed, plus the explicit exponent.
                                            exponent = fractionStart - fractionPos + expValue
                                        }
                                        tooManyDigits = true
                                    }
                                }
                                val resultBits: Int
                                // Fast path: a significand of at most 16777216 converts to Float
                                // exactly, and a small exponent needs a single multiply or divide
                                // by the table entry at index |exponent|. For example, 125 with
                                // exponent -1 is divided by powersOfTen[1].
                                if (-10 <= exponent && exponent < 11 && !tooManyDigits &&
                                    java.lang.Long.compareUnsigned(significand, 16777216L) <= 0
                                ) {
                                    val f = significand.toFloat()
                                    val powers = FastFloatTables.powersOfTen
                                    var result = if (exponent < 0) f / powers[-exponent] else f * powers[exponent]
                                    if (isNegative) {
                                        result = -result
                                    }
                                    resultBits = result.toRawBits()
                                } else if (significand == 0L) {
                                    resultBits = (if (isNegative) -0.0f else 0.0f).toRawBits()
                                } else if (-126 <= exponent && exponent < 128) {
                                    // scales the significand by a 128-bit power-of-ten table entry
                                    val power = FastFloatTables.mantissas[exponent + 325]
                                    // Shifts the significand left until its top bit is set, so the
                                    // product below keeps as many significant bits as possible.
                                    val shift = java.lang.Long.numberOfLeadingZeros(significand)
                                    val normalized = significand shl shift
                                    val normalizedLow = normalized and 0xffffffffL
                                    val normalizedHigh = normalized ushr 32
                                    val powerLow = power and 0xffffffffL
                                    val powerHigh = power ushr 32
                                    // Kotlin Long has no widening multiply, so both factors are
                                    // split into 32-bit halves and the partial products are summed
                                    // to get the upper 64 bits of the 128-bit product.
                                    val cross = powerHigh * normalizedLow
                                    val product = normalizedHigh * powerHigh +
                                        ((normalizedHigh * powerLow + ((normalizedLow * powerLow) ushr 32) +
                                            (cross and 0xffffffffL)) ushr 32) +
                                        (cross ushr 32)
                                    // Whether the product's top bit is set decides a shift of 10
                                    // or 9, so `mantissaBits` always holds the same number of
                                    // leading bits, one more than the double mantissa needs for
                                    // rounding.
                                    val upperBit = (product ushr 63).toInt()
                                    val mantissaBits = product ushr (upperBit + 9)
                                    var leadingZeros = shift + (upperBit xor 1)
                                    val lowBits = product and 0x1ffL
                                    // If the nine discarded bits are all ones, or are zero on an
                                    // exact tie pattern, the truncated product is too close to a
                                    // rounding boundary, so the substring is parsed with
                                    // String.toFloat instead.
                                    if (lowBits != 511L && (lowBits != 0L || (mantissaBits and 3L) != 1L)) {
                                        // Adds one and drops the extra bit to round. If rounding
                                        // carries into a new top bit, the binary exponent rises by
                                        // one and the mantissa restarts at its lowest normalized
                                        // value.
                                        var rounded = (mantissaBits + 1L) ushr 1
                                        if (rounded >= 9007199254740992L) {
                                            leadingZeros--
                                            rounded = 4503599627370496L
                                        }
                                        // Clears the implicit leading bit, which IEEE double bits
                                        // do not store.
                                        val mantissa = rounded and 0x10000000000000L.inv()
                                        // Derives the binary exponent from the decimal exponent,
                                        // the double bias and the normalization shift; results
                                        // outside the normal double range fall back to String
                                        // parsing.
                                        val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - leadingZeros
                                        if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                            val doubleBits = (biasedExponent shl 52) or mantissa
                                            if (isNegative) {
                                                signBits = Long.MIN_VALUE
                                            }
                                            // Assembles the double from exponent, mantissa and
                                            // sign bit, then narrows it to Float.
                                            resultBits = Double.fromBits(doubleBits or signBits).toFloat().toRawBits()
                                        } else {
                                            // The substring starts at `next`, so it includes the
                                            // minus sign and runs through the exponent digits that
                                            // were read.
                                            resultBits = pathData.substring(next, expEnd).toFloat().toRawBits()
                                        }
                                    } else {
                                        resultBits = pathData.substring(next, expEnd).toFloat().toRawBits()
                                    }
                                } else {
                                    resultBits = pathData.substring(next, expEnd).toFloat().toRawBits()
                                }
                                (expEnd.toLong() shl 32) or (resultBits.toLong() and 0xffffffffL)
                            }
                            // After a NaN, `next` stays at the failure point, e.g. on the next
                            // command letter, which the outer scan then picks up.
                            next = (packed ushr 32).toInt()
                            val number = Float.fromBits((packed and 0xffffffffL).toInt())
                            // NaN is never stored, so the buffer holds only real numbers. The
                            // array doubles after the write that fills it, leaving a free slot for
                            // the next write: a size-2 array grows to 4 as soon as its second slot
                            // is written.
                            if (!number.isNaN()) {
                                val buffer = parser.b as FloatArray
                                val newCount = count + 1
                                buffer[count] = number
                                if (newCount >= buffer.size) {
                                    val grown = FloatArray(newCount * 2)
                                    parser.b = grown
                                    System.arraycopy(buffer, 0, grown, 0, buffer.size)
                                }
                                count = newCount
                            }
                            // Commas act as separators; runs of commas are skipped, and blanks
                            // after them are skipped at the top of the loop.
                            while (next < end && pathData[next] == ',') {
                                next++
                            }
                            // Stops at the trimmed end or at the first text that is not a number.
                            if (next >= end || number.isNaN()) {
                                break
                            }
                        }
                    }
                    // Reads `parser.b` again because the growth step may have replaced the array.
                    val args = parser.b as FloatArray
                    // Values are consumed in fixed-size groups per command, and a short final
                    // group is dropped: "L1 2 3" leaves count 3, so only LineTo(1,2) is added.
                    // When count is below the group size the range is empty, so no node is added.
                    when (command) {
                        'z', 'Z' -> list.add(Close)
                        'm' -> {
                            // Following SVG path rules, the first pair after 'm' or 'M' is a move
                            // and any later pairs become lines of the same relativity.
                            val last = count - 2
                            if (last >= 0) {
                                list.add(RelativeMoveTo(args[0], args[1]))
                                for (i in 2..last step 2) {
                                    list.add(RelativeLineTo(args[i], args[i + 1]))
                                }
                            }
                        }
                        'M' -> {
                            val last = count - 2
                            if (last >= 0) {
                                list.add(MoveTo(args[0], args[1]))
                                for (i in 2..last step 2) {
                                    list.add(LineTo(args[i], args[i + 1]))
                                }
                            }
                        }
                        'l' -> {
                            for (i in 0..(count - 2) step 2) {
                                list.add(RelativeLineTo(args[i], args[i + 1]))
                            }
                        }
                        'L' -> {
                            for (i in 0..(count - 2) step 2) {
                                list.add(LineTo(args[i], args[i + 1]))
                            }
                        }
                        'h' -> {
                            for (i in 0..(count - 1)) {
                                list.add(RelativeHorizontalTo(args[i]))
                            }
                        }
                        'H' -> {
                            for (i in 0..(count - 1)) {
                                list.add(HorizontalTo(args[i]))
                            }
                        }
                        'v' -> {
                            for (i in 0..(count - 1)) {
                                list.add(RelativeVerticalTo(args[i]))
                            }
                        }
                        'V' -> {
                            for (i in 0..(count - 1)) {
                                list.add(VerticalTo(args[i]))
                            }
                        }
                        'c' -> {
                            for (i in 0..(count - 6) step 6) {
                                list.add(
                                    RelativeCurveTo(
                                        args[i], args[i + 1],
                                        args[i + 2], args[i + 3], args[i + 4],
                                        args[i + 5]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            for (i in 0..(count - 6) step 6) {
                                list.add(
                                    CurveTo(
                                        args[i], args[i + 1],
                                        args[i + 2], args[i + 3], args[i + 4],
                                        args[i + 5]
                                    )
                                )
                            }
                        }
                        's' -> {
                            for (i in 0..(count - 4) step 4) {
                                list.add(
                                    RelativeReflectiveCurveTo(
                                        args[i], args[i + 1],
                                        args[i + 2], args[i + 3]
                                    )
                                )
                            }
                        }
                        'S' -> {
                            for (i in 0..(count - 4) step 4) {
                                list.add(
                                    ReflectiveCurveTo(
                                        args[i], args[i + 1],
                                        args[i + 2], args[i + 3]
                                    )
                                )
                            }
                        }
                        'q' -> {
                            for (i in 0..(count - 4) step 4) {
                                list.add(
                                    RelativeQuadTo(
                                        args[i], args[i + 1],
                                        args[i + 2], args[i + 3]
                                    )
                                )
                            }
                        }
                        'Q' -> {
                            for (i in 0..(count - 4) step 4) {
                                list.add(
                                    QuadTo(
                                        args[i], args[i + 1],
                                        args[i + 2], args[i + 3]
                                    )
                                )
                            }
                        }
                        't' -> {
                            for (i in 0..(count - 2) step 2) {
                                list.add(RelativeReflectiveQuadTo(args[i], args[i + 1]))
                            }
                        }
                        'T' -> {
                            for (i in 0..(count - 2) step 2) {
                                list.add(
                                    ReflectiveQuadTo(
                                        args[i], args[i + 1],
                                    )
                                )
                            }
                        }
                        'a' -> {
                            for (i in 0..(count - 7) step 7) {
                                // Arc flags are read as any value that compares unequal to 0.0f,
                                // so 1 or 2 both give true.
                                list.add(
                                    RelativeArcTo(
                                        args[i], args[i + 1], args[i + 2],
                                        args[i + 3].compareTo(0.0f) != 0,
                                        args[i + 4].compareTo(0.0f) != 0, args[i + 5],
                                        args[i + 6]
                                    )
                                )
                            }
                        }
                        'A' -> {
                            for (i in 0..(count - 7) step 7) {
                                list.add(
                                    ArcTo(
                                        args[i], args[i + 1], args[i + 2],
                                        args[i + 3].compareTo(0.0f) != 0,
                                        args[i + 4].compareTo(0.0f) != 0, args[i + 5],
                                        args[i + 6]
                                    )
                                )
                            }
                        }
                        else -> require(false) { "Unknown command for: $command" }
                    }
                    // Continues the scan from just past the last number, or from just past the
                    // letter when the command took no numbers.
                    index = next
                } else {
                    index = next
                }
            }
            return list
        }
    }

    /**
     * Makes the field writable through reflection once here, so every later `E` call can set it
     * even when it is private.
     */
    constructor(field: Field) {
        a = 0
        b = field
        field.isAccessible = true
    }

    /**
     * Returns a new empty native value on every call; no state is kept.
     */
    override fun a(): realm_value_t {
        return realm_value_t()
    }

    /**
     * Of its arguments, only the JSON object is kept, as the payload for kind 17.
     */
    constructor(
        firstText: String?, secondText: String?, json: JSONObject?, status: StatusInfo,
    ) {
        a = 17
        b = json
    }

    /**
     * Needs `b` to be the Field given to the Field constructor; an IllegalAccessException is
     * rethrown unchecked as an AssertionError.
     */
    fun E(target: Serializable?, newValue: Any?) {
        try {
            (b as Field).set(target, newValue)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    constructor(
        viewModel: ScreenViewModel, state: FormState?, content: ContentModel?, actions: FormActions?, firstAction: Action?,
        secondAction: Action?,
    ) {
        // Of its arguments, only the content model is kept, as the payload for kind 29.
        a = 29
        b = content
    }

    /**
     * Wraps the source together with the shared default in a ValueHolder for kind 3.
     */
    constructor(source: InputSource?) {
        a = 3
        b = ValueHolder(Defaults.DEFAULT, source)
    }

    /**
     * Picks the payload from the kind: a deque bounded to 120 elements for 18, a KindedValue for
     * 20, a copy-on-write list for 23, and the shared initial default for every other kind.
     */
    constructor(kind: Int) {
        this.a = kind
        b = when (kind) {
            18 -> {
                LinkedBlockingDeque<Any?>(120)
            }
            20 -> {
                KindedValue(18)
            }
            23 -> {
                CopyOnWriteArrayList<Any?>()
            }
            else -> {
                DefaultValues.INITIAL
            }
        }
    }

    /**
     * Builds a tagged Logger on the global Kermit configuration; `s` depends on this payload.
     */
    constructor(tag: String) {
        a = 6
        val base = Logger.Companion
        b = Logger(base.config as LoggerConfig, tag)
    }

    /**
     * Ignores `index` and returns the same spec for every position.
     */
    override fun get(index: Int): FloatAnimationSpec {
        return (b as FloatAnimationSpec)
    }

    /**
     * Resolves the Context through the Provider on every call, so each call builds a new schema
     * manager.
     */
    override fun get(): Any {
        val context = (b as Provider<*>).get() as Context
        return SchemaManager_Factory.newInstance(context, "com.google.android.datatransport.events", EventStoreModule_SchemaVersionFactory.schemaVersion())
    }

    /**
     * Reads the store's state each time and hands the continuation on, so the result may be the
     * coroutine-suspended marker instead of a value.
     */
    override fun i(continuation: WorkContinuation): Any {
        val state = (b as StateStore).state
        return Flows.collectFirst(StateFlowAdapter(state, 0), continuation)
    }

    override fun o(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onUpdate: Function1<Float, Unit>,
        continuation: ApproachContinuation,
    ): Any {
        // Starts the decay at 0 with the given velocity. The target distance takes the velocity's
        // sign and the offset's size: offset -30 with velocity 500 gives 30, and zero velocity
        // gives 0.
        val state = AnimationState(0f, velocity)
        val result = SnapAnimations.animateDecay(
            scope, Math.signum(velocity) * Math.abs(offset), offset, state, b as DecayAnimationSpec,
            onUpdate, continuation
        )
        // The suspension marker is returned as is, so the calling coroutine resumes later with the
        // real AnimationResult.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as AnimationResult
    }

    /**
     * Routes a finished request by kind. In kinds 13 and default, a failure status or a missing
     * body is passed on with a null result. A body lacking the expected array or object, or one
     * the parser cannot read, becomes ERROR_SERVER.
     */
    override fun e(status: ResultStatus, response: JSONObject?) {
        when (a) {
            13 -> {
                val target: l6_2 = b as l6_2
                if (status != ResultStatus.SUCCESS || response == null) {
                    target.x(status, null)
                    return
                }

                val array: JSONArray? = response.optJSONArray("addresses")
                val addresses: Array<Address>? =
                    if (array == null) null else Sdk.parseAddresses(array)
                if (addresses != null) {
                    target.x(ResultStatus.SUCCESS, addresses)
                } else {
                    target.x(ResultStatus.ERROR_SERVER, null)
                }
            }
            // `handleSuccess` runs only on success, but the listener, if any, is told in every
            // case, including when `response` is null.
            14 -> {
                if (status == ResultStatus.SUCCESS) {
                    Sdk.handleSuccess()
                }
                val listener = b as ResultListener?
                listener?.onResult(JsonParsers.parseResult(response))
            }
            else -> {
                // Any kind other than 13 or 14 must carry another l6_2 whose `w` receives the
                // parsed event.
                val target: l6_2 = b as l6_2
                if (status != ResultStatus.SUCCESS || response == null) {
                    target.w(status, null)
                    return
                }

                val eventJson: JSONObject? = response.optJSONObject("event")
                val event: Event? =
                    if (eventJson == null) null else EventParser.parse(eventJson)
                if (event == null) {
                    target.w(ResultStatus.ERROR_SERVER, null)
                } else {
                    target.w(ResultStatus.SUCCESS, event)
                }
            }
        }
    }

    /**
     * Needs the Logger payload from the String constructor. A message goes to every writer only
     * when the configured minimum severity is at or below the mapped one, and LogLevel.NONE maps
     * to Assert, the highest Kermit severity.
     */
    fun s(level: LogLevel, throwable: Exception?, message: String) {
        val logger: BaseLogger = b as Logger
        val severity: Severity = when (level) {
            LogLevel.DEBUG -> Severity.Debug
            LogLevel.INFO -> Severity.Info
            LogLevel.WARNING -> Severity.Warn
            LogLevel.ERROR -> Severity.Error
            LogLevel.NONE -> Severity.Assert
        }
        val tag: String = (b as Logger).tag
        if ((logger.config as LoggerConfig).minSeverity.compareTo(severity) <= 0) {
            for (writer in (logger.config as LoggerConfig).logWriterList as List<LogWriter>) {
                writer.log(severity, message, tag, throwable)
            }
        }
    }

    /**
     * Posts to the SDK handler instead of calling the listener directly, so the callback runs on
     * that handler's thread. Failures carry no event, and a null listener is passed along
     * unchanged.
     */
    fun w(status: ResultStatus, event: Event?) {
        val listener = b as EventListener?
        if (status != ResultStatus.SUCCESS) {
            val handler: Handler = Sdk.handler
            handler.post(FailureRunnable(listener, status))
            return
        }
        val handler: Handler = Sdk.handler
        handler.post(ResultRunnable(listener, status, event))
    }

    /**
     * Kind 9 posts a MainThreadTask to the SDK handler. Any other kind treats `b` as a
     * two-argument function and calls it on the current thread.
     */
    fun x(status: ResultStatus, addresses: Array<Address>?) {
        when (a) {
            9 -> {
                val handler: Handler = Sdk.handler
                val target = b as KindedValue?
                handler.post(MainThreadTask(target, status, addresses, 12))
            }
            else -> (b as Function2<ResultStatus, Array<Address>?, Any?>).invoke(status, addresses)
        }
    }

    /**
     * Reads `started` and sends the message while holding the queue's lock, so nothing is sent
     * unless the queue has started.
     */
    fun y() {
        synchronized((b as RequestQueue).lock) {
            val queue = b as RequestQueue
            if (queue.started) {
                (queue.handler as Handler).obtainMessage(2131362597).sendToTarget()
            }
        }
    }

    fun b(dispatcher: EventDispatcher?) {
    }

    fun B(dispatcher: EventDispatcher?) {
    }

    /**
     * A null reference gives type 0 and no payload. Otherwise the object's native pointer is
     * turned into a link, and the native library check runs before the `realmc` call.
     */
    fun A(reference: ObjectReference?): realm_value_t? {
        val v = realm_value_t()
        v.setType(if (reference == null) 0 else 10)
        if (reference != null) {
            val pointer = (reference.objectPointer as LongPointerWrapper<*>).ptr
            // reading the field makes sure the interop class is initialized
            NativeLibraryCheck.loaded
            v.setLink(realmc.realm_object_as_link(pointer))
        }
        return v
    }

    /**
     * Rotates about a pivot whose x and y are packed into one Long: it moves the origin to the
     * pivot, rotates, then moves back. Pivot (10,20) gives translate(10,20), rotate,
     * translate(-10,-20).
     */
    fun C(pivot: Long, degrees: Float) {
        val v = (b as DrawContext).canvas
        v.translate(unpackFloat1(pivot), unpackFloat2(pivot))
        v.rotate(degrees)
        v.translate(-unpackFloat1(pivot), -unpackFloat2(pivot))
    }

    /**
     * Scales about the pivot with the same translate, transform, translate-back order as `C`.
     */
    fun D(scaleX: Float, scaleY: Float, pivot: Long) {
        val v = (b as DrawContext).canvas
        v.translate(unpackFloat1(pivot), unpackFloat2(pivot))
        v.scale(scaleX, scaleY)
        v.translate(-unpackFloat1(pivot), -unpackFloat2(pivot))
    }

    /**
     * Every value built here, null ones included, is added to the KindedValue's LinkedHashSet so
     * that `m` can release it later; `b` must hold such a set.
     */
    fun F(s: String?): realm_value_t? {
        val v = realm_value_t()
        v.setType(if (s == null) 0 else 3)
        if (s != null) {
            v.setString(s)
        }
        ((b as KindedValue).value as LinkedHashSet<Any?>).add(v)
        return v
    }

    /**
     * Copies seconds and nanoseconds separately into a native timestamp; a null instant gives type
     * 0 and no timestamp.
     */
    fun G(instant: Timestamp?): realm_value_t? {
        val v = realm_value_t()
        v.setType(if (instant == null) 0 else 5)
        if (instant != null) {
            val timestamp = realm_timestamp_t()
            val seconds = instant.seconds
            timestamp.setSeconds(seconds)
            val nanoseconds = instant.nanoSeconds
            timestamp.setNanoseconds(nanoseconds)
            v.setTimestamp(timestamp)
        }
        return v
    }

    fun H(dx: Float, dy: Float) {
        (b as DrawContext).canvas.translate(dx, dy)
    }

    /**
     * Allocates a native array of `count` values after the library check; a null from the
     * allocator raises a NullPointerException through `!!`.
     */
    fun c(count: Int): RealmValueList {
        NativeLibraryCheck.loaded
        val values: realm_value_t? = realmc.new_valueArray(count)
        return RealmValueList(count, values!!)
    }

    /**
     * Null gives type 0 with no payload; otherwise the boolean is stored with its own type code.
     */
    fun d(flag: Boolean?): realm_value_t? {
        val v = realm_value_t()
        v.setType(if (flag == null) 0 else 2)
        if (flag != null) {
            v.set_boolean(flag)
        }
        return v
    }

    /**
     * The binary size is taken from the array length, and the value is added to the cleanup set,
     * just as `F` does.
     */
    fun f(bytes: ByteArray?): realm_value_t? {
        val v = realm_value_t()
        v.setType(if (bytes == null) 0 else 4)
        if (bytes != null) {
            val binary = realm_binary_t()
            binary.setData(bytes)
            val size = bytes.size.toLong()
            binary.setSize(size)
            v.setBinary(binary)
        }
        ((b as KindedValue).value as LinkedHashSet<Any?>).add(v)
        return v
    }

    /**
     * Wraps the raw Int in ClipOp before clipping the current canvas.
     */
    fun g(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        (b as DrawContext).canvas.clipRect(left, top, right, bottom, ClipOp(clipOp))
    }

    /**
     * Stores the decimal as two 64-bit words, low word first and then high.
     */
    fun h(decimal: Decimal128?): realm_value_t? {
        val v = realm_value_t()
        v.setType(if (decimal == null) 0 else 8)
        if (decimal != null) {
            val value = realm_decimal128_t()
            val bits = decimal
            val words = Arrays.copyOf(longArrayOf(bits.low.toLong(), bits.high.toLong()), 2)
            value.setW(words)
            v.setDecimal128(value)
        }
        return v
    }

    fun j(number: Double?): realm_value_t? {
        val v = realm_value_t()
        v.setType(if (number == null) 0 else 7)
        if (number != null) {
            v.setDnum(number)
        }
        return v
    }

    /**
     * Builds a JVM binary name: nested class names use '$', and the package prefix is added unless
     * it is the root. Package a.b with Outer.Inner gives "a.b.Outer$Inner". Returns null when the
     * ClassLoader in `b` cannot load the class or the factory yields no Kotlin class.
     */
    fun k(classId: ClassId, jvmMetadataVersion: MetadataVersion): KotlinClassFinder.Result? {
        val s = classId.relativeClassName.asString().replace('.', '$')
        val packageName: FqName = classId.packageFqName
        val name = if (!packageName.isRoot()) "$packageName.$s" else s
        val tryLoadClass: Class<*>? = ReflectJavaClassFinderKt.tryLoadClass(
            b as
                    ClassLoader, name)
        if (tryLoadClass != null) {
            val kotlinClass: ReflectKotlinClass? = ReflectClassFactory.create(tryLoadClass)
            if (kotlinClass != null) {
                return KotlinClassFinder.Result.KotlinClass(
                    kotlinClass, null
                )
            }
        }
        return null
    }

    fun l(number: Float?): realm_value_t? {
        val v = realm_value_t()
        v.setType(if (number == null) 0 else 6)
        if (number != null) {
            v.setFnum(number)
        }
        return v
    }

    /**
     * Frees each tracked native object by its runtime type: plain values, query argument arrays,
     * and the value arrays inside list arguments. Other elements are skipped.
     */
    fun m() {
        for (o in (b as KindedValue).value as LinkedHashSet<*>) {
            if (o is realm_value_t) {
                NativeLibraryCheck.loaded
                realmc.realm_value_t_cleanup(o)
                continue
            }
            if (o is RealmQueryArgumentList) {
                val arg: realm_query_arg_t = o.head
                NativeLibraryCheck.loaded
                realmc.delete_queryArgArray(arg)
                continue
            }
            if (o is RealmQueryListArgument) {
                val values = o.arguments.head as realm_value_t
                NativeLibraryCheck.loaded
                realmc.delete_valueArray(values)
            }
        }
    }

    fun n(): SessionException {
        return b as SessionException
    }

    /**
     * Always returns the nil UUID constant from the media library.
     */
    fun p(): UUID {
        return C.UUID_NIL
    }

    fun q(): Int {
        return 1
    }

    /**
     * Applies an inset. The size shrinks by left+right and top+bottom, then the origin moves to
     * (left, top): 100x50 with insets 10,5,10,5 becomes 80x40 translated by (10,5). A negative
     * result throws before the size or canvas is changed.
     */
    fun r(left: Float, top: Float, right: Float, bottom: Float) {
        val context = b as DrawContext
        val v = context.canvas
        val n: Size = Size(
            context.size.width - (right + left),
            context.size.height - (bottom + top)
        )
        require(n.width >= 0.0f && n.height >= 0.0f) {
            "Width and height must be greater than or equal to zero"
        }
        context.size = n
        v.translate(left, top)
    }

    /**
     * Null gives type 0 with no payload; otherwise the Long is stored as an integer value.
     */
    fun t(number: Long?): realm_value_t? {
        val v = realm_value_t()
        v.setType(if (number == null) 0 else 1)
        if (number != null) {
            v.setInteger(number)
        }
        return v
    }

    /**
     * Always builds a value of type 0 with no payload, the same result the other builders give for
     * null.
     */
    fun u(): realm_value_t? {
        val v = realm_value_t()
        v.setType(0)
        return v
    }

    /**
     * Always logs the error. It is forwarded only when the renderer's dispatcher has a handler,
     * and then it is posted to that handler's thread.
     */
    fun v(error: Exception) {
        Log.e("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (b as AudioRenderer).eventDispatcher
        val handler: Handler? = dispatcher.handler
        if (handler != null) {
            handler.post(DispatchRunnable(dispatcher, error, 2))
        }
    }
}
