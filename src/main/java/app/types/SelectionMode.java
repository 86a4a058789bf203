package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * ALLOW_USER_TO_SELECT gives "Allow User To Select"; the other two match their names.
 */
public enum SelectionMode {
    PS("PS"),
    PO("PO"),
    ALLOW_USER_TO_SELECT("Allow User To Select");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    SelectionMode(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
