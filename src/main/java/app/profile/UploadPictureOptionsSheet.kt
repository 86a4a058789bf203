/*
 * Inflates its own options layout and wires the three option views to callback properties that the
 * host assigns.
 */
package app.profile

import com.lordazo.R

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.binding.ViewBindingFragment
import com.google.android.material.imageview.ShapeableImageView
import com.lordazo.databinding.UploadPictureOptionsBinding

/**
 * Lets the user choose the picture source: document, camera or gallery.
 * Each option calls its matching callback.
 */
class UploadPictureOptionsSheet : ViewBindingFragment<UploadPictureOptionsBinding>() {
    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException, so
     * clicking an option whose callback is unassigned fails.
     */
    lateinit var onDocumentPicked: () -> Unit
    lateinit var onCameraPicked: () -> Unit
    lateinit var onGalleryPicked: () -> Unit

    /**
     * The layout is inflated with a null parent, so the layout params of its root are not resolved
     * against a container.
     */
    override fun createBinding() = UploadPictureOptionsBinding.bind(
        layoutInflater.inflate(R.layout.upload_picture_options, null)
    )

    override fun setupViews() {
        // Each lambda reads its property when the click happens, so callbacks assigned after
        // setupViews still take effect.
        binding.documentView.setOnClickListener { onDocumentPicked() }
        binding.cameraView.setOnClickListener { onCameraPicked() }
        binding.galleryLayout.setOnClickListener { onGalleryPicked() }
    }
}
