package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * PART_TIME gives hyphenated "Part-Time"; the rest are single capitalized words.
 */
public enum EmploymentType {
    PART_TIME("Part-Time"),
    CONTRACT("Contract"),
    PERMANENT("Permanent"),
    FREELANCE("Freelance");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    EmploymentType(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
