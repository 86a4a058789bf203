/*
 * Gathers static helpers that are reached through the companion of an abstract fragment container.
 * They cover stream copying, a binomial count over element widths, Realm value conversion,
 * notification analytics logging, JSON building and several Compose screens, rows and
 * placeholders. The non-UI helpers keep no state of their own, except the close icon, which is
 * built once and then served from a companion field. Each Compose function opens a restart group,
 * may skip when its inputs are unchanged, emits nodes or passes lambdas to shared widgets, then
 * closes the group and registers a restart that calls it again with the same arguments. Remembered
 * values in these functions are matched to slots by position, so the order of remember calls must
 * stay the same between compositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, org.koin.core.annotation.KoinInternalApi::class)

package app.ui.support

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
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
import z0.TextCalls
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

    /**
     * The return type is nullable, so callers must handle an id that matches no view.
     */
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
            // One 8 KB buffer is reused for every read, and each write sends only the count that
            // read reported, so a short final read is never padded.
            val buffer = ByteArray(8192)
            while (true) {
                val bytesRead = from.read(buffer)
                // Only -1 ends the loop; a read that returns 0 just loops and reads again.
                if (bytesRead == -1) break
                to.write(buffer, 0, bytesRead)
            }
        }

        /**
         * Builds a proxy implementing [annotationClass] whose members are answered from [values].
         */
        @JvmStatic
        fun createAnnotationInstance(annotationClass: Class<*>, values: Map<*, *>, methods: List<*>): Any {
            // Only the raw types are checked by these casts, because generic casts are erased, so
            // wrong key or element types in values or methods are not caught at this call.
            return kotlin.reflect.jvm.internal.calls.createAnnotationInstance(
                annotationClass as Class<Any>, values as Map<String, Any>, methods as List<java.lang.reflect.Method>,
            )
        }

        /**
         * Finds the NavController attached to the view with a fixed id in the activity's layout.
         * Both failures throw: a missing view gives IllegalArgumentException, and a view with no
         * NavController gives IllegalStateException.
         */
        @JvmStatic
        fun requireNavController(activity: android.app.Activity): NavController {
            // On API 28 and above, requireViewById throws by itself when the id is absent; older
            // versions use findViewById and throw the same message by hand on null.
            val view: View = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                androidx.core.app.ActivityCompat.requireViewById<View>(activity, 2131362320) as View
            } else {
                activity.findViewById<View>(2131362320) ?: throw IllegalArgumentException(
                    "ID does not reference a View inside this Activity",
                )
            }
            // runCatching turns any failure from findNavController into null, so every lookup
            // failure ends in the same IllegalStateException that names the activity.
            return runCatching { androidx.navigation.Navigation.findNavController(view) }.getOrNull()
                ?: throw java.lang.IllegalStateException("Activity $activity does not have a NavController set on 2131362320")
        }

        /**
         * Reads tracking options from [data]. The enum options accept either their string form or
         * their numeric value.
         */
        @JvmStatic
        fun parseLocationConfig(data: JSONObject): io.radar.sdk.RadarTrackingOptions {
            // All parsing and defaulting is left to the Radar SDK's fromJson; this wrapper checks
            // nothing itself.
            return io.radar.sdk.RadarTrackingOptions.fromJson(data)
        }

        /**
         * Close (X) icon, built on first use and cached in [cachedCloseIcon].
         */
        @JvmStatic
        val deleteIcon: androidx.compose.ui.graphics.vector.ImageVector
            get() {
                // After the first call every caller receives this same cached instance.
                val cached = cachedCloseIcon
                if (cached != null) {
                    return cached
                }
                // The icon is 24 by 24 dp with a 24-unit viewport, so path coordinates map one to
                // one onto dp.
                val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Close", androidx.compose.ui.unit.Dp(24.0f), androidx.compose.ui.unit.Dp(24.0f), 24.0f, 24.0f, autoMirror = false)
                val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
                val path = androidx.compose.ui.graphics.vector.PathBuilder()
                // The twelve points trace an X outline around the centre 12,12: each arm is 1.41
                // units thick, and the inner corners sit at 10.59 and 13.41.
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
                // The field is assigned only after build() returns, so it never holds a half-built
                // vector.
                cachedCloseIcon = icon
                return icon
            }

        /**
         * Combinatorial value of the widths in [values], summed from [binomialCoefficient] terms;
         * widths above [limit] are left out.
         */
        @JvmStatic
        fun truncate(values: IntArray, limit: Int, restricted: Boolean): Int {
            // total starts as the sum of all widths and loses each element's width as the scan
            // moves right, so at each index it holds the width still shared by that element and
            // the ones after it. Worked example with limit 8 and restricted false: [2,1] returns 1
            // and [1,2] returns 0; with limit 1, [2,1] returns 0, because the one later element
            // would be forced to width 2.
            var total = 0
            for (value in values) {
                total += value
            }
            val size = values.size
            var index = 0
            var count = 0
            var narrowMask = 0
            // Only the first size - 1 elements are scanned, since the last width follows from what
            // is left of total; an array of size 0 or 1 returns 0 at once.
            while (true) {
                val last = size - 1
                if (index >= last) {
                    return count
                }
                // The current element's bit is set before its candidate widths are tried and
                // cleared after the first candidate. An earlier element whose width was 1 never
                // enters the inner loop, so its bit stays set and keeps the restricted correction
                // off for the rest of the scan.
                val bit = 1 shl index
                narrowMask = narrowMask or bit
                var width = 1
                // For each width below the element's real width, count the arrangements in which
                // this element takes that smaller width and the later elements share the rest;
                // these all rank before the real one.
                while (width < values[index]) {
                    val remainingTotal = total - width
                    val remainingElements = size - index
                    val lower = remainingElements - 2
                    // With n = remainingElements, the n - 1 later elements each take at least 1
                    // out of remainingTotal, which gives C(remainingTotal - 1, n - 2) splits.
                    var combinations = binomialCoefficient(remainingTotal - 1, lower)
                    // With the mask clear, splits where every later element has width 2 or more
                    // are removed. Such splits exist only when remainingTotal is at least 2(n -
                    // 1), and they number C(remainingTotal - n, n - 2).
                    if (restricted && narrowMask == 0) {
                        val upper = remainingElements - 1
                        if (remainingTotal - upper >= upper) {
                            combinations -= binomialCoefficient(remainingTotal - remainingElements, lower)
                        }
                    }
                    // With two or more later elements, splits where one of them is wider than
                    // limit are removed. For each too-large width m, the others share the rest in
                    // C(remainingTotal - m - 1, n - 3) ways, and the sum is multiplied by last -
                    // index, the number of later elements that could be the wide one.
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
                // When the inner loop ends, width equals the element's real width, which is then
                // taken off the total before the next index.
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
            // Radix 16 gives lowercase letters and no leading zeros, which is why the value is
            // uppercased and padded by hand below.
            val hexValue = Integer.toString(unicodeInt, 16).uppercase(Locale.US)
            // Example: 64 becomes "40", length 2, so the result is "uni0040"; 0x1F600 has five
            // digits, falls to else and becomes "uni1F600" with no padding.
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
                // The map is keyed by KClass and the lookup uses the value's exact runtime class,
                // so a subclass of a registered class finds no converter and reaches the
                // IllegalArgumentException, whose message includes the value and its simple class
                // name.
                val converter = (converters as Map<*, *>)[reflection.getOrCreateKotlinClass(valueClass)] as io.realm.kotlin.internal.RealmValueConverter<Any?>?
                    ?: throw IllegalArgumentException(
                        "Cannot use object '" + value + "' of type '" + reflection.getOrCreateKotlinClass(value.javaClass).simpleName +
                            "' as primary key argument",
                    )
                // The converter runs with the allocator as receiver, and .value unwraps the
                // transport into the raw realm_value_t that is returned.
                return with(converter) { allocator.publicToRealmValue(value) }.value
            }
            return allocator.nullTransport().value
        }

        /**
         * Unlike the primary-key path, the value goes to RealmValueArgumentConverter without any
         * class check here, so this method itself raises no type error, whether the value is null
         * or not.
         */
        @JvmStatic
        fun queryArgToRealmValue(allocator: io.realm.kotlin.internal.interop.MemTrackingAllocator, value: Any?): realm_value_t {
            return with(io.realm.kotlin.internal.RealmValueArgumentConverter) { allocator.kAnyToRealmValue(value) }.value
        }

        /**
         * Copies campaign fields from an FCM message bundle into analytics parameters and logs
         * them under the "fcm" origin. It returns early, logging an error, when the default
         * FirebaseApp is missing, and it only warns when no analytics connector is registered.
         */
        @JvmStatic
        fun logToAnalytics(event: String, extras: Bundle?) {
            try {
                com.google.firebase.FirebaseApp.getInstance()
            } catch (e: IllegalStateException) {
                Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }
            // A null extras bundle is treated as empty, so the event is still logged with only the
            // parameters that an empty source yields.
            val source = extras ?: Bundle()
            val params = Bundle()
            // The c_id and c_l values are copied whenever they are present, even when empty, while
            // the label and channel below are copied only when TextUtils reports them non-empty.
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
            // Only a sender of the form "/topics/..." is kept: a "from" of "/topics/news" sets
            // _nt, while any other sender leaves _nt out.
            var topic = source.getString("from")
            var deviceTime: String? = null
            if (topic == null || !topic.startsWith("/topics/")) {
                topic = null
            }
            if (topic != null) {
                params.putString("_nt", topic)
            }
            // A timestamp that is not a valid Int, such as "abc" or a number past Int range, is
            // logged as a warning and left out, and the event is still sent.
            val timestamp = source.getString("google.c.a.ts")
            if (timestamp != null) {
                try {
                    params.putInt("_nmt", Integer.parseInt(timestamp))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }
            }
            // deviceTime is read only when the key exists; otherwise it stays null and _ndt is
            // skipped. It follows the same parse rule as the timestamp.
            if (source.containsKey("google.c.a.udt")) {
                deviceTime = source.getString("google.c.a.udt")
            }
            if (deviceTime != null) {
                try {
                    params.putInt("_ndt", Integer.parseInt(deviceTime))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }
            // The display or data type is attached only for the events "_nr" and "_nf"; every
            // other event is logged without _nmc.
            val messageType = if (com.google.firebase.messaging.NotificationParams.isNotification(source)) "display" else "data"
            if ("_nr" == event || "_nf" == event) {
                params.putString("_nmc", messageType)
            }
            // The payload string is built only when debug logging (level 3, Log.DEBUG) is on for
            // the tag. The extra 37 in the capacity is the length of the two fixed texts, 23 plus
            // 14 characters.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                val payload = params.toString()
                val prefixLength = event.length + 37
                val capacity = payload.length + prefixLength
                Log.d(
                    "FirebaseMessaging",
                    StringBuilder(capacity).append("Logging to scion event=").append(event).append(" scionPayload=").append(payload).toString(),
                )
            }
            // The connector comes from the app's component registry, and null means analytics is
            // not present, so the method ends with a warning instead of throwing.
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
            // The original limit is saved so that the finally block restores it whether the read
            // succeeds or throws.
            val limit = destination.limit()
            try {
                // Narrowing the limit to position + size makes the read fill exactly size bytes.
                // Example: position 4 and size 10 set the limit to 14; after the read the position
                // is 14 and the old limit is back. If position + size exceeds capacity, limit()
                // throws IllegalArgumentException before anything is read.
                destination.limit(destination.position() + size)
                source.readFullyInto(destination)
            } finally {
                destination.limit(limit)
            }
        }

        /**
         * Returns true only when the intent exists, its action is not the direct-boot receive
         * action, it has extras, and "google.c.a.e" is exactly "1"; every other case, including a
         * null intent, returns false.
         */
        @JvmStatic
        fun isAnalyticsEnabled(intent: Intent?): Boolean {
            if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action) {
                val extras = intent.extras ?: return false
                return "1" == extras.getString("google.c.a.e")
            }
            return false
        }

        /**
         * Builds a titled form screen with a back action on navController; seven values are
         * remembered once and handed to the body lambda, which holds the form's state between
         * compositions.
         */
        @JvmStatic
        fun TitledFormScreen(
            screenState: ScaffoldState,
            viewModel: com.google.common.util.concurrent.KindedValue,
            navController: androidx.navigation.NavController,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            // Every state below uses structural equality, so writing a value equal to the current
            // one does not invalidate its readers.
            val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1693980434)
            // dirty combines the caller's flags with this composer's own change checks for
            // screenState and viewModel.
            val dirty = changed or (if (composerImpl.changed(screenState)) 4 else 2) or (if (composerImpl.changed(viewModel)) 32 else 16)
            // The body is skipped only when those flags show the parameters unchanged and the
            // composer allows skipping; otherwise every remembered value is read again and the
            // body call is issued in full.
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
                // Each later value is fetched for its own group and compared with the same empty
                // marker; the groups are read in a fixed order, so inserting or reordering a state
                // here would shift every later one.
                var flagValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 418677849)
                if (flagValue == emptyValue) {
                    flagValue = androidx.compose.runtime.mutableStateOf(false, policy)
                    composerImpl.updateRememberedValue(flagValue)
                }
                val flagState = flagValue as androidx.compose.runtime.MutableState<Any?>
                var toggleValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 418680107)
                if (toggleValue == emptyValue) {
                    // The toggle action captures flagState, so it keeps acting on the same
                    // remembered state across recompositions.
                    toggleValue = app.leave.DateToggleAction(flagState, 4)
                    composerImpl.updateRememberedValue(toggleValue)
                }
                val toggleFlag = toggleValue as Function0<*>
                var secondFlagValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 418682969)
                if (secondFlagValue == emptyValue) {
                    secondFlagValue = androidx.compose.runtime.mutableStateOf(false, policy)
                    composerImpl.updateRememberedValue(secondFlagValue)
                }
                val secondFlagState = secondFlagValue as androidx.compose.runtime.MutableState<Any?>
                var secondTextValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 418685270)
                if (secondTextValue == emptyValue) {
                    secondTextValue = androidx.compose.runtime.mutableStateOf("", policy)
                    composerImpl.updateRememberedValue(secondTextValue)
                }
                val secondTextState = secondTextValue as androidx.compose.runtime.MutableState<Any?>
                var firstCallbackValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 418687902)
                if (firstCallbackValue == emptyValue) {
                    // Both click callbacks wrap toggleFlag with different selector values, 26 and
                    // 27, and each is held in a MutableState, so the body receives state holders
                    // rather than bare callbacks.
                    firstCallbackValue = androidx.compose.runtime.mutableStateOf(Id.ForwardingClick(26, toggleFlag), policy)
                    composerImpl.updateRememberedValue(firstCallbackValue)
                }
                val firstCallbackState = firstCallbackValue as androidx.compose.runtime.MutableState<Any?>
                var secondCallbackValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 418691806)
                if (secondCallbackValue == emptyValue) {
                    secondCallbackValue = androidx.compose.runtime.mutableStateOf(Id.ForwardingClick(27, toggleFlag), policy)
                    composerImpl.updateRememberedValue(secondCallbackValue)
                }
                val secondCallbackState = secondCallbackValue as androidx.compose.runtime.MutableState<Any?>
                composerImpl.endReplaceGroup()
                // Only the screenState bits of dirty are passed on. The body lambda gets
                // viewModel, navController, toggleFlag and the remembered states together, so
                // every part of the form reads the same state objects.
                Lg.ScreenBuilders.appScaffold(
                    screenState, null, Ng.ScreenCalls.stringResource(composerImpl, 2131952072), false, false, false, false, false, null, null,
                    null, null, null, null, null, ea.TopBarBackAction(navController, 0), null, null, true, false, false, null, false,
                    false, 0, 0.0f, null, null,
                    R0.ComposableLambdaCalls.rememberComposableLambda(
                        -1589974526,
                        Ed.TitledFormBody(
                            viewModel, navController, toggleFlag, secondFlagState, secondTextState, secondCallbackState,
                            firstCallbackState, textState, flagState,
                        ),
                        composerImpl,
                    ),
                    composerImpl, dirty and 0xe, 100663296, 100663296, 268140538,
                )
            }
            // endRestartGroup returns null when nothing in the group can trigger recomposition;
            // otherwise the scope gets a restart object that carries the same arguments and the
            // original changed flags.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Cd.TitledFormScreenRestart(screenState, viewModel, navController, changed, 19))
            }
        }

        /**
         * Shows a header and a preview of at most two month items, switched by hasMoreMonths.
         * There is no skip check, so every call recomposes the whole panel.
         */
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
            // The screen width in dp comes from the current configuration and is passed to the
            // body, so the preview layout follows rotation and window size changes.
            val screenWidth = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
            // take(2) returns fewer items when the list is shorter, including none for an empty
            // list.
            val previewItems = months.take(2)
            val panelHeaderText: String
            // The " (0)" suffix is added only when there are no months and none left to load; in
            // every other case the header text is built without a count.
            if (months.isEmpty() && !hasMoreMonths) {
                composerImpl.startReplaceGroup(431149829)
                panelHeaderText = Ng.ScreenCalls.stringResource(composerImpl, 2131951853) + " (0)"
                composerImpl.endReplaceGroup()
            } else {
                panelHeaderText = n.ComposerSteps.groupedStringResource(composerImpl, 431226926, 2131951853, composerImpl, false)
            }
            // The header action is enabled only when months is non-empty, and its click goes to
            // cameraPositionState.
            ik.AppCalls.sectionHeader(null, panelHeaderText, 2131231056, true, !months.isEmpty(), cameraPositionState, composerImpl, 3072, 1)
            // The transition is keyed on hasMoreMonths, so it animates only when that flag flips.
            // The body gets the preview items, the width and every callback.
            Pi.CrossfadeCalls.crossfade(
                hasMoreMonths, null, f0.Tweens.tweenWithDefaults(300, 0, null, 6), null,
                R0.ComposableLambdaCalls.rememberComposableLambda(
                    869207616,
                    Hb.ApprovalSectionBody(previewItems, screenWidth, sharedPrefs, mapState, onReject, homeContentSharedVM, onMonthChipTapped, 0),
                    composerImpl,
                ),
                composerImpl, 24960, 10,
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart object receives every argument, so a recomposition rebuilds the
                // panel from the same inputs.
                scope.updateScope(Hb.FilterPanelRestart(
                    sharedPrefs, months, hasMoreMonths, cameraPositionState, mapState, onReject, homeContentSharedVM,
                    onMonthChipTapped, changed, 0,
                ))
            }
        }

        /**
         * Forwards every argument unchanged to the package-level function with the same name, so
         * Java callers can reach it through the companion.
         */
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

        /**
         * Builds a Compose Density from the context's display density and font scale. When
         * FontScaleConverterFactory has no converter for the scale and returns null, a linear
         * converter for that scale is used instead.
         */
        @JvmStatic
        fun densityOf(context: Context): androidx.compose.ui.unit.Density {
            val fontScale = context.resources.configuration.fontScale
            return androidx.compose.ui.unit.DensityWithConverter(
                context.resources.displayMetrics.density,
                fontScale,
                androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory.forScale(fontScale) ?: androidx.compose.ui.unit.LinearFontScaleConverter(fontScale),
            )
        }

        /**
         * Bit 2 of defaults means the weight was left out, so Normal is used. Otherwise weight
         * must not be null, because weight!! throws NullPointerException on null.
         */
        @JvmStatic
        fun createFont(resId: Int, weight: androidx.compose.ui.text.font.FontWeight?, defaults: Int): androidx.compose.ui.text.font.Font {
            val fontWeight = if ((defaults and 2) != 0) androidx.compose.ui.text.font.FontWeight.Normal else weight!!
            return androidx.compose.ui.text.font.Font(resId, fontWeight)
        }

        /**
         * Each call builds a new Json instance, so callers that need the same settings repeatedly
         * should keep the returned instance.
         */
        @JvmStatic
        fun createJson(builderAction: (kotlinx.serialization.json.JsonBuilder) -> Unit): kotlinx.serialization.json.Json {
            // The builder starts with every setting of Json.Default, so builderAction only needs to
            // change what differs.
            return kotlinx.serialization.json.Json(kotlinx.serialization.json.Json.Default, builderAction)
        }

        /**
         * Shows one leave entitlement as a column: a header row with icon, name, optional end
         * date, expand arrow and balance, then a detail block that animates in and out. Tapping
         * the header toggles the details only when details is non-empty.
         */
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
            // The map is rebuilt on every composition, and the lookup below uses the lowercased
            // leave type, so a key only matches when it is stored in lowercase.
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
            // empty decides both whether the header row can be tapped and whether the arrow is
            // drawn, so they always agree.
            val empty = details.isEmpty()
            val hasDetails = !empty
            val noInputs = arrayOfNulls<Any>(0)
            composerImpl.startReplaceGroup(-1220004907)
            // The provider of the initial expanded value is remembered once; expandedState is then
            // obtained with no input keys, so changing the entitlement does not by itself reset
            // it.
            var initValue = composerImpl.rememberedValue()
            val emptyValue = androidx.compose.runtime.Composer.Empty
            if (initValue == emptyValue) {
                initValue = app.chat.DefaultValueProvider(27)
                composerImpl.updateRememberedValue(initValue)
            }
            val initExpanded = initValue as Function0<*>
            composerImpl.endReplaceGroup()
            val expandedState = K6.ScreenHelpers.rememberSaved(noInputs, null, initExpanded, composerImpl, 3080, 6) as androidx.compose.runtime.MutableState<Any?>
            // The arrow angle animates toward 180 while expanded and 0 while collapsed, and the
            // value is read later to rotate the arrow.
            val arrowRotation = f0.FloatAnimationCall.animateFloatAsState(if (expandedState.value as Boolean) 180.0f else 0.0f, null, composerImpl, 0, 30)
            val columnArrangement = Arrangement.Top
            val startAlignment = Alignment.Start
            val columnPolicy = columnMeasurePolicy(columnArrangement, startAlignment, composerImpl, 0)
            val columnKey = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val companion = Modifier
            val columnModifier = composerImpl.materializeModifier(companion)
            val nodeFactory = v1.ComposeUiNodeSetters.newNode
            // Each layout node is emitted the same way: a new node is created only while
            // inserting, otherwise the existing one is reused; then the measure policy, locals and
            // modifier are applied, and the compound key hash is written only when inserting or
            // when it differs from the remembered value.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
            J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
            J0.ComposeCalls.setNodeProperty(composerImpl, columnLocals, setLocals)
            val setCompositeKey = v1.ComposeUiNodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKey, composerImpl, columnKey, setCompositeKey)
            }
            val setModifier = v1.ComposeUiNodeSetters.setModifier
            J0.ComposeCalls.setNodeProperty(composerImpl, columnModifier, setModifier)
            val spaceBetween = Arrangement.SpaceBetween
            val centerVertically = Alignment.CenterVertically
            val fillMaxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
            composerImpl.startReplaceGroup(-1317548425)
            // The toggle action is rebuilt whenever expandedState is reported changed, so it
            // always writes to the current state holder.
            val expandedChanged = composerImpl.changed(expandedState)
            var toggleValue = composerImpl.rememberedValue()
            if (expandedChanged || toggleValue == emptyValue) {
                toggleValue = app.leave.DateToggleAction(expandedState, 22)
                composerImpl.updateRememberedValue(toggleValue)
            }
            val toggleExpanded = toggleValue as Function0<*>
            composerImpl.endReplaceGroup()
            // The click is enabled only when hasDetails is true, so a row without details ignores
            // taps.
            val rowClickModifier = androidx.compose.foundation.ModifierCalls.clickable(fillMaxSize, hasDetails, null, toggleExpanded, 6)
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
            J0.ComposeCalls.setNodeProperty(composerImpl, rowPolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composerImpl, rowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKey, composerImpl, rowKey, setCompositeKey)
            }
            J0.ComposeCalls.setNodeProperty(composerImpl, rowModifier, setModifier)
            val rowScope = RowScopeInstance
            val weighted = rowScope.a(companion, 1.0f, false)
            val horizontalPadding = 15f
            val verticalPadding = 22f
            val paddedModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(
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
            J0.ComposeCalls.setNodeProperty(composerImpl, innerRowPolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composerImpl, innerRowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerRowKey) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerRowKey, composerImpl, innerRowKey, setCompositeKey)
            }
            J0.ComposeCalls.setNodeProperty(composerImpl, innerRowModifier, setModifier)
            // Locale.ROOT keeps the lowercasing independent of the device language; a type with no
            // entry falls back to the default drawable.
            val leaveType = entitlement.leaveType.lowercase(Locale.ROOT)
            val iconRes = iconsByLeaveType[leaveType] as Int?
            val icon = K6.ScreenHelpers.painter(iconRes ?: 2131231123, composerImpl, 0)
            val iconModifier = androidx.compose.foundation.layout.SizeInDp.size(companion, 24f)
            r5.ImageCalls.image(icon, null, iconModifier, null, null, 0.0f, null, composerImpl, 440, 120)
            val textWeighted = rowScope.a(companion, 1.0f, false)
            val textPadding = 10f
            val paddedText = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(textWeighted, textPadding, 0.0f, textPadding, 0.0f, 10)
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
            J0.ComposeCalls.setNodeProperty(composerImpl, textColumnPolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composerImpl, textColumnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != textColumnKey) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(textColumnKey, composerImpl, textColumnKey, setCompositeKey)
            }
            J0.ComposeCalls.setNodeProperty(composerImpl, textColumnModifier, setModifier)
            TextCalls.text(
                entitlement.leaveType, null, 0L, 0L, 0L, null, null, 0L, 1, false, 0, 0, null, app.ui.theme.Typography.textStyle14PrimaryMedium(composerImpl),
                composerImpl, 0, 48, 63486,
            )
            composerImpl.startReplaceGroup(1250127155)
            // The end-period line appears only when showEndPeriod is set and the date string is
            // non-empty. The date is formatted as "dd MMM yyyy" in the zone held by singaporeZone
            // and inserted into the resource format string.
            if (showEndPeriod && entitlement.endPeriodDate.length > 0) {
                val endPeriodFormat = Ng.ScreenCalls.stringResource(composerImpl, 2131953276)
                val endPeriodDate = entitlement.endPeriodDate
                val singaporeTimeZone = app.roster.options.RosterFormOptions.singaporeZone
                TextCalls.text(
                    String.format(endPeriodFormat, app.ui.dialog.DateTimeUtils.formatIsoDateTimeOrDefault(endPeriodDate, "dd MMM yyyy", singaporeTimeZone, 4)),
                    null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, app.ui.theme.Typography.textStyle12Tertiary(composerImpl), composerImpl, 0, 0,
                    65534,
                )
            }
            f.GroupSteps.endTwoAndStartReplaceGroup(composerImpl, false, true, 1636841333)
            // The arrow is drawn only when there are details, and it is rotated by the animated
            // angle read from arrowRotation.
            if (!empty) {
                val arrowIcon = androidx.compose.material.icons.Icons.Filled.KeyboardArrowDown
                val arrowTint = app.ui.theme.AppColors.primary.value.toLong()
                z0.IconCalls.vectorIcon(
                    arrowIcon,
                    vk.ModifierRotation.rotated(
                        androidx.compose.foundation.layout.SizeInDp.size(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 0.0f, 0.0f, textPadding, 0.0f, 11),
                            20f,
                        ),
                        (arrowRotation.value as Number).toFloat(),
                    ),
                    arrowTint, composerImpl, 3120, 0,
                )
            }
            f.GroupSteps.endTwoAndStartReplaceGroup(composerImpl, false, true, 692673207)
            if (showBalance) {
                val amountText: String
                // "no limit" and "nan", compared ignoring case, both show a fixed resource text
                // instead of the numbers.
                if (!entitlement.entitledAmount.equals("no limit", true) &&
                    !entitlement.entitledAmount.equals("nan", true)
                ) {
                    composerImpl.startReplaceGroup(-1645281)
                    // Hours get "H" directly after the number, while other units get a space and a
                    // resource text. Example: balance "7.5", entitled amount "40" and inHours true
                    // give "7.5H / 40H".
                    val unit = if (inHours) {
                        "H"
                    } else {
                        " " + Ng.ScreenCalls.stringResource(composerImpl, 2131952416)
                    }
                    // earned replaces entitledAmount as the total only when all three conditions
                    // hold: useEarnedForAnnual is set, the leave is annual, and it contains
                    // general annual leave.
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
                    amountText = n.ComposerSteps.groupedStringResource(composerImpl, -1754990, 2131952654, composerImpl, false)
                }
                val amountStyle = app.ui.theme.Typography.textStyle14PrimaryMedium(composerImpl)
                TextCalls.text(
                    amountText,
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 0.0f, 0.0f, horizontalPadding, 0.0f, 11),
                    0L, 0L, 0L, null, androidx.compose.ui.text.style.TextAlign(6), 0L, 0, false, 1, 0, null, amountStyle, composerImpl, 48, 3072, 56828,
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
            // The detail block is shown inside animated visibility in the column scope, so it
            // animates whenever expanded changes, and the detail rows receive the same display
            // flags as the header.
            val expanded = expandedState.value as Boolean
            val detailsContent = R0.ComposableLambdaCalls.rememberComposableLambda(
                -1683050494,
                app.schedule.ui.SubEntitlementRows(details, inHours, showEndPeriod, showBalance, entitlement),
                composerImpl,
            )
            androidx.compose.animation.AnimatedVisibilityCalls.inColumn(ColumnScopeInstance, expanded, null, null, null, null, detailsContent, composerImpl, 1572870, 30)
            composerImpl.endNode()
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(kd.LeaveEntitlementRowRestart(companion, useEarnedForAnnual, inHours, showBalance, showEndPeriod, entitlement, details, changed))
            }
        }

        /**
         * Loading placeholder for an entitlement row: a shimmer circle and two lines sized from
         * the screen width. Example: on a 360 dp wide screen the lines are 108 dp and 144 dp wide.
         */
        @JvmStatic
        fun LeaveEntitlementRowPlaceholder(composer: androidx.compose.runtime.Composer, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(776063552)
            // The function has no parameters besides its flags, so with no incoming change and a
            // skipping composer the whole body is skipped.
            if (changed == 0 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val screenWidth = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                val columnKey = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val companion = Modifier
                val columnModifier = composerImpl.materializeModifier(companion)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                J0.ComposeCalls.setNodeProperty(composerImpl, columnLocals, setLocals)
                val setCompositeKey = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                val setModifier = v1.ComposeUiNodeSetters.setModifier
                J0.ComposeCalls.setNodeProperty(composerImpl, columnModifier, setModifier)
                val spaceBetween = Arrangement.SpaceBetween
                val centerVertically = Alignment.CenterVertically
                val fillMaxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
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
                J0.ComposeCalls.setNodeProperty(composerImpl, rowPolicy, setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, rowModifier, setModifier)
                val horizontalPadding = 15f
                val verticalPadding = 22f
                val paddedModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(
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
                J0.ComposeCalls.setNodeProperty(composerImpl, innerRowPolicy, setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composerImpl, innerRowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerRowKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerRowKey, composerImpl, innerRowKey, setCompositeKey)
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, innerRowModifier, setModifier)
                G.ShimmerCircles.shimmerCircle(null, 32f, composerImpl, 48, 1)
                Ae.ListCalls.placeholderLine(
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 10f, 0.0f, 0.0f, 0.0f, 14),
                    screenWidth * 0.3f, verticalPadding, composerImpl, 390, 0,
                )
                // The three endNode calls close the inner row, the row and the column, in reverse
                // of the order they were opened; the second line is added to the row after the
                // inner row is closed.
                composerImpl.endNode()
                Ae.ListCalls.placeholderLine(
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 0.0f, 0.0f, horizontalPadding, 0.0f, 11),
                    screenWidth * 0.4f, verticalPadding, composerImpl, 390, 0,
                )
                composerImpl.endNode()
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart re-enters this function with the original changed value.
                scope.updateScope(DefinitionLambda(changed, 13) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Wraps the associate content in a full-width card with the app background color and a
         * rectangular shape. There is no skip check, so every call rebuilds the card.
         */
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
            p5.MaterialCard.card(
                androidx.compose.foundation.ModifierCalls.background(
                    androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier, 1.0f), app.ui.theme.AppColors.background.value.toLong(), androidx.compose.ui.graphics.RectangleShape,
                ),
                null, 0L, null, 0.0f,
                R0.ComposableLambdaCalls.rememberComposableLambda(-70508390, Ic.AssociateCardContent(item, onProfilePicTap, showActions, onViewLeaveBalanceTap, 2), composerImpl),
                composerImpl, 1769472, 30,
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda calls AssociateCard again with the same arguments and the
                // incoming flags with bit 1 set, passed through updateChangedFlags.
                scope.updateScope { c, _ -> AssociateCard(item, showActions, onProfilePicTap, onViewLeaveBalanceTap, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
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
                // The card body is a loading layout built from the current screen width, so it
                // follows configuration changes like the other placeholders.
                val screenWidth = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
                val companion = Modifier
                p5.MaterialCard.card(
                    androidx.compose.foundation.ModifierCalls.background(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f), app.ui.theme.AppColors.background.value.toLong(), androidx.compose.ui.graphics.RectangleShape,
                    ),
                    null, 0L, null, 0.0f, R0.ComposableLambdaCalls.rememberComposableLambda(-627466497, Db.LoadingCardBody(7, screenWidth), composerImpl), composerImpl,
                    1769472, 30,
                )
                // After composing, the restart block receives Modifier (the companion) instead of the modifier
                // argument.
                currentModifier = companion
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Ad.PlaceholderRestart(currentModifier, changed, 15))
            }
        }

        /**
         * Forwards every argument unchanged to the package-level AttachmentImage, so Java callers
         * can reach it through the companion.
         */
        @JvmStatic
        fun AttachmentImage(
            modifier: Modifier, context: Context?, sharedPrefs: app.attachment.SessionStore?, bitmap: Bitmap?, attachment: String?,
            isDirectUrl: Boolean, useOriginalSize: Boolean, isLoading: Boolean, showPlaceholder: Boolean, showError: Boolean,
            errorRes: Int, placeholderRes: Int, colorFilter: androidx.compose.ui.graphics.ColorFilter?,
            contentScale: androidx.compose.ui.layout.ContentScale?, backgroundColor: Long, clickable: Boolean,
            onClick: Function1<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
        ) = app.ui.support.AttachmentImage(
            modifier, context, sharedPrefs, bitmap, attachment, isDirectUrl, useOriginalSize, isLoading, showPlaceholder,
            showError, errorRes, placeholderRes, colorFilter, contentScale, backgroundColor, clickable, onClick, composer,
            changed, changed1, defaults,
        )

        /** A picture sent as base64 (a staff member's profile picture); the default picture where it doesn't decode. */
        @androidx.compose.runtime.Composable
        fun showAvatarImage(modifier: Modifier, base64Image: String) {
            // The decode is remembered per base64Image value, so it runs again only when the
            // string changes, not on every recomposition.
            val bitmap = androidx.compose.runtime.remember(base64Image) {
                // Invalid base64 makes decode throw IllegalArgumentException, which runCatching
                // turns into null.
                val bytes = runCatching { android.util.Base64.decode(base64Image, android.util.Base64.DEFAULT) }.getOrNull()
                // decodeByteArray returns null for bytes that are not a decodable image, which
                // also leads to the default picture.
                bytes?.let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
            if (bitmap != null) {
                androidx.compose.foundation.Image(bitmap.asImageBitmap(), null, modifier)
            } else {
                androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(com.lordazo.R.drawable.baseline_photo_24), null, modifier)
            }
        }

        /**
         * Shows a label and a value side by side across the full width of the given modifier, each
         * text with an equal share of the row.
         */
        @JvmStatic
        fun LabelValueRow(modifier: Modifier, label: String, text: String, composer: androidx.compose.runtime.Composer, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1857094403)
            // dirty adds change checks for label and text only; the body is skipped when both are
            // unchanged and the composer allows skipping.
            val dirty = changed or (if (composerImpl.changed(label)) 32 else 16) or (if (composerImpl.changed(text)) 256 else 128)
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val spaceBetween = Arrangement.SpaceBetween
                val topAlignment = Alignment.Top
                val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
                val rowPolicy = rowMeasurePolicy(spaceBetween, topAlignment, composerImpl, 54)
                val rowKey = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val materializedRow = composerImpl.materializeModifier(rowModifier)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, rowPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composerImpl, rowLocals, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setCompositeKey = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, materializedRow, v1.ComposeUiNodeSetters.setModifier)
                val labelStyle = app.ui.theme.Typography.textStyle14Primary(composerImpl)
                val rowScope = RowScopeInstance
                val companion = Modifier
                // The call gets the label's bits from dirty, shifted to the position of its own
                // first parameter.
                TextCalls.text(
                    label, rowScope.a(companion, 1.0f, true), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composerImpl, (dirty shr 3) and 0xe, 0, 65532,
                )
                val textStyle = app.ui.theme.Typography.textStyle14Primary(composerImpl)
                // This call takes the text's bits from dirty, shifted further because text comes
                // after label.
                TextCalls.text(
                    text, rowScope.a(companion, 1.0f, true), 0L, 0L, 0L, null, androidx.compose.ui.text.style.TextAlign(6), 0L, 0, false, 0, 0, null,
                    textStyle, composerImpl, (dirty shr 6) and 0xe, 0, 65020,
                )
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Jd.LabelValueRowRestart(modifier, label, text, changed, 1))
            }
        }

        /**
         * List screen with two modes chosen by isLoading: a placeholder line and a placeholder
         * list while loading, otherwise a sort selector above the grouped list.
         */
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
            // The two sort labels are read in a fixed order, and selectedSortIndex refers to
            // positions in this two-item list.
            val sortOptions = arrayOfNulls<String>(2)
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1553893964)
            val screenWidth = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
            sortOptions[0] = Ng.ScreenCalls.stringResource(composerImpl, 2131953076)
            sortOptions[1] = Ng.ScreenCalls.stringResource(composerImpl, 2131953077)
            val sortLabels = sortOptions.asList()
            val companion = Modifier
            // Each branch has its own replace group, so switching between loading and loaded drops
            // the other branch's remembered values, including the placeholder content.
            if (isLoading) {
                composerImpl.startReplaceGroup(20202293)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, startAlignment, composerImpl, 0)
                val columnKey = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = composerImpl.materializeModifier(companion)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composerImpl, columnLocals, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setCompositeKey = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, columnModifier, v1.ComposeUiNodeSetters.setModifier)
                Ae.ListCalls.placeholderLine(androidx.compose.foundation.layout.PaddingInDp.padding(companion, 15f, 8f), screenWidth, 30f, composerImpl, 390, 0)
                composerImpl.startReplaceGroup(459701232)
                // The placeholder content is remembered once and reused while loading continues.
                var itemContentValue = composerImpl.rememberedValue()
                if (itemContentValue == androidx.compose.runtime.Composer.Empty) {
                    itemContentValue = Od.PlaceholderListContent(17)
                    composerImpl.updateRememberedValue(itemContentValue)
                }
                val placeholderItems = itemContentValue as Function1<*, *>
                composerImpl.endReplaceGroup()
                lk.ListCalls.lazyColumn(null, null, null, false, null, null, null, false, placeholderItems, composerImpl, 100663296, 255)
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(20709670)
                val fillMaxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, startAlignment, composerImpl, 0)
                val columnKey = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = composerImpl.materializeModifier(fillMaxSize)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composerImpl, columnLocals, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setCompositeKey = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, columnModifier, v1.ComposeUiNodeSetters.setModifier)
                F.ScreenWidgets.sortSpinner(
                    androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.padding(companion, 15f, 8f), 1.0f),
                    androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 0.92f), 0L, sortLabels, selectedSortIndex,
                    spinnerSortValueChange, composerImpl, 54, 4,
                )
                // lazyListState is passed only in the loaded branch, so the scroll position kept
                // by the caller applies to the real list, not to the placeholder.
                lk.ListCalls.lazyColumn(
                    null, lazyListState, null, false, null, null, null, false, app.leave.GroupedSections(groupedItems, itemActions),
                    composerImpl, 0, 253,
                )
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda calls SortableList again with the same arguments and the
                // incoming flags with bit 1 set, passed through updateChangedFlags.
                scope.updateScope { c, _ -> SortableList(groupedItems, lazyListState, isLoading, selectedSortIndex, spinnerSortValueChange, itemActions, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
            }
        }

        /** Serializes [message] and its [session] to a JSON string, or null if that fails. */
        @JvmStatic
        fun messageToJson(message: A4.OutgoingMessage, session: A4.MessageSession): String? {
            // A NullPointerException from requireNonNull is not a JSONException, so a missing
            // application or session id reaches the caller instead of producing null.
            try {
                java.util.Objects.requireNonNull(message.application, "Application == null")
                java.util.Objects.requireNonNull(message.sessionId, "sessionId == null")
                val json = JSONObject()
                val uid = message.uid
                // putOpt skips the key when the value is null, so a message without a uid has no
                // "uid" field.
                json.putOpt("uid", uid?.toString())
                json.put("title", message.title)
                json.put("text", message.text)
                json.put("session_id", message.sessionId)
                val application = message.application
                var appJson: JSONObject?
                try {
                    java.util.Objects.requireNonNull(application, "application == null")
                    val key = application.key
                    java.util.Objects.requireNonNull(key, "application.getKey()")
                    appJson = JSONObject()
                    appJson.put("key", key)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    appJson = null
                }
                json.put("app", appJson)
                // type and raw are written with putOpt, so each is left out when null.
                json.putOpt("type", message.type)
                json.putOpt("raw", message.raw)
                // The session is serialized to a string and parsed back, so it nests as a JSON
                // object and not as a quoted string; output that fails to parse throws
                // JSONException and the whole result becomes null.
                json.put("session", JSONObject(a.ScreenCalls.sessionJson(session, false)))
                return json.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * Registers a back-press callback that wraps onBackPressed. Bit 1 of defaults means
         * lifecycleOwner was left out, so the callback is added without one.
         */
        @JvmStatic
        fun addBackPressedCallback(
            dispatcher: androidx.activity.OnBackPressedDispatcher,
            lifecycleOwner: androidx.lifecycle.LifecycleOwner?,
            onBackPressed: Function1<*, *>,
            defaults: Int,
        ) {
            var owner = lifecycleOwner
            if ((defaults and 1) != 0) {
                owner = null
            }
            val callback = M2.SelfPassingBackCallback(onBackPressed)
            // With an owner, the dispatcher ties the callback to that owner's lifecycle; without
            // one, it stays registered until it is removed.
            if (owner != null) {
                dispatcher.addCallback(owner, callback)
                return
            }
            dispatcher.addCallback(callback)
        }

        /**
         * A null closeable is ignored. A RuntimeException from close is rethrown, while checked
         * exceptions such as IOException are swallowed.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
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
            // The loop runs over the larger of number and choose - number, and the smaller one
            // counts the divisors. Example: choose 5, number 2 gives smaller 2 and bound 3; r goes
            // 5/1 = 5, then 20/2 = 10, and 10 is returned.
            var choose2 = choose
            var number2 = number
            var smaller = choose2 - number2
            if (smaller > number2) {
                val swap = smaller
                smaller = number2
                number2 = swap
            }
            var r = 1
            var d = 1
            // Dividing by d as each factor is multiplied keeps the values smaller, and every
            // division is exact, because a product of k consecutive integers is divisible by k!.
            // Results beyond Int range wrap silently.
            while (choose2 > number2) {
                r *= choose2
                if (d <= smaller) {
                    r /= d
                    d++
                }
                choose2--
            }
            // Any divisors left over after the product loop are applied here, so the final value
            // stays exact.
            while (d <= smaller) {
                r /= d
                d++
            }
            return r
        }

        /**
         * Gives the factor that scales the source to the destination: FILL takes the larger ratio
         * so the image covers it, FIT the smaller so it fits. Example: 200x100 to 100x100 gives
         * 0.5 and 1.0, so FILL returns 1.0 and FIT returns 0.5. A zero source size yields infinity
         * or NaN in double arithmetic rather than throwing.
         */
        @JvmStatic
        fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: coil.size.Scale): Double {
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scale) {
                coil.size.Scale.FILL -> Math.max(widthPercent, heightPercent)
                coil.size.Scale.FIT -> Math.min(widthPercent, heightPercent)
            }
        }

        /**
         * An IntArray is widened into a new LongArray, a LongArray is returned as is, and anything
         * else, including null, gives null.
         */
        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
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

        /**
         * Copies exactly byteCount bytes in chunks of up to 8192. Any read that returns fewer
         * bytes than requested throws IOException, and the bytes already written stay written.
         * Example: 10000 bytes are read as 8192 and then 1808. A byteCount of zero or less copies
         * nothing.
         */
        @Throws(IOException::class)
        @JvmStatic
        fun copyBytes(input: InputStream, output: OutputStream, byteCount: Int) {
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
