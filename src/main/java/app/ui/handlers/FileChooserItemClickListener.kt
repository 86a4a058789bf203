/*
 * Handles a tap on one of the chooser's items. It builds a no-argument action from the tapped
 * index and the launchers, then runs it at once if every listed permission is granted. Otherwise
 * it stores the action in shared state and requests only the missing permissions.
 */
package app.ui.handlers

import app.attachments.StaffTaskAction
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref

class FileChooserItemClickListener(
    val handled: Ref.BooleanRef,
    val permissionChecker: ManagedActivityResultLauncher<*, *>,
    val captureUri: Uri,
    val onFilesPicked: ManagedActivityResultLauncher<*, *>,
    val onCancelled: ManagedActivityResultLauncher<*, *>,
    val permissions: Array<String>,
    val permissionRequester: ManagedActivityResultLauncher<Array<String>, *>,
    val context: Context,
    val pendingCallback: MutableState<(() -> Unit)?>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Set first so that the dismiss listener, which fires when the dialog closes after this
        // click, leaves the WebView callback alone.
        handled.element = true
        val action = StaffTaskAction(
            which, 4,
            permissionChecker,
            captureUri,
            onFilesPicked,
            onCancelled
        )

        // Run the chosen action right away when every permission is granted,
        // otherwise keep it pending and request the missing permissions.
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != 0 }
        // checkSelfPermission returns 0 for granted, so missing lists only the denied names. With
        // an empty permissions array the list is empty and the action runs here.
        if (missing.isEmpty()) {
            action()
        } else {
            // A later click that arrives before the permission result replaces this stored action.
            pendingCallback.value = action
            permissionRequester.launch(missing.toTypedArray())
        }
    }
}
