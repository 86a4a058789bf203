/*
 * Puts a loaded Bitmap into the Compose state held by the ObjectRef, then calls onLoaded so the
 * caller reacts after the state holds the image.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class BitmapLoadCallback(
    val stateHolder: Ref.ObjectRef<MutableState<Bitmap?>>,
    val onLoaded: () -> Unit,
    val actionId: Int
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // Both branches do the same thing, so actionId has no effect here.
        when (actionId) {
                0 -> {
                    stateHolder.element.value = bitmap
                    onLoaded()
                }
                else -> {
                    stateHolder.element.value = bitmap
                    onLoaded()
                }
        }
    }
}
