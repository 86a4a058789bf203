/*
 * Gathers unrelated helpers around one abstract class whose subclasses supply subtraction, sign,
 * double conversion and a version value for an arbitrary-precision number type, from which
 * roundToDouble derives correctly rounded doubles. The companion holds the shared state: a lazily
 * created RadarUtils instance used for version checks, a cached vector icon and a SharedGroup
 * slot. Its helpers read and write the private "RadarSDK" preferences file, which holds beacon ids
 * and saved locations, and resolve a shareable Uri for a cropped image through a chain of
 * fallbacks. Others copy bytes in and out of a buffer, sample an image grid through a perspective
 * transform, clamp values, and parse config and geofence JSON. The Compose functions draw an
 * entitlement dialog, label/value text, a bitmap preview, rating slider and bar, and a sortable
 * list.
 */
package app.radar.util

import com.lordazo.R

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.StarHalf
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.FileProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.common.base.Preconditions
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffleave.domain.model.LeaveEntitlement
import contract.SharedContract
import com.lordazo.databinding.ImagePreviewBinding
import dateutil.DateUtils
import group.SharedGroup
import I8.j
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.nio.file.Paths
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.reflect.KClass
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import listing.SortableItemRenderer
import org.json.JSONException
import org.json.JSONObject
import scaling.FontScaling
import shimmer.LoadingShimmer
import spinner.SortSpinner
import text.TextFormatting
import app.ui.theme.AppColors as AppColor
import app.ui.theme.Typography as AppTypography
import timezone.TimeZoneConstants

/**
 * Subclasses supply the four arithmetic primitives and a Version; roundToDouble builds every
 * rounding mode on them. The companion's isVersionSupported creates a VendorExtenderVersion or
 * DefaultExtenderVersion and compares its getRoundingHelper result.
 */
abstract class RadarUtils : SharedContract {

    /**
     * roundToDouble uses this to measure the distance from the number to its floor and ceiling
     * doubles, then compares the two results with compareTo, so both must be of one mutually
     * Comparable type.
     */
    abstract fun subtract(minuend: Number, subtrahend: Number): Number

    /**
     * Expected to return -1, 0 or 1: roundToDouble multiplies it by Double.MAX_VALUE in the
     * overflow case and tests it with >= 0 to pick a direction for DOWN, UP and the half-way ties.
     */
    abstract fun signum(number: Number): Int

    /**
     * Converts a finite double back into the subclass's Number type. roundToDouble passes
     * UNNECESSARY for the first approximation, so that conversion must be exact, and CEILING or
     * FLOOR for a neighbouring double.
     */
    abstract fun fromDouble(value: Double, roundingMode: RoundingMode): Number

    /**
     * May return any double next to the number, not necessarily the correctly rounded one, or an
     * infinity when the magnitude is beyond the double range. roundToDouble corrects by at most
     * one ulp, so the result must be either the floor or the ceiling double of the number.
     */
    abstract fun toDoubleApproximation(number: Number): Double

    /**
     * The returned Version's major and minor fields are compared by isVersionSupported against a
     * required version.
     */
    abstract fun getRoundingHelper(): Version

    /**
     * round the number to the double next to it in the given rounding mode
     */
    @Suppress("UNCHECKED_CAST")
    fun roundToDouble(number: Number, mode: RoundingMode): Double {
        // For Java callers these checks throw NullPointerException with the messages "x" and
        // "mode" before any subclass method runs; Kotlin callers cannot pass null here.
        Preconditions.checkNotNull(number, "x")
        Preconditions.checkNotNull(mode, "mode")
        // Everything below decides whether to keep this approximation or step one ulp away from
        // it, using -Math.nextUp(-d) to mean the next double below d.
        val roundArbitrarily = toDoubleApproximation(number)
        // The number lies outside the finite double range. Each mode chooses between
        // ±Double.MAX_VALUE and ±infinity, and the sign of the number decides which one.
        if (roundArbitrarily.isInfinite()) {
            when (mode) {
                // Modes that round toward zero or to the nearest value give the largest finite
                // double of the right sign. For example, a positive value near 1e400 under HALF_UP
                // gives 1 * Double.MAX_VALUE.
                RoundingMode.DOWN, RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP ->
                    return signum(number) * Double.MAX_VALUE
                // FLOOR keeps a positive overflow finite at MAX_VALUE but lets a negative one go
                // to negative infinity; CEILING below does the mirror image.
                RoundingMode.FLOOR ->
                    return if (roundArbitrarily == Double.POSITIVE_INFINITY) Double.MAX_VALUE else Double.NEGATIVE_INFINITY
                RoundingMode.CEILING ->
                    return if (roundArbitrarily == Double.POSITIVE_INFINITY) Double.POSITIVE_INFINITY else -Double.MAX_VALUE
                // UP rounds away from zero, so the infinity itself is the answer.
                RoundingMode.UP -> return roundArbitrarily
                RoundingMode.UNNECESSARY ->
                    throw ArithmeticException("$number cannot be represented precisely as a double")
            }
        }
        // Converted back exactly so the number can be compared with its approximation: comparison
        // > 0 means the number lies above the approximation, 0 means they are equal, < 0 means
        // below. The unchecked cast requires the subclass's Number to implement Comparable.
        val roundArbitrarilyAsNumber = fromDouble(roundArbitrarily, RoundingMode.UNNECESSARY)
        val comparison = (number as Comparable<Number>).compareTo(roundArbitrarilyAsNumber)
        when (mode) {
            // DOWN rounds toward zero. For a non-negative number the approximation is kept only if
            // it is not above the number; otherwise the result steps down one ulp. For decimal 0.1
            // the approximation 0.1000000000000000055… lies above it, so the result is the double
            // just below, 0.09999999999999999167….
            RoundingMode.DOWN -> {
                if (signum(number) >= 0) {
                    return if (comparison >= 0) roundArbitrarily else -Math.nextUp(-roundArbitrarily)
                }
                // For a negative number, toward zero means upward, so the checks are mirrored.
                return if (comparison <= 0) roundArbitrarily else Math.nextUp(roundArbitrarily)
            }
            // The half modes first find the two doubles that bracket the number, then compare how
            // far the number is from each.
            RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                val roundFloor: Double
                val roundFloorAsNumber: Number
                val roundCeiling: Double
                val roundCeilingAsNumber: Number
                // A number at or above the approximation has the approximation as its floor, and
                // the ceiling is one ulp up.
                if (comparison >= 0) {
                    roundFloor = roundArbitrarily
                    roundFloorAsNumber = roundArbitrarilyAsNumber
                    roundCeiling = Math.nextUp(roundArbitrarily)
                    // A ceiling of positive infinity means the number sits between MAX_VALUE and
                    // infinity, so there is no finite ceiling to compare with and the floor is
                    // returned.
                    if (roundCeiling == Double.POSITIVE_INFINITY) return roundArbitrarily
                    // The ceiling and floor are finite doubles, so these conversions are exact for
                    // any type that can hold every finite double.
                    roundCeilingAsNumber = fromDouble(roundCeiling, RoundingMode.CEILING)
                } else {
                    roundCeiling = roundArbitrarily
                    roundCeilingAsNumber = roundArbitrarilyAsNumber
                    roundFloor = -Math.nextUp(-roundArbitrarily)
                    // Mirror of the check above for a number just above -MAX_VALUE.
                    if (roundFloor == Double.NEGATIVE_INFINITY) return roundArbitrarily
                    roundFloorAsNumber = fromDouble(roundFloor, RoundingMode.FLOOR)
                }
                // Both deltas are non-negative because floor <= number <= ceiling.
                val deltaToFloor = subtract(number, roundFloorAsNumber)
                val deltaToCeiling = subtract(roundCeilingAsNumber, number)
                val difference = (deltaToFloor as Comparable<Number>).compareTo(deltaToCeiling)
                if (difference < 0) return roundFloor
                if (difference > 0) return roundCeiling
                // exactly halfway between floor and ceiling
                return when (mode) {
                    // Adjacent finite doubles of one sign differ by one in their raw bit pattern,
                    // so exactly one of floor and ceiling has the lowest bit clear. For 2^53 + 1,
                    // which lies half-way between 9007199254740992 and 9007199254740994, the floor
                    // has the even pattern and is returned.
                    RoundingMode.HALF_EVEN -> if ((roundFloor.toRawBits() and 1L) == 0L) roundFloor else roundCeiling
                    // HALF_DOWN settles ties toward zero and HALF_UP away from it. For the same
                    // 2^53 + 1, HALF_UP gives 9007199254740994 and HALF_DOWN gives
                    // 9007199254740992.
                    RoundingMode.HALF_DOWN -> if (signum(number) >= 0) roundFloor else roundCeiling
                    RoundingMode.HALF_UP -> if (signum(number) >= 0) roundCeiling else roundFloor
                    else -> throw AssertionError("impossible")
                }
            }
            // FLOOR keeps the approximation when it is not above the number, otherwise steps down
            // one ulp; CEILING below is the mirror.
            RoundingMode.FLOOR ->
                return if (comparison >= 0) roundArbitrarily else -Math.nextUp(-roundArbitrarily)
            RoundingMode.CEILING ->
                return if (comparison <= 0) roundArbitrarily else Math.nextUp(roundArbitrarily)
            // UP rounds away from zero, so a non-negative number needs the ceiling and a negative
            // one the floor.
            RoundingMode.UP -> {
                if (signum(number) >= 0) {
                    return if (comparison <= 0) roundArbitrarily else Math.nextUp(roundArbitrarily)
                }
                return if (comparison >= 0) roundArbitrarily else -Math.nextUp(-roundArbitrarily)
            }
            // comparison == 0 means the number equals its approximation exactly; that result goes
            // to Rg.H_2.v before the approximation is returned.
            RoundingMode.UNNECESSARY -> {
                Rg.H_2.v(comparison == 0)
                return roundArbitrarily
            }
            else -> throw AssertionError("impossible")
        }
    }

    /**
     * Shared mutable state for all helpers below: cachedInstance, set once by isVersionSupported,
     * brokenImageCache, filled by getBrokenImageIcon, and sharedGroup.
     */
    companion object {

        @Volatile
        @JvmField
        var cachedInstance: RadarUtils? = null

        /**
         * Null until the first getBrokenImageIcon call, which builds the icon once and stores it
         * here for later calls.
         */
        @JvmField
        var brokenImageCache: ImageVector? = null

        @JvmField
        var sharedGroup: SharedGroup? = null

        /**
         * Walks from the view up through its ancestors and returns the first Z3.f_2 tag stored
         * under R.id.view_tag_location. The sequence is lazy, so it stops at the first match, and
         * it ends when a parent is not a View. The result is null if no view on the path carries
         * such a tag.
         */
        @JvmStatic
        fun getViewTag(view: View): Z3.f_2? =
            generateSequence(view) { it.parent as? View }
                .mapNotNull { it.getTag(R.id.view_tag_location) as? Z3.f_2 }
                .firstOrNull()

        /**
         * Stores the tag on this view only; its descendants reach it through getViewTag's walk up
         * the parents.
         */
        @JvmStatic
        fun setViewTag(view: View, tag: Z3.f_2) {
            view.setTag(R.id.view_tag_location, tag)
        }

        /**
         * filled broken image icon, built once and cached
         */
        @JvmStatic
        fun getBrokenImageIcon(): ImageVector {
            // Returns the cached icon; only the first call reaches the builder below.
            brokenImageCache?.let { return it }
            // 24 by 24 viewport with one filled path of two subpaths. The upper one runs from
            // (21,5) down to (21,11.59), zigzags left through (18,8.58), (14,12.59), (10,8.59),
            // (6,12.59) and (3,9.58), and is closed by rounded corners of radius 2 at the top.
            val icon = ImageVector.Builder(
                name = "Filled.BrokenImage",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(fill = SolidColor(Color.Black)) {
                    moveTo(21f, 5f)
                    verticalLineToRelative(6.59f)
                    lineToRelative(-3f, -3.01f)
                    lineToRelative(-4f, 4.01f)
                    lineToRelative(-4f, -4f)
                    lineToRelative(-4f, 4f)
                    lineToRelative(-3f, -3.01f)
                    lineTo(3f, 5f)
                    curveToRelative(0f, -1.1f, 0.9f, -2f, 2f, -2f)
                    horizontalLineToRelative(14f)
                    curveToRelative(1.1f, 0f, 2f, 0.9f, 2f, 2f)
                    close()
                    // The lower subpath starts at (18,11.42), runs up to the right edge, round the
                    // bottom corners and back along a matching zigzag, leaving a diagonal gap
                    // between the two halves.
                    moveTo(18f, 11.42f)
                    lineToRelative(3f, 3.01f)
                    lineTo(21f, 19f)
                    curveToRelative(0f, 1.1f, -0.9f, 2f, -2f, 2f)
                    lineTo(5f, 21f)
                    curveToRelative(-1.1f, 0f, -2f, -0.9f, -2f, -2f)
                    verticalLineToRelative(-6.58f)
                    lineToRelative(3f, 2.99f)
                    lineToRelative(4f, -4f)
                    lineToRelative(4f, 4f)
                    lineToRelative(4f, -3.99f)
                    close()
                }
            }.build()
            brokenImageCache = icon
            return icon
        }

        /**
         * getStringSet returns null when the key was never written, so the method returns null
         * rather than an empty array. The stored value is a Set, so the array order is not tied to
         * any saved order.
         */
        @JvmStatic
        fun getLastBeaconUids(context: Context): Array<String>? {
            val prefs = getRadarPrefs(context)
            return prefs.getStringSet("last_beacon_uids", null)?.toTypedArray()
        }

        @JvmStatic
        fun getLastBeaconUuids(context: Context): Array<String>? {
            val prefs = getRadarPrefs(context)
            return prefs.getStringSet("last_beacon_uuids", null)?.toTypedArray()
        }

        /**
         * Returns null when "last_beacons" is absent; otherwise the stored strings, in the set's
         * iteration order, go to fg.x_2.b.
         */
        @JvmStatic
        fun getLastBeacons(context: Context): Array<gg.e_2>? {
            val prefs = getRadarPrefs(context)
            val beacons = prefs.getStringSet("last_beacons", null) ?: return null
            return fg.x_2.b(beacons.toTypedArray())
        }

        /**
         * Uses min and max, so a selection made backwards, with the anchor after the cursor, gives
         * the same text; a collapsed selection gives an empty string.
         */
        @JvmStatic
        fun selectedText(text: TextFieldValue): AnnotatedString =
            text.annotatedString.subSequence(text.selection.min, text.selection.max)

        /**
         * Every preference read and write in this class goes through this one private file named
         * "RadarSDK".
         */
        @JvmStatic
        fun getRadarPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("RadarSDK", Context.MODE_PRIVATE)

        /**
         * Takes up to maxChars characters after the selection end, cut off at the end of the text.
         * For "hello" with the cursor at 2 and maxChars 10, the range is 2 until 5, giving "llo".
         */
        @JvmStatic
        fun textAfterCursor(text: TextFieldValue, maxChars: Int): AnnotatedString =
            text.annotatedString.subSequence(
                text.selection.max,
                Math.min(text.selection.max + maxChars, text.annotatedString.text.length)
            )

        /**
         * Takes up to maxChars characters before the selection start, stopping at index 0. For
         * "hello" with the selection starting at 4 and maxChars 2, the range is 2 until 4, giving
         * "ll".
         */
        @JvmStatic
        fun textBeforeCursor(text: TextFieldValue, maxChars: Int): AnnotatedString =
            text.annotatedString.subSequence(
                Math.max(0, text.selection.min - maxChars),
                text.selection.min
            )

        /**
         * get uri of the cropped file
         */
        @JvmStatic
        fun getCropUri(context: Context, rawFile: File): Uri {
            val authority = context.packageName + ".cropper.fileprovider"
            try {
                // Try using FileProvider
                Log.i("AIC", "Try get URI for scope storage - content://")
                return FileProvider.getUriForFile(context, authority, rawFile)
            } catch (e: Exception) {
                try {
                    Log.e("AIC", e.message.toString())

                    // Handle "external-files-path" bug for Android N+ (workaround)
                    Log.w(
                        "AIC",
                        "ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices"
                    )
                    // Second try: copy the file to cacheDir/CROP_LIB_CACHE under the same name.
                    // FileOutputStream truncates any earlier copy with that name.
                    val cacheDir = File(context.cacheDir, "CROP_LIB_CACHE")
                    cacheDir.mkdirs()
                    val cacheFile = File(cacheDir, rawFile.name)
                    var inputStream: FileInputStream? = null
                    var outputStream: FileOutputStream? = null
                    try {
                        inputStream = FileInputStream(rawFile)
                        outputStream = FileOutputStream(cacheFile)
                        // Copies the whole file on the calling thread, which the warning above
                        // links to ANR risk for large images.
                        inputStream.copyTo(outputStream)
                        Log.i(
                            "AIC",
                            "Completed Android N+ file copy. Attempting to return the cached file"
                        )
                        // Succeeds only if the provider's path configuration covers the
                        // CROP_LIB_CACHE directory.
                        return FileProvider.getUriForFile(context, authority, cacheFile)
                    } catch (ex: Exception) {
                        Log.e("AIC", ex.message.toString())
                        Log.i("AIC", "Trying to provide URI manually")
                        val path = "content://$authority/files/my_images/"
                        // Files.createDirectories is available from API 26 (O); older versions use
                        // File.mkdirs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Files.createDirectories(Paths.get(path))
                        } else {
                            val directory = File(path)
                            if (!directory.exists()) {
                                directory.mkdirs()
                            }
                        }
                        return Uri.parse(path + rawFile.name)
                    } finally {
                        // Runs whichever branch returned or threw; a stream stays null if opening
                        // it failed, so only opened streams are closed.
                        inputStream?.close()
                        outputStream?.close()
                    }
                } catch (ex: Exception) {
                    // Reached when the third try itself throws, for example while creating the
                    // directory.
                    Log.e("AIC", ex.message.toString())

                    // Fallback to external storage (not recommended for Android N+)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Below API 29, copy into the app's external cache, overwriting an earlier
                        // copy with the same name; a null externalCacheDir skips this step.
                        val externalDir = context.externalCacheDir
                        if (externalDir != null) {
                            try {
                                Log.i(
                                    "AIC",
                                    "Use External storage, do not work for OS 29 and above"
                                )
                                return Uri.fromFile(rawFile.copyTo(File(externalDir, rawFile.name), true))
                            } catch (exter: Exception) {
                                Log.e("AIC", exter.message.toString())
                            }
                        }
                    }

                    // Final fallback to directly using the file URI
                    Log.i("AIC", "Try get URI using file://")
                    return Uri.fromFile(rawFile)
                }
            }
        }

        @JvmStatic
        fun isStoreClosed(store: lg.i0_2): Boolean {
            return store.h().isClosed()
        }

        @JvmStatic
        fun isStoreFrozen(store: lg.i0_2): Boolean {
            return store.h().isFrozen()
        }

        @JvmStatic
        fun hasNoGetter(property: ah.N_2): Boolean = property.getter == null

        /**
         * Creates the shared instance on first use, then compares its version with the required
         * one, major first and minor only when the majors match. Current 1.3 against required 1.2
         * gives compare(3, 2) = 1, so true; current 1.9 against 2.0 gives compare(1, 2) = -1, so
         * false. Patch numbers, if any, are not compared.
         */
        @JvmStatic
        fun isVersionSupported(version: Version): Boolean {
            // The lock is taken only while cachedInstance is null. The second null check inside
            // stops a thread that waited on the lock from creating another instance.
            val instance = cachedInstance ?: synchronized(RadarUtils::class.java) {
                if (cachedInstance == null) {
                    // Creating VendorExtenderVersion throws NoClassDefFoundError when a class it
                    // needs is missing at runtime; that error is caught and DefaultExtenderVersion
                    // is used instead.
                    try {
                        // Attempt to use the versioning extender when it is available.
                        cachedInstance = VendorExtenderVersion()
                    } catch (e: NoClassDefFoundError) {
                        // Fallback to the default version when the extender isn't available.
                        lk.d_2.C("ExtenderVersion", "No versioning extender found. Falling back to default.")
                        cachedInstance = DefaultExtenderVersion()
                    }
                }
                cachedInstance
            }
            // Both branches above assign cachedInstance, so it is non-null here.
            val current = instance!!.getRoundingHelper()
            val comparison = if (current.major == version.major) {
                Integer.compare(current.minor, version.minor)
            } else {
                Integer.compare(current.major, version.major)
            }
            return comparison >= 0
        }

        /**
         * Returns true when the pager's offset along its own axis is zero or negative. A NaN
         * offset also gives true because NaN > 0f is false.
         */
        @JvmStatic
        fun hasNoOverflow(state: androidx.compose.foundation.pager.PagerState): Boolean {
            state.layoutInfo
            getScrollOffset(state)
            return !(getScrollOffset(state) > 0f)
        }

        /**
         * buffer.a is the backing ByteBuffer and buffer.b the read position; buffer.c - buffer.b
         * bytes are available. With b = 4, c = 10 and length 8, only 6 bytes remain, so
         * EOFException is thrown before anything is copied.
         */
        @JvmStatic
        fun readFully(buffer: bg.b_2, destination: ByteArray, offset: Int, length: Int) {
            val memory = buffer.a
            val readPosition = buffer.b
            if (buffer.c - readPosition < length) {
                throw EOFException("Not enough bytes to read a byte array of size $length.")
            }
            // Fast path: a bulk array copy starting at the array offset plus the read position.
            if (memory.hasArray() && !memory.isReadOnly) {
                System.arraycopy(memory.array(), memory.arrayOffset() + readPosition, destination, offset, length)
            } else {
                // The duplicate shares the bytes but has its own position, so moving it leaves the
                // position of buffer.a unchanged.
                memory.duplicate().also { it.position(readPosition) }.get(destination, offset, length)
            }
            buffer.c(length)
        }

        /**
         * sample the image through the perspective transform into a grid of the given size
         */
        @JvmStatic
        @Throws(j::class)
        fun sampleGrid(image: P8.b_2, dimensionX: Int, dimensionY: Int, transform: P8.g): P8.b_2 {
            // Builds a dimensionX by dimensionY grid row by row. For each row it maps the cell
            // centres through the projective transform, pulls points lying just one pixel outside
            // the image onto its edge, and reads the image at each point. A dimension of zero or
            // less, a point further outside, or an out-of-range read throws j.c.
            if (dimensionX <= 0 || dimensionY <= 0) {
                throw j.c
            }
            val bits = P8.b_2(dimensionX, dimensionY)
            // points holds dimensionX interleaved x,y pairs, so its size is twice dimensionX.
            val max = dimensionX * 2
            val points = FloatArray(max)
            for (y in 0 until dimensionY) {
                val yValue = y + 0.5f
                var x = 0
                while (x < max) {
                    // x / 2 is integer division, so for dimensionX 3 the row becomes [0.5, y+0.5,
                    // 1.5, y+0.5, 2.5, y+0.5], the centres of the three cells.
                    points[x] = x / 2 + 0.5f
                    points[x + 1] = yValue
                    x += 2
                }

                // apply the perspective transform to every point
                val a11 = transform.a
                val a12 = transform.b
                val a13 = transform.c
                val a21 = transform.d
                val a22 = transform.e
                val a23 = transform.f
                val a31 = transform.g
                val a32 = transform.h
                val a33 = transform.i
                var index = 0
                // Homogeneous mapping: x' = (a11·x + a21·y + a31) / d and y' = (a12·x + a22·y +
                // a32) / d, with d = a13·x + a23·y + a33. A zero d gives infinite coordinates,
                // whose toInt is Int.MAX_VALUE, so the bounds check below rejects them.
                while (index < max - 1) {
                    val pointX = points[index]
                    val pointY = points[index + 1]
                    val denominator = a23 * pointY + a13 * pointX + a33
                    points[index] = (a21 * pointY + a11 * pointX + a31) / denominator
                    points[index + 1] = (pointY * a22 + pointX * a12 + a32) / denominator
                    index += 2
                }

                // move points lying just outside the image onto its border, from both ends
                val width = image.a
                val height = image.b
                var nudged = true
                var offset = 0
                // Scans from the left end and stops at the first point that needed no change.
                // toInt truncates toward zero, so with width 100, x = 100.3 becomes 100 and is set
                // to 99.0, x = -1.5 becomes -1 and is set to 0.0, while x = 101.2 or -2.1 throws.
                // Values between -1 and 0, such as -0.7, truncate to 0 and pass unchanged.
                while (offset < max - 1 && nudged) {
                    val pointX = points[offset].toInt()
                    val pointY = points[offset + 1].toInt()
                    if (pointX < -1 || pointX > width || pointY < -1 || pointY > height) {
                        throw j.c
                    }
                    nudged = false
                    if (pointX == -1) {
                        points[offset] = 0f
                        nudged = true
                    } else if (pointX == width) {
                        points[offset] = (width - 1).toFloat()
                        nudged = true
                    }
                    if (pointY == -1) {
                        points[offset + 1] = 0f
                        nudged = true
                    } else if (pointY == height) {
                        points[offset + 1] = (height - 1).toFloat()
                        nudged = true
                    }
                    offset += 2
                }
                // Same rule scanning back from the last pair, so both ends of the mapped row are
                // pulled in.
                nudged = true
                offset = max - 2
                while (offset >= 0 && nudged) {
                    val pointX = points[offset].toInt()
                    val pointY = points[offset + 1].toInt()
                    if (pointX < -1 || pointX > width || pointY < -1 || pointY > height) {
                        throw j.c
                    }
                    nudged = false
                    if (pointX == -1) {
                        points[offset] = 0f
                        nudged = true
                    } else if (pointX == width) {
                        points[offset] = (width - 1).toFloat()
                        nudged = true
                    }
                    if (pointY == -1) {
                        points[offset + 1] = 0f
                        nudged = true
                    } else if (pointY == height) {
                        points[offset + 1] = (height - 1).toFloat()
                        nudged = true
                    }
                    offset -= 2
                }

                // Each point is read at its truncated coordinates. When image.b returns true,
                // bits.f is called for column x / 2 of row y.
                x = 0
                while (x < max) {
                    try {
                        if (image.b(points[x].toInt(), points[x + 1].toInt())) {
                            bits.f(x / 2, y)
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        // Any index error from the image read is reported as the same j.c as the
                        // other failures.
                        throw j.c
                    }
                    x += 2
                }
            }
            return bits
        }

        /**
         * Writes all five keys only when the location is non-null and fg.a0_2.d accepts it.
         * Otherwise all five are removed, so no earlier failed location is left behind. Latitude
         * and longitude are stored as Float: at a longitude near 103.8 the spacing between floats
         * is about 7.6e-6 degrees.
         */
        @JvmStatic
        fun saveFailedStoppedLocation(context: Context, location: Location?) {
            location?.takeIf { fg.a0_2.d(it) }?.let {
                val prefs = getRadarPrefs(context)
                // The scope function apply fills the editor, and the trailing Editor.apply()
                // commits the changes asynchronously in one batch.
                prefs.edit().apply {
                    putFloat("last_failed_stopped_location_latitude", it.latitude.toFloat())
                    putFloat("last_failed_stopped_location_longitude", it.longitude.toFloat())
                    putFloat("last_failed_stopped_location_accuracy", it.accuracy)
                    putString("last_failed_stopped_location_provider", it.provider)
                    putLong("last_failed_stopped_location_time", it.time)
                }.apply()
            } ?: run {
                getRadarPrefs(context).edit().apply {
                    remove("last_failed_stopped_location_latitude")
                    remove("last_failed_stopped_location_longitude")
                    remove("last_failed_stopped_location_accuracy")
                    remove("last_failed_stopped_location_provider")
                    remove("last_failed_stopped_location_time")
                }.apply()
            }
        }

        /**
         * Same validity check and keys as above under the "last_moved_location" prefix. A null or
         * rejected location changes nothing, so the previous values stay stored.
         */
        @JvmStatic
        fun saveMovedLocation(context: Context, location: Location?) {
            location?.takeIf { fg.a0_2.d(it) }?.let {
                val prefs = getRadarPrefs(context)
                prefs.edit().apply {
                    putFloat("last_moved_location_latitude", it.latitude.toFloat())
                    putFloat("last_moved_location_longitude", it.longitude.toFloat())
                    putFloat("last_moved_location_accuracy", it.accuracy)
                    putString("last_moved_location_provider", it.provider)
                    putLong("last_moved_location_time", it.time)
                }.apply()
            }
        }

        /**
         * The step must be positive, and its sign is copied from range.c: with range.c = -1 and
         * step 3 the new step is -3. range.a and range.b are reused unchanged.
         */
        @JvmStatic
        fun stepRange(range: Qg.g, step: Int): Qg.e_2 {
            require(step > 0) { "Step must be positive, was: $step." }
            val first = range.a
            val last = range.b
            val signedStep = if (range.c > 0) step else -step
            return Qg.e_2(first, last, signedStep)
        }

        /**
         * show leave entitlements of the selected assignment
         */
        @Composable
        @JvmStatic
        fun showEntitlementDialog(
            assignmentList: List<Assignment>,
            selectedAssignmentIndex: Int,
            updateEntitlementSelectedAssignment: (index: Int) -> Unit,
            openDialog: Boolean,
            assignmentUI: Boolean
        ) {
            // The screen width in dp becomes the width of the dialog's column.
            val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
            // rememberSaveable keeps the dropdown's open state across configuration changes.
            val dropdownExpanded = rememberSaveable { mutableStateOf(false) }

            // Labels exist only for assignments that have entitlements, and
            // entitledAssignmentIndices maps each label's position back to its index in
            // assignmentList. For [A without entitlements, B, C] the labels are [B, C] and the
            // indices [1, 2]; a selected index of 2 shows label C, while a selected index of 0
            // gives indexOf -1, so the header is "".
            val assignmentLabelList = assignmentList.filter { it.leaveEntitlements.isNotEmpty() }.map {
                val formattedStartDate = DateUtils.formatDate(it.startDate, "MMMM yyyy", null)
                val formattedEndDate = DateUtils.formatDate(it.endDate, "MMMM yyyy", null)
                "${it.jobOrderName} ($formattedStartDate to $formattedEndDate)"
            }
            val entitledAssignmentIndices = assignmentList.indices.filter { assignmentList[it].leaveEntitlements.isNotEmpty() }

            // entitlements that already expired are shown with zero amounts
            val leaveEntitlements: List<LeaveEntitlement> = if (assignmentList.isNotEmpty()) {
                // Requires selectedAssignmentIndex to be a valid index whenever the list is not
                // empty. map returns the same LeaveEntitlement objects, so the zeroing below
                // changes the caller's assignment data, and the change persists across
                // recompositions.
                assignmentList[selectedAssignmentIndex].leaveEntitlements.map {
                    // The expiry is parsed in the Singapore time zone and compared with the start
                    // of today from LocalDate.now(), which uses the device's default zone. An
                    // empty expiryDate is never zeroed.
                    if (it.expiryDate.isNotEmpty() &&
                        DateUtils.parseDateTime(it.expiryDate, TimeZoneConstants.singaporeTimeZone) <
                        LocalDateTime.of(LocalDate.now(), LocalTime.of(0, 0, 0, 0))
                    ) {
                        it.balance = "0.0"
                        it.entitledAmount = "0.0"
                        it.earned = "0.0"
                    }
                    it
                }
            } else emptyList()
            // When true, each row also shows the earned amount.
            val populateHoursAfterExpiry =
                if (assignmentList.isNotEmpty()) assignmentList[selectedAssignmentIndex].isLeaveHoursType else false

            // Fades over 300 ms between the shown and hidden states whenever openDialog changes.
            Crossfade(
                targetState = openDialog,
                animationSpec = tween(durationMillis = 300)
            ) { visible ->
                if (visible) {
                    // Both dismiss and confirm are empty, so neither an outside tap nor the back
                    // button closes the dialog; only the caller, by setting openDialog to false,
                    // does.
                    AlertDialog(
                        onDismissRequest = {},
                        confirmButton = {},
                        text = {
                            Column(
                                modifier = Modifier.width(screenWidth.dp),
                                verticalArrangement = Arrangement.spacedBy(20.dp)
                            ) {
                                /**
                                 * show assignment dropdown if service based leave request
                                 */
                                if (assignmentUI) {
                                    Text(
                                        text = assignmentLabelList.getOrNull(entitledAssignmentIndices.indexOf(selectedAssignmentIndex)) ?: "",
                                        fontWeight = FontWeight.Bold,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable { dropdownExpanded.value = !dropdownExpanded.value }
                                    )
                                    if (dropdownExpanded.value) {
                                        // The options are drawn inline below the header rather
                                        // than in a popup, and picking one collapses the list
                                        // again.
                                        assignmentLabelList.forEachIndexed { index, label ->
                                            Text(
                                                text = label,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .clickable {
                                                        dropdownExpanded.value = false
                                                        // The index passed back is the position in
                                                        // assignmentList of the chosen label, since
                                                        // assignmentLabelList skips assignments with
                                                        // no leave entitlements.
                                                        updateEntitlementSelectedAssignment(entitledAssignmentIndices[index])
                                                    }
                                            )
                                        }
                                    }
                                }

                                LazyColumn(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.spacedBy(5.dp)
                                ) {
                                    items(leaveEntitlements) { item ->
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(16.dp),
                                            verticalArrangement = Arrangement.spacedBy(5.dp)
                                        ) {
                                            // For balance "3.5" and entitled "14" this shows "3.5
                                            // / 14"; an expired entry shows "0.0 / 0.0".
                                            Text(
                                                text = item.balance + " / " + item.entitledAmount,
                                                fontWeight = FontWeight.Bold
                                            )
                                            Text(text = item.expiryDate)
                                            if (populateHoursAfterExpiry) {
                                                Text(text = item.earned)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }

        /**
         * Reads one attribute, such as an activity open or close animation, from the platform's
         * Animation_Activity style. It returns -1 when the style does not define that attribute.
         * The TypedArray is recycled right after the read.
         */
        @JvmStatic
        fun resolveActivityAnimation(context: Context, attribute: Int): Int {
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attribute))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        /**
         * show as label and value pair
         */
        @Composable
        @JvmStatic
        fun showLabeledValue(
            modifier: Modifier = Modifier,
            label: String,
            value: String = "",
            showColon: Boolean = true,
            annotatedValue: AnnotatedString? = null,
            isRow: Boolean = false,
            labelWidthPercentage: Float = 50f,
            boldValue: Boolean = false,
            valueColor: Color = AppColor.valueText,
            textStyle: TextStyle = AppTypography.boldTextStyle(currentComposer),
        ) {
            // Row mode: labelWidthPercentage is used as a fixed width in dp, so the default 50f
            // gives a label 50.dp wide. annotatedValue takes precedence over value, and valueColor
            // is not applied in this mode.
            if (isRow) {
                Row(
                    modifier = modifier,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = label,
                        modifier = Modifier.requiredWidth(labelWidthPercentage.dp),
                        style = textStyle
                    )
                    if (showColon) {
                        Text(text = ": ", style = textStyle)
                    }
                    val displayValue = if (annotatedValue != null) {
                        TextFormatting.format(annotatedValue)
                    } else {
                        // Builds a plain AnnotatedString with the same characters as value.
                        AnnotatedString(value.toCharArray().joinToString(""))
                    }
                    val valueStyle = if (boldValue) {
                        AppTypography.boldTextStyle(currentComposer)
                    } else {
                        AppTypography.regularTextStyle(currentComposer)
                    }
                    Text(text = displayValue, style = valueStyle)
                }
            }
            // Column mode: label, optional ": " and value are joined into one Text with 12.sp
            // spans. value is used and annotatedValue is ignored here.
            if (!isRow) {
                val text = buildAnnotatedString {
                    append(
                        AnnotatedString(
                            label,
                            SpanStyle(
                                color = AppColor.valueText,
                                fontSize = FontScaling.nonScaled(12.sp),
                                fontFamily = AppTypography.boldFontFamily
                            )
                        )
                    )
                    if (showColon) {
                        append(": ")
                    }
                    append(
                        TextFormatting.format(
                            AnnotatedString(
                                value,
                                SpanStyle(
                                    color = valueColor,
                                    fontSize = FontScaling.nonScaled(12.sp),
                                    fontFamily = if (!boldValue) AppTypography.regularFontFamily else AppTypography.boldFontFamily
                                )
                            )
                        )
                    )
                }
                Text(text = text, modifier = modifier.padding(end = 2.dp))
            }
        }

        /**
         * Turns the exclusive end into an inclusive last value: rangeUntil(0, 5) gives Qg.g(0, 4,
         * 1). When end is Int.MIN_VALUE, end - 1 would wrap to Int.MAX_VALUE, so the constant
         * Qg.g.d is returned instead.
         */
        @JvmStatic
        fun rangeUntil(start: Int, end: Int): Qg.g {
            if (end <= Int.MIN_VALUE) {
                return Qg.g.d
            }
            return Qg.g(start, end - 1, 1)
        }

        @JvmStatic
        fun getStoreConfig(store: lg.i0_2): ig.c_2 {
            return store.h().r()
        }

        /**
         * show bitmap preview with close button
         */
        @Composable
        @JvmStatic
        fun showBitmapPreview(
            modifier: Modifier,
            image: Bitmap?,
            onDismiss: () -> Unit
        ) {
            // Draws nothing when image is null. Otherwise the bitmap is set into the inflated
            // layout's root when that root is an ImageView, and a round Done button, padded 15.dp,
            // sits on top of it in the same Box and calls onDismiss.
            val context = LocalContext.current
            if (image != null) {
                Box {
                    AndroidViewBinding(ImagePreviewBinding::inflate, modifier) {
                        (root as? ImageView)?.setImageBitmap(image)
                    }
                    Surface(
                        modifier = Modifier.padding(15.dp),
                        shape = CircleShape,
                        color = AppColor.closeButtonBackground
                    ) {
                        IconButton(onClick = onDismiss) { Icon(Icons.Filled.Done, null) }
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun <VM : ViewModel> createViewModel(
            modelClass: KClass<VM>,
            viewModelStoreOwner: ViewModelStoreOwner,
            extras: CreationExtras
        ): VM {
            // Owners with a default factory have it used together with the given extras; for other
            // owners the extras are not passed to the provider.
            val provider = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                ViewModelProvider.create(
                    viewModelStoreOwner.viewModelStore,
                    viewModelStoreOwner.defaultViewModelProviderFactory,
                    extras
                )
            } else {
                ViewModelProvider.create(viewModelStoreOwner)
            }
            // Local and anonymous classes have no qualified name, so they are rejected with
            // IllegalArgumentException.
            val canonicalName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key has the same form as ViewModelProvider's default key, so repeated calls for
            // one class and owner return the instance already stored.
            return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass]
        }

        /**
         * show rating slider
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun showRatingSlider(
            modifier: Modifier,
            showTooltip: Boolean,
            value: Float?,
            enabled: Boolean,
            onValueChange: (Float) -> Unit
        ) {
            // Keeps a local copy of the value so dragging updates at once, while LaunchedEffect
            // resets it each time the value passed in changes; null becomes 0.
            val density = LocalDensity.current
            val interactionSource = remember { MutableInteractionSource() }
            val sliderValue = remember { mutableFloatStateOf(0f) }
            // Records the slider's measured width, converted from pixels to dp, on every layout
            // pass.
            val sliderWidth = remember { mutableStateOf(0.dp) }
            // The disabled colours are all transparent; Slider receives enabled, so they take
            // effect when it is false.
            val colors = SliderDefaults.colors(
                thumbColor = if (enabled) AppColor.sliderThumb else AppColor.sliderTick,
                activeTrackColor = if (enabled) AppColor.sliderActiveTrack else AppColor.sliderInactiveTrack,
                activeTickColor = AppColor.sliderTick,
                inactiveTrackColor = AppColor.sliderInactiveTrack,
                inactiveTickColor = AppColor.sliderTick,
                disabledThumbColor = Color.Transparent,
                disabledActiveTrackColor = Color.Transparent,
                disabledActiveTickColor = Color.Transparent,
                disabledInactiveTrackColor = Color.Transparent,
                disabledInactiveTickColor = Color.Transparent
            )
            LaunchedEffect(value) {
                sliderValue.floatValue = value ?: 0f
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                Slider(
                    value = sliderValue.floatValue,
                    onValueChange = {
                        sliderValue.floatValue = it
                        onValueChange(it)
                    },
                    modifier = modifier
                        .fillMaxWidth()
                        .onGloballyPositioned {
                            sliderWidth.value = with(density) { it.size.width.toDp() }
                        },
                    enabled = enabled,
                    colors = colors,
                    onValueChangeFinished = null,
                    steps = 9,
                    thumb = { SliderDefaults.Thumb(interactionSource = interactionSource, colors = colors) },
                    track = { sliderState -> SliderDefaults.Track(sliderState = sliderState, colors = colors) },
                    valueRange = 0f..10f
                )
                // SpaceBetween spreads the labels 0 to 10 across the width, and the -12.dp offset
                // pulls them up under the track.
                Row(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .fillMaxWidth()
                        .offset(y = (-12).dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    for (number in 0..10) {
                        val style = if (enabled) {
                            AppTypography.regularTextStyle(currentComposer)
                        } else {
                            AppTypography.disabledTextStyle(currentComposer)
                        }
                        Material3Text(text = number.toString(), style = style)
                    }
                }
            }
        }

        /**
         * buffer.a is the backing memory, buffer.c the write position and buffer.e the end, so e -
         * c bytes can still be written. With e = 16, c = 10 and length 8, only 6 fit, and D.m_2 is
         * thrown before any copy.
         */
        @JvmStatic
        fun writeFully(buffer: bg.b_2, source: ByteArray, offset: Int, length: Int) {
            val memory = buffer.a
            val writePosition = buffer.c
            val writeRemaining = buffer.e - writePosition
            if (writeRemaining < length) {
                throw D.m_2("byte array", length, writeRemaining)
            }
            // wrap plus slice gives a view whose index 0 is source[offset] and whose size is
            // length, so the copy below can start at 0.
            val sourceBuffer = ByteBuffer.wrap(source, offset, length).slice().order(ByteOrder.BIG_ENDIAN)
            Yf.b_2.a(sourceBuffer, memory, 0, length, writePosition)
            buffer.a(length)
        }

        /**
         * show rating bar
         */
        @Composable
        @JvmStatic
        fun showRatingBar(
            modifier: Modifier = Modifier,
            numberOfStars: Int,
            rating: Float,
            starSize: Float = 10f,
            starColor: Color = AppColor.ratingStar,
            clickable: Boolean,
            onRatingChanged: (Int) -> Unit = {},
        ) {
            // starSize is multiplied by the density and then used as dp: starSize 10 at density
            // 2.0 gives stars 20.dp wide and a gap of 1.0.dp.
            val density = LocalDensity.current.density
            val size = starSize * density
            val gap = density * 0.5f

            Row(
                modifier = modifier.selectableGroup(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (star in 1..numberOfStars) {
                    // Rating 3.5 with 5 stars: stars 1 to 3 are filled because star <= 3.5, star 4
                    // is half since 3.5 >= 3.5 and 3.5 < 4, and star 5 is empty. Rating 3.2 leaves
                    // star 4 empty, because 3.2 < 3.5.
                    val isThisStarHalf = rating >= star - 0.5f && rating < star
                    val isThisStarFilled = star <= rating

                    val image = if (isThisStarFilled) {
                        Icons.Filled.Star
                    } else if (isThisStarHalf) {
                        Icons.AutoMirrored.Filled.StarHalf
                    } else {
                        Icons.Filled.Star
                    }
                    // Empty stars use the same filled star icon as full ones and are told apart
                    // only by the ratingStarEmpty tint.
                    val color = if (!isThisStarFilled && !isThisStarHalf) AppColor.ratingStarEmpty else starColor

                    Icon(
                        imageVector = image,
                        contentDescription = null,
                        modifier = Modifier
                            .selectable(
                                selected = isThisStarFilled || isThisStarHalf,
                                enabled = clickable
                            ) {
                                // A click reports the star's whole number, so half ratings can
                                // only come from the caller's rating value.
                                if (clickable) onRatingChanged(star)
                            }
                            .width(size.dp)
                            .height(size.dp),
                        tint = color,
                    )

                    // Adds a spacer between stars only, none after the last one.
                    if (star < numberOfStars) {
                        Spacer(modifier = Modifier.width(gap.dp))
                    }
                }
            }
        }

        /**
         * show list with sort spinner
         */
        @Composable
        @JvmStatic
        fun showSortableList(
            lazyListState: LazyListState,
            items: List<Any?>,
            isLoading: Boolean,
            selectedSortIndex: Int,
            spinnerSortValueChange: (Int) -> Unit,
            itemRenderer: SortableItemRenderer,
        ) {
            val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
            // The order of these two labels defines the indices that selectedSortIndex and
            // spinnerSortValueChange use.
            val sortOptions: List<String> = listOf(
                stringResource(id = 2131953083),
                stringResource(id = 2131953081)
            )

            // While loading, a shimmer placeholder and an empty list take the place of the spinner
            // and items.
            if (isLoading) {
                Column {
                    LoadingShimmer(Modifier.padding(horizontal = 15.dp, vertical = 8.dp), screenWidthDp, 30)
                    LazyColumn {}
                }
            } else {
                Column(modifier = Modifier.fillMaxSize()) {
                    SortSpinner(
                        Modifier
                            .padding(horizontal = 15.dp, vertical = 8.dp)
                            .fillMaxWidth(),
                        Modifier.fillMaxWidth(0.92f),
                        items = sortOptions,
                        selectedIndex = selectedSortIndex,
                        onValueChange = spinnerSortValueChange
                    )
                    LazyColumn(state = lazyListState) {
                        // Items are addressed by position with no keys, and each is drawn by
                        // itemRenderer.Content; nulls are passed through.
                        items(items.size) { index ->
                            itemRenderer.Content(items[index])
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun parseConfig(config: String): A4.e_2? {
            try {
                // getBoolean and getJSONObject throw JSONException when a key is missing or has
                // the wrong type, so "logger_enabled", "crashes_enabled" and "latest_sdk_version"
                // are required. Any such failure is logged and null is returned.
                val configObj = A4.e_2(0)
                val json = JSONObject(config)
                configObj.a = json.getBoolean("logger_enabled")
                configObj.b = json.getBoolean("crashes_enabled")
                json.getJSONObject("latest_sdk_version")?.let { latestSdkVersion ->
                    val androidVersion = latestSdkVersion.getInt("android")
                    // Must be present as an int or the whole parse fails, though only the Android
                    // value is kept.
                    latestSdkVersion.getInt("ios")
                    configObj.c = A4.d_2(1).apply {
                        this.b = androidVersion
                    }
                }

                // "error" is optional, but when present it needs a string "message" and an int
                // "code". For
                // {"logger_enabled":true,"crashes_enabled":false,"latest_sdk_version":{"android":5,"ios":4}}
                // the result has a = true, b = false, c.b = 5 and d left unset.
                json.optJSONObject("error")?.let { error ->
                    error.getString("message")
                    val code = error.getInt("code")
                    configObj.d = A4.d_2(0).apply {
                        this.b = code
                    }
                }
                return configObj
            } catch (e: JSONException) {
                lk.d_2.s(e)
                return null
            }
        }

        /**
         * Throws IllegalStateException for any encoder that is not a JsonEncoder and returns
         * nothing otherwise.
         */
        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            (encoder as? JsonEncoder) ?: throw IllegalStateException(
                "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${encoder::class}"
            )
        }

        /**
         * Returns the same decoder cast to JsonDecoder, or throws IllegalStateException for any
         * other format.
         */
        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
            return (decoder as? JsonDecoder) ?: throw IllegalStateException(
                "This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${decoder::class}"
            )
        }

        /**
         * Equal bounds are allowed and return that bound; only minimum > maximum throws.
         * clampDouble(15.0, 0.0, 10.0) gives 10.0, and a NaN value fails both comparisons and is
         * returned unchanged.
         */
        @JvmStatic
        fun clampDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
            if (minimumValue > maximumValue)
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (value < minimumValue) return minimumValue
            return if (value > maximumValue) maximumValue else value
        }

        /**
         * Same rules as clampDouble for Float, with NaN likewise returned unchanged.
         */
        @JvmStatic
        fun clampFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue)
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (value < minimumValue) return minimumValue
            return if (value > maximumValue) maximumValue else value
        }

        /**
         * Same rules for Int: clampInt(-4, 0, 10) gives 0.
         */
        @JvmStatic
        fun clampInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue)
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (value < minimumValue) return minimumValue
            return if (value > maximumValue) maximumValue else value
        }

        /**
         * Same rules for Long.
         */
        @JvmStatic
        fun clampLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue)
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (value < minimumValue) return minimumValue
            return if (value > maximumValue) maximumValue else value
        }

        /**
         * range.a and range.b act as the inclusive lower and upper bounds; an empty range throws
         * before any comparison.
         */
        @JvmStatic
        fun clampLongToRange(value: Long, range: Qg.j): Long {
            if (range.isEmpty())
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            if (value < range.a) return range.a
            return if (value > range.b) range.b else value
        }

        /**
         * The lower bound is checked first, so a value that Qg.d_2.d places below start returns
         * start before the end is checked.
         */
        @JvmStatic
        fun clampToFloatRange(value: Comparable<*>, range: Qg.d_2): Comparable<*> {
            val end = range.b
            val start = range.a
            if (range.c())
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            if (Qg.d_2.d(value, start) && !Qg.d_2.d(start, value)) return start
            return if (Qg.d_2.d(end, value) && !Qg.d_2.d(value, end)) end else value
        }

        /**
         * A null bound leaves that side unbounded, and the order check runs only when both bounds
         * are given. clampInteger(-3, 0, null) gives 0, clampInteger(50, null, 10) gives 10, and
         * with both bounds null the value is returned as it is.
         */
        @JvmStatic
        fun clampInteger(value: Int, minimumValue: Int?, maximumValue: Int?): Comparable<Int> {
            if (minimumValue != null && maximumValue != null) {
                if (minimumValue > maximumValue)
                    throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
                if (value < minimumValue) return minimumValue
                if (value > maximumValue) return maximumValue
            } else {
                if (minimumValue != null && value < minimumValue) return minimumValue
                if (maximumValue != null && value > maximumValue) return maximumValue
            }
            return value
        }

        @JvmStatic
        fun libraryVersionComponent(sdkName: String, version: String): Q6.c_2 {
            // The G7.a_2 value is created once here and handed to A.i_2, whose result is stored in
            // builder.f.
            val libraryVersion = G7.a_2(sdkName, version)
            val builder = Q6.c_2.a(G7.a_2::class.java)
            builder.b = 1
            builder.f = A.i_2(9, libraryVersion)
            return builder.b()
        }

        @JvmStatic
        fun createFontFamilyResolver(context: Context): J1.j {
            val fontLoader = H2.o_2(context, 1)
            // API level 31 and above take the adjustment from J1.u_2.a.a(context); lower levels
            // pass 0.
            val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) J1.u_2.a.a(context) else 0
            val interceptor = J1.a_2(fontWeightAdjustment)
            return J1.j(fontLoader, interceptor)
        }

        /**
         * Horizontal pagers use the x component of upDownDifference and all others the y
         * component.
         */
        @JvmStatic
        fun getScrollOffset(state: androidx.compose.foundation.pager.PagerState): Float =
            if (state.layoutInfo.orientation == Orientation.Horizontal) state.upDownDifference.x
            else state.upDownDifference.y

        /**
         * Unlike libraryVersionComponent, this adds a Context entry through Q6.l_2 and stores the
         * sdk name with the extractor instead of a fixed version.
         */
        @JvmStatic
        fun contextLibraryVersionComponent(sdkName: String, extractor: A.h_2): Q6.c_2 {
            val builder = Q6.c_2.a(G7.a_2::class.java)
            builder.b = 1
            builder.a(Q6.l_2(1, 0, Context::class.java))
            builder.f = C.f_2(5, sdkName, extractor)
            return builder.b()
        }

        @JvmStatic
        fun parseGeofence(json: JSONObject?): gg.p_2? {
            // A null object gives null; any non-null object gives a geofence, even when all its
            // fields are missing.
            if (json == null) return null
            // optString gives "" for a missing key, so an absent id or description becomes an
            // empty string.
            val id = json.optString("_id") ?: ""
            val description = json.optString("description") ?: ""
            json.optString("tag")
            json.optString("externalId")
            val metadata: JSONObject? = json.optJSONObject("metadata")
            // Element 1 of the coordinate array is passed before element 0: [103.8, 1.35] gives
            // gg.i_2(1.35, 103.8). A missing centre becomes (0.0, 0.0).
            val center = json.optJSONObject("geometryCenter")?.optJSONArray("coordinates")?.let { array ->
                gg.i_2(array.optDouble(1), array.optDouble(0))
            } ?: gg.i_2(0.0, 0.0)
            // optDouble returns NaN when "geometryRadius" is missing.
            val radius: Double = json.optDouble("geometryRadius")
            // "circle" uses the centre and radius; "polygon" and "isochrone" use the first ring of
            // geometry.coordinates; any other type, or a polygon without a ring, gives null.
            val geometry: X6.a0_2? = when (json.optString("type")) {
                "circle" -> gg.g(center, radius)
                "polygon", "isochrone" -> {
                    // Each point in the ring is swapped in the same way as the centre, and a
                    // missing point becomes (0.0, 0.0).
                    json.optJSONObject("geometry")?.optJSONArray("coordinates")?.optJSONArray(0)?.let { ring ->
                        val coordinates = Array(ring.length()) { i ->
                            ring.optJSONArray(i)?.let { coordinate ->
                                gg.i_2(coordinate.optDouble(1), coordinate.optDouble(0))
                            } ?: gg.i_2(0.0, 0.0)
                        }
                        gg.t_2(coordinates, center, radius)
                    }
                }
                else -> null
            }
            // A null geometry is replaced by a gg.g at (0.0, 0.0) with radius 0, so the returned
            // object always has a geometry.
            return gg.p_2(id, description, metadata, geometry ?: gg.g(gg.i_2(0.0, 0.0), 0.0))
        }
    }
}
