package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * PART_TIME gives hyphenated "Part-Time"; the rest are single capitalized words.
 */
public enum EmploymentType {
    PART_TIME("Part-Time"),
    CONTRACT("Contract"),
    PERMANENT("Permanent"),
    FREELANCE("Freelance");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    EmploymentType(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
