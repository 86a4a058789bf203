package crop

import android.content.DialogInterface
import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState

/**
 * The web file chooser's Cancel button (FileChooserChromeClient, kind 1, the only one built): the
 * WebView's pending file callback gets null, which cancels the page's file input, and is cleared,
 * so the dismiss listener that follows delivers nothing more.
 */
class ContentLambdaFactory(
    val kind: Int,
    val pendingCallback: MutableState<ValueCallback<Array<Uri>>?>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        pendingCallback.value?.onReceiveValue(null)
        pendingCallback.value = null
    }
}
