package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Values are lower-case verbs, for example "approve".
 */
public enum ApprovalAction {
    APPROVE("approve"),
    REJECT("reject"),
    PROCESS("process");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ApprovalAction(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
