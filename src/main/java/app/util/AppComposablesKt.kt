/*
 * Collects standalone helpers: media-type parsing, character and number utilities, lookups over
 * Kotlin reflection descriptors, Compose screens written directly against the Composer API, and a
 * bitmap encoder. Each composable follows the same protocol. It opens a restart group and folds
 * the caller's `changed` bits into a local `dirty` value, then either skips or recomposes. While
 * recomposing it reads and writes slots in a fixed order. Finally it closes the group and
 * registers a lambda that calls it again with the same arguments. No state is shared at file
 * level; everything that survives a recomposition lives in the composer's slot table or in
 * remembered MutableState objects. Every start*Group or startReusableNode must be matched by its
 * end call in reverse order, or later recompositions read the wrong slots.
 */
package app.util

import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.content.FileProvider
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UnreadItem
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayDeque
import java.util.Locale
import java.util.UUID
import org.osmdroid.views.MapView
import z0.T2_2
import androidx.compose.material.ScaffoldState
import z0.IconCalls
import z0.TextCalls
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Prefixes the tag with "TransportRuntime." and passes value as the only argument to
 * String.format, so format should hold a single conversion. For example, tag "Upload", format
 * "id=%s" and value 7 log "id=7" under "TransportRuntime.Upload"; a second conversion in format
 * makes String.format throw.
 */
fun logDebug(value: Any?, tag: String, format: String) {
    Log.d("TransportRuntime.$tag", String.format(format, value))
}

/**
 * Euclidean distance computed in double precision and narrowed back to Float; swapping the two
 * points gives the same result because each difference is squared. For example, (0,0) to (3,4)
 * gives sqrt(9+16) = 5.0.
 */
fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return Math.sqrt(dy * dy + dx * dx).toFloat()
}

/**
 * Same formula as the Float overload, but the two differences are taken in Int before widening.
 * For example, (1,1) to (4,5) gives dx = -3 and dy = -4, so the result is 5.0.
 */
fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return Math.sqrt(dy * dy + dx * dx).toFloat()
}

/**
 * Identical characters match immediately, and without ignoreCase nothing else matches. With
 * ignoreCase both characters are upper-cased first, so 'a' and 'A' both become 'A'. The lower-case
 * comparison of those upper-case forms then catches characters whose upper-case forms differ but
 * which fold to the same lower-case letter.
 */
fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    } else if (!ignoreCase) {
        return false
    } else {
        val upperFirst = Character.toUpperCase(first)
        val upperSecond = Character.toUpperCase(second)
        return if (upperFirst == upperSecond) {
            true
        } else Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
    }
}

/**
 * Splits a media-type string using the two patterns held on Gi.x_2. Pattern d must match at the
 * very start; pattern e is then applied again and again from where the previous match ended until
 * the string is used up. Any tail that e cannot match at its start throws
 * IllegalArgumentException, so the whole string is checked, not only its prefix.
 */
fun parseMediaType(value: String): Gi.x_2 {
    val typeSubtype = Gi.x_2.d.matcher(value)
    if (!typeSubtype.lookingAt()) {
        throw IllegalArgumentException("No subtype found for: \"$value\"".toString())
    } else {
        val locale = Locale.US
        // Only the type is kept, lower-cased with Locale.US: "Text/HTML; Charset=utf-8" yields the
        // type "text".
        val type = typeSubtype.group(1).lowercase(locale)
        // The lowercased subtype is not kept
        typeSubtype.group(2).lowercase(locale)
        // Names and values are stored flat and alternating, each name at an even index followed by
        // its value, e.g. ["charset", "utf-8", "q", "0.5"].
        val nameAndValues = ArrayList<String?>()
        val parameter = Gi.x_2.e.matcher(value)
        var end = typeSubtype.end()
        while (end < value.length) {
            // Restricting the region to the unread tail forces each parameter match to begin
            // exactly where the previous one ended.
            parameter.region(end, value.length)
            if (!parameter.lookingAt()) {
                throw IllegalArgumentException(
                    "Parameter is not formatted correctly: \"${value.substring(end)}\" for: \"$value\"".toString()
                )
            }
            val name = parameter.group(1)
            // A match without group 1 consumes text but records nothing; end is still moved to the
            // match end before the loop continues.
            if (name == null) {
                end = parameter.end()
                continue
            }
            // Group 2 is used when it took part in the match, otherwise group 3. A group-2 value
            // wrapped in single quotes and longer than two characters loses the quotes, so
            // "'utf-8'" becomes "utf-8", while "''" has length 2 and is kept as it is.
            var parameterValue: String? = parameter.group(2)
            if (parameterValue == null) {
                parameterValue = parameter.group(3)
            } else if (parameterValue.startsWith("'") && parameterValue.endsWith("'") && parameterValue.length > 2) {
                parameterValue = parameterValue.substring(1, parameterValue.length - 1)
            }
            nameAndValues.add(name)
            nameAndValues.add(parameterValue)
            end = parameter.end()
        }
        // The unmodified input string is stored together with the lower-cased type and the
        // parameter array.
        return Gi.x_2(value, type, nameAndValues.toTypedArray())
    }
}

/**
 * Both parts come from the resolver at the same index and are combined by p0.x_2.d.
 */
fun readClassId(resolver: wh.e_2, index: Int): zh.b_2 {
    return p0.x_2.d(resolver.f(index), resolver.j(index))
}

/**
 * Returns null when Ug.C0.c finds nothing for the property. Otherwise it forces the Lazy held in
 * impl.M and casts the value to a non-null Field, so a null or non-Field value throws instead of
 * returning null.
 */
fun getJavaField(property: Rg.v_2): Field? {
    val impl = Ug.C0.c(property)
    if (impl != null) {
        return (impl.M as kotlin.Lazy).value as Field
    }
    return null
}

/**
 * A missing caller, a missing member or a member that is not a Method (for example a Constructor)
 * all give null.
 */
fun getJavaMethod(function: Rg.g): Method? {
    val caller = Ug.C0.a(function)?.e()
    val member: Member? = caller?.b()
    if (member is Method) {
        return member
    }
    return null
}

/**
 * The cast to Ug.p0_2 means any other implementation of Rg.w_2 fails with ClassCastException. The
 * stored function b is invoked when present; when it is absent or returns null the result falls
 * back to Rg.H_2.G(type), so the return value is never null.
 */
fun getJavaType(type: Rg.w_2): Type {
    val computeJavaType = (type as Ug.p0_2).b
    val javaType: Type? = if (computeJavaType != null) {
        computeJavaType.invoke() as Type?
    } else {
        null
    }
    if (javaType == null) {
        return Rg.H_2.G(type)
    }
    return javaType
}

/**
 * Only descriptors accepted by Xg.i_2.z are looked up, and only those that getMappedBuiltinMember
 * resolves. The Gh.e_2.k form of the resolved member picks the path: an ah.N_2 is looked up in the
 * jh.f_2.a map, and a dh.K_2 in app.quaroria.H_2.i by its qd.c_2.g signature. A missing link
 * anywhere gives null.
 */
fun mapToJavaName(descriptor: ah.v_2): String? {
    val overridden: ah.d_2? = if (Xg.i_2.z(descriptor)) getMappedBuiltinMember(descriptor) else null
    if (overridden != null) {
        val original = Gh.e_2.k(overridden)
        if (original is ah.N_2) {
            Xg.i_2.z(original)
            val builtin = Gh.e_2.b(Gh.e_2.k(original), jh.d_2.d)
            if (builtin != null) {
                // A key absent from the map gives null, and the method falls through to return
                // null.
                val javaName = (jh.f_2.a as Map<*, *>)[Gh.e_2.g(builtin)] as zh.g?
                if (javaName != null) {
                    return javaName.b()
                }
            }
        } else if (original is dh.K_2) {
            // A null signature skips the map lookup entirely.
            val signature = qd.c_2.g(original)
            val javaName: zh.g? = if (signature == null) {
                null
            } else {
                app.quaroria.H_2.i[signature] as zh.g?
            }
            if (javaName != null) {
                return javaName.b()
            }
        }
    }
    return null
}

fun readName(resolver: wh.e_2, index: Int): zh.g {
    return zh.g.d(resolver.getString(index))
}

/**
 * Matches when the descriptor's own name is in app.quaroria.H_2.j or when the name of
 * Gh.e_2.k(descriptor) is in jh.f_2.d. ah.N_2 and ah.M_2 descriptors are then passed to Gh.e_2.b
 * with jh.d_2.f, and dh.K_2 descriptors with jh.d_2.g. Any other descriptor type, or a name in
 * neither set, gives null.
 */
fun getMappedBuiltinMember(descriptor: ah.d_2): ah.d_2? {
    if (app.quaroria.H_2.j.contains(descriptor.name) || jh.f_2.d.contains(Gh.e_2.k(descriptor).name)) {
        if (descriptor is ah.N_2 || descriptor is ah.M_2) {
            return Gh.e_2.b(descriptor, jh.d_2.f)
        }
        if (descriptor is dh.K_2) {
            return Gh.e_2.b(descriptor, jh.d_2.g)
        }
    }
    return null
}

/**
 * getMappedBuiltinMember is tried first, so a descriptor it resolves never reaches the second
 * check. Otherwise only names accepted by jh.e_2.b go on to Gh.e_2.b with jh.d_2.h, and all others
 * give null.
 */
fun getSpecialSignatureMember(descriptor: ah.d_2): ah.d_2? {
    val mappedBuiltinMember = getMappedBuiltinMember(descriptor)
    if (mappedBuiltinMember != null) {
        return mappedBuiltinMember
    }
    val name = descriptor.name
    if (!jh.e_2.b(name)) {
        return null
    }
    return Gh.e_2.b(descriptor, jh.d_2.h)
}

/**
 * Walks the superclass chain of classDescriptor through Ch.f_2.j, skipping superclasses that are
 * lh.c_2. For each remaining one it searches the supertypes of its type breadth-first for a type
 * whose constructor equals that of the class declaring specialCallableDescriptor. The first
 * superclass with such a match decides the answer: true when Xg.i_2.z(superClass) is false.
 * Reaching the end of the chain returns false.
 */
fun isCorrespondingSupertype(classDescriptor: ah.f_2, specialCallableDescriptor: ah.d_2): Boolean {
    // The cast requires the callable's container j_3() to be an ah.f_2; any other container throws
    // ClassCastException.
    val specialClassType: Qh.y_2 = (specialCallableDescriptor.j_3() as ah.f_2).n()
    var superClass: ah.f_2? = Ch.f_2.j(classDescriptor)
    while (superClass != null) {
        if (superClass !is lh.c_2) {
            val subtype: Qh.C_2? = superClass.n()
            if (subtype == null) {
                // A superclass without a type stops the walk with IllegalArgumentException instead
                // of being skipped.
                val format = String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    "subtype",
                    "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                    "findCorrespondingSupertype"
                )
                throw IllegalArgumentException(format)
            }
            // Each queue node pairs a type with the node it was reached from, so a match can be
            // traced back to the starting type. ArrayDeque used with add and poll is first-in
            // first-out, which gives breadth-first order and finds the nearest matching supertype
            // first.
            val queue = ArrayDeque<Rh.n_2>()
            var corresponding: Qh.c0_2? = null
            queue.add(Rh.n_2(subtype, null))
            val supertypeConstructor = specialClassType.J()
            while (!queue.isEmpty()) {
                val node = queue.poll()
                var currentType: Qh.y_2 = node.a
                val constructor = currentType.J()
                if (constructor == null) {
                    Rh.g.a(3)
                    throw NullPointerException()
                }
                if (supertypeConstructor == null) {
                    Rh.g.a(4)
                    throw NullPointerException()
                }
                // A non-matching type is replaced by its immediate supertypes, each linked back to
                // this node. A supertype reachable by two paths is queued once per path.
                if (constructor != supertypeConstructor) {
                    for (immediateSupertype in constructor.k() as Collection<Qh.y_2>) {
                        queue.add(Rh.n_2(immediateSupertype, node))
                    }
                    continue
                }
                // On a match, the path back to the start is walked and each ancestor's type
                // arguments are substituted into currentType. For example, starting from B<String>
                // where B<T> extends A<List<T>>, the match A<List<T>> has parent B<String>, and
                // substitution gives A<List<String>>. Nullability accumulates: one nullable type
                // on the path makes the result nullable.
                var isNullable = currentType.L()
                var parent = node.b
                while (parent != null) {
                    val parentType = parent.a
                    val arguments = parentType.A() as Iterable<Qh.Q_2>
                    val substitution = Qh.O_2.b
                    // Non-invariant arguments are captured before substituting
                    if (arguments.any { it.a() != Qh.d0_2.INVARIANT }) {
                        val captured = Ng.ScreenCalls.b0(substitution.f(parentType.J(), parentType.A()))
                        currentType = lk.d_2.u(Qh.X(captured).g(currentType, Qh.d0_2.INVARIANT)).b as Qh.y_2
                    } else {
                        currentType = Qh.X(substitution.f(parentType.J(), parentType.A())).g(currentType, Qh.d0_2.INVARIANT)
                    }
                    isNullable = isNullable || parentType.L()
                    parent = parent.b
                }
                val substitutedConstructor = currentType.J()
                if (substitutedConstructor == null) {
                    Rh.g.a(3)
                    throw NullPointerException()
                }
                // Substituting arguments must leave the type constructor unchanged; if it does
                // not, an AssertionError reports both constructors and the result of their equals
                // call.
                if (substitutedConstructor != supertypeConstructor) {
                    throw AssertionError(
                        "Type constructors should be equals!\nsubstitutedSuperType: " + Rh.g.n(substitutedConstructor) +
                            ", \n\nsupertype: " + Rh.g.n(supertypeConstructor) + " \n" +
                            substitutedConstructor.equals(supertypeConstructor)
                    )
                }
                corresponding = Qh.a0_2.g(currentType, isNullable)
                break
            }
            // corresponding stays null when the queue empties without a match, and the walk then
            // moves on to the next superclass.
            if (corresponding != null) {
                return !Xg.i_2.z(superClass)
            }
        }
        superClass = Ch.f_2.j(superClass)
    }
    return false
}

/**
 * Accepts a character when either Character.isWhitespace or Character.isSpaceChar does. The
 * no-break space U+00A0, which only isSpaceChar accepts, therefore counts as whitespace too.
 */
fun isWhitespaceChar(c: Char): Boolean {
    if (!Character.isWhitespace(c)) {
        return Character.isSpaceChar(c)
    }
    return true
}

/**
 * Only IllegalArgumentException from parseMediaType becomes null; any other exception still
 * propagates to the caller.
 */
fun parseMediaTypeOrNull(value: String): Gi.x_2? {
    try {
        return parseMediaType(value)
    } catch (ignored: IllegalArgumentException) {
        return null
    }
}

/**
 * Creates the MapView only on the first composition at this position, gives it a fixed id and
 * reuses it afterwards. The lifecycle observer built by Db.n_2 is rebuilt only when mapView
 * compares as changed. The effect is keyed on the current lifecycle, so a different lifecycle
 * disposes the old effect and starts a new one with the current observer.
 */
fun MapContainerView(rawComposer: androidx.compose.runtime.Composer): MapView {
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startReplaceGroup(519790224)
    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context

    composer.startReplaceGroup(-1856720626)
    var cachedView = composer.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    // Composer.Empty marks a slot that was never written, so this branch runs only on the first
    // pass at this position.
    if (cachedView === empty) {
        val view = MapView(context, null, 0)
        cachedView = view
        view.id = 2131362350
        composer.updateRememberedValue(cachedView)
    }

    val mapView = cachedView as MapView
    composer.endReplaceGroup()

    composer.startReplaceGroup(1136380022)
    composer.startReplaceGroup(1613579408)
    // changed(mapView) must be called before rememberedValue on every pass so the slot order stays
    // fixed. Because mapView is itself remembered, it normally compares equal and the observer is
    // built once.
    val changed = composer.changed(mapView)
    var cachedObserver = composer.rememberedValue()

    if (changed || cachedObserver === empty) {
        cachedObserver = Db.n_2(7, mapView)
        composer.updateRememberedValue(cachedObserver)
    }

    val lifecycleObserver = cachedObserver as androidx.lifecycle.w_2
    composer.endReplaceGroup()
    composer.endReplaceGroup()

    // The lifecycle is looked up again on every pass through the composition local Q2.b_2.a, which
    // is why it is the effect's key rather than a remembered value.
    val lifecycle = (composer.consume(Q2.b_2.a) as androidx.lifecycle.y_2).h()

    J0.ComposeCalls.disposableEffect(lifecycle, Ad.E_2(19, lifecycle, lifecycleObserver), composer)

    composer.endReplaceGroup()

    return mapView
}

/**
 * Rounds halves away from zero by adding ±0.5 and truncating toward zero: 2.5 gives 3, -2.5 gives
 * -3, and -2.4 becomes -2.9, which truncates to -2. Float.toInt maps NaN to 0 and clamps values
 * outside the Int range to Int.MIN_VALUE or Int.MAX_VALUE.
 */
fun roundHalfUp(value: Float): Int {
    return (value + (if (value < 0.0f) -0.5f else 0.5f)).toInt()
}

/**
 * An empty array gives 0; totals beyond the Int range wrap around, as Int addition does.
 */
fun sumOf(values: IntArray): Int {
    var sum = 0
    for (value in values) {
        sum += value
    }
    return sum
}

/**
 * Produces a title-case string for one character. Multi-character upper-case forms keep their
 * first character and lower-case the rest, so 'ß' becomes "SS" and then "Ss". A single-character
 * result equal to the Locale.ROOT form is replaced by Character.toTitleCase, so 'ǆ' gives "ǅ"
 * rather than "Ǆ". A locale-specific result is kept, so in Turkish 'i' gives "İ".
 */
fun capitalizeChar(c: Char, locale: Locale): String {
    val upperCaseString = c.toString().uppercase(locale)
    if (upperCaseString.length > 1) {
        // 'ŉ' keeps its full upper-case form
        if (c != '\u0149') {
            val first = upperCaseString[0]
            val rest = upperCaseString.substring(1).lowercase(Locale.ROOT)
            return first.toString() + rest
        }
    } else if (upperCaseString == c.toString().uppercase(Locale.ROOT)) {
        return Character.toTitleCase(c).toString()
    }
    return upperCaseString
}

/**
 * Only media types whose field d equals "text" ignoring case, compared through Locale.ROOT so
 * "TEXT" matches, get a charset through mediaType.z. Every other media type is returned as the
 * same object.
 */
fun withCharsetIfText(mediaType: Of.e_2, charset: Charset): Of.e_2 {
    if (mediaType.d.lowercase(Locale.ROOT) != "text") {
        return mediaType
    }
    return mediaType.z(Zf.a_2.d(charset))
}

// ShiftCard moved out whole to app/util/AppComposables.kt.

// ShimmerPlaceholder moved out whole to app/util/AppComposables.kt.

// JobItemCard moved out whole to app/util/AppComposables.kt.

// RoundedBox moved out whole to app/util/AppComposables.kt.

// CoursesTabContent moved out whole to app/util/AppComposables.kt.

fun AndroidViewWithComposition(
    onDismissRequest: () -> Unit,
    properties: V1.t_2?,
    content: ComposableLambda,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int) {
    // Hosts content in a composition created on the V1.w_2 wrapper's dialogLayout. The wrapper is
    // built from the host View, density, layout direction and a saved UUID. changed packs three
    // bits per parameter from bit 1 upward: onDismissRequest in bits 1–3, properties in 4–6 and
    // content in 7–9. When the caller left a slot undecided, the composer decides it here: 4, 32
    // or 256 mean different, and 2, 16 or 128 mean same.
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(-2032877254)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
    } else {
        changed
    }
    // Bit 1 of defaults means properties was not supplied. Its slot is then marked 0x30, and
    // V1.t_2(7) replaces it, but only in the branch that composes.
    val propertiesDefault = defaults and 2
    var currentProperties = properties
    if (propertiesDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(properties)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    // 0x93 keeps bits 0, 1, 4 and 7, and 146 is 2 + 16 + 128. Only the lower value in all three
    // slots, with bit 0 clear, reaches composer.skipping.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (propertiesDefault != 0) {
            currentProperties = V1.t_2(7)
        }
        val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
        val density = composer.consume(w1.l0_2.f) as R1.b_2
        val layoutDirection = composer.consume(w1.l0_2.l) as R1.k_2
        val compositionContext = J0.ComposeCalls.R(composer)
        val currentContent = J0.ComposeCalls.S(content, composer)
        // The id is kept through rememberSaved with no inputs. V1.e_2.b creates it only the first
        // time, and it survives recreation whenever saved state is restored.
        val dialogId = K6.ScreenHelpers.rememberSaved(arrayOf<Any>(), null, V1.e_2.b, composer, 3072, 6) as UUID
        val invalid = composer.changed(view) or composer.changed(density)
        var cachedWrapper = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // Only a change of host view or density, or a first pass, builds a new wrapper. A change
        // of layout direction reaches the existing wrapper through the update lambda below.
        if (invalid || cachedWrapper === empty) {
            val newWrapper = V1.w_2(onDismissRequest, currentProperties, view, layoutDirection, density, dialogId)
            val dialogContent = composableLambdaInstance(488261145, true, D0.m_2(currentContent, 3))
            val dialogLayout = newWrapper.g
            // The parent context and content are set before createComposition, so the new
            // composition is created as a child of this one with its content already in place.
            dialogLayout.setParentCompositionContext(compositionContext)
            dialogLayout.b.value = dialogContent
            dialogLayout.d = true
            dialogLayout.createComposition()
            composer.updateRememberedValue(newWrapper)
            cachedWrapper = newWrapper
        }
        val wrapper = cachedWrapper as V1.w_2
        val wrapperChanged = composer.changedInstance(wrapper)
        var cachedDispose = composer.rememberedValue()
        if (wrapperChanged || cachedDispose === empty) {
            // The dispose lambda is remembered per wrapper, so the disposable effect keyed on
            // wrapper always pairs a wrapper with its own cleanup.
            cachedDispose = V1.b_2(wrapper, 0)
            composer.updateRememberedValue(cachedDispose)
        }
        J0.ComposeCalls.disposableEffect(wrapper, cachedDispose as Function1<Any?, Any?>, composer)
        // The update lambda is rebuilt when the wrapper changes, when the onDismissRequest slot
        // reads 4 (different), when the properties slot reads 32 (different) or when layout
        // direction changed. J0.ComposeCalls.h then runs it with the current values.
        val updateChanged = composer.changedInstance(wrapper) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or
            composer.changed(layoutDirection)
        var cachedUpdate = composer.rememberedValue()
        if (updateChanged || cachedUpdate === empty) {
            cachedUpdate = V1.c_2(wrapper, onDismissRequest, currentProperties, layoutDirection, 0)
            composer.updateRememberedValue(cachedUpdate)
        }
        J0.ComposeCalls.h(cachedUpdate as () -> Unit, composer)
    }

    // endRestartGroup returns null when nothing in this group can trigger recomposition. Otherwise
    // the registered lambda re-invokes this function with the same arguments and flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(U1.a_2(onDismissRequest, currentProperties, content, changed, defaults, 2))
    }
}

/**
 * Has no skip check, so every pass re-reads the configuration and rebuilds the header and the
 * crossfade. The header gets !items.isEmpty() along with onViewAll. The crossfade switches on
 * visible, with 300 as the first argument to tweenWithDefaults, and its content captures
 * zg.p_2.t0(items, 4) and the screen width in dp.
 */
fun ViewAllRow(items: List<*>, visible: Boolean, onViewAll: () -> Unit, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(1566521587)
    val screenWidthDp = (composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
    val previewItems = zg.p_2.t0(items, 4)

    ik.AppCalls.sectionHeader(null, Ng.ScreenCalls.stringResource(composer, 2131952165), 2131231169, true, !items.isEmpty(), onViewAll, composer, 3072, 1)

    Pi.CrossfadeCalls.crossfade(visible, null, f0.Tweens.tweenWithDefaults(300, 0, null, 6), null,
        R0.ComposableLambdaCalls.rememberComposableLambda(-10001516, Ib.a_2(previewItems, screenWidthDp), composer), composer, 24960, 10)

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Gd.h_2(items, visible, onViewAll, changed, 2))
    }
}

fun ClaimCheckbox(
    sharedPrefs: app.attachment.SessionStore,
    claim: Claim,
    isClaimManager: Boolean,
    onClick: Function1<*, *>?,
    onCheckedChange: Function1<*, *>,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int) {
    // The card fills the width on a white background. Its click handler, built by Db.e_2 from
    // onClick and claim, is enabled only when isClaimManager is false. The card body gets claim,
    // sharedPrefs, isClaimManager and onCheckedChange.
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(-2138637693)

    // Context is read from the composition local here and is only handed to the restart lambda at
    // the end.
    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context

    p5.MaterialCard.card(
        androidx.compose.foundation.ModifierCalls.clickable(
            androidx.compose.foundation.ModifierCalls.background(
                androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier, 1.0f), xb.ScreenColors.white, androidx.compose.ui.graphics.RectangleShape
            ), !isClaimManager, null, Db.e_2(onClick, claim, 0), 6
        ), null, 0L, null, 0.0f,
        R0.ComposableLambdaCalls.rememberComposableLambda(-1445535936, Db.k_2(claim, sharedPrefs, isClaimManager, onCheckedChange), composer),
        composer, 1769472, 30
    )

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Db.f_2(context, sharedPrefs, claim, isClaimManager, onClick, onCheckedChange, changed))
    }
}

fun CenteredLoadingCard(modifier: Modifier?, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(-2146510982)
    var currentModifier = modifier
    // Forcing bits 1–2 on before masking with 0xb leaves exactly 2 only when bit 0 and bit 3 of
    // changed are both clear. For example, changed = 0 can skip, while changed = 1 or 8 always
    // recomposes.
    if (((changed or 6) and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val screenWidthDp = (composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
        val emptyModifier = Modifier
        p5.MaterialCard.card(
            androidx.compose.foundation.ModifierCalls.background(
                androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(emptyModifier, 1.0f), xb.ScreenColors.white, androidx.compose.ui.graphics.RectangleShape
            ), null, 0L, null, 0.0f,
            R0.ComposableLambdaCalls.rememberComposableLambda(358404829, Db.LoadingCardBody(0, screenWidthDp), composer), composer, 1769472, 30
        )
        // The card is built on a fresh Modifier, not on modifier, and currentModifier takes that
        // value so the restart lambda carries it; a skipped pass keeps the original modifier.
        currentModifier = emptyModifier
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Ad.PlaceholderRestart(currentModifier, changed, 1))
    }
}

fun EntitlementFilterTabs(
    entitlements: List<*>,
    selectedTabIndex: Int,
    updateEntitlementSelectedAssignment: Function1<*, *>,
    isEmployee: Boolean,
    isRNPEnabled: Boolean,
    showEntitlementsTabs: Boolean,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int) {
    // Shows one pager page per title in a column. There are two titles when showEntitlementsTabs
    // is true and one otherwise, and a tab row is added above the pager only when there is more
    // than one title. The coroutine scope and pager state are handed to the tab row's selection
    // handler I9.q_2, and the pager content gets the entitlements and flags.
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(510294653)
    val cachedScope = composer.rememberedValue()
    // The scope holder is created only when the slot is still empty, so later passes reuse the
    // same coroutine scope.
    val coroutineScope = ((if (cachedScope === androidx.compose.runtime.Composer.Empty) {
        androidx.lifecycle.ComposeNodeHelpers.rememberScopeCanceller(J0.ComposeCalls.compositionCoroutineScope(composer), composer)
    } else {
        cachedScope
    }) as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope

    val titles: List<*>
    // Each branch has its own replace group key, so flipping showEntitlementsTabs swaps the slot
    // contents instead of misreading the other branch's slots.
    if (showEntitlementsTabs) {
        composer.startReplaceGroup(-1159896891)
        titles = zg.ArrayCopies.toList(arrayOf(Ng.ScreenCalls.stringResource(composer, 2131952077), Ng.ScreenCalls.stringResource(composer, 2131951775)))
        composer.endReplaceGroup()
    } else {
        composer.startReplaceGroup(-1159760553)
        titles = oj.c_2.j(Ng.ScreenCalls.stringResource(composer, 2131952077))
        composer.endReplaceGroup()
    }

    // The pager starts on page 0, and its second argument id.a_2(0, titles) is built from the
    // current titles list.
    val pagerState = app.compose.helpers.PagerStates.rememberPager(0, id.a_2(0, titles), composer, 6, 2)

    val columnModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 0.0f, 10f, 0.0f, 0.0f, 13)
        .j(androidx.compose.foundation.layout.SizeInDp.fillMaxSize)
    // Emits a layout node inline: compute the measure policy, key hash, locals and materialized
    // modifier, then create a node on insertion or reuse the existing one. The properties are then
    // set in that order, the children are composed, and endNode closes it.
    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
    val columnHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val columnMaterialized = composer.materializeModifier(columnModifier)
    val nodeConstructor = v1.ComposeUiNodeSetters.newNode
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
    J0.ComposeCalls.setNodeProperty(composer, columnLocals, v1.ComposeUiNodeSetters.setCompositionLocals)
    val setCompositeHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
    // The compound key hash is written only on insertion or when the stored value differs, which
    // avoids a node update on every pass.
    if (composer.inserting || composer.rememberedValue() != columnHash) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnHash, composer, columnHash, setCompositeHash)
    }
    J0.ComposeCalls.setNodeProperty(composer, columnMaterialized, v1.ComposeUiNodeSetters.setModifier)

    composer.startReplaceGroup(1954849325)
    // Tabs are only shown when there is more than one page
    if (titles.size > 1) {
        F.ScreenWidgets.pagerTabRow(titles, pagerState, isEmployee, false, I9.q_2(1, coroutineScope, pagerState), composer, 64, 17)
    }
    composer.endReplaceGroup()

    p0.HorizontalPagerCalls.horizontalPager(pagerState, null, null, null, 0.0f, null, null, false, null, null,
        R0.ComposableLambdaCalls.rememberComposableLambda(311605653,
            id.d_2(entitlements, selectedTabIndex, updateEntitlementSelectedAssignment, isEmployee, isRNPEnabled),
            composer), composer, 100663296, 7934)
    // Closes the column node; the optional tab row and the pager are its children.
    composer.endNode()

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(id.b_2(coroutineScope, entitlements, selectedTabIndex, updateEntitlementSelectedAssignment,
            isEmployee, isRNPEnabled, showEntitlementsTabs, changed))
    }
}

fun MapContent(
    modifier: Modifier?,
    map: MapView,
    markerPoints: List<*>?,
    latitude: Double,
    longitude: Double,
    routePoints: List<*>?,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int) {
    // Embeds the given MapView through androidx.compose.ui.viewinterop.a_2.a. The factory is
    // A9.a_2(19, map), and the update lambda La.f_2 captures the scope, coordinates, point lists,
    // map and context.
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(1541982489)
    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
    // Clears bits 4–6 of changed. The later (dirty shl 3) and 0x70 moves the bits 1–3 slot into
    // bits 4–6, the slot of modifier, which is the callee's second argument. For example, changed
    // = 4 gives 32.
    val dirty = changed and 0x70.inv()
    // Bit 3 (8) of defaults makes markerPoints null and bit 6 (0x40) makes routePoints null,
    // whatever the caller passed.
    val currentMarkerPoints = if ((defaults and 8) != 0) null else markerPoints
    val currentRoutePoints = if ((defaults and 0x40) != 0) null else routePoints
    val cachedScope = composer.rememberedValue()
    val coroutineScope = ((if (cachedScope === androidx.compose.runtime.Composer.Empty) {
        androidx.lifecycle.ComposeNodeHelpers.rememberScopeCanceller(J0.ComposeCalls.compositionCoroutineScope(composer), composer)
    } else {
        cachedScope
    }) as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
    androidx.compose.ui.viewinterop.a_2.a(A9.a_2(19, map), modifier,
        La.f_2(coroutineScope, latitude, longitude, currentMarkerPoints, map, context, currentRoutePoints),
        composer, (dirty shl 3) and 0x70, 0)

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(La.a_2(modifier, context, map, currentMarkerPoints, latitude, longitude, currentRoutePoints,
            changed, defaults))
    }
}

fun OctoTimer(modifier: Modifier?, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(-1065327020)
    // Masking with 0xb keeps bits 0, 1 and 3; only a value of exactly 2 lets the pass skip. For
    // example, changed = 2 can skip, but changed = 3 or 10 recomposes.
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The pattern comes from the SessionStore returned by a synchronized lazy created on each
        // composing pass, so the formatter is rebuilt every pass while the time state below is
        // kept. An invalid pattern makes DateTimeFormatter.ofPattern throw
        // IllegalArgumentException.
        val formatter = DateTimeFormatter.ofPattern(
            (oj.a_2.m(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, ak.a_2(0)).value as app.attachment.SessionStore).y(true)
        )
        composer.startReplaceGroup(411308241)
        var cachedTime = composer.rememberedValue()
        if (cachedTime === androidx.compose.runtime.Composer.Empty) {
            // Created once, already holding the current time as formatted text, so the first frame
            // shows a value before the effect runs.
            cachedTime = androidx.compose.runtime.mutableStateOf(formatter.format(LocalTime.now()), androidx.compose.runtime.structuralEqualityPolicy())
            composer.updateRememberedValue(cachedTime)
        }
        val timeState = cachedTime as androidx.compose.runtime.MutableState<Any?>
        composer.endReplaceGroup()
        // The effect key is the constant true, so it never changes between passes. fb.a_2 receives
        // the formatter and the state it writes to.
        J0.ComposeCalls.launchedEffect(composer, true, fb.a_2(formatter, timeState, null))
        // Reading the state value during composition means each write to it recomposes this text.
        val value = timeState.value as String
        TextCalls.text(value, modifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, xb.TextStyles.s(composer), composer, 48, 0, 65532)
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Ad.PlaceholderRestart(modifier, changed, 24))
    }
}

// AppTopBar moved out whole to app/util/AppComposables.kt (as HomeTopBar, the name its callers use).

fun ProfileHeader(
    sharedPrefs: app.attachment.SessionStore?,
    bitmap: Bitmap?,
    profilePicUrl: String,
    isLoading: Boolean,
    name: String,
    showActionIcon: Boolean,
    onActionIconClick: (() -> Unit)?,
    onImageResult: Function1<*, *>?,
    onCameraIconClick: (() -> Unit)?,
    showCameraIcon: Boolean,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
    defaults: Int) {
    // Builds a column holding a row and a divider. The row contains a bottom-end box (avatar plus
    // optional camera icon), a weighted name column and an optional action icon. Nodes open in the
    // order column, row, box and close in reverse. The box closes after the camera icon, the name
    // column after its text, the row after the action icon, and the column after the divider.
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(-2038036818)
    val empty = androidx.compose.runtime.Composer.Empty
    val dirty: Int
    val prefs: app.attachment.SessionStore
    // Bit 1 of defaults makes the SessionStore come from the scope of the started KoinApplication.
    // If Koin has not been started, this throws IllegalStateException. The instance is remembered,
    // so the lookup happens once per position.
    if ((defaults and 2) != 0) {
        composer.startReplaceableGroup(-909571169)
        val koinApplication = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
        val koinScope = (koinApplication.b as Wj.a_2).d
        composer.startReplaceableGroup(-3686552)
        val invalid = composer.changed(null) or composer.changed(null)
        var cachedPrefs = composer.rememberedValue()
        if (invalid || cachedPrefs === empty) {
            cachedPrefs = koinScope.a(app.attachment.SessionStore::class, null, null)
            composer.updateRememberedValue(cachedPrefs)
        }
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        prefs = cachedPrefs as app.attachment.SessionStore
        // Bits 4–6 of changed are cleared when the SessionStore was resolved here rather than
        // passed in.
        dirty = changed and 0x70.inv()
    } else {
        prefs = sharedPrefs as app.attachment.SessionStore
        dirty = changed
    }
    var currentIsLoading = isLoading
    // Default bits: 0x10 sets isLoading to false, 0x80 sets showActionIcon to false, and 0x100
    // replaces the click handler with Aa.NoOpCallback(19), remembered once.
    if ((defaults and 0x10) != 0) {
        currentIsLoading = false
    }
    val currentShowActionIcon = if ((defaults and 0x80) != 0) false else showActionIcon
    val currentOnActionIconClick: (() -> Unit)?
    if ((defaults and 0x100) != 0) {
        composer.startReplaceGroup(1227998672)
        var cachedClick = composer.rememberedValue()
        if (cachedClick === empty) {
            cachedClick = Aa.NoOpCallback(19)
            composer.updateRememberedValue(cachedClick)
        }
        currentOnActionIconClick = cachedClick as () -> Unit
        composer.endReplaceGroup()
    } else {
        currentOnActionIconClick = onActionIconClick
    }

    val columnArrangement = Arrangement.Top
    val startAlignment = Alignment.Start
    val columnPolicy = columnMeasurePolicy(columnArrangement, startAlignment, composer, 0)
    val columnHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val emptyModifier = Modifier
    val columnMaterialized = composer.materializeModifier(emptyModifier)
    val nodeConstructor = v1.ComposeUiNodeSetters.newNode
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
    val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
    J0.ComposeCalls.setNodeProperty(composer, columnLocals, setLocals)
    val setCompositeHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != columnHash) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnHash, composer, columnHash, setCompositeHash)
    }
    val setModifier = v1.ComposeUiNodeSetters.setModifier
    J0.ComposeCalls.setNodeProperty(composer, columnMaterialized, setModifier)

    val padding = 15f
    val rowModifier = androidx.compose.foundation.layout.PaddingInDp.padding(emptyModifier, padding, 30f)
    val centerVertically = Alignment.CenterVertically
    val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
    val rowHash = composer.compoundKeyHash
    val rowLocals = composer.currentCompositionLocalMap
    val rowMaterialized = composer.materializeModifier(rowModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    J0.ComposeCalls.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
    J0.ComposeCalls.setNodeProperty(composer, rowLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != rowHash) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowHash, composer, rowHash, setCompositeHash)
    }
    J0.ComposeCalls.setNodeProperty(composer, rowMaterialized, setModifier)

    // Children of this box are aligned to BottomEnd. The camera icon is composed after the avatar,
    // so it sits in the avatar's bottom-right corner and draws over it.
    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.BottomEnd, false)
    val boxHash = composer.compoundKeyHash
    val boxLocals = composer.currentCompositionLocalMap
    val boxMaterialized = composer.materializeModifier(emptyModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    J0.ComposeCalls.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
    J0.ComposeCalls.setNodeProperty(composer, boxLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != boxHash) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxHash, composer, boxHash, setCompositeHash)
    }
    J0.ComposeCalls.setNodeProperty(composer, boxMaterialized, setModifier)

    val circleShape = s0.RoundedShapes.circle
    // The avatar is clipped to a circle at 75 dp. Its flags shift bits 13–15 of dirty into bits
    // 16–18 and OR them with 0x1200.
    X6.a0_2.q(androidx.compose.foundation.layout.SizeInDp.size(v5.ListStateViews.clip(emptyModifier, circleShape), 75f), null, prefs,
        bitmap, profilePicUrl, currentIsLoading, false, false, false, false, 0, 0, null, t1.i_2.a, 0L, true,
        onImageResult, composer, 0x1200 or ((dirty shl 3) and 0x70000), 3072, 24386)
    // The replace group is opened whether or not the camera icon shows, which keeps the
    // surrounding slot layout the same in both cases.
    composer.startReplaceGroup(1396475903)
    if (showCameraIcon) {
        val cameraIcon = K6.ScreenHelpers.painter(2131231052, composer, 0)
        val cameraModifier = androidx.compose.foundation.layout.SizeInDp.size(
            v5.ListStateViews.clip(androidx.compose.foundation.layout.PaddingInDp.h(emptyModifier, padding, padding), circleShape), 55f
        )
        composer.startReplaceGroup(1396489255)
        // The click wrapper is rebuilt only when onCameraIconClick changes; otherwise the
        // remembered one is reused.
        val clickChanged = composer.changed(onCameraIconClick)
        var cachedClick = composer.rememberedValue()
        if (clickChanged || cachedClick === empty) {
            cachedClick = Ad.a_2(0, onCameraIconClick)
            composer.updateRememberedValue(cachedClick)
        }
        val onCameraClick = cachedClick as () -> Unit
        composer.endReplaceGroup()
        r5.ImageCalls.image(cameraIcon, null, androidx.compose.foundation.ModifierCalls.clickable(cameraModifier, false, null, onCameraClick, 7),
            null, null, 0.0f, null, composer, 56, 120)
    }
    composer.endReplaceGroup()
    composer.endNode()

    val spacedArrangement = Arrangement.Center
    // The name column gets 21 dp of start padding and a weight of 1.0 with fill false, so it takes
    // the row width left over by the avatar box and the action icon.
    val nameColumnBase = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(emptyModifier, 21f, 0.0f, 0.0f, 0.0f, 14)
    if (!(1.0f > 0.0)) {
        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
    }
    val nameColumnModifier = nameColumnBase.j(LayoutWeightElement(1.0f, false))
    val nameColumnPolicy = columnMeasurePolicy(spacedArrangement, startAlignment, composer, 6)
    val nameColumnHash = composer.compoundKeyHash
    val nameColumnLocals = composer.currentCompositionLocalMap
    val nameColumnMaterialized = composer.materializeModifier(nameColumnModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    J0.ComposeCalls.setNodeProperty(composer, nameColumnPolicy, setMeasurePolicy)
    J0.ComposeCalls.setNodeProperty(composer, nameColumnLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != nameColumnHash) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(nameColumnHash, composer, nameColumnHash, setCompositeHash)
    }
    J0.ComposeCalls.setNodeProperty(composer, nameColumnMaterialized, setModifier)
    composer.startReplaceGroup(1843025927)
    val fontFamily = xb.TextStyles.b
    val fontSize = Lg.ScreenBuilders.nonScaledSp(18.sp, composer)
    val textColor = xb.ScreenColors.darkText
    val nameStyle = E1.M_2(textColor, fontSize, null, fontFamily, 0L, 0, 0L, 16777180)
    composer.endReplaceGroup()
    TextCalls.text(name, I5.LoadingLook.fadedWhileLoading(emptyModifier, false, null, composer, 2), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
        nameStyle, composer, 0, 0, 65532)
    composer.endNode()

    composer.startReplaceGroup(-1893272618)
    // When shown, the action icon follows a 10 dp spacer, is 35 dp, is tinted with the brand
    // colour and calls currentOnActionIconClick through a remembered wrapper.
    if (currentShowActionIcon) {
        l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(emptyModifier, 10f))
        val actionIcon = K6.ScreenHelpers.painter(2131231415, composer, 0)
        val iconTint = xb.ScreenColors.brand
        val actionModifier = androidx.compose.foundation.layout.SizeInDp.k(emptyModifier, 35f)
        composer.startReplaceGroup(-1893260963)
        val clickChanged = composer.changed(currentOnActionIconClick)
        var cachedClick = composer.rememberedValue()
        if (clickChanged || cachedClick === empty) {
            cachedClick = Ad.a_2(1, currentOnActionIconClick)
            composer.updateRememberedValue(cachedClick)
        }
        val onActionClick = cachedClick as () -> Unit
        composer.endReplaceGroup()
        IconCalls.painterIcon(actionIcon, androidx.compose.foundation.ModifierCalls.clickable(actionModifier, false, null, onActionClick, 7), iconTint,
            composer, 3128, 0)
    }
    composer.endReplaceGroup()
    composer.endNode()
    // The divider is the column's second child, placed below the whole row.
    r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
    composer.endNode()

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Ad.b_2(emptyModifier, prefs, bitmap, profilePicUrl, currentIsLoading, name, currentShowActionIcon,
            currentOnActionIconClick, onImageResult, onCameraIconClick, showCameraIcon, changed, changed1, defaults))
    }
}

fun LeaveScreen(
    context: Context,
    scaffoldState: ScaffoldState,
    sheetState: forms.FormNavigator,
    leaveVM: app.leave.ui3.T_2,
    fileViewerVM: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    dialogState: Ad.D_2,
    leaveFilter: Sc.t_2,
    secondaryAction: kb.k_2,
    primaryAction: kb.k_2,
    leaveEvents: Sc.u_2,
    navigationAction: kb.k_2,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int) {
    // Builds the leave screen in the app scaffold: a pager whose initial page is restored through
    // rememberSaved, plus remembered dialog visibility, a dismiss lambda and a selected file name.
    // Everything shown inside the scaffold comes from the Eb.t_2 content lambda, which captures
    // all of these along with the view model, events and actions.
    val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(849901689)
    // Built from context on every pass, not remembered.
    val openFile = md.a_2(context, 0)
    val inputs = arrayOf<Any>()
    composer.startReplaceGroup(-22592386)
    var cachedInitialTab = composer.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    if (cachedInitialTab === empty) {
        cachedInitialTab = la.a_2(6)
        composer.updateRememberedValue(cachedInitialTab)
    }
    val initialTab = cachedInitialTab as () -> Any?
    composer.endReplaceGroup()
    // The saved MutableIntState is only read once here, through j(), to give the pager its
    // starting page. The second argument comes from fd.j(leaveVM, 3).
    val pagerState = app.compose.helpers.PagerStates.rememberPager((K6.ScreenHelpers.rememberSaved(inputs, null, initialTab, composer, 3080, 6) as androidx.compose.runtime.MutableIntState).j(),
        fd.j(leaveVM, 3), composer, 0, 2)
    composer.startReplaceGroup(-22584504)
    // The slots in this group are read in a fixed order: dialog visibility, dismiss lambda, then
    // file name. Adding or reordering reads shifts which cached value each one returns.
    var cachedDialogVisible = composer.rememberedValue()
    if (cachedDialogVisible === empty) {
        cachedDialogVisible = androidx.compose.runtime.mutableStateOf(false, policy)
        composer.updateRememberedValue(cachedDialogVisible)
    }
    val dialogVisible = cachedDialogVisible as androidx.compose.runtime.MutableState<Any?>
    var cachedDismiss = n.ComposerSteps.nextGroupRemembered(composer, false, -22582484)
    if (cachedDismiss === empty) {
        cachedDismiss = gd.q_2(dialogVisible, 28)
        composer.updateRememberedValue(cachedDismiss)
    }
    val dismissDialog = cachedDismiss as () -> Unit
    var cachedFileName = n.ComposerSteps.nextGroupRemembered(composer, false, -22580283)
    if (cachedFileName === empty) {
        cachedFileName = androidx.compose.runtime.mutableStateOf("", policy)
        composer.updateRememberedValue(cachedFileName)
    }
    val selectedFileName = cachedFileName as androidx.compose.runtime.MutableState<Any?>
    composer.endReplaceGroup()
    // Read on every pass and handed to the content lambda, which is kept by key and updated with
    // the new captures.
    val uiState = leaveVM.w0
    Lg.ScreenBuilders.appScaffold(scaffoldState, null, Ng.ScreenCalls.stringResource(composer, 2131952947), false, false, false, false, false, null, null, null,
        null, null, null, null, navigationAction, null, null, true, false, false, null, false, false, 0, 0.0f, null,
        null,
        R0.ComposableLambdaCalls.rememberComposableLambda(-426519671,
            Eb.t_2(dismissDialog, uiState, sheetState, leaveEvents, leaveVM, selectedFileName, openFile, primaryAction,
                leaveFilter, pagerState, dialogState, fileViewerVM, secondaryAction, dialogVisible), composer),
        composer, 0, 100663296, 100663296, 268140538)

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Db.o_2(context, scaffoldState, sheetState, leaveVM, fileViewerVM, dialogState, leaveFilter,
            secondaryAction, primaryAction, leaveEvents, navigationAction, changed))
    }
}

fun PagerTabRow(
    tabs: List<*>,
    pagerState: androidx.compose.foundation.pager.PagerState,
    isScrollable: Boolean,
    currentTabIndexValueChange: Function1<*, *>,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int) {
    // Shows a tab row whose selected index is pagerState.currentPage. Reading it during
    // composition ties this row's recomposition to page changes. The tabs lambda db.i_2 receives
    // the tabs, pager state, change callback, remembered coroutine scope and scroll flag. Bit 3
    // (8) of defaults forces the scroll flag to false.
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(601429947)
    val cachedScope = composer.rememberedValue()
    val coroutineScope = ((if (cachedScope === androidx.compose.runtime.Composer.Empty) {
        androidx.lifecycle.ComposeNodeHelpers.rememberScopeCanceller(J0.ComposeCalls.compositionCoroutineScope(composer), composer)
    } else {
        cachedScope
    }) as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
    val currentIsScrollable = if ((defaults and 8) != 0) false else isScrollable
    T2_2.a(pagerState.currentPage, null, xb.ScreenColors.tabIndicator, 0L, 0, db.d_2.a, db.d_2.b,
        R0.ComposableLambdaCalls.rememberComposableLambda(-1250036517,
            db.i_2(tabs, pagerState, currentTabIndexValueChange, coroutineScope, currentIsScrollable, 1), composer),
        composer, 14377344, 10)

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(K9.d_2(coroutineScope, tabs, pagerState, currentIsScrollable, currentTabIndexValueChange, changed,
            defaults))
    }
}

// ContentCard moved out whole to app/util/AppComposables.kt.

fun MainScaffold(
    context: Context?,
    lifecycleOwner: androidx.lifecycle.y_2?,
    scaffoldState: ScaffoldState,
    mainScaffoldViewModel: Fc.o_2,
    mainActions: Fc.c_2,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int) {
    // Sets up the main scaffold. Remembered states hold text, loading, the current item, the
    // switch-role dialog, the sheet and the menu. Three rememberSaved values each have an update
    // lambda. Badges and title come from mainScaffoldViewModel, and the content lambda gets all of
    // this state.
    val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(-1920505608)
    // Slots 0 and 1 (context, lifecycleOwner) are forced to "same" with 0x12, and slot 2
    // (scaffoldState) is decided here as 256 or 128. Slot 4 (mainActions, bits 13–15) is decided
    // as 16384 or 8192 only when the caller left it undecided.
    var dirty = changed or 0x12 or (if (composer.changed(scaffoldState)) 256 else 128)
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composer.changed(mainActions)) 16384 else 8192)
    }
    val resolvedContext: Context?
    val resolvedOwner: androidx.lifecycle.y_2?
    if ((0xb6db and dirty) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
        resolvedContext = context
        resolvedOwner = lifecycleOwner
    } else {
        // When bit 0 of changed is set and the defaults are still valid, the previous defaults
        // stand and context and lifecycleOwner are used as passed. Otherwise both are read from
        // composition locals. Either way, bits 1–6 (their slots) are cleared afterwards.
        composer.startDefaults()
        val dirtyAfterDefaults: Int
        val localContext: Context
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            localContext = context as Context
            dirtyAfterDefaults = dirty and 0x7e.inv()
            resolvedOwner = lifecycleOwner
        } else {
            localContext = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            resolvedOwner = composer.consume(Q2.b_2.a) as androidx.lifecycle.y_2
            dirtyAfterDefaults = dirty and 0x7e.inv()
        }
        composer.endDefaults()
        val openLink = Ad.c_2(localContext, 2)
        // These slots are read in a fixed order inside one replace group, so their order must not
        // change without resetting the group.
        composer.startReplaceGroup(61976016)
        var cachedText = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (cachedText === empty) {
            cachedText = androidx.compose.runtime.mutableStateOf("", policy)
            composer.updateRememberedValue(cachedText)
        }
        val textState = cachedText as androidx.compose.runtime.MutableState<Any?>
        var cachedLoading = n.ComposerSteps.nextGroupRemembered(composer, false, 61978227)
        if (cachedLoading === empty) {
            cachedLoading = androidx.compose.runtime.mutableStateOf(false, policy)
            composer.updateRememberedValue(cachedLoading)
        }
        val loadingState = cachedLoading as androidx.compose.runtime.MutableState<Any?>
        var cachedItem = n.ComposerSteps.nextGroupRemembered(composer, false, 61980752)
        if (cachedItem === empty) {
            cachedItem = androidx.compose.runtime.mutableStateOf(Ci.q_2(14), policy)
            composer.updateRememberedValue(cachedItem)
        }
        val itemState = cachedItem as androidx.compose.runtime.MutableState<Any?>
        var cachedSwitchRole = n.ComposerSteps.nextGroupRemembered(composer, false, 61982867)
        if (cachedSwitchRole === empty) {
            cachedSwitchRole = androidx.compose.runtime.mutableStateOf(false, policy)
            composer.updateRememberedValue(cachedSwitchRole)
        }
        val switchRoleDialogVisible = cachedSwitchRole as androidx.compose.runtime.MutableState<Any?>
        var cachedDismissSwitchRole = n.ComposerSteps.nextGroupRemembered(composer, false, 61985125)
        if (cachedDismissSwitchRole === empty) {
            cachedDismissSwitchRole = Fc.g(switchRoleDialogVisible, 0)
            composer.updateRememberedValue(cachedDismissSwitchRole)
        }
        val dismissSwitchRoleDialog = cachedDismissSwitchRole as () -> Unit
        var cachedSheet = n.ComposerSteps.nextGroupRemembered(composer, false, 61988019)
        if (cachedSheet === empty) {
            cachedSheet = androidx.compose.runtime.mutableStateOf(false, policy)
            composer.updateRememberedValue(cachedSheet)
        }
        val sheetVisible = cachedSheet as androidx.compose.runtime.MutableState<Any?>
        var cachedToggleSheet = n.ComposerSteps.nextGroupRemembered(composer, false, 61990379)
        if (cachedToggleSheet === empty) {
            cachedToggleSheet = Ab.e_2(sheetVisible, 25)
            composer.updateRememberedValue(cachedToggleSheet)
        }
        val toggleSheet = cachedToggleSheet as () -> Unit
        var cachedMenu = n.ComposerSteps.nextGroupRemembered(composer, false, 61993107)
        if (cachedMenu === empty) {
            cachedMenu = androidx.compose.runtime.mutableStateOf(false, policy)
            composer.updateRememberedValue(cachedMenu)
        }
        val menuVisible = cachedMenu as androidx.compose.runtime.MutableState<Any?>
        var cachedToggleMenu = n.ComposerSteps.nextGroupRemembered(composer, false, 61995093)
        if (cachedToggleMenu === empty) {
            cachedToggleMenu = Ab.e_2(menuVisible, 26)
            composer.updateRememberedValue(cachedToggleMenu)
        }
        val toggleMenu = cachedToggleMenu as () -> Unit
        composer.endReplaceGroup()

        // Each saved value has an initializer remembered once. Its update lambda is rebuilt
        // whenever the saved state object compares as changed.
        val selectionInputs = arrayOf<Any>()
        composer.startReplaceGroup(61997834)
        var cachedSelectionInit = composer.rememberedValue()
        if (cachedSelectionInit === empty) {
            cachedSelectionInit = Ci.q_2(11)
            composer.updateRememberedValue(cachedSelectionInit)
        }
        val selectionInit = cachedSelectionInit as () -> Any?
        composer.endReplaceGroup()
        val savedSelection = K6.ScreenHelpers.rememberSaved(selectionInputs, null, selectionInit, composer, 3080, 6) as androidx.compose.runtime.MutableState<Any?>
        composer.startReplaceGroup(61999711)
        val selectionChanged = composer.changed(savedSelection)
        var cachedSelectionUpdate = composer.rememberedValue()
        if (selectionChanged || cachedSelectionUpdate === empty) {
            cachedSelectionUpdate = Ab.e_2(savedSelection, 27)
            composer.updateRememberedValue(cachedSelectionUpdate)
        }
        val updateSelection = cachedSelectionUpdate as () -> Unit
        composer.endReplaceGroup()

        val filterInputs = arrayOf<Any>()
        composer.startReplaceGroup(62002634)
        var cachedFilterInit = composer.rememberedValue()
        if (cachedFilterInit === empty) {
            cachedFilterInit = Ci.q_2(12)
            composer.updateRememberedValue(cachedFilterInit)
        }
        val filterInit = cachedFilterInit as () -> Any?
        composer.endReplaceGroup()
        val savedFilter = K6.ScreenHelpers.rememberSaved(filterInputs, null, filterInit, composer, 3080, 6) as androidx.compose.runtime.MutableState<Any?>
        composer.startReplaceGroup(62004375)
        val filterChanged = composer.changed(savedFilter)
        var cachedFilterUpdate = composer.rememberedValue()
        if (filterChanged || cachedFilterUpdate === empty) {
            cachedFilterUpdate = Ab.e_2(savedFilter, 28)
            composer.updateRememberedValue(cachedFilterUpdate)
        }
        val updateFilter = cachedFilterUpdate as () -> Unit
        composer.endReplaceGroup()

        val scrollInputs = arrayOf<Any>()
        composer.startReplaceGroup(62007242)
        var cachedScrollInit = composer.rememberedValue()
        if (cachedScrollInit === empty) {
            cachedScrollInit = Ci.q_2(13)
            composer.updateRememberedValue(cachedScrollInit)
        }
        val scrollInit = cachedScrollInit as () -> Any?
        composer.endReplaceGroup()
        val savedScroll = K6.ScreenHelpers.rememberSaved(scrollInputs, null, scrollInit, composer, 3080, 6) as androidx.compose.runtime.MutableState<Any?>
        composer.startReplaceGroup(62009187)
        val scrollChanged = composer.changed(savedScroll)
        var cachedScrollUpdate = composer.rememberedValue()
        if (scrollChanged || cachedScrollUpdate === empty) {
            cachedScrollUpdate = Ab.e_2(savedScroll, 29)
            composer.updateRememberedValue(cachedScrollUpdate)
        }
        val updateScroll = cachedScrollUpdate as () -> Unit
        composer.endReplaceGroup()

        // A null list of data is replaced by zg.y_2.a, so the content never receives null items.
        val data = mainScaffoldViewModel.a().data as List<*>?
        val items = data ?: zg.y_2.a
        val unreadItem = mainScaffoldViewModel.b.data as UnreadItem?
        J0.ComposeCalls.disposableEffect(resolvedOwner, Ad.E_2(5, resolvedOwner, mainActions), composer)
        val title = Ng.ScreenCalls.stringResource(composer, 2131953034)
        val showNavigation = mainScaffoldViewModel.q
        // The role switcher is offered only when mainScaffoldViewModel.b() holds more than one
        // entry.
        val hasMultipleRoles = mainScaffoldViewModel.b().size > 1
        // Missing unread data shows as "0"; three unread notifications give "3".
        val notificationBadgeCount = (unreadItem?.totalUnreadNotifications ?: 0).toString()
        val chatBadgeCount = (unreadItem?.totalUnreadChatMessages ?: 0).toString()
        val showActions = !mainScaffoldViewModel.m
        val settingsRoute = ib.v_2.SETTINGS.value
        val onChatPressed = Fc.e_2(mainActions, 0)
        val onTitlePressed = A9.a_2(9, mainActions)
        val onSwitchRolePressed = Ad.t_2(mainScaffoldViewModel, toggleMenu, mainActions, 6)
        val onNavigationPressed = Fc.e_2(mainActions, 1)
        val content = R0.ComposableLambdaCalls.rememberComposableLambda(-1340745752,
            Fc.n_2(mainScaffoldViewModel, toggleSheet, toggleMenu, updateSelection, updateFilter, items, updateScroll,
                mainActions, dismissSwitchRoleDialog, textState, loadingState, itemState, openLink, localContext,
                switchRoleDialogVisible, sheetVisible, menuVisible, savedSelection, savedFilter, savedScroll),
            composer)
        resolvedContext = localContext

        // ((dirtyAfterDefaults shr 6) and 0xe) moves scaffoldState's slot (bits 7–9) into bits
        // 1–3, the slot of appScaffold's first parameter. For example, 256 becomes 4. It is then
        // ORed with the fixed 0x6006000.
        Lg.ScreenBuilders.appScaffold(scaffoldState, null, title, showNavigation, true, hasMultipleRoles, false, showActions,
            settingsRoute, notificationBadgeCount, chatBadgeCount, null, onChatPressed, onTitlePressed,
            onSwitchRolePressed, onNavigationPressed, updateFilter, null, false, false, false, null, false, false, 0,
            0.0f, null, null, content, composer, ((dirtyAfterDefaults shr 6) and 0xe) or 0x6006000, 100663296,
            100663296, 268044354)
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Fc.f_2(resolvedContext, resolvedOwner, scaffoldState, mainScaffoldViewModel, mainActions, changed))
    }
}

fun MenuItemRow(
    modifier: Modifier,
    isBottomItem: Boolean,
    iconModifier: Modifier,
    enabledBackground: Long,
    disabledBackground: Long,
    isHighlighted: Boolean,
    placeholder: String?,
    enabled: Boolean,
    showBorder: Boolean,
    menuItems: List<*>,
    label: String,
    value: String,
    onMenuItemSelected: Function1<*, *>?,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
    defaults: Int) {
    // Renders a rounded, bordered, clickable row laid out through a remembered measurer and
    // constraint set. The click lambda Ya.u_2 works from the remembered expanded state and the
    // enabled flag. The content lambda Ya.y_2 gets the menu items, expanded state, selected text
    // and selection callback. Caller flags in changed decide when the click lambda is rebuilt.
    val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(85714430)
    var currentIsBottomItem = isBottomItem
    // Defaults: not a bottom item, colours xb.ScreenColors.white and xb.ScreenColors.disabledBackground, not highlighted, placeholder "",
    // enabled and no border.
    if ((defaults and 2) != 0) {
        currentIsBottomItem = false
    }
    var currentEnabledBackground = enabledBackground
    if ((defaults and 8) != 0) {
        currentEnabledBackground = xb.ScreenColors.white
    }
    var currentDisabledBackground = disabledBackground
    if ((defaults and 0x10) != 0) {
        currentDisabledBackground = xb.ScreenColors.disabledBackground
    }
    val currentIsHighlighted = if ((defaults and 0x20) != 0) false else isHighlighted
    val currentPlaceholder = if ((defaults and 0x40) != 0) "" else placeholder
    var currentEnabled = enabled
    if ((defaults and 0x80) != 0) {
        currentEnabled = true
    }
    var currentShowBorder = showBorder
    if ((defaults and 0x100) != 0) {
        currentShowBorder = false
    }
    val onSelectedDefault = defaults and 0x4000
    val empty = androidx.compose.runtime.Composer.Empty
    val currentOnMenuItemSelected: Function1<*, *>?
    if (onSelectedDefault != 0) {
        // The default selection callback is created once and reused on later passes.
        composer.startReplaceGroup(-605208052)
        var cachedCallback = composer.rememberedValue()
        if (cachedCallback === empty) {
            cachedCallback = Od.PlaceholderListContent(21)
            composer.updateRememberedValue(cachedCallback)
        }
        currentOnMenuItemSelected = cachedCallback as Function1<*, *>
        composer.endReplaceGroup()
    } else {
        currentOnMenuItemSelected = onMenuItemSelected
    }
    composer.startReplaceGroup(-605207092)
    // expanded starts false and selectedText starts empty; both persist across passes in this
    // order.
    var cachedExpanded = composer.rememberedValue()
    if (cachedExpanded === empty) {
        cachedExpanded = androidx.compose.runtime.mutableStateOf(false, policy)
        composer.updateRememberedValue(cachedExpanded)
    }
    val expanded = cachedExpanded as androidx.compose.runtime.MutableState<Any?>
    var cachedSelected = n.ComposerSteps.nextGroupRemembered(composer, false, -605205175)
    if (cachedSelected === empty) {
        cachedSelected = androidx.compose.runtime.mutableStateOf("", policy)
        composer.updateRememberedValue(cachedSelected)
    }
    val selectedText = cachedSelected as androidx.compose.runtime.MutableState<Any?>
    composer.endReplaceGroup()
    composer.startReplaceGroup(-605203328)
    var cachedEffect = composer.rememberedValue()
    // The effect body is built once from selectedText and launched with the constant key true, so
    // it is not restarted by later passes.
    if (cachedEffect === empty) {
        cachedEffect = Ya.w_2(selectedText, null)
        composer.updateRememberedValue(cachedEffect)
    }
    val resetEffect = cachedEffect as Function2<Any?, Any?, Any?>
    composer.endReplaceGroup()
    J0.ComposeCalls.launchedEffect(composer, true, resetEffect)

    val cornerRadius = 5f
    val clippedModifier = v5.ListStateViews.clip(modifier, s0.RoundedShapes.rounded(cornerRadius))
    // With showBorder the border is 1 dp in the highlight colour; without it, 0 dp in the light
    // outline colour. The background uses the enabled colour or the disabled colour according to
    // currentEnabled.
    val borderWidth = if (currentShowBorder) 1f else 0f
    val border = lk.Borders.stroke(if (currentShowBorder) xb.ScreenColors.highlightBorder else xb.ScreenColors.lightOutline, borderWidth)
    val shape = s0.RoundedShapes.rounded(cornerRadius)
    val backgroundModifier = androidx.compose.foundation.ModifierCalls.background(
        clippedModifier.border(border.width.dp, border.brush, shape),
        if (currentEnabled) currentEnabledBackground else currentDisabledBackground, androidx.compose.ui.graphics.RectangleShape
    )
    composer.startReplaceGroup(-605186155)
    // Bits 22–24 of changed are the enabled slot. The click lambda is rebuilt when that slot xor
    // 0xc00000 exceeds 0x800000 and composer.changed(currentEnabled) is true, or when bits 22–23 equal
    // 0x800000.
    val enabledChanged = ((changed and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(currentEnabled) ||
        (changed and 0xc00000) == 8388608
    var cachedClick = composer.rememberedValue()
    if (enabledChanged || cachedClick === empty) {
        cachedClick = Ya.u_2(expanded, currentEnabled)
        composer.updateRememberedValue(cachedClick)
    }
    val onClick = cachedClick as () -> Unit
    composer.endReplaceGroup()
    // currentEnabled also sets whether the clickable modifier responds at all, so a disabled row
    // ignores taps regardless of the click lambda.
    val clickableModifier = androidx.compose.foundation.ModifierCalls.clickable(backgroundModifier, currentEnabled, null, onClick, 6)
    val cachedMeasurer = M2.StringResourceGroup.z(composer, -270267499, -3687241)
    val measurerValue = if (cachedMeasurer === empty) n.ComposerSteps.u(composer) else cachedMeasurer
    composer.endReplaceGroup()
    val measurer = measurerValue as X1.u_2
    // The constraint set and the remeasure flag each sit in their own replaceable group and are
    // created only on the first pass.
    composer.startReplaceableGroup(-3687241)
    val cachedConstraintSet = composer.rememberedValue()
    val constraintSetValue = if (cachedConstraintSet === empty) n.ComposerSteps.t(composer) else cachedConstraintSet
    composer.endReplaceGroup()
    val constraintSet = constraintSetValue as X1.ConstraintLayoutCalls
    composer.startReplaceableGroup(-3687241)
    var cachedRemeasure = composer.rememberedValue()
    if (cachedRemeasure === empty) {
        cachedRemeasure = androidx.compose.runtime.mutableStateOf(false, policy)
        composer.updateRememberedValue(cachedRemeasure)
    }
    composer.endReplaceGroup()
    // The pair's first value is the MeasurePolicy for the layout, and its second is a callback
    // passed into the content lambda.
    val measurePolicyPair = K6.ScreenHelpers.p0(constraintSet, cachedRemeasure as androidx.compose.runtime.MutableState<Any?>, measurer, composer)
    val measurePolicy = measurePolicyPair.a as androidx.compose.ui.layout.MeasurePolicy
    val onHelpersChanged = measurePolicyPair.b as () -> Unit
    t1.MultiMeasureLayoutCall.MultiMeasureLayout(
        C1.k_2.a(clickableModifier, false, Ya.x_2(measurer, 0)),
        R0.ComposableLambdaCalls.composableLambda(composer, -819893854,
            Ya.y_2(constraintSet, onHelpersChanged, currentEnabled, value, iconModifier, label, currentIsBottomItem,
                expanded, menuItems, currentIsHighlighted, currentPlaceholder, selectedText,
                currentOnMenuItemSelected)),
        measurePolicy, composer, 48
    )
    composer.endReplaceGroup()

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Ya.v_2(modifier, currentIsBottomItem, iconModifier, currentEnabledBackground,
            currentDisabledBackground, currentIsHighlighted, currentPlaceholder, currentEnabled, currentShowBorder,
            menuItems, label, value, currentOnMenuItemSelected, changed, changed1, defaults))
    }
}

/**
 * Emits one layout node with measure policy V1.f_2.b and the given modifier, then composes content
 * inside it. It skips only when both slots read "same" (2 and 16) and bit 0 is clear, i.e. (dirty
 * and 0x13) equals 18.
 */
fun ComposableSlot(modifier: Modifier?, content: ComposableLambda, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(-1177876616)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val measurePolicy = V1.f_2.b
        val compositeHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(modifier)
        val nodeConstructor = v1.ComposeUiNodeSetters.newNode
        // Moves content's slot (bits 4–6 of dirty) down to bits 1–3 for the call below. For
        // example, dirty = 0x20 gives 4, so contentFlags = (4 shl 6) or 6 = 0x106, and (0x106 shr
        // 6) and 0xe gives back 4.
        val contentFlags = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composer, locals, v1.ComposeUiNodeSetters.setCompositionLocals)
        val setCompositeHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeHash, composer, compositeHash, setCompositeHash)
        }
        J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)
        content.invoke(composer, (contentFlags shr 6) and 0xe)
        composer.endNode()
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(J0.SlotAndCanvasRestart(changed, 4, modifier, content))
    }
}

/**
 * No charset parameter gives null. An illegal or unsupported charset name makes Charset.forName
 * throw an IllegalArgumentException subclass, which is also turned into null.
 */
fun getCharsetParameter(mediaType: Of.e_2): Charset? {
    val charsetName = mediaType.u("charset") ?: return null
    return try {
        Charset.forName(charsetName)
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun checkRadix(radix: Int) {
    // Accepts radixes 2 to 36 inclusive: 36 passes and 37 throws IllegalArgumentException.
    if (2 > radix || radix >= 37) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Qg.g(2, 36, 1)}")
    }
}

fun combineSelectors(vararg selectors: Function1<*, *>): Bg.a_2 {
    // An empty selector list throws IllegalArgumentException from require before anything is
    // built.
    require(selectors.isNotEmpty())
    return Bg.a_2(0, selectors)
}

/**
 * Identical references, including two nulls, compare as 0; otherwise null sorts first. For
 * example, (null, 5) gives -1 and (5, null) gives 1; two non-null values use first.compareTo.
 */
fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int {
    when {
        first === second -> return 0
        first == null -> return -1
        second == null -> return 1
        else -> return first.compareTo(second)
    }
}

/**
 * Flattens the scopes. Jh.n_2.b entries are dropped and each Jh.a_2 contributes its members in c
 * instead of itself. The count in adjustedScopes.a then decides the result: 0 gives Jh.n_2.b, 1
 * gives that single scope, and more gives a new Jh.a_2 named debugName. For example, [Jh.n_2.b, X,
 * Jh.a_2(Y, Z)] becomes X, Y, Z, and so a new Jh.a_2.
 */
fun createScope(debugName: String, scopes: Iterable<Jh.o_2>): Jh.o_2 {
    val adjustedScopes = Zh.f_2()
    scopes.forEach { scope ->
        if (scope !== Jh.n_2.b) {
            if (scope is Jh.a_2) {
                zg.v_2.D(adjustedScopes, scope.c)
            } else {
                adjustedScopes.add(scope)
            }
        }
    }
    return when (adjustedScopes.a) {
        0 -> Jh.n_2.b
        1 -> adjustedScopes.get(0) as Jh.o_2
        else -> Jh.a_2(debugName, adjustedScopes.toTypedArray())
    }
}

fun bitmapToImage(document: Je.a_2, bitmap: Bitmap): Pe.b_2 {
    val jpegStream = ByteArrayOutputStream()
    // The colour data is stored as JPEG at quality 75. JPEG keeps no alpha channel, so
    // transparency has to be stored separately below.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, jpegStream)

    val byteArray = jpegStream.toByteArray()
    val jpegInput = ByteArrayInputStream(byteArray)

    // Wraps the JPEG bytes with filter Ee.j.Q0, the bitmap's size and colour setting Qe.d_2.b.
    val image = Pe.b_2(document, jpegInput, Ee.j.Q0, bitmap.width, bitmap.height, Qe.d_2.b)

    if (bitmap.hasAlpha()) {
        val alphaImage = if (!bitmap.hasAlpha())
            null
        else {
            val pixelCount = bitmap.height * bitmap.width
            val intArray = IntArray(pixelCount)
            // Reads every pixel as an ARGB int, row by row with a stride equal to the width.
            bitmap.getPixels(intArray, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

            val alphaStream = ByteArrayOutputStream()

            // Writes one alpha byte per pixel in the same row-major order. A 100×50 bitmap yields
            // 5000 bytes.
            for (index in 0 until pixelCount) {
                // ARGB pixel format
                alphaStream.write(Color.alpha(intArray[index]))
            }

            val alphaByteArray = alphaStream.toByteArray()
            val width = bitmap.width
            val height = bitmap.height

            val encodedStream = ByteArrayOutputStream()
            val filterName = Ee.j.m1
            // The alpha bytes are encoded through the filter named Ee.j.m1, and the result becomes
            // a second image with the same width, height and filter and colour setting Qe.c_2.a.
            Fe.i_2.b.a(filterName).c(ByteArrayInputStream(alphaByteArray), encodedStream, Ee.d_2())
            val encodedInput = ByteArrayInputStream(encodedStream.toByteArray())

            Pe.b_2(document, encodedInput, filterName, width, height, Qe.c_2.a)
        }

        (image.a.b as Ee.q_2).H0(Ee.j.y2, alphaImage)
    }
    return image
}
