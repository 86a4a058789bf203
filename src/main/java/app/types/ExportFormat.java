/*
 * Three export formats, each returning a lower-case phrase such as "no password" from getValue
 * rather than the constant name.
 */
package app.types;

public enum ExportFormat {
    STANDARD("standard format"),
    NO_PASSWORD("no password"),
    USER_DEFINED("user defined");

    /**
     * Shared list in declaration order, with STANDARD first.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ExportFormat(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
