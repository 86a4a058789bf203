package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Several values contain spaces, for example DATE_RANGE gives "date range", so they cannot be
 * built from name().
 */
public enum FormFieldType {
    TITLE("title"),
    DESCRIPTION("description"),
    DATE("date"),
    DATE_RANGE("date range"),
    MONTH("month"),
    INPUT_TEXT("input text"),
    INPUT_NUMBER("input number"),
    DROPDOWN("dropdown"),
    CHECKBOX("checkbox"),
    RADIO_BUTTON("radio button"),
    ADD_BUTTON("add button");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    FormFieldType(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
