/*
 * Composable body of the camera capture screen. It draws the scaffold with its top, action and
 * bottom slots, then the camera preview, and overlays the permission request and error dialog on
 * top. Several MutableState holders are shared with handler objects. CaptureHandler and
 * ClickActionHandler both get capturedBitmap and isCapturing, SubmitHandler gets capturedBitmap,
 * and DialogActions gets showPreview. Changes those handlers make therefore show up on the next
 * recomposition. Reading each state's value inside invoke subscribes this composable to it.
 */
package app.camera

import com.lordazo.R

import D.X
import V.d_2
import W.k_2
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LifecycleOwner
import app.clockin.actions.StaffViewModel
import app.navigation3.NavAction
import app.roster.ui5.RosterUtils
import app.roster.calendar.TopSlot
import app.attachment.SessionStore
import app.types.AppPermission
import app.ui.actions.ActionOptions
import app.ui.actions.ActionSlot
import app.ui.alerts.AlertDialogs
import app.ui.bars.BottomSlot
import app.ui.callbacks.ClickActionHandler
import app.ui.dialogs.DialogActions
import app.ui.dialogs.SubmitHandler
import app.ui.handlers.CaptureHandler
import app.ui.header.HeaderOptions
import app.ui.layout.ScreenLayout
import app.ui.state.ScreenOptions
import app.util.CoroutineScopeHolder
import app.util2.CommonHelpers
import app.camera.view.CameraViews
import com.google.common.util.concurrent.ListenableFuture
import com.lordazo.features.core.domain.model.UIState
import java.util.Locale
import java.util.concurrent.Executor

// Camera screen body: page layout, camera preview, and the permission and error dialogs when their flags are set.
class CameraScreenContent(
    val uiState: UIState,
    val cameraConfig: d_2?,
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val cameraProviderFuture: ListenableFuture<*>,
    val executor: Executor,
    val cameraSelector: k_2,
    val imageCapture: X,
    val onClose: () -> Unit,
    val isCapturing: MutableState<Boolean>,
    val onDismiss: () -> Unit,
    val navigator: NavAction,
    val headerOptions: HeaderOptions,
    val viewModel: StaffViewModel,
    val dialogMessage: MutableState<String>,
    val actionOptions: ActionOptions,
    val screenOptions: ScreenOptions,
    val capturedBitmap: MutableState<Bitmap?>,
    val showPreview: MutableState<Boolean>,
    val scope: CoroutineScopeHolder,
    val sessionStore: SessionStore,
    val showPermissionDialog: MutableState<Boolean>,
    val showError: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Emitted first, so the preview and any dialogs are composed after the scaffold.
        ScreenLayout.StateScaffold(
            uiState,
            TopSlot(navigator, headerOptions, 21),
            ActionSlot(navigator, onDismiss, viewModel, dialogMessage, 19),
            BottomSlot(navigator, actionOptions, viewModel, screenOptions, 10)
        )
        // cameraConfig must be non-null by this point; a null value throws NullPointerException
        // during composition.
        val config = cameraConfig!!
        // These values are read once per composition and passed as plain values, so the preview
        // gets a snapshot and later changes arrive through recomposition.
        val bitmap = capturedBitmap.value
        val previewShown = showPreview.value
        val capturing = isCapturing.value
        // Recreated on every recomposition. onRetake, by contrast, is kept by remember until the
        // isCapturing state object itself is replaced; changes to its value do not recreate it.
        val onCapture = CaptureHandler(scope, capturedBitmap, isCapturing, 16)
        val onRetake = remember(isCapturing) { ClickActionHandler(capturedBitmap, isCapturing, 5) }
        // Receives both the snapshot values and the state-holding handlers. The SubmitHandler
        // shares capturedBitmap, the same holder the preview's bitmap is read from.
        CameraViews.CameraPreview(
            context, lifecycleOwner, cameraProviderFuture, config, executor, cameraSelector, imageCapture, 0,
            bitmap, previewShown, null, null, null, capturing, true, false,
            onCapture, onClose, onRetake,
            SubmitHandler(context, viewModel, sessionStore, capturedBitmap, 11, false),
            null
        )
        // The message is built by formatting localized templates with the lowercased camera label
        // and the app name. Locale.ROOT keeps the lowercasing independent of the device language.
        if (showPermissionDialog.value) {
            RosterUtils.PermissionRequest(
                null,
                AppPermission.CAMERA_PERMISSION.value,
                CommonHelpers.localizedString(R.string.rci_needs_camera_desc).format(CommonHelpers.localizedString(R.string.rci_camera).lowercase(Locale.ROOT)),
                CommonHelpers.localizedString(R.string.common_go_to_settings).format(
                    CommonHelpers.localizedString(R.string.app_name),
                    CommonHelpers.localizedString(R.string.rci_camera).lowercase(Locale.ROOT)
                ),
                false,
                null,
                onClose,
                DialogActions(showPreview, 8)
            )
        }
        // Shows the current text of dialogMessage and dismisses through onDismiss, the same
        // callback handed to ActionSlot.
        if (showError.value) {
            AlertDialogs.MessageDialog(
                null, null, dialogMessage.value, 0, false, painterResource(2131231176),
                CommonHelpers.localizedString(2131952683), null, null, false, false, false, onDismiss, null, null
            )
        }
    }
}
