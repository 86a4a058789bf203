package app.ai.part

/**
 * A uri-based file part.
 *
 * @property uri The uri of the file used in the part.
 * @property mimeType IANA standard MIME type.
 */
public class FileDataPart internal constructor(
    public val uri: String,
    public val mimeType: String,
) : Part {

}
