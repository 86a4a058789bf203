/*
 * Eight content kinds, each with a label from getValue. The labels use title case rather than the
 * constant names, so SCORM gives "Scorm".
 */
package app.types;

public enum ContentType {
    INTRODUCTION("Introduction"),
    TEXT("Text"),
    IMAGES("Images"),
    VIDEO("Video"),
    DOCUMENT("Document"),
    LINK("Link"),
    REMARKS("Remarks"),
    SCORM("Scorm");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ContentType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
