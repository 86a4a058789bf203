package com.lordazo.features.core.domain.model

import android.content.Context
import android.util.Base64

import app.attachment.AttachmentFileUtils

data class MultipleAttachment(
    val attachmentId: String,
    val attachmentName: String,
    val base64: String,        // Base64 string
    val mimeType: String
) {

    /**
     * Base64.decode throws IllegalArgumentException on malformed input before any cache file is
     * created.
     */
    fun toAttachment(context: Context): Attachment {
        // Only the first and last dot-separated parts are kept, so "report.v2.pdf" gives base
        // "report" and extension "pdf". With no dot, both parts are the whole name: "notes" gives
        // "notes" and ".notes".
        val (fileBaseName, extension) = attachmentName.split(".").let {
            (it.firstOrNull() ?: "") to (it.lastOrNull() ?: "")
        }

        // decode Base64
        val fileBytes = Base64.decode(base64, Base64.DEFAULT)

        // create the target file and write the decoded bytes
        val tempFile = AttachmentFileUtils.createCacheFile(context, fileBaseName, ".$extension")
        // The decoded bytes are held fully in memory first. use closes the stream even if write
        // throws.
        tempFile.outputStream().buffered().use { it.write(fileBytes) }

        // build the file descriptor; the mime type is derived from the extension
        val attachmentFile = AttachmentBase64File(
            extension = extension,
            file = tempFile.absolutePath,
            mime = AttachmentFileUtils.toMimeType(extension),
            name = attachmentName
        )

        return Attachment(
            id = attachmentId,
            name = attachmentName,
            file = attachmentFile
        )
    }
}
