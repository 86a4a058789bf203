/*
 * Loads an image through the given request builder and delivers the result to onLoaded as a bitmap
 * via a BitmapLoadTarget.
 */
package app.signature

import android.content.Context
import android.graphics.Bitmap
import g7.l_2
import app.imageview.target.h_2

suspend fun loadImage(
    requestBuilder: h_2,
    context: Context,
    onLoaded: (Bitmap) -> Unit
) {
    // The target calls onLoaded only from onSuccess, and its onError does nothing.
    requestBuilder.d = BitmapLoadTarget(onLoaded)
    requestBuilder.d()
    val imageLoader = l_2(context).b()
    val imageRequest = requestBuilder.a()
    imageLoader.c(imageRequest)
}
