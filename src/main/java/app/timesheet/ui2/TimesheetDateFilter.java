/*
 * Keys for fourteen date slots: start and end dates for pending, approved and rejected timesheets
 * by shift and by associate, plus one pair covering all timesheets.
 */
package app.timesheet.ui2;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum TimesheetDateFilter {
    BY_SHIFT_PENDING_START_DATE,
    BY_SHIFT_PENDING_END_DATE,
    BY_SHIFT_APPROVED_START_DATE,
    BY_SHIFT_APPROVED_END_DATE,
    BY_SHIFT_REJECTED_START_DATE,
    BY_SHIFT_REJECTED_END_DATE,
    BY_ASSOCIATE_PENDING_START_DATE,
    BY_ASSOCIATE_PENDING_END_DATE,
    BY_ASSOCIATE_APPROVED_START_DATE,
    BY_ASSOCIATE_APPROVED_END_DATE,
    BY_ASSOCIATE_REJECTED_START_DATE,
    BY_ASSOCIATE_REJECTED_END_DATE,
    ALL_TIMESHEETS_START_DATE,
    ALL_TIMESHEETS_END_DATE;

    /**
     * Built once when the class loads, so getEntries returns the same list on every call, in
     * declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

}
