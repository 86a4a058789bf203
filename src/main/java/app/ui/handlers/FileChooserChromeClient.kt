/*
 * Shows a three-item dialog whenever a page in the WebView asks for a file, and passes the choice
 * on. The WebView's callback is kept in pendingCallback. The item listener and the dismiss
 * listener share one BooleanRef, so picking an item stops the dismiss listener from sending its
 * null reply. The launchers, capture Uri, permission names and requester go to the item listener
 * unchanged, under that listener's own parameter names.
 */
package app.ui.handlers

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import crop.ContentLambdaFactory
import kotlin.jvm.internal.Ref

class FileChooserChromeClient(
    val context: Context,
    val pendingCallback: MutableState<ValueCallback<Array<Uri>>?>,
    val cameraLauncher: ManagedActivityResultLauncher<*, *>,
    val captureUri: Uri,
    val galleryLauncher: ManagedActivityResultLauncher<*, *>,
    val filesLauncher: ManagedActivityResultLauncher<*, *>,
    val chooserOptions: Array<String>,
    val permissionRequester: ManagedActivityResultLauncher<Array<String>, *>,
    val pendingCallbackHolder: MutableState<(() -> Unit)?>
) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A request that is still open is answered with null first. WebView expects each callback
        // to be invoked once, and replacing it unanswered would lose it.
        pendingCallback.value?.onReceiveValue(null)
        pendingCallback.value = filePathCallback

        // Shared with both listeners. The item click sets it, and the dismiss listener reads it
        // when the dialog closes.
        val handled = Ref.BooleanRef()
        // The label order fixes the index the item listener receives: 0 Camera, 1 Gallery, 2
        // Files. chooserOptions is separate and holds the permission names.
        val options = arrayOf("Camera", "Gallery", "Files")
        AlertDialog.Builder(context)
            .setTitle("Choose an option")
            .setItems(
                options,
                FileChooserItemClickListener(
                    handled = handled,
                    permissionChecker = cameraLauncher,
                    captureUri = captureUri,
                    onFilesPicked = galleryLauncher,
                    onCancelled = filesLauncher,
                    permissions = chooserOptions,
                    permissionRequester = permissionRequester,
                    context = context,
                    pendingCallback = pendingCallbackHolder
                )
            )
            .setNegativeButton("Cancel", ContentLambdaFactory(1, pendingCallback))
            .setOnDismissListener(
                FileChooserDismissListener(
                    handled = handled,
                    pendingCallback = pendingCallback
                )
            )
            .show()
        // Returning true tells WebView the app owns this request, so the stored callback must
        // later get a value or null.
        return true
    }
}
