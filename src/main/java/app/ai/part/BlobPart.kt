package app.ai.part

/**
 * An inline binary data blob associated with a [Content].
 *
 * @property mimeType The IANA standard MIME type of the content.
 */
public class BlobPart internal constructor(
    public val mimeType: String,
    public val data: ByteArray?,
) : Part {

}
