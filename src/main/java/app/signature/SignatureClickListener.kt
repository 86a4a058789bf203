/*
 * Handles clicks for the signature layout. It reports an empty pad through onEmptyClick and
 * otherwise passes the drawn signature bitmap to onSignatureReady.
 */
package app.signature

import android.graphics.Bitmap
import android.view.View
import com.lordazo.databinding.LayoutDrawSignatureBinding

class SignatureClickListener(
    private val binding: LayoutDrawSignatureBinding,
    private val onEmptyClick: () -> Unit,
    private val onSignatureReady: (Bitmap) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(binding) {
            // Exactly one of the two callbacks runs on each click.
            if (pad.isEmpty) {
                onEmptyClick()
            } else {
                onSignatureReady(pad.signatureBitmap)

            }
        }
    }
}
