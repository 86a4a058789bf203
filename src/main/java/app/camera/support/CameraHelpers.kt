/*
 * Provides standalone helpers for string building, closing resources, reading and merging camera
 * configuration options, tagging EXIF flash data, and converting between px, dp and sp under a
 * Density. Configuration reads go through configProvider.a() or a P0_2 reader, often with a
 * fallback value for absent keys. mergeConfigs builds one config by seeding it from the second
 * input, then passing every option key of the first input to mergeOption. The sp conversions
 * switch from linear font scaling to a CurveTable lookup once the font scale reaches 1.03.
 */
package app.camera.support

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.P0_2
import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.R0_2
import androidx.camera.core.impl.Z_2
import androidx.camera.core.impl.b0_2
import androidx.camera.core.impl.c_2
import androidx.camera.core.impl.i0_2
import androidx.camera.core.impl.n0_2
import androidx.camera.core.impl.v0_2
import androidx.camera.core.impl.w_2
import androidx.camera.core.impl.x_2
import app.camera.callback.CameraCallback
import app.camera.exif.ExifFields
import app.camera.range.FpsLowerBound
import app.camera.range.FpsRange
import app.camera.range.FpsUpperBound
import app.concurrent.ExecutorUtils
import app.util.DefaultValue
import app.roster.ui5.AppUtils
import app.roster.ui5.AppUtils2
import app.media.TaggedAdapter
import app.ui3.ComposeHelpers
import geometry.PackedFloat
import kotlin.jvm.internal.k_2
import androidx.compose.runtime.Composer
import text.style.EmLength
import text.style.Length
import text.style.LengthFunction
import tree.NamedNode
import ui.button.ButtonGroup
import ui.modifier.chain.CombinedModifier
import androidx.compose.ui.Modifier
import ui.resources.StringResources
import ui.unit.Density
import ui.unit.PackedSize
import ui.unit.UnitType
import ui.unit.UnitValue
import ui.unit.scale.CurveTable
import java.util.Collections
import java.util.Optional
import java.util.concurrent.ExecutorService

/**
 * Returns bundle.get(key); valueParam and valueParamName are passed only to k_2.f and never affect
 * the returned value.
 */
fun getBundleValue(
    bundle: Bundle?,
    bundleParamName: String?,
    valueParam: String?,
    valueParamName: String?,
    key: String?
): Any? {
    k_2.f(bundle, bundleParamName)
    k_2.f(valueParam, valueParamName)
    // The !! throws NullPointerException when bundle is null and execution reaches this line.
    return bundle!!.get(key)
}

/**
 * Example: start 1, end 5, prefix "[", separator "..", suffix "]" gives "[1..5]".
 */
fun joinIntRange(
    start: Int,
    end: Int,
    prefix: String,
    separator: String,
    suffix: String
): String {
    val sb = StringBuilder(prefix)
    sb.append(start)
    sb.append(separator)
    sb.append(end)
    sb.append(suffix)
    return sb.toString()
}

/**
 * Mutates the caller's builder, so the result also contains any text it already held; for example,
 * "id=" plus 42 and ";" gives "id=42;".
 */
fun appendLongAndString(
    longValue: Long,
    stringValue: String,
    builder: StringBuilder
): String {
    builder.append(longValue)
    builder.append(stringValue)
    return builder.toString()
}

fun formatWithOptions(
    composer: Composer,
    intValue: Int,
    resourceId: Int,
    outComposer: Composer,
    boolValue: Boolean
): String {
    // The resource lookup runs between startReplaceGroup and endGroup, so it is scoped inside the
    // group keyed by intValue.
    composer.startReplaceGroup(intValue)
    val result = StringResources.getStringResource(outComposer, resourceId)
    composer.endGroup(boolValue)
    return result
}

/**
 * A class with no canonical name, such as an anonymous or local class, appends the text "null".
 */
fun appendCanonicalName(clazz: Class<*>, sb: StringBuilder): String {
    sb.append(clazz.canonicalName)
    return sb.toString()
}

/**
 * The node is appended through its toString form.
 */
fun concatWithNode(
    prefix: String,
    node: Node,
    suffix: String
): String {
    val sb = StringBuilder(prefix)
    sb.append(node)
    sb.append(suffix)
    return sb.toString()
}

fun concat(a: String, b: String): String {
    return a + b
}

fun concat3(a: String, b: String, c: String): String {
    val sb = StringBuilder(a)
    sb.append(b)
    sb.append(c)
    return sb.toString()
}

fun appendAll(
    sb: StringBuilder,
    a: String,
    b: String,
    c: String,
    d: String
): String {
    sb.append(a)
    sb.append(b)
    sb.append(c)
    sb.append(d)
    return sb.toString()
}

/**
 * Appends the Optional's own toString form, such as "Optional[x]" or "Optional.empty".
 */
fun appendOptional(
    sb: StringBuilder,
    optional: Optional<*>,
    suffix: String
): String {
    sb.append(optional)
    sb.append(suffix)
    return sb.toString()
}

/**
 * Returns the builder itself, not a String, so callers can keep appending to it.
 */
fun buildLongString(
    longValue: Long,
    prefix: String,
    suffix: String
): StringBuilder {
    val sb = StringBuilder(prefix)
    sb.append(longValue)
    sb.append(suffix)
    return sb
}

fun buildIntString(
    prefix: String,
    intValue: Int,
    suffix: String
): StringBuilder {
    val sb = StringBuilder(prefix)
    sb.append(intValue)
    sb.append(suffix)
    return sb
}

fun buildPair(a: String, b: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(a)
    sb.append(b)
    return sb
}

/**
 * The inner HashMap copy means later changes to the input map are not seen, and the wrapper makes
 * any put or remove throw UnsupportedOperationException.
 */
fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
    return Collections.unmodifiableMap(HashMap(map))
}

fun putTwoEntries(
    value1: Int,
    map: HashMap<String, Int>,
    key1: String,
    value2: Int,
    key2: String
) {
    // If key1 equals key2, value2 replaces value1 because it is put second.
    map.put(key1, value1)
    map.put(key2, value2)
}

/**
 * Checks the types in order and closes the object through the first one that matches, then
 * returns; an object matching none of them gets IllegalArgumentException.
 */
@Throws(Exception::class)
fun closeResource(obj: AutoCloseable) {
    if (obj is AutoCloseable) {
        obj.close()
        return
    }
    if (obj is ExecutorService) {
        ExecutorUtils.shutdown(obj)
        return
    }
    if (obj is TypedArray) {
        obj.recycle()
        return
    }
    if (obj is MediaMetadataRetriever) {
        obj.release()
        return
    }
    if (obj is MediaDrm) {
        obj.release()
        return
    }
    if (obj is DrmManagerClient) {
        obj.release()
        return
    }
    if (obj is ContentProviderClient) {
        obj.release()
        return
    }
    throw IllegalArgumentException()
}

fun isNotNull(obj: Any?): Boolean {
    return obj != null
}

fun mergeConfigs(
    config1: P_2?,
    config2: P_2?
): n0_2 {
    // With no input at all, the shared n0_2.c value is returned instead of building an empty
    // config.
    if (config1 == null && config2 == null) {
        return n0_2.c
    }

    // config2 seeds the new config first, so every key of config1 is handled by mergeOption after
    // config2's content is already present.
    val mutableConfig = if (config2 != null) {
        i0_2.e(config2)
    } else {
        i0_2.d()
    }

    if (config1 != null) {
        val options = config1.s() as Set<c_2>
        for (option in options) {
            mergeOption(mutableConfig, config2, config1, option)
        }
    }

    return n0_2.c(mutableConfig)
}

fun mergeOption(
    mutableConfig: i0_2,
    config2: P_2?,
    config1: P_2,
    option: c_2
) {
    // The option equal to b0_2.J holds an FpsRange and is merged bound by bound; every other
    // option is copied from config1 as is.
    if (option == b0_2.J) {
        var fpsRange1 = config1.q0(option, null) as FpsRange?
        val fpsRange2 = config2?.q0(option, null) as FpsRange?
        val optionValue = config1.p0(option)

        // If config1 has no range, config2's range is used as it stands, which may itself be null.
        if (fpsRange1 == null) {
            fpsRange1 = fpsRange2
        } else if (fpsRange2 != null) {
            // The TaggedAdapter is a holder for the two bounds: target takes the lower bound and
            // payload the upper bound, both starting with config2's values.
            val range = TaggedAdapter(22, false)
            range.target = fpsRange2.lowerBound
            range.payload = fpsRange2.upperBound

            // config1's bounds override config2's only where they are non-null; for example,
            // config1 (30, null) and config2 (15, 60) merge to (30, 60).
            val lower1 = fpsRange1.lowerBound
            if (lower1 != null) {
                range.target = lower1
            }

            val upper1 = fpsRange1.upperBound
            if (upper1 != null) {
                range.payload = upper1
            }

            fpsRange1 = FpsRange(
                range.target as FpsLowerBound?,
                range.payload as FpsUpperBound?,
                null
            )
        }

        // The merged range is stored with config1's p0 result, not config2's.
        mutableConfig.g(option, optionValue, fpsRange1)
    } else {
        // Passes config1's p0 and r results for this option, together with the option, to g.
        val optionValue = config1.p0(option)
        val priority = config1.r(option)
        mutableConfig.g(option, optionValue, priority)
    }
}

fun containsOption(
    configProvider: v0_2,
    option: c_2
): Boolean {
    return configProvider.a().b(option)
}

fun addCameraCallback(
    configProvider: v0_2,
    callback: CameraCallback
) {
    configProvider.a().n(callback)
}

fun getCaptureProcessor(reader: P0_2): R0_2? {
    return reader.r(P0_2.W) as R0_2?
}

fun getNonNullDefaultValue(reader: P0_2): DefaultValue {
    // Falls back to DefaultValue.DEFAULT when the option is absent, so callers get a value even on
    // an empty config.
    val default = reader.q0(Z_2.z, DefaultValue.DEFAULT) as DefaultValue
    return default
}

fun getOptionValue(
    configProvider: v0_2,
    option: c_2
): O_2 {
    return configProvider.a().p0(option)
}

fun getIntOptionA0(reader: P0_2): Int {
    // Each Int getter here falls back to 0 and each Boolean getter to false when the option is
    // absent.
    return reader.q0(P0_2.a0, 0) as Int
}

fun getOptionSet(
    configProvider: v0_2,
    option: c_2
): Set<*> {
    return configProvider.a().F(option)
}

fun getIntOptionS(reader: P0_2): Int {
    return reader.q0(P0_2.S, 0) as Int
}

fun getIntOptionB0(reader: P0_2): Int {
    return reader.q0(P0_2.b0, 0) as Int
}

fun getBooleanOptionV(reader: P0_2): Boolean {
    return reader.q0(P0_2.V, false) as Boolean
}

fun getBooleanOptionU(reader: P0_2): Boolean {
    return reader.q0(P0_2.U, false) as Boolean
}

fun getOptionKeys(configProvider: v0_2): Set<*> {
    return configProvider.a().s()
}

fun combineLengths(
    base: Length,
    other: Length
): Length {
    // The four branches cover every EmLength pairing of the two arguments.
    val isEm = other is EmLength

    return if (isEm && base is EmLength) {
        // Both are EmLength, combine them
        val originalBrush = other.brush
        val otherSize = other.size

        // Create a lambda-like wrapper object
        val lengthFunction = LengthFunction(base, 0)

        val newSize = if (java.lang.Float.isNaN(otherSize)) {
            // A NaN size takes the value supplied by the base length
            (lengthFunction.invoke() as Number).toFloat()
        } else {
            otherSize
        }

        EmLength(originalBrush, newSize)
    } else if (isEm && base !is EmLength) {
        // other is EmLength, base is not
        other
    } else if (!isEm && base is EmLength) {
        // base is EmLength, other is not
        base
    } else {
        // Neither is EmLength, create a new LengthFunction
        val lengthFunction = LengthFunction(base, 1)
        // Here LengthFunction is built with 1 instead of 0 and passed to other.orElse.
        other.orElse(lengthFunction)
    }
}

fun addFlashTags(imageInfo: x_2, data: ExifFields) {
    val tags = data.tags
    val flashState = imageInfo.e()

    // An UNKNOWN state writes no tags at all.
    if (flashState == w_2.UNKNOWN) return

    // In EXIF, Flash 0 means no flash fired, 1 means it fired and 32 means no flash function;
    // READY maps to 0 and NONE to 32.
    val flashValue = when (flashState) {
        w_2.READY -> 0
        w_2.NONE -> 32
        w_2.FIRED -> 1
        else -> {
            // Any other state is logged and leaves the data without flash tags.
            AppUtils.warnLog("ExifData", "Unknown flash state: $flashState")
            return
        }
    }

    // Bit 0 is set only for FIRED; in that case LightSource is set to 4, the EXIF code for flash.
    val isFlashOn = (flashValue and 1) == 1
    if (isFlashOn) {
        data.putTag(
            "LightSource", 4.toString(), tags
        )
    }

    data.putTag("Flash", flashValue.toString(), tags)
}

fun getOption(
    configProvider: v0_2,
    option: c_2
): Any? {
    return configProvider.a().r(option)
}

fun getOptionOrDefault(
    configProvider: v0_2,
    option: c_2,
    default: Any?
): Any? {
    return configProvider.a().q0(option, default)
}

fun putOption(
    configProvider: v0_2,
    option: c_2,
    value: O_2
): Any? {
    return configProvider.a().i(option, value)
}

fun toRoundedPixels(value: Float, density: Density): Int {
    val px = density.toPx(value)
    // Both positive and negative infinity map to Int.MAX_VALUE; Math.round on a finite float
    // clamps to the Int range and turns NaN into 0.
    return if (px.isInfinite()) {
        Int.MAX_VALUE
    } else {
        Math.round(px)
    }
}

fun combineModifiers(
    outer: Modifier,
    inner: Modifier
): Modifier {
    // Returning outer avoids wrapping when inner is the empty Modifier itself; only identity with
    // that object is checked.
    return if (inner === Modifier) {
        outer
    } else {
        CombinedModifier(outer, inner)
    }
}

fun spToPxCurve(sp: Long, density: Density): Float {
    // 4294967296L is the packed unit type of Sp values
    val isSp = UnitType.matches(UnitValue.type(sp), 4294967296L)

    if (!isSp) {
        throw IllegalStateException("Only Sp can convert to Px")
    }

    val curve = CurveTable.fontScales

    val densityValue = density.fontScale()
    // Example below the threshold: fontScale 1.0 and 14 sp return 14.0 through the linear branch
    // at the end.
    val useConvert = densityValue >= 1.03f

    // From this scale on, a lookup curve replaces linear scaling
    if (useConvert) {
        val curve = CurveTable.forFontScale(density.fontScale())

        val spValue = UnitValue.value(sp)

        // If no curve exists for this scale, the linear product is used instead.
        return curve?.toDp(spValue) ?: (density.fontScale() * spValue)
    }

    return density.fontScale() * UnitValue.value(sp)
}

fun convertPackedOffset(offset: Long, density: Density): Long {
    // Unspecified values pass through unchanged
    if (offset != 9205357640488583168L) {
        // Each axis is converted separately through toDp and then packed again with x first.
        val x = density.toDp(PackedFloat.unpackX(offset))
        val y = density.toDp(PackedFloat.unpackY(offset))
        return ComposeHelpers.packFloats(x, y)
    } else {
        return 9205357640488583168L
    }
}

fun spToPxDensity(sp: Long, density: Density): Float {
    val isSp = UnitType.matches(UnitValue.type(sp), 4294967296L)

    if (!isSp) {
        throw IllegalStateException("Only Sp can convert to Px")
    }

    // Unlike spToPxCurve, this goes through density.spToDp and then toPx rather than multiplying
    // by the font scale here.
    return density.toPx(density.spToDp(sp))
}

fun convertPackedSize(size: Long, density: Density): Long {
    // Unspecified values pass through unchanged
    if (size != 9205357640488583168L) {
        // Each dimension goes through toPx, and packFloatPair receives height first and width
        // second.
        val height = density.toPx(PackedSize.unpackHeight(size))
        val width = density.toPx(PackedSize.unpackWidth(size))
        return AppUtils2.packFloatPair(height, width)
    } else {
        return 9205357640488583168L
    }
}

/**
 * Works the other way from spToPxCurve: it divides by the font scale, or uses the curve's toSp,
 * and packs the result with the Sp unit type.
 */
fun pxToPackedSp(px: Float, density: Density): Long {
    val curve = CurveTable.fontScales
    val minDensity = 1.03f

    val densityValue = density.fontScale()
    val useConvert = densityValue >= minDensity

    // From this scale on, a lookup curve replaces linear scaling
    if (useConvert) {
        val curve = CurveTable.forFontScale(density.fontScale())

        val pxValue = if (curve != null) {
            curve.toSp(px)
        } else {
            // With no curve for this scale, the result falls back to linear division.
            px / density.fontScale()
        }

        val unit = 4294967296L

        return ButtonGroup.pack(unit, pxValue)
    }

    // Example: px 28 at fontScale 1.0 packs 28.0 as an Sp value.
    return ButtonGroup.pack(4294967296L, px / density.fontScale())
}

/**
 * Returns the node built from node2 and type2.
 */
fun createNamedNodePair(node1: NamedNode, type1: String, node2: NamedNode, type2: String): NamedNode {
    val first = NamedNode(node1, type1)
    val second = NamedNode(node2, type2)
    return second
}

/**
 * Opens two nested replaceable groups, keyed intA and then intB, and leaves both open, so the
 * caller must close both groups later, in reverse order.
 */
fun applyIntsAndGet(composer: Composer, intA: Int, intB: Int): Any? {
    composer.startReplaceableGroup(intA)
    composer.startReplaceableGroup(intB)
    return composer.rememberedValue()
}
