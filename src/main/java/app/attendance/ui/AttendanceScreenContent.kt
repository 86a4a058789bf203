/*
 * Builds the bodies of two screens as composable lambdas returned from plain functions, so the
 * caller owns every piece of state and passes it in. The daily attendance body hands the current
 * uiState to UIStateScaffold with three remembered slot lambdas, then overlays a date picker while
 * showDatePicker is true. The scanner body stacks a camera preview under a status banner and a
 * retry button. It also adds a permission dialog and an error dialog, each gated by its own
 * MutableState flag. The lambdas read .value when they run, so changing those states recomposes
 * them.
 */
package app.attendance.ui

import app.teltalor.assignment.ActionHandler
import alerts.MessageDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import staffhome.announcement.ui.AnnouncementContentComposable
import buttons.PrimaryButton
import callbacks.DismissAction
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.lordazo.features.core.domain.model.UIState
import app.roster.calendar.ComposableLambdaInvoker
import dialogs.PermissionDialogContent
import header.DateBarContent
import java.time.LocalDate
import java.util.Locale
import material.Text
import app.types.AppPermission
import pickers.DatePickerDialog
import prompts.PermissionDialog
import roster.AttendanceOptions
import scaffold.UIStateScaffold
import scanner.ScannerViewFactory
import scanning.ScanHandler
import app.clockin.actions.StaffViewModel
import app.ui.theme.AppColors.primary as BannerBackground
import app.ui.theme.Typography.bannerTextStyle

/**
 * Each slot lambda goes through rememberComposableLambda with a fixed key, so recomposition reuses
 * one instance instead of building a new slot each time.
 */
fun dailyAttendanceContent(
	onDismiss: () -> Unit,
	uiState: MutableState<UIState<*>>,
	screenState: Function0<Unit>,
	viewModel: RosterPeersCalendarViewModel,
	selectedDate: MutableState<LocalDate>,
	paddingDp: Dp,
	sites: List<Any?>,
	workers: List<Any?>,
	selectedTab: MutableIntState,
	sheetVisible: MutableState<*>,
	options: AttendanceOptions,
	showDatePicker: MutableState<Boolean>,
): @Composable () -> Unit = {
	UIStateScaffold(
		uiState.value,
		rememberComposableLambda(-1017413344, true, ComposableLambdaInvoker(screenState, 16)),
		rememberComposableLambda(-790746814, true, DateBarContent(16, viewModel, selectedDate)),
		rememberComposableLambda(
			389070130,
			true,
			AnnouncementContentComposable(
				uiState,
				viewModel,
				selectedDate,
				onDismiss,
				paddingDp,
				sites,
				workers,
				selectedTab,
				sheetVisible,
				options,
			),
		),
	)
	if (showDatePicker.value) {
		// Opens on the current selected date. The same onDismiss serves as the cancel callback and
		// is also passed to the date-selection handler.
		DatePickerDialog(
			selectedDate = selectedDate.value,
			onDateSelected = ActionHandler(viewModel, onDismiss, selectedDate, 9),
			onDismiss = onDismiss,
		)
	}
}

/**
 * onRetry backs both the retry button and the permission dialog's dismissal, so dismissing that
 * dialog behaves like a retry.
 */
fun scannerContent(
	onRetry: () -> Unit,
	scannerView: CompoundBarcodeView,
	paddingDp: Dp,
	scanCompleted: MutableState<Boolean>,
	showPermissionDialog: MutableState<Boolean>,
	context: Context,
	sheetVisible: MutableState<*>,
	viewModel: StaffViewModel,
	onAction: () -> Unit,
	scanHandler: ScanHandler,
	errorMessage: MutableState<String>,
	showError: MutableState<Boolean>,
): @Composable () -> Unit = {
	Box(modifier = Modifier.fillMaxSize()) {
		// Camera preview behind the status banner and the action button
		AndroidView(ScannerViewFactory(scannerView, 1), Modifier)
		// SpaceBetween pushes the banner to the top and the retry button to the bottom, leaving
		// the camera preview visible between them.
		Column(
			modifier = Modifier.fillMaxSize(),
			verticalArrangement = Arrangement.SpaceBetween,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// Padding is applied first, so the clip, shadow and background cover only the 45 dp
			// strip inside the margins.
			Box(
				modifier = Modifier
					.padding(start = 15.dp, top = 20.dp, end = 15.dp)
					.height(45.dp)
					.fillMaxWidth()
					.clip(RoundedCornerShape(5))
					.shadow(8.dp)
					.background(BannerBackground, RectangleShape),
				contentAlignment = Alignment.Center,
			) {
				Text(
					if (scanCompleted.value) stringResource(2131952791) else stringResource(2131953219),
					style = bannerTextStyle(currentComposer),
				)
			}
			// The button appears only before a scan completes. Its bottom gap is a third of
			// paddingDp, so 48 dp gives 16 dp.
			if (!scanCompleted.value) {
				PrimaryButton(
					text = stringResource(2131953114),
					onClick = onRetry,
					modifier = Modifier.padding(bottom = paddingDp / 3),
				)
			}
		}
	}
	if (showPermissionDialog.value) {
		val permission = AppPermission.CAMERA_PERMISSION.value
		val titleFormat = stringResource(2131952778)
		val cameraName = stringResource(2131951810)
		// Lowercasing with Locale.ROOT keeps the camera name's case mapping independent of the
		// device language.
		val title = String.format(titleFormat, cameraName.lowercase(Locale.ROOT))
		val messageFormat = stringResource(2131952779)
		val appName = stringResource(2131951649)
		val cameraNameLower = stringResource(2131951810).lowercase(Locale.ROOT)
		// The message format takes two arguments in order: the app name, then the lowercased
		// camera name.
		val message = String.format(messageFormat, appName, cameraNameLower)
		val actions = rememberComposableLambda(
			-1669399402,
			true,
			PermissionDialogContent(
				scannerView,
				scanCompleted,
				context,
				sheetVisible,
				viewModel,
				onAction,
				scanHandler,
				errorMessage,
				6,
			),
		)
		// Shown only while showPermissionDialog is true. The remembered actions lambda passes the
		// scanner view, scan state and handlers on to PermissionDialogContent.
		PermissionDialog(
			permission = permission,
			title = title,
			message = message,
			onDismiss = onRetry,
			actions = actions,
		)
	}
	if (showError.value) {
		val message = errorMessage.value
		val icon = painterResource(2131231176)
		val buttonText = stringResource(2131952683)
		// remember has no keys here. The DismissAction built when the error dialog first appears
		// keeps the onAction and sheetVisible it captured until the dialog leaves composition.
		val onDismissError = remember { DismissAction(onAction, sheetVisible, 14) }
		MessageDialog(
			message = message,
			icon = icon,
			buttonText = buttonText,
			onDismiss = onDismissError,
		)
	}
}
