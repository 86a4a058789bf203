package app.util2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import assignment.AssignmentDataLoader
import app.teltalor.assignment.AssignmentFormContent
import app.teltalor.assignment.EdgePosition
import beacon.Beacon
import location.BeaconType
import breakdialog.BreakDurationContent
import breaktime.BreakTimeViewModel
import buttons.ButtonFooter
import calendar.CalendarHeader
import calendarnav.CalendarAction
import checks.ElementChecks
import clickactions.FooterClickAction
import com.google.common.base.Function
import com.google.common.base.Preconditions
import com.google.common.collect.Lists
import com.google.common.collect.Ordering
import com.google.common.collect.SortedLists
import com.google.common.util.concurrent.A_2
import com.google.crypto.tink.Registry
import com.google.crypto.tink.proto.EcPointFormat
import com.google.crypto.tink.proto.EciesAeadHkdfParams
import com.google.crypto.tink.proto.EllipticCurveType
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.subtle.EllipticCurves
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.teltalor.domain.model.NewAssignment
import compat.DialogHost
import constraint.AnchorConnection
import constraint.AnchorableLine
import constraint.ConstraintAnchor
import controls.ActionButton
import datehandlers.AssignmentDateSelected
import datehandlers.DateFieldHandler
import datepicker.showDateTimeSelector
import dates.DateHelpers
import di.KoinHolder
import dialogs.DialogConfig
import effects.ContextBoundEffect
import emoji.FontMetadataTable
import fileviewer.FileViewerLoader
import app.attachment2.AttachmentViewModel as FileViewerViewModel
import fileviewercontent.FileViewerContent
import infosection.InfoAction
import infosection.InfoBackAction
import infosection.InfoContent
import infosection.InfoLoader
import infosection.InfoViewModel
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.charset
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.charsets.decode
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.readShort
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.core.writeFully
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.realm.kotlin.internal.interop.LongPointerWrapper
import java.io.IOException
import java.net.HttpURLConnection.HTTP_BAD_METHOD
import java.net.HttpURLConnection.HTTP_GONE
import java.net.HttpURLConnection.HTTP_MOVED_PERM
import java.net.HttpURLConnection.HTTP_MOVED_TEMP
import java.net.HttpURLConnection.HTTP_MULT_CHOICE
import java.net.HttpURLConnection.HTTP_NOT_AUTHORITATIVE
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_REQ_TOO_LONG
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.time.LocalDate
import java.util.Locale
import java.util.RandomAccess
import java.util.regex.Pattern
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import layoutscope.fillRemaining
import location.DesiredAccuracy
import location.Geofence
import location.GeofenceRequest
import location.LocationCallback
import location.LocationSource
import modifiers.responsiveModifier
import mystaff.MyStaffViewModel
import navhost.AppNavigator
import numbers.WideDecimal
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException
import platform.AndroidContext
import platform.PreferencesSettings
import prefs.SharedPrefs
import realmcore.RealmReference
import realmobjects.RealmObjectAccessor
import scaffold.ScreenHostState
import screens.addDestination
import shifts.ShiftOptions
import textformat.ElementTransform
import app.ui.theme.AppColors
import toolbar.ToolbarActions
import typecapture.CapturingSubstitution
import app.types.Weekday
import workday.CalendarStepAction
import app.staff.ui.MonthGridContent
import workday.WorkDayCalendarState
import workday.WorkDayLegend
import workday.WorkDaySingletons

abstract class CommonHelpers {

    companion object {

        /**
         * This is the number of decimal digits per chunk, not a bit count. 10^9 is the largest
         * power of ten below 2^32.
         */
        private const val WIDE_DECIMAL_BITS = 9

        private const val TABLE_ENTRY_TAG_FIELD_WIDTH = 4
        private const val TABLE_ENTRY_FIELD_WIDTH = 4
        private const val TABLE_ENTRY_VALUE_SKIP_LENGTH = 6
        private const val MAX_TABLE_COUNT = 100
        private const val META_TABLE_NAME = 1835365473
        private const val EMOJI_METADATA_TAG = 1164798569
        private const val EMOJI_METADATA_TAG_LOWERCASE = 1701669481

        @JvmStatic
        fun resolveSettings(response: HttpResponse): HttpRequest = response.call.request

        @JvmStatic
        fun containsAnnotation(annotations: Annotations, fqName: FqName): Boolean {
            return annotations.findAnnotation(fqName) != null
        }

        @JvmStatic
        fun isResponseCacheable(response: Response, request: Request): Boolean {
            fun finalCheck(): Boolean {
                return !response.cacheControl.noStore && !request.cacheControl.noStore
            }

            when (response.code) {
                HTTP_OK, // 200
                HTTP_NOT_AUTHORITATIVE, // 203
                HTTP_NO_CONTENT, // 204
                HTTP_MULT_CHOICE, // 300
                HTTP_MOVED_PERM, // 301
                HTTP_NOT_FOUND, // 404
                HTTP_BAD_METHOD, // 405
                HTTP_GONE, // 410
                HTTP_REQ_TOO_LONG, // 414
                HTTP_NOT_IMPLEMENTED, // 501
                308,
                -> {
                    return finalCheck()
                }
                HTTP_MOVED_TEMP, // 302
                307,
                -> {
                    // Temporary redirects are only cacheable with explicit freshness information.
                    if (response.headers["Expires"] == null &&
                        response.cacheControl.maxAgeSeconds == -1 &&
                        !response.cacheControl.isPublic &&
                        !response.cacheControl.isPrivate
                    ) {
                        return false
                    }
                    return finalCheck()
                }
            }

            return false
        }

        @JvmStatic
        fun isPunctuation(chr: Int): Boolean {
            // Character.getType returns an Int, while the category constants are bytes, so the
            // type is narrowed before matching. Symbol categories such as currency or math signs
            // return false.
            return when (Character.getType(chr).toByte()) {
                Character.INITIAL_QUOTE_PUNCTUATION,
                Character.END_PUNCTUATION,
                Character.OTHER_PUNCTUATION,
                Character.CONNECTOR_PUNCTUATION,
                Character.DASH_PUNCTUATION,
                Character.FINAL_QUOTE_PUNCTUATION,
                Character.START_PUNCTUATION,
                -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Links [anchorable] to [anchor]; bit 2 of [mask] selects the default margin of 0.
         */
        @JvmStatic
        fun addAnchor(anchorable: AnchorableLine, anchor: ConstraintAnchor, margin: Float, mask: Int) {
            // The gone margin is always 0, whatever the mask.
            val actualMargin = if ((mask and 2) != 0) 0f else margin
            val goneMargin = 0f
            anchorable.tasks.add(AnchorConnection(anchorable, anchor, actualMargin, goneMargin, 1))
        }

        @JvmStatic
        @Throws(NumberFormatException::class)
        fun parseDecimalString(text: String): WideDecimal {
            // An empty string throws IllegalArgumentException, not NumberFormatException.
            require(text.isNotEmpty())
            var remaining = text
            var result = WideDecimal.ZERO
            // Leading zeros are stripped so the chunk split counts only significant digits. "0"
            // and "000" both return ZERO.
            if (text[0] == '0') {
                if (text.length == 1) {
                    return result
                }
                remaining = Pattern.compile("^0+").matcher(text).replaceFirst("")
                if (remaining.isEmpty()) {
                    return result
                }
            }
            while (remaining.isNotEmpty()) {
                // The string is consumed in chunks of at most nine digits. The first chunk takes
                // the leftover length so that every later chunk is exactly nine digits. For
                // example, "12345678901" (11 digits) is read as "12", then "345678901", giving 12
                // * 10^9 + 345678901.
                val remainder = remaining.length % WIDE_DECIMAL_BITS
                val start = if (remainder == 0) {
                    WIDE_DECIMAL_BITS
                } else {
                    remainder
                }
                val nextPart = remaining.substring(0, start)
                // Nine digits are at most 999,999,999, which always fits a UInt. A chunk that
                // toUInt cannot parse throws NumberFormatException.
                val partValue = nextPart.toUInt()

                // 128-bit multiplication of the current value by 10^9, then addition of the next part.
                val multiplier = 1000000000L and 0xffffffffL
                val low = result.low
                val high = result.high
                val lowProduct = (low and 0xffffffffL) * multiplier
                val middleProduct = (low ushr 32) * multiplier + (lowProduct ushr 32)
                val highProduct = (high and 0xffffffffL) * multiplier + (middleProduct ushr 32)
                val productLow = (middleProduct shl 32) + (lowProduct and 0xffffffffL)
                var productHigh = (((high ushr 32) * multiplier + (highProduct ushr 32)) shl 32) +
                    (highProduct and 0xffffffffL)
                val sumLow = partValue.toLong() + productLow
                // If the unsigned low word is smaller after adding the chunk, the addition
                // wrapped, so one is carried into the high word.
                if (java.lang.Long.compareUnsigned(sumLow, productLow) < 0) {
                    productHigh += 1L
                }
                val next = WideDecimal(productHigh, sumLow)
                // A value that compares below the previous one means the 128-bit product wrapped.
                // require then throws IllegalArgumentException instead of returning a truncated
                // number.
                require(next >= result)
                remaining = remaining.substring(start)
                result = next
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFontMetadata(buffer: MappedByteBuffer): FontMetadataTable {
            // The duplicate has its own position, limit and byte order, so the caller's buffer is
            // left untouched. The content is shared, and the returned table keeps reading from it.
            val roBuffer = buffer.duplicate()
            roBuffer.order(ByteOrder.BIG_ENDIAN)

            roBuffer.position(roBuffer.position() + TABLE_ENTRY_TAG_FIELD_WIDTH)
            // The table count is an unsigned 16-bit value, masked so counts above 32767 do not
            // turn negative.
            val tableCount: Int = roBuffer.getShort().toInt() and 0xFFFF

            // More than 100 tables is treated as unreadable input rather than scanned.
            if (tableCount > MAX_TABLE_COUNT) {
                throw IOException("Cannot read metadata.")
            }
            roBuffer.position(roBuffer.position() + TABLE_ENTRY_VALUE_SKIP_LENGTH)
            var metaOffset = -1L
            for (i in 0 until tableCount) {
                // Each directory record is 16 bytes: a tag, 4 skipped bytes, the offset, and 4
                // more skipped bytes. The offset is unsigned 32-bit.
                val tag: Int = roBuffer.getInt()
                roBuffer.position(roBuffer.position() + TABLE_ENTRY_FIELD_WIDTH)
                val offset: Long = roBuffer.getInt().toLong() and 0xFFFFFFFFL
                roBuffer.position(roBuffer.position() + TABLE_ENTRY_FIELD_WIDTH)
                // The scan stops at the first matching tag. If no record matches, metaOffset stays
                // -1 and the method throws below.
                if (META_TABLE_NAME == tag) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // The net effect is that the position becomes metaOffset, so directory offsets are
                // taken as absolute positions in the buffer.
                val skip = metaOffset - roBuffer.position()
                roBuffer.position(roBuffer.position() + skip.toInt())

                // This skips 12 header bytes of the found table to reach its unsigned 32-bit map
                // count.
                roBuffer.position(roBuffer.position() + 12)
                val mapCount: Long = roBuffer.getInt().toLong() and 0xFFFFFFFFL
                // Each map record is 12 bytes: a tag, a data offset relative to the table start,
                // and a length that is read and ignored.
                for (i in 0 until mapCount) {
                    val tag: Int = roBuffer.getInt()
                    val dataOffset: Long = roBuffer.getInt().toLong() and 0xFFFFFFFFL
                    // dataLength
                    roBuffer.getInt()
                    if (EMOJI_METADATA_TAG == tag || EMOJI_METADATA_TAG_LOWERCASE == tag) {
                        roBuffer.position((dataOffset + metaOffset).toInt())
                        val newTable = FontMetadataTable()
                        // Everything from here on is little-endian. The first int at the data
                        // start is the root offset, the int at the root position gives the vtable
                        // start by subtraction, and the short at that start is the vtable size.
                        roBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val rootOffset = roBuffer.getInt(roBuffer.position())
                        val tablePosition = roBuffer.position() + rootOffset
                        // The table keeps this buffer in little-endian order, positioned at the
                        // data start.
                        newTable.bb = roBuffer
                        newTable.bbPos = tablePosition
                        newTable.vtableStart = tablePosition - roBuffer.getInt(tablePosition)
                        newTable.vtableSize = roBuffer.getShort(newTable.vtableStart).toInt()
                        return newTable
                    }
                }
            }
            // This is reached when there is no table with the expected tag or no map entry with
            // either accepted tag.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun toCloseReason(frame: Frame): CloseReason? {
            val data = frame.data
            // A close frame with fewer than two bytes carries no status code, so null is returned.
            if (data.size < 2) {
                return null
            }
            val packet = buildPacket { writeFully(data) }
            // The first two bytes are the big-endian close code. The rest is read as UTF-8 text,
            // which may be empty.
            val code = packet.readShort()
            val message = packet.readText()
            return CloseReason(code = code, message = message)
        }

        @JvmStatic
        fun createRealmAccessor(
            mediator: A_2,
            realm: RealmReference,
            objectRef: LongPointerWrapper?,
            updatePolicy: Boolean,
            cache: Boolean,
        ): RealmObjectAccessor =
            RealmObjectAccessor(mediator, realm, objectRef, updatePolicy, cache)

        @Composable
        @JvmStatic
        fun rememberImageLoader(
            vararg navigators: Navigator<*>,
        ): NavHostController {
            val context = LocalContext.current
            // The navigators are remember keys, so a different set recreates the controller. On
            // restore, a fresh controller with the default navigators receives the saved Bundle.
            val controller = rememberSaveable(
                *navigators,
                saver = Saver<NavHostController, android.os.Bundle>(
                    save = { it.saveState() },
                    restore = { createImageLoader(context).apply { restoreState(it) } },
                ),
            ) {
                createImageLoader(context)
            }
            // The extra navigators are added on every composition, so restored controllers get
            // them too.
            for (navigator in navigators) {
                controller.navigatorProvider.addNavigator(navigator)
            }
            return controller
        }

        /**
         * Rounds a [Double] value to the nearest integer, with halfway values rounded up.
         *
         * @throws IllegalArgumentException if the value is NaN.
         */
        @JvmStatic
        fun Double.roundToInt(): Int {
            require(!isNaN()) { "Cannot round NaN value." }
            return when {
                // Math.round on a Double returns a Long. Values outside the Int range are clamped
                // first, because toInt would otherwise truncate: 3e9 gives Int.MAX_VALUE, not a
                // wrapped negative. Halfway values round up, so -2.5 gives -2.
                this > Int.MAX_VALUE -> Int.MAX_VALUE
                this < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> Math.round(this).toInt()
            }
        }

        /**
         * Rounds a [Float] value to the nearest integer, with halfway values rounded up.
         *
         * @throws IllegalArgumentException if the value is NaN.
         */
        @JvmStatic
        fun Float.roundToInt(): Int {
            require(!isNaN()) { "Cannot round NaN value." }
            // Math.round on a Float already returns an Int and saturates at the Int bounds.
            return Math.round(this)
        }

        /**
         * Rounds a [Double] value to the nearest integer, with halfway values rounded up.
         *
         * @throws IllegalArgumentException if the value is NaN.
         */
        @JvmStatic
        fun Double.roundToLong(): Long {
            require(!isNaN()) { "Cannot round NaN value." }
            // Math.round saturates at the Long bounds. Infinities give Long.MAX_VALUE or
            // Long.MIN_VALUE.
            return Math.round(this)
        }

        /**
         * Starts the global [KoinApplication], failing if one has already been started.
         *
         * @see stopKoinApplication
         */
        @JvmStatic
        fun startKoinApplication(appDeclaration: (KoinApplication) -> Unit) {
            // The lock serializes start and stop, so two callers cannot both publish an
            // application.
            synchronized(KoinHolder.lock) {
                val koinApplication = KoinApplication()
                if (KoinHolder.app != null) {
                    throw KoinAppAlreadyStartedException("A Koin Application has already been started")
                }
                // The Koin instance is published before appDeclaration runs. Eager instances are
                // created only after all declarations have been applied.
                KoinHolder.app = koinApplication.koin
                appDeclaration(koinApplication)
                koinApplication.createEagerInstances()
            }
        }

        /**
         * Stops the global Koin application.
         *
         * @see startKoinApplication
         */
        @JvmStatic
        fun stopKoinApplication() {
            synchronized(KoinHolder.lock) {
                // Calling this with nothing started does nothing, and a new start is allowed
                // afterwards.
                KoinHolder.app?.close()
                KoinHolder.app = null
            }
        }

        /**
         * Get a string array resource
         */
        @Composable
        @JvmStatic
        fun getStringArrayResource(id: Int): Array<String> {
            val resources = LocalContext.current.resources
            return resources.getStringArray(id)
        }

        /**
         * Get and format a string resource
         */
        @Composable
        @JvmStatic
        fun getFormattedStringResource(id: Int, vararg args: Any?): String {
            val context = LocalContext.current
            return context.resources.getString(id, *args)
        }

        /**
         * Get a string resource
         */
        @Composable
        @JvmStatic
        fun getStringResource(id: Int): String {
            val context = LocalContext.current
            return context.resources.getString(id)
        }

        /**
         * Converts the specified [EllipticCurveType] to an [EllipticCurves.CurveType].
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toNistCurve(ellipticCurveType: EllipticCurveType): EllipticCurves.CurveType {
            // Any other curve type throws GeneralSecurityException.
            when (ellipticCurveType) {
                EllipticCurveType.NIST_P256 -> return EllipticCurves.CurveType.NIST_P256
                EllipticCurveType.NIST_P384 -> return EllipticCurves.CurveType.NIST_P384
                EllipticCurveType.NIST_P521 -> return EllipticCurves.CurveType.NIST_P521
                else -> throw GeneralSecurityException("unknown curve type: $ellipticCurveType")
            }
        }

        /**
         * Validates the given `hashType` for use in HMAC.
         *
         * @throws NoSuchAlgorithmException if the given hash is not supported for HMAC
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun validateHmacHash(hashType: HashType) {
            when (hashType) {
                // Only SHA1, SHA256 and SHA512 pass. Any other value throws.
                HashType.SHA1, HashType.SHA256, HashType.SHA512 -> {}
                else -> throw NoSuchAlgorithmException("hash unsupported for HMAC: $hashType")
            }
        }

        /**
         * Validates the specified [EcPointFormat].
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun validateEcPointFormat(format: EcPointFormat) {
            // Only the three listed formats pass. Anything else throws GeneralSecurityException.
            when (format) {
                EcPointFormat.UNCOMPRESSED,
                EcPointFormat.DO_NOT_USE_CRUNCHY_UNCOMPRESSED,
                EcPointFormat.COMPRESSED,
                -> EllipticCurves.PointFormatType.UNCOMPRESSED
                else ->
                    throw GeneralSecurityException("unknown point format: $format")
            }
        }

        @Composable
        @JvmStatic
        fun showAssignmentDialog(
            context: Context?,
            shiftList: List<*>?,
            shiftNames: List<*>?,
            positionList: List<*>?,
            currentManagerId: String,
            saveShift: Boolean,
            showBatchAssignmentDialog: Boolean,
            fileUri: String?,
            isPermissionGranted: Boolean,
            newAssignmentData: NewAssignment,
            startDateTimePlaceholder: ShiftOptions?,
            endDateTimePlaceholder: MyStaffViewModel?,
            assignButtonPlaceholder: DateFieldHandler?,
            onCancel: () -> Unit,
            toggleErrorDialog: (Boolean) -> Unit,
        ) {
            val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
            val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()

            val rowModifier = Modifier
                .padding(start = 15.dp, top = 10.dp, end = 15.dp)
                .height(55.dp)
                .fillMaxWidth()

            val showDatePickerDialog = remember {
                mutableStateOf(false)
            }
            val currentEdgePosition = remember {
                mutableStateOf(EdgePosition.START)
            }
            val currentAssignmentData = remember {
                mutableStateOf<NewAssignment?>(newAssignmentData.copy())
            }
            val positionCallback: (NewAssignment) -> Unit = remember {
                { currentAssignmentData.value = it }
            }
            val currentMultiApproverLevel = remember {
                mutableStateOf(1)
            }
            // A missing key, a null value or a non-String value all fall back to an empty title.
            val assignmentTitle = try {
                currentAssignmentData.value!!.template["jobOrderName"] as String
            } catch (e: Exception) {
                ""
            }
            // The cast is unchecked. A non-map value falls back to an empty map, but a map with
            // other key or value types is accepted.
            val multiLevelApprovers = try {
                currentAssignmentData.value!!.template["multiLevelApprovers"] as MutableMap<String, Any>
            } catch (e: Exception) {
                LinkedHashMap<String, Any>()
            }

            // A constant key runs the loader once per entry into composition.
            LaunchedEffect(
                true,
                AssignmentDataLoader(
                    isPermissionGranted,
                    endDateTimePlaceholder,
                    newAssignmentData,
                    shiftList,
                    shiftNames,
                    currentAssignmentData,
                    null,
                ),
            )
            // The dismiss callback does nothing. Closing goes through onCancel inside the content.
            val dismissRequest: () -> Unit = remember { {} }
            DialogHost(dismissRequest, DialogConfig(3)) {
                AssignmentFormContent(
                    screenWidth, screenHeight, onCancel, currentAssignmentData, isPermissionGranted, shiftList,
                    rowModifier, assignmentTitle, saveShift, shiftNames, showBatchAssignmentDialog, positionList,
                    positionCallback, startDateTimePlaceholder, endDateTimePlaceholder, currentEdgePosition,
                    showDatePickerDialog, multiLevelApprovers, currentManagerId, currentMultiApproverLevel, fileUri,
                    toggleErrorDialog, context, newAssignmentData, assignButtonPlaceholder,
                )
            }
            if (showDatePickerDialog.value) {
                val edgeDateText = if (currentEdgePosition.value == EdgePosition.START) {
                    // This runs on every recomposition while the picker shows. A missing date
                    // throws.
                    currentAssignmentData.value!!.template["startDate"] as String
                } else {
                    currentAssignmentData.value!!.template["endDate"] as String
                }
                // Stored dates use the dd/MM/yyyy pattern.
                val edgeDate = DateHelpers.parse(edgeDateText, "dd/MM/yyyy")
                // The callback is built once. It captures the state holders, whose identity stays
                // the same across recompositions.
                val dateCallback = remember {
                    AssignmentDateSelected(positionCallback, currentEdgePosition, currentAssignmentData, showDatePickerDialog)
                }
                val closeCallback: () -> Unit = remember {
                    { showDatePickerDialog.value = false }
                }
                showDateTimeSelector(
                    initialDate = edgeDate,
                    onDateSelected = dateCallback,
                    onDismiss = closeCallback,
                )
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun validateEciesParams(params: EciesAeadHkdfParams) {
            // Validate the Elliptic curve
            EllipticCurves.getCurveSpec(toNistCurve(params.kemParams.curveType))

            // Validate HKDF hash types
            validateHmacHash(params.kemParams.hkdfHashType)

            // Validate point format
            if (params.ecPointFormat == EcPointFormat.UNKNOWN_FORMAT) {
                throw GeneralSecurityException("unknown EC point format")
            }

            // Validate DEM parameters
            Registry.newKeyData(params.demParams.aeadDem)
        }

        /**
         * Replaces the arguments of an indexed substitution with captured type projections where needed;
         * any other substitution is wrapped instead.
         */
        @JvmStatic
        fun substituteTypeArguments(substitution: TypeSubstitution): TypeSubstitution {
            if (substitution is IndexedParametersSubstitution) {
                val parameters = substitution.parameters
                // Arguments are paired with parameters by position. zip stops at the shorter list.
                val captureTypeArguments = substitution.arguments.zip(parameters)
                    .map { captureTypeArgument(it.first, it.second) }
                    .toTypedArray()
                return IndexedParametersSubstitution(parameters, captureTypeArguments, true)
            }
            return CapturingSubstitution(substitution, 0)
        }

        @Composable
        @JvmStatic
        fun showBreakDurationDialog(
            context: Context?,
            selectedBreakFrom: Int,
            selectedBreakTiil: Int,
            previousTime: String?,
            breakDurationOptions: List<*>,
            unitTill: ArrayList<*>?,
            timeList: BreakTimeViewModel?,
            onNegativeButtonClick: () -> Unit,
            showError: (String) -> Unit,
        ) {
            val showTillDropdown: () -> Unit = remember { {} }
            val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

            // These are remembered without keys, so parameter changes after the first composition
            // are ignored.
            val selectedFrom = remember { mutableStateOf(selectedBreakFrom) }
            val selectedTill = remember { mutableStateOf(selectedBreakTiil) }
            val lastSelectedBreakTime = remember { mutableStateOf(previousTime) }

            DialogHost(showTillDropdown, DialogConfig(3)) {
                BreakDurationContent(
                    screenWidth, onNegativeButtonClick, breakDurationOptions, selectedFrom, selectedTill,
                    unitTill, lastSelectedBreakTime, timeList, showError, context,
                )
            }
        }

        /**
         * Creates a channel for [capacity] and [onBufferOverflow]; bits 1 and 2 of [mask] select the
         * defaults (rendezvous capacity, suspending overflow).
         */
        @JvmStatic
        fun createChannel(capacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): BufferedChannel<Any?> {
            // With mask 0, createChannel(0, 0, DROP_LATEST) skips the suspend branch and returns
            // ConflatedBufferedChannel(1, DROP_LATEST). A rendezvous channel cannot drop, so a
            // non-suspending overflow gets capacity 1.
            val actualCapacity = if ((mask and 1) != 0) Channel.RENDEZVOUS else capacity
            val overflow = if ((mask and 2) != 0) BufferOverflow.SUSPEND else onBufferOverflow
            return when (actualCapacity) {
                // Buffered with suspension uses the library default capacity. Any other overflow
                // policy yields a single-slot conflated channel.
                Channel.BUFFERED ->
                    if (overflow == BufferOverflow.SUSPEND)
                        BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
                    else
                        ConflatedBufferedChannel(1, overflow!!)
                Channel.CONFLATED -> {
                    // Conflated capacity only accepts the default SUSPEND policy. Anything else
                    // throws IllegalArgumentException, and the channel always drops the oldest
                    // element.
                    require(overflow == BufferOverflow.SUSPEND) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
                }
                Channel.RENDEZVOUS ->
                    if (overflow == BufferOverflow.SUSPEND)
                        BufferedChannel(Channel.RENDEZVOUS)
                    else
                        ConflatedBufferedChannel(1, overflow!!)
                // Unlimited capacity never overflows, so the overflow policy is ignored.
                Channel.UNLIMITED ->
                    BufferedChannel(Channel.UNLIMITED)
                else ->
                    if (overflow == BufferOverflow.SUSPEND)
                        // A null overflow that is not SUSPEND reaches !! and throws
                        // NullPointerException.
                        BufferedChannel(actualCapacity)
                    else
                        ConflatedBufferedChannel(actualCapacity, overflow!!)
            }
        }

        @Composable
        @JvmStatic
        fun showInfoSection(
            hostState: ScreenHostState,
            navigator: AppNavigator?,
            viewModel: InfoViewModel?,
        ) {
            val listState = rememberLazyListState()
            val searchText = remember { mutableStateOf("") }
            // A constant key launches the loader once per entry into composition.
            LaunchedEffect(true, InfoLoader(viewModel, null))

            addDestination(
                hostState = hostState,
                screenTitle = getStringResource(2131951836),
                showBackButton = true,
                onActionClick = InfoAction(1, navigator, viewModel),
                onBackStackChangedCallback = InfoBackAction(viewModel, 0),
                showTopBar = true,
                actions = { ToolbarActions(viewModel, listState) },
                content = { InfoContent(navigator, viewModel, searchText) },
            )
        }

        @Composable
        @JvmStatic
        fun showActionFooter(
            modifier: Modifier,
            context: Context?,
            targetId: String?,
            name: String?,
            content: @Composable (Modifier) -> Unit,
        ) {
            Column(modifier.fillMaxSize()) {
                content(fillRemaining(this, Modifier))
                HorizontalDivider()
                Row(
                    Modifier
                        .background(AppColors.footerColor, RectangleShape)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    ButtonFooter(
                        text = String.format(
                            getStringResource(2131952961).uppercase(),
                            "",
                        ),
                        onClick = FooterClickAction(targetId, context, name, 21),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp),
                        backgroundColor = AppColors.footerColor,
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun showFileViewerScreen(
            context: Context?,
            sharedPrefs: SharedPrefs,
            fileViewerVM: FileViewerViewModel,
            onBackPressed: () -> Unit,
            onResetRole: () -> Unit,
            onsendForm: (Any?, Any?) -> Unit,
        ) = app.util2.showFileViewerScreen(context, sharedPrefs, fileViewerVM, onBackPressed, onResetRole, onsendForm)

        @Composable
        @JvmStatic
        fun showPagerIndicator(
            modifier: Modifier = Modifier,
            pagerState: PagerState,
            activeColor: Color,
            inactiveColor: Color,
        ) {
            Row(
                modifier = modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                val pageCount = pagerState.pageCount
                for (i in 0 until pageCount) {
                    // Each page gets one 8 dp dot inside 2 dp padding, and only the current page
                    // uses activeColor.
                    val color = if (pagerState.currentPage == i) activeColor else inactiveColor
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(color, RectangleShape)
                            .size(8.dp)
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun showWorkDayCalendar(
            isTabletOrDesktop: Boolean,
            workDayInfoData: UIState,
            animatedDateString: List<*>?,
            currentDate: LocalDate,
            showMonthYearPicker: Boolean,
            onSelectDate: (LocalDate) -> Unit,
            chevronCallback: WorkDayCalendarState?,
            onPrevWeek: CalendarAction?,
            onHeaderDateClick: () -> Unit,
            onNextWeek: CalendarAction,
            showLegend: Boolean,
        ) {
            // This throws IllegalStateException if startKoinApplication has not run or
            // stopKoinApplication has cleared the app.
            val koinApplication = KoinHolder.app ?: throw IllegalStateException("KoinApplication has not been started")
            val scope = koinApplication.scopeRegistry.rootScope

            // The keys are constants, so SharedPrefs is resolved from the root scope once per
            // composition entry.
            val sharedPrefs = remember(null, null) {
                scope.get<SharedPrefs>(SharedPrefs::class, null, null)
            }
            // Null data gives an empty list. Non-list data throws ClassCastException.
            val workingDays = workDayInfoData.data as List<*>? ?: emptyList<Any>()

            val workingDaysIsoDows = Weekday.getWeekdays(sharedPrefs.getWeekStartDay()).map { it.value }

            // The row count is written during composition (below) but read here first. Each height
            // therefore uses the previous composition's value, and a change triggers a
            // recomposition with the right height. It is saveable so a recreated screen starts
            // with the last count and not 0.
            val weeks = rememberSaveable { mutableIntStateOf(0) }
            val weekCount = weeks.intValue
            // The heights are 430 for 4 rows, 480 for 5 and 540 otherwise, plus 30 when the legend
            // shows. The initial 0 falls into the tallest case.
            val calendarHeight = if (weekCount == 4) {
                if (showLegend) 460 else 430
            } else if (weekCount == 5) {
                if (showLegend) 510 else 480
            } else {
                if (showLegend) 570 else 540
            }
            Column(modifier = Modifier.height(calendarHeight.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 12.dp, end = 15.dp, bottom = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CalendarHeader(
                        modifier = Modifier.weight(1f, true),
                        isTabletOrDesktop = isTabletOrDesktop,
                        currentDate = currentDate,
                        showArrows = true,
                        onPreviousClick = CalendarStepAction(chevronCallback, currentDate, showMonthYearPicker, onPrevWeek, 0),
                        onNextClick = CalendarStepAction(chevronCallback, currentDate, showMonthYearPicker, onPrevWeek, 1),
                        onHeaderDateClick = onHeaderDateClick,
                    )
                    Spacer(Modifier.size(10.dp))
                    ActionButton(
                        onClick = onNextWeek,
                        modifier = responsiveModifier(Modifier.weight(1f, true), isTabletOrDesktop, null),
                        enabled = !isTabletOrDesktop,
                        content = WorkDaySingletons.buttonContent,
                    )
                }
                val startsOnMonday = sharedPrefs.getWeekStartDay().equals("Monday", ignoreCase = true)
                // Offset is the number of blank cells before day 1. If the month starts on a
                // Wednesday (ISO value 3), a Monday-first week gives (3 - 1 + 7) % 7 = 2. A
                // Sunday-first week gives (3 - 7 + 7) % 7 = 3. The added 7 keeps the left operand
                // non-negative before the modulo.
                val offset = (currentDate.withDayOfMonth(1).dayOfWeek.value - (if (startsOnMonday) 1 else 7) + 7) % 7
                val fullWeeks = (currentDate.lengthOfMonth() + offset) / 7
                // This is the ceiling of (days + offset) / 7. A 31-day month with offset 2 needs
                // 33 cells, which is 4 full weeks plus 1, so 5 rows. A 28-day month with offset 0
                // needs exactly 4 rows.
                weeks.intValue = if ((currentDate.lengthOfMonth() + offset) % 7 != 0) fullWeeks + 1 else fullWeeks
                LazyVerticalGrid(
                    columns = GridCells.Fixed(7),
                    modifier = fillRemaining(
                        this,
                        Modifier
                            .padding(horizontal = 10.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),
                    ),
                    content = MonthGridContent(
                        workingDaysIsoDows,
                        currentDate,
                        offset,
                        isTabletOrDesktop,
                        animatedDateString,
                        workingDays,
                        showMonthYearPicker,
                        onSelectDate,
                        onPrevWeek,
                    ),
                )
                AnimatedVisibility(visible = showLegend) {
                    WorkDayLegend(isTabletOrDesktop)
                }
            }
        }

        @JvmStatic
        fun createImageLoader(context: Context): NavHostController {
            val controller = NavHostController(context)
            val navigatorProvider = controller.navigatorProvider
            // The graph navigator takes the provider so nested graphs can resolve their
            // destinations.
            navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
            controller.navigatorProvider.addNavigator(ComposeNavigator())
            controller.navigatorProvider.addNavigator(DialogNavigator())
            return controller
        }

        @JvmStatic
        fun <E, K : Comparable<*>> binarySearchIndex(
            list: List<E>,
            keySelector: Function<in E, K>,
            key: K,
            presentBehavior: SortedLists.KeyPresentBehavior,
            absentBehavior: SortedLists.KeyAbsentBehavior,
        ): Int {
            // A null key throws NullPointerException before any comparison.
            Preconditions.checkNotNull(key)
            return binarySearchWithOrdering(
                list,
                keySelector,
                key,
                Ordering.natural<K>(),
                presentBehavior,
                absentBehavior,
            )
        }

        @JvmStatic
        fun <E, K> binarySearchWithOrdering(
            list: List<E>,
            keySelector: Function<in E, K>,
            key: K,
            ordering: Ordering<in K>,
            presentBehavior: SortedLists.KeyPresentBehavior,
            absentBehavior: SortedLists.KeyAbsentBehavior,
        ): Int {
            // Lists.transform is a lazy view, so keySelector runs on every access to keys.
            var keys: List<K> = Lists.transform(list, keySelector)
            Preconditions.checkNotNull(ordering)
            Preconditions.checkNotNull(keys)
            Preconditions.checkNotNull(presentBehavior)
            Preconditions.checkNotNull(absentBehavior)

            // A view over a non-random-access list is copied once so that keys[mid] costs O(1).
            // The copy applies keySelector to every element. The list must be sorted by the same
            // ordering for the search to hold.
            if (keys !is RandomAccess) {
                keys = Lists.newArrayList(keys)
            }
            var lo = 0
            var hi = keys.size - 1
            while (lo <= hi) {
                // The unsigned shift halves the sum without the overflow that (lo + hi) / 2 could
                // hit on very large indices.
                val mid = (lo + hi) ushr 1
                val cmp = ordering.compare(key, keys[mid])
                if (cmp < 0) {
                    hi = mid - 1
                } else if (cmp > 0) {
                    lo = mid + 1
                } else {
                    // Equal keys may repeat, so the present behavior picks the index within [lo, hi].
                    return presentBehavior.resultIndex(
                        ordering,
                        key,
                        keys.subList(lo, hi + 1),
                        mid - lo,
                    ) + lo
                }
            }
            // lo is the insertion point. An empty list passes 0.
            return absentBehavior.resultIndex(lo)
        }

        @JvmStatic
        suspend fun readByteChannel(response: HttpResponse): ByteReadChannel {
            return response.call.bodyNullable(typeInfo<ByteReadChannel>()) as ByteReadChannel
        }

        @JvmStatic
        suspend fun readTextPacket(response: HttpResponse, fallbackCharset: Charset): String {
            val headers = response.headers

            val contentType =
                headers[HttpHeaders.ContentType]?.let { ContentType.parse(it) }
            val charset: Charset? = contentType?.charset()

            // The charset from the Content-Type header wins. The fallback is used when the header
            // or its charset parameter is absent.
            val charsetDecoder: CharsetDecoder = charset?.newDecoder() ?: fallbackCharset.newDecoder()

            val packet = response.call.bodyNullable(typeInfo<ByteReadPacket>()) as ByteReadPacket
            return charsetDecoder.decode(packet)
        }

        @JvmStatic
        fun closeJob(response: HttpResponse) {
            // This throws if the response context has no Job or its Job is not completable.
            // complete() lets the job finish once its children do.
            val job = response.coroutineContext[Job]!!
            (job as CompletableJob).complete()
        }

        @JvmStatic
        fun createFunctionDescriptor(
            functionClass: FunctionClassDescriptor,
            isSuspend: Boolean,
        ): FunctionInvokeDescriptor {
            val typeParameters = functionClass.declaredParameters
            val descriptor = FunctionInvokeDescriptor(
                functionClass,
                null,
                CallableMemberDescriptor.Kind.DECLARATION,
                isSuspend,
            )
            val receiverParameter = functionClass.thisAsReceiverParameter
            val classTypeParameters = ArrayList<TypeParameterDescriptor>()
            // Only the leading IN_VARIANCE type parameters become value parameters, and the scan
            // stops at the first one that is not. With parameters (P1 in, P2 in, R), the invoke
            // has two value parameters, p1 and p2, and returns R.
            for (typeParameter in typeParameters) {
                if (typeParameter.variance != Variance.IN_VARIANCE) {
                    break
                }
                classTypeParameters.add(typeParameter)
            }
            val typeParametersCopies = classTypeParameters.withIndex().map { indexedTypeParameter ->
                val index = indexedTypeParameter.index
                val original = indexedTypeParameter.value

                // "T" and "E" get descriptive parameter names; other names are lowercased.
                val typeName = original.name.asString()
                val name = Name.identifier(
                    when (typeName) {
                        "T" -> "instance"
                        "E" -> "receiver"
                        else -> typeName.lowercase(Locale.ROOT)
                    }
                )
                ValueParameterDescriptorImpl(
                    descriptor,
                    null,
                    index,
                    Annotations.EMPTY,
                    name,
                    original.defaultType,
                    false,
                    false,
                    false,
                    null,
                    SourceElement.NO_SOURCE,
                )
            }
            // The last type parameter is the return type. An empty list throws
            // NoSuchElementException.
            val returnType = typeParameters.last().defaultType
            descriptor.initialize(
                null,
                receiverParameter,
                emptyList(),
                emptyList(),
                typeParametersCopies,
                returnType,
                Modality.ABSTRACT,
                DescriptorVisibilities.PUBLIC,
            )
            // The names are generated, so the descriptor is marked as having synthesized parameter
            // names.
            descriptor.setHasSynthesizedParameterNames(true)
            return descriptor
        }

        @JvmStatic
        fun captureTypeArgument(
            typeProjection: TypeProjection,
            typeParameter: TypeParameterDescriptor?,
        ): TypeProjection {
            // A projection is returned unchanged when it has no matching parameter or is
            // invariant.
            if (typeParameter == null || typeProjection.projectionKind == Variance.INVARIANT) {
                return typeProjection
            }
            // A projection that repeats the parameter's own variance is redundant, so it is
            // replaced by an invariant projection of the same type. A star projection's type is
            // computed lazily without locking.
            if (typeParameter.variance == typeProjection.projectionKind) {
                if (typeProjection.isStarProjection) {
                    val lazyType = LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { typeProjection.type }
                    return TypeProjectionImpl(lazyType)
                }
                return TypeProjectionImpl(typeProjection.type)
            }
            // A projection whose variance conflicts with the parameter's is wrapped in a captured
            // type.
            val capturedType = CapturedType(
                typeProjection,
                CapturedTypeConstructorImpl(typeProjection),
                false,
                TypeAttributes.Empty,
            )
            return TypeProjectionImpl(capturedType)
        }

        @JvmStatic
        fun createSettingsSessionManager(): PreferencesSettings = try {
            val context = AndroidContext.applicationContext!!
            // The name matches the default preferences file of the application, and mode 0 is
            // private.
            val sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", 0)!!
            PreferencesSettings(sharedPreferences)
        } catch (e: Exception) {
            throw IllegalStateException("Failed to create default settings for SettingsSessionManager. You might have to provide a custom settings instance or a custom session manager. Learn more at https://github.com/supabase-community/supabase-kt/wiki/Session-Saving")
        }

        @JvmStatic
        fun buildSessionStorageKey(
            supabaseUrl: String,
        ): String = "sb-" + supabaseUrl.removeSuffix("/").replace('/', '-').replace('.', '-')

        @JvmStatic
        fun encodeNullableSerializable(encoder: Encoder, serializer: SerializationStrategy<Any?>, value: Any?) {
            // A nullable serializer encodes null itself. Otherwise null is written directly as a
            // null marker.
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer, value)
                return
            }
            if (value == null) {
                encoder.encodeNull()
                return
            }
            encoder.encodeSerializableValue(serializer, value)
        }

        /**
         * Joins [elements] with [separator]; bit 1 of [mask] selects ", " and bit 0x20 drops [transform].
         */
        @JvmStatic
        fun joinElements(
            elements: List<*>,
            separator: String?,
            transform: ElementTransform?,
            mask: Int,
        ): String {
            val actualSeparator = if ((mask and 1) != 0) ", " else separator
            val actualTransform = if ((mask and 0x20) != 0) null else transform
            val buffer = StringBuilder()
            buffer.append("")
            var count = 0
            for (index in 0 until elements.size) {
                val element = elements[index]
                // The separator goes before every element except the first, so an empty list gives
                // "".
                if (++count > 1) {
                    buffer.append(actualSeparator)
                }
                if (actualTransform != null) {
                    ElementChecks.rejectElement(element)
                    throw NullPointerException()
                }
                when {
                    // A null element is appended as "null". A Char is appended as the character,
                    // not its code.
                    element == null || element is CharSequence -> buffer.append(element as CharSequence?)
                    element is Char -> buffer.append(element)
                    else -> buffer.append(element.toString())
                }
            }
            buffer.append("")
            return buffer.toString()
        }

        @JvmStatic
        fun findAnnotation(annotations: Annotations, fqName: FqName): AnnotationDescriptor? {
            // This returns the first annotation with that name, or null when none matches.
            return annotations.firstOrNull { it.fqName == fqName }
        }

        @JvmStatic
        fun parseBeacon(beaconObject: JSONObject?): Beacon? {
            beaconObject ?: return null
            // Any type other than "eddystone", including a missing one, is read as an iBeacon.
            val type = if (beaconObject.optString("type") == "eddystone") BeaconType.EDDYSTONE
            else BeaconType.IBEACON
            val id = beaconObject.optString("_id") ?: ""
            beaconObject.optString("description")
            beaconObject.optString("tag")
            beaconObject.optString("externalId")
            // For Eddystone, uid and instance fill the uuid and major fields.
            val (uuid, major) = if (type == BeaconType.EDDYSTONE) {
                Pair(beaconObject.optString("uid") ?: "", beaconObject.optString("instance") ?: "")
            } else {
                if (type == BeaconType.IBEACON) {
                    Pair(beaconObject.optString("uuid") ?: "", beaconObject.optString("major") ?: "")
                } else {
                    Pair("", "")
                }
            }
            val minor = beaconObject.optString("minor") ?: ""
            val metadata = beaconObject.optJSONObject("metadata")
            // A missing rssi gives 0.
            val rssi = beaconObject.optInt("rssi")
            val location = beaconObject.optJSONObject("geometry")?.optJSONArray("coordinates")
            location?.optDouble(1)
            location?.optDouble(0)
            return Beacon(
                id,
                uuid,
                major,
                minor,
                metadata,
                rssi,
                type,
            )
        }
    }

    abstract fun getLocationFromGeofenceIntent(intent: Intent): Location?

    abstract fun getSourceFromGeofenceIntent(intent: Intent): LocationSource?

    abstract fun removeLocationUpdates(pendingIntent: PendingIntent)

    abstract fun removeGeofences(pendingIntent: PendingIntent)

    abstract fun requestLocationUpdates(
        accuracy: DesiredAccuracy,
        interval: Int,
        fastestInterval: Int,
        pendingIntent: PendingIntent,
    )

    abstract fun addGeofences(
        geofences: Array<Geofence>,
        request: GeofenceRequest,
        pendingIntent: PendingIntent,
        callback: Function1<Any?, Unit>,
    )

    abstract fun getLastLocation(callback: LocationCallback)

    abstract fun getLocationFromLocationIntent(intent: Intent): Location?
}
