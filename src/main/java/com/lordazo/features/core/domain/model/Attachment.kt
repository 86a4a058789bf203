/*
 * Parcelable, Moshi-serialisable attachment record whose id defaults to a fresh random UUID for
 * each instance, with flags for compulsory, receipt, required and read state.
 */
package com.lordazo.features.core.domain.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
@JsonClass(generateAdapter = true)
data class Attachment(
    val id: String = UUID.randomUUID().toString(),
    var name: String = "",
    var url: String = "",
    var isCompulsory: Boolean = false,
    var withEmbeddedBaseUrl: Boolean = false,
    var file: AttachmentBase64File = AttachmentBase64File(),
    val fromAdmin: Boolean = false,
    var forReceipt: Boolean = false,
    var isReceipt: Boolean = true,
    var isRequired: Boolean = false,
    var read: Boolean = false,
) : Parcelable
{
    // An attachment counts as empty only when its embedded file content has zero length and its
    // url is empty.
    fun isEmptyAttachment() = file.file.length == 0 && url.isEmpty()
}
