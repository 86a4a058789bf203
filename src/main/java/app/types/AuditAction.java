package app.types;

/**
 * Values are capitalised words and differ in case from the constant names.
 */
public enum AuditAction {
    DELETE("Delete"),
    INSERT("Insert"),
    UPDATE("Update"),
    SELECT("Select");

    private static final kotlin.enums.EnumEntries $ENTRIES = I5.b_2.y(values());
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
