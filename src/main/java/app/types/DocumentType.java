package app.types;

/**
 * MIME types of the files that the app uploads: a JPEG picture or a PDF document. The requests
 * send these values as the attachment's mime.
 */
public enum DocumentType {
    JPEG("image/jpeg"),
    PDF("application/pdf");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    DocumentType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
