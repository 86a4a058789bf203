@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, org.koin.core.annotation.KoinInternalApi::class)

package app.ui.support

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.LocalConfiguration
import app.compose.lambda.DefinitionLambda
import com.google.common.collect.l6_2
import com.lordazo.features.teltalor.domain.model.MyAssociate
import com.lordazo.features.staffleave.domain.model.LeaveEntitlement
import io.realm.kotlin.internal.interop.realm_value_t
import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.material.ScaffoldState
import z0.r3_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.navigation.NavController
import androidx.compose.material.icons.filled.KeyboardArrowDown
import io.ktor.utils.io.core.readFully as readFullyInto
import androidx.compose.foundation.layout.a

/**
 * Shared helpers: stream and JSON utilities, Realm value conversion and Compose screens used
 * across the app. Subclasses supply view lookup.
 */
abstract class AppHelpers : androidx.fragment.app.FragmentContainer() {

    abstract fun findView(id: Int): View?

    abstract fun hasView(): Boolean

    companion object {

        /** Cached result of [deleteIcon]. */
        @JvmField
        var cachedCloseIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Copies all the bytes from an input stream to an output stream without closing or flushing
         * either one.
         */
        @Throws(IOException::class)
        @JvmStatic
        fun copyStream(from: InputStream, to: OutputStream) {
            // For a non-empty buffer, InputStream.read blocks until at least one byte is
            // available. The loop therefore ends only on -1 (end of stream) or an exception.
            val buffer = ByteArray(8192)
            while (true) {
                val bytesRead = from.read(buffer)
                if (bytesRead == -1) break
                to.write(buffer, 0, bytesRead)
            }
        }

        /**
         * Builds a proxy implementing [annotationClass] whose members are answered from [values].
         */
        @JvmStatic
        fun createAnnotationInstance(annotationClass: Class<*>, values: Map<*, *>, methods: List<*>): Any {
            // The proxy is defined in the annotation's own class loader and implements only
            // annotationClass.
            return kotlin.reflect.jvm.internal.calls.createAnnotationInstance(
                annotationClass as Class<Any>, values as Map<String, Any>, methods as List<java.lang.reflect.Method>,
            )
        }

        @JvmStatic
        fun requireNavController(activity: android.app.Activity): NavController {
            // From API 28 the lookup goes through l2.b_2.a. Earlier releases check for a missing
            // view here and throw IllegalArgumentException.
            val view: View = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                androidx.core.app.ActivityCompat.requireViewById<View>(activity, 2131362320) as View
            } else {
                activity.findViewById<View>(2131362320) ?: throw IllegalArgumentException(
                    "ID does not reference a View inside this Activity",
                )
            }
            // When no controller is found from the view, IllegalStateException names the view id.
            return runCatching { androidx.navigation.Navigation.findNavController(view) }.getOrNull()
                ?: throw java.lang.IllegalStateException("Activity $activity does not have a NavController set on 2131362320")
        }

        /**
         * Reads tracking options from [data]. The enum options accept either their string form or
         * their numeric value.
         */
        @JvmStatic
        fun parseLocationConfig(data: JSONObject): io.radar.sdk.RadarTrackingOptions {
            return io.radar.sdk.RadarTrackingOptions.fromJson(data)
        }

        /**
         * Close (X) icon, built on first use and cached in [cachedCloseIcon].
         */
        @JvmStatic
        val deleteIcon: androidx.compose.ui.graphics.vector.ImageVector
            get() {
                // After the first call, every caller gets the same icon instance.
                val cached = cachedCloseIcon
                if (cached != null) {
                    return cached
                }
                val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Close", androidx.compose.ui.unit.Dp(24.0f), androidx.compose.ui.unit.Dp(24.0f), 24.0f, 24.0f, autoMirror = false)
                val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
                val path = androidx.compose.ui.graphics.vector.PathBuilder()
                // The path lies in a 24 x 24 viewport: two diagonals crossing at (12, 12), traced
                // as one closed outline whose arms are 1.41 wide.
                path.moveTo(19.0f, 6.41f)
                path.lineTo(17.59f, 5.0f)
                path.lineTo(12.0f, 10.59f)
                path.lineTo(6.41f, 5.0f)
                path.lineTo(5.0f, 6.41f)
                path.lineTo(10.59f, 12.0f)
                path.lineTo(5.0f, 17.59f)
                path.lineTo(6.41f, 19.0f)
                path.lineTo(12.0f, 13.41f)
                path.lineTo(17.59f, 19.0f)
                path.lineTo(19.0f, 17.59f)
                path.lineTo(13.41f, 12.0f)
                path.close()
                builder.addPath(path.nodes, fill = fill)
                val icon = builder.build()
                cachedCloseIcon = icon
                return icon
            }

        /**
         * Combinatorial value of the widths in [values], summed from [binomialCoefficient] terms;
         * widths above [limit] are left out.
         */
        @JvmStatic
        fun truncate(values: IntArray, limit: Int, restricted: Boolean): Int {
            // The result is the rank of this width sequence among all sequences with the same sum,
            // taken in lexicographic order with every width at least 1. For example, with a large
            // limit and restricted false, [1, 2] gives 0 and [2, 1] gives 1.
            var total = 0
            for (value in values) {
                total += value
            }
            val size = values.size
            var index = 0
            var count = 0
            var narrowMask = 0
            while (true) {
                // The last element is never visited: once the others are fixed, its width is
                // whatever remains of the total.
                val last = size - 1
                if (index >= last) {
                    return count
                }
                // A set bit marks an element that has only been tried at width 1 so far. The bit
                // is cleared after each larger trial. At the check below, narrowMask is zero only
                // when the current trial width is above 1 and no earlier element was 1 wide.
                val bit = 1 shl index
                narrowMask = narrowMask or bit
                var width = 1
                // Each width smaller than the actual one adds the number of sequences that start
                // with it, since those come first in the ordering.
                while (width < values[index]) {
                    val remainingTotal = total - width
                    val remainingElements = size - index
                    val lower = remainingElements - 2
                    // This counts the ways remainingElements - 1 widths of at least 1 can sum to
                    // remainingTotal, which is C(remainingTotal - 1, remainingElements - 2).
                    var combinations = binomialCoefficient(remainingTotal - 1, lower)
                    // With restricted set and no 1-wide element so far, the sequences whose
                    // remaining widths are all at least 2 are removed, which is C(remainingTotal -
                    // remainingElements, remainingElements - 2). Such sequences exist only when
                    // remainingTotal is at least twice remainingElements - 1.
                    if (restricted && narrowMask == 0) {
                        val upper = remainingElements - 1
                        if (remainingTotal - upper >= upper) {
                            combinations -= binomialCoefficient(remainingTotal - remainingElements, lower)
                        }
                    }
                    // Sequences in which a remaining width exceeds limit are removed, and (last -
                    // index) counts the positions that width can take. With a single element left,
                    // its width is remainingTotal itself, so exactly one sequence is dropped when
                    // that exceeds limit.
                    if (remainingElements - 1 > 1) {
                        var passedOverBatch = 0
                        var m = remainingTotal - lower
                        while (m > limit) {
                            passedOverBatch += binomialCoefficient(remainingTotal - m - 1, remainingElements - 3)
                            m--
                        }
                        combinations -= (last - index) * passedOverBatch
                    } else if (remainingTotal > limit) {
                        combinations--
                    }
                    count += combinations
                    width++
                    narrowMask = narrowMask and bit.inv()
                }
                // For widths of at least 1 the loop ends with width equal to values[index], so
                // total now holds the sum of the elements after index.
                total -= width
                index++
            }
        }

        /**
         * Builds the glyph name `uniXXXX` for a code point, padding the hex value to four digits.
         *
         * @param unicodeInt Integer of the unicode value of this character ie. '@' becomes uni0040
         * @return String name of the unicode glyph ie. "uni0040" in the above example
         */
        @JvmStatic
        fun unicodeGlyphName(unicodeInt: Int): String {
            // Values with more than four hex digits are neither padded nor trimmed, so 0x1F600
            // gives "uni1F600". Locale.US keeps the hex letters A-F in ASCII on any device locale.
            val hexValue = Integer.toString(unicodeInt, 16).uppercase(Locale.US)
            return when (hexValue.length) {
                1 -> "uni000$hexValue"
                2 -> "uni00$hexValue"
                3 -> "uni0$hexValue"
                else -> "uni$hexValue"
            }
        }

        @JvmStatic
        fun primaryKeyToRealmValue(allocator: io.realm.kotlin.internal.interop.MemTrackingAllocator, value: Any?): realm_value_t {
            // The converter is looked up by the value's runtime class, so only classes present in
            // primitiveTypeConverters are accepted as primary keys. A null value skips the lookup
            // and becomes the allocator's null transport.
            if (value != null) {
                val converters = io.realm.kotlin.internal.primitiveTypeConverters
                val valueClass = value.javaClass
                val reflection = kotlin.jvm.internal.ReflectionFactory()
                val converter = (converters as Map<*, *>)[reflection.getOrCreateKotlinClass(valueClass)] as io.realm.kotlin.internal.RealmValueConverter<Any?>?
                    ?: throw IllegalArgumentException(
                        "Cannot use object '" + value + "' of type '" + reflection.getOrCreateKotlinClass(value.javaClass).simpleName +
                            "' as primary key argument",
                    )
                return with(converter) { allocator.publicToRealmValue(value) }.value
            }
            return allocator.nullTransport().value
        }

        @JvmStatic
        fun queryArgToRealmValue(allocator: io.realm.kotlin.internal.interop.MemTrackingAllocator, value: Any?): realm_value_t {
            return with(io.realm.kotlin.internal.RealmValueArgumentConverter) { allocator.kAnyToRealmValue(value) }.value
        }

        @JvmStatic
        fun logToAnalytics(event: String, extras: Bundle?) {
            // K6.g.c() throws IllegalStateException when the default Firebase app is not
            // initialized, and nothing is logged then.
            try {
                com.google.firebase.FirebaseApp.getInstance()
            } catch (e: IllegalStateException) {
                Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }
            // A null extras bundle is treated as empty, so no message keys are copied from it.
            val source = extras ?: Bundle()
            val params = Bundle()
            val messageId = source.getString("google.c.a.c_id")
            if (messageId != null) {
                params.putString("_nmid", messageId)
            }
            val composerLabel = source.getString("google.c.a.c_l")
            if (composerLabel != null) {
                params.putString("_nmn", composerLabel)
            }
            val messageLabel = source.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(messageLabel)) {
                params.putString("label", messageLabel)
            }
            val messageChannel = source.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(messageChannel)) {
                params.putString("message_channel", messageChannel)
            }
            var topic = source.getString("from")
            var deviceTime: String? = null
            // Only topic senders are kept: a "from" value not starting with "/topics/" is dropped.
            if (topic == null || !topic.startsWith("/topics/")) {
                topic = null
            }
            if (topic != null) {
                params.putString("_nt", topic)
            }
            val timestamp = source.getString("google.c.a.ts")
            if (timestamp != null) {
                try {
                    // The timestamp must parse as an Int. A bad value is logged and skipped, and
                    // the rest of the event is still sent.
                    params.putInt("_nmt", Integer.parseInt(timestamp))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }
            }
            if (source.containsKey("google.c.a.udt")) {
                deviceTime = source.getString("google.c.a.udt")
            }
            if (deviceTime != null) {
                // Same rule as the timestamp: an unparsable device time is logged and left out.
                try {
                    params.putInt("_ndt", Integer.parseInt(deviceTime))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }
            val messageType = if (com.google.firebase.messaging.NotificationParams.isNotification(source)) "display" else "data"
            // The message type is attached only for the "_nr" and "_nf" events.
            if ("_nr" == event || "_nf" == event) {
                params.putString("_nmc", messageType)
            }
            // Level 3 is Log.DEBUG, so the payload string is built only when debug logging is on
            // for this tag.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                val payload = params.toString()
                // 37 is the length of the fixed text, "Logging to scion event=" (23) plus "
                // scionPayload=" (14), so the builder is sized without growing.
                val prefixLength = event.length + 37
                val capacity = payload.length + prefixLength
                Log.d(
                    "FirebaseMessaging",
                    StringBuilder(capacity).append("Logging to scion event=").append(event).append(" scionPayload=").append(payload).toString(),
                )
            }
            // Without the analytics connector, the event is dropped with a warning.
            val connector = com.google.firebase.FirebaseApp.getInstance().get(com.google.firebase.analytics.connector.AnalyticsConnector::class.java) as com.google.firebase.analytics.connector.AnalyticsConnector?
            if (connector != null) {
                connector.logEvent("fcm", event, params)
                return
            }
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
        }

        /** Copies [size] bytes from [source] into [destination], then advances [source]. */
        @JvmStatic
        fun readFully(source: kotlinx.io.Source, destination: ByteBuffer, size: Int) {
            // This fails before destination is touched when fewer than size bytes are buffered or
            // can be read from the source.
            if (!source.request(size.toLong())) {
                throw EOFException("Not enough bytes to read a buffer content of size $size.")
            }
            // The limit is narrowed to position + size so the copy writes at most size bytes, and
            // finally restores it even if the copy throws. destination needs capacity for position
            // + size; otherwise limit() throws IllegalArgumentException.
            val limit = destination.limit()
            try {
                destination.limit(destination.position() + size)
                source.readFullyInto(destination)
            } finally {
                destination.limit(limit)
            }
        }

        @JvmStatic
        fun isAnalyticsEnabled(intent: Intent?): Boolean {
            // Direct-boot receive intents never enable analytics. Otherwise the extra
            // "google.c.a.e" must be exactly "1", and missing extras count as disabled.
            if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action) {
                val extras = intent.extras ?: return false
                return "1" == extras.getString("google.c.a.e")
            }
            return false
        }

        @JvmStatic
        fun TitledFormScreen(
            screenState: ScaffoldState,
            viewModel: com.google.common.util.concurrent.A_2,
            navController: androidx.navigation.NavController,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1693980434)
            // Bits 4/2 and 32/16 record whether screenState and viewModel differ from the last
            // composition. (dirty and 0x2db) == 146 means every tracked input reports unchanged,
            // so the body is skipped when the composer allows it.
            val dirty = changed or (if (composerImpl.changed(screenState)) 4 else 2) or (if (composerImpl.changed(viewModel)) 32 else 16)
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // Each state below is created only on first composition, when the slot holds the
                // empty marker androidx.compose.runtime.Composer.Empty, and is reused afterwards.
                composerImpl.startReplaceGroup(418674998)
                var textValue = composerImpl.rememberedValue()
                val emptyValue = androidx.compose.runtime.Composer.Empty
                if (textValue == emptyValue) {
                    textValue = androidx.compose.runtime.mutableStateOf("", policy)
                    composerImpl.updateRememberedValue(textValue)
                }
                val textState = textValue as androidx.compose.runtime.MutableState<Any?>
                var flagValue = n.d_2.x(composerImpl, false, 418677849)
                if (flagValue == emptyValue) {
                    flagValue = androidx.compose.runtime.mutableStateOf(false, policy)
                    composerImpl.updateRememberedValue(flagValue)
                }
                val flagState = flagValue as androidx.compose.runtime.MutableState<Any?>
                var toggleValue = n.d_2.x(composerImpl, false, 418680107)
                if (toggleValue == emptyValue) {
                    toggleValue = app.leave.DateToggleAction(flagState, 4)
                    composerImpl.updateRememberedValue(toggleValue)
                }
                val toggleFlag = toggleValue as Function0<*>
                var secondFlagValue = n.d_2.x(composerImpl, false, 418682969)
                if (secondFlagValue == emptyValue) {
                    secondFlagValue = androidx.compose.runtime.mutableStateOf(false, policy)
                    composerImpl.updateRememberedValue(secondFlagValue)
                }
                val secondFlagState = secondFlagValue as androidx.compose.runtime.MutableState<Any?>
                var secondTextValue = n.d_2.x(composerImpl, false, 418685270)
                if (secondTextValue == emptyValue) {
                    secondTextValue = androidx.compose.runtime.mutableStateOf("", policy)
                    composerImpl.updateRememberedValue(secondTextValue)
                }
                val secondTextState = secondTextValue as androidx.compose.runtime.MutableState<Any?>
                var firstCallbackValue = n.d_2.x(composerImpl, false, 418687902)
                if (firstCallbackValue == emptyValue) {
                    // Both callback states capture toggleFlag, which in turn captures flagState.
                    firstCallbackValue = androidx.compose.runtime.mutableStateOf(Id.q_2(26, toggleFlag), policy)
                    composerImpl.updateRememberedValue(firstCallbackValue)
                }
                val firstCallbackState = firstCallbackValue as androidx.compose.runtime.MutableState<Any?>
                var secondCallbackValue = n.d_2.x(composerImpl, false, 418691806)
                if (secondCallbackValue == emptyValue) {
                    secondCallbackValue = androidx.compose.runtime.mutableStateOf(Id.q_2(27, toggleFlag), policy)
                    composerImpl.updateRememberedValue(secondCallbackValue)
                }
                val secondCallbackState = secondCallbackValue as androidx.compose.runtime.MutableState<Any?>
                composerImpl.endReplaceGroup()
                Lg.a_2.L(
                    screenState, null, Ng.a_2.W(composerImpl, 2131952072), false, false, false, false, false, null, null,
                    null, null, null, null, null, ea.a_2(navController, 0), null, null, true, false, false, null, false,
                    false, 0, 0.0f, null, null,
                    R0.q_2.e(
                        -1589974526,
                        Ed.b_2(
                            viewModel, navController, toggleFlag, secondFlagState, secondTextState, secondCallbackState,
                            firstCallbackState, textState, flagState,
                        ),
                        composerImpl,
                    ),
                    composerImpl, dirty and 0xe, 100663296, 100663296, 268140538,
                )
            }
            // When this scope is invalidated, the block stored in scope.d is run again with the
            // original arguments and changed.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Cd.a_2(screenState, viewModel, navController, changed, 19))
            }
        }

        @JvmStatic
        fun showFilterPanel(
            sharedPrefs: app.attachment.SessionStore,
            months: List<*>,
            hasMoreMonths: Boolean,
            cameraPositionState: app.navigation.NavigationClickAction,
            mapState: app.ui.callbacks.LambdaAction,
            onReject: Function1<*, *>,
            homeContentSharedVM: manager.dashboard.ItemMessageHandler,
            onMonthChipTapped: manager.dashboard.ItemLoadHandler,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(2029586847)
            val screenWidth = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
            val previewItems = months.take(2)
            val panelHeaderText: String
            // With no months and none still to come, the header shows an explicit " (0)" count.
            if (months.isEmpty() && !hasMoreMonths) {
                composerImpl.startReplaceGroup(431149829)
                panelHeaderText = Ng.a_2.W(composerImpl, 2131951853) + " (0)"
                composerImpl.endReplaceGroup()
            } else {
                panelHeaderText = n.d_2.B(composerImpl, 431226926, 2131951853, composerImpl, false)
            }
            ik.a_2.g(null, panelHeaderText, 2131231056, true, !months.isEmpty(), cameraPositionState, composerImpl, 3072, 1)
            Pi.l_2.e(
                hasMoreMonths, null, f0.e_2.r(300, 0, null, 6), null,
                R0.q_2.e(
                    869207616,
                    Hb.e_2(previewItems, screenWidth, sharedPrefs, mapState, onReject, homeContentSharedVM, onMonthChipTapped, 0),
                    composerImpl,
                ),
                composerImpl, 24960, 10,
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Hb.a_2(
                    sharedPrefs, months, hasMoreMonths, cameraPositionState, mapState, onReject, homeContentSharedVM,
                    onMonthChipTapped, changed, 0,
                ))
            }
        }

        @JvmStatic
        fun showDatePickerDialog(
            sharedPrefs: app.attachment.SessionStore?,
            selectedDate: LocalDate,
            minDate: LocalDate?,
            maxDate: LocalDate?,
            restrictDateSelectionRange: Boolean,
            firstDayOfWeek: String?,
            startYear: Int,
            endYear: Int,
            onConfirm: Function1<*, *>,
            onCancel: Function0<*>,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) = app.ui.support.showDatePickerDialog(sharedPrefs, selectedDate, minDate, maxDate, restrictDateSelectionRange, firstDayOfWeek, startYear, endYear, onConfirm, onCancel, composer, changed, defaults)

        @JvmStatic
        fun densityOf(context: Context): androidx.compose.ui.unit.Density {
            val fontScale = context.resources.configuration.fontScale
            // Font scaling uses the converter from S1.b_2.a for this scale, or R1.l_2 when that
            // returns null.
            return androidx.compose.ui.unit.DensityWithConverter(
                context.resources.displayMetrics.density,
                fontScale,
                androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory.forScale(fontScale) ?: androidx.compose.ui.unit.LinearFontScaleConverter(fontScale),
            )
        }

        @JvmStatic
        fun createFont(resId: Int, weight: androidx.compose.ui.text.font.FontWeight?, defaults: Int): androidx.compose.ui.text.font.Font {
            // Bit 2 of defaults means weight was omitted and J1.t_2.f is used; otherwise weight
            // must be non-null.
            val fontWeight = if ((defaults and 2) != 0) androidx.compose.ui.text.font.FontWeight.Normal else weight!!
            return androidx.compose.ui.text.font.Font(resId, fontWeight)
        }

        @JvmStatic
        fun createJson(builderAction: (kotlinx.serialization.json.JsonBuilder) -> Unit): kotlinx.serialization.json.Json {
            // The builder starts with every setting of Json.Default, so builderAction only needs to
            // change what differs.
            return kotlinx.serialization.json.Json(kotlinx.serialization.json.Json.Default, builderAction)
        }

        @JvmStatic
        fun LeaveEntitlementRow(
            useEarnedForAnnual: Boolean,
            inHours: Boolean,
            showBalance: Boolean,
            showEndPeriod: Boolean,
            entitlement: LeaveEntitlement,
            details: ArrayList<*>,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(812984884)
            // Icon lookup uses the lowercase leave-type value. Types missing from this map use the
            // fallback drawable below.
            val iconsByLeaveType = mapOf(
                kotlin.Pair(app.types.LeaveType.MATERNITY.value, 2131231106),
                kotlin.Pair(app.types.LeaveType.ANNUAL.value, 2131231032),
                kotlin.Pair(app.types.LeaveType.CHILDCARE.value, 2131231055),
                kotlin.Pair(app.types.LeaveType.COMPASSIONATE.value, 2131231064),
                kotlin.Pair(app.types.LeaveType.HOSPITALIZATION.value, 2131231089),
                kotlin.Pair(app.types.LeaveType.MEDICAL.value, 2131231108),
                kotlin.Pair(app.types.LeaveType.UNPAID.value, 2131231175),
                kotlin.Pair(app.types.LeaveType.BIRTHDAY.value, 2131230841),
                kotlin.Pair(app.types.LeaveType.OFF_IN_LIEU.value, 2131231456),
            ) as Map<*, *>
            val empty = details.isEmpty()
            val hasDetails = !empty
            val noInputs = arrayOfNulls<Any>(0)
            composerImpl.startReplaceGroup(-1220004907)
            var initValue = composerImpl.rememberedValue()
            val emptyValue = androidx.compose.runtime.Composer.Empty
            if (initValue == emptyValue) {
                initValue = app.chat.DefaultValueProvider(27)
                composerImpl.updateRememberedValue(initValue)
            }
            val initExpanded = initValue as Function0<*>
            composerImpl.endReplaceGroup()
            val expandedState = K6.a_2.q0(noInputs, null, initExpanded, composerImpl, 3080, 6) as androidx.compose.runtime.MutableState<Any?>
            // The arrow turns from 0 to 180 degrees while expanded.
            val arrowRotation = f0.h_2.b(if (expandedState.value as Boolean) 180.0f else 0.0f, null, composerImpl, 0, 30)
            val columnArrangement = Arrangement.Top
            val startAlignment = Alignment.Start
            val columnPolicy = columnMeasurePolicy(columnArrangement, startAlignment, composerImpl, 0)
            val columnKey = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val companion = Modifier
            val columnModifier = composerImpl.materializeModifier(companion)
            val nodeFactory = v1.j.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = v1.j.e
            J0.d_2.W(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = v1.j.d
            J0.d_2.W(composerImpl, columnLocals, setLocals)
            val setCompositeKey = v1.j.f
            // A layout node is created when inserting and reused otherwise. The composite key is
            // written only when inserting or when the stored key differs.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
                androidx.lifecycle.f_2.z(columnKey, composerImpl, columnKey, setCompositeKey)
            }
            val setModifier = v1.j.c
            J0.d_2.W(composerImpl, columnModifier, setModifier)
            val spaceBetween = Arrangement.SpaceBetween
            val centerVertically = Alignment.CenterVertically
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            composerImpl.startReplaceGroup(-1317548425)
            val expandedChanged = composerImpl.changed(expandedState)
            var toggleValue = composerImpl.rememberedValue()
            if (expandedChanged || toggleValue == emptyValue) {
                toggleValue = app.leave.DateToggleAction(expandedState, 22)
                composerImpl.updateRememberedValue(toggleValue)
            }
            val toggleExpanded = toggleValue as Function0<*>
            composerImpl.endReplaceGroup()
            // The header row is clickable only when there are details to expand.
            val rowClickModifier = androidx.compose.foundation.a_2.e(fillMaxSize, hasDetails, null, toggleExpanded, 6)
            val rowPolicy = rowMeasurePolicy(spaceBetween, centerVertically, composerImpl, 54)
            val rowKey = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = composerImpl.materializeModifier(rowClickModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.d_2.W(composerImpl, rowPolicy, setMeasurePolicy)
            J0.d_2.W(composerImpl, rowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                androidx.lifecycle.f_2.z(rowKey, composerImpl, rowKey, setCompositeKey)
            }
            J0.d_2.W(composerImpl, rowModifier, setModifier)
            val rowScope = RowScopeInstance
            val weighted = rowScope.a(companion, 1.0f, false)
            val horizontalPadding = 15f
            val verticalPadding = 22f
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(
                weighted, horizontalPadding, verticalPadding, 0.0f, verticalPadding, 4,
            )
            val innerRowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
            val innerRowKey = composerImpl.compoundKeyHash
            val innerRowLocals = composerImpl.currentCompositionLocalMap
            val innerRowModifier = composerImpl.materializeModifier(paddedModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.d_2.W(composerImpl, innerRowPolicy, setMeasurePolicy)
            J0.d_2.W(composerImpl, innerRowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerRowKey) {
                androidx.lifecycle.f_2.z(innerRowKey, composerImpl, innerRowKey, setCompositeKey)
            }
            J0.d_2.W(composerImpl, innerRowModifier, setModifier)
            // Locale.ROOT keeps lowercasing independent of the device language, so keys match on
            // any locale; a Turkish locale, for example, would lowercase "I" differently.
            val leaveType = entitlement.leaveType.lowercase(Locale.ROOT)
            val iconRes = iconsByLeaveType[leaveType] as Int?
            val icon = K6.a_2.n0(iconRes ?: 2131231123, composerImpl, 0)
            val iconModifier = androidx.compose.foundation.layout.c_2.p(companion, 24f)
            r5.a_2.h(icon, null, iconModifier, null, null, 0.0f, null, composerImpl, 440, 120)
            val textWeighted = rowScope.a(companion, 1.0f, false)
            val textPadding = 10f
            val paddedText = androidx.compose.foundation.layout.a_2.o(textWeighted, textPadding, 0.0f, textPadding, 0.0f, 10)
            val textColumnPolicy = columnMeasurePolicy(columnArrangement, startAlignment, composerImpl, 0)
            val textColumnKey = composerImpl.compoundKeyHash
            val textColumnLocals = composerImpl.currentCompositionLocalMap
            val textColumnModifier = composerImpl.materializeModifier(paddedText)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.d_2.W(composerImpl, textColumnPolicy, setMeasurePolicy)
            J0.d_2.W(composerImpl, textColumnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != textColumnKey) {
                androidx.lifecycle.f_2.z(textColumnKey, composerImpl, textColumnKey, setCompositeKey)
            }
            J0.d_2.W(composerImpl, textColumnModifier, setModifier)
            r3_2.b(
                entitlement.leaveType, null, 0L, 0L, 0L, null, null, 0L, 1, false, 0, 0, null, app.ui.theme.Typography.textStyle14PrimaryMedium(composerImpl),
                composerImpl, 0, 48, 63486,
            )
            composerImpl.startReplaceGroup(1250127155)
            // The end period is shown only when requested and the date string is non-empty. It is
            // formatted as "dd MMM yyyy" in the zone held by Zd.a_2.f.
            if (showEndPeriod && entitlement.endPeriodDate.length > 0) {
                val endPeriodFormat = Ng.a_2.W(composerImpl, 2131953276)
                val endPeriodDate = entitlement.endPeriodDate
                val singaporeTimeZone = app.roster.options.RosterFormOptions.singaporeZone
                r3_2.b(
                    String.format(endPeriodFormat, app.ui.dialog.DateTimeUtils.formatIsoDateTimeOrDefault(endPeriodDate, "dd MMM yyyy", singaporeTimeZone, 4)),
                    null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, app.ui.theme.Typography.textStyle12Tertiary(composerImpl), composerImpl, 0, 0,
                    65534,
                )
            }
            f.e_2.G(composerImpl, false, true, 1636841333)
            if (!empty) {
                val arrowIcon = androidx.compose.material.icons.Icons.Filled.KeyboardArrowDown
                val arrowTint = app.ui.theme.AppColors.primary.value.toLong()
                z0.b1_2.b(
                    arrowIcon,
                    vk.g.V(
                        androidx.compose.foundation.layout.c_2.p(
                            androidx.compose.foundation.layout.a_2.o(companion, 0.0f, 0.0f, textPadding, 0.0f, 11),
                            20f,
                        ),
                        (arrowRotation.value as Number).toFloat(),
                    ),
                    arrowTint, composerImpl, 3120, 0,
                )
            }
            f.e_2.G(composerImpl, false, true, 692673207)
            if (showBalance) {
                val amountText: String
                // The amounts "no limit" and "nan" show a fixed label instead of balance / total.
                if (!entitlement.entitledAmount.equals("no limit", true) &&
                    !entitlement.entitledAmount.equals("nan", true)
                ) {
                    composerImpl.startReplaceGroup(-1645281)
                    // Hours use "H" with no space, while days use a spaced unit: a balance of 3
                    // out of 14 in hours reads "3H / 14H".
                    val unit = if (inHours) {
                        "H"
                    } else {
                        " " + Ng.a_2.W(composerImpl, 2131952416)
                    }
                    // Earned replaces the entitled amount only for general annual leave with
                    // useEarnedForAnnual set.
                    val totalAmount = if (useEarnedForAnnual && entitlement.isAnnualLeave() &&
                        entitlement.containsGeneralAnnualLeave()
                    ) {
                        entitlement.earned
                    } else {
                        entitlement.entitledAmount
                    }
                    amountText = "${entitlement.balance}$unit / $totalAmount$unit"
                    composerImpl.endReplaceGroup()
                } else {
                    amountText = n.d_2.B(composerImpl, -1754990, 2131952654, composerImpl, false)
                }
                val amountStyle = app.ui.theme.Typography.textStyle14PrimaryMedium(composerImpl)
                r3_2.b(
                    amountText,
                    androidx.compose.foundation.layout.a_2.o(companion, 0.0f, 0.0f, horizontalPadding, 0.0f, 11),
                    0L, 0L, 0L, null, androidx.compose.ui.text.style.TextAlign(6), 0L, 0, false, 1, 0, null, amountStyle, composerImpl, 48, 3072, 56828,
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
            val expanded = expandedState.value as Boolean
            val detailsContent = R0.q_2.e(
                -1683050494,
                app.schedule.ui.LeaveEntitlementLambda(details, inHours, showEndPeriod, showBalance, entitlement),
                composerImpl,
            )
            androidx.compose.animation.a_2.b(ColumnScopeInstance, expanded, null, null, null, null, detailsContent, composerImpl, 1572870, 30)
            composerImpl.endNode()
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(kd.f_2(companion, useEarnedForAnnual, inHours, showBalance, showEndPeriod, entitlement, details, changed))
            }
        }

        @JvmStatic
        fun LeaveEntitlementRowPlaceholder(composer: androidx.compose.runtime.Composer, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(776063552)
            // changed == 0 means the caller reports nothing changed, so the body may be skipped.
            if (changed == 0 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val screenWidth = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                val columnKey = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val companion = Modifier
                val columnModifier = composerImpl.materializeModifier(companion)
                val nodeFactory = v1.j.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = v1.j.e
                J0.d_2.W(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = v1.j.d
                J0.d_2.W(composerImpl, columnLocals, setLocals)
                val setCompositeKey = v1.j.f
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
                    androidx.lifecycle.f_2.z(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                val setModifier = v1.j.c
                J0.d_2.W(composerImpl, columnModifier, setModifier)
                val spaceBetween = Arrangement.SpaceBetween
                val centerVertically = Alignment.CenterVertically
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val rowPolicy = rowMeasurePolicy(spaceBetween, centerVertically, composerImpl, 54)
                val rowKey = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = composerImpl.materializeModifier(fillMaxSize)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.d_2.W(composerImpl, rowPolicy, setMeasurePolicy)
                J0.d_2.W(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                    androidx.lifecycle.f_2.z(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                J0.d_2.W(composerImpl, rowModifier, setModifier)
                val horizontalPadding = 15f
                val verticalPadding = 22f
                val paddedModifier = androidx.compose.foundation.layout.a_2.o(
                    companion, horizontalPadding, verticalPadding, 0.0f, verticalPadding, 4,
                )
                val innerRowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
                val innerRowKey = composerImpl.compoundKeyHash
                val innerRowLocals = composerImpl.currentCompositionLocalMap
                val innerRowModifier = composerImpl.materializeModifier(paddedModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.d_2.W(composerImpl, innerRowPolicy, setMeasurePolicy)
                J0.d_2.W(composerImpl, innerRowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerRowKey) {
                    androidx.lifecycle.f_2.z(innerRowKey, composerImpl, innerRowKey, setCompositeKey)
                }
                J0.d_2.W(composerImpl, innerRowModifier, setModifier)
                G.h_2.j(null, 32f, composerImpl, 48, 1)
                // The placeholder bars are 30% and 40% of the screen width, which is 108 and 144
                // dp on a 360 dp wide screen.
                Ae.a_2.m(
                    androidx.compose.foundation.layout.a_2.o(companion, 10f, 0.0f, 0.0f, 0.0f, 14),
                    screenWidth * 0.3f, verticalPadding, composerImpl, 390, 0,
                )
                composerImpl.endNode()
                Ae.a_2.m(
                    androidx.compose.foundation.layout.a_2.o(companion, 0.0f, 0.0f, horizontalPadding, 0.0f, 11),
                    screenWidth * 0.4f, verticalPadding, composerImpl, 390, 0,
                )
                composerImpl.endNode()
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(DefinitionLambda(changed, 13) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun AssociateCard(
            item: MyAssociate,
            showActions: Boolean,
            onProfilePicTap: Function1<*, *>,
            onViewLeaveBalanceTap: Function1<*, *>,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(719709085)
            p5.d_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f), app.ui.theme.AppColors.background.value.toLong(), androidx.compose.ui.graphics.RectangleShape,
                ),
                null, 0L, null, 0.0f,
                R0.q_2.e(-70508390, Ic.f_2(item, onProfilePicTap, showActions, onViewLeaveBalanceTap, 2), composerImpl),
                composerImpl, 1769472, 30,
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(app.ui.compose3.SwitchableContentLambda(item, showActions, onProfilePicTap, onViewLeaveBalanceTap, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun AssociateCardPlaceholder(modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
            var currentModifier = modifier
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-582087396)
            if (((changed or 6) and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val screenWidth = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
                val companion = Modifier
                p5.d_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(companion, 1.0f), app.ui.theme.AppColors.background.value.toLong(), androidx.compose.ui.graphics.RectangleShape,
                    ),
                    null, 0L, null, 0.0f, R0.q_2.e(-627466497, Db.m_2(7, screenWidth), composerImpl), composerImpl,
                    1769472, 30,
                )
                // After composing, the restart block receives W0.l_2.a instead of the modifier
                // argument.
                currentModifier = companion
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Ad.V_2(currentModifier, changed, 15))
            }
        }

        @JvmStatic
        fun AttachmentImage(
            modifier: Modifier,
            context: Context?,
            sharedPrefs: app.attachment.SessionStore?,
            bitmap: Bitmap?,
            attachment: String?,
            isDirectUrl: Boolean,
            useOriginalSize: Boolean,
            isLoading: Boolean,
            showPlaceholder: Boolean,
            showError: Boolean,
            errorRes: Int,
            placeholderRes: Int,
            colorFilter: androidx.compose.ui.graphics.ColorFilter?,
            contentScale: androidx.compose.ui.layout.ContentScale?,
            backgroundColor: Long,
            clickable: Boolean,
            onClick: Function1<*, *>?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            var imageModifier = modifier
            var attachmentId = attachment
            var directUrl = isDirectUrl
            var originalSize = useOriginalSize
            var loading = isLoading
            var placeholderShown = showPlaceholder
            var errorShown = showError
            var errorImage = errorRes
            var background = backgroundColor
            var tappable = clickable
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1973500916)
            // Compose change flags; bits in [defaults] mark parameters left at their default.
            val modifierDirty = if ((changed and 0xe) == 0) {
                changed or (if (composerImpl.changed(modifier)) 4 else 2)
            } else {
                changed
            }
            var dirty = modifierDirty or 0x10
            // defaults bits mark omitted parameters: 4 sharedPrefs, 8 bitmap, 0x10 attachment,
            // 0x20 isDirectUrl, 0x40 useOriginalSize, 0x80 isLoading, 0x100 showPlaceholder, 0x200
            // showError, 0x400 errorRes, 0x800 placeholderRes, 0x1000 colorFilter, 0x2000
            // contentScale, 0x4000 backgroundColor, 0x8000 clickable, 0x10000 onClick.
            val prefsDefault = defaults and 4
            if (prefsDefault != 0) {
                dirty = modifierDirty or 0x90
            }
            val bitmapDefault = defaults and 8
            if (bitmapDefault != 0) {
                dirty = dirty or 0x400
            }
            val attachmentDefault = defaults and 0x10
            if (attachmentDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.changed(attachment)) 16384 else 8192)
            }
            val directUrlDefault = defaults and 0x20
            if (directUrlDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.changed(directUrl)) 131072 else 65536)
            }
            val originalSizeDefault = defaults and 0x40
            if (originalSizeDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.changed(originalSize)) 1048576 else 524288)
            }
            val loadingDefault = defaults and 0x80
            if (loadingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(loading)) 8388608 else 4194304)
            }
            val placeholderDefault = defaults and 0x100
            if (placeholderDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(placeholderShown)) 67108864 else 33554432)
            }
            val errorDefault = defaults and 0x200
            if (errorDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(errorShown)) 536870912 else 268435456)
            }
            // changed1 carries three flag bits per parameter, starting with errorRes.
            val errorResDirty = if ((changed1 and 0xe) == 0) {
                changed1 or (if ((defaults and 0x400) == 0 && composerImpl.changed(errorImage)) 4 else 2)
            } else {
                changed1
            }
            val placeholderResDirty = if ((changed1 and 0x70) == 0) {
                errorResDirty or (if ((defaults and 0x800) == 0 && composerImpl.changed(placeholderRes)) 32 else 16)
            } else {
                errorResDirty
            }
            val colorFilterDefault = defaults and 0x1000
            val colorFilterDirty = if (colorFilterDefault != 0) {
                placeholderResDirty or 0x180
            } else if ((changed1 and 0x380) == 0) {
                placeholderResDirty or (if (composerImpl.changed(colorFilter)) 256 else 128)
            } else {
                placeholderResDirty
            }
            val contentScaleDefault = defaults and 0x2000
            var dirty1 = if (contentScaleDefault != 0) {
                colorFilterDirty or 0xc00
            } else if ((changed1 and 0x1c00) == 0) {
                colorFilterDirty or (if (composerImpl.changed(contentScale)) 2048 else 1024)
            } else {
                colorFilterDirty
            }
            val backgroundDefault = defaults and 0x4000
            if (backgroundDefault != 0) {
                dirty1 = dirty1 or 0x6000
            } else if ((changed1 and 0xe000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(background)) 16384 else 8192)
            }
            val clickableDefault = defaults and 0x8000
            if (clickableDefault != 0) {
                dirty1 = dirty1 or 0x30000
            } else if ((changed1 and 0x70000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(tappable)) 131072 else 65536)
            }
            val onClickDefault = defaults and 0x10000
            if (onClickDefault != 0) {
                dirty1 = dirty1 or 0x180000
            } else if ((changed1 and 0x380000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onClick)) 1048576 else 524288)
            }
            val currentContext: Context?
            val currentBitmap: Bitmap?
            val placeholderImage: Int
            val currentScale: androidx.compose.ui.layout.ContentScale?
            val tapCallback: Function1<*, *>?
            val prefs: app.attachment.SessionStore?
            val currentColorFilter: androidx.compose.ui.graphics.ColorFilter?
            if ((defaults and 0xe) == 14 && (0x5b6db6db and dirty) == 306783378 && (dirty1 and 0x2db6db) == 599186 &&
                composerImpl.skipping
            ) {
                composerImpl.skipToGroupEnd()
                currentContext = context
                currentBitmap = bitmap
                placeholderImage = placeholderRes
                currentScale = contentScale
                tapCallback = onClick
                prefs = sharedPrefs
                currentColorFilter = colorFilter
            } else {
                composerImpl.startDefaults()
                val emptyValue = androidx.compose.runtime.Composer.Empty
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 0x400) != 0) {
                        dirty1 = dirty1 and 0xe.inv()
                    }
                    currentContext = context
                    currentBitmap = bitmap
                    placeholderImage = placeholderRes
                    currentColorFilter = colorFilter
                    currentScale = contentScale
                    tapCallback = onClick
                    dirty1 = if ((defaults and 0x800) != 0) dirty1 and 0x70.inv() else dirty1
                    prefs = sharedPrefs
                } else {
                    currentContext = composerImpl.consume(androidx.compose.ui.platform.LocalContext) as Context
                    if (prefsDefault != 0) {
                        composerImpl.startReplaceableGroup(-909571169)
                        val koinApplication = org.koin.core.context.GlobalContext.getKoinApplicationOrNull()
                            ?: throw IllegalStateException("KoinApplication has not been started")
                        val rootScope = koinApplication.koin.scopeRegistry.rootScope
                        composerImpl.startReplaceableGroup(-3686552)
                        val invalid = composerImpl.changed(null) or composerImpl.changed(null)
                        var injected = composerImpl.rememberedValue()
                        if (invalid || injected == emptyValue) {
                            injected = rootScope.get<Any>(app.attachment.SessionStore::class, null, null)
                            composerImpl.updateRememberedValue(injected)
                        }
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                        prefs = injected as app.attachment.SessionStore
                    } else {
                        prefs = sharedPrefs
                    }
                    currentBitmap = if (bitmapDefault != 0) null else bitmap
                    if (attachmentDefault != 0) {
                        attachmentId = null
                    }
                    if (directUrlDefault != 0) {
                        directUrl = false
                    }
                    if (originalSizeDefault != 0) {
                        originalSize = false
                    }
                    if (loadingDefault != 0) {
                        loading = false
                    }
                    if (placeholderDefault != 0) {
                        // Placeholder and error images are on by default, and both default to the
                        // same drawable.
                        placeholderShown = true
                    }
                    errorShown = if (errorDefault != 0) true else errorShown
                    var defaultPlaceholder = 2131231401
                    if ((defaults and 0x400) != 0) {
                        dirty1 = dirty1 and 0xe.inv()
                        errorImage = 2131231401
                    }
                    if ((defaults and 0x800) != 0) {
                        dirty1 = dirty1 and 0x70.inv()
                    } else {
                        defaultPlaceholder = placeholderRes
                    }
                    placeholderImage = defaultPlaceholder
                    currentColorFilter = if (colorFilterDefault != 0) null else colorFilter
                    currentScale = if (contentScaleDefault != 0) androidx.compose.ui.layout.ContentScale.Crop else contentScale
                    if (backgroundDefault != 0) {
                        background = app.ui.theme.AppColors.background.value.toLong()
                    }
                    if (clickableDefault != 0) {
                        tappable = false
                    }
                    if (onClickDefault != 0) {
                        composerImpl.startReplaceGroup(1485918241)
                        var callbackValue = composerImpl.rememberedValue()
                        if (callbackValue == emptyValue) {
                            callbackValue = Cb.c_2(8)
                            composerImpl.updateRememberedValue(callbackValue)
                        }
                        tapCallback = callbackValue as Function1<*, *>
                        composerImpl.endReplaceGroup()
                    } else {
                        tapCallback = onClick
                    }
                }
                composerImpl.endDefaults()
                val loaderBuilder = coil.ImageLoader.Builder(currentContext!!)
                loaderBuilder.networkObserverEnabled(false)
                val interceptors = ArrayList<Any>()
                val mappers = ArrayList<Any>()
                val keyers = ArrayList<Any>()
                val fetchers = ArrayList<Any>()
                val decoders = ArrayList<Any>()
                // The decoder list holds exactly one decoder, chosen by API level: ImageDecoderDecoder
                // from 28 on, GifDecoder below.
                if (Build.VERSION.SDK_INT >= 28) {
                    decoders.add(coil.decode.ImageDecoderDecoder.Factory())
                } else {
                    decoders.add(coil.decode.GifDecoder.Factory())
                }
                val registry = coil.ComponentRegistry.Builder()
                decoders.forEach { registry.add(it as coil.decode.Decoder.Factory) }
                loaderBuilder.components(registry.build())
                val imageLoader = loaderBuilder.build()
                val requestBuilder = coil.request.ImageRequest.Builder(currentContext)
                // A direct URL is used as given. Otherwise the id is appended to the tenant base URL
                // with no separator, so that URL must end in "/". For id 42 the request ends in
                // "download/attachments/stream?attachmentId=42", and a null id is appended as the
                // text "null".
                requestBuilder.data(if (directUrl) {
                    attachmentId
                } else {
                    prefs!!.multiTenantBaseUrl + "download/attachments/stream?attachmentId=" + attachmentId
                })
                if (placeholderShown) {
                    requestBuilder.placeholder(placeholderImage)
                }
                if (errorShown) {
                    requestBuilder.error(errorImage)
                }
                // The session's bearer token is sent only with requests built from the tenant base
                // URL, never with direct URLs.
                if (!directUrl) {
                    requestBuilder.addHeader("Authorization", "Bearer ${prefs!!.activeToken}")
                }
                requestBuilder.crossfade(300)
                if (originalSize) {
                    requestBuilder.size(coil.size.Size.ORIGINAL)
                }
                val request = requestBuilder.build()
                // This moves the contentScale flag group (0x1c00 in dirty1) to 0xe000, the
                // position the image calls read.
                val scaleFlags = (dirty1 shl 3) and 0xe000
                val painter = i4.p_2.c(request, imageLoader, null, null, currentScale, composerImpl, 108)
                composerImpl.startReplaceGroup(1485952898)
                if (tappable) {
                    // Taps are enabled only when nothing is loading and the image has loaded.
                    val tapEnabled = !loading && painter.state is coil.compose.AsyncImagePainter.State.Success
                    composerImpl.startReplaceGroup(1485956272)
                    // The remembered tap handler is rebuilt when the painter changes or when the
                    // onClick flag group reads 1048576.
                    val invalid = composerImpl.changed(painter) or ((dirty1 and 0x380000) == 1048576)
                    var tapValue = composerImpl.rememberedValue()
                    if (invalid || tapValue == emptyValue) {
                        tapValue = Ab.g(12, painter, tapCallback)
                        composerImpl.updateRememberedValue(tapValue)
                    }
                    val onTap = tapValue as Function0<*>
                    composerImpl.endReplaceGroup()
                    imageModifier = androidx.compose.foundation.a_2.e(modifier, tapEnabled, null, onTap, 6)
                }
                composerImpl.endReplaceGroup()
                // Background and loading treatment go on the box through modifier. imageModifier,
                // which carries the click handling, goes on the image itself.
                val boxModifier = app.ui.common.AppHelpers.shimmer(
                    androidx.compose.foundation.a_2.b(modifier, background, androidx.compose.ui.graphics.RectangleShape), loading, null, composerImpl, 2,
                )
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKey = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap
                val materializedBox = composerImpl.materializeModifier(boxModifier)
                val nodeFactory = v1.j.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.d_2.W(composerImpl, boxPolicy, v1.j.e)
                J0.d_2.W(composerImpl, boxLocals, v1.j.d)
                val setCompositeKey = v1.j.f
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKey) {
                    androidx.lifecycle.f_2.z(boxKey, composerImpl, boxKey, setCompositeKey)
                }
                J0.d_2.W(composerImpl, materializedBox, v1.j.c)
                composerImpl.startReplaceGroup(-216804080)
                // A supplied bitmap is drawn as is. The network painter is drawn only when nothing
                // is loading and no bitmap was given.
                if (currentBitmap != null) {
                    r5.a_2.i(androidx.compose.ui.graphics.AndroidImageBitmap(currentBitmap), imageModifier, currentScale, composerImpl, scaleFlags or 0x38, 232)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-216795973)
                if (!loading && currentBitmap == null) {
                    r5.a_2.h(
                        painter, null, imageModifier, null, currentScale, 0.0f, currentColorFilter, composerImpl,
                        scaleFlags or 0x30 or ((dirty1 shl 12) and 0x380000), 40,
                    )
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Ga.a_2(
                    modifier, currentContext, prefs, currentBitmap, attachmentId, directUrl, originalSize, loading,
                    placeholderShown, errorShown, errorImage, placeholderImage, currentColorFilter, currentScale,
                    background, tappable, tapCallback, changed, changed1, defaults,
                ))
            }
        }

        @JvmStatic
        fun LabelValueRow(modifier: Modifier, label: String, text: String, composer: androidx.compose.runtime.Composer, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1857094403)
            val dirty = changed or (if (composerImpl.changed(label)) 32 else 16) or (if (composerImpl.changed(text)) 256 else 128)
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val spaceBetween = Arrangement.SpaceBetween
                val topAlignment = Alignment.Top
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val rowPolicy = rowMeasurePolicy(spaceBetween, topAlignment, composerImpl, 54)
                val rowKey = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val materializedRow = composerImpl.materializeModifier(rowModifier)
                val nodeFactory = v1.j.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.d_2.W(composerImpl, rowPolicy, v1.j.e)
                J0.d_2.W(composerImpl, rowLocals, v1.j.d)
                val setCompositeKey = v1.j.f
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                    androidx.lifecycle.f_2.z(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                J0.d_2.W(composerImpl, materializedRow, v1.j.c)
                val labelStyle = app.ui.theme.Typography.textStyle14Primary(composerImpl)
                val rowScope = RowScopeInstance
                val companion = Modifier
                r3_2.b(
                    label, rowScope.a(companion, 1.0f, true), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composerImpl, (dirty shr 3) and 0xe, 0, 65532,
                )
                val textStyle = app.ui.theme.Typography.textStyle14Primary(composerImpl)
                r3_2.b(
                    text, rowScope.a(companion, 1.0f, true), 0L, 0L, 0L, null, androidx.compose.ui.text.style.TextAlign(6), 0L, 0, false, 0, 0, null,
                    textStyle, composerImpl, (dirty shr 6) and 0xe, 0, 65020,
                )
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Jd.e_2(modifier, label, text, changed, 1))
            }
        }

        @JvmStatic
        fun SortableList(
            groupedItems: TreeMap<*, *>,
            lazyListState: LazyListState,
            isLoading: Boolean,
            selectedSortIndex: Int,
            spinnerSortValueChange: Function1<*, *>,
            itemActions: app.navigation2.RouteCallback,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val startAlignment = Alignment.Start
            val sortOptions = arrayOfNulls<String>(2)
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1553893964)
            val screenWidth = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
            // Label order matters: selectedSortIndex 0 and 1 refer to these two entries in this
            // order.
            sortOptions[0] = Ng.a_2.W(composerImpl, 2131953076)
            sortOptions[1] = Ng.a_2.W(composerImpl, 2131953077)
            val sortLabels = sortOptions.asList()
            val companion = Modifier
            // While loading, a fixed placeholder list replaces both the sort spinner and
            // groupedItems.
            if (isLoading) {
                composerImpl.startReplaceGroup(20202293)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, startAlignment, composerImpl, 0)
                val columnKey = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = composerImpl.materializeModifier(companion)
                val nodeFactory = v1.j.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.d_2.W(composerImpl, columnPolicy, v1.j.e)
                J0.d_2.W(composerImpl, columnLocals, v1.j.d)
                val setCompositeKey = v1.j.f
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
                    androidx.lifecycle.f_2.z(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                J0.d_2.W(composerImpl, columnModifier, v1.j.c)
                Ae.a_2.m(androidx.compose.foundation.layout.a_2.l(companion, 15f, 8f), screenWidth, 30f, composerImpl, 390, 0)
                composerImpl.startReplaceGroup(459701232)
                var itemContentValue = composerImpl.rememberedValue()
                if (itemContentValue == androidx.compose.runtime.Composer.Empty) {
                    itemContentValue = Od.n_2(17)
                    composerImpl.updateRememberedValue(itemContentValue)
                }
                val placeholderItems = itemContentValue as Function1<*, *>
                composerImpl.endReplaceGroup()
                lk.e_2.k(null, null, null, false, null, null, null, false, placeholderItems, composerImpl, 100663296, 255)
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(20709670)
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, startAlignment, composerImpl, 0)
                val columnKey = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = composerImpl.materializeModifier(fillMaxSize)
                val nodeFactory = v1.j.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.d_2.W(composerImpl, columnPolicy, v1.j.e)
                J0.d_2.W(composerImpl, columnLocals, v1.j.d)
                val setCompositeKey = v1.j.f
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
                    androidx.lifecycle.f_2.z(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                J0.d_2.W(composerImpl, columnModifier, v1.j.c)
                F.q_2.n(
                    androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.l(companion, 15f, 8f), 1.0f),
                    androidx.compose.foundation.layout.c_2.d(companion, 0.92f), 0L, sortLabels, selectedSortIndex,
                    spinnerSortValueChange, composerImpl, 54, 4,
                )
                lk.e_2.k(
                    null, lazyListState, null, false, null, null, null, false, app.leave.DispatchLambda(22, groupedItems, itemActions),
                    composerImpl, 0, 253,
                )
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(app.settings.password.SettingsCallback(groupedItems, lazyListState, isLoading, selectedSortIndex, spinnerSortValueChange, itemActions, changed, 4) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /** Serializes [message] and its [session] to a JSON string, or null if that fails. */
        @JvmStatic
        fun messageToJson(message: A4.y_2, session: A4.q_2): String? {
            try {
                java.util.Objects.requireNonNull(message.g, "Application == null")
                java.util.Objects.requireNonNull(message.f, "sessionId == null")
                val json = JSONObject()
                val uid = message.a
                // putOpt skips null values, so uid, type and raw are left out rather than written
                // as null.
                json.putOpt("uid", uid?.toString())
                json.put("title", message.c)
                json.put("text", message.d)
                json.put("session_id", message.f)
                val application = message.g
                var appJson: JSONObject?
                try {
                    java.util.Objects.requireNonNull(application, "application == null")
                    val key = application.b
                    java.util.Objects.requireNonNull(key, "application.getKey()")
                    appJson = JSONObject()
                    appJson.put("key", key)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    appJson = null
                }
                json.put("app", appJson)
                json.putOpt("type", message.b)
                json.putOpt("raw", message.e)
                json.put("session", JSONObject(a.a_2.o(session, false)))
                return json.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun addBackPressedCallback(
            dispatcher: androidx.activity.OnBackPressedDispatcher,
            lifecycleOwner: androidx.lifecycle.LifecycleOwner?,
            onBackPressed: Function1<*, *>,
            defaults: Int,
        ) {
            var owner = lifecycleOwner
            // Bit 1 of defaults means lifecycleOwner was omitted, and the callback then goes to
            // dispatcher.b instead of dispatcher.a.
            if ((defaults and 1) != 0) {
                owner = null
            }
            val callback = M2.J_2(onBackPressed)
            if (owner != null) {
                dispatcher.addCallback(owner, callback)
                return
            }
            dispatcher.addCallback(callback)
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                // Only checked exceptions from close() are swallowed, while RuntimeExceptions
                // still propagate. A null closeable does nothing.
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                }
                return
            }
        }

        /**
         * Computes the binomial coefficient "[choose] over [number]".
         */
        @JvmStatic
        fun binomialCoefficient(choose: Int, number: Int): Int {
            var choose2 = choose
            var number2 = number
            // The loop multiplies from choose down to the larger of number and choose - number,
            // dividing by 1..smaller along the way. Each division is exact because a product of d
            // consecutive integers is divisible by d!. Example: C(5, 2) runs 5 / 1 = 5, then 5 * 4
            // / 2 = 10.
            var smaller = choose2 - number2
            if (smaller > number2) {
                val swap = smaller
                smaller = number2
                number2 = swap
            }
            // Intermediate values reach r * choose2 before the division, so they must fit in Int.
            var r = 1
            var d = 1
            while (choose2 > number2) {
                r *= choose2
                if (d <= smaller) {
                    r /= d
                    d++
                }
                choose2--
            }
            // This applies any divisors the loop above did not use.
            while (d <= smaller) {
                r /= d
                d++
            }
            return r
        }

        @JvmStatic
        fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: coil.size.Scale): Double {
            // FILL scales to cover the destination and FIT to fit inside it. A 200x100 source into
            // 100x100 gives 1.0 for FILL and 0.5 for FIT. A zero source dimension yields Infinity
            // or NaN rather than an exception.
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scale) {
                coil.size.Scale.FILL -> Math.max(widthPercent, heightPercent)
                coil.size.Scale.FIT -> Math.min(widthPercent, heightPercent)
            }
        }

        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            // An IntArray is widened into a new array. A LongArray is returned as the same
            // instance, so changes to it reach the caller. Null and any other type give null.
            if (value is IntArray) {
                val longs = LongArray(value.size)
                for (index in value.indices) {
                    longs[index] = value[index].toLong()
                }
                return longs
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        @Throws(IOException::class)
        @JvmStatic
        fun copyBytes(input: InputStream, output: OutputStream, byteCount: Int) {
            // Each read must return exactly the requested chunk. A short read throws IOException
            // even if more bytes would follow, and chunks already written stay in output. For
            // byteCount 20000 the chunks are 8192, 8192 and 3616; zero or negative copies nothing.
            val buffer = ByteArray(8192)
            var remaining = byteCount
            while (remaining > 0) {
                val chunk = Math.min(remaining, 8192)
                val read = input.read(buffer, 0, chunk)
                if (read != chunk) {
                    throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
                }
                remaining -= read
                output.write(buffer, 0, read)
            }
        }
    }
}
