/*
 * Composable helpers build a cancel dialog, a clickable constraint-layout form that shows location
 * details, and a pass-through to a notifications screen, and the file also holds plain helpers for
 * reverse-geocoding, state access, bitmap sizing, authenticator checks and member signatures. Each
 * composable follows the same path: it opens a restart group, checks or remembers its state, emits
 * its content, then registers a restart lambda that calls it again with the same arguments.
 * Remembered values live in the composer's slot table, so their group keys and the order of the
 * remember calls must stay fixed between compositions.
 */
package app.leave2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

import X1.ConstraintLayoutCalls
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

import androidx.compose.ui.layout.MeasurePolicy
import t1.MultiMeasureLayoutCall

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.Modifier

/**
 * Shows a dialog whose content gets the screen width, the dialog data, the callback, onCancel and
 * a remembered text state, and whose dismiss action is a fixed remembered lambda.
 */
fun showCancelDialog(
    onCancel: Function0<*>,
    dialogData: CancelDialogData?,
    callback: CancelDialogCallback?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1553577197)
    // Each parameter adds its "changed" or "same" bit: 4 or 2, 32 or 16, 256 or 128. If all three
    // are the same and changed adds nothing inside mask 0x2db, the result is 2|16|128 = 146, so
    // the body is skipped. A changed onCancel gives 4|16|128 = 148, which runs the body.
    if ((((if (composerImpl.changedInstance(onCancel)) 4 else 2) or changed or (if (composerImpl.changedInstance(dialogData)) 32 else 16) or (if (composerImpl.changedInstance(callback)) 256 else 128)) and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val screenWidth = (composerImpl.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
        composerImpl.startReplaceGroup(2141570002)
        // The text state is created once with an empty string and survives recomposition, so text
        // typed into the dialog is not reset when the parent recomposes.
        var rememberedText = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (rememberedText === empty) {
            rememberedText = androidx.compose.runtime.mutableStateOf("", androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(rememberedText)
        }
        val textState = rememberedText as MutableState<String>
        var rememberedDismiss = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 2141571989)
        if (rememberedDismiss === empty) {
            // The dismiss lambda is remembered without any keys, so the same instance is kept for
            // the life of this composition.
            rememberedDismiss = SimpleAction(9)
            composerImpl.updateRememberedValue(rememberedDismiss)
        }
        val onDismiss = rememberedDismiss as Function0<*>
        composerImpl.endReplaceGroup()
        D.DialogCalls.dialog(onDismiss, null, R0.ComposableLambdaCalls.rememberComposableLambda(1078398314, CancelDialogContent(screenWidth, dialogData, callback, onCancel, textState), composerImpl), composerImpl, 390, 2)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures the original arguments, so a recomposition of only this
        // scope redraws the same dialog.
        scope.updateScope(RestartLambda(onCancel, dialogData, callback, changed, 27))
    }
}

/**
 * Draws a full-width, clickable constraint layout, passing every field to the content lambda. The
 * layout is disabled when disabled is true.
 */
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
    val fullWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier, 1.0f)
    val enabled = !disabled
    composerImpl.startReplaceGroup(1157057324)
    // The click wrapper is rebuilt whenever onClick changes, so the remembered action never calls
    // a stale callback.
    val clickChanged = composerImpl.changed(onClick)
    var rememberedClick = composerImpl.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    if (clickChanged || rememberedClick === empty) {
        rememberedClick = ClickAction(28, onClick)
        composerImpl.updateRememberedValue(rememberedClick)
    }
    val clickAction = rememberedClick as Function0<*>
    composerImpl.endReplaceGroup()
    val clickableModifier = androidx.compose.foundation.ModifierCalls.clickable(fullWidth, enabled, null, clickAction, 6)
    // Constraint layout: remembered scope, measurer and remeasure flag
    val rememberedScope = CameraHelpers.rememberedInGroups(composerImpl, -270267499, -3687241)
    val scopeValue = if (rememberedScope === empty) n.ComposerSteps.u(composerImpl) else rememberedScope
    composerImpl.endReplaceGroup()
    val layoutScope = scopeValue as u_2
    composerImpl.startReplaceableGroup(-3687241)
    val rememberedMeasurer = composerImpl.rememberedValue()
    val measurerValue = if (rememberedMeasurer === empty) n.ComposerSteps.t(composerImpl) else rememberedMeasurer
    composerImpl.endReplaceGroup()
    val measurer = measurerValue as ConstraintLayoutCalls
    composerImpl.startReplaceableGroup(-3687241)
    var remeasureState = composerImpl.rememberedValue()
    if (remeasureState === empty) {
        remeasureState = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
        composerImpl.updateRememberedValue(remeasureState)
    }
    composerImpl.endReplaceGroup()
    // The helper returns a pair. The first item is the layout's measure policy, and the second is
    // a function handed to the content lambda so the layout can react to helper changes.
    val policyPair = K6.ScreenHelpers.p0(measurer, remeasureState as MutableState<Boolean>, layoutScope, composerImpl)
    val measurePolicy = policyPair.first as MeasurePolicy
    val onHelpersChanged = policyPair.second as Function0<*>
    MultiMeasureLayoutCall.MultiMeasureLayout(
        C1.k_2.a(clickableModifier, false, SemanticsCallback(layoutScope, 21)),
        R0.ComposableLambdaCalls.composableLambda(composerImpl, -819893854, ContentInvoker(measurer, onHelpersChanged, count, disabled, label, sessionStore, onChange, title, subtitle, screenWidth, description)),
        measurePolicy,
        composerImpl,
        48
    )
    composerImpl.endReplaceGroup()
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart scope calls the form again with all of the original arguments and the same
        // changed flags.
        scope.updateScope(FormInvoker(sessionStore, title, subtitle, description, count, label, disabled, onClick, onChange, changed))
    }
}

/**
 * Builds a composable lambda that forwards every argument to the notifications screen, then calls
 * that lambda directly with this composer and these changed flags.
 */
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

// showTimesheetMap moved out whole to TimesheetMap.kt, where it is built.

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
    // Passing 64 as the changed flags is the only difference from calling showLocationMap
    // directly.
    showLocationMap(sessionStore, title, subtitle, description, count, label, disabled, onClick, onChange, composer, 64)
}

/**
 * Returns one display line for a coordinate, taken either from the platform Geocoder or from
 * addressFormatter. Every failure returns the same fallback string resource.
 */
fun resolveAddress(useGeocoder: Boolean, geocoder: Geocoder, context: Context, addressFormatter: AddressFormatter, latitude: Double, longitude: Double): String {
    try {
        if (useGeocoder) {
            // Only one result is requested, since only the first entry is read.
            val fromLocation = geocoder.getFromLocation(latitude, longitude, 1)
            if (fromLocation != null) {
                // An empty result list makes the index throw, and the catch below then returns the
                // fallback string.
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
        // When the Geocoder is not used, the first lookup result is formatted with AddressText. A
        // null first entry falls back to the resource string.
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

/**
 * Writing to a MutableState makes every composable that reads it recompose. The longitude setter
 * works the same way.
 */
fun setLatitudeState(state: MutableState<Double>, value: Double) {
    state.value = value
}

fun setLongitudeState(state: MutableState<Double>, value: Double) {
    state.value = value
}

/**
 * Returns the key of the first entry, in the map's iteration order, whose value equals the given
 * value. It returns null when no entry matches. With duplicate values, the entry reached first
 * wins.
 */
fun keyForValue(map: Map<*, *>, value: Any?): Float? {
    return map.entries.firstOrNull { it.value == value }?.key as Float?
}

fun allocationByteCount(bitmap: Bitmap): Int {
    // A recycled bitmap fails the check with an IllegalStateException that reports the bitmap's
    // size and config.
    check(!bitmap.isRecycled) {
        "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " + bitmap.height + "] + " + bitmap.config
    }
    try {
        return bitmap.allocationByteCount
    } catch (e: Exception) {
        // Estimate from dimensions and bytes per pixel of the config
        val width = bitmap.width
        // The fallback multiplies the pixel count by the bytes per pixel. For example, a 100 x 50
        // RGB_565 bitmap gives 5000 * 2 = 10000. A null or unlisted config counts as 4 bytes.
        val pixels = bitmap.height * width
        val config = bitmap.config
        return pixels * when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
            // RGBA_F16 only exists from API 26, so the SDK test is checked before the constant is
            // compared.
            Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }
}

fun hasDeviceCredential(authenticators: Int): Boolean {
    // Tests one bit. For example, 32783 and 0x8000 is nonzero, so the result is true, while 15
    // gives false.
    return (authenticators and 0x8000) != 0
}

fun isHardwareConfig(config: Bitmap.Config?): Boolean {
    // The && stops before HARDWARE is read on devices below API 26, where that constant does not
    // exist.
    return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}

/**
 * Accepts only listed values, and returns false for every other combination. Some listed values
 * also depend on the SDK level.
 */
fun isSupportedAuthenticators(authenticators: Int): Boolean {
    return when (authenticators) {
        15, 255 -> true
        32768 -> Build.VERSION.SDK_INT >= 30
        // Allowed on every SDK level except 28 and 29.
        32783 -> {
            val sdk = Build.VERSION.SDK_INT
            sdk < 28 || sdk > 29
        }
        33023, 0 -> true
        else -> false
    }
}

/**
 * Builds a string of the form "<internal name>.<name>". A null name is appended as the text
 * "null".
 */
fun memberSignature(classDescriptor: ah.f_2, name: String?): String {
    val fqName = Gh.e_2.g(classDescriptor).i()
    val classId = Zg.d_2.f(fqName)
    // When the lookup returns a class id, the internal name is taken from it. Otherwise the name
    // is derived from the descriptor itself.
    val internalName = if (classId != null) {
        Hh.b_2.e(classId)
    } else {
        qa.c_2.e(classDescriptor, sh.g.d)
    }
    return internalName + "." + name
}
