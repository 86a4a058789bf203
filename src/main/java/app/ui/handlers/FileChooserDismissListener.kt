/*
 * Sends null to the WebView's stored file callback when the chooser closes with no item picked,
 * then clears the callback so it is not answered twice.
 */
package app.ui.handlers

import android.content.DialogInterface
import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class FileChooserDismissListener(
    val handled: Ref.BooleanRef,
    val pendingCallback: MutableState<ValueCallback<Array<Uri>>?>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (!handled.element) {
            pendingCallback.value?.onReceiveValue(null)
            pendingCallback.value = null
        }
    }
}
