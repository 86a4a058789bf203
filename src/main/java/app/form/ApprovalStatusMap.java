/*
 * Builds, once at class initialization, a table from each ApprovalFilter ordinal to a case number
 * of 1, 2 or 3.
 */
package app.form;

import app.types.ApprovalFilter;

public abstract class ApprovalStatusMap {
    public static final int[] $SwitchMap$approval$ApprovalStatus;

    static {
        int[] map = new int[ApprovalFilter.values().length];
        // If a constant is missing from ApprovalFilter at runtime, its slot stays 0 and
        // initialization still completes.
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
