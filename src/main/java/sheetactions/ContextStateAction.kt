package sheetactions

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * The approval screen's third button (PelviVanScreen2, kind 4): opens the manager picker through
 * [onOpen]. Written from its caller; the kind, message state and context are the ones it is
 * handed, which this kind doesn't read.
 */
class ContextStateAction(
    private val kind: Int,
    private val messageState: MutableState<String>,
    private val context: Context,
    private val onOpen: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOpen()
    }
}
