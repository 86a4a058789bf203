package app.attendance.sync

import android.graphics.Bitmap

// Ignores the delivered bitmap.
object EmptyBitmapCallback : (Bitmap) -> Unit {
    /**
     * Holds no state, so this single instance can serve every caller.
     */
    override fun invoke(bitmap: Bitmap) { }
}
