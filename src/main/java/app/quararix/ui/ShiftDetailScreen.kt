/*
 * Renders the details of one shift as a Jetpack Compose screen, with every input passed in through
 * the constructor and drawing done in the composable invoke. invoke first hands uiState and three
 * deferred lambdas for the header, body and footer to TodayRangeSupplier. When shift is non-null,
 * it then draws a full-screen, scrollable card with the shift's fields, a maps link, a satellite
 * or street map, notes, remarks and an animated drop button. Last come the overlays, controlled by
 * the showLoading and showError flags. The caller owns the MutableState inputs, and invoke reads
 * their values, so changing them from outside triggers recomposition.
 */
package app.quararix.ui

import com.lordazo.R

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.MapHolder
import forms.FormNavigator
import app.navigation3.NavAction
import app.roster.options.RosterFormOptions.singaporeZone as singaporeTimeZone
import app.ui.callbacks.ClickActionHandler
import app.quararix.ui.ErrorComposables
import v5.LabelValueRow
import app.quararix.ui.TodayRangeSupplier
import app.ui.dialog.DateTimeUtils
import app.ui.map.applyInteractiveState
import app.ui.modifiers.fillColumn
import app.ui.theme.AppColors
import app.ui.dialog.MessageDialog
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.ViewShift
import org.osmdroid.views.MapView

/**
 * Holds no state of its own, since every parameter is kept as a read-only property. Instances are
 * meant to be invoked from inside a composition, because invoke is the only member that does work.
 */
class ShiftDetailScreen(
    val uiState: UIState<*>,
    val shift: ViewShift?,
    val onDropShift: () -> Unit,
    val onClose: () -> Unit,
    val viewModel: FormNavigator,
    val screenState: Function0<Unit>,
    val rosterViewModel: QuaraRixViewModel,
    val errorMessage: MutableState<String>,
    val clickActionHandler: ClickActionHandler,
    val context: Context,
    val navAction: NavAction,
    val isSatellite: Boolean,
    val mapHolder: MapHolder,
    val mapView: MapView,
    val latitude: MutableState<Double>,
    val longitude: MutableState<Double>,
    val isInteractive: MutableState<Boolean>,
    val showLoading: MutableState<Boolean>,
    val showError: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The three lambdas are only created here, not called. Each one captures constructor
        // properties such as viewModel, screenState and rosterViewModel.
        TodayRangeSupplier(
            uiState,
            { ShiftDetailHeader(viewModel, screenState) },
            { ShiftDetailBody(viewModel, onClose, rosterViewModel, errorMessage) },
            { ShiftDetailFooter(viewModel, clickActionHandler, context, rosterViewModel, navAction) }
        )
        // If shift is null, the whole card and the drop button are skipped. The loading and error
        // overlays further down are still checked on every composition.
        shift?.let { shift ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.screenBackground, RectangleShape),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // fillColumn wraps a verticalScroll modifier, so a long shift can scroll.
                // rememberScrollState keeps the scroll position across recompositions.
                Column(
                    modifier = fillColumn(Modifier.verticalScroll(rememberScrollState()))
                ) {
                    Column(
                        modifier = Modifier
                            .background(AppColors.cardBackground, RectangleShape)
                            .padding(15.dp, 20.dp)
                    ) {

                        Text(
                            shift.shiftPatternName,
                            style = Typography.titleStyle(currentComposer)
                        )
                        // The date is formatted with the pattern "EEEE, dd/MM/yyyy" in the
                        // Singapore zone taken from RosterFormOptions, so the output does not
                        // depend on the device's time zone.
                        LabelValueRow(
                            Modifier.padding(top = 10.dp),
                            "${stringResource(R.string.date)}:",
                            DateTimeUtils.formatIsoDateTime(
                                shift.date,
                                "EEEE, dd/MM/yyyy",
                                true,
                                singaporeTimeZone
                            )
                        )
                        LabelValueRow(
                            Modifier.padding(top = 3.dp),
                            "${stringResource(R.string.role)}:",
                            shift.role
                        )
                        // ifEmpty only replaces an exactly empty string with "N/A". A name made
                        // only of whitespace is still shown as it is.
                        LabelValueRow(
                            Modifier.padding(top = 3.dp),
                            "${stringResource(R.string.lbl_site)}:",
                            shift.siteName.ifEmpty { "N/A" }
                        )
                        LabelValueRow(
                            Modifier.padding(top = 3.dp),
                            "${stringResource(R.string.address1)}:",
                            shift.siteAddress.ifEmpty { "N/A" }
                        )

                        // The check uses the raw address, not the "N/A" text shown above. For an
                        // address of "", the row shows "N/A", no maps button appears, and a 15dp
                        // spacer holds the gap before the map instead.
                        if (shift.siteAddress.isNotEmpty()) {
                            // The click passes the context, the whole shift and clickActionHandler
                            // to openInGoogleMaps, so that function decides which shift fields to
                            // use.
                            TextButton(
                                onClick = {
                                    openInGoogleMaps(
                                        context,
                                        shift,
                                        clickActionHandler
                                    )
                                },
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Icon(
                                    Icons.Rounded.LocationOn,
                                    contentDescription = stringResource(R.string.open),
                                    modifier = Modifier.size(16.dp)
                                )
                                Spacer(Modifier.width(4.dp))
                                Text(
                                    text = stringResource(R.string.see_in_google_maps)
                                )
                            }

                        } else {
                            Spacer(
                                Modifier.height(15.dp)
                            )
                        }
                        // isSatellite is fixed for this instance, so switching the map type needs
                        // a new ShiftDetailScreen. Both branches get the same 250dp height, full
                        // width and interactive modifier, and they read latitude and longitude
                        // from state, so a new coordinate redraws the map.
                        if (isSatellite) {
                            SatellitesMapWithPinPoint(
                                modifier = Modifier
                                    .height(250.dp)
                                    .fillMaxWidth(1f)
                                    .applyInteractiveState(isInteractive.value),
                                mapHolder = mapHolder,
                                latitude = latitude.value,
                                longitude = longitude.value
                            )
                        } else {
                            STREET(
                                modifier = Modifier
                                    .height(250.dp)
                                    .fillMaxWidth(1f)
                                    .applyInteractiveState(isInteractive.value),
                                mapView = mapView,
                                latitude = latitude.value,
                                longitude = longitude.value
                            )
                        }

                        // Both the label and the body are left out when the notes are empty. The
                        // label's 20dp top padding separates it from the map above.
                        if (shift.shiftNotes.isNotEmpty()) {
                            Text(
                                stringResource(R.string.notes),
                                Modifier.padding(
                                    bottom = 5.dp,
                                    top = 20.dp
                                ),

                                style = Typography.labelStyle(currentComposer)
                            )
                            Text(shift.shiftNotes, style = Typography.bodyStyle(currentComposer))
                        }
                        // Remarks follow the same rule as notes: the section appears only for a
                        // non-empty string, so a shift with both fields filled shows notes first,
                        // then remarks.
                        if (shift.shiftRemarks.isNotEmpty()) {
                            Text(
                                stringResource(R.string.remarks),
                                Modifier.padding(
                                    bottom = 5.dp,
                                    top = 20.dp
                                ),
                                style = Typography.labelStyle(currentComposer)
                            )
                            Text(shift.shiftRemarks, style = Typography.bodyStyle(currentComposer))
                        }

                    }
                    // The divider sits outside the card's background, which separates the card
                    // from the drop button below it.
                    HorizontalDivider()
                    // Only show drop button for valid shifts
                    AnimatedVisibility(
                        visible = shift.canDropShift(isManager = true)
                    ) {
                        // DropShiftButton receives the same onDropShift callback that the loading
                        // overlay calls after a drop.
                        DropShiftButton(shift, onDropShift)
                    }
                }
            }
        }

        // While showLoading is true, ErrorComposables gets onDropShift plus a lambda that calls
        // rosterViewModel.dropShift(shift) first and onDropShift afterwards. This hands the drop
        // request to the view model before the caller is told.
        if (showLoading.value) {
            ErrorComposables(onDropShift) {
                rosterViewModel.dropShift(shift)
                onDropShift()
            }
        }
        // The dialog shows whatever errorMessage holds at composition time. Dismissing it calls
        // onClose, but showError is not changed here, so the dialog stays up until the owner of
        // that state clears it.
        if (showError.value) {
            MessageDialog(
                message = errorMessage.value,
                icon = painterResource(R.drawable.ic_alert_circle),
                title = stringResource(R.string.failed3),
                onDismiss = onClose
            )
        }
    }
}
