/*
 * Lists ten leave date fields: a start and an end for each of five statuses, which are pending,
 * approved, rejected, taken and canceled.
 */
package app.leave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DateField {
    PENDING_START_DATE,
    PENDING_END_DATE,
    APPROVED_START_DATE,
    APPROVED_END_DATE,
    REJECTED_START_DATE,
    REJECTED_END_DATE,
    TAKEN_START_DATE,
    TAKEN_END_DATE,
    CANCELED_START_DATE,
    CANCELED_END_DATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
