/*
 * Composes a camera capture dialog and, when isRequired is set, also a camera permission request.
 * The constructor gathers everything the dialog needs: camera future, executor, launcher,
 * navigator and callbacks. invoke reads the selected staff value from viewState, passes it as the
 * dialog's selected bitmap, and routes captures through ActionHandler to onResult. The permission
 * request reports through onAction and shares onDismiss with the dialog. It must run inside a
 * composition.
 */
package app.photo

import com.lordazo.R

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import app.teltalor.assignment.ActionHandler
import app.navigation3.NavigationActions as NavRouteAction
import app.roster.RosterViewModel
import app.roster.ui5.RosterUtils
import app.types.AppPermission
import app.ui4.CameraScreens
import app.util.AppNavigator
import app.leave.ItemCallbackLambda
import com.google.common.util.concurrent.ListenableFuture
import java.util.Locale
import java.util.concurrent.Executor
import ki.CoroutineScopeHolder
import V.ImageStateHolder
import W.PermissionLauncher

class PermissionPromptContent(
    private val viewState: RosterViewModel,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val permissionFuture: ListenableFuture<Camera>,
    private val imageState: ImageStateHolder,
    private val executor: Executor,
    private val launcher: PermissionLauncher,
    private val navigator: AppNavigator,
    private val showBackButton: Boolean,
    private val allowSkip: Boolean,
    private val onDismiss: () -> Unit,
    private val dialogState: NavRouteAction,
    private val isRequired: Boolean,
    private val viewModel: CoroutineScopeHolder,
    private val onResult: (CameraPreviewView) -> Unit,
    private val onAction: (UUIDSerializer) -> Unit,
) {

    @Composable
    operator fun invoke() {

        // This is read on each composition, so the dialog gets the latest selected value.
        val bitmap = viewState.selectedStaffState.value

        // The dialog is shown on every composition regardless of isRequired, asking for one image
        // with the mask and image controls off.
        CameraScreens.CameraPreviewDialog(
            context = context,
            lifecycleOwner = lifecycleOwner,
            cameraFuture = permissionFuture,
            imageStateHolder = imageState,
            executor = executor,
            permissionLauncher = launcher,
            navigator = navigator,
            requiredCount = 1,
            selectedBitmap = bitmap,
            showBackButton = showBackButton,
            title = getStringResource(R.string.picture_caption),
            subtitle = getStringResource(R.string.please_make_sure),
            imageLabelPlaceholder = getStringResource(R.string.general_image),
            allowSkip = allowSkip,
            showMask = false,
            imageControlEnabled = false,
            onCapture = ActionHandler(viewModel, viewState, onResult, 22),
            onDismiss = onDismiss,
            dialogState = dialogState
        )

        if (isRequired) {

            // Title and description lowercase the camera tag with Locale.ROOT so the text does not
            // shift with the device locale; the description's two arguments go in the order staff
            // database, then camera.
            RosterUtils.PermissionRequest(
                permission = AppPermission.CAMERA_PERMISSION.value,
                title = getStringResource(
                    R.string.camera_permission_request_title,
                    getStringResource(R.string.int_tag_camera).lowercase(Locale.ROOT)
                ),
                description = getStringResource(
                    R.string.camera_permission_request_description,
                    getStringResource(R.string.staff_database),
                    getStringResource(R.string.int_tag_camera).lowercase(Locale.ROOT)
                ),
                onAction = ItemCallbackLambda(onAction, 2),
                onDismiss = onDismiss
            )
        }
    }
}
