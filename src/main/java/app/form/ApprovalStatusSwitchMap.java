/*
 * Builds, once at class initialization, a table from each ApprovalFilter ordinal to a case number
 * of 1, 2 or 3.
 */
package app.form;

import app.types.ApprovalFilter;

public abstract class ApprovalStatusSwitchMap {
    public static final int[] $SwitchMap$approval$ApprovalStatus;

    static {
        // The array length is the enum's constant count, so every ordinal is a valid index, and
        // any ordinal that is not mapped reads as 0.
        int[] map = new int[ApprovalFilter.values().length];
        try {
            map[ApprovalFilter.NEXT_APPROVERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApprovalFilter.APPROVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApprovalFilter.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$approval$ApprovalStatus = map;
    }
}
