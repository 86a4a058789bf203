/*
 * Draws the face-capture camera dialog, an optional camera-permission prompt over it, and a result
 * section that compares two bitmaps. All state comes from the caller as MutableState values or as
 * properties on TimesheetViewModel. This function reads that state and passes it to child
 * composables and action objects. Captured images go to a CapturedImageHandler built from the same
 * states. Its writes to the bitmap, label, score and result flags are what later recompositions
 * read here.
 */
package app.camera

import com.lordazo.R

import W.k_2
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.y_2
import app.attachments2.ActionLambda
import app.camera.CameraController
import app.capture.CaptureMessageAction
import app.clockin.actions.TimesheetViewModel
import app.common.StateAction
import app.navigation3.NavAction
import app.permission.PermissionRequest
import app.roster.ui2.DelegatingAction
import staffprofile.ui.FamilyFormContent
import app.shared.ContextStateAction
import app.types.AppPermission
import app.ui4.CameraScreens
import app.util2.CommonHelpers
import app.schedule.ui.ButtonGroup
import app.form.FormNavigator
import java.util.Locale
import java.util.concurrent.Executor
import com.google.common.util.concurrent.ListenableFuture
import app.util.AppNavigator
import kotlinx.coroutines.CoroutineScope

@Composable
fun CameraScreenContent2(
    cameraController: CameraController?,
    screenViewModel: TimesheetViewModel,
    context: Context,
    lifecycleOwner: y_2,
    cameraFuture: ListenableFuture<*>,
    executor: Executor,
    imageCapture: k_2,
    navigator: AppNavigator,
    isCaptureEnabled: Boolean,
    onBack: () -> Unit,
    captureReady: MutableState<Boolean>,
    focusState: NavAction,
    labelState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    scope: CoroutineScope,
    hasPermission: Boolean,
    cameraState: FormNavigator,
    capturedBitmap: MutableState<Bitmap?>,
    scoreState: MutableState<Int?>,
    showResult: MutableState<Boolean>,
    showPermissionDialog: MutableState<Boolean>,
    onRetry: () -> Unit
) {
    // This throws if no controller was passed, so callers must create one before composing this
    // screen.
    val controller = cameraController!!
    // Reading these MutableState values during composition makes the screen recompose whenever any
    // of them changes.
    val label = labelState.value
    val sessionIDFlow = screenViewModel.previewBitmap
    val photoBitmapFlow = screenViewModel.photoBitmap
    val sessionID = sessionIDFlow.value
    val loading = loadingState.value
    val isReady = captureReady.value
    // captureReady is passed as showLoadingSpinner and loadingState as isCapturing. The handler
    // built inline receives the same states, so its writes change what this dialog shows on the
    // next recomposition.
    CameraScreens.CameraPreviewDialog(
        context = context,
        lifecycleOwner = lifecycleOwner,
        cameraFuture = cameraFuture,
        cameraController = controller,
        executor = executor,
        imageCapture = imageCapture,
        navigator = navigator,
        previewBitmap = sessionID,
        isCapturing = loading,
        captureInProgressMessage = label,
        showLoadingSpinner = isReady,
        showPrimaryActions = isCaptureEnabled,
        imageLoadJob = CapturedImageHandler(
            scope,
            screenViewModel,
            isCaptureEnabled,
            hasPermission,
            context,
            cameraState,
            capturedBitmap,
            captureReady,
            labelState,
            scoreState,
            showResult
        ),
        onDismiss = onBack,
        onCameraPermissionLost = remember(captureReady) { StateAction(captureReady, 13) },
        onCapture = ContextStateAction(context, focusState, labelState, 12),
        onBitmap = CaptureMessageAction(isCaptureEnabled, context, labelState)
    )

    // The permission prompt is drawn after the dialog and only while showPermissionDialog is true;
    // cancelling it runs onBack.
    if (showPermissionDialog.value) {
        val permissionTitle = AppPermission.CAMERA_PERMISSION.value

        // Locale.ROOT keeps the lowercasing the same whatever the device language is.
        val permissionMessage = String.format(
            CommonHelpers.getStringResource(R.string.text_camera_permission_message),
            CommonHelpers.getStringResource(R.string.text_face_capture).lowercase(Locale.ROOT)
        )

        // Placeholders fill in order: the camera string first, then the same lowercased
        // face-capture text used in the message above.
        val guideText = String.format(
            CommonHelpers.getStringResource(R.string.text_permission_required_message),
            CommonHelpers.getStringResource(R.string.text_camera_string),
            CommonHelpers.getStringResource(R.string.text_face_capture).lowercase(Locale.ROOT)
        )

        PermissionRequest(
            permission = permissionTitle,
            relationship = permissionMessage,
            guideFr = guideText,
            onDRetry = false,
            permissionDenied = null,
            onCancel = onBack,
            guideContent = { FamilyFormContent(loadingState, 9) }
        )
    }
    // The result section is drawn only when both the captured bitmap and the view model's
    // photoBitmap are present; the !! reads below depend on this check.
    if (showResult.value) {
        if (capturedBitmap.value != null && photoBitmapFlow.value != null) {
            // The score filled in by the comparison is shown as the title. The retry action is
            // remembered without keys, so it keeps the onRetry from the first composition.
            ButtonGroup.ResultSection(
                originalBitmap = capturedBitmap.value!!,
                displayedBitmap = photoBitmapFlow.value!!,
                resultTitle = scoreState.value,
                onCaptureAction = remember(focusState) { ActionLambda(15, onRetry, focusState) },
                onRetry = remember { DelegatingAction(28, onRetry) }
            )
        }
    }

}
