/*
 * Lists the two ways a call can pass its arguments, by name or by position, with EnumEntries built
 * once from values().
 */
package app.reflect;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CallStyle {
    CALL_BY_NAME,
    POSITIONAL_CALL;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
