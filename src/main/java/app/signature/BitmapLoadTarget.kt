package app.signature

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import app.support2.drawableToBitmap
import java.io.ByteArrayOutputStream
import u4.b_2

class BitmapLoadTarget(private val onBitmapLoaded: (Bitmap) -> Unit): b_2{
    override fun i(drawable: Drawable) {
        // Re-encode the drawable as JPEG and decode it back into a new bitmap
        val byteArrayOutputStream = java.io.ByteArrayOutputStream()
        // Quality 100 is the highest JPEG setting, but JPEG keeps no alpha channel, so
        // transparency is lost in the round trip.
        drawableToBitmap(drawable).compress(
            Bitmap.CompressFormat.JPEG,
            100,
            byteArrayOutputStream
        )
        val layoutBitmap = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size())
        onBitmapLoaded(layoutBitmap)
    }

    /**
     * These callbacks do nothing. Only i ever calls onBitmapLoaded.
     */
    override fun k(drawable: Drawable?) {
    }

    override fun l(drawable: Drawable?) {
    }
}
