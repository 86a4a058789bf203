/*
 * Stores a picker result in state by mode: mode 0 decodes a cropped image's content uri into a
 * Bitmap, and any other mode stores whether the chosen radio item equals the male radio-button
 * string.
 */
package chat.viewmodel

import com.lordazo.R

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.RadioButtonItem
import com.canhub.cropper.CropImageView

class ImagePickCallback(
    private val mode: Int,
    private val context: Context,
    private val state: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a CropResult, and any other type throws here. A failed pick or a
                // null uri leaves state unchanged.
                val photo = result as CropImageView.CropResult
                if (photo.isSuccessful) {
                    photo.uriContent?.let {
                        // use closes the stream after decoding; if no stream is opened or decoding
                        // fails, state becomes null.
                        state.value = context.contentResolver?.openInputStream(it)?.use { stream ->
                            BitmapFactory.decodeStream(stream)
                        }
                    }
                }
            }
            // Modes 1 and others compare alike, so picking the male item stores true and any other
            // item false.
            1 -> state.value = (result as RadioButtonItem).item == context.getString(R.string.radio_button_male)
            else -> state.value = (result as RadioButtonItem).item == context.getString(R.string.radio_button_male)
        }
    }
}
