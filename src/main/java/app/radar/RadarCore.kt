/*
 * Holds the SDK singletons in a companion that initialize fills once and the getters read,
 * throwing UninitializedPropertyAccessException before it has run; reportLocation initializes on
 * demand. trackAppOpened, logBufferedMessages and forwardGeocode read the stored publishable key,
 * build a JSON body or query and pass it to RadarApiClient.requestDefault with nested callbacks.
 * Other companion helpers wrap native Realm dictionary calls, draw Compose screens and
 * placeholders, and convert URL parameters, byte buffers, duration units and classes. The abstract
 * instance part sends every kotlinx.serialization write to encodeElement and encodeValue, and
 * builds checked segment stepping on two abstract lookups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.radar

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Paint
import android.location.Location
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Card
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.core.view.ViewCompat
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import apiprovider.ApiProvider
import apiresponse.ResponseHandler
import callbacks.LogFlushCallback
import callbacks.StatusCallback
import changelist.Operations
import app.jaldelio.viewmodel.JaldeLioViewModel as ClaimsViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.gms.common.GoogleApiAvailability
import com.google.common.base.Preconditions
import com.google.common.collect.CallbackHolder
import com.google.common.collect.Ordering
import com.google.common.collect.SortedIterable
import com.google.common.util.concurrent.BufferHandler
import com.lordazo.features.core.domain.model.QuickMenuItem
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.lordazo.features.staffroster.domain.model.ViewShift
import composeruntime.ComposeErrors
import config.InitializeCallback
import constraints.HorizontalAnchor
import constraints.HorizontalAnchorable
import constraints.LinkTask
import coroutineimpl.ContextContinuationWrapper
import coroutineimpl.RestrictedContinuationWrapper
import data.BreakOptions
import app.roster.options.FeatureFlags
import dialogs.AppAlertDialog
import dialogs.DialogConfirmAction
import emptystate.EmptyStateView
import enums.AppLanguage
import enums.FilterOption
import enums.TimesheetStatus
import filters.FilterOptionRow
import handlers.ClaimsNavigator
import httpapi.HttpClientConfig
import insets.InsetsModifier
import insets.InsetsSpec
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.ktor.util.StringValuesBuilder
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmc
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import location.LocationHelper
import location.rememberLocationHelper
import logging.RadarLogger
import maps.rememberMapView
import network.RadarApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.osmdroid.views.MapView
import pickers.BreakPickerDialog
import pickers.TimePickerDialog
import placeholder.PlaceholderHighlight
import prefs.SharedPrefs
import quickmenu.QuickMenuContent
import radarmodel.RadarAddress
import radarmodel.RadarAddressConfidence
import radarmodel.RadarCoordinate
import radarmodel.RadarLog
import radarsdk.RadarActivityLifecycleCallbacks
import radarsdk.RadarBatteryManager
import radarsdk.RadarBeaconManager
import radarsdk.RadarLocationManager
import radarsdk.RadarLocationProvider
import radarsdk.RadarLocationSource
import radarsdk.RadarLogLevel
import radarsdk.RadarLogType
import radarsdk.RadarStatus
import radarsdk.RadarTrackingOptions
import realmops.MapOperator
import roster.PotentialShiftListener
import roster.RosterViewModel
import app.roster.ui2.ShiftDetailContent
import roster.loadShiftLocation
import roster.potentialShiftItems
import rosterui.RosterNavigator
import routes.Route
import scaffold.AppTopBar
import scaffold.ScaffoldLambdas
import settings.RadarSettings
import shared.AppStateViewModel
import shared.SharedViewModel
import textsegment.SegmentIterator
import timesheet.BreakSelectionHandler
import timesheet.TimeSelectionHandler
import timesheet.TimesheetBackHandler
import timesheet.TimesheetDetailContent
import timesheet.TimesheetSubmitObserver
import timesheet.TimesheetViewModel
import ui.ToastHelper
import java.nio.ByteBuffer
import java.time.LocalTime
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.SortedSet
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Subclasses supply encodeIntValue and encodeLongValue, which the segment methods below treat as
 * next and previous lookups returning -1 for none. They usually also override encodeValue, since
 * each typed encode call ends there and the default throws. beginStructure and encodeInline return
 * this, so nested structures and inline values are written by the same instance, with
 * encodeElement called before each element's value.
 */
abstract class RadarCore : Encoder, CompositeEncoder, SegmentIterator {

    /**
     * State shared by all companion helpers. initialize fills it in. The nullable fields are read
     * through getApiClient, getLogger and getLocationManager, which throw until it has run, while
     * the lateinit fields throw on their first read before assignment.
     */
    companion object {
        /**
         * Created in initialize only while null, so later initialize calls keep the first
         * instance.
         */
        @JvmField
        var replayBuffer: CallbackHolder? = null

        /**
         * Assigned once by initialize, before locationManager is built, because the location
         * manager's constructor takes it.
         */
        @JvmStatic
        lateinit var batteryManager: RadarBatteryManager

        /**
         * Becomes true at the very end of initialize, after the config request has been sent but
         * not answered. forwardGeocode and logBufferedMessages do nothing useful while it is
         * false, and reportLocation initializes on demand when it is false.
         */
        @JvmField
        var initialized = false

        /**
         * initialize stores context.applicationContext here, not the context it was given, so an
         * Activity passed in is not held. isDebugMode, trackAppOpened and getTrackingOptions read
         * it and throw UninitializedPropertyAccessException before initialize.
         */
        @JvmStatic
        lateinit var context: Context

        /**
         * Replaced with a fresh main-looper Handler on every initialize call, unlike the other
         * fields, which are created only once.
         */
        @JvmField
        var handler: Handler? = null

        /**
         * Nullable so getLogger can report a missing logger with a lateinit-style exception;
         * initialize creates it before apiClient, which needs it.
         */
        @JvmField
        var logger: RadarLogger? = null

        /**
         * Built once by initialize from the application context and logger; trackAppOpened,
         * logBufferedMessages and forwardGeocode reach it through getApiClient.
         */
        @JvmField
        var apiClient: RadarApiClient? = null

        /**
         * Built once by initialize after apiClient and batteryManager exist; reportLocation hands
         * each location to it.
         */
        @JvmField
        var locationManager: RadarLocationManager? = null

        /**
         * Created only on API level 26 and higher, so it stays null on older devices.
         */
        @JvmField
        var beaconManager: RadarBeaconManager? = null

        /**
         * Its queue is cast to LinkedBlockingDeque<RadarLog> by logBufferedMessages, which drains
         * it and pushes unsent entries back to its head.
         */
        @JvmStatic
        lateinit var logBuffer: BufferHandler

        // ── realm dictionary operations ──────────────────────────────────────

        @JvmStatic
        fun put(
            operator: MapOperator,
            key: Any?,
            value: Any?,
            updatePolicy: UpdatePolicy,
            cache: LinkedHashMap<Any?, Any?>
        ): Pair<Any?, Any?> {
            // If checkValid throws for an invalid realm reference, nothing is written and modCount
            // stays unchanged, because the check runs before insertInternal.
            operator.realmReference().checkValid()
            // The first element of the returned pair is what putAndGetPrevious hands back as the
            // previous value.
            val result = operator.insertInternal(key, value, updatePolicy, cache)
            // Bumped after every insert that returns, even when the stored value did not change,
            // so any code that saved modCount earlier sees a difference.
            operator.modCount = operator.modCount + 1
            return result
        }

        /**
         * Delegates to the operator's own put with UpdatePolicy.ALL and a new empty LinkedHashMap
         * as cache, so no cache is shared between calls.
         */
        @JvmStatic
        fun putWithDefaults(operator: MapOperator, key: Any?, value: Any?): Pair<Any?, Any?> =
            operator.put(key, value, UpdatePolicy.ALL, LinkedHashMap<Any?, Any?>())

        @JvmStatic
        fun putAndGetPrevious(
            operator: MapOperator,
            key: Any?,
            value: Any?,
            updatePolicy: UpdatePolicy,
            cache: Map<Any?, Any?>
        ): Any? {
            // Same check, insert and modCount bump as put, but only the first element of the pair
            // is returned.
            operator.realmReference().checkValid()
            val previous = operator.insertInternal(key, value, updatePolicy, cache).first
            operator.modCount = operator.modCount + 1
            return previous
        }

        @JvmStatic
        fun putAll(operator: MapOperator, from: Map<Any?, Any?>, updatePolicy: UpdatePolicy, cache: Map<Any?, Any?>) {
            // Validity is checked once for the whole batch; an empty map performs only this check.
            // This method does not change modCount itself.
            operator.realmReference().checkValid()
            for (entry in from.entries) {
                // Entries are written in the iteration order of from, one putEntry call each, all
                // with the same updatePolicy and cache.
                operator.putEntry(entry.key, entry.value, updatePolicy, cache)
            }
        }

        @JvmStatic
        fun removeAndGetPrevious(key: Any?, operator: MapOperator): Any? {
            // Takes the key first and the operator second, the reverse of the put helpers.
            operator.realmReference().checkValid()
            // eraseInternal returns a pair; only its first element, the previous value, is passed
            // back.
            val previous = operator.eraseInternal(key).first
            // Incremented even when the key was absent, since the result is not inspected before
            // the bump.
            operator.modCount = operator.modCount + 1
            return previous
        }

        @JvmStatic
        fun remove(key: Any?, operator: MapOperator): Pair<Any?, Any?> {
            // Does the same as removeAndGetPrevious but hands back the whole pair from
            // eraseInternal.
            operator.realmReference().checkValid()
            val result = operator.eraseInternal(key)
            operator.modCount = operator.modCount + 1
            return result
        }

        @JvmStatic
        fun clear(operator: MapOperator) {
            operator.realmReference().checkValid()
            val pointer = operator.nativePointer()
            // The cast to LongPointerWrapper throws ClassCastException for any other NativePointer
            // type; containsKey, size and getResult make the same cast.
            realmc.realm_dictionary_clear((pointer as LongPointerWrapper<*>).ptr)
            // One increment covers the whole clear, however many entries were removed, including
            // none.
            operator.modCount = operator.modCount + 1
        }

        @JvmStatic
        fun containsKey(key: Any?, operator: MapOperator): Boolean {
            operator.realmReference().checkValid()
            // Scratch allocator for the converted key; it is freed once the native lookup has
            // returned.
            val allocator = CallbackHolder(20)
            val converter = operator.keyConverter()
            val pointer = operator.nativePointer()
            // The key goes through fromPublic and then toRealmValue, so the lookup uses the
            // realm's own representation of the key, not the public one.
            val keyValue = converter.toRealmValue(allocator, converter.fromPublic(key))
            // One-element out-parameter that the native call writes its answer into; found[0] is
            // read before the allocator is freed.
            val found = BooleanArray(1)
            realmc.realm_dictionary_contains_key((pointer as LongPointerWrapper<*>).ptr, keyValue, found)
            val contains = found[0]
            allocator.free()
            return contains
        }

        @JvmStatic
        fun size(operator: MapOperator): Int {
            operator.realmReference().checkValid()
            val pointer = operator.nativePointer()
            val size = LongArray(1)
            // The native size arrives as a Long in a one-element array; toInt keeps only the low
            // 32 bits, so a size above Int.MAX_VALUE would come back wrapped.
            realmc.realm_dictionary_size((pointer as LongPointerWrapper<*>).ptr, size)
            return size[0].toInt()
        }

        @JvmStatic
        fun getResult(operator: MapOperator, resultsPointer: NativePointer<*>, index: Int): Any? {
            // Unlike the other dictionary helpers, this does no validity check. It decodes the
            // result at index with the key converter, so it suits results that hold dictionary
            // keys.
            val converter = operator.keyConverter()
            val value = realm_value_t()
            // index is widened to Long for the native call; a negative index is passed through
            // unchanged.
            realmc.realm_results_get((resultsPointer as LongPointerWrapper<*>).ptr, index.toLong(), value)
            return converter.toPublic(converter.fromRealmValue(value))
        }

        // ── coroutines ───────────────────────────────────────────────────────

        @JvmStatic
        fun interceptedContinuation(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()

        /**
         * Calls a suspend-style function of receiver and continuation directly. The continuation
         * handed over is wrapped: a RestrictedContinuationWrapper when the context is exactly
         * EmptyCoroutineContext, compared by identity, otherwise a ContextContinuationWrapper
         * carrying that context. The return value is whatever the function returns, which for a
         * suspending call can be the suspension marker rather than a result.
         */
        @JvmStatic
        fun invokeWithWrappedContinuation(function: Function2<Any?, Any?, Any?>, receiver: Any?, continuation: Continuation<Any?>): Any? {
            val coroutineContext = continuation.context
            val wrapped = if (coroutineContext === EmptyCoroutineContext) {
                RestrictedContinuationWrapper(continuation)
            } else {
                ContextContinuationWrapper(continuation, coroutineContext)
            }
            return function.invoke(receiver, wrapped)
        }

        /**
         * The unchecked cast lets a plain two-argument function be treated as a suspend lambda
         * with receiver. The returned continuation starts nothing until resumed and is not
         * intercepted, so a caller wanting dispatcher behaviour can pass it through
         * interceptedContinuation first.
         */
        @JvmStatic
        fun createCoroutine(function: Function2<Any?, Any?, Any?>, receiver: Any?, completion: Continuation<Any?>): Continuation<Unit> =
            (function as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)

        // ── isDebugMode ──────────────────────────────────────────────────────

        @JvmStatic
        fun isDebugMode(): Boolean {
            // Reads the stored publishable key and the user_debug flag from the RadarSDK
            // preferences, the same store initialize writes the key into.
            val prefs = RadarCore.context.getSharedPreferences("RadarSDK", Context.MODE_PRIVATE)
            val pk = prefs.getString("publishable_key", null)
            val userDebug = RadarCore.context.getSharedPreferences("RadarSDK", Context.MODE_PRIVATE)
                .getBoolean("user_debug", true)
            // With no key the result is false, whatever user_debug says. With a key, a prj_test or
            // org_test substring gives true; otherwise user_debug decides and defaults to true
            // when unset. A key prj_live_x with no user_debug entry gives true, and the same key
            // with user_debug false gives false.
            return pk != null && (pk.contains("prj_test") || pk.contains("org_test") || userDebug)
        }

        // ── constraint links ─────────────────────────────────────────────────

        @JvmStatic
        fun linkTo(anchorable: HorizontalAnchorable, anchor: HorizontalAnchor, margin: Float, defaultsMask: Int) {
            // Bit value 2 of defaultsMask selects a zero margin instead of the one passed: margin
            // 8 with mask 2 gives 0, with mask 0 gives 8, and with mask 3 also 0, since that bit
            // is set.
            val resolvedMargin = if (defaultsMask and 2 != 0) 0f else margin
            // The gone margin is always 0 here; there is no parameter for it.
            val goneMargin = 0f
            // The link is recorded as a LinkTask added to anchorable.tasks rather than applied
            // here.
            anchorable.tasks.add(LinkTask(anchorable, anchor, resolvedMargin, goneMargin, 0))
        }

        // ── trackAppOpened ───────────────────────────────────────────────────

        @JvmStatic
        fun trackAppOpened() {
            // Throttles to one event per second. With last_app_open_time 10000 and now 10500
            // nothing happens; at 11001 the difference 1001 exceeds 1000 and the event goes out. A
            // missing entry reads as 0, so a first call passes.
            val now = System.currentTimeMillis()
            if (now - RadarSettings.getSharedPreferences(RadarCore.context).getLong("last_app_open_time", 0L) > 1000L) {
                val currentTime = System.currentTimeMillis()
                val editor: SharedPreferences.Editor = RadarSettings.getSharedPreferences(RadarCore.context).edit()
                // The timestamp is saved before the key check and the request, so an attempt that
                // fails still blocks another one for the next second.
                editor.putLong("last_app_open_time", currentTime)
                editor.apply()
                // The StatusCallback is wrapped in a CallbackHolder, which receives the error
                // statuses below; the request itself gets a further wrapper around that holder.
                val statusCallback = StatusCallback(5)
                val client = getApiClient()
                val callback = CallbackHolder(12, statusCallback)
                val clientContext = client.context
                val pk = RadarSettings.getPublishableKey(clientContext)
                // Without a stored key no request is made, and the callback gets
                // ERROR_PUBLISHABLE_KEY with null.
                if (pk == null) {
                    callback.onComplete(RadarStatus.ERROR_PUBLISHABLE_KEY, null)
                    return
                }
                val body = JSONObject()
                try {
                    body.putOpt("id", RadarSettings.getId(clientContext))
                    body.putOpt("installId", RadarSettings.getInstallId(clientContext))
                    body.putOpt("userId", RadarSettings.getSharedPreferences(clientContext).getString("user_id", null))
                    // The platform android_id secure setting is sent as deviceId.
                    body.putOpt("deviceId", Settings.Secure.getString(clientContext.contentResolver, "android_id"))
                    body.putOpt("type", "opened_app")
                    // putOpt ignores a null value, so metadata is left out of the body rather than
                    // sent as JSON null.
                    body.putOpt("metadata", null)
                } catch (e: JSONException) {
                    // A JSONException while building the body reports ERROR_BAD_REQUEST and sends
                    // nothing.
                    callback.onComplete(RadarStatus.ERROR_BAD_REQUEST, null)
                    return
                }
                val headers = RadarApiClient.headers(pk)
                // Sends the body as a POST to v1/events with headers derived from the key; the
                // outcome reaches callback through the wrapping CallbackHolder.
                RadarApiClient.requestDefault(
                    client.apiHelper, client.context, "POST", "v1/events", headers, body,
                    CallbackHolder(15, callback), 1920
                )
            }
        }

        // ── navigation ───────────────────────────────────────────────────────

        // navigation: moved out as app.radar.addNestedGraph (NavDestinations.kt), the name that its callers use.

        // addComposable: moved out as app.radar.addDeepLinkDestination (NavDestinations.kt), the name that its callers use.

        // ── timesheet detail screen ──────────────────────────────────────────

        @Composable
        @JvmStatic
        fun TimesheetDetailScreen(
            context: Context,
            sharedPrefs: SharedPrefs,
            scaffoldState: ScaffoldState,
            navController: NavHostController,
            timesheetVM: TimesheetViewModel,
            isEditMode: Boolean,
            appStateVM: AppStateViewModel,
            sharedVM: SharedViewModel,
            onBack: () -> Unit
        ) {
            val toastHelper = ToastHelper(context, 12)
            // Created on every composition; the LaunchedEffect below starts its observation once,
            // and the same object is handed to the content.
            val submitObserver = TimesheetSubmitObserver(timesheetVM, isEditMode, context)
            // The selected tab index survives configuration changes and seeds the pager's initial
            // page.
            val selectedTab = rememberSaveable { mutableIntStateOf(0) }
            // Two localized titles; their count, 2, is the pager's page count.
            val tabs = listOf(stringResource(2131951999), stringResource(2131951711))
            val pagerState = rememberPagerState(selectedTab.intValue) { tabs.size }

            val showCancelDialog = rememberSaveable { mutableStateOf(false) }
            // Each toggle flips its flag and is remembered against that flag's state object, so
            // the same lambda instance is passed down on every recomposition.
            val toggleCancelDialog = remember(showCancelDialog) { { showCancelDialog.value = !showCancelDialog.value } }
            val showSubmitDialog = rememberSaveable { mutableStateOf(false) }
            val toggleSubmitDialog = remember(showSubmitDialog) { { showSubmitDialog.value = !showSubmitDialog.value } }
            val showTimePicker = rememberSaveable { mutableStateOf(false) }
            val toggleTimePicker = remember(showTimePicker) { { showTimePicker.value = !showTimePicker.value } }
            val showBreakPicker = rememberSaveable { mutableStateOf(false) }
            val toggleBreakPicker = remember(showBreakPicker) { { showBreakPicker.value = !showBreakPicker.value } }
            // The error flag and message use plain remember, unlike the other dialog flags, so an
            // open error dialog is lost on a configuration change while the pickers and
            // confirmation dialogs reopen.
            val showErrorDialog = remember { mutableStateOf(false) }
            val toggleErrorDialog = remember { { showErrorDialog.value = !showErrorDialog.value } }
            val errorMessage = remember { mutableStateOf("") }
            // Names which time the picker edits. The when block below matches seven fixed names,
            // and any other value, including the initial one, is handled as the third break end.
            val selectedTimeField = rememberSaveable { mutableStateOf("") }

            val timesheetState = timesheetVM.timesheetState
            val detailState = timesheetVM.detailState
            val submitState = timesheetVM.submitState
            val updateState = timesheetVM.updateState
            val locationState = timesheetVM.locationState
            val breakState = timesheetVM.breakState
            val remarksState = timesheetVM.remarksState
            val approvalState = timesheetVM.approvalState
            val historyState = timesheetVM.historyState
            val auditState = timesheetVM.auditState

            // Editing is allowed only for editable timesheets that are neither approved nor processed and have no approvals yet
            val canCancel = isEditMode && timesheetVM.isEditable &&
                !timesheetVM.status.equals(TimesheetStatus.APPROVED.value, ignoreCase = true) &&
                !timesheetVM.status.equals(TimesheetStatus.PROCESSED.value, ignoreCase = true) &&
                timesheetVM.approvals.isEmpty()

            // Rebuilt whenever the submit or update state, edit mode, cancel permission, onBack or
            // the submit toggle changes, so the back handler works with current values.
            val onNavigationIconPressed = remember(submitState, updateState, isEditMode, canCancel, onBack, toggleSubmitDialog) {
                TimesheetBackHandler(isEditMode, canCancel, onBack, toggleSubmitDialog, submitState, updateState)
            }

            // Checked during composition, not inside an effect, so the reset and reload run on
            // every composition pass while pendingLocation stays non-null, and only in edit mode.
            if (isEditMode && timesheetVM.pendingLocation != null) {
                timesheetVM.resetForm()
                timesheetVM.loadDetails(context)
            }

            // The constant key starts this once when the screen enters composition; recompositions
            // do not restart it, and leaving composition cancels it.
            LaunchedEffect(true) {
                submitObserver.observe()
            }

            // Edit mode with cancel permission, edit mode without it, and view mode each get their
            // own title.
            val title = if (isEditMode && canCancel) {
                stringResource(2131952029)
            } else if (isEditMode) {
                stringResource(2131953329)
            } else {
                stringResource(2131951672)
            }

            AppScaffold(
                scaffoldState = scaffoldState,
                title = title,
                onNavigationIconPressed = onNavigationIconPressed,
                showNavigationIcon = true
            ) { paddingValues ->
                TimesheetDetailContent(
                    paddingValues, onNavigationIconPressed, sharedVM, submitObserver, locationState, navController,
                    toggleErrorDialog, timesheetVM, errorMessage, toastHelper, onBack, appStateVM, breakState,
                    remarksState, submitState, updateState, historyState, auditState, approvalState, isEditMode, tabs,
                    pagerState, selectedTab, sharedPrefs, canCancel, toggleTimePicker, toggleBreakPicker,
                    selectedTimeField, timesheetState, detailState, toggleCancelDialog, context
                )
            }

            // For the chosen field the picker gets three values: time is the recorded value given
            // to the selection handler, initialTime is where the picker opens, preferring an
            // edited value, then the recorded one, then now, and note is that field's note.
            if (showTimePicker.value) {
                val time: LocalTime?
                val initialTime: LocalTime?
                val note: String?
                val pickerTitle: String
                when (selectedTimeField.value) {
                    "EndBreakTime" -> {
                        // Break fields fall back to the current time when nothing is recorded, so
                        // their picker never opens without a time.
                        time = timesheetVM.firstBreakEnd() ?: LocalTime.now()
                        initialTime = timesheetVM.editedFirstBreakEnd() ?: timesheetVM.firstBreakEnd() ?: LocalTime.now()
                        note = timesheetVM.firstBreakEndNote.value
                        pickerTitle = stringResource(2131952047)
                    }
                    "StartBreakTime2" -> {
                        time = timesheetVM.secondBreakStart() ?: LocalTime.now()
                        initialTime = timesheetVM.editedSecondBreakStart() ?: timesheetVM.secondBreakStart() ?: LocalTime.now()
                        note = timesheetVM.secondBreakStartNote.value
                        // Second and third break pickers reuse the base break title with the
                        // number appended.
                        pickerTitle = stringResource(2131953107) + " 2"
                    }
                    "StartBreakTime3" -> {
                        time = timesheetVM.thirdBreakStart() ?: LocalTime.now()
                        initialTime = timesheetVM.editedThirdBreakStart() ?: timesheetVM.thirdBreakStart() ?: LocalTime.now()
                        note = timesheetVM.thirdBreakStartNote.value
                        pickerTitle = stringResource(2131953107) + " 3"
                    }
                    "EndBreakTime2" -> {
                        time = timesheetVM.secondBreakEnd() ?: LocalTime.now()
                        initialTime = timesheetVM.editedSecondBreakEnd() ?: timesheetVM.secondBreakEnd() ?: LocalTime.now()
                        note = timesheetVM.secondBreakEndNote.value
                        pickerTitle = stringResource(2131952047) + " 2"
                    }
                    "StartTime" -> {
                        // Start and end time have no now fallback, so time and initialTime can be
                        // null here and are passed on as null.
                        time = timesheetVM.startTime()
                        initialTime = timesheetVM.editedStartTime() ?: timesheetVM.startTime()
                        note = timesheetVM.startTimeNote.value
                        pickerTitle = stringResource(2131953117)
                    }
                    "EndTime" -> {
                        time = timesheetVM.endTime()
                        initialTime = timesheetVM.editedEndTime() ?: timesheetVM.endTime()
                        note = timesheetVM.endTimeNote.value
                        pickerTitle = stringResource(2131952053)
                    }
                    "StartBreakTime" -> {
                        time = timesheetVM.firstBreakStart() ?: LocalTime.now()
                        initialTime = timesheetVM.editedFirstBreakStart() ?: timesheetVM.firstBreakStart() ?: LocalTime.now()
                        note = timesheetVM.firstBreakStartNote.value
                        pickerTitle = stringResource(2131953107)
                    }
                    else -> {
                        time = timesheetVM.thirdBreakEnd() ?: LocalTime.now()
                        initialTime = timesheetVM.editedThirdBreakEnd() ?: timesheetVM.thirdBreakEnd() ?: LocalTime.now()
                        note = timesheetVM.thirdBreakEndNote.value
                        pickerTitle = stringResource(2131952047) + " 3"
                    }
                }
                val confirmText = stringResource(2131953366)
                val cancelText = stringResource(2131952649)
                // Built with the recorded time rather than initialTime, plus the error toggle,
                // error message and selected field.
                val onTimeSelected = TimeSelectionHandler(
                    time, context, toggleErrorDialog, timesheetVM, toggleTimePicker, errorMessage, selectedTimeField
                )
                val is24Hour = sharedPrefs.is24HourFormat()
                // Remembered without keys; it captures errorMessage and toggleErrorDialog, both
                // remembered themselves, so the captured objects are the ones still in use.
                val onError = remember {
                    { message: String ->
                        errorMessage.value = message
                        toggleErrorDialog()
                    }
                }
                TimePickerDialog(
                    context, initialTime, note, pickerTitle, confirmText, cancelText, onTimeSelected,
                    toggleTimePicker, is24Hour, onError
                )
            }

            if (showBreakPicker.value) {
                // Recorded break hours win; when breakHours() is null the default hours are used.
                // Minutes follow the same rule with their own default.
                val hours = timesheetVM.breakHours() ?: timesheetVM.defaultBreakHours.intValue
                val minutes = timesheetVM.breakMinutes.value ?: timesheetVM.defaultBreakMinutes.intValue
                val breakType = timesheetVM.breakType.value
                val minuteOptions = BreakOptions.minuteOptions
                val breakTypes = BreakOptions.breakTypes()
                // Built fresh on each composition with the view model and the break toggle.
                val onBreakSelected = BreakSelectionHandler(1, timesheetVM, toggleBreakPicker)
                val onError = remember {
                    { message: String ->
                        errorMessage.value = message
                        toggleErrorDialog()
                    }
                }
                BreakPickerDialog(
                    context, hours, minutes, breakType, minuteOptions, breakTypes, onBreakSelected,
                    toggleBreakPicker, onError
                )
            }

            if (showCancelDialog.value) {
                // The dismiss handler is a no-op, so showCancelDialog changes only through the
                // confirm and cancel actions; confirming runs DialogConfirmAction with the toggle
                // and the view model.
                AppAlertDialog(
                    onDismissRequest = remember { {} },
                    message = stringResource(2131952832),
                    icon = painterResource(2131231151),
                    confirmText = stringResource(2131953366),
                    cancelText = stringResource(2131952649),
                    onConfirm = DialogConfirmAction(11, toggleCancelDialog, timesheetVM),
                    onCancel = toggleCancelDialog
                )
            }

            if (showErrorDialog.value) {
                // A single button that only closes the dialog; the message is whatever was last
                // written to errorMessage.
                AppAlertDialog(
                    message = errorMessage.value,
                    icon = painterResource(2131231176),
                    confirmText = stringResource(2131952683),
                    onConfirm = toggleErrorDialog
                )
            }

            if (showSubmitDialog.value) {
                // Remembered against the toggle and onBack, so the confirm action is rebuilt only
                // when one of them changes.
                val onConfirm = remember(toggleSubmitDialog, onBack) {
                    DialogConfirmAction(12, toggleSubmitDialog, onBack)
                }
                // Same no-op dismiss as the cancel dialog, so it closes only through confirm or
                // cancel; here confirm is given onBack.
                AppAlertDialog(
                    onDismissRequest = remember { {} },
                    message = stringResource(2131952838),
                    icon = painterResource(2131231151),
                    confirmText = stringResource(2131953366),
                    cancelText = stringResource(2131952649),
                    onConfirm = onConfirm,
                    onCancel = toggleSubmitDialog
                )
            }
        }

        // ── filter option card ───────────────────────────────────────────────

        @Composable
        @JvmStatic
        fun FilterOptionCard(label: String, option: FilterOption, selectedOption: FilterOption, onSelect: (FilterOption) -> Unit) {
            // RoundedCornerShape with an Int takes a percentage, so corners are rounded by 5
            // percent of the card's smaller side.
            Card(
                modifier = Modifier.fillMaxWidth(1.0f),
                shape = RoundedCornerShape(5)
            ) {
                // Argument order differs from this function's own: selected option first, then the
                // card's option, the callback and the label.
                FilterOptionRow(selectedOption, option, onSelect, label)
            }
        }

        // ── app scaffold ─────────────────────────────────────────────────────

        // AppScaffold: moved out as app.radar.AppScaffold (QuickMenuScaffold.kt).

        // ── potential shifts ─────────────────────────────────────────────────

        @Composable
        @JvmStatic
        fun PotentialShiftsList(potentialShifts: List<*>, listener: PotentialShiftListener) {
            // An empty list shows EmptyStateView in place of the LazyColumn; otherwise
            // potentialShiftItems emits the shifts with the listener.
            Column(modifier = Modifier.fillMaxSize()) {
                if (potentialShifts.isEmpty()) {
                    EmptyStateView(modifier = Modifier.fillMaxSize())
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        potentialShiftItems(potentialShifts, listener)
                    }
                }
            }
        }

        // ── lookup tracking ──────────────────────────────────────────────────

        @JvmStatic
        fun recordLookup(tracker: ih.c_2, from: ih.b_2, scopeOwner: ah.f_2, name: zh.g) {
            // When tracker is the same instance as ih.c_2.a the method returns without calling
            // from.getLocation().
            if (tracker === ih.c_2.a) {
                return
            }
            from.getLocation()
        }

        @JvmStatic
        fun recordPackageLookup(tracker: ih.c_2, from: ih.b_2, scopeOwner: ah.G_2, name: zh.g) {
            (scopeOwner as dh.B_2).e.b()
            // These calls, and the cast to dh.B_2 just before them, run ahead of the tracker
            // check, so they happen and the cast can throw ClassCastException even when the method
            // then returns early.
            name.b()
            if (tracker === ih.c_2.a) {
                return
            }
            from.getLocation()
        }

        // ── claims screen ────────────────────────────────────────────────────

        /** The claims list, moved out as app.radar.ClaimsScreen. */
        @Composable
        @JvmStatic
        fun ClaimsScreen(context: Context, scaffoldState: ScaffoldState, claimsVM: ClaimsViewModel, navigator: ClaimsNavigator) = app.radar.ClaimsScreen(context, scaffoldState, claimsVM, navigator)

        // ── shift detail screen ──────────────────────────────────────────────

        // ShiftDetailScreen: moved out as app.radar.ShiftDetailScreen (ShiftDetailScreen.kt).

        // ── saveable state holder ────────────────────────────────────────────

        // rememberStateHolder: moved out as app.radar.StateHolders.rememberStateHolder.

        @JvmStatic
        fun setBoolean(state: MutableState<Boolean>, value: Boolean) {
            // Writing a MutableState schedules recomposition of its readers; under
            // mutableStateOf's default structural policy, writing an equal value does not.
            state.value = value
        }

        // ── placeholder drawing ──────────────────────────────────────────────

        @JvmStatic
        fun drawPlaceholder(
            drawScope: DrawScope,
            shape: Shape,
            color: Color,
            highlight: PlaceholderHighlight,
            progress: Float,
            lastOutline: Outline?,
            lastLayoutDirection: LayoutDirection?,
            lastSize: Size?
        ): Outline? {
            // RectangleShape is compared by identity and drawn as two plain rects, with no outline
            // built; returning null leaves the caller no outline to cache.
            if (shape === RectangleShape) {
                drawScope.drawRect(color = color)
                // The highlight alpha rises linearly from 0 at progress 0 to 1 at 0.6, then falls
                // to 0 at 1.0, where 0.39999998 is 1 minus 0.6 in float. Progress 0.3 gives 0.5,
                // 0.6 gives 1, and 0.8 gives 1 minus 0.2 over 0.4, which is 0.5.
                drawScope.drawRect(
                    brush = highlight.brush(drawScope.size, progress),
                    alpha = if (progress <= 0.6f) lerp(0.0f, 1.0f, progress / 0.6f)
                    else lerp(1.0f, 0.0f, (progress - 0.6f) / 0.39999998f)
                )
                return null
            }
            val size = drawScope.size
            var outline: Outline? = null
            // The previous outline is reused only when both size and layout direction match the
            // last draw; a first call, with lastSize null, builds a new one.
            if (lastSize != null && size == lastSize && drawScope.layoutDirection == lastLayoutDirection) {
                outline = lastOutline
            }
            if (outline == null) {
                // createOutline gets the DrawScope as its Density, so dp-based shapes resolve
                // against the current density.
                outline = shape.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
            }
            drawScope.drawOutline(outline, color)
            drawScope.drawOutline(
                outline,
                highlight.brush(drawScope.size, progress),
                if (progress <= 0.6f) lerp(0.0f, 1.0f, progress / 0.6f)
                else lerp(1.0f, 0.0f, (progress - 0.6f) / 0.39999998f)
            )
            // Returned so the caller can pass it back as lastOutline on the next frame, together
            // with the size and direction it was built for.
            return outline
        }

        @Composable
        @JvmStatic
        fun resources(): Resources {
            // Reading LocalConfiguration.current makes the caller recompose on configuration
            // changes, so the returned resources match the new configuration.
            LocalConfiguration.current
            return LocalContext.current.resources
        }

        // ── url parameters ───────────────────────────────────────────────────

        @JvmStatic
        fun appendAllEncoded(builder: StringValuesBuilder, parameters: Parameters) {
            // For each name, all its values are URL-encoded and appended under the encoded name; a
            // name with no values appends an empty list.
            for (name in parameters.names()) {
                val values = parameters.getAll(name) ?: emptyList()
                // Names are encoded with spaceToPlus false and values with true, so a name a b
                // becomes a%20b while a value x y becomes x+y.
                val encodedName = name.encodeURLParameter(false)
                val encodedValues = ArrayList<String>(if (values is Collection<*>) values.size else 10)
                for (value in values) {
                    encodedValues.add(value.encodeURLParameter(true))
                }
                builder.appendAll(encodedName, encodedValues)
            }
        }

        @JvmStatic
        fun decodeParameters(parameters: StringValuesBuilder): Parameters {
            // Reverses appendAllEncoded, producing an immutable Parameters from a fresh
            // ParametersBuilder.
            val builder = ParametersBuilder(5)
            for (name in parameters.names()) {
                val values = parameters.getAll(name) ?: emptyList()
                // Names use the default decoding, which keeps + as +, while values use
                // plusIsSpace, so the value x+y becomes x y but the name a+b stays a+b.
                val decodedName = name.decodeURLQueryComponent()
                val decodedValues = ArrayList<String>(if (values is Collection<*>) values.size else 10)
                for (value in values) {
                    decodedValues.add(value.decodeURLQueryComponent(plusIsSpace = true))
                }
                builder.appendAll(decodedName, decodedValues)
            }
            return builder.build()
        }

        // ── compose change list arguments ────────────────────────────────────

        @JvmStatic
        fun setIntArgument(operations: Operations, parameter: Int, value: Int) {
            // One bit per parameter index records which int arguments of the top operation have
            // been set, and setting the same one twice fails. Kotlin's shl uses only the low five
            // bits of the shift, so parameter 32 would share parameter 0's bit.
            val mask = 1 shl parameter
            val pushed = operations.pushedIntMask
            if (pushed and mask != 0) {
                // The message names the parameter by asking the top operation for its int
                // parameter name.
                ComposeErrors.runtimeError("Already pushed argument " + operations.peekOperation().intParamName(parameter))
            }
            operations.pushedIntMask = mask or pushed
            // The top operation's ints occupy the last ints slots of intArgs, so the slot is
            // counted back from intArgsSize: with intArgsSize 7, ints 3 and parameter 1 the value
            // lands at index 5.
            operations.intArgs[operations.intArgsSize - operations.peekOperation().ints + parameter] = value
        }

        @JvmStatic
        fun setObjectArgument(operations: Operations, parameter: Int, value: Any?) {
            // Same bookkeeping as setIntArgument, but with the object mask, objectArgs and the
            // operation's object count: objectArgsSize 4, objects 2 and parameter 0 write index 2.
            val mask = 1 shl parameter
            val pushed = operations.pushedObjectMask
            if (pushed and mask != 0) {
                ComposeErrors.runtimeError("Already pushed argument " + operations.peekOperation().objectParamName(parameter))
            }
            operations.pushedObjectMask = mask or pushed
            operations.objectArgs[operations.objectArgsSize - operations.peekOperation().objects + parameter] = value
        }

        /**
         * Binds resolveUrl and parseErrorResponse as references to this apiProvider instance, so
         * the handler keeps calling that same instance.
         */
        @JvmStatic
        fun createResponseHandler(config: HttpClientConfig, apiProvider: ApiProvider): ResponseHandler =
            ResponseHandler(apiProvider::resolveUrl, apiProvider::parseErrorResponse, config)

        // ── material elevation ───────────────────────────────────────────────

        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
            // Adds up the elevation of every ancestor that is a View; the walk stops at the first
            // parent that is not a View. Parents at 2 and 4 give 6, in the units getElevation
            // returns. Nothing happens unless the drawable's elevation overlay is enabled.
            if (drawable.isElevationOverlayEnabled) {
                var elevation = 0.0f
                var parent = view.parent
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                drawable.setParentAbsoluteElevation(elevation)
            }
        }

        @JvmStatic
        fun setResultOrApiException(status: Status, result: Any?, taskCompletionSource: TaskCompletionSource<Any?>) {
            // Status codes of zero or below count as success and complete the task with result;
            // any positive code fails it.
            if (status.statusCode <= 0) {
                taskCompletionSource.setResult(result)
                return
            }
            // A status carrying a resolution becomes a ResolvableApiException, which lets the
            // caller start that resolution; any other failure is a plain ApiException.
            taskCompletionSource.setException(
                if (status.resolution != null) ResolvableApiException(status) else ApiException(status)
            )
        }

        // ── byte buffers ─────────────────────────────────────────────────────

        @JvmStatic
        fun slice(buffer: ByteBuffer, offset: Int, size: Int): ByteBuffer {
            // The duplicate shares the bytes but has its own position and limit, so buffer's own
            // position and limit stay untouched. offset must not exceed buffer's current limit,
            // and offset plus size must not exceed its capacity, or IllegalArgumentException is
            // thrown.
            val duplicate = buffer.duplicate()
            duplicate.position(offset)
            duplicate.limit(offset + size)
            // Index 0 of the slice is byte offset of buffer: offset 4 and size 8 expose bytes 4 to
            // 11, and writes through the slice change buffer.
            return duplicate.slice()
        }

        @JvmStatic
        fun copyTo(source: ByteBuffer, destination: ByteBuffer, offset: Int) {
            // Copies exactly destination.remaining() bytes, starting at absolute index offset of
            // source; source's position is never moved.
            val size = destination.remaining()
            // Fast path for two writable array-backed buffers: a direct array copy, after which
            // destination's position is advanced by hand to match what put would have done.
            if (source.hasArray() && !source.isReadOnly && destination.hasArray() && !destination.isReadOnly) {
                val position = destination.position()
                System.arraycopy(
                    source.array(), source.arrayOffset() + offset, destination.array(),
                    destination.arrayOffset() + position, size
                )
                destination.position(position + size)
                return
            }
            val duplicate = source.duplicate()
            // The limit is set before the position so that an offset beyond source's current limit
            // is still accepted; setting the position first would throw in that case.
            duplicate.limit(size + offset)
            duplicate.position(offset)
            // put moves destination's position forward by size, as the fast path does by hand.
            destination.put(duplicate)
        }

        // ── duration units ───────────────────────────────────────────────────

        @JvmStatic
        fun convertDurationUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            // sourceInTargets is how many target units one source unit holds, truncated. Seconds
            // to milliseconds gives 1000, so 2.5 becomes 2500.0.
            val sourceInTargets = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
            if (sourceInTargets > 0L) {
                return value * sourceInTargets
            }
            // When the source unit is smaller the truncated factor is 0, so the value is instead
            // divided by how many source units make one target unit: 1500.0 milliseconds divided
            // by 1000 gives 1.5 seconds.
            return value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
        }

        /**
         * TimeUnit.convert truncates toward zero and clamps overflow to Long.MAX_VALUE or
         * Long.MIN_VALUE: 1500 milliseconds gives 1 second, and Long.MAX_VALUE days in nanoseconds
         * gives Long.MAX_VALUE.
         */
        @JvmStatic
        fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

        /**
         * Same truncation and clamping as the Long overload above.
         */
        @JvmStatic
        fun convertDurationUnitOverflow(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

        // ── sourceString ─────────────────────────────────────────────────────

        @JvmStatic
        fun sourceString(source: RadarLocationSource): String = when (source) {
            // Each listed source maps to its constant's name; any other value maps to UNKNOWN.
            RadarLocationSource.FOREGROUND_LOCATION -> "FOREGROUND_LOCATION"
            RadarLocationSource.BACKGROUND_LOCATION -> "BACKGROUND_LOCATION"
            RadarLocationSource.MANUAL_LOCATION -> "MANUAL_LOCATION"
            RadarLocationSource.GEOFENCE_ENTER -> "GEOFENCE_ENTER"
            RadarLocationSource.GEOFENCE_DWELL -> "GEOFENCE_DWELL"
            RadarLocationSource.GEOFENCE_EXIT -> "GEOFENCE_EXIT"
            RadarLocationSource.MOCK_LOCATION -> "MOCK_LOCATION"
            RadarLocationSource.BEACON_ENTER -> "BEACON_ENTER"
            RadarLocationSource.BEACON_EXIT -> "BEACON_EXIT"
            else -> "UNKNOWN"
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
            // Only 1 selects a cut corner; 0 and every other value give a rounded corner, so 2 or
            // -1 also round.
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return RoundedCornerTreatment()
                }
                return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        // ── logBufferedMessages ──────────────────────────────────────────────

        @JvmStatic
        fun logBufferedMessages() {
            // Nothing is drained unless initialize has run and isDebugMode is true; otherwise the
            // logs stay queued.
            if (initialized && isDebugMode()) {
                val buffer = logBuffer
                val queue = buffer.queue as LinkedBlockingDeque<RadarLog>
                val messages = ArrayList<RadarLog>()
                // drainTo empties the queue into messages, so from here the logs live only in this
                // list until they are sent or pushed back.
                queue.drainTo(messages)
                // The flush callback holds the drained list and the buffer, which the JSON failure
                // branch below reads back to requeue.
                val flushCallback = LogFlushCallback(12, messages, buffer)
                // An empty drain sends nothing.
                if (messages.isNotEmpty()) {
                    val client = getApiClient()
                    val callback = CallbackHolder(10, flushCallback)
                    val clientContext = client.context
                    val pk = RadarSettings.getPublishableKey(clientContext)
                    // With a stored key the body is built and sent; without one, control falls
                    // through to the requeue after this block.
                    if (pk != null) {
                        val body = JSONObject()
                        try {
                            body.putOpt("id", RadarSettings.getId(clientContext))
                            body.putOpt("deviceId", Settings.Secure.getString(clientContext.contentResolver, "android_id"))
                            body.putOpt("installId", RadarSettings.getInstallId(clientContext))
                            body.putOpt("sessionId", RadarSettings.getSessionId(clientContext))
                            val logs = JSONArray()
                            for (message in messages) {
                                // Each log is serialized by its own toJson, in drained order.
                                logs.put(message.toJson())
                            }
                            body.putOpt("logs", logs)
                        } catch (e: JSONException) {
                            // In this branch the status is fixed to ERROR_BAD_REQUEST, so success
                            // is false and the requeue always runs.
                            val status = RadarStatus.ERROR_BAD_REQUEST
                            val target = callback.target as LogFlushCallback
                            val success = status == RadarStatus.SUCCESS
                            val pending = target.logs as ArrayList<RadarLog>
                            if (!success) {
                                // Put the unsent logs back at the head of the queue, purging the oldest when full
                                Collections.reverse(pending)
                                val owner = target.buffer as BufferHandler
                                val ownerQueue = owner.queue as LinkedBlockingDeque<RadarLog>
                                for (message in pending) {
                                    // offerFirst returns false when the deque is at capacity; then
                                    // up to 500 entries are drained from the head and discarded,
                                    // and a purge marker is logged.
                                    if (!ownerQueue.offerFirst(message)) {
                                        val purged = ArrayList<RadarLog>()
                                        ownerQueue.drainTo(purged, 500)
                                        owner.log(RadarLogLevel.DEBUG, "----- purged oldest logs -----", null)
                                    }
                                }
                            }
                            // Returns after requeueing, without sending anything.
                            return
                        }
                        // POSTs the body to v1/logs with key-derived headers; the response goes
                        // through a BufferHandler wrapping callback.
                        RadarApiClient.requestDefault(
                            client.apiHelper, client.context, "POST", "v1/logs", RadarApiClient.headers(pk), body,
                            BufferHandler(12, callback), 1024
                        )
                        return
                    }
                    // Without a key the same requeue runs directly on the local queue, with the
                    // status fixed to ERROR_PUBLISHABLE_KEY.
                    val status = RadarStatus.ERROR_PUBLISHABLE_KEY
                    if (status != RadarStatus.SUCCESS) {
                        Collections.reverse(messages)
                        for (message in messages) {
                            if (!queue.offerFirst(message)) {
                                // When the deque is full, up to 500 head entries are dropped and a
                                // purge marker is logged through buffer.
                                queue.drainTo(ArrayList<RadarLog>(), 500)
                                buffer.log(RadarLogLevel.DEBUG, "----- purged oldest logs -----", null)
                            }
                        }
                    }
                }
            }
        }

        // ── parseGeocodeResults ──────────────────────────────────────────────

        @JvmStatic
        fun parseGeocodeResults(array: JSONArray): Array<RadarAddress> {
            // Non-object entries make optJSONObject return null and are dropped by filterNotNull,
            // so the result can be shorter than array and indices need not line up: address, 5,
            // address yields two addresses.
            val length = array.length()
            val result = arrayOfNulls<RadarAddress>(length)
            for (i in 0 until length) {
                val obj = array.optJSONObject(i)
                var address: RadarAddress? = null
                if (obj != null) {
                    // optDouble gives NaN for a missing or non-numeric coordinate, so such an
                    // address is kept with NaN in its coordinate.
                    val coordinate = RadarCoordinate(obj.optDouble("latitude"), obj.optDouble("longitude"))
                    obj.optString("formattedAddress")
                    // optString returns an empty string for a missing key, so absent fields become
                    // empty strings, not null.
                    val country = obj.optString("country")
                    obj.optString("countryCode")
                    obj.optString("countryFlag")
                    obj.optString("dma")
                    obj.optString("dmaCode")
                    val state = obj.optString("state")
                    obj.optString("stateCode")
                    val postalCode = obj.optString("postalCode")
                    obj.optString("city")
                    obj.optString("borough")
                    obj.optString("county")
                    obj.optString("neighborhood")
                    val street = obj.optString("street")
                    val number = obj.optString("number")
                    obj.optString("addressLabel")
                    val placeLabel = obj.optString("placeLabel")
                    obj.optString("unit")
                    obj.optString("plus4")
                    obj.optString("layer")
                    obj.optJSONObject("metadata")
                    // Unrecognized or missing confidence values map to NONE.
                    val confidence = when (obj.optString("confidence")) {
                        "exact" -> RadarAddressConfidence.EXACT
                        "interpolated" -> RadarAddressConfidence.INTERPOLATED
                        "fallback" -> RadarAddressConfidence.FALLBACK
                        else -> RadarAddressConfidence.NONE
                    }
                    // Only coordinate, country, state, postal code, street, number, place label
                    // and confidence go into the address.
                    address = RadarAddress(coordinate, country, state, postalCode, street, number, placeLabel, confidence)
                }
                result[i] = address
            }
            return result.filterNotNull().toTypedArray()
        }

        // ── forwardGeocode ───────────────────────────────────────────────────

        @JvmStatic
        fun forwardGeocode(query: String, callback: Function2<Any?, Any?, Any?>) {
            val handler = CallbackHolder(11, callback)
            // Before initialize the callback gets ERROR_PUBLISHABLE_KEY and null, with no logging
            // and no request.
            if (!initialized) {
                handler.onResult(RadarStatus.ERROR_PUBLISHABLE_KEY, null)
                return
            }
            RadarLogger.debugDefault(getLogger(), "geocode()", RadarLogType.SDK_CALL, 4)
            val client = getApiClient()
            // Callbacks nest: the request's BufferHandler wraps geocodeCallback, which wraps
            // handler, which wraps the caller's function.
            val geocodeCallback = BufferHandler(9, handler)
            val clientContext = client.context
            // The key is read straight from the RadarSDK preferences that initialize writes, not
            // through RadarSettings.
            val prefs = clientContext.getSharedPreferences("RadarSDK", Context.MODE_PRIVATE)
            val pk = prefs.getString("publishable_key", null)
            if (pk == null) {
                geocodeCallback.onComplete(RadarStatus.ERROR_PUBLISHABLE_KEY, null)
                return
            }
            // The query is percent-encoded with encodeURLParameter's default, so 1 Main St becomes
            // query=1%20Main%20St after the v1/geocode/forward? path.
            val params = "v1/geocode/forward?" + StringBuilder().append("query=${query.encodeURLParameter()}")
            val headers = RadarApiClient.headers(pk)
            RadarApiClient.requestDefault(
                client.apiHelper, client.context, "GET", params, headers, null,
                BufferHandler(11, geocodeCallback), 1920
            )
        }

        // ── getKotlinClass / annotationClass ─────────────────────────────────

        @JvmStatic
        fun getAnnotationClass(annotation: Annotation): KClass<*> = getKotlinClass(annotation.annotationClass.java)

        /**
         * Acts like a lateinit getter: apiClient is nullable, and a read before initialize throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getApiClient(): RadarApiClient =
            apiClient ?: throw UninitializedPropertyAccessException("lateinit property apiClient has not been initialized")

        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            // Looks the platform method up by reflection, so a device lacking the class or method
            // lands in the catch and gets an empty set.
            try {
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                for (item in set) {
                    // A single element that is not an IntArray makes the whole result empty rather
                    // than a filtered set.
                    if (item !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                // Catches Throwable, so reflection, access, invocation or cast failures of any
                // kind all give the empty set.
                return Collections.EMPTY_SET
            }
        }

        @JvmStatic
        fun getIntProperty(defaultValue: Int, name: String): Int {
            var property: String? = null
            try {
                // Reads the system property io.ktor.utils.io.<name>; a SecurityException leaves
                // property null, so the default applies.
                property = System.getProperty("io.ktor.utils.io.$name")
            } catch (e: SecurityException) {
            }
            var value = defaultValue
            if (property != null) {
                // Unparsable text falls back to the default: a value of 64 gives 64, while abc
                // gives defaultValue.
                val parsed = property.toIntOrNull()
                if (parsed != null) {
                    value = parsed
                }
            }
            return value
        }

        // ── javaClass / boxed ────────────────────────────────────────────────

        @JvmStatic
        fun getJavaClass(d: KClass<*>): Class<*> = d.java

        /**
         * Non-primitive classes come back unchanged; a primitive is mapped by its name to its
         * wrapper, so Int::class, whose Java form is int, gives java.lang.Integer.
         */
        @JvmStatic
        fun getBoxedClass(d: KClass<*>): Class<*> {
            val c2 = d.java
            return when {
                !c2.isPrimitive -> c2
                else -> when (c2.name) {
                    "double"  -> java.lang.Double::class.java
                    "int"     -> java.lang.Integer::class.java
                    "byte"    -> java.lang.Byte::class.java
                    "char"    -> java.lang.Character::class.java
                    "long"    -> java.lang.Long::class.java
                    "void"    -> java.lang.Void::class.java
                    "boolean" -> java.lang.Boolean::class.java
                    "float"   -> java.lang.Float::class.java
                    "short"   -> java.lang.Short::class.java
                    else -> c2
                }
            }
        }

        /**
         * The inverse of getBoxedClass: primitives come back as they are, wrapper names map to
         * their primitive, and any other class, such as String, gives null.
         */
        @JvmStatic
        fun getPrimitiveClass(d: KClass<*>): Class<*>? {
            val c2 = d.java
            if (c2.isPrimitive) {
                return c2
            }
            return when (c2.name) {
                "java.lang.Integer"   -> Int::class.javaPrimitiveType
                "java.lang.Float"     -> Float::class.javaPrimitiveType
                "java.lang.Short"     -> Short::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Boolean"   -> Boolean::class.javaPrimitiveType
                "java.lang.Byte"      -> Byte::class.javaPrimitiveType
                "java.lang.Long"      -> Long::class.javaPrimitiveType
                "java.lang.Void"      -> Void.TYPE
                "java.lang.Double"    -> Double::class.javaPrimitiveType
                else -> null
            }
        }

        @JvmStatic
        fun getKotlinClass(c: Class<*>): KClass<*> = c.kotlin

        // ── properties ───────────────────────────────────────────────────────

        @JvmStatic
        fun getLocationManager(): RadarLocationManager =
            locationManager ?: throw UninitializedPropertyAccessException("lateinit property locationManager has not been initialized")

        /**
         * Like getApiClient, throws UninitializedPropertyAccessException until initialize has
         * created the logger.
         */
        @JvmStatic
        fun getLogger(): RadarLogger =
            logger ?: throw UninitializedPropertyAccessException("lateinit property logger has not been initialized")

        // ── createStrokePaint ────────────────────────────────────────────────

        @JvmStatic
        fun createStrokePaint(color: Int, strokeWidth: Float): Paint? {
            // A width of zero, a negative width or NaN, which fails the comparison, returns null,
            // so callers get no paint in those cases.
            if (strokeWidth > 0f) {
                val paint = Paint()
                paint.color = color
                paint.strokeWidth = strokeWidth
                // STROKE draws outlines only, and antialiasing smooths their edges.
                paint.style = Paint.Style.STROKE
                paint.isAntiAlias = true
                return paint
            }
            return null
        }

        // ── getTrackingOptions ───────────────────────────────────────────────

        @JvmStatic
        fun getTrackingOptions(): RadarTrackingOptions {
            val ctx = RadarCore.context
            // Remote options are used when the remote_tracking_options entry exists and parses to
            // non-null; otherwise the locally stored tracking_options are read.
            val remoteOptions = if (RadarSettings.getSharedPreferences(ctx).contains("remote_tracking_options")) {
                RadarSettings.getTrackingOptions(ctx, "remote_tracking_options")
            } else {
                null
            }
            if (remoteOptions == null) {
                return RadarSettings.getTrackingOptions(RadarCore.context, "tracking_options")
            }
            return remoteOptions
        }

        // ── reportLocation ───────────────────────────────────────────────────

        @JvmStatic
        fun reportLocation(ctx: Context, location: Location, source: RadarLocationSource) {
            // Initializes on demand with a null key, which leaves any stored key untouched, before
            // handing the location and its source to the location manager.
            if (!initialized) {
                initialize(ctx, null)
            }
            // If context was null in the on-demand initialize, locationManager is still unset and
            // this throws.
            getLocationManager().handleLocation(location, source)
        }

        @JvmStatic
        fun hasSameComparator(elements: Iterable<*>, comparator: Comparator<*>): Boolean {
            // Both arguments must be non-null; checkNotNull throws NullPointerException otherwise.
            Preconditions.checkNotNull(comparator)
            Preconditions.checkNotNull(elements)
            val elementsComparator: Comparator<*>?
            if (elements is SortedSet<*>) {
                // A SortedSet with no comparator sorts naturally, so Ordering.natural() is used in
                // its place: a plain TreeSet of strings matches Ordering.natural().
                elementsComparator = elements.comparator() ?: Ordering.natural<Comparable<Any>>()
            } else {
                if (elements !is SortedIterable<*>) {
                    // Iterables that are neither SortedSet nor SortedIterable give false, even
                    // when their elements happen to be sorted.
                    return false
                }
                elementsComparator = elements.comparator()
            }
            // Comparators are compared with equals, so two distinct but equal comparator objects
            // still match.
            return comparator == elementsComparator
        }

        // ── initialize ───────────────────────────────────────────────────────

        @JvmStatic
        fun initialize(context: Context?, publishableKey: String?) {
            val provider = RadarLocationProvider.GOOGLE
            // A null context returns before any state is touched, so initialized stays false.
            if (context == null) return
            RadarCore.context = context.applicationContext
            val mainLooper = RadarCore.context.mainLooper
            handler = Handler(mainLooper)
            // This check and the null checks below make repeated calls keep the objects created by
            // the first call.
            if (!::logBuffer.isInitialized) {
                logBuffer = BufferHandler(15)
            }
            if (replayBuffer == null) {
                replayBuffer = CallbackHolder(18)
            }
            if (logger == null) {
                logger = RadarLogger(RadarCore.context, 2)
            }
            // The key is written only when one is given, so initialize(context, null) keeps an
            // earlier key.
            if (publishableKey != null) {
                val prefs = RadarCore.context.getSharedPreferences("RadarSDK", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("publishable_key", publishableKey)
                editor.apply()
            }
            if (apiClient == null) {
                // Built after the logger because it takes getLogger(), which would throw
                // otherwise.
                apiClient = RadarApiClient(RadarCore.context, getLogger())
            }
            // The session ID is refreshed only while the app is in the foreground.
            if (RadarActivityLifecycleCallbacks.isForeground) {
                getLogger().debug("App is foregrounded", null, null)
                RadarSettings.updateSessionId(RadarCore.context)
            } else {
                getLogger().debug("App is backgrounded, not updating session ID", null, null)
            }
            if (!::batteryManager.isInitialized) {
                batteryManager = RadarBatteryManager(RadarCore.context)
            }
            if (Build.VERSION.SDK_INT >= 26 && beaconManager == null) {
                beaconManager = RadarBeaconManager(RadarCore.context, getLogger())
            }
            if (locationManager == null) {
                // Needs apiClient, logger and batteryManager, all set by this point. The provider
                // name is saved and tracking is updated with null only when the manager is first
                // created.
                locationManager = RadarLocationManager(RadarCore.context, getApiClient(), getLogger(), batteryManager, provider)
                val prefs = RadarCore.context.getSharedPreferences("RadarSDK", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("provider", provider.name)
                editor.apply()
                getLocationManager().updateTracking(null)
            }
            RadarLogger.debugDefault(getLogger(), "Initializing", RadarLogType.SDK_CALL, 4)
            getLogger().debug("Using Google location services", null, null)
            // as? makes a context that is not an Application skip registration instead of
            // throwing.
            val application = RadarCore.context as? Application
            application?.registerActivityLifecycleCallbacks(RadarActivityLifecycleCallbacks())
            // The config request is sent, but initialized becomes true right after, without
            // waiting for InitializeCallback.
            getApiClient().getConfig("initialize", InitializeCallback(context, false))
            initialized = true
            RadarLogger.debugDefault(getLogger(), "\ud83d\udccd\ufe0f Radar initialized", null, 6)
        }
    }

    // ── segment iteration ────────────────────────────────────────────────────

    override fun following(offset: Int): Int = encodeIntValue(offset)

    /**
     * Returns next only when next itself has a following segment; otherwise -1. If
     * encodeIntValue(3) is 7 and encodeIntValue(7) is -1, following(3) is 7 but
     * followingChecked(3) is -1.
     */
    override fun followingChecked(offset: Int): Int {
        val next = encodeIntValue(offset)
        if (next == -1) {
            return -1
        }
        if (encodeIntValue(next) == -1) {
            return -1
        }
        return next
    }

    /**
     * Mirror of followingChecked using encodeLongValue: previous is returned only when another
     * segment also precedes it.
     */
    override fun precedingChecked(offset: Int): Int {
        val previous = encodeLongValue(offset)
        if (previous == -1) {
            return -1
        }
        if (encodeLongValue(previous) == -1) {
            return -1
        }
        return previous
    }

    override fun preceding(offset: Int): Int = encodeLongValue(offset)

    /**
     * Next-segment lookup used by following and followingChecked; -1 means there is none.
     */
    abstract fun encodeIntValue(n: Int): Int

    /**
     * Previous-segment lookup used by preceding and precedingChecked; -1 means there is none.
     */
    abstract fun encodeLongValue(n: Int): Int

    // ── encoding ─────────────────────────────────────────────────────────────

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        // encodeElement runs before the value, so a subclass can record which element of
        // descriptor is about to be written.
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * Inline class values are written by this same encoder as their underlying value.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        // Enums reach encodeValue as their Int index in the descriptor, not as their name.
        encodeValue(index)
    }

    /**
     * The element methods call the single-value methods, so overriding encodeLong alone changes
     * both plain and element writes of longs.
     */
    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        // The element's own descriptor is passed on, but encodeInline ignores it and returns this.
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeLong(value: Long) {
        encodeValue(value)
    }

    override fun encodeString(value: String) {
        encodeValue(value)
    }

    /**
     * No end marker is written, so nested structures come out flattened.
     */
    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * The same instance handles nested structures, with no begin marker.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    /**
     * The default hook does nothing and returns nothing, so no element can be skipped from here.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {}

    override fun encodeNull() {
        // Any null that reaches encodeNull fails unless a subclass overrides it.
        throw SerializationException("'null' is not supported by default")
    }

    open fun encodeValue(value: Any) {
        // The message names the value's runtime class and the concrete encoder class, so the
        // failing type shows in the exception.
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * collectionSize is ignored; collections are written like structures, with no count.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder =
        beginStructure(descriptor)

    override fun encodeDouble(value: Double) {
        encodeValue(value)
    }

    /**
     * Values are not widened: encodeValue receives a boxed Short, not an Int.
     */
    override fun encodeShort(value: Short) {
        encodeValue(value)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        // With a non-nullable serializer and a null value, the default
        // encodeNullableSerializableValue calls encodeNull, which throws here.
        encodeElement(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }

    override fun encodeByte(value: Byte) {
        encodeValue(value)
    }

    override fun encodeBoolean(value: Boolean) {
        encodeValue(value)
    }

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        // The serializer drives encoding by calling back into this encoder's begin, element and
        // value methods.
        serializer.serialize(this, value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeFloat(value: Float) {
        encodeValue(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeInt(value: Int) {
        encodeValue(value)
    }

    /**
     * Returning true makes generated serializers write properties even when they equal their
     * declared default.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean = true
}
