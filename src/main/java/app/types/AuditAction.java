/*
 * Four audit actions named after data operations, each returning a capitalised word such as
 * "Insert" from getValue.
 */
package app.types;

public enum AuditAction {
    DELETE("Delete"),
    INSERT("Insert"),
    UPDATE("Update"),
    SELECT("Select");

    /**
     * One shared list in declaration order, with DELETE first.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    AuditAction(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
