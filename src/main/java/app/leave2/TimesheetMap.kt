/*
 * Builds a timesheet's location screen from eight points: clock-in, three break-in and break-out
 * pairs, and clock-out. For each point it reads the coordinates from the timesheet, formats the
 * point's time and its two edit times, and builds a map marker. Everything then goes to
 * TimesheetDetailContent inside AppScaffold. Each point's address starts as an empty remembered
 * state, and geocodeLookup fills it from a LaunchedEffect. loadingState starts true and is shared
 * by the lookup and the content. With a null timesheet, every point sits at 0.0, 0.0 while the map
 * centre uses a fixed fallback.
 */
package app.leave2

// Moved out whole from TimesheetMapKt.kt (a merged file that stays out of the build, see the README):
// a timesheet's location screen, in source form.

import android.content.Context
import android.location.Geocoder
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.attachment.SessionStore
import app.map.MapHolder
import app.roster.options.RosterFormOptions as TimeFormat
import app.tagged.AddressFormatter
import app.timesheet.TimesheetDetailContent
import app.timesheet.geocodeLookup
import app.ui.dialog.DateTimeUtils as DateFormatting
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.staffcore.domain.model.MapMarker
import java.util.Locale
import org.osmdroid.tileprovider.MapTileProviderArray
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.MapView
import scaffold.AppScaffold

/**
 * Every parameter except context and sessionStore may be null. A null hostState gets a scaffold
 * state remembered here, a null onSave becomes a click that does nothing, and a null onBack leaves
 * the back button inert. context feeds the Play check, the geocoder, the formatter, the map holder
 * and the map view.
 */
@Composable
fun showTimesheetMap(
    context: Context,
    sessionStore: SessionStore,
    hostState: ScaffoldState?,
    timesheet: Timesheet?,
    onSave: ((String, String) -> Unit)?,
    onBack: Function0<*>?,
) {
    // Tied to this composition, so work launched through it by geocodeLookup is cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // True only when Play services answer. The flag goes both to the address lookup and to the
    // detail content.
    val playServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
    // The same state object goes to geocodeLookup and to the content as visibleState, so a change
    // made by the lookup reaches the content without passing through this function.
    val loadingState = remember { mutableStateOf(true) }
    // Both are built on every call, not remembered, and use the default locale current at
    // that call.
    val geocoder = Geocoder(context, Locale.getDefault())
    // Only geocodeLookup receives it.
    val addressFormatter = AddressFormatter(11, Locale.getDefault(), context.packageName)
    // Remembered so the same MapHolder survives recomposition. It goes to the content as mapState.
    val cameraState = remember { MapHolder(context) }
    // A map view with no tile source: the map panel (the stand-in of the map) never draws it.
    val mapView: MapView = remember { MapView(context, MapTileProviderArray(TileSourceFactory.DEFAULT_TILE_SOURCE, null, arrayOf())) }
    // Map centre falls back to a fixed point when there is no timesheet. A timesheet passed on a
    // later call does not move a centre already stored.
    val mapLatitude = remember { mutableStateOf(if (timesheet != null) timesheet.clockInLat else 1.3063553720260557) }
    // Held as mutable states so the content can move the map centre without touching the clock-in
    // coordinates computed below.
    val mapLongitude = remember { mutableStateOf(if (timesheet != null) timesheet.clockInLng else 103.8318911141549) }
    // Plain values recomputed on each call, unlike the centre above. A timesheet that arrives
    // later therefore moves the markers and the rows, but the centre stays where the first call
    // put it.
    val clockInLat = if (timesheet != null) timesheet.clockInLat else 0.0
    val clockInLng = if (timesheet != null) timesheet.clockInLng else 0.0
    // Starts empty and is filled through geocodeLookup. It reaches the content under
    // clockInPictureState.
    val clockInAddress = remember { mutableStateOf("") }
    // Stays empty if formatting fails. The format is a day, short month and four-digit year, a
    // comma, then TimeFormat's time pattern.
    var clockInText = ""
    try {
        // A null timesheet or a null time hands an empty string to formatDate. Any exception it
        // throws is swallowed, so one bad value blanks only its own text.
        clockInText = DateFormatting.formatDate(timesheet?.clockInTime ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    // From clockInTimeEdited. It is passed to the content as clockInUser.
    var clockInEditedText = ""
    try {
        clockInEditedText = DateFormatting.formatDate(timesheet?.clockInTimeEdited ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    // From clockInEditedAdmin. It is passed to the content as clockInEditor.
    var clockInAdminText = ""
    try {
        clockInAdminText = DateFormatting.formatDate(timesheet?.clockInEditedAdmin ?: "", "dd MMM yyyy, " + TimeFormat.timePattern(), null, 8)
    } catch (e: Exception) {
    }
    // The block above repeats for each later point: coordinates defaulting to 0.0, an address
    // state, then three formatted texts for the time, the admin edit and the user edit. Each block
    // reads its own timesheet fields.
    val breakInLat = if (timesheet != null) timesheet.breakInLat else 0.0
    val breakInLng = if (timesheet != null) timesheet.breakInLng else 0.0
    val breakInAddress = remember { mutableStateOf("") }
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
    val breakOutAddress = remember { mutableStateOf("") }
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
    // Second break round; its fields carry the suffix 2.
    val breakInLat2 = if (timesheet != null) timesheet.breakInLat2 else 0.0
    val breakInLng2 = if (timesheet != null) timesheet.breakInLng2 else 0.0
    val breakInAddress2 = remember { mutableStateOf("") }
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
    val breakOutAddress2 = remember { mutableStateOf("") }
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
    // Third break round; its fields carry the suffix 3.
    val breakInLat3 = if (timesheet != null) timesheet.breakInLat3 else 0.0
    val breakInLng3 = if (timesheet != null) timesheet.breakInLng3 else 0.0
    val breakInAddress3 = remember { mutableStateOf("") }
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
    val breakOutAddress3 = remember { mutableStateOf("") }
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
    // Clock-out, the last point and the last marker in the list.
    val clockOutLat = if (timesheet != null) timesheet.clockOutLat else 0.0
    val clockOutLng = if (timesheet != null) timesheet.clockOutLng else 0.0
    val clockOutAddress = remember { mutableStateOf("") }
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
    val markers = listOf(
        MapMarker(String.format(stringResource(2131951872), ""), LatLng(clockInLat, clockInLng), 2131231402),
        MapMarker(String.format(stringResource(2131953108), ""), LatLng(breakInLat, breakInLng), 2131231406),
        MapMarker(String.format(stringResource(2131952048), ""), LatLng(breakOutLat, breakOutLng), 2131231406),
        MapMarker(String.format(stringResource(2131953108) + " 2", ""), LatLng(breakInLat2, breakInLng2), 2131231406),
        MapMarker(String.format(stringResource(2131952048) + " 2", ""), LatLng(breakOutLat2, breakOutLng2), 2131231406),
        MapMarker(String.format(stringResource(2131953108) + " 3", ""), LatLng(breakInLat3, breakInLng3), 2131231406),
        MapMarker(String.format(stringResource(2131952048) + " 3", ""), LatLng(breakOutLat3, breakOutLng3), 2131231406),
        MapMarker(String.format(stringResource(2131951877), ""), LatLng(clockOutLat, clockOutLng), 2131231405)
    )
    // Resolves the addresses of all clock and break points once
    LaunchedEffect(true) {
        // The effect's key is a constant, so this runs when the screen enters composition and is
        // not restarted on recomposition. The coordinates it receives are the first call's values.
        // A timesheet that arrives later is drawn, but its addresses are not looked up.
        geocodeLookup(
            coroutineScope, clockInLat, clockInLng, breakInLat, breakInLng, breakOutLat, breakOutLng, breakInLat2, breakInLng2,
            breakOutLat2, breakOutLng2, breakInLat3, breakInLng3, breakOutLat3, breakOutLng3, clockOutLat, clockOutLng,
            playServicesAvailable, geocoder, context, addressFormatter, clockInAddress, breakInAddress, breakOutAddress,
            breakInAddress2, breakOutAddress2, breakInAddress3, breakOutAddress3, clockOutAddress, loadingState
        )
    }
    // The back action calls onBack only when one was given. The scaffold's title comes from a
    // string resource. Inside it, the content receives the markers, the map states, every point's
    // coordinates and texts, and the eight address states, with onSave or a no-op as its picture
    // click.
    AppScaffold(hostState ?: rememberScaffoldState(), stringResource(2131953331), { onBack?.invoke() }, showBackButton = true) {
        // The first commit's content, its values as the compiled call handed them (each point's
        // time, then its admin's and its own edit; the address states last).
        TimesheetDetailContent(
            useComposeMap = playServicesAvailable, mapState = cameraState, points = markers, mapView = mapView,
            latitudeState = mapLatitude, longitudeState = mapLongitude, visibleState = loadingState,
            clockInLatitude = clockInLat, clockInLongitude = clockInLng, pictureLoader = sessionStore,
            clockInAddress = clockInText, clockInEditor = clockInAdminText, clockInUser = clockInEditedText,
            breakInLatitude = breakInLat, breakInLongitude = breakOutLng, breakInRadius = breakInLng,
            breakInAddress = breakInText, breakInEditor = breakInAdminText, breakInUser = breakInEditedText,
            breakOutLatitude = breakOutLat, breakOutAddress = breakOutText, breakOutEditor = breakOutAdminText, breakOutUser = breakOutEditedText,
            breakIn2Latitude = breakInLat2, breakIn2Longitude = breakOutLng2, breakIn2Radius = breakInLng2,
            breakIn2Address = breakInText2, breakIn2Editor = breakInAdminText2, breakIn2User = breakInEditedText2,
            breakOut2Latitude = breakOutLat2, breakOut2Address = breakOutText2, breakOut2Editor = breakOutAdminText2, breakOut2User = breakOutEditedText2,
            breakIn3Latitude = breakInLat3, breakIn3Longitude = breakOutLng3, breakIn3Radius = breakInLng3,
            breakIn3Address = breakInText3, breakIn3Editor = breakInAdminText3, breakIn3User = breakInEditedText3,
            breakOut3Latitude = breakOutLat3, breakOut3Address = breakOutText3, breakOut3Editor = breakOutAdminText3, breakOut3User = breakOutEditedText3,
            clockOutLatitude = clockOutLat, clockOutLongitude = clockOutLng,
            clockOutAddress = clockOutText, clockOutEditor = clockOutAdminText, clockOutUser = clockOutEditedText,
            clockInPictureState = clockInAddress, breakInPictureState = breakInAddress, breakOutPictureState = breakOutAddress,
            breakIn2PictureState = breakInAddress2, breakOut2PictureState = breakOutAddress2, breakIn3PictureState = breakInAddress3,
            breakOut3PictureState = breakOutAddress3, clockOutPictureState = clockOutAddress,
            timesheet = timesheet, onPictureClick = onSave ?: { _, _ -> }, context = context,
        )
    }
}
