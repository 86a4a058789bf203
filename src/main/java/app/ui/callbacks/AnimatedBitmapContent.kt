/*
 * Builds the composable content for a bitmap preview. invoke takes the Composer from its second
 * argument and reads the current Bitmap, which may be null, out of imageState. It hands that
 * bitmap, a fill-max-size modifier and a remembered click callback to BitmapPreview.Content.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import handlers.CallbackAction
import kotlin.jvm.internal.A_2
import preview.BitmapPreview

class AnimatedBitmapContent(
    val imageState: A_2,
    val onDismiss: Function0<*>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
        val bitmap = (imageState.a as androidx.compose.runtime.MutableState<Any?>).value as Bitmap?
        val composer = p2 as androidx.compose.runtime.Composer
        composer.startReplaceGroup(
            when (kind) {
                0 -> 401989496
                1 -> 154967615
                else -> 1802938096
            }
        )
        // The dismiss callback is remembered and only rebuilt when onDismiss changes.
        val changed = composer.changed(onDismiss)
        var remembered = composer.rememberedValue()
        // On the first composition the slot holds Composer.Empty, so a wrapper is built then. kind
        // picks both the group key and which wrapper class is created, and any kind other than 0
        // or 1 falls to CallbackAction.
        if (changed || remembered === androidx.compose.runtime.Composer.Empty) {
            remembered = when (kind) {
                0 -> DismissAction(3, onDismiss)
                1 -> DismissAction(11, onDismiss)
                else -> CallbackAction(24, onDismiss)
            }
            composer.updateRememberedValue(remembered)
        }
        val onClick = remembered as Function0<*>
        composer.endReplaceGroup()
        BitmapPreview.Content(modifier, bitmap, onClick, composer, 518)
        return Unit
    }
}
