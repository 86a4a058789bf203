/*
 * Forwards a click to one of the sheet's three callbacks, chosen by kind: 0 means document, 1
 * means camera, and any other value means gallery.
 */
package app.profile

import android.view.View

class PickerOptionClickListener(
    private val kind: Int,
    private val sheet: UploadPictureOptionsSheet
) : View.OnClickListener {

    /**
     * The callback property is read at click time, so it must be assigned on the sheet before the
     * first click.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> sheet.onDocumentPicked()
            1 -> sheet.onCameraPicked()
            else -> sheet.onGalleryPicked()
        }
    }
}
