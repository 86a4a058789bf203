/*
 * Exposes the binding's inflate as a three-argument function taking an inflater, a nullable parent
 * and an attach flag; instance is one reusable object.
 */
package app.imageviewer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lordazo.databinding.ImagePreviewBinding as ImageViewerBinding

class ImageViewerInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ImageViewerBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ImageViewerBinding {
        return ImageViewerBinding.inflate(p1, p2, p3)
    }

    companion object {
        val instance = ImageViewerInflater()
    }
}
