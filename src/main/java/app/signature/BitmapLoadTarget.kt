package app.signature

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayOutputStream
import coil.target.Target

class BitmapLoadTarget(private val onBitmapLoaded: (Bitmap) -> Unit): Target{
    override fun onSuccess(drawable: Drawable) {
        // Re-encode the drawable as JPEG and decode it back into a new bitmap
        val byteArrayOutputStream = java.io.ByteArrayOutputStream()
        // Quality 100 is the highest JPEG setting, but JPEG keeps no alpha channel, so
        // transparency is lost in the round trip.
        drawable.toBitmap().compress(
            Bitmap.CompressFormat.JPEG,
            100,
            byteArrayOutputStream
        )
        val layoutBitmap = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size())
        onBitmapLoaded(layoutBitmap)
    }

    /**
     * These callbacks do nothing. Only onSuccess ever calls onBitmapLoaded.
     */
    override fun onStart(drawable: Drawable?) {
    }

    override fun onError(drawable: Drawable?) {
    }
}
