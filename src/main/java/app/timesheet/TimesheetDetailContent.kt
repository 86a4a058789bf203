/*
 * Renders a timesheet detail screen: a map that takes the height left over, a divider, then a
 * scrolling list of up to eight location entries: clock-in, three break-in/break-out pairs, and
 * clock-out. Each entry appears only when its coordinate guard values are both nonzero. Its title
 * comes from a resource format string, and its subtitle comes from the timesheet's edit fields.
 * The same latitudeState and longitudeState objects set the map centre and are passed to each
 * entry's remembered ChatBotAndFormUseCaseFactory. visibleState drives the loading placeholders on
 * the map, the dividers and the entries alike.
 */
package app.timesheet

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import payslip.ui.readFlag
import app.leave2.showLocationMapDefault
import app.mapview.GoogleMapView
import app.map.MapHolder
import app.attachment.SessionStore as PictureLoader
import app.ui.modifier.loadingPlaceholder
import app.ui5.StaffUi
import app.util.MapContainer
import app.util5.StringHelpers
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.staffcore.domain.model.MapMarker as StaffSnapshotPoint
import org.osmdroid.views.MapView

/**
 * Timesheet detail content: a map above a scrollable column of clock and break entries.
 */
@Composable
fun TimesheetDetailContent(
    useComposeMap: Boolean,
    mapState: MapHolder,
    points: List<StaffSnapshotPoint>,
    mapView: MapView,
    latitudeState: MutableState<Double>,
    longitudeState: MutableState<Double>,
    visibleState: MutableState<Boolean>,
    clockInLatitude: Double,
    clockInLongitude: Double,
    pictureLoader: PictureLoader,
    clockInAddress: String,
    clockInEditor: String,
    clockInUser: String,
    breakInLatitude: Double,
    breakInLongitude: Double,
    breakInRadius: Double,
    breakInAddress: String,
    breakInEditor: String,
    breakInUser: String,
    breakOutLatitude: Double,
    breakOutAddress: String,
    breakOutEditor: String,
    breakOutUser: String,
    breakIn2Latitude: Double,
    breakIn2Longitude: Double,
    breakIn2Radius: Double,
    breakIn2Address: String,
    breakIn2Editor: String,
    breakIn2User: String,
    breakOut2Latitude: Double,
    breakOut2Address: String,
    breakOut2Editor: String,
    breakOut2User: String,
    breakIn3Latitude: Double,
    breakIn3Longitude: Double,
    breakIn3Radius: Double,
    breakIn3Address: String,
    breakIn3Editor: String,
    breakIn3User: String,
    breakOut3Latitude: Double,
    breakOut3Address: String,
    breakOut3Editor: String,
    breakOut3User: String,
    clockOutLatitude: Double,
    clockOutLongitude: Double,
    clockOutAddress: String,
    clockOutEditor: String,
    clockOutUser: String,
    clockInPictureState: MutableState<String>,
    breakInPictureState: MutableState<String>,
    breakOutPictureState: MutableState<String>,
    breakIn2PictureState: MutableState<String>,
    breakOut2PictureState: MutableState<String>,
    breakIn3PictureState: MutableState<String>,
    breakOut3PictureState: MutableState<String>,
    clockOutPictureState: MutableState<String>,
    timesheet: Timesheet?,
    onPictureClick: (String, String) -> Unit,
    context: Context
) {
    // The map gets weight(1f) while the list does not, so the Column measures the list first and
    // the map fills whatever height remains.
    Column(Modifier.fillMaxSize()) {
        // useComposeMap picks the map implementation. GoogleMapView is driven by mapState, and
        // MapContainer is driven by the osmdroid mapView. Both receive the same points and the
        // current latitude and longitude, read through .value, so a change to either state
        // recomposes the map.
        if (useComposeMap) {
            GoogleMapView(
                Modifier.fillMaxWidth().weight(1f)
                    .loadingPlaceholder(readFlag(visibleState), null),
                mapState, points, latitudeState.value, longitudeState.value
            )
        } else {
            // Gets the same placeholder modifier and coordinates as the Compose branch, so
            // switching useComposeMap changes only the map backend.
            MapContainer(
                Modifier.fillMaxWidth().weight(1f)
                    .loadingPlaceholder(readFlag(visibleState), null),
                mapView, points, latitudeState.value, longitudeState.value
            )
        }

        // Separates the map from the entry list and follows the same placeholder flag as the map,
        // read through readFlag.
        StaffUi.Divider(Modifier.loadingPlaceholder(readFlag(visibleState), null))

        // heightIn(max = 450.dp) caps the list's height, and verticalScroll lets entries beyond
        // that cap scroll instead of pushing the map to zero height.
        Column(
            Modifier.heightIn(max = 450.dp).verticalScroll(rememberScrollState())
        ) {
            // --- Clock In  ---
            if (clockInLatitude != 0.0 && clockInLongitude != 0.0) {
                // The format argument is the address passed through StringHelpers.joinWithChar
                // with ')' and the prefix "(". Breaks 2 and 3 pass "2 (" and "3 (" instead, which
                // is the only way their titles differ from the first pair's.
                val title =
                    String.format(stringResource(2131951872), StringHelpers.joinWithChar(')', "(", clockInAddress))
                // The subtitle branches are checked in order, so an admin edit wins over a user
                // edit. For example, clockInEditedAdmin = "" and clockInTimeEdited = "x" selects
                // the second branch with clockInUser. If timesheet is null, each safe call yields
                // null, "== true" is false, and the subtitle is "".
                val subtitle = when {
                    timesheet?.clockInEditedAdmin?.isNotEmpty() == true ->
                        String.format(stringResource(2131952023), clockInEditor)
                    timesheet?.clockInTimeEdited?.isNotEmpty() == true ->
                        String.format(stringResource(2131952030), clockInUser)
                    else -> ""
                }
                // The arguments are the loader, title, subtitle, the current picture state value,
                // a resource id, the timesheet's picture URL ("" when the timesheet or the field
                // is null), the visibility flag, the remembered factory and a click handler. The
                // resource id is shared by all six break entries and differs for clock-in and
                // clock-out.
                showLocationMapDefault(
                    pictureLoader, title, subtitle, clockInPictureState.value, 2131231147,
                    timesheet?.clockInPicture ?: "", visibleState.value,
                    remember(clockInLatitude, clockInLongitude) {
                        // remember is keyed on both coordinates, so the factory is rebuilt only
                        // when they change, not on every recomposition. The two MutableState
                        // objects are not keys because they stay the same instances across
                        // recompositions.
                        ChatBotAndFormUseCaseFactory(clockInLatitude, clockInLongitude, latitudeState, longitudeState, index = 0)
                    },
                    SuggestionClickLambda(onPictureClick, context, 6)
                )
            }
            // This divider sits outside the clock-in guard, so it is drawn even when no clock-in
            // entry shows. The dividers for the later entries sit inside their guards and vanish
            // along with them.
            StaffUi.Divider(Modifier.loadingPlaceholder(visibleState.value, null))

            // --- Break In 1 ---
            if (breakInLatitude != 0.0 && breakInLongitude != 0.0) {
                // All three break-in titles use this one format resource and differ only by the
                // prefix given to joinWithChar.
                val title =
                    String.format(stringResource(2131953108), StringHelpers.joinWithChar(')', "(", breakInAddress))
                // Uses the same admin-first, then user, then empty order as clock-in, but reads
                // the first-break fields breakInEditedAdmin and breakClockInTimeEdited.
                val subtitle = when {
                    timesheet?.breakInEditedAdmin?.isNotEmpty() == true ->
                        String.format(stringResource(2131952023), breakInEditor)
                    timesheet?.breakClockInTimeEdited?.isNotEmpty() == true ->
                        String.format(stringResource(2131952030), breakInUser)
                    else -> ""
                }
                // The picture URL comes from breakClockInPictureUrl and falls back to "" when it
                // is absent.
                showLocationMapDefault(
                    pictureLoader, title, subtitle, breakInPictureState.value, 2131231406,
                    timesheet?.breakClockInPictureUrl ?: "", visibleState.value,
                    remember(breakInLatitude, breakInRadius) {
                        // The remember keys match the two values passed to the factory, so the
                        // factory is recreated exactly when its inputs change.
                        ChatBotAndFormUseCaseFactory(breakInLatitude, breakInRadius, latitudeState, longitudeState, index = 7)
                    },
                    SuggestionClickLambda(onPictureClick, context, 7)
                )
                // Because this divider is inside the guard, a skipped break leaves no empty
                // separator behind.
                StaffUi.Divider(Modifier.loadingPlaceholder(visibleState.value, null))
            }

            // --- Break Out 1 ---
            if (breakOutLatitude != 0.0 && breakInLongitude != 0.0) {
                // All three break-out titles share this format resource.
                val title =
                    String.format(stringResource(2131952048), StringHelpers.joinWithChar(')', "(", breakOutAddress))

                // Subtitle order as above, using breakOutEditedAdmin and breakClockOutTimeEdited
                // with the break-out editor and user names.
                val subtitle = when {
                    timesheet?.breakOutEditedAdmin?.isNotEmpty() == true ->
                        String.format(stringResource(2131952023), breakOutEditor)
                    timesheet?.breakClockOutTimeEdited?.isNotEmpty() == true ->
                        String.format(stringResource(2131952030), breakOutUser)
                    else -> ""
                }
                // The picture URL comes from breakClockOutPictureUrl. The click handler wraps the
                // same onPictureClick and context, and only the numeric argument differs per
                // entry.
                showLocationMapDefault(
                    pictureLoader, title, subtitle, breakOutPictureState.value, 2131231406,
                    timesheet?.breakClockOutPictureUrl ?: "", visibleState.value,
                    remember(breakOutLatitude, breakInLongitude) {
                        ChatBotAndFormUseCaseFactory(breakOutLatitude, breakInLongitude, latitudeState, longitudeState, index = 1)
                    },
                    SuggestionClickLambda(onPictureClick, context, 0)
                )
                StaffUi.Divider(Modifier.loadingPlaceholder(visibleState.value, null))
            }

            // --- Break In 2 ---
            if (breakIn2Latitude != 0.0 && breakIn2Longitude != 0.0) {
                // Reuses the break-in format with the prefix "2 (" so the second break is numbered
                // in its title.
                val title =
                    String.format(stringResource(2131953108), StringHelpers.joinWithChar(')', "2 (", breakIn2Address))

                // Reads the second-pair fields, those with suffix 2, in the same admin-first
                // order.
                val subtitle = when {
                    timesheet?.breakInEditedAdmin2?.isNotEmpty() == true ->
                        String.format(stringResource(2131952023), breakIn2Editor)
                    timesheet?.breakClockInTimeEdited2?.isNotEmpty() == true ->
                        String.format(stringResource(2131952030), breakIn2User)
                    else -> ""
                }
                // The picture URL comes from breakClockInPictureUrl2.
                showLocationMapDefault(
                    pictureLoader, title, subtitle, breakIn2PictureState.value, 2131231406,
                    timesheet?.breakClockInPictureUrl2 ?: "", visibleState.value,
                    remember(breakIn2Latitude, breakIn2Radius) {
                        // Keyed on breakIn2Latitude and breakIn2Radius, which are the two values
                        // handed to the factory.
                        ChatBotAndFormUseCaseFactory(breakIn2Latitude, breakIn2Radius, latitudeState, longitudeState, index = 2)
                    },
                    SuggestionClickLambda(onPictureClick, context, 1)
                )
                StaffUi.Divider(Modifier.loadingPlaceholder(visibleState.value, null))
            }

            // --- Break Out 2 ---
            if (breakOut2Latitude != 0.0 && breakIn2Longitude != 0.0) {
                // Break-out format with the prefix "2 (".
                val title =
                    String.format(stringResource(2131952048), StringHelpers.joinWithChar(')', "2 (", breakOut2Address))
                // Same subtitle rule, using the suffix-2 break-out fields.
                val subtitle = when {
                    timesheet?.breakOutEditedAdmin2?.isNotEmpty() == true ->
                        String.format(stringResource(2131952023), breakOut2Editor)
                    timesheet?.breakClockOutTimeEdited2?.isNotEmpty() == true ->
                        String.format(stringResource(2131952030), breakOut2User)
                    else -> ""
                }
                // The picture URL comes from breakClockOutPictureUrl2.
                showLocationMapDefault(
                    pictureLoader, title, subtitle, breakOut2PictureState.value, 2131231406,
                    timesheet?.breakClockOutPictureUrl2 ?: "", visibleState.value,
                    remember(breakOut2Latitude, breakIn2Longitude) {
                        ChatBotAndFormUseCaseFactory(breakOut2Latitude, breakIn2Longitude, latitudeState, longitudeState, index = 3)
                    },
                    SuggestionClickLambda(onPictureClick, context, 2)
                )
                StaffUi.Divider(Modifier.loadingPlaceholder(visibleState.value, null))
            }

            // --- Break In 3 ---
            if (breakIn3Latitude != 0.0 && breakIn3Longitude != 0.0) {
                // Break-in format with the prefix "3 (" for the third pair.
                val title =
                    String.format(stringResource(2131953108), StringHelpers.joinWithChar(')', "3 (", breakIn3Address))
                // Same subtitle rule, using the suffix-3 break-in fields.
                val subtitle = when {
                    timesheet?.breakInEditedAdmin3?.isNotEmpty() == true ->
                        String.format(stringResource(2131952023), breakIn3Editor)
                    timesheet?.breakClockInTimeEdited3?.isNotEmpty() == true ->
                        String.format(stringResource(2131952030), breakIn3User)
                    else -> ""
                }
                // The picture URL comes from breakClockInPictureUrl3.
                showLocationMapDefault(
                    pictureLoader, title, subtitle, breakIn3PictureState.value, 2131231406,
                    timesheet?.breakClockInPictureUrl3 ?: "", visibleState.value,
                    remember(breakIn3Latitude, breakIn3Radius) {
                        // Keyed on breakIn3Latitude and breakIn3Radius to match the factory
                        // arguments.
                        ChatBotAndFormUseCaseFactory(breakIn3Latitude, breakIn3Radius, latitudeState, longitudeState, index = 4)
                    },
                    SuggestionClickLambda(onPictureClick, context, 3)
                )
                StaffUi.Divider(Modifier.loadingPlaceholder(visibleState.value, null))
            }

            // --- Break Out 3 ---
            if (breakOut3Latitude != 0.0 && breakIn3Longitude != 0.0) {
                // Break-out format with the prefix "3 (".
                val title =
                    String.format(stringResource(2131952048), StringHelpers.joinWithChar(')', "3 (", breakOut3Address))
                // Same subtitle rule, using the suffix-3 break-out fields.
                val subtitle = when {
                    timesheet?.breakOutEditedAdmin3?.isNotEmpty() == true ->
                        String.format(stringResource(2131952023), breakOut3Editor)
                    timesheet?.breakClockOutTimeEdited3?.isNotEmpty() == true ->
                        String.format(stringResource(2131952030), breakOut3User)
                    else -> ""
                }
                // The picture URL comes from breakClockOutPictureUrl3.
                showLocationMapDefault(
                    pictureLoader, title, subtitle, breakOut3PictureState.value, 2131231406,
                    timesheet?.breakClockOutPictureUrl3 ?: "", visibleState.value,
                    remember(breakOut3Latitude, breakIn3Longitude) {
                        ChatBotAndFormUseCaseFactory(breakOut3Latitude, breakIn3Longitude, latitudeState, longitudeState, index = 5)
                    },
                    SuggestionClickLambda(onPictureClick, context, 4)
                )
                StaffUi.Divider(Modifier.loadingPlaceholder(visibleState.value, null))
            }

            // --- Clock Out ---
            if (clockOutLatitude != 0.0 && clockOutLongitude != 0.0) {
                // Clock-out has its own format resource and the plain "(" prefix, like clock-in.
                val title =
                    String.format(stringResource(2131951877), StringHelpers.joinWithChar(')', "(", clockOutAddress))
                // Admin edit first via clockOutEditedAdmin, then the user edit via
                // clockOutTimeEdited, else "".
                val subtitle = when {
                    timesheet?.clockOutEditedAdmin?.isNotEmpty() == true ->
                        String.format(stringResource(2131952023), clockOutEditor)
                    timesheet?.clockOutTimeEdited?.isNotEmpty() == true ->
                        String.format(stringResource(2131952030), clockOutUser)
                    else -> ""
                }
                // Uses the clock-out resource id and timesheet.clockOutPicture. No divider
                // follows, because this is the last entry in the list.
                showLocationMapDefault(
                    pictureLoader, title, subtitle, clockOutPictureState.value, 2131231148,
                    timesheet?.clockOutPicture ?: "", visibleState.value,
                    remember(clockOutLatitude, clockOutLongitude) {
                        // Keyed on both clock-out coordinates, like the clock-in entry.
                        ChatBotAndFormUseCaseFactory(clockOutLatitude, clockOutLongitude, latitudeState, longitudeState, index = 6)
                    },
                    SuggestionClickLambda(onPictureClick, context, 5)
                )
            }
        }

    }
}
