package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Each value is its constant's name in lower case.
 */
public enum AttachmentSource {
    CAMERA("camera"),
    GALLERY("gallery"),
    DOCUMENT("document");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    AttachmentSource(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
