package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * Values are lower-case verbs, for example "approve".
 */
public enum ApprovalAction {
    APPROVE("approve"),
    REJECT("reject"),
    PROCESS("process");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    ApprovalAction(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
