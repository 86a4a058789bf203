/*
 * Serves as the callback for a result value. Each call launches a coroutine in scope that calls
 * ImageLoadJob with that result, the view model, both flags, the context, the navigator, the scope
 * itself and the five shared state holders.
 */
package app.camera

import D.V_2
import android.content.Context
import androidx.compose.runtime.MutableState
import app.clockin.actions.StaffViewModel
import app.navigation3.NavAction
import app.util.CoroutineScopeHolder
import kotlinx.coroutines.launch

// Handles a saved photo by starting the image load job in the given scope.
class ScanLaunchAction(
    val scope: CoroutineScopeHolder,
    val viewModel: StaffViewModel,
    val allowRetake: Boolean,
    val enableFaceCheck: Boolean,
    val context: Context,
    val navigator: NavAction,
    val imageState: MutableState<*>,
    val loadingState: MutableState<*>,
    val resultState: MutableState<*>,
    val messageState: MutableState<*>,
    val dialogState: MutableState<*>
) : (V_2) -> Unit {
    override fun invoke(scanResult: V_2) {
        // Returns at once and the work runs in the launched coroutine. A second result starts a
        // second, independent job.
        scope.launch {
            ImageLoadJob(
                scanResult, viewModel, allowRetake, enableFaceCheck, context, navigator, scope,
                imageState, loadingState, resultState, messageState, dialogState
            )
        }
    }
}
