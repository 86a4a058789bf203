package app.attachment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentBase64File
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSource
import okio.buffer
import okio.sink
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Files behind attachments: picked content copied into the app's cache, files read as Base64 for
 * the requests, downloaded documents written out, and photos compressed.
 */
object AttachmentFileUtils {

    private val imageExtensions = setOf("jpg", "jpeg", "png")

    /** The options that picked images are decoded with (default decoding: full size, ARGB_8888). */
    @JvmField
    val bitmapOptions = BitmapFactory.Options()

    /** The whole file as Base64 text, with the android.util.Base64 flags given. */
    @JvmStatic
    fun encodeFileToBase64(file: File, flags: Int): String = Base64.encodeToString(file.readBytes(), flags)

    /** The same as [encodeFileToBase64]. */
    @JvmStatic
    fun encodeToBase64(file: File, flags: Int): String = encodeFileToBase64(file, flags)

    /** A new file in the cache directory, named baseName followed by suffix (".pdf"). */
    @JvmStatic
    fun createCacheFile(context: Context, baseName: String, suffix: String): File =
        File(context.cacheDir, safeName(baseName) + suffix)

    /** The MIME type of an extension ("pdf" gives "application/pdf"); unknown ones give the generic binary type. */
    @JvmStatic
    fun toMimeType(extension: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
            ?: "application/octet-stream"

    /**
     * Downloads an attachment into the cache file fileName and hands it to successCallback; a
     * failure's message goes to errorCallback. Without an embedded base URL, imageUrl is an
     * attachment id on the tenant's stream endpoint. Blocks: call it off the main thread.
     */
    @JvmStatic
    fun downloadAttachment(
        context: Context?,
        sessionStore: SessionStore,
        fileName: String,
        imageUrl: String,
        withEmbeddedBaseUrl: Boolean,
        errorCallback: (String) -> Unit,
        successCallback: (Attachment) -> Unit,
    ) {
        try {
            val url = if (withEmbeddedBaseUrl) imageUrl else sessionStore.multiTenantBaseUrl + "download/attachments/stream?attachmentId=" + imageUrl
            val request = Request.Builder().url(url).header("Authorization", "Bearer ${sessionStore.activeToken}").build()
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val body = response.body!!
                val mime = body.contentType()?.let { "${it.type}/${it.subtype}" } ?: toMimeType("")
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: ""
                val file = writeBytesToFile(context!!, fileName, extension, body.bytes())
                successCallback(Attachment(name = fileName, url = imageUrl, withEmbeddedBaseUrl = withEmbeddedBaseUrl, file = AttachmentBase64File(extension, file.absolutePath, mime, file.name)))
            }
        } catch (e: Exception) {
            errorCallback(e.message ?: e.toString())
        }
    }

    /** Writes bytes to the cache file name.ext and returns it, replacing any earlier one. */
    @JvmStatic
    fun writeBytesToFile(mContext: Context, name: String, ext: String, bytes: ByteArray): File {
        val file = createCacheFile(mContext, name, ".$ext")
        file.writeBytes(bytes)
        return file
    }

    /** Writes everything source holds to the cache file name.ext, closes source and returns the file. */
    @JvmStatic
    fun writeSourceToFile(context: Context, name: String, ext: String, source: BufferedSource): File {
        val file = createCacheFile(context, name, ".$ext")
        source.use { input -> file.sink().buffer().use { it.writeAll(input) } }
        return file
    }

    /**
     * Writes bitmap to the cache file name.jpg, at full quality, and describes it as an
     * attachment file (its path in file). Throws when the file can't be written.
     */
    @JvmStatic
    fun saveBitmapAsAttachment(context: Context, bitmap: Bitmap, name: String): AttachmentBase64File {
        val file = createCacheFile(context, name, ".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return AttachmentBase64File("jpg", file.absolutePath, toMimeType("jpg"), file.name)
    }

    /**
     * Writes bitmap to file as a JPEG of the quality given (0 to 100) and returns the bitmap read
     * back from it, which is the reduced copy.
     */
    @JvmStatic
    fun compressBitmapToFile(bitmap: Bitmap, file: File, quality: Int): Bitmap {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return BitmapFactory.decodeFile(file.absolutePath) ?: bitmap
    }

    /**
     * Copies the content at uri into the cache and describes it as an attachment named name.
     * Images are stored as JPEG, at lower qualities until the file takes at most maxFileSizeKB
     * (when one is given); other files are copied as they are. null when the content can't be read.
     */
    @JvmStatic
    @JvmOverloads
    fun createAttachmentFromUri(context: Context, uri: Uri, name: String, maxFileSizeKB: Int = 0): Attachment? =
        try {
            val resolver = context.contentResolver
            val mime = resolver.getType(uri)
            val extension = (mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                ?: displayName(context, uri)?.substringAfterLast('.', "")
                ?: uri.lastPathSegment?.substringAfterLast('.', "")
                ?: "").lowercase(Locale.ROOT)
            if (extension in imageExtensions) {
                val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bitmapOptions) }
                    ?: throw IllegalStateException("unreadable image")
                val file = createCacheFile(context, name, ".jpg")
                file.writeBytes(compressToSize(bitmap, maxFileSizeKB))
                Attachment(name = name, file = AttachmentBase64File("jpg", file.absolutePath, "image/jpeg", name))
            } else {
                val file = createCacheFile(context, name, if (extension.isEmpty()) "" else ".$extension")
                resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                    ?: throw IllegalStateException("unreadable content")
                Attachment(
                    name = name,
                    file = AttachmentBase64File(extension, file.absolutePath, mime ?: toMimeType(extension), name),
                )
            }
        } catch (e: Exception) {
            null
        }

    /**
     * [createAttachmentFromUri] with the name the content has where none is given (its display
     * name without the extension), or a random one where it has none either.
     */
    @JvmStatic
    fun createAttachmentFromUriDefaultName(
        context: Context,
        uri: Uri,
        defaultName: String? = null,
        maxFileSizeKB: Int = 0,
    ): Attachment? {
        val name = defaultName
            ?: displayName(context, uri)?.substringBeforeLast('.')
            ?: java.util.UUID.randomUUID().toString()
        return createAttachmentFromUri(context, uri, name, maxFileSizeKB)
    }

    private fun displayName(context: Context, uri: Uri): String? =
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }

    private fun compressToSize(bitmap: Bitmap, maxFileSizeKB: Int): ByteArray {
        var quality = 100
        while (true) {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            if (maxFileSizeKB <= 0 || out.size() <= maxFileSizeKB * 1024 || quality <= 10) return out.toByteArray()
            quality -= 10
        }
    }

    /** A file name without path separators. */
    private fun safeName(name: String): String = name.replace('/', '_').replace('\\', '_')
}
