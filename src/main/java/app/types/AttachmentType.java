package app.types;

/**
 * File extensions of attachments, lowercase and without the dot: an attachment's extension is
 * compared against these values ("jpg", "png", "pdf").
 */
public enum AttachmentType {
    JPG("jpg"),
    PNG("png"),
    PDF("pdf");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    AttachmentType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
