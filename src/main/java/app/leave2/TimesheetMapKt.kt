package app.leave2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

import X1.n_2
import X1.u_2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.os.Build

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import addresses.AddressText

import clicks.ClickAction

import com.google.android.gms.maps.model.LatLng
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.staffcore.domain.model.MapMarker

import app.timesheet.ContentInvoker
import app.timesheet.FormInvoker
import app.timesheet.GeocodeLookupCoroutine
import app.timesheet.TimesheetDetailContent
import components.TimesheetMapRestarter

import dates.DateFormatting

import dialogcallbacks.CancelDialogCallback
import dialogdata.CancelDialogData


import app.tagged.AddressFormatter

import app.navigation.routes.NavActionHandler
import app.navigation.routes.RouteNavigator

import app.camera.support.CameraHelpers


import labels.LabelBuilder

import lambdas.SimpleAction

import app.navigation.ModuleNavigateAction
import app.navigation.NavigateAction
import app.navigation.NavigationClickAction


import app.attachment.SessionStore

import restart.RestartLambda

import scaffold.AppScaffold


import text.StringResources

import timeformat.TimeFormat

import app.dropdown.SemanticsCallback

import approvalscreen.NotificationsViewModel

import java.util.Locale

import org.osmdroid.views.MapView

import t1.K_2
import t1.c0_2

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.Modifier

fun showCancelDialog(
    onCancel: Function0<*>,
    dialogData: CancelDialogData?,
    callback: CancelDialogCallback?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1553577197)
    // Each argument adds 4 or 2, 32 or 16, and 256 or 128, depending on what i() returns. The
    // total is masked with 0x2db (731) and compared to 146. With changed = 0 and every i() false,
    // 2 | 16 | 128 = 146 passes through the mask unchanged, so Q() runs only if D() also returns
    // true.
    if ((((if (composerImpl.changedInstance(onCancel)) 4 else 2) or changed or (if (composerImpl.changedInstance(dialogData)) 32 else 16) or (if (composerImpl.changedInstance(callback)) 256 else 128)) and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val screenWidth = (composerImpl.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
        composerImpl.startReplaceGroup(2141570002)
        var rememberedText = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (rememberedText === empty) {
            // The typed text starts empty and is created only on a pass where the slot holds the
            // sentinel.
            rememberedText = androidx.compose.runtime.mutableStateOf("", androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(rememberedText)
        }
        val textState = rememberedText as MutableState<String>
        var rememberedDismiss = n.d_2.x(composerImpl, false, 2141571989)
        if (rememberedDismiss === empty) {
            // This action has no input check, unlike the click action in showLocationMap. It is
            // created only when the slot holds the sentinel.
            rememberedDismiss = SimpleAction(9)
            composerImpl.updateRememberedValue(rememberedDismiss)
        }
        val onDismiss = rememberedDismiss as Function0<*>
        composerImpl.endReplaceGroup()
        D.d_2.f(onDismiss, null, R0.q_2.e(1078398314, CancelDialogContent(screenWidth, dialogData, callback, onCancel, textState), composerImpl), composerImpl, 390, 2)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RestartLambda(onCancel, dialogData, callback, changed, 27))
    }
}

fun showLocationMap(
    sessionStore: SessionStore?,
    title: String?,
    subtitle: String?,
    description: String?,
    count: Int,
    label: String?,
    disabled: Boolean,
    onClick: Function0<*>?,
    onChange: Function1<*, *>?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(462490059)
    val screenWidth = (composerImpl.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
    val fullWidth = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
    // Clickability is the inverse of disabled, and the raw disabled flag also goes to the content.
    val enabled = !disabled
    composerImpl.startReplaceGroup(1157057324)
    val clickChanged = composerImpl.changed(onClick)
    var rememberedClick = composerImpl.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    // Rebuilt when g(onClick) reports a change or the slot holds the sentinel, so a new onClick
    // replaces the stored wrapper.
    if (clickChanged || rememberedClick === empty) {
        rememberedClick = ClickAction(28, onClick)
        composerImpl.updateRememberedValue(rememberedClick)
    }
    val clickAction = rememberedClick as Function0<*>
    composerImpl.endReplaceGroup()
    val clickableModifier = androidx.compose.foundation.a_2.e(fullWidth, enabled, null, clickAction, 6)
    // Constraint layout: remembered scope, measurer and remeasure flag
    val rememberedScope = CameraHelpers.rememberedInGroups(composerImpl, -270267499, -3687241)
    val scopeValue = if (rememberedScope === empty) n.d_2.u(composerImpl) else rememberedScope
    composerImpl.endReplaceGroup()
    val layoutScope = scopeValue as u_2
    composerImpl.startReplaceableGroup(-3687241)
    val rememberedMeasurer = composerImpl.rememberedValue()
    val measurerValue = if (rememberedMeasurer === empty) n.d_2.t(composerImpl) else rememberedMeasurer
    composerImpl.endReplaceGroup()
    val measurer = measurerValue as n_2
    composerImpl.startReplaceableGroup(-3687241)
    var remeasureState = composerImpl.rememberedValue()
    if (remeasureState === empty) {
        remeasureState = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
        composerImpl.updateRememberedValue(remeasureState)
    }
    composerImpl.endReplaceGroup()
    val policyPair = K6.a_2.p0(measurer, remeasureState as MutableState<Boolean>, layoutScope, composerImpl)
    val measurePolicy = policyPair.first as K_2
    val onHelpersChanged = policyPair.second as Function0<*>
    c0_2.a(
        C1.k_2.a(clickableModifier, false, SemanticsCallback(layoutScope, 21)),
        R0.q_2.b(composerImpl, -819893854, ContentInvoker(measurer, onHelpersChanged, count, disabled, label, sessionStore, onChange, title, subtitle, screenWidth, description)),
        measurePolicy,
        composerImpl,
        48
    )
    composerImpl.endReplaceGroup()
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(FormInvoker(sessionStore, title, subtitle, description, count, label, disabled, onClick, onChange, changed))
    }
}

fun showNotificationsScreen(
    hostState: ScaffoldState?,
    sessionStore: SessionStore,
    notificationsVM: NotificationsViewModel,
    onBack: Function0<*>?,
    navHandler: RouteNavigator?,
    navigateAction: NavigateAction?,
    moduleAction: ModuleNavigateAction?,
    secondModuleAction: ModuleNavigateAction?,
    clickAction: NavigationClickAction?,
    secondNavigateAction: NavigateAction?,
    navigationHandler: NavActionHandler?,
    secondNavHandler: RouteNavigator?,
    navigationClick: NavigationClickAction?,
    composer: Composer,
    changed: Int
) {
    // Moved out as app.notifications.ui.showNotificationsScreen.
    val content: @androidx.compose.runtime.Composable () -> Unit = {
        app.notifications.ui.showNotificationsScreen(
            hostState, sessionStore, notificationsVM, onBack, navHandler, navigateAction, moduleAction, secondModuleAction,
            clickAction, secondNavigateAction, navigationHandler, secondNavHandler, navigationClick
        )
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

fun showTimesheetMap(
    context: Context,
    sessionStore: SessionStore,
    hostState: ScaffoldState?,
    timesheet: Timesheet?,
    onSave: Function2<*, *, *>?,
    onBack: Function0<*>?,
    composer: Composer,
    changed: Int
) {
    val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1271333682)
    val rememberedScope = composerImpl.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    val coroutineScope = (
        (if (rememberedScope === empty) androidx.lifecycle.f_2.k(J0.d_2.z(composerImpl), composerImpl) else rememberedScope) as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
    ).coroutineScope
    // Clears bits 0x70 of changed. Only bits 10 to 12 of the result reach the scaffold call below;
    // for example, changed = 0x1C00 yields (0x1C00 shr 9) and 0xe = 0xe.
    val changedFlags = changed and 0x70.inv()
    // True only when c(context) returns 0. The flag goes both to the address lookup and to the
    // detail content.
    val playServicesAvailable = l5.e_2.d.c(context) == 0
    composerImpl.startReplaceGroup(2054607506)
    var rememberedLoading = composerImpl.rememberedValue()
    if (rememberedLoading === empty) {
        rememberedLoading = androidx.compose.runtime.mutableStateOf(true, policy)
        composerImpl.updateRememberedValue(rememberedLoading)
    }
    val loadingState = rememberedLoading as MutableState<Boolean>
    composerImpl.endReplaceGroup()
    // Both are built on every call, not stored through g0, and use the default locale current at
    // that call.
    val geocoder = Geocoder(context, Locale.getDefault())
    val addressFormatter = AddressFormatter(11, Locale.getDefault(), context.packageName)
    val cameraState = A4.c_2.O(composerImpl)
    val mapView: MapView = D.d_2.R(composerImpl)
    // Map centre falls back to a fixed point when there is no timesheet
    composerImpl.startReplaceGroup(2054620304)
    var rememberedLatitude = composerImpl.rememberedValue()
    if (rememberedLatitude === empty) {
        // The clock-in point, or the fixed fallback, is chosen only when M() returns the androidx.compose.runtime.Composer.Empty
        // sentinel. A timesheet passed on a later call therefore does not move a centre already
        // stored.
        rememberedLatitude = androidx.compose.runtime.mutableStateOf(if (timesheet != null) timesheet.clockInLat else 1.3063553720260557, policy)
        composerImpl.updateRememberedValue(rememberedLatitude)
    }
    val mapLatitude = rememberedLatitude as MutableState<Double>
    var rememberedLongitude = n.d_2.x(composerImpl, false, 2054624049)
    if (rememberedLongitude === empty) {
        rememberedLongitude = androidx.compose.runtime.mutableStateOf(if (timesheet != null) timesheet.clockInLng else 103.8318911141549, policy)
        composerImpl.updateRememberedValue(rememberedLongitude)
    }
    val mapLongitude = rememberedLongitude as MutableState<Double>
    composerImpl.endReplaceGroup()
    // Without a timesheet, every marker and lookup coordinate is 0.0, 0.0, unlike the map centre
    // above.
    val clockInLat = if (timesheet != null) timesheet.clockInLat else 0.0
    val clockInLng = if (timesheet != null) timesheet.clockInLng else 0.0
    composerImpl.startReplaceGroup(2054631376)
    var rememberedClockInAddress = composerImpl.rememberedValue()
    if (rememberedClockInAddress === empty) {
        rememberedClockInAddress = androidx.compose.runtime.mutableStateOf("", policy)
        composerImpl.updateRememberedValue(rememberedClockInAddress)
    }
    val clockInAddress = rememberedClockInAddress as MutableState<String>
    composerImpl.endReplaceGroup()
    var clockInText = ""
    // Any exception from formatDate leaves the text empty. A null timesheet or a null time passes
    // "" to formatDate. The pattern is day, abbreviated month and year, then
    // TimeFormat.timePattern(). The same handling repeats for the edited and admin-edited texts
    // and for every break and the clock-out below.
    try {
        clockInText = DateFormatting.formatDate(timesheet?.clockInTime ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var clockInEditedText = ""
    try {
        clockInEditedText = DateFormatting.formatDate(timesheet?.clockInTimeEdited ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var clockInAdminText = ""
    try {
        clockInAdminText = DateFormatting.formatDate(timesheet?.clockInEditedAdmin ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    val breakInLat = if (timesheet != null) timesheet.breakInLat else 0.0
    val breakInLng = if (timesheet != null) timesheet.breakInLng else 0.0
    composerImpl.startReplaceGroup(2054665776)
    var rememberedBreakInAddress = composerImpl.rememberedValue()
    if (rememberedBreakInAddress === empty) {
        rememberedBreakInAddress = androidx.compose.runtime.mutableStateOf("", policy)
        composerImpl.updateRememberedValue(rememberedBreakInAddress)
    }
    val breakInAddress = rememberedBreakInAddress as MutableState<String>
    composerImpl.endReplaceGroup()
    var breakInText = ""
    try {
        breakInText = DateFormatting.formatDate(timesheet?.breakClockInTime ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var breakInEditedText = ""
    try {
        breakInEditedText = DateFormatting.formatDate(timesheet?.breakClockInTimeEdited ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var breakInAdminText = ""
    try {
        breakInAdminText = DateFormatting.formatDate(timesheet?.breakInEditedAdmin ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    val breakOutLat = if (timesheet != null) timesheet.breakOutLat else 0.0
    val breakOutLng = if (timesheet != null) timesheet.breakOutLng else 0.0
    composerImpl.startReplaceGroup(2054701072)
    var rememberedBreakOutAddress = composerImpl.rememberedValue()
    if (rememberedBreakOutAddress === empty) {
        rememberedBreakOutAddress = androidx.compose.runtime.mutableStateOf("", policy)
        composerImpl.updateRememberedValue(rememberedBreakOutAddress)
    }
    val breakOutAddress = rememberedBreakOutAddress as MutableState<String>
    composerImpl.endReplaceGroup()
    var breakOutText = ""
    try {
        breakOutText = DateFormatting.formatDate(timesheet?.breakClockOutTime ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var breakOutEditedText = ""
    try {
        breakOutEditedText = DateFormatting.formatDate(timesheet?.breakClockOutTimeEdited ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var breakOutAdminText = ""
    try {
        breakOutAdminText = DateFormatting.formatDate(timesheet?.breakOutEditedAdmin ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    val breakInLat2 = if (timesheet != null) timesheet.breakInLat2 else 0.0
    val breakInLng2 = if (timesheet != null) timesheet.breakInLng2 else 0.0
    composerImpl.startReplaceGroup(2054736720)
    var rememberedBreakInAddress2 = composerImpl.rememberedValue()
    if (rememberedBreakInAddress2 === empty) {
        rememberedBreakInAddress2 = androidx.compose.runtime.mutableStateOf("", policy)
        composerImpl.updateRememberedValue(rememberedBreakInAddress2)
    }
    val breakInAddress2 = rememberedBreakInAddress2 as MutableState<String>
    composerImpl.endReplaceGroup()
    var breakInText2 = ""
    try {
        breakInText2 = DateFormatting.formatDate(timesheet?.breakClockInTime2 ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var breakInEditedText2 = ""
    try {
        breakInEditedText2 = DateFormatting.formatDate(timesheet?.breakClockInTimeEdited2 ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var breakInAdminText2 = ""
    try {
        breakInAdminText2 = DateFormatting.formatDate(timesheet?.breakInEditedAdmin2 ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    val breakOutLat2 = if (timesheet != null) timesheet.breakOutLat2 else 0.0
    val breakOutLng2 = if (timesheet != null) timesheet.breakOutLng2 else 0.0
    composerImpl.startReplaceGroup(2054772432)
    var rememberedBreakOutAddress2 = composerImpl.rememberedValue()
    if (rememberedBreakOutAddress2 === empty) {
        rememberedBreakOutAddress2 = androidx.compose.runtime.mutableStateOf("", policy)
        composerImpl.updateRememberedValue(rememberedBreakOutAddress2)
    }
    val breakOutAddress2 = rememberedBreakOutAddress2 as MutableState<String>
    composerImpl.endReplaceGroup()
    var breakOutText2 = ""
    try {
        breakOutText2 = DateFormatting.formatDate(timesheet?.breakClockOutTime2 ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var breakOutEditedText2 = ""
    try {
        breakOutEditedText2 = DateFormatting.formatDate(timesheet?.breakClockOutTimeEdited2 ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var breakOutAdminText2 = ""
    try {
        breakOutAdminText2 = DateFormatting.formatDate(timesheet?.breakOutEditedAdmin2 ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    val breakInLat3 = if (timesheet != null) timesheet.breakInLat3 else 0.0
    val breakInLng3 = if (timesheet != null) timesheet.breakInLng3 else 0.0
    composerImpl.startReplaceGroup(2054808240)
    var rememberedBreakInAddress3 = composerImpl.rememberedValue()
    if (rememberedBreakInAddress3 === empty) {
        rememberedBreakInAddress3 = androidx.compose.runtime.mutableStateOf("", policy)
        composerImpl.updateRememberedValue(rememberedBreakInAddress3)
    }
    val breakInAddress3 = rememberedBreakInAddress3 as MutableState<String>
    composerImpl.endReplaceGroup()
    var breakInText3 = ""
    try {
        breakInText3 = DateFormatting.formatDate(timesheet?.breakClockInTime3 ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var breakInEditedText3 = ""
    try {
        breakInEditedText3 = DateFormatting.formatDate(timesheet?.breakClockInTimeEdited3 ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var breakInAdminText3 = ""
    try {
        breakInAdminText3 = DateFormatting.formatDate(timesheet?.breakInEditedAdmin3 ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    val breakOutLat3 = if (timesheet != null) timesheet.breakOutLat3 else 0.0
    val breakOutLng3 = if (timesheet != null) timesheet.breakOutLng3 else 0.0
    composerImpl.startReplaceGroup(2054843952)
    var rememberedBreakOutAddress3 = composerImpl.rememberedValue()
    if (rememberedBreakOutAddress3 === empty) {
        rememberedBreakOutAddress3 = androidx.compose.runtime.mutableStateOf("", policy)
        composerImpl.updateRememberedValue(rememberedBreakOutAddress3)
    }
    val breakOutAddress3 = rememberedBreakOutAddress3 as MutableState<String>
    composerImpl.endReplaceGroup()
    var breakOutText3 = ""
    try {
        breakOutText3 = DateFormatting.formatDate(timesheet?.breakClockOutTime3 ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var breakOutEditedText3 = ""
    try {
        breakOutEditedText3 = DateFormatting.formatDate(timesheet?.breakClockOutTimeEdited3 ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var breakOutAdminText3 = ""
    try {
        breakOutAdminText3 = DateFormatting.formatDate(timesheet?.breakOutEditedAdmin3 ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    val clockOutLat = if (timesheet != null) timesheet.clockOutLat else 0.0
    val clockOutLng = if (timesheet != null) timesheet.clockOutLng else 0.0
    composerImpl.startReplaceGroup(2054879152)
    var rememberedClockOutAddress = composerImpl.rememberedValue()
    if (rememberedClockOutAddress === empty) {
        rememberedClockOutAddress = androidx.compose.runtime.mutableStateOf("", policy)
        composerImpl.updateRememberedValue(rememberedClockOutAddress)
    }
    val clockOutAddress = rememberedClockOutAddress as MutableState<String>
    composerImpl.endReplaceGroup()
    var clockOutText = ""
    try {
        clockOutText = DateFormatting.formatDate(timesheet?.clockOutTime ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var clockOutEditedText = ""
    try {
        clockOutEditedText = DateFormatting.formatDate(timesheet?.clockOutTimeEdited ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    var clockOutAdminText = ""
    try {
        clockOutAdminText = DateFormatting.formatDate(timesheet?.clockOutEditedAdmin ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    // Eight markers are built in a fixed order: clock-in, first break in and out, second break in
    // and out, third break in and out, then clock-out. They are created whatever the coordinates,
    // including 0.0, 0.0. Each label fills its format argument with "". The second and third break
    // labels reuse the first break's resources with " 2" or " 3" appended. All six break markers
    // share one icon resource, while clock-in and clock-out each have their own.
    val markers = listOf(
        MapMarker(String.format(StringResources.stringFor(composerImpl, 2131951872), ""), LatLng(clockInLat, clockInLng), 2131231402),
        MapMarker(String.format(StringResources.stringFor(composerImpl, 2131953108), ""), LatLng(breakInLat, breakInLng), 2131231406),
        MapMarker(String.format(StringResources.stringFor(composerImpl, 2131952048), ""), LatLng(breakOutLat, breakOutLng), 2131231406),
        MapMarker(String.format(LabelBuilder.withSuffix(2131953108, composerImpl, StringBuilder(), " 2"), ""), LatLng(breakInLat2, breakInLng2), 2131231406),
        MapMarker(String.format(LabelBuilder.withSuffix(2131952048, composerImpl, StringBuilder(), " 2"), ""), LatLng(breakOutLat2, breakOutLng2), 2131231406),
        MapMarker(String.format(LabelBuilder.withSuffix(2131953108, composerImpl, StringBuilder(), " 3"), ""), LatLng(breakInLat3, breakInLng3), 2131231406),
        MapMarker(String.format(LabelBuilder.withSuffix(2131952048, composerImpl, StringBuilder(), " 3"), ""), LatLng(breakOutLat3, breakOutLng3), 2131231406),
        MapMarker(String.format(StringResources.stringFor(composerImpl, 2131951877), ""), LatLng(clockOutLat, clockOutLng), 2131231405)
    )
    // Resolves the addresses of all clock and break points once
    J0.d_2.f(
        composerImpl, true,
        GeocodeLookupCoroutine(
            coroutineScope, clockInLat, clockInLng, breakInLat, breakInLng, breakOutLat, breakOutLng, breakInLat2, breakInLng2,
            breakOutLat2, breakOutLng2, breakInLat3, breakInLng3, breakOutLat3, breakOutLng3, clockOutLat, clockOutLng,
            playServicesAvailable, geocoder, context, addressFormatter, clockInAddress, breakInAddress, breakOutAddress,
            breakInAddress2, breakOutAddress2, breakInAddress3, breakOutAddress3, clockOutAddress, loadingState, null
        )
    )
    AppScaffold.appScaffold(
        hostState, null, StringResources.stringFor(composerImpl, 2131953331), false, false, false, false, false, null, null, null, null, null,
        null, null, onBack, null, null, true, false, false, null, false, false, 0, 0.0f, null, null,
        R0.q_2.e(
            252356162,
            TimesheetDetailContent(
                playServicesAvailable, cameraState, markers, mapView, mapLatitude, mapLongitude, loadingState, clockInLat, clockInLng,
                sessionStore, clockInText, timesheet, clockInAdminText, clockInEditedText, breakInLat, breakOutLng, breakInText,
                breakInAdminText, breakInEditedText, breakInLng, breakOutLat, breakOutText, breakOutAdminText, breakOutEditedText,
                breakInLat2, breakOutLng2, breakInText2, breakInAdminText2, breakInEditedText2, breakInLng2, breakOutLat2,
                breakOutText2, breakOutAdminText2, breakOutEditedText2, breakInLat3, breakOutLng3, breakInText3, breakInAdminText3,
                breakInEditedText3, breakInLng3, breakOutLat3, breakOutText3, breakOutAdminText3, breakOutEditedText3, clockOutLat,
                clockOutLng, clockOutText, clockOutAdminText, clockOutEditedText, clockInAddress, onSave, context, breakInAddress,
                breakOutAddress, breakInAddress2, breakOutAddress2, breakInAddress3, breakOutAddress3, clockOutAddress
            ),
            composerImpl
        ),
        composerImpl, changedFlags shr 9 and 0xe, 100663296, 100663296, 268140538
    )
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restarter gets the same arguments plus coroutineScope. Nothing is stored when u()
        // returns null.
        scope.updateScope(TimesheetMapRestarter(context, coroutineScope, sessionStore, hostState, timesheet, onSave, onBack, changed))
    }
}

fun showLocationMapWithDefaults(
    sessionStore: SessionStore?,
    title: String?,
    subtitle: String?,
    description: String?,
    count: Int,
    label: String?,
    disabled: Boolean,
    onClick: Function0<*>?,
    onChange: Function1<*, *>?,
    composer: Composer
) {
    // changed is always 64 here, whatever the caller passes to this function.
    showLocationMap(sessionStore, title, subtitle, description, count, label, disabled, onClick, onChange, composer, 64)
}

/**
 * Every failure gives the same fallback string resource, 2131953272. That covers a null result, a
 * null first address or address line, and any exception from either lookup. An empty list from
 * getFromLocation throws on index 0 and ends in the catch, so lookup failures become the fallback
 * text instead of propagating.
 */
fun resolveAddress(useGeocoder: Boolean, geocoder: Geocoder, context: Context, addressFormatter: AddressFormatter, latitude: Double, longitude: Double): String {
    try {
        // When useGeocoder is set, at most one result is requested and only its first address line
        // is read. Otherwise the first entry of addressFormatter.lookup is formatted with
        // AddressText.
        if (useGeocoder) {
            val fromLocation = geocoder.getFromLocation(latitude, longitude, 1)
            if (fromLocation != null) {
                val address = fromLocation[0]
                if (address != null) {
                    val addressLine = address.getAddressLine(0)
                    if (addressLine != null) {
                        return addressLine
                    }
                }
            }
            return context.getString(2131953272)
        }
        val address = addressFormatter.lookup(latitude, longitude)[0] as Address?
        if (address != null) {
            return AddressText.format(address)
        }
        return context.getString(2131953272)
    } catch (e: Exception) {
        return context.getString(2131953272)
    }
}

fun booleanValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun setLatitudeState(state: MutableState<Double>, value: Double) {
    state.value = value
}

fun setLongitudeState(state: MutableState<Double>, value: Double) {
    state.value = value
}

/**
 * Returns the key of the first entry, in the map's iteration order, whose value equals value. It
 * returns null when nothing matches or when that key is null. A non-null key that is not a Float
 * throws ClassCastException.
 */
fun keyForValue(map: Map<*, *>, value: Any?): Float? {
    return map.entries.firstOrNull { it.value == value }?.key as Float?
}

fun allocationByteCount(bitmap: Bitmap): Int {
    // A recycled bitmap fails here with IllegalStateException before any size is read, so neither
    // the direct value nor the estimate is produced for it.
    check(!bitmap.isRecycled) {
        "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " + bitmap.height + "] + " + bitmap.config
    }
    try {
        return bitmap.allocationByteCount
    } catch (e: Exception) {
        // Estimate from dimensions and bytes per pixel of the config
        val width = bitmap.width
        val pixels = bitmap.height * width
        val config = bitmap.config
        // A 100 x 50 RGB_565 bitmap gives 5000 pixels x 2 = 10000 bytes. ARGB_8888 and any config
        // not listed, including a null config, count as 4 bytes. This is Int arithmetic, so 16384
        // x 16384 = 268435456 pixels x 8 reaches 2^31 and wraps negative.
        return pixels * when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
            // RGBA_F16 is compared only from API 26, where that constant exists.
            Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }
}

fun hasDeviceCredential(authenticators: Int): Boolean {
    // True whenever bit 0x8000 (32768) is set, whatever else is set. For example, 32783 gives true
    // and 255 gives false.
    return (authenticators and 0x8000) != 0
}

fun isHardwareConfig(config: Bitmap.Config?): Boolean {
    // The SDK test runs first so Bitmap.Config.HARDWARE, added in API 26, is compared only where
    // it exists. Below 26 this always returns false.
    return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}

/**
 * Only these exact values match. Any other combination returns false, even one built from accepted
 * bits. 32768 is accepted only from API 30. 32783 (32768 + 15) is accepted on every level except
 * 28 and 29. 15, 255, 33023 (32768 + 255) and 0 are accepted on all levels.
 */
fun isSupportedAuthenticators(authenticators: Int): Boolean {
    return when (authenticators) {
        15, 255 -> true
        32768 -> Build.VERSION.SDK_INT >= 30
        32783 -> {
            val sdk = Build.VERSION.SDK_INT
            sdk < 28 || sdk > 29
        }
        33023, 0 -> true
        else -> false
    }
}

fun memberSignature(classDescriptor: ah.f_2, name: String?): String {
    val fqName = Gh.e_2.g(classDescriptor).i()
    val classId = Zg.d_2.f(fqName)
    val internalName = if (classId != null) {
        Hh.b_2.e(classId)
    } else {
        qa.c_2.e(classDescriptor, sh.g.d)
    }
    // A null name is appended as the text "null". The second branch is used only when f(fqName)
    // returns null.
    return internalName + "." + name
}
