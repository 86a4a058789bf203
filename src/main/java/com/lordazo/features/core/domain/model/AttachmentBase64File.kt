/*
 * Holds one attachment's extension, content string, MIME type and name; it can travel in Android
 * parcels and is serialised by a Moshi adapter.
 */
package com.lordazo.features.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass
import app.types.AttachmentType

@JsonClass(generateAdapter = true)
@Parcelize
data class AttachmentBase64File(
    val extension: String = "",
    var file: String = "",
    val mime: String = "",
    var name: String = "",
) : Parcelable {
    /**
     * Matches JPG or PNG extensions, ignoring case.
     */
    fun isImage(): Boolean {
        return extension.equals(AttachmentType.JPG.value, ignoreCase = true)
                || extension.equals(AttachmentType.PNG.value, ignoreCase = true)
    }
}
